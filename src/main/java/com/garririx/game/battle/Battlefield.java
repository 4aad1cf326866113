/*
 * Runs the turn-based battle board: it places each side's living units at fixed slots, lets the
 * player build attack lines by tapping one of their own units and then an enemy, and lets them
 * place one artefact, including a double_target artefact that gives one attacker two targets.
 * sendAttackRequest sends the chosen lines and artefact through the commander and locks input.
 * parseAttackUnit then replays the server's turn in three chained phases: artefact effects, unit
 * attacks, then damage numbers. Completion events from the queues come back through onEvent.
 * Outward events go through the dispatcher: 10 (attack can be sent), 13 (turn replay done), 14
 * (artefact placed or removed) and 15 (artefact spent).
 */
package com.garririx.game.battle;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.ArtefactData;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.domain.avatar.UnitData;
import com.garririx.events.EventDispatcher;
import com.garririx.events.EventListener;
import com.garririx.game.battle.units.Unit;
import com.garririx.game.battle.units.UnitArtefactSlot;
import com.garririx.game.battle.units.UnitFarn;
import com.garririx.game.battle.units.UnitHamer;
import com.garririx.game.battle.units.UnitHavy;
import com.garririx.game.screens.shaker.ScreenShaker;
import com.garririx.game.utils.Assets;
import com.garririx.net.Commander;
import com.garririx.storage.Storage;
import com.garririx.storage.avatar.ArtefactType;
import com.garririx.storage.unit.UnitTypeData;

import java.util.Iterator;
import java.util.List;

import packet.Battle;

/**
 * Used as a scene2d Group for drawing and as a libGDX InputProcessor for taps, and it listens for
 * Boolean completion events from its own animation queues.
 */
public class Battlefield extends Group implements InputProcessor, EventListener<Boolean> {

	private static final String TAG = Battlefield.class.getSimpleName();

	private final Assets assets = Assets.getInstance();
	private final Storage storage = Storage.getInstance();
	private final Commander commander = Commander.getInstance();
	private final Model model = Model.getInstance();

	/**
	 * Raises event 10 with canSendAttack() after selection changes, 13 when replay ends, 14 with
	 * true or false when an artefact is placed or taken off, and 15 when a request spends an
	 * artefact.
	 */
	private final EventDispatcher<Boolean> dispatcher = new EventDispatcher<>();

	public final ScreenShaker screenShaker;
	private final SkeletonRenderer skeletonRenderer;

	/**
	 * Reused by every touch so that hit tests read the local coordinates without a new allocation.
	 */
	private final Vector3 point = new Vector3();

	/**
	 * Holds the opponent's units and is filled by init; dead units never get an actor, so it can
	 * hold fewer than three.
	 */
	private Array<Unit> topUnits = new Array<>(3);
	private Array<Unit> bottomUnits = new Array<>(3);

	/**
	 * Indexed by slot minus one; the constructor fills both lists with the same x values and
	 * different y values.
	 */
	private Array<Vector2> topUnitPositions = new Array<>(3);
	private Array<Vector2> bottomUnitPositions = new Array<>(3);

	private static final int MAX_ATTACK_LINES = 3;
	/**
	 * A fixed pool of attack lines. Each line pairs firstUnit, a bottom attacker, with secondUnit,
	 * a top target, and is cleared and reused rather than recreated.
	 */
	private Array<LineAttack> lineAttackList = new Array<>(MAX_ATTACK_LINES);

	/**
	 * Index of the line the player is building at the moment; set to -1 when no line is current,
	 * for example while picking double-target enemies.
	 */
	private int currentLineAttackIndex;
	/**
	 * Cached number of lines with both ends set, refreshed by recalculateNumSelected and compared
	 * against maxAttacksAllowed in touchDown.
	 */
	private int numSelected;

	private AvatarData avatar;
	private AvatarData opponent;

	private ArtefactAnimationQueue artefactsAnimationQueue;
	/**
	 * Artefact chosen through setArtefact; it stays set after placement until sendAttackRequest
	 * packs it or a deactivating setArtefact clears it.
	 */
	private ArtefactData artefact;

	private UnitAnimationQueue unitAnimationQueue;

	/**
	 * Set when an attack request goes out and cleared only when the damage phase completes in
	 * onEvent, so a second request cannot be sent while one is pending.
	 */
	private boolean lockInteractive;
	/**
	 * True from an active setArtefact until the player taps an artefact slot.
	 */
	private boolean artefactMode;

	/**
	 * Last unit given an artefact, so that a deactivating setArtefact can take the artefact off it
	 * again.
	 */
	private Unit unitArtefact;

	/** 双倍攻击选中的主攻单位 */
	private Unit doubleTargetUnit;

	/**
	 * Third replay phase, started from onEvent once the unit attack queue reports completion.
	 */
	private AnimationQueue animationHPQueue;

