/*
 * Runs the battle tutorial by queuing battlefield units and the start-round button for the player
 * to click in order, with a marker over the current target. nextStep picks the targets for the
 * current stored step and advances the step id; it runs on the first window-manager event 2 and on
 * battlefield event 13, which only acts while needListenRound is set. Unit targets are handled on
 * touch down and other targets on touch up. Clearing the queue sets needListenRound again, so the
 * next event 13 starts the following step. Hint texts can be queued and are shown on the next
 * touch up.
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
import com.garririx.domain.avatar.AvatarTutorialData;
import com.garririx.events.EventListener;
import com.garririx.game.battle.Battlefield;
import com.garririx.game.battle.units.Unit;
import com.garririx.game.hud.BattleHud;
import com.garririx.game.maps.TutorialPoint;
import com.garririx.game.screens.BattleScreen;
import com.garririx.game.utils.Assets;
import com.garririx.game.windows.GameWindow;
import com.garririx.game.windows.WindowManager;
import com.garririx.game.windows.tutorial.TutorialWindow;
import com.garririx.storage.Storage;
import com.garririx.storage.tutorial.TutorialData;
import com.garririx.storage.tutorial.TutorialStepData;

public class BattleTutorial extends InputAdapter implements Disposable
{
    private final WindowManager windowManager = WindowManager.getInstance();
    private final Model model = Model.getInstance();
    private final Storage storage = Storage.getInstance();

    private final Battlefield battlefield;
    private final BattleHud hud;

    private final Array<Actor> targets = new Array<Actor>(10);
    /**
     * Hint texts shown later, one at a time, when a target click leaves further targets queued.
     */
    private final Array<String> hints = new Array<String>(10);
    /**
     * True when the next battlefield event 13 should advance the tutorial. It starts true so the
     * first event runs step one, and clickOnTarget sets it again when the queue empties.
     */
    private boolean needListenRound = true;
    /**
     * Set by clickOnTarget so touchUp shows the next queued hint.
     */
    private boolean needShowHint = false;
    private Vector3 point = new Vector3();
    /**
     * Set on every touch down that has a target and did not already complete a unit click. touchUp
     * needs it before a non-unit target counts.
     */
    private boolean clickDownOnTarget;
    private TutorialPoint tutorialPoint;

    public BattleTutorial(BattleScreen screen)
    {
        this.battlefield = screen.getBattlefield();
        this.hud = screen.getHud();
        tutorialPoint = new TutorialPoint();
        // One-shot listener: the first window-manager event 2 advances the tutorial and then
        // unregisters itself.
        windowManager.addListener(2, new EventListener<GameWindow>() {
            @Override
            public void onEvent(int type, GameWindow data)
            {
                nextStep();
                windowManager.removeListener(this);
            }
        });
        battlefield.getDispatcher().addListener(13, new EventListener<Boolean>() {
            @Override
            public void onEvent(int type, Boolean data)
            {
                if (needListenRound)
                {
                    needListenRound = false;
                    nextStep();
                }
            }
        });
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button)
    {
        boolean tutorialWnd = windowManager.hasOpenedWindowByClass(TutorialWindow.class);

        Actor target = getCurrentTarget();
        boolean clickOnTarget = false;
        clickDownOnTarget = false;
        if (target != null)
        {
            // No target can be hit while a hint window is open.
            clickOnTarget = tutorialWnd ? false : checkClickOnTarget(target, screenX, screenY);
            // A unit target is completed at once on touch down, and the touch still goes on to the
            // battlefield because this returns false.
            if (clickOnTarget && target instanceof Unit)
            {
                clickOnTarget();
                clickDownOnTarget = false;
            }
            else
                clickDownOnTarget = true;
        }

        // Touches that miss are consumed unless a window is open. Hits and open windows pass
        // through.
        if (clickOnTarget || windowManager.hasOpenedWindow())
            return false;
        else
            return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button)
    {
        boolean tutorialWnd = windowManager.hasOpenedWindowByClass(TutorialWindow.class);

        Actor target = getCurrentTarget();
        boolean clickOnTarget = false;

        if (target != null)
        {
            // units are handled on touch down
            if (!(target instanceof Unit))
            {
                clickOnTarget = tutorialWnd ? false : checkClickOnTarget(target, screenX, screenY);
                if (clickOnTarget && clickDownOnTarget)
                    clickOnTarget();
            }
        }

        // The hint is shown after the click is finished, so the hint window does not take the
        // touch that completed the target.
        if (needShowHint)
        {
            String hintText = hints.removeIndex(0);
            showHint(hintText);
            needShowHint = false;
        }

        // InputAdapter returns false here, so touch up is never consumed.
        return super.touchUp(screenX, screenY, pointer, button);
    }

    private void clickOnTarget()
    {
        targets.removeIndex(0);
        if (targets.size == 0)
        {
            hidePointer();
            // With the queue empty, the next battlefield event 13 may start the following step.
            needListenRound = true;

            AvatarTutorialData tutorial = model.player.selectedAvatar.getCurrentTutorial();
            TutorialStepData tutorialStep = storage.tutorialStep.get(tutorial.tutorialStepId);
            if (tutorialStep.isFinishStep())
                tutorial.completed = true;
        }
        else if (getCurrentTarget() != null)
        {
            // If a hint is queued, the marker is hidden and the hint is shown on touch up; closing
            // that hint puts the marker back through hideHint.
            if (hints.size > 0)
            {
                needShowHint = true;
                hidePointer();
            }
            else
                showPoint(getCurrentTarget());
        }
    }

    private boolean checkClickOnTarget(Actor target, int screenX, int screenY)
    {
        // Unprojects into the shared point in stage coordinates; only the non-unit branch uses it.
        target.getStage().getViewport().unproject(point.set(screenX, screenY, 0));
        if (target instanceof Unit)
        {
            Vector2 stageCoords = new Vector2(screenX, screenY);
            // Units are tested with their own contains, in their parent's local coordinates,
            // rather than the stage hit test.
            target.getParent().screenToLocalCoordinates(stageCoords);
            return ((Unit)target).contains(stageCoords.x, stageCoords.y);
        }
        else
            return target.getStage().hit(point.x, point.y, true) == target;
    }

    private void showPoint(Object target)
    {
        Actor actor = (Actor) target;
        // Centers the marker on the actor, raised 50 for units. Example: an 80x120 unit at stage
        // (200, 100) has center (240, 160), moved to (240, 210); a 40x40 marker is placed at (220,
        // 190).
        float centerX = actor.getWidth() / 2;
        float centerY = actor.getHeight() / 2;
        Vector2 temp = new Vector2(centerX, centerY);
        actor.localToStageCoordinates(temp);
        actor.getStage().addActor(tutorialPoint);
        if (actor instanceof Unit)
            temp.add(0, 50);
        tutorialPoint.setPosition(temp.x - tutorialPoint.getWidth() / 2, temp.y - tutorialPoint.getHeight() / 2);
        tutorialPoint.play();
    }

    private void showHint(String hintText)
    {
        final TutorialWindow wnd = new TutorialWindow(Assets.getInstance().getDefaultSkin(), hintText);
        wnd.getCloseButton().addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                // Closing the hint shows the marker on the current target again.
                hideHint();
                wnd.closeHandler();
            }
        });
        windowManager.open(wnd, true);
    }

    private void hideHint()
    {
        if (getCurrentTarget() != null)
            showPoint(getCurrentTarget());
    }

    private void hidePointer()
    {
        tutorialPoint.stop();
        tutorialPoint.remove();
    }

    private Actor getCurrentTarget()
    {
        return targets.size > 0 ? targets.get(0) : null;
    }

    public void nextStep()
    {
        AvatarTutorialData tutorial = model.player.selectedAvatar.getCurrentTutorial();
        TutorialData tutorialData = storage.tutorial.get(tutorial.tutorialId);
        // Other tutorials and a completed one are ignored here; the handler is not removed.
        if (!tutorialData.isBattleTutorial())
            return;

        if (tutorial.completed)
        {
            Gdx.app.log(getClass().getSimpleName(), "battle tutorial completed");
            return;
        }

        TutorialStepData step = storage.tutorialStep.get(tutorial.tutorialStepId);
        // The finishing step is flagged completed before its targets are queued, so later calls do
        // nothing.
        if (step.isFinishStep())
            tutorial.completed = true;
        // Step n runs showTutorialStep(n+1). Each one queues target pairs and then the start-round
        // button behind anything still queued.
        switch (step.step)
        {
            case 1: showTutorialStep2(); break;
            case 2: showTutorialStep3(); break;
            case 3: showTutorialStep4(); break;
            case 4: showTutorialStep5(); break;
            case 5: showTutorialStep6(); break;
        }

        TutorialStepData nextStep = storage.tutorialStep.getNextTutorialStep(tutorial.tutorialId, tutorial.tutorialStepId);
        if (nextStep != null)
            tutorial.tutorialStepId = nextStep.id;

        // When storage has no further step, the marker is hidden; the targets already queued can
        // still be clicked.
        if (nextStep == null)
            hidePointer();
    }

    private void showTutorialStep6()
    {
        // Steps 6 and 5 queue the same units and differ only in hint text.
        targets.add(battlefield.getBottomUnitBySlot(3), battlefield.getTopUnitBySlot(3), hud.bottomPanel.startRoundBtn);
        showHint(model.lang.get("tutorial.battle.step6"));
    }

    private void showTutorialStep5()
    {
        targets.add(battlefield.getBottomUnitBySlot(3), battlefield.getTopUnitBySlot(3), hud.bottomPanel.startRoundBtn);
        showHint(model.lang.get("tutorial.battle.step5"));
    }

    private void showTutorialStep4()
    {
        targets.add(battlefield.getBottomUnitBySlot(2), battlefield.getTopUnitBySlot(1), hud.bottomPanel.startRoundBtn);
        showHint(model.lang.get("tutorial.battle.step4"));
    }

    private void showTutorialStep3()
    {
        // Step 3 queues two unit pairs before the start-round button.
        targets.add(battlefield.getBottomUnitBySlot(2), battlefield.getTopUnitBySlot(1),
                battlefield.getBottomUnitBySlot(3), battlefield.getTopUnitBySlot(2));
        targets.add(hud.bottomPanel.startRoundBtn);
        showHint(model.lang.get("tutorial.battle.step3"));
    }

    private void showTutorialStep2()
    {
        targets.add(battlefield.getBottomUnitBySlot(1), battlefield.getTopUnitBySlot(2), hud.bottomPanel.startRoundBtn);
        // The step-2 hint is deferred to after the first target click, while the general info hint
        // opens now.
        hints.add(model.lang.get("tutorial.battle.step2"));
        showHint(model.lang.get("tutorial.battle.info"));
    }

    @Override
    public void dispose()
    {
        // Stops the marker animation.
        tutorialPoint.stop();
    }
}
