/*
 * Runs the army tutorial on the map screen by keeping a queue of actors the player must click in
 * order and pointing a marker at the head of that queue. nextStep reads the avatar's current
 * tutorial step from storage, queues that step's targets, and moves the stored step id forward. It
 * is driven by window-manager event 1 (a barrack window or warning window appearing), by
 * UpdateUnits messages from the model, and by touchUp when the player clicks the current target.
 * Touches that miss the target are swallowed while no window is open, so only the highlighted
 * actor can be used.
 */
package com.garririx.tutorial;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.domain.avatar.AvatarTutorialData;
import com.garririx.domain.avatar.UnitData;
import com.garririx.events.EventListener;
import com.garririx.game.maps.TutorialPoint;
import com.garririx.game.maps.buildings.Building;
import com.garririx.game.screens.MapScreen;
import com.garririx.game.utils.Assets;
import com.garririx.game.windows.GameWindow;
import com.garririx.game.windows.WindowManager;
import com.garririx.game.windows.barrack.BarrackWindow;
import com.garririx.game.windows.barrack.UnitSlot;
import com.garririx.game.windows.tutorial.TutorialWindow;
import com.garririx.game.windows.warning.WarningWindow;
import com.garririx.messages.MessageListener;
import com.garririx.net.Cmd;
import com.garririx.net.packet.GamePacket;
import com.garririx.storage.Storage;
import com.garririx.storage.tutorial.TutorialData;
import com.garririx.storage.tutorial.TutorialStepData;
import com.garririx.storage.unit.UnitTypeData;

public class ArmyTutorial extends InputAdapter implements Disposable, MessageListener
{
    private final WindowManager windowManager = WindowManager.getInstance();
    private final Model model = Model.getInstance();
    private final Storage storage = Storage.getInstance();

    private final MapScreen screen;

    /**
     * Queue of actors to click, used first in first out; index 0 is the current target.
     */
    private final Array<Actor> targets = new Array<Actor>();
    /**
     * Set when a barrack window is reported; steps 5 and 7 are skipped while it is null.
     */
    private BarrackWindow barrackWindow;
    /**
     * Reused buffer for converting screen coordinates to stage coordinates in checkClickOnTarget.
     */
    private Vector3 point = new Vector3();
    private TutorialPoint tutorialPoint;
    private EventListener<GameWindow> windowOpenedListener;
    /**
     * Records whether the last touch down hit the target, so touchUp counts a click only when both
     * down and up land on it.
     */
    private boolean clickDownOnTarget;

    public ArmyTutorial(MapScreen screen)
    {
        this.screen = screen;
        tutorialPoint = new TutorialPoint();
        windowOpenedListener = new EventListener<GameWindow>() {
            @Override
            public void onEvent(int type, GameWindow window)
            {
                if (window instanceof BarrackWindow)
                {
                    barrackWindow = (BarrackWindow) window;
                    // One-shot listener: the first unit-slot change advances the tutorial once and
                    // then unregisters itself.
                    barrackWindow.addListener(new BarrackWindow.ChangeUnitSlotListener() {
                        @Override
                        public void changed(ChangeUnitSlotEvent event, Actor actor)
                        {
                            nextStep();
                            barrackWindow.removeListener(this);
                        }
                    });
                    nextStep();
                }
                else
                if (window instanceof WarningWindow)
                {
                    WarningWindow msgWin = (WarningWindow) window;
                    // The warning's action button is queued behind any existing targets, and
                    // nextStep then points the marker at the current target.
                    targets.add(msgWin.getActionButton());
                    nextStep();
                }
            }
        };
        windowManager.addListener(1, windowOpenedListener);
        model.addListener(this, Cmd.UpdateUnits.getCode());
    }