	public Battlefield(OrthographicCamera camera, Viewport viewport) {

		screenShaker = new ScreenShaker(camera);

		skeletonRenderer = new SkeletonRenderer();
		skeletonRenderer.setPremultipliedAlpha(true);

		// Worked layout: the columns sit at x = 184, 472 and 760, bottom units at y = 90 and top
		// units at y = 90 + 255 = 345.
		int offsetX = 184;
		int offsetY = 90;
		int stepX = 288;
		int stepY = 255;

		for (int i = 0; i < 3; i++) {
			bottomUnitPositions.add(new Vector2(offsetX + (stepX * i), offsetY));
			topUnitPositions.add(new Vector2(offsetX + (stepX * i), offsetY + stepY));
		}

		// Board size is 288 * 3 = 864 wide and 255 * 2 = 510 high.
		setWidth(stepX * 3);
		setHeight(stepY * 2);

		artefactsAnimationQueue = new ArtefactAnimationQueue();
		// Completion of the artefact queue arrives as event 11 and completion of the unit queue as
		// event 12; onEvent uses these to chain the replay phases.
		artefactsAnimationQueue.getDispatcher().addListener(11, this);
		addActor(artefactsAnimationQueue);

		unitAnimationQueue = new UnitAnimationQueue();
		unitAnimationQueue.getDispatcher().addListener(12, this);
		addActor(unitAnimationQueue);

		animationHPQueue = new AnimationQueue();
		addActor(animationHPQueue);
	}

	/**
	 * Must run before any touch or attack request, because availableSelectNum and setArtefact read
	 * avatar and opponent. Lines are created first, so the unit actors added afterwards draw above
	 * them.
	 */
	public void init(AvatarData avatar, AvatarData opponent) {
		this.avatar = avatar;
		this.opponent = opponent;

		createLineAttack();
		// A fractionId of 1 selects the oseon skeleton files for that side.
		topUnits = createUnits(opponent.units, Unit.UnitState.TOP, topUnitPositions, opponent.fractionId == 1);
		bottomUnits = createUnits(avatar.units, Unit.UnitState.BOTTOM, bottomUnitPositions, avatar.fractionId == 1);
	}

	/**
	 * Returns null when no living unit had that slot at init, because dead units are never
	 * created.
	 */
	public Unit getTopUnitBySlot(int slot) {
		for (Unit unit : topUnits) {
			if (unit.unitData.slot == slot) {
				return unit;
			}
		}

		return null;
	}

	public Unit getBottomUnitBySlot(int slot) {
		for (Unit unit : bottomUnits) {
			if (unit.unitData.slot == slot) {
				return unit;
			}
		}

		return null;
	}

	/**
	 * Handles a tap on a unit's artefact slot. In artefact mode it places the pending artefact on
	 * that unit. Otherwise it takes the unit's artefact off. Either way it reports 14 and
	 * refreshes the can-send event.
	 */
	protected void removeArtefact(Unit unit) {
		if (artefactMode) {
			unitArtefact = unit;
			addUnitArtefact(unit, artefact);
			artefactMode = false;

			// double_target picking starts only after setArtefact on the unit, because
			// isDoubleTargetMode reads the artefact held by doubleTargetUnit.
			ArtefactType artefactType = storage.artefactType.get(artefact.artefactTypeId);
			if ("double_target".equals(artefactType.code)) {
				beginDoubleTargetPicking(unit);
			}

			dispatcher.dispatch(14, true);
			updateUnitsSelectedEvent();
		} else {
			// The double-target lines and hints are dropped while the unit still holds the
			// artefact, so the picked enemies are released together with it.
			if (unit == doubleTargetUnit) {
				clearDoubleTargetSelection();
			}
			unit.removeArtefact();
			dispatcher.dispatch(14, false);
			updateUnitsSelectedEvent();
		}
	}

	/**
	 * With active false this cancels everything: the placed artefact, artefact mode, double-target
	 * picks and all slots. A double_target artefact is ignored when the opponent has fewer than
	 * two living units, since it needs two distinct targets.
	 */
	public void setArtefact(ArtefactData artefact, boolean active) {
		if (!active) {
			if (unitArtefact != null) {
				unitArtefact.removeArtefact();
			}
			this.artefact = null;
			artefactMode = false;
			clearDoubleTargetSelection();
			hideAllArtefactSlots(false);
			updateUnitsSelectedEvent();
			return;
		}

		ArtefactType artefactType = storage.artefactType.get(artefact.artefactTypeId);
		if ("double_target".equals(artefactType.code) && opponent.getNumAliveUnits() < 2) {
			return;
		}

		// Support artefacts open slots on the player's own units, and dead_ray opens slots on
		// enemy units. Other codes show no slots but still enter artefact mode below.
		switch (artefactType.code) {
			case "dynamic_shield":
			case "double_power":
			case "double_target":
			case "heal":
				showArtefactSlots(bottomUnits);
				break;
			case "dead_ray":
				showArtefactSlots(topUnits);
				break;
		}

		this.artefact = artefact;
		artefactMode = true;
	}

	/**
	 * hideAllArtefactSlots(true) leaves the slot showing on units that now hold an artefact, so
	 * tapping it again removes the artefact.
	 */
	private void addUnitArtefact(Unit unit, ArtefactData artefact) {
		unit.setArtefact(artefact);

		hideAllArtefactSlots(true);
	}

	/**
	 * With checkArtefact false every slot is hidden. In both cases artefact mode ends.
	 */
	private void hideAllArtefactSlots(boolean checkArtefact) {
		for (Unit unit : topUnits) {
			if (checkArtefact && unit.getArtefact() != null) continue;

			unit.hideArtefactSlot();
		}
		for (Unit unit : bottomUnits) {
			if (checkArtefact && unit.getArtefact() != null) continue;

			unit.hideArtefactSlot();
		}
		artefactMode = false;
	}

	private void showArtefactSlots(Array<Unit> units) {
		for (Unit unit : units) {
			// Dead units get no slot, so an artefact cannot be placed on them.
			if (unit.unitData.isAlive) {
				unit.showArtefactSlot();
			}
		}
	}

