/*
 * Builds the bottom battle bar: a start-round button, four artefact slots filled from the player's
 * selected avatar, and an escape button, all in one table row. A click on a slot toggles a
 * selection flag and reports it to an optional listener. The lock and unlock methods switch each
 * button's disabled state and grey tint together. updateArtefacts decides which slots are usable
 * from the current battle and the type filter. BattleHud owns the panel and writes its origin and
 * hide positions on resize.
 */
package com.garririx.game.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.ArtefactData;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.utils.Assets;

public class BattleControlPanel extends Table {
    private static final Assets assets = Assets.getInstance();
    private static final Model model = Model.getInstance();

    public ImageButton startRoundBtn;
    public ImageButton escapeBtn;

    public Array<BattleArtefactSlot> artefactSlots = new Array<BattleArtefactSlot>();
    private long artefactTypeId;
    /**
     * One flag shared by all four slots: a click on any enabled slot flips it, and lockArtefacts
     * resets it to false.
     */
    private boolean selected = false;
    private SelectArtefactListener selectArtefactListener;

    /**
     * These are copies, not Vector2.Zero itself, so writing x and y here never changes the shared
     * zero constant; BattleHud.resize fills both.
     */
    public final Vector2 originPosition = Vector2.Zero.cpy();
    public final Vector2 hidePosition = Vector2.Zero.cpy();

    public BattleControlPanel() {
        final TextureAtlas atlas = assets.get("ui/hud.atlas");

        defaults().space(4);

        ImageButton.ImageButtonStyle btnStyle = new ImageButton.ImageButtonStyle();
        btnStyle.up = assets.getDrawable(atlas, "start_round_btn_up");
        btnStyle.down = assets.getDrawable(atlas, "start_round_btn_down");

        startRoundBtn = new ImageButton(btnStyle);
        // The start button begins disabled and grey until unlockButtons or
        // lockStartRoundButton(false) enables it.
        startRoundBtn.setDisabled(true);
        startRoundBtn.setColor(Color.GRAY);
        add(startRoundBtn).padRight(5).top();

        for (int i = 0; i < 4; i++) {
            final BattleArtefactSlot artefactSlot = new BattleArtefactSlot();
            artefactSlot.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // A disabled slot ignores the click: the flag is not toggled and the listener
                    // is not called.
                    if (artefactSlot.isDisabled()) return;

                    selected = !selected;
                    if (selectArtefactListener != null) {
                        selectArtefactListener.clickArtefact(artefactSlot.getArtefact(), selected);
                    }
                }
            });
            add(artefactSlot).bottom();
            artefactSlots.add(artefactSlot);
        }

        // Reads the selected avatar during construction, so the model must already hold a player
        // with a selected avatar; with more than four artefacts only the first four get slots.
        AvatarData avatarData = model.player.selectedAvatar;
        for (int i = 0; i < Math.min(avatarData.artefacts.size, 4); i++) {
            BattleArtefactSlot artefactSlot = artefactSlots.get(i);
            artefactSlot.setArtefact(avatarData.artefacts.get(i));
        }

        btnStyle = new ImageButton.ImageButtonStyle();
        btnStyle.up = assets.getDrawable(atlas, "escape_battle_btn_up");
        btnStyle.down = assets.getDrawable(atlas, "escape_battle_btn_down");

        escapeBtn = new ImageButton(btnStyle);
        add(escapeBtn).padLeft(5).top();

        Array<ArtefactData> artefacts = model.player.selectedAvatar.artefacts;
        for (int i = 0; i < Math.min(4, artefacts.size); i++) {
            BattleArtefactSlot artefactSlot = artefactSlots.get(i);
            artefactSlot.setArtefact(artefacts.get(i));
        }
    }

    public SelectArtefactListener getSelectArtefactListener() {
        return selectArtefactListener;
    }

    public void setSelectArtefactListener(SelectArtefactListener selectArtefactListener) {
        this.selectArtefactListener = selectArtefactListener;
    }

    public void lockButtons() {
        lockStartRoundButton(true);
        escapeBtn.setDisabled(true);
        escapeBtn.setColor(Color.GRAY);
    }

    /**
     * Keeps disabled state and tint in step: true gives a disabled, grey button and false an
     * enabled, white one.
     */
    public void lockStartRoundButton(boolean value) {
        startRoundBtn.setDisabled(value);
        startRoundBtn.setColor(value ? Color.GRAY : Color.WHITE);
    }

    public void unlockButtons() {
        lockStartRoundButton(false);
        escapeBtn.setDisabled(false);
        escapeBtn.setColor(Color.WHITE);
        // Unlocking re-runs updateArtefacts so the slots reflect the latest type filter and
        // opponent state.
        updateArtefacts();
    }

    /**
     * Stores the type filter that updateArtefacts reads; it takes effect only on the next update.
     */
    public void setArtefactId(long artefactTypeId) {
        this.artefactTypeId = artefactTypeId;
    }

    public void updateArtefacts() {
        // With no battle the opponent is null and is counted as having zero living units.
        AvatarData opponent = model.battle == null ? null : model.battle.getOpponent(model.player.selectedAvatar);

        int opponentAlive = opponent == null ? 0 : opponent.getNumAliveUnits();

        for (BattleArtefactSlot battleArtefactSlot : artefactSlots) {
            // An empty slot is always disabled.
            if (battleArtefactSlot.getArtefact() == null) {
                battleArtefactSlot.setDisabled(true);
                continue;
            }

            boolean disabled = false;

            // A positive type id leaves enabled only the slots of that type whose count is above
            // zero. A value of zero (the default) skips the filter, so count is not checked then.
            if (artefactTypeId > 0) {
                disabled = !(battleArtefactSlot.getArtefact().artefactTypeId == artefactTypeId) || (battleArtefactSlot.getArtefact().count <= 0);
            }

            // A double_target artefact also needs at least two living opponent units; with one
            // left, or with no battle (zero), it stays disabled.
            if (!disabled && "double_target".equals(battleArtefactSlot.getArtefact().getType().code)) {
                if (opponentAlive < 2) {
                    disabled = true;
                }
            }


            battleArtefactSlot.setDisabled(disabled);
            battleArtefactSlot.updateNum();
        }
    }

    public void lockArtefacts() {
        // Clearing the flag means the first slot click after the slots are unlocked reports
        // selected as true.
        selected = false;

        for (BattleArtefactSlot battleArtefactSlot : artefactSlots) {
            battleArtefactSlot.setDisabled(true);
        }
    }
}