    @Override
    public void handleMessage(int code, Object data, GamePacket msg)
    {
        if (getCurrentTarget() == null)
            nextStep();
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button)
    {
        // Returning false lets the hint window receive the touch; the tutorial does not judge
        // clicks while a hint is shown.
        if (windowManager.hasOpenedWindowByClass(TutorialWindow.class))
            return false;

        Actor target = (Actor) getCurrentTarget();
        if (target == null || target.getStage() == null)
            clickDownOnTarget = false;
        else
            clickDownOnTarget = checkClickOnTarget(target, screenX, screenY);
        // A touch on the target returns false so the real UI gets it; any other touch returns true
        // and is consumed.
        if (clickDownOnTarget)
            return false;
        else
            return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button)
    {
        Actor target = (Actor) getCurrentTarget();
        boolean clickOnTarget = false;
        if (clickDownOnTarget)
        {
            if (target == null || target.getStage() == null)
                clickOnTarget = false;
            else
                clickOnTarget = checkClickOnTarget(target, screenX, screenY);
        }

        // Clicks are also passed through while any window is open, so windows stay usable even off
        // target.
        if (clickOnTarget || windowManager.hasOpenedWindow())
        {
            if (clickOnTarget)
            {
                targets.removeIndex(0);
                // For buildings the tutorial calls action() itself when their click completes the
                // current target.
                if (target instanceof Building)
                    ((Building) target).action();

                if (targets.size == 0)
                {
                    hidePointer();

                    AvatarTutorialData tutorial = model.player.selectedAvatar.getCurrentTutorial();
                    TutorialStepData tutorialStep = storage.tutorialStep.get(tutorial.tutorialStepId);
                    // When the last queued target is clicked on the finishing step, the tutorial
                    // is marked completed and removed from the screen.
                    if (tutorialStep.isFinishStep())
                    {
                        tutorial.completed = true;
                        removeTutorial();
                    }
                }
                else
                    showPoint(getCurrentTarget());
            }
            else
            {
                try
                {
                    // Reached when a window is open and the click missed; the marker is shown on
                    // the target again. If the queue is empty, showPoint gets null, and the
                    // exception is caught and only logged.
                    showPoint(getCurrentTarget());
                }
                catch (Exception e)
                {
                    Gdx.app.log("", e.toString());
                }
            }
            return false;
        }
        else
            return true;
    }

    private boolean checkClickOnTarget(Actor target, int screenX, int screenY)
    {
        boolean clickOnTarget = false;
        if (target instanceof Actor)
        {
            // Unprojects the screen point in place into the target stage's world coordinates so it
            // can be hit-tested against the stage.
            target.getStage().getViewport().unproject(point.set(screenX, screenY, 0));
            Actor hitActor = target.getStage().hit(point.x, point.y, true);
            clickOnTarget = hitActor == target;

            // If another actor is on top, fall back to the target's own hit test in its local
            // coordinates, so a covered target still counts when the point lies inside it.
            if (!clickOnTarget)
            {
                Vector2 stageCoords = new Vector2(screenX, screenY);
                target.screenToLocalCoordinates(stageCoords);
                clickOnTarget = target.hit(stageCoords.x, stageCoords.y, true) != null;
            }
        }
        return clickOnTarget;
    }

    private void showPoint(Object target)
    {
        // Removes the marker from wherever it is now before attaching it to the target's stage.
        hidePointer();

        Actor actor = (Actor) target;
        // Offsets that center the marker on the actor: an actor 100x40 with a 20x20 marker gives a
        // local position of (40, 10), which is then converted to stage coordinates.
        float centerX = (actor.getWidth() - tutorialPoint.getWidth()) / 2;
        float centerY = (actor.getHeight() - tutorialPoint.getHeight()) / 2;
        Vector2 temp = new Vector2(centerX, centerY);
        actor.localToStageCoordinates(temp);
        actor.getStage().addActor(tutorialPoint);
        tutorialPoint.setPosition(temp.x, temp.y);
        tutorialPoint.play();
    }