	/**
	 * Resets the current index to 0 and builds MAX_ATTACK_LINES hidden lines, each added as a
	 * child actor.
	 */
	private void createLineAttack() {
		currentLineAttackIndex = 0;
		lineAttackList.clear();

		for (int i = 0; i < MAX_ATTACK_LINES; i++) {
			LineAttack line = new LineAttack(skeletonRenderer);
			line.setVisible(false);
			lineAttackList.add(line);
			addActor(line);
		}
	}

	/**
	 * Создание юнитов из модели игрока
	 */
	private Array<Unit> createUnits(Array<UnitData> data, Unit.UnitState state, Array<Vector2> positions, boolean isOseon) {
		// Sorts the caller's UnitData array in place before building actors from it.
		data.sort();

		Array<Unit> units = new Array<>(3);

		for (int i = 0; i < data.size; i++) {
			UnitData unitData = data.get(i);
			UnitTypeData unitTypeData = storage.unitType.get(unitData.unitTypeId);
			// Dead units are skipped here, which is why the unit arrays and slots can have gaps.
			if (!unitData.isAlive)
				continue;

			Unit unit = null;
			SkeletonData skeletonData = null;
			String unitSkin;

			// For each type code, top units load the _f skeleton file and bottom units the _b
			// file, taken from the oseon folder when isOseon is set.
			switch (unitTypeData.code) {
				case "farn":
					if (isOseon) {
						unitSkin = state.equals(Unit.UnitState.TOP) ? "units/oseon/unit_FAR_ALL_f.json" : "units/oseon/unit_FAR_ALL_b.json";
					} else {
						unitSkin = state.equals(Unit.UnitState.TOP) ? "units/unit_FAR_ALL_f.json" : "units/unit_FAR_ALL_b.json";
					}
					skeletonData = assets.get(unitSkin);
					unit = new UnitFarn(skeletonRenderer, skeletonData);
					break;
				case "hamer":
					if (isOseon) {
						unitSkin = state.equals(Unit.UnitState.TOP) ? "units/oseon/unit_CLOSE_ALL_f.json" : "units/oseon/unit_CLOSE_ALL_b.json";
					} else {
						unitSkin = state.equals(Unit.UnitState.TOP) ? "units/unit_CLOSE_ALL_f.json" : "units/unit_CLOSE_ALL_b.json";
					}
					skeletonData = assets.get(unitSkin);
					unit = new UnitHamer(skeletonRenderer, skeletonData);
					break;
				case "havy":
					if (isOseon) {
						unitSkin = state.equals(Unit.UnitState.TOP) ? "units/oseon/unit_HEAVY_ALL_f.json" : "units/oseon/unit_HEAVY_ALL_b.json";
					} else {
						unitSkin = state.equals(Unit.UnitState.TOP) ? "units/unit_HEAVY_ALL_f.json" : "units/unit_HEAVY_ALL_b.json";
					}
					skeletonData = assets.get(unitSkin);
					unit = new UnitHavy(skeletonRenderer, skeletonData);
					break;
			}

			unit.setScreenShaker(screenShaker);
			unit.unitData = unitData;
			unit.unitState = state;
			unit.updateParameters();

			// Slots run from 1 to 3, so for example slot 2 gives index 1 and position x = 472.
			unit.index = unitData.slot -1;

			unit.setPosition(positions.get(unit.index).x, positions.get(unit.index).y);

			unit.stand();
			addActor(unit);
			units.add(unit);
		}

		return units;
	}

	/**
	 * True only when the unit queue is empty and every unit reports both its normal and its die
	 * animation as finished.
	 */
	public boolean isAnimationFinished() {

		if (unitAnimationQueue.hasAnimation()) return false;

		for (Unit unit : bottomUnits) {
			if (!unit.isAnimationFinished || !unit.isDieAnimationFinished) {
				return false;
			}
		}
		for (Unit unit : topUnits) {
			if (!unit.isAnimationFinished || !unit.isDieAnimationFinished) {
				return false;
			}
		}

		return true;
	}

	private void deactivateUnits() {
		for (Unit unit : bottomUnits) {
			unit.deactivate();
		}
		for (Unit unit : topUnits) {
			unit.deactivate();
		}
	}

	/**
	 * Only living units are reactivated; dead ones stay deactivated from parseAttackUnit.
	 */
	public void activateUnits() {
		for (Unit unit : bottomUnits) {
			if (unit.unitData.isAlive) {
				unit.activate();
			}
		}
		for (Unit unit : topUnits) {
			if (unit.unitData.isAlive) {
				unit.activate();
			}
		}
	}

