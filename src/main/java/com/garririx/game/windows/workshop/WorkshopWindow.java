/*
 * Builds the workshop window: a vertical tab menu on the left and a right-hand area that holds one
 * panel at a time. Three panels are created once in openHandler and reused. The switch methods
 * clear the right side and add the chosen panel, and the first three tabs share the tech panel
 * with parameter types 0, 1 and 2. openHandler also subscribes the window to five server command
 * codes. handleMessage then refreshes the artefact panel or the tech panel, and closeHandler
 * removes the subscriptions before the base close runs.
 */
package com.garririx.game.windows.workshop;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.garririx.game.windows.DefaultWindow;
import com.garririx.game.windows.workshop.artefact.WorkshopArtefactPanel;
import com.garririx.game.windows.workshop.other.WorkshopOtherPanel;
import com.garririx.game.windows.workshop.tech.WorkshopTechPanel;
import com.garririx.messages.MessageListener;
import com.garririx.net.Cmd;
import com.garririx.net.packet.GamePacket;

public class WorkshopWindow extends DefaultWindow implements MessageListener {

    private WorkshopTechPanel techPanel;
    private WorkshopArtefactPanel artefactPanel;
    private Table main;
    private Table rightSide;
    private WorkshopOtherPanel otherPanel;

    public WorkshopWindow() {
        // The title is empty here and is set from the language table in openHandler.
        super("");
    }

    @Override
    public void openHandler() {
        setTitle(model.lang.get("window.workshop"));

        main = new Table();
        // The 20-pixel spacing separates the menu column from the panel area.
        main.defaults().space(20);
        getContentTable().add(main).expand().pad(10, 20, 10, 20);

        main.add(menu()).growY();

        rightSide = new Table();
        main.add(rightSide).expand();
        techPanel = new WorkshopTechPanel();
        // rightSide and techPanel must both be assigned before this call, or it throws a
        // NullPointerException. The damage tab (type 0) is the one shown first.
        setTechPanel(0);

        artefactPanel = new WorkshopArtefactPanel();

        otherPanel = new WorkshopOtherPanel();

        // Subscriptions are made only after all three panels exist, so handleMessage never calls
        // update on a null panel.
        model.addListener(this, Cmd.ArtefactPurchased.getCode());
        model.addListener(this, Cmd.ArtefactUpdate.getCode());
        model.addListener(this, Cmd.AvatarUpdate.getCode());
        model.addListener(this, Cmd.UnitTechUpdate.getCode());
        model.addListener(this, Cmd.UnitTechPurchased.getCode());
    }

