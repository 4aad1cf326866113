/*
 * A window that lists the selected avatar's three unit slots and animates the training progress of
 * the unit currently being produced. openHandler builds the slots once and starts a one-second
 * timer that drives onTimer. It also adds a buy button when the army has fewer than three units,
 * and subscribes to UpdateUnits so each such message reruns update. update refills the slots by
 * slot number and picks currentUnit, while onTimer turns that unit's remaining time into a
 * percentage. update, onTimer and closeHandler all use fields that openHandler creates.
 */
package com.garririx.game.windows.unit;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.domain.avatar.TimeWarpData;
import com.garririx.domain.avatar.UnitData;
import com.garririx.game.managers.UnitManager;
import com.garririx.game.utils.StringUtils;
import com.garririx.game.windows.DefaultWindow;
import com.garririx.messages.MessageListener;
import com.garririx.net.Cmd;
import com.garririx.net.packet.GamePacket;

public class UnitsWindow extends DefaultWindow implements MessageListener {

    /**
     * Index i holds the widget for slot number i + 1.
     */
    private Array<UnitSlot> slots;
    /**
     * Read only in openHandler, so it reflects the warp that was active when the window opened.
     */
    private TimeWarpData timeWarp;
    private UnitData currentUnit;
    private Table main;
    private Timer.Task task;

    @Override
    public void openHandler() {
        setTitle(model.lang.get("window.units"));
        padBottom(0);

        slots = new Array<UnitSlot>(3);
        main = new Table();
        main.pad(10, 20, 10, 20);
        main.defaults().space(30);
        getContentTable().add(main);

        for (int i = 0; i < 3; i++) {
            UnitSlot slot = new UnitSlot();
            slot.pack();
            slots.add(slot);
        }

        AvatarData avatar = model.player.selectedAvatar;
        timeWarp = avatar.getActiveTimeWarp();

        // Zero delay and a one-second interval, so progress is drawn at once and then every second
        // until cancelled.
        task = Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                onTimer();
            }
        }, 0, 1);

        if (avatar.getNumUnits() < 3) {
            TextButton buyUnits = new TextButton(model.lang.get("window.barrack.buy_now"), assets.getUi().buyButtonStyle);
            buyUnits.addListener(new ChangeListener() {
                @Override
                public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                    // The window closes before the purchase flow starts.
                    closeHandler();
                    UnitManager.buyUnits();
                }
            });
            getButtonTable().add(buyUnits);
            getButtonTable().padBottom(6);
        }

        // Runs before update so the parameter panels read freshly computed values.
        storage.unitType.calcFullParameters(avatar);
        update();
        // Subscribes after the first update; handleMessage ignores its arguments and simply reruns
        // update.
        model.addListener(this, Cmd.UpdateUnits.getCode());
    }

    @Override
    public void handleMessage(int code, Object data, GamePacket msg) {
        update();
    }

    public void update() {
        AvatarData avatar = model.player.selectedAvatar;
        Array<UnitData> units = avatar.units;
        boolean armyIsCompleted = avatar.getNumUnits() == 3;

        // The slot widgets are reused; only their placement in main is rebuilt each time.
        main.clear();
        currentUnit = null;
        for(int i = 0; i < 3; i++) {
            UnitSlot slot = slots.get(i);
            UnitData unitData = findUnitBySlot(i + 1);
            if(unitData != null) {
                slot.setUnit(unitData);
            } else {
                slot.empty();
            }
            main.add(slot).minSize(130, 286).fillY();

            // currentUnit is the first unit in list order, not slot order, whose isCreated is
            // false, checked only among the first three entries. For example, a list of created,
            // pending and pending units picks index 1.
            if (currentUnit == null) {
                if (i < units.size) {
                    if (!units.get(i).isCreated) {
                        currentUnit = units.get(i);
                    }
                }
            }
        }

        // With three units the repeating task is cancelled, and progress is drawn once by a direct
        // call.
        if (armyIsCompleted) {
            task.cancel();
            onTimer();
        }
    }

    /**
     * Walks the slots in order. lastTime carries the previous unit's end (start + timeout*1000),
     * so a unit queued behind one that finished after the warp activated also gets the scaled
     * timeout. Once currentUnit shows its percentage, later slots are reset to "00 %".
     */
    private void onTimer() {
        boolean hasUnitInProcess = false;
        long lastTime = 0;
        for(int i = 0; i < 3; i++) {
            UnitSlot slot = slots.get(i);
            if(slot.hasUnit()) {
                UnitData unit = slot.getUnit();

                // A baseline text that the branch below may overwrite.
                if (unit.isCreated) {
                    slot.setProgressText("100 %");
                } else {
                    slot.setProgressText("00 %");
                }
                if (hasUnitInProcess) {
                    slot.setProgressText("00 %");
                } else {
                    long unitStartTimeMillis = unit.startTime;
                    // Without a warp, Long.MAX_VALUE keeps applyScale false. Example: activation
                    // 5000, previous end 6000 and own start 4000 give max 6000 ≥ 5000, so the
                    // scaled timeout applies.
                    long activationTimeMillis = (timeWarp != null) ? timeWarp.activationTime : Long.MAX_VALUE;
                    boolean applyScale = Math.max(lastTime, unitStartTimeMillis) >= activationTimeMillis;
                    long timeout = applyScale
                            ? unit.getType().getTimeoutWithScale(((timeWarp != null) ? timeWarp.getType().getSacle(): 0)).intValue()
                            : unit.getType().timeout;
                    float leftTime = unit.getLeftTime(timeout);
                    // The timeout is scaled by 1000 into the same millisecond units used for
                    // lastTime.
                    float totalTime = timeout * 1000;
                    if (unit == currentUnit) {
                        if (leftTime >= 0) {
                            // A zero remaining time is raised to 1 before the percentage is
                            // computed. A negative one skips this block, keeping the baseline text
                            // and leaving hasUnitInProcess false.
                            if (leftTime == 0) leftTime = 1;
                            slot.setProgressText(StringUtils.convertToPercent(leftTime, totalTime));
                            hasUnitInProcess = true;
                        }
                    }
                    // Updated for each populated slot until a unit is marked in process.
                    lastTime = unitStartTimeMillis + (timeout*1000);
                }
            }
        }
    }

    /**
     * Returns the first unit whose slot number matches, or null when no unit holds that slot.
     */
    private UnitData findUnitBySlot(int slot) {
        AvatarData avatar = model.player.selectedAvatar;
        for(UnitData unit : avatar.units) {
            if(unit.slot == slot) {
                return unit;
            }
        }
        return null;
    }

    @Override
    public void closeHandler() {
        // Stopping the timer and the message subscription first means no tick or UpdateUnits
        // message calls update on the closed window.
        task.cancel();
        model.removeListeners(this);
        super.closeHandler();
    }
}