	/**
	 * Set 1 belongs to the player (bottom units) and set 2 to the opponent (top units). Attacks
	 * for both sides are queued, artefact effects are added, the selection is reset, and playback
	 * starts with artefacts when there are any; the unit queue then follows on event 11.
	 */
	public void parseAttackUnit(List<Battle.UnitAttackDto> attackUnit1, List<Battle.UnitAttackDto> attackUnit2, List<Battle.UseArtefactDto> useArtefacts1, List<Battle.UseArtefactDto> useArtefacts2) {
		addAttackAnimations(bottomUnits, topUnits, attackUnit1, useArtefacts1, attackUnit2, useArtefacts2);
		addAttackAnimations(topUnits, bottomUnits, attackUnit2, useArtefacts2, attackUnit1, useArtefacts1);

		// Artefact
		ArtefactType artefact = null;
		// The two loops below are the same apart from their list. The target unit is looked up on
		// both sides, because dead_ray sits on an enemy while other artefacts sit on own units.
		ArtefactAnimation effect = null;
		Unit unit;

		for (Battle.UseArtefactDto useArtefact : useArtefacts1) {
			unit = getUnitById(bottomUnits, useArtefact.getUnitId());
			if (unit == null) unit = getUnitById(topUnits, useArtefact.getUnitId());

			artefact = storage.artefactType.get(useArtefact.getArtefactTypeId());
			// double_target gets no separate effect here; its visual is the combined attack queued
			// by addAttackAnimations.
			if (artefact == null || "double_target".equals(artefact.code)) continue;

			effect = ArtefactAnimation.getArtefactAnimation(artefact.code);

			if (effect == null) continue;

			effect.artefact = artefact;
			effect.unit = unit;

			// The effect's preset position is an offset and is shifted by the target unit's
			// position.
			effect.setX(effect.getX() + unit.getX());
			effect.setY(effect.getY() + unit.getY());

			addActor(effect);
			artefactsAnimationQueue.addArtefactAnimation(effect);
		}

		for (Battle.UseArtefactDto useArtefact : useArtefacts2) {
			unit = getUnitById(bottomUnits, useArtefact.getUnitId());
			if (unit == null) unit = getUnitById(topUnits, useArtefact.getUnitId());

			artefact = storage.artefactType.get(useArtefact.getArtefactTypeId());
			if (artefact == null || "double_target".equals(artefact.code)) continue;

			effect = ArtefactAnimation.getArtefactAnimation(artefact.code);

			if (effect == null) continue;

			effect.artefact = artefact;
			effect.unit = unit;

			effect.setX(effect.getX() + unit.getX());
			effect.setY(effect.getY() + unit.getY());

			addActor(effect);
			artefactsAnimationQueue.addArtefactAnimation(effect);
		}

		// Hides and empties every line and clears the double-target state, so the next turn starts
		// with no selection.
		for (int i = 0; i < lineAttackList.size; i++) {
			LineAttack line = lineAttackList.get(i);
			line.setVisible(false);
			line.clear();
		}
		numSelected = 0;
		hideDoubleTargetEnemyHints();
		doubleTargetUnit = null;
		deactivateUnits();

		// Animation
		if (artefactsAnimationQueue.hasAnumation()) {
			// When there are no artefact effects the unit queue starts directly, because event 11
			// would never fire.
			artefactsAnimationQueue.start();
		} else if (unitAnimationQueue.hasAnimation()) {
			unitAnimationQueue.start();
		}
	}

	/**
	 * Queues one side's attacks. The last argument of each animation is true when the target takes
	 * no action this turn. Attacks by the double_target unit are held back: two of them become one
	 * double-target animation, and a single one falls back to a normal attack.
	 */
	private void addAttackAnimations(Array<Unit> attackers, Array<Unit> defenders, List<Battle.UnitAttackDto> attacks, List<Battle.UseArtefactDto> useArtefacts, List<Battle.UnitAttackDto> enemyAttacks, List<Battle.UseArtefactDto> enemyArtefacts) {
		Long doubleTargetUnitId = findDoubleTargetUnitId(useArtefacts);
		Battle.UnitAttackDto doubleAttack1 = null;
		Battle.UnitAttackDto doubleAttack2 = null;

		for (Battle.UnitAttackDto unitAttack : attacks) {
			// doubleTargetUnitId is unboxed for the comparison against the long unit id.
			if (doubleTargetUnitId != null && unitAttack.getUnitId() == doubleTargetUnitId) {
				if (doubleAttack1 == null) {
					doubleAttack1 = unitAttack;
				} else {
					doubleAttack2 = unitAttack;
				}
				continue;
			}

			Unit unit = getUnitById(attackers, unitAttack.getUnitId());
			Unit unitTarget = getUnitById(defenders, unitAttack.getUnitTargetId());
			unitAnimationQueue.addUnitAnimation(unit, unitTarget, !hasActionUnit(enemyAttacks, enemyArtefacts, unitTarget.unitData.id));
		}

		if (doubleAttack1 != null && doubleAttack2 != null) {
			Unit unit = getUnitById(attackers, doubleTargetUnitId);
			Unit target1 = getUnitById(defenders, doubleAttack1.getUnitTargetId());
			Unit target2 = getUnitById(defenders, doubleAttack2.getUnitTargetId());
			unitAnimationQueue.addDoubleTargetAnimation(unit, target1, target2,
				!hasActionUnit(enemyAttacks, enemyArtefacts, target1.unitData.id),
				!hasActionUnit(enemyAttacks, enemyArtefacts, target2.unitData.id));
		} else {
			if (doubleAttack1 != null) {
				Unit unit = getUnitById(attackers, doubleAttack1.getUnitId());
				Unit unitTarget = getUnitById(defenders, doubleAttack1.getUnitTargetId());
				unitAnimationQueue.addUnitAnimation(unit, unitTarget, !hasActionUnit(enemyAttacks, enemyArtefacts, unitTarget.unitData.id));
			}
			if (doubleAttack2 != null) {
				Unit unit = getUnitById(attackers, doubleAttack2.getUnitId());
				Unit unitTarget = getUnitById(defenders, doubleAttack2.getUnitTargetId());
				unitAnimationQueue.addUnitAnimation(unit, unitTarget, !hasActionUnit(enemyAttacks, enemyArtefacts, unitTarget.unitData.id));
			}
		}
	}