    private VerticalGroup menu() {
        TextureAtlas windowAtlas = assets.getWindowAtlas();
        TextureAtlas workshopAtlas = assets.get("ui/workshop.atlas");

        ImageTextButton.ImageTextButtonStyle grayTabStyle = new ImageTextButton.ImageTextButtonStyle();
        grayTabStyle.up = assets.getNinePatchDrawable(windowAtlas, "gray_tab_btn_up", 4, 4, 4, 4);
        grayTabStyle.over = assets.getNinePatchDrawable(windowAtlas, "gray_tab_btn_over", 4, 4, 4, 4);
        grayTabStyle.checked = assets.getNinePatchDrawable(windowAtlas, "gray_tab_btn_down", 4, 4, 4, 4);
        grayTabStyle.disabled = assets.getNinePatchDrawable(windowAtlas, "gray_tab_btn_disable", 4, 4, 4, 4);
        grayTabStyle.imageUp = assets.getDrawable(workshopAtlas, "damage_btn_icon");
        grayTabStyle.font = assets.getFont().arialBold14;

        // The ButtonGroup keeps at most one tab checked. With the default minimum of one, it
        // checks the first button added, so the damage tab appears selected, which matches the
        // initial panel.
        ButtonGroup<Button> tabPannel = new ButtonGroup<Button>();
        VerticalGroup buttonGroup = new VerticalGroup();
        buttonGroup.space(10);

        // The tech tabs pass fixed parameter types to setTechPanel: damage 0, armor 1, health 2.
        WorkshopImageButton damageTech = new WorkshopImageButton(model.lang.get("window.workshop.tech.damage"), grayTabStyle);
        damageTech.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                setTechPanel(0);
            }
        });
        tabPannel.add(damageTech);
        buttonGroup.addActor(damageTech);

        // The copy constructor gives each tab its own style object. Without it, every tab would
        // share one style and show the last icon assigned.
        grayTabStyle = new ImageTextButton.ImageTextButtonStyle(grayTabStyle);
        grayTabStyle.imageUp = assets.getDrawable(workshopAtlas, "armor_btn_icon");
        WorkshopImageButton armorTech = new WorkshopImageButton(model.lang.get("window.workshop.tech.armor"), grayTabStyle);
        armorTech.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                setTechPanel(1);
            }
        });
        tabPannel.add(armorTech);
        buttonGroup.addActor(armorTech);

        grayTabStyle = new ImageTextButton.ImageTextButtonStyle(grayTabStyle);
        grayTabStyle.imageUp = assets.getDrawable(workshopAtlas, "health_btn_icon");
        WorkshopImageButton healthTech = new WorkshopImageButton(model.lang.get("window.workshop.tech.health"), grayTabStyle);
        healthTech.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                setTechPanel(2);
            }
        });
        tabPannel.add(healthTech);
        buttonGroup.addActor(healthTech);

        grayTabStyle = new ImageTextButton.ImageTextButtonStyle(grayTabStyle);
        grayTabStyle.imageUp = assets.getDrawable(workshopAtlas, "artefacts_btn_icon");
        WorkshopImageButton artefacts = new WorkshopImageButton(model.lang.get("window.workshop.artefacts"), grayTabStyle);
        artefacts.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                setArtefactPanel();
            }
        });
        tabPannel.add(artefacts);
        buttonGroup.addActor(artefacts);

        grayTabStyle = new ImageTextButton.ImageTextButtonStyle(grayTabStyle);
        // A TextButton accepts the ImageTextButtonStyle because that style extends
        // TextButtonStyle. The inherited image fields are simply not drawn, so this tab has text
        // only.
        TextButton other = new TextButton(model.lang.get("window.workshop.other"), grayTabStyle);
        other.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                setOtherPanel();
            }
        });
        tabPannel.add(other);
        buttonGroup.addActor(other);

        return buttonGroup;
    }

    private void setTechPanel(int parameterType) {
        // clear removes whichever panel is showing, so the table only ever holds one child panel.
        rightSide.clear();
        // The single techPanel instance is reconfigured rather than replaced, so it keeps its
        // state across tab switches.
        techPanel.setParameterType(parameterType);
        rightSide.add(techPanel).expand();
    }

    private void setArtefactPanel() {
        rightSide.clear();
        rightSide.add(artefactPanel).expand();
    }

    private void setOtherPanel() {
        rightSide.clear();
        rightSide.add(otherPanel).expand();
    }

    @Override
    public void handleMessage(int code, Object data, GamePacket msg) {
        // Any code other than the five handled ones falls through to the default case and is
        // ignored.
        Cmd cmd = Cmd.Enums.byInt(code);
        switch (cmd) {
        case ArtefactPurchased:
        case AvatarUpdate:
        case ArtefactUpdate:
            // AvatarUpdate is grouped with the artefact codes because the artefact panel's update
            // reads the selected avatar's artefacts and slot count.
            artefactPanel.update();
            break;
        case UnitTechPurchased:
        case UnitTechUpdate:
            techPanel.update();
            break;
        default:
            break;
        }
    }

    @Override
    public void closeHandler() {
        // Removing every listener registered for this window stops further handleMessage calls
        // after it closes.
        model.removeListeners(this);
        super.closeHandler();
    }

}
