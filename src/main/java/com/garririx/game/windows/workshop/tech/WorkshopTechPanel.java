/*
 * Shows workshop techs in a two-level choice: a row of unit-type tabs picks the unit type, and
 * setParameterType picks one of three parameter groups. Only the matching WorkshopTechView is
 * placed in currentView. The constructor builds a view for every stored unit type plus type 0 and
 * keeps them in viewByUnitType, so switching only swaps an existing view in. update refreshes
 * every stored view, hidden ones included.
 */
package com.garririx.game.windows.workshop.tech;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.garririx.game.utils.Assets;
import com.garririx.storage.Storage;
import com.garririx.storage.unit.UnitTypeData;

import java.util.List;

import packet.Static;

public class WorkshopTechPanel extends Table {

    private static final Storage storage = Storage.getInstance();

    private static final Assets assets = Assets.getInstance();

    /**
     * The outer key is the unit type id, with 0 as the all-units bucket; the inner key is the
     * parameter index 0 to 2.
     */
    private final ObjectMap<Long, ObjectMap<Integer, WorkshopTechView>> viewByUnitType = new ObjectMap<Long, ObjectMap<Integer, WorkshopTechView>>();
    private final Table currentView;
    private final Table unitTabs;

    /**
     * The starting selection is unit type 0 and parameter 0, which updateView at the end of the
     * constructor puts on screen.
     */
    private long currentUnitType = 0l;
    private int currentParameter = 0;

    private ButtonGroup<WorkshopUnitTab> buttons;


    public WorkshopTechPanel() {
        defaults().space(10);

        TextureAtlas atlas = assets.getWindowAtlas();

        currentView = new Table();
        currentView.setBackground(assets.getNinePatchDrawable(atlas, "content_background", 10, 10, 6, 6));
        currentView.pad(6);


        Array<UnitTypeData> unitTypes = storage.unitType.getAll();
        for (UnitTypeData unitTypeData : unitTypes) {
            createView(unitTypeData.id);
        }
        // Type 0 gets its own views after the real types; a tab whose code matches no stored type
        // also maps to 0 and lands here.
        createView(0);


        unitTabs = new Table();
        unitTabs.setBackground(assets.getNinePatchDrawable(atlas, "content_background", 10, 10, 6, 6));
        unitTabs.pad(6);
        unitTabs.defaults().grow().width(72).space(20);

        ClickListener clickListener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The id comes from the user object that createBtn set on the tab; the cast
                // expects the event target to carry that Long.
                currentUnitType = (Long) event.getTarget().getUserObject();
                updateView();
            }
        };

        // With a ButtonGroup, one tab shows as checked at a time.
        buttons = new ButtonGroup<WorkshopUnitTab>();

        WorkshopUnitTab allUnitsBtn = createBtn("all");
        allUnitsBtn.addListener(clickListener);
        unitTabs.add(allUnitsBtn);
        buttons.add(allUnitsBtn);
        WorkshopUnitTab hamerUnitBtn = createBtn("hamer");
        hamerUnitBtn.addListener(clickListener);
        unitTabs.add(hamerUnitBtn);
        buttons.add(hamerUnitBtn);
        WorkshopUnitTab farnUnitBtn = createBtn("farn");
        farnUnitBtn.addListener(clickListener);
        unitTabs.add(farnUnitBtn);
        buttons.add(farnUnitBtn);
        WorkshopUnitTab havyUnitBtn = createBtn("havy");
        havyUnitBtn.addListener(clickListener);
        unitTabs.add(havyUnitBtn);
        buttons.add(havyUnitBtn);

        add(unitTabs).expandX().row();
        add(currentView).growX();

        updateView();
    }

    private WorkshopUnitTab createBtn(String unitTypeCode) {
        WorkshopUnitTab categoryButton = new WorkshopUnitTab(unitTypeCode, Color.WHITE);
        UnitTypeData unitTypeData = storage.unitType.getUnitTypeByCode(unitTypeCode);
        // The 0l fallback makes a code that storage does not know behave as the all-units tab.
        categoryButton.setUserObject(unitTypeData != null ? unitTypeData.id : 0l);
        return categoryButton;
    }

    private void createView(long unitType) {
        ObjectMap<Integer, WorkshopTechView> viewByParameterType = new ObjectMap<Integer, WorkshopTechView>();
        viewByUnitType.put(unitType, viewByParameterType);

        // Views are keyed 0, 1, 2 while storage is asked for types i + 1, so parameter 0 shows
        // storage's type 1 list.
        for (int i = 0; i < 3; i++) {
            List<Static.StaticUnitTech> techList = storage.techType.getAvailTechList(unitType, i + 1);
            WorkshopTechView wtv = new WorkshopTechView(techList);
            viewByParameterType.put(i, wtv);
        }
    }

    public void setParameterType(int parameterType) {
        // Skips rebuilding currentView when the requested group is already shown.
        if (parameterType == currentParameter) {
            return;
        }
        currentParameter = parameterType;
        updateView();
    }

    public void updateView() {
        // clear only detaches the old view from the table; it stays in viewByUnitType and can be
        // added again later.
        currentView.clear();
        ObjectMap<Integer, WorkshopTechView> viewByParameterType = viewByUnitType.get(currentUnitType);
        // Only parameters 0 to 2 have views stored for each unit type.
        currentView.add(viewByParameterType.get(currentParameter)).growX();
    }

    public void update() {
        for (ObjectMap.Entry<Long, ObjectMap<Integer, WorkshopTechView>> entry : viewByUnitType) {
            for (ObjectMap.Entry<Integer, WorkshopTechView> viewEntry : entry.value) {
                viewEntry.value.update();
            }
        }
    }
}