	/**
	 * Returns the unit id of the first double_target use in the list, or null when the list is
	 * null or holds none.
	 */
	private Long findDoubleTargetUnitId(List<Battle.UseArtefactDto> useArtefacts) {
		if (useArtefacts == null) return null;

		for (Battle.UseArtefactDto useArtefact : useArtefacts) {
			ArtefactType artefactType = storage.artefactType.get(useArtefact.getArtefactTypeId());
			if (artefactType != null && "double_target".equals(artefactType.code)) {
				return useArtefact.getUnitId();
			}
		}

		return null;
	}

	/**
	 * A unit counts as acting when it attacks or when any artefact other than heal was used on it.
	 */
	public boolean hasActionUnit(List<Battle.UnitAttackDto> attackUnit, List<Battle.UseArtefactDto> useArtefacts, long unitId) {
		for (Battle.UnitAttackDto unitAttack : attackUnit) {
			if (unitAttack.getUnitId() == unitId) {
				return true;
			}
		}

		for (Battle.UseArtefactDto useArtefact : useArtefacts) {
			ArtefactType artefactType = storage.artefactType.get(useArtefact.getArtefactTypeId());

			if (useArtefact.getUnitId() == unitId && !artefactType.code.equals("heal")) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Matches on unitData.id and returns null when no unit in the array has that id.
	 */
	private Unit getUnitById(Array<Unit> units, long unitId) {
		for (Unit unit : units) {
			if (unit.unitData.id == unitId) {
				return unit;
			}
		}

		return null;
	}

	/**
	 * Key input is not used; returning false lets other processors handle it.
	 */
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	/**
	 * Always returns false, so later input processors still receive the tap.
	 */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {

		// Atack units
		Vector2 temp = new Vector2(screenX, screenY);
		// Screen coordinates are converted into this group's space, so that unit bounds and hit()
		// can be tested directly.
		this.screenToLocalCoordinates(temp);
		point.set(temp.x, temp.y, 0);

		Unit unit = getUnitByPoint(bottomUnits, point);
		if (unit != null) {
			// Tapping the double-target attacker again drops its picked enemies and restarts
			// picking.
			if (isDoubleTargetMode() && unit == doubleTargetUnit) {
				resetDoubleTargetPicking();
				return false;
			}
			// A lineIndex of -1 means the unit is not in any line, so this tap starts a new line.
			if (unit.lineIndex == -1) {
				int lineIndex = findFreeLineForAttacker();
				if (lineIndex < 0) return false;

				if (lineAttackList.get(lineIndex).firstUnit != null) return false;

				currentLineAttackIndex = lineIndex;

				// currentLineAttackIndex moves even when the cap blocks selection, so a later
				// enemy tap finds no half line to complete.
				if (numSelected < maxAttacksAllowed()) {
					lineAttackList.get(currentLineAttackIndex).firstUnit = unit;
					unit.lineIndex = currentLineAttackIndex;
					unit.select();
				}
			} else {
				if (currentLineAttackIndex >= 0) {
					LineAttack lastLineAttack = lineAttackList.get(currentLineAttackIndex);
					if (currentLineAttackIndex != unit.lineIndex && lastLineAttack.firstUnit != null && lastLineAttack.secondUnit == null) {
						clearLineAttack(lineAttackList.get(currentLineAttackIndex));
					}
				}
				currentLineAttackIndex = unit.lineIndex;
				if (numSelected < maxAttacksAllowed() && lineAttackList.get(currentLineAttackIndex).firstUnit == null) return false;

				clearLineAttack(lineAttackList.get(unit.lineIndex));
				recalculateNumSelected();
				updateUnitsSelectedEvent();
			}
		} else {
			unit = getUnitByPoint(topUnits, point);
			if (unit != null) {
				// While the double-target attacker still needs enemies, the tap goes to it first;
				// the normal attack path runs only when that assignment declines.
				if (isDoubleTargetMode() && countAttacksForUnit(doubleTargetUnit) < 2) {
					if (tryAssignDoubleTargetEnemy(unit)) return false;
				}

				int lineIndex = findLineForNormalAttack();
				if (lineIndex < 0) return false;

				LineAttack lineAttack = lineAttackList.get(lineIndex);
				if (numSelected < maxAttacksAllowed()) {
					if (lineAttack.firstUnit != null) {
						if (lineAttack.secondUnit == null) {
							unit.select();
							lineAttack.secondUnit = unit;
							lineAttack.setVisible(true);
							// The line is drawn from 130 above the attacker. Its direction is the
							// column difference, for example attacker index 0 and target index 2
							// give -2.
							lineAttack.setPosition(lineAttack.firstUnit.getX(), lineAttack.firstUnit.getY() + 130);
							lineAttack.setDirect(lineAttack.firstUnit.index - unit.index);
							recalculateNumSelected();
							updateUnitsSelectedEvent();
						}
					}
				}
			}
		}

		// Runs after the unit handling, so a tap on an artefact slot is also handled even when it
		// lands inside a unit.
		Actor actor = hit(temp.x, temp.y, true);
		if (actor instanceof UnitArtefactSlot) {
			Unit unit1 = (Unit) actor.getParent();
			if (unit1 != null) {
				removeArtefact(unit1);
			}
		}

		return false;
	}

	/**
	 * Runs the death animation once for each unit that the data marks dead and that is not yet
	 * flagged isDead.
	 */
	private void runDeathAnimation() {
		for (Unit u : bottomUnits) {
			if (!u.unitData.isAlive && !u.isDead) {
				u.die();
			}
		}
		for (Unit u : topUnits) {
			if (!u.unitData.isAlive && !u.isDead) {
				u.die();
			}
		}
	}

	/**
	 * Each line with both ends becomes one UnitAttackDto. At most one artefact is packed: top
	 * units are searched first, then bottom units. Input stays locked until onEvent finishes the
	 * damage phase.
	 */
	public void sendAttackRequest() {
		if (lockInteractive) return;
		if (!canSendAttack()) return;

		lockInteractive = true;
		deactivateUnits();

		Battle.BattleActionAttack.Builder battleActionAttack = Battle.BattleActionAttack.newBuilder();

		for (int i = 0; i < lineAttackList.size; i++) {
			LineAttack line = lineAttackList.get(i);
			if (line.firstUnit == null || line.secondUnit == null) continue;

			Battle.UnitAttackDto.Builder unitAttack = Battle.UnitAttackDto.newBuilder();
			unitAttack.setUnitId(line.firstUnit.unitData.id);
			unitAttack.setUnitTargetId(line.secondUnit.unitData.id);

			battleActionAttack.addUnitsAttack(unitAttack);
		}

		if (artefact != null) {
			Battle.UseArtefactDto.Builder useArtefact = null;
			for (Unit unit : topUnits) {
				if (unit.getArtefact() == null) continue;

				useArtefact = Battle.UseArtefactDto.newBuilder();
				useArtefact.setUnitId(unit.unitData.id);
				useArtefact.setArtefactTypeId(unit.getArtefact().artefactTypeId);

				// Clearing artefact marks it as used and also skips the bottom-unit search.
				artefact = null;

				unit.removeArtefact();
				break;
			}

			if (artefact != null) {
				for (Unit unit : bottomUnits) {
					if (unit.getArtefact() == null) continue;

					useArtefact = Battle.UseArtefactDto.newBuilder();
					useArtefact.setUnitId(unit.unitData.id);
					useArtefact.setArtefactTypeId(unit.getArtefact().artefactTypeId);

					artefact = null;

					unit.removeArtefact();
					break;
				}
			}

			if (useArtefact != null) {
				battleActionAttack.addUseArtefacts(useArtefact);
				// The player's stored artefact count drops as soon as the request is built, before
				// the server answers.
				model.player.selectedAvatar.decrementArtefacts(useArtefact.getArtefactTypeId());
				dispatcher.dispatch(15, true);
			}
		}

		commander.BattleActionAttack(battleActionAttack);
	}

	/**
	 * The default clear restores the double-target attacker's selected state and hints.
	 */
	private void clearLineAttack(LineAttack lineAttack) {
		clearLineAttack(lineAttack, true);
	}

	/**
	 * Whether this is a double-target line is read before lineAttack.clear() empties firstUnit.
	 * With restore on, the attacker stays selected and the enemy hints are rebuilt.
	 */
	private void clearLineAttack(LineAttack lineAttack, boolean restoreDoubleTargetState) {
		boolean doubleTargetLine = lineAttack.firstUnit != null
			&& lineAttack.firstUnit == doubleTargetUnit
			&& isDoubleTargetMode();

		if (lineAttack.firstUnit != null) {
			lineAttack.firstUnit.clearSelectionVisual();
			lineAttack.firstUnit.lineIndex = -1;
		}
		if (lineAttack.secondUnit != null) {
			lineAttack.secondUnit.clearSelectionVisual();
		}

		lineAttack.clear();
		lineAttack.setVisible(false);

		if (doubleTargetLine && doubleTargetUnit != null && restoreDoubleTargetState) {
			doubleTargetUnit.lineIndex = -1;
			doubleTargetUnit.select();
			updateDoubleTargetEnemyHints();
			updateUnitsSelectedEvent();
		}
	}

	/**
	 * Clears every line started by the double-target attacker, then recounts complete lines.
	 */
	private void clearDoubleTargetAttackLines(boolean restoreAttackerSelection) {
		if (doubleTargetUnit == null) return;

		for (int i = 0; i < lineAttackList.size; i++) {
			LineAttack line = lineAttackList.get(i);
			if (line.firstUnit == doubleTargetUnit) {
				clearLineAttack(line, restoreAttackerSelection);
			}
		}
		recalculateNumSelected();
	}

	/**
	 * Hints are hidden even when no double-target unit is set. The current index is dropped if it
	 * points at this unit's line, so a normal attack will not reuse it.
	 */
	private void clearDoubleTargetSelection() {
		hideDoubleTargetEnemyHints();
		if (doubleTargetUnit == null) return;

		Unit unit = doubleTargetUnit;
		if (currentLineAttackIndex >= 0 && currentLineAttackIndex < lineAttackList.size
			&& lineAttackList.get(currentLineAttackIndex).firstUnit == unit) {
			currentLineAttackIndex = -1;
		}

		clearDoubleTargetAttackLines(false);
		unit.clearSelectionVisual();
		doubleTargetUnit = null;
	}

	/**
	 * Keeps the artefact and the attacker selected but empties its picks, so exactly two new
	 * enemies can be chosen.
	 */
	private void resetDoubleTargetPicking() {
		if (!isDoubleTargetMode()) return;

		clearDoubleTargetAttackLines(false);
		doubleTargetUnit.lineIndex = -1;
		doubleTargetUnit.clearSelectionVisual();
		doubleTargetUnit.select();
		currentLineAttackIndex = -1;
		updateDoubleTargetEnemyHints();
		updateUnitsSelectedEvent();
	}

	/**
	 * Drops this unit's normal lines without restore, since doubleTargetUnit is assigned only
	 * afterwards.
	 */
	private void beginDoubleTargetPicking(Unit unit) {
		clearAttackLinesForAttacker(unit);
		doubleTargetUnit = unit;
		currentLineAttackIndex = -1;
		unit.clearSelectionVisual();
		unit.select();
		updateDoubleTargetEnemyHints();
	}

	private void clearAttackLinesForAttacker(Unit attacker) {
		for (int i = 0; i < lineAttackList.size; i++) {
			LineAttack line = lineAttackList.get(i);
			if (line.firstUnit == attacker) {
				clearLineAttack(line, false);
			}
		}
		recalculateNumSelected();
	}

	/**
	 * Hints show on each living enemy that has not been picked yet, and all hints hide once two
	 * enemies are picked or the mode ends.
	 */
	private void updateDoubleTargetEnemyHints() {
		if (!isDoubleTargetMode() || countAttacksForUnit(doubleTargetUnit) >= 2) {
			hideDoubleTargetEnemyHints();
			return;
		}

		for (int i = 0; i < topUnits.size; i++) {
			Unit enemy = topUnits.get(i);
			if (!enemy.unitData.isAlive) {
				enemy.hideTargetHint();
				continue;
			}
			if (isEnemyChosenForDoubleTarget(enemy)) {
				enemy.hideTargetHint();
				continue;
			}
			enemy.showTargetHint();
		}
	}

	private boolean isEnemyChosenForDoubleTarget(Unit enemy) {
		for (int i = 0; i < lineAttackList.size; i++) {
			LineAttack line = lineAttackList.get(i);
			if (line.firstUnit == doubleTargetUnit && line.secondUnit == enemy) return true;
		}
		return false;
	}

	private void hideDoubleTargetEnemyHints() {
		for (int i = 0; i < topUnits.size; i++) {
			topUnits.get(i).hideTargetHint();
		}
	}

	/**
	 * True only when doubleTargetUnit is set and currently holds a double_target artefact.
	 */
	private boolean isDoubleTargetMode() {
		if (doubleTargetUnit == null || doubleTargetUnit.getArtefact() == null) return false;
		return "double_target".equals(doubleTargetUnit.getArtefact().getType().code);
	}

	/**
	 * Counts only complete lines started by this unit; a half line is not counted.
	 */
	private int countAttacksForUnit(Unit unit) {
		int count = 0;
		for (int i = 0; i < lineAttackList.size; i++) {
			LineAttack line = lineAttackList.get(i);
			if (line.firstUnit == unit && line.secondUnit != null) {
				count++;
			}
		}
		return count;
	}

	/** Число линий, у которых выбраны обе стороны */
	private int countCompleteAttacks() {
		// numSelected is kept equal to this value by recalculateNumSelected.
		int count = 0;
		for (int i = 0; i < lineAttackList.size; i++) {
			LineAttack line = lineAttackList.get(i);
			if (line.firstUnit != null && line.secondUnit != null) {
				count++;
			}
		}
		return count;
	}

	/** Сколько разных атакующих участвуют в выбранных линиях */
	private int countDistinctAttackers() {
		// MAX_ATTACK_LINES slots are enough, because each line adds at most one id. For example,
		// A→X, A→Y and B→Z give 2.
		long[] ids = new long[MAX_ATTACK_LINES];
		int n = 0;
		for (int i = 0; i < lineAttackList.size; i++) {
			LineAttack line = lineAttackList.get(i);
			if (line.firstUnit == null || line.secondUnit == null) continue;
			long id = line.firstUnit.unitData.id;
			boolean found = false;
			for (int j = 0; j < n; j++) {
				if (ids[j] == id) {
					found = true;
					break;
				}
			}
			if (!found) ids[n++] = id;
		}
		return n;
	}

	private void recalculateNumSelected() {
		numSelected = countCompleteAttacks();
	}

	private void updateUnitsSelectedEvent() {
		getDispatcher().dispatch(10, canSendAttack());
	}

	/**
	 * Worked example: with three living units on each side avail is 2, so a double target allows 3
	 * complete lines from at most 2 attackers, and the double-target unit must have exactly 2 of
	 * them. With fewer than three units on either side, avail is 1 and only the double-target
	 * unit's two lines can be sent.
	 */
	private boolean canSendAttack() {
		int complete = countCompleteAttacks();
		int avail = availableSelectNum();

		if (complete == 0) return false;

		boolean usingDoubleTarget = isDoubleTargetMode();
		int maxTotalAttacks = avail + (usingDoubleTarget ? 1 : 0);
		if (complete > maxTotalAttacks) return false;

		if (countDistinctAttackers() > avail) return false;

		if (usingDoubleTarget && countAttacksForUnit(doubleTargetUnit) != 2) return false;

		return true;
	}

	/**
	 * The double-target artefact adds one extra line on top of the normal limit.
	 */
	private int maxAttacksAllowed() {
		if (isDoubleTargetMode()) {
			return availableSelectNum() + 1;
		}
		return availableSelectNum();
	}

	/**
	 * Returns true when the tap was handled. Tapping an enemy that is already picked unpicks it.
	 * Otherwise a line is taken, and false is returned when no line is free.
	 */
	private boolean tryAssignDoubleTargetEnemy(Unit enemy) {
		if (!isDoubleTargetMode() || !enemy.unitData.isAlive) return false;
		if (countAttacksForUnit(doubleTargetUnit) >= 2) return false;

		for (int i = 0; i < lineAttackList.size; i++) {
			LineAttack line = lineAttackList.get(i);
			if (line.firstUnit == doubleTargetUnit && line.secondUnit == enemy) {
				clearLineAttack(line);
				recalculateNumSelected();
				updateDoubleTargetEnemyHints();
				updateUnitsSelectedEvent();
				return true;
			}
		}

		int lineIndex = findLineForDoubleTarget();
		if (lineIndex < 0) return false;

		LineAttack line = lineAttackList.get(lineIndex);
		line.firstUnit = doubleTargetUnit;
		line.secondUnit = enemy;
		enemy.select();
		line.setVisible(true);
		line.setPosition(line.firstUnit.getX(), line.firstUnit.getY() + 130);
		line.setDirect(line.firstUnit.index - enemy.index);
		recalculateNumSelected();
		updateDoubleTargetEnemyHints();
		updateUnitsSelectedEvent();
		return true;
	}

	/**
	 * Prefers a half line that already belongs to the double-target attacker, then any empty line.
	 */
	private int findLineForDoubleTarget() {
		for (int i = 0; i < lineAttackList.size; i++) {
			LineAttack line = lineAttackList.get(i);
			if (line.firstUnit == doubleTargetUnit && line.secondUnit == null) {
				return i;
			}
		}
		for (int i = 0; i < lineAttackList.size; i++) {
			LineAttack line = lineAttackList.get(i);
			if (line.firstUnit == null && line.secondUnit == null) {
				return i;
			}
		}
		return -1;
	}

	/** Линия под обычную атаку — не резервируем под вторую цель двойной атаки */
	private int findFreeLineForAttacker() {
		// Returns the first line that has no attacker yet, or -1 when every line is taken.
		for (int i = 0; i < lineAttackList.size; i++) {
			LineAttack line = lineAttackList.get(i);
			if (line.firstUnit != null) continue;
			if (isDoubleTargetLineReserved(i)) continue;
			return i;
		}
		return -1;
	}

	/** Вторая цель для обычных атак; не подставляем текущую пустую линию двойной цели */
	private int findLineForNormalAttack() {
		// Prefers the line being built and otherwise takes any half line. A double-target
		// attacker's line never gets a normal target.
		if (currentLineAttackIndex >= 0 && currentLineAttackIndex < lineAttackList.size) {
			LineAttack current = lineAttackList.get(currentLineAttackIndex);
			if (current.firstUnit != null && current.secondUnit == null) {
				if (current.firstUnit != doubleTargetUnit) {
					return currentLineAttackIndex;
				}
			}
		}
		for (int i = 0; i < lineAttackList.size; i++) {
			LineAttack line = lineAttackList.get(i);
			if (line.firstUnit != null && line.secondUnit == null && line.firstUnit != doubleTargetUnit) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * A line is reserved while the double-target attacker owns it and still has fewer than two
	 * picks.
	 */
	private boolean isDoubleTargetLineReserved(int lineIndex) {
		if (!isDoubleTargetMode() || countAttacksForUnit(doubleTargetUnit) >= 2) return false;
		return lineAttackList.get(lineIndex).firstUnit == doubleTargetUnit;
	}

	/**
	 * Example: 3 units against 2 gives a minimum of 2, so the result is 1; only 3 against 3 allows
	 * 2 attackers.
	 */
	private int availableSelectNum() {
		int myCount = avatar.getNumAliveUnits();
		int opponentCount = opponent.getNumAliveUnits();

		if (Math.min(myCount, opponentCount) < 3) {
			return 1;
		} else {
			return 2;
		}
	}

	/**
	 * Skips units flagged dead and returns the first unit in array order whose bounds contain the
	 * point.
	 */
	private Unit getUnitByPoint(Array<Unit> units, Vector3 point) {
		for (Unit u : units) {
			if (!u.isDead && u.contains(point.x, point.y)) {
				return u;
			}
		}
		return null;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float v, float v1) {
		return false;
	}

	public EventDispatcher<Boolean>  getDispatcher() {
		return dispatcher;
	}

	/**
	 * Event 11 comes from the artefact queue and 12 from the unit queue, so artefact effects, unit
	 * attacks and damage always play in that order.
	 */
	@Override
	public void onEvent(int type, Boolean data) {
		switch (type) {
			// Animation ArtefactAnimations complete
			case 11:

				unitAnimationQueue.start();
				break;
			// Animation UnitAnimationQueue complete
			case 12:

				// The completion listener is set again on each event 12 and replaces the previous
				// one.
				animationHPQueue.setColmpleteListener(new AnimationQueue.ColmpleteListener() {
					@Override
					public void complete() {
						// Order matters here: deaths start first, then living units are
						// reactivated and input unlocked, and 13 tells listeners that the turn
						// replay is over.
						runDeathAnimation();
						activateUnits();
						lockInteractive = false;
						dispatcher.dispatch(13, true);
					}
				});
				animationHPQueue.add(new AnimationQueue.Animation() {
					@Override
					public void start() {
						for (Unit unit : topUnits) {
							// Only negative damage values are shown, and they are shown for both
							// sides.
							if (unit.unitData.getDamageDone() < 0) {
								unit.showDamage(unit.unitData.getDamageDone());
							}
						}
						for (Unit unit : bottomUnits) {
							if (unit.unitData.getDamageDone() < 0) {
								unit.showDamage(unit.unitData.getDamageDone());
							}
						}
					}

					@Override
					public boolean isComplete() {
						return true;
					}
				});
				animationHPQueue.start();
				break;
		}
	}
}