    private void showHint(String hintText)
    {
        final TutorialWindow wnd = new TutorialWindow(Assets.getInstance().getDefaultSkin(), hintText);
        // Closing the hint puts the marker back on the current target before the window closes.
        wnd.getCloseButton().addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                hideHint();
                wnd.closeHandler();
            }
        });
        windowManager.open(wnd, true);
    }

    private void removeTutorial()
    {
        screen.removeTutorial();
    }

    private void hideHint()
    {
        if (getCurrentTarget() != null)
            showPoint(getCurrentTarget());
    }

    private void hidePointer()
    {
        // The marker is removed both from the map's entity list and from its scene2d parent.
        screen.getMap().removeEntity(tutorialPoint);
        tutorialPoint.remove();
    }

    private Object getCurrentTarget()
    {
        return targets.size > 0 ? targets.get(0) : null;
    }

    public void nextStep()
    {
        // Reads the current tutorial record on each call; every branch below reads or updates this
        // record.
        AvatarTutorialData tutorial = model.player.selectedAvatar.getCurrentTutorial();

        TutorialData tutorialData = storage.tutorial.get(tutorial.tutorialId);
        // Only the army tutorial is handled here; any other active tutorial makes the screen drop
        // this handler.
        if (!tutorialData.isArmyTutorial())
        {
            removeTutorial();
            return;
        }

        if (tutorial.completed)
        {
            Gdx.app.log(getClass().getSimpleName(), "army tutorial completed");
            removeTutorial();
            return;
        }

        // If a target is still waiting, the step is not advanced; the marker is only shown again.
        if (getCurrentTarget() != null)
        {
            showPoint(getCurrentTarget());
            return;
        }

        boolean skipStep = false;
        TutorialStepData step = storage.tutorialStep.get(tutorial.tutorialStepId);
        // The finishing step is flagged completed before its work runs, so the next call ends the
        // tutorial.
        if (step.isFinishStep())
            tutorial.completed = true;

        AvatarData avatar = model.player.selectedAvatar;
        Gdx.app.log("", "unit size" + avatar.units.size);
        int numUnits = avatar.numUnits;
        Gdx.app.log("", "unit size numUnits" + numUnits);

        // Steps 1 to 4 teach unit creation and only apply while the avatar has fewer than 3 units.
        boolean unitStep = numUnits < 3;
        switch (step.step)
        {
            case 1:
                if (!unitStep)
                {
                    skipStep = true;
                    break;
                }
                showTutorialOnBarrack();
                break;
            case 2:
                if (!unitStep)
                {
                    skipStep = true;
                    break;
                }
                showTutorialStep2();
                break;
            case 3:
                if (!unitStep)
                {
                    skipStep = true;
                    break;
                }
                searchRequiredSlot();
                break;
            case 4:
                if (!unitStep)
                {
                    skipStep = true;
                    break;
                }
                searchRequiredSlot();
                break;
            case 5:
                if (barrackWindow == null)
                {
                    skipStep = true;
                    break;
                }
                showOnBuyButton();
                break;
            // Step 6 is always skipped.
            case 6:

                skipStep = true;
                break;
            case 7:
                if (barrackWindow == null)
                    skipStep = true;
                break;
        }

        // The step id advances whether or not this step was skipped.
        TutorialStepData nextStep = storage.tutorialStep.getNextTutorialStep(tutorial.tutorialId, tutorial.tutorialStepId);
        if (nextStep != null)
        {
            tutorial.tutorialStepId = nextStep.id;

            if (!windowManager.hasOpenedWindowByClass(TutorialWindow.class) && getCurrentTarget() != null)
                showPoint(getCurrentTarget());
            // Skipped steps recurse at once. With 3 units at step 1, steps 1 to 4 are each skipped
            // in turn until one applies or none are left.
            if (skipStep)
                nextStep();
        }
        else
        {
            // No further step in storage ends the tutorial.
            hidePointer();
            removeTutorial();
        }
    }

    private void showTutorialStep2()
    {
        searchRequiredSlot();
    }

    private void showOnBuyButton()
    {
        // Queues the barrack window's buy button and opens a hint window.
        targets.add(barrackWindow.getBuyButton());
        showHint(model.lang.get("tutorial.army.restore_army"));
    }

    private void showOnCloseButton()
    {
        targets.add(barrackWindow.getCloseButton());
    }

    private void showTutorialOnBarrack()
    {
        // Queues the building that getBuildingByType returns for "barrack" and explains it in a
        // hint.
        Building building = screen.getBuildingManager().getBuildingByType("barrack");
        targets.add(building);
        showHint(model.lang.get("tutorial.army.show_barrack"));
    }

    private void searchRequiredSlot()
    {
        AvatarData avatar = model.player.selectedAvatar;
        Array<UnitData> units = avatar.units;
        // With exactly 3 units there is nothing left to create, so the tutorial is removed.
        if (units.size == 3)
        {
            removeTutorial();
            return;
        }

        Array<UnitTypeData> unitTypes = storage.unitType.getAll();

        int numUnitAvail = 0;
        // Counts the unit types the avatar's level has unlocked.
        for (UnitTypeData type : unitTypes)
        {
            if (avatar.level >= type.minLevel)
                numUnitAvail++;
        }
        // When exactly 3 types are unlocked, the player is guided to one of each type; otherwise
        // up to 2 of any unlocked type are allowed.
        boolean allUnitsAvail =  numUnitAvail == 3;

        UnitTypeData foundType = null;
        for (UnitTypeData type : unitTypes)
        {
            int numUnitsByType = avatar.getNumUnitsType(type.id);
            // Takes the first match in storage order. Example: 2 types unlocked, the avatar holds
            // 2 of A and 1 of B; A fails the below-2 test and B is chosen.
            if (avatar.level >= type.minLevel && ((allUnitsAvail && numUnitsByType == 0) || (!allUnitsAvail && numUnitsByType < 2)))
            {
                foundType = type;
                break;
            }
        }

        if (foundType != null && barrackWindow != null)
        {
            UnitSlot targetSlot = barrackWindow.getUnitSlotByType(foundType.id);
            // If the slot's type is already selected, the create button is queued; otherwise the
            // slot's fade actor is queued.
            if (targetSlot.getUnitTypeData().id == barrackWindow.getCurrentUnitType().id)
                targets.add(targetSlot.getCreateBtn());
            else
                targets.add(targetSlot.getSlotFade());
        }
    }

    @Override
    public void dispose()
    {
        // Stops the marker and unregisters from the model and the window manager.
        tutorialPoint.stop();
        model.removeListeners(this);
        windowManager.removeListener(windowOpenedListener);
    }
}
