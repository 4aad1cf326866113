/*
 * Builds and runs the barrack window, which shows one selectable slot per unit type, the selected
 * type's damage, armor and health bars with upgrade buttons, a recovery-time line, a point-reset
 * block and a buy button. openHandler lays everything out, selects the first slot and subscribes
 * to model messages; each of those messages funnels into update(), which rereads the avatar and
 * refreshes the parameters, slots, timers and buy button. setUnit and updateParams share
 * currentUnitType, which the upgrade buttons read when they send commands. act refreshes slot
 * countdown timers about once a second, and closeHandler drops the model subscriptions.
 */
package com.garririx.game.windows.barrack;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.domain.avatar.TimeWarpData;
import com.garririx.domain.avatar.UnitData;
import com.garririx.domain.avatar.UnitTechData;
import com.garririx.domain.avatar.UnitUpgradeData;
import com.garririx.game.managers.FinanceManager;
import com.garririx.game.managers.UnitManager;
import com.garririx.game.utils.Component;
import com.garririx.game.utils.TimeUtils;
import com.garririx.game.windows.DefaultWindow;
import com.garririx.game.windows.WindowManager;
import com.garririx.messages.MessageListener;
import com.garririx.net.Cmd;
import com.garririx.net.Commander;
import com.garririx.net.packet.GamePacket;
import com.garririx.storage.Storage;
import com.garririx.storage.unit.UnitTypeData;

import packet.Static;

public class BarrackWindow extends DefaultWindow implements MessageListener {
    private final WindowManager windowManager = WindowManager.getInstance();

    private TextureAtlas barrackWndAtlas = assets.get("ui/barrack.atlas");
    private TextureAtlas atlas = assets.get("ui/common.atlas");

    private Storage storage = Storage.getInstance();
    private Model model = Model.getInstance();
    private Commander commander = Commander.getInstance();

    private UnitParameterLine uplDamage;
    private UnitParameterLine uplArmor;
    private UnitParameterLine uplHealth;

    private Label hourglasText;

    private Label parametersName;

    private BarrackResetBlock barrackResetBlock;

    /**
     * Holds the slots in creation order; updateTimer reads indices 0 to 2 and openHandler selects
     * index 0 by default.
     */
    private Array<UnitSlot> slots = new Array<UnitSlot>(3);
    private UnitTypeData currentUnitType;
    private AvatarData avatar;
    private TimeWarpData timeWarpData;
    /**
     * Seconds accumulated since the last timer refresh in act.
     */
    private float timeState = 0;
    private  TextButton buyUnits;

    public BarrackWindow() {
        super(625, 460);
    }

