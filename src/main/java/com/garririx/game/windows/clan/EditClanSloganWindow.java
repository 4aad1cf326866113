/*
 * Builds a dialog for editing a clan's slogan and its auto-approval setting, pre-filled from the
 * given clan data. openHandler lays out a text area and a two-button on/off group, then wires up
 * the save button. On save, the new slogan is always sent through comander. The auto-approval
 * change is sent only when it differs from the clan's current value. The caller's
 * ChangeSloganListener then receives both values before the window closes.
 */
package com.garririx.game.windows.clan;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.garririx.game.windows.DefaultWindow;

import packet.Clan;

public class EditClanSloganWindow extends DefaultWindow {
    /**
     * Source of the initial slogan and auto-approval state, and the baseline compared against on
     * save to decide whether an auto-approval command is needed.
     */
    private Clan.ClanDto clan;
    private Table main;
    private ChangeSloganListener listener;
    /**
     * Holds the initial auto-approval value while the layout is built, then is overwritten with
     * the group's selection when save is pressed.
     */
    private boolean autoApproval;
    private ButtonGroup autoApprovalBtnGroup;

    public EditClanSloganWindow(Clan.ClanDto clan, ChangeSloganListener listener) {
        super("");
        this.clan = clan;
        this.listener = listener;
    }

    @Override
    public void openHandler() {
        setTitle(model.lang.get("window.edit_clan"));

        main = new Table();
        main.defaults().space(10);
        getContentTable().add(main).growX().pad(10, 20, 10, 20);

        TextureAtlas atlas = assets.getCommonAtlas();

        TextField.TextFieldStyle textInputStyle = new TextField.TextFieldStyle();
        textInputStyle.background = assets.getNinePatchDrawable(atlas, "message_text_bg", 4, 4, 2,2);
        textInputStyle.cursor = assets.getNinePatchDrawable(atlas, "cursor", 1, 1, 1, 1).tint(Color.WHITE);
        textInputStyle.selection = assets.getNinePatchDrawable(atlas, "text-field-selection", 1, 1, 1, 1).tint(Color.GRAY);
        textInputStyle.font = assets.getFont().arialBold14;
        textInputStyle.fontColor = Color.WHITE;
        TextArea slogan = new TextArea(clan.getDescription(), textInputStyle);
        // Caps the slogan at 150 characters, the same limit the clan creation form uses.
        slogan.setMaxLength(150);
        main.add(slogan).height(110).top().grow().row();

        TextureAtlas windowAtlas = assets.getWindowAtlas();

        TextButton.TextButtonStyle leftBtnStyle = new TextButton.TextButtonStyle();
        leftBtnStyle.checked = assets.getNinePatchDrawable(windowAtlas, "red_radio_btn_on", 4, 0, 0, 0);
        leftBtnStyle.up = assets.getNinePatchDrawable(windowAtlas, "red_radio_btn_off", 4, 0, 0, 0);
        leftBtnStyle.font = assets.getFont().arialBold14;
        leftBtnStyle.fontColor = Color.LIGHT_GRAY;
        leftBtnStyle.checkedFontColor = Color.WHITE;

        Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arialBold14, Color.WHITE);
        Label autoApprovalLabel = new Label("Автоодобрение заявок:", style);
        autoApproval = clan.getAutoApproval();

        Table buttonTable = new Table();
        buttonTable.add(autoApprovalLabel).colspan(2).padBottom(10).row();

        TextButton onBtn = new TextButton("Вкл", leftBtnStyle);
        onBtn.getLabelCell().padLeft(6);
        buttonTable.add(onBtn).width(90);

        // Copying the left style keeps its fonts and colours, so only the right-hand drawables
        // differ.
        TextButton.TextButtonStyle rightBtnStyle = new TextButton.TextButtonStyle(leftBtnStyle);
        rightBtnStyle.checked = assets.getNinePatchDrawable(windowAtlas, "red_right_radio_btn_on", 0, 4, 0, 0);
        rightBtnStyle.up = assets.getNinePatchDrawable(windowAtlas, "red_right_radio_btn_off", 0, 4, 0, 0);
        TextButton offBtn = new TextButton("Выкл", rightBtnStyle);
        offBtn.getLabelCell().padLeft(6);
        buttonTable.add(offBtn).width(90);

        // Order matters: onBtn is index 0 and offBtn index 1, which the save handler relies on to
        // turn the selection into a boolean.
        autoApprovalBtnGroup = new ButtonGroup<TextButton>(onBtn, offBtn);
        // One button always stays checked, so getCheckedIndex on save never returns -1.
        autoApprovalBtnGroup.setMinCheckCount(1);
        // ButtonGroup.setChecked selects a button by its text, so the two button labels must stay
        // distinct.
        autoApprovalBtnGroup.setChecked(autoApproval ? onBtn.getText().toString() : offBtn.getText().toString());

        main.add(buttonTable).width(200).expandX().row();

        final TextButton actionButton = new TextButton(model.lang.get("window.edit_clan.save"), assets.getUi().yellowButtonStyle);

        getButtonTable().add(actionButton);
        getButtonTable().padBottom(6);

        actionButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                String newSlogan = slogan.getText().trim();
                comander.ClanChangeDescription(newSlogan);
                // Index 0 is onBtn, so "on" yields true; with offBtn checked the index is 1 and
                // the result false.
                autoApproval = autoApprovalBtnGroup.getCheckedIndex() == 0;
                // Skips the auto-approval command when the setting was left unchanged, whereas the
                // description command above is sent even if the text did not change.
                if (clan.getAutoApproval() != autoApproval)
                    comander.ClanChangeAutoApproval(autoApproval);
                // The listener gets the trimmed slogan before the window closes, so the caller
                // sees exactly what was sent.
                listener.change(newSlogan, autoApproval);
                closeHandler();
            }
        });
    }

    interface ChangeSloganListener {
        void change(String slogan, boolean autoApproval);
    }
}
