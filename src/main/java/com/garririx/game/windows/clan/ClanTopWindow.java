/*
 * Rating list of clans, each row showing the tag and name in the faction colour, the size, and the
 * energy entry price. An apply button appears only for clans of the selected avatar's faction.
 * Applying checks energy against the entry price and then hides the button. A create button opens
 * NewClanWindow, but only when the player has enough crystals.
 */
package com.garririx.game.windows.clan;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.managers.FinanceManager;
import com.garririx.game.windows.DefaultWindow;
import com.garririx.game.windows.WindowManager;

import packet.Clan;

public class ClanTopWindow extends DefaultWindow {
    private final Clan.ClanList clanList;

    public ClanTopWindow(Clan.ClanList clanList) {
        super("");
        this.clanList = clanList;
    }

    @Override
    public void openHandler() {
        setTitle(model.lang.get("window.clans"));
        final AvatarData avatar = model.player.selectedAvatar;
        TextureAtlas atlas = assets.getCommonAtlas();

        Table list = new Table();
        list.defaults().space(4);
        for (final Clan.ClanDto clan : clanList.getClansList()) {
            Table line = new Table();
            line.setBackground(assets.getDrawable(atlas, "rating_line_bg"));
            line.pad(0, 6, 0, 6).defaults().space(6);
            // A new style is built for each row, because the name colour comes from that clan's
            // faction.
            Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arialBold14, Color.valueOf(storage.faction.getColor(clan.getFractionId())));
            line.add(new Label("[" + clan.getTag() + "] " + clan.getName(), style)).width(200).left();
            // style is reused for the white number labels after the name label has taken the
            // faction style.
            style = new Label.LabelStyle(assets.getFont().arialBold14, Color.WHITE);
            line.add(new Label(String.valueOf(clan.getSize()), style)).width(40);
            line.add(new Image(assets.getDrawable(atlas, "energy_icon_small")));
            line.add(new Label(String.valueOf(clan.getEnterPrice()), style)).width(40);
            final TextButton apply = new TextButton(model.lang.get("window.clan.apply"), getSkin(), "yellow-btn");
            // The button stays in the row even when hidden, so the columns line up across all
            // rows.
            apply.setVisible(clan.getFractionId() == avatar.fractionId);
            apply.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // When checkEnergy returns false, nothing is sent and the button stays
                    // visible.
                    if (FinanceManager.checkEnergy(avatar, clan.getEnterPrice())) {
                        comander.ClanActionApplication(clan.getTag());
                        // Hiding the button after a successful check keeps the same clan from
                        // getting a second application from this window.
                        apply.setVisible(false);
                    }
                }
            });
            line.add(apply);
            list.add(line).growX().row();
        }

        ScrollPane scroll = new ScrollPane(list);
        // The list scrolls in a 300-pixel-high area aligned to the top of the content.
        getContentTable().add(scroll).height(300).pad(10).top();

        TextButton create = new TextButton(model.lang.get("window.new_clan.create"), assets.getUi().buyButtonStyle);
        create.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The crystal check only gates opening NewClanWindow; the creation itself happens
                // there.
                if (FinanceManager.checkCrystals(model.player, FinanceManager.PRICE_CREATE_CLAN))
                    WindowManager.getInstance().open(new NewClanWindow(), true);
            }
        });
        getButtonTable().add(create);
        getButtonTable().padBottom(6);
    }
}