    @Override
    public void openHandler() {
        setTitle(model.lang.get("window.barrack"));

        avatar = model.player.selectedAvatar;
        timeWarpData = avatar.getActiveTimeWarp();

        // With a width of 625, stepX is about 208.3, so each slot is centered in its third,
        // shifted left by the starting offset of -50.
        float stepX = getWidth() / 3;
        float offsetX = -50;
        for(final UnitTypeData utd: storage.unitType.getAll()) {
            final UnitSlot unitSlot = new UnitSlot(utd);
            unitSlot.setX(offsetX + (stepX - unitSlot.getWidth()) / 2);
            unitSlot.setY(getHeight() - 220);
            unitSlot.setInactive();
            unitSlot.hideTimer();
            slots.add(unitSlot);
            unitSlot.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Clicking the already selected type does nothing; disabled slots are also
                    // ignored, so only an enabled, different slot switches the view and fires the
                    // change event.
                    if (unitSlot.getUnitTypeData() == currentUnitType) return;
                    if (unitSlot.isEnable()) {
                        setUnit(unitSlot);
                        unitChange(unitSlot);
                    }
                }
            });
            addActor(unitSlot);
            offsetX += stepX;
        }

        //добавляем разделители для учнитов
        for(int i = 1; i <= 2; i++) {
            Image separator = Component.getImage(barrackWndAtlas, "unit_slot_sep");
            separator.setX(stepX * i);
            separator.setY(getHeight() - 180);
            addActor(separator);
        }

        Group parameters = new Group();
        parameters.setY(110);
        parameters.setX(35);

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = assets.getFont().arialBold14;
        labelStyle.fontColor = Color.valueOf("#EFD774");

        parametersName = new Label(model.lang.format("window.barrack.unit_parameters", ""), labelStyle);
        parametersName.setY(90);
        parameters.addActor(parametersName);

        uplDamage = new UnitParameterLine("damage_icon", model.lang.get("window.barrack.damage"));
        uplDamage.setY(60);
        uplDamage.btnUp.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Only the type id and a single true flag are sent; the bars and buttons change
                // later, when an incoming message triggers update().
                commander.UnitActionUpgrade(currentUnitType.id, true, false, false);
                soundSystem.fx.play("sound/fx/27. Set_slot.mp3");
            }
        });
        parameters.addActor(uplDamage);

        uplArmor = new UnitParameterLine("armor_icon", model.lang.get("window.barrack.armor"));
        uplArmor.setY(30);
        uplArmor.btnUp.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                commander.UnitActionUpgrade(currentUnitType.id, false, true, false);
                soundSystem.fx.play("sound/fx/27. Set_slot.mp3");
            }
        });
        parameters.addActor(uplArmor);

        uplHealth = new UnitParameterLine("health_icon", model.lang.get("window.barrack.health"));
        uplHealth.setY(0);
        uplHealth.btnUp.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                commander.UnitActionUpgrade(currentUnitType.id, false, false, true);
                soundSystem.fx.play("sound/fx/27. Set_slot.mp3");
            }
        });
        parameters.addActor(uplHealth);

        //часики с текстом
        Label.LabelStyle hourglassLabelStyle = new Label.LabelStyle();
        hourglassLabelStyle.font = assets.getFont().arialBold14;
        hourglassLabelStyle.fontColor = Color.valueOf("#F0E9CF");

        Image hourglass = Component.getImage(barrackWndAtlas, "hourglass_icon");
        hourglass.setY(-30);
        parameters.addActor(hourglass);

        hourglasText = new Label(model.lang.get("window.barrack.recovery_time"), hourglassLabelStyle);
        hourglasText.setY(-30);
        hourglasText.setX(20);
        parameters.addActor(hourglasText);

        Image paramsBack = Component.getImage(atlas, "element_back", 5, 5, 5, 5);
        paramsBack.setX(15);
        paramsBack.setY(60);
        paramsBack.setWidth(370);
        paramsBack.setHeight(168);

        addActor(paramsBack);
        addActor(parameters);

        barrackResetBlock = new BarrackResetBlock();
        barrackResetBlock.setX(400);
        barrackResetBlock.setY(60);
        barrackResetBlock.setSize(208, 168);
        addActor(barrackResetBlock);

        barrackResetBlock.resetPointBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                FinanceManager.showConfirmWindow(model.lang.format("window.confirm.reset_points.message", FinanceManager.PRICE_RESET_UPGRADE_POINTS), new ClickListener() {

                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // The reset command is sent only if the player has enough crystals for the
                        // reset price; the window then closes and its model listeners are removed.
                        if (FinanceManager.checkCrystals(model.player, FinanceManager.PRICE_RESET_UPGRADE_POINTS)) {
                            comander.UnitActionRemoveUpgrades(avatar.id);
                            windowManager.closeCurrentWindow();
                            closeHandler();
                        }
                    }
                });
            }
        });

        buyUnits =  new TextButton(model.lang.get("window.barrack.buy_now"), assets.getUi().buyButtonStyle);
        buyUnits.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                  UnitManager.buyUnits();

            }
        });


        // Makes the label ignore touches so presses land on the button itself.
        buyUnits.getLabel().setTouchable(Touchable.disabled);
        getButtonTable().add(buyUnits);
        getButtonTable().padBottom(6);

        // Must run after the parameter lines, recovery label and reset block exist, because
        // updateParams writes to all of them.
        setUnit(slots.get(0));

        // Subscribed only after buyUnits is created, since update() sets its disabled state.
        model.addListener(this, Cmd.UpdateUnits.getCode());
        model.addListener(this, Cmd.AvatarUpdate.getCode());
        model.addListener(this, Cmd.UnitUpgradeList.getCode());
        updateTimer();

        // Buying is disabled once the avatar has three or more units.
        buyUnits.setDisabled(avatar.getNumUnits()>=3);
    }

    /**
     * Fires a ChangeUnitSlotEvent from this window so outside ChangeUnitSlotListener instances can
     * react to a new selection; the slot argument is not used.
     */
    private void unitChange(final UnitSlot unitSlot) {

        fire(new ChangeUnitSlotListener.ChangeUnitSlotEvent());
    }



    @Override
    public void handleMessage(int code, Object data, GamePacket msg) {
        Cmd cmd = Cmd.Enums.byInt(code);

        // All three subscribed codes lead to the same full refresh.
        switch (cmd) {
            case UpdateUnits:
            case AvatarUpdate:
            case UnitUpgradeList:
                update();
                break;
        }
    }

    @Override
    public void act(float delta) {
        // When the total reaches one second it resets to zero rather than carrying the remainder,
        // so 0.6 + 0.6 = 1.2 triggers a refresh and the extra 0.2 is dropped.
        timeState += delta;
        if (timeState >= 1) {
            timeState = 0;
            updateTimer();
        }
        super.act(delta);
    }

    /**
     * Walks the avatar's units once per slot and sums, in milliseconds, how long that slot's
     * unbuilt units still need, then shows it or hides the timer; returns early, leaving timers as
     * they are, when the avatar has no units.
     */
    private void updateTimer() {
        // unitInProcess is the id of the first uncreated unit seen, which is the one counted by
        // its remaining time; lastTime is that unit's scheduled finish and carries over between
        // slots.
        long unitInProcess = 0;
        long lastTime = 0;
        for (int i = 0; i < 3; i++) {
            Array<UnitData> aUnits =  avatar.units;


            if (aUnits.size == 0) return;

            UnitSlot slot = slots.get(i);
            int time = 0;
            for(UnitData unit: aUnits) {
                long unitStartTimeMillis = unit.startTime;

                // With no active time warp the activation time is Long.MAX_VALUE, so applyScale is
                // always false and the plain timeout is used.
                long activationTimeMillis = timeWarpData != null ? timeWarpData.activationTime : Long.MAX_VALUE;
                // A unit uses the scaled timeout when it starts, or the previous unit finished, at
                // or after the warp's activation time.
                boolean applyScale = Math.max(lastTime, unitStartTimeMillis) >= activationTimeMillis;
                long timeout = applyScale ? unit.getType().getTimeoutWithScale(timeWarpData != null? timeWarpData.getType().getSacle(): 0) : unit.getType().timeout;


              //Проверка на созданный юнит и создание в очереди
                if (!unit.isCreated) {

                    if (unitInProcess == 0) {
                        unitInProcess = unit.id;
                    }
                }

                if (unit.unitTypeId == slot.getUnitTypeData().id && !unit.isCreated) {
                    if (unitInProcess != unit.id) {
                        // Queued units behind the one in process add their whole timeout,
                        // converted from seconds to milliseconds, e.g. a 30 second timeout adds
                        // 30000.
                        time += timeout * 1000;
                    } else {
                        long leftTime = unit.getLeftTime(timeout);
                        if (leftTime > 0) {
                            time += leftTime;
                        }
                        // Records when the in-process unit should finish so later units can decide
                        // whether the warp applies to them.
                        lastTime = unitStartTimeMillis + (timeout * 1000);
                    }
                }
            }
            if (time > 0) {

                // Milliseconds are divided down to whole seconds for display; unitInProcess is
                // then cleared so the next slot starts its own search.
                slot.updateTimer(TimeUtils.convertShortTime(time / 1000));
                unitInProcess = 0;


            } else {
                slot.hideTimer();
            }
        }
    }

    private void update() {
        // Avatar state is refreshed first so parameters, slots and timers all read the same data.
        avatar.checkTimeUnits();
        updateParams(currentUnitType);
        for(UnitSlot slot:slots){
            slot.update();

        }
        updateTimer();
        buyUnits.setDisabled(avatar.getNumUnits()>=3);

    }

    /**
     * Marks only the slot whose type id matches as active, refreshing every slot first, then loads
     * that type's parameters.
     */
    private void setUnit(UnitSlot slot) {
        for(UnitSlot s: slots){
            s.update();

            if (s.getUnitTypeData().id == slot.getUnitTypeData().id) {
                s.setActive();

            }else{
                s.setInactive();

            }
        }

        updateParams(slot.getUnitTypeData());
    }



    /**
     * Sets currentUnitType and fills the three parameter lines from base stats, tech bonuses and
     * spent upgrade points, then decides which upgrade buttons are enabled.
     */
    private void updateParams(UnitTypeData unitTypeData) {
        currentUnitType = unitTypeData;

        parametersName.setText(model.lang.format("window.barrack.unit_parameters", unitTypeData.name));


        int techDamage = 0;
        int techArmor = 0;
        int techHealth = 0;
        for (UnitTechData techData : avatar.unitTechs) {
            Static.StaticUnitTech techType = storage.techType.get(techData.unitTechTypeId);
            // A tech with unit type id 0 applies to every type; for each stat the last matching
            // tech with a positive value wins, values are not summed.
            if (techType.getUnitTypeId() == 0 || techType.getUnitTypeId() == unitTypeData.id) {
                if (techType.getDamage() > 0) {
                    techDamage = techType.getDamage();
                }
                if (techType.getArmor() > 0) {
                    techArmor = techType.getArmor();
                }
                if (techType.getHealth() > 0) {
                    techHealth = techType.getHealth();
                }
            }
        }

        int damagePoints = 0;
        int armorPoints = 0;
        int healthPoints = 0;
        // Upgrade points are summed across every upgrade record for this type.
        for (UnitUpgradeData uud : avatar.upgrades) {
            if (uud.unitTypeId == unitTypeData.id) {
                damagePoints += uud.damage;
                armorPoints += uud.armor;
                healthPoints += uud.health;
            }
        }

        uplDamage.updateParameters(unitTypeData.damage, techDamage, damagePoints);
        uplArmor.updateParameters(unitTypeData.armor, techArmor, armorPoints);
        uplHealth.updateParameters(unitTypeData.health, techHealth, healthPoints);

       // The recovery time uses a scale of 0 unless a time warp is active.
       int timeout =  unitTypeData.getTimeoutWithScale(0);
       if(timeWarpData != null) {
                 timeout =  unitTypeData.getTimeoutWithScale(timeWarpData.getType().getSacle());
       }

        hourglasText.setText(model.lang.get("window.barrack.recovery_time") + TimeUtils.convertShortMinutes(timeout));

        //Проверяем обновления
        boolean damageUpgradeAvail = damagePoints < AvatarData.MAX_NUM_UPGRADE;
        boolean armorUpgradeAvail = armorPoints < AvatarData.MAX_NUM_UPGRADE;
        boolean healthUpgradeAvail = healthPoints < AvatarData.MAX_NUM_UPGRADE;

        // No upgrade is possible without free points or below the type's minimum level, so all
        // buttons are disabled in that case.
        if (avatar.upgradePoints > 0 && avatar. level>= unitTypeData.minLevel) {

            UnitUpgradeData upgrade = avatar.getUpgradeByUnitType(unitTypeData.id);


            if(avatar.pointReset) { // все поинты сброшены

                // Per-stat cap after a reset: minLevel 0 or 1 gives level - 1, so level 5 allows
                // 4; minLevel 3 gives level - 2, so level 5 allows 3.
                int unitTypeLevel = unitTypeData.minLevel > 0 ? unitTypeData.minLevel-1 : 0;
                int maxPoints = avatar.level - (unitTypeLevel > 0 ? unitTypeLevel: 1);


                uplDamage.btnUp.setDisabled(damagePoints >= maxPoints    || !damageUpgradeAvail);
                uplArmor.btnUp.setDisabled(armorPoints >= maxPoints   || !armorUpgradeAvail);
                uplHealth.btnUp.setDisabled(healthPoints >= maxPoints    || !healthUpgradeAvail);


            }else {
                // Without a reset, a stat already upgraded in this type's record stays locked;
                // every stat is also capped at MAX_NUM_UPGRADE.
                if (upgrade != null) {
                    uplDamage.btnUp.setDisabled(upgrade.damage != 0 || !damageUpgradeAvail);
                    uplArmor.btnUp.setDisabled(upgrade.armor != 0 || !armorUpgradeAvail);
                    uplHealth.btnUp.setDisabled(upgrade.health != 0 || !healthUpgradeAvail);
                } else {
                    uplDamage.btnUp.setDisabled(!damageUpgradeAvail);
                    uplArmor.btnUp.setDisabled(!armorUpgradeAvail);
                    uplHealth.btnUp.setDisabled(!healthUpgradeAvail);

                }
            }
        } else {
            uplDamage.btnUp.setDisabled(true);
            uplArmor.btnUp.setDisabled(true);
            uplHealth.btnUp.setDisabled(true);
        }

        // The reset block gets the free points and the points spent on this unit type.
        int used = damagePoints + armorPoints + healthPoints;
        int avail = avatar.upgradePoints;


        barrackResetBlock.update(avail, used);
    }

    /**
     * Returns null when no slot has the given type id.
     */
    public UnitSlot getUnitSlotByType(long typeId) {

        for(UnitSlot slot: slots) {
            if(slot.getUnitTypeData().id == typeId) return  slot;
        }

       return  null;
    }

    public UnitTypeData getCurrentUnitType() {
        return currentUnitType;
    }

    public ImageButton getCloseButton() {
        return closeButton;
    }

    public TextButton getBuyButton() {
        return buyUnits;
    }


    @Override
    public void closeHandler() {
        // Removes the model subscriptions so handleMessage no longer runs after the window closes.
        model.removeListeners(this);
        super.closeHandler();
    }


   /**
    * Subclasses implement changed to react when the window fires a ChangeUnitSlotEvent.
    */
   public static abstract class ChangeUnitSlotListener implements EventListener {
        static public class ChangeUnitSlotEvent extends Event {

        }


        public boolean handle (Event event) {
            if (!(event instanceof ChangeUnitSlotEvent)) return false;
            changed((ChangeUnitSlotEvent)event, event.getTarget());
            // Returning false leaves the event unhandled, so other listeners still receive it;
            // events of other kinds are ignored.
            return false;
        }

        public abstract void changed(ChangeUnitSlotEvent event, Actor actor);
    }

}
