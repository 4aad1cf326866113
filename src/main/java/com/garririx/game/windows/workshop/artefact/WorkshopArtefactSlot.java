/*
 * Shows one artefact slot of the selected avatar in the workshop and turns a tap on it into a
 * request to buy the slot or to throw away its artefact. The constructor creates the background,
 * builds the children through update, and attaches a single click listener. A locked slot offers
 * to buy the slot for crystals. An unlocked slot that holds an artefact offers to throw it away.
 * update can be called again with new data and rebuilds the children from scratch. draw reads the
 * same click listener to tint the slot while it is pressed.
 */
package com.garririx.game.windows.workshop.artefact;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.ArtefactData;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.domain.player.PlayerData;
import com.garririx.game.managers.FinanceManager;
import com.garririx.game.utils.ArtefactUi;
import com.garririx.game.utils.Assets;
import com.garririx.game.windows.WindowManager;
import com.garririx.game.windows.warning.WarningWindow;
import com.garririx.net.Commander;
import com.garririx.sound.SoundSystem;
import com.garririx.storage.avatar.ArtefactType;

public class WorkshopArtefactSlot extends Table {

    private final Assets assets = Assets.getInstance();
    private final Commander commander = Commander.getInstance();
    private final Model model = Model.getInstance();
    private final SoundSystem soundSystem = SoundSystem.getInstance();
    private final WindowManager windowManager = WindowManager.getInstance();

    /**
     * Every drawable in this slot comes from this one workshop atlas, loaded once per slot through
     * Assets.
     */
    private final TextureAtlas atlas = assets.get("ui/workshop.atlas");

    private Image background;
    private Image artefactIcon;

    /**
     * Type id of the artefact whose icon is currently built; update compares against it to decide
     * whether the icon Image must be recreated.
     */
    private long artefactTypeId = 0;
    private ClickListener clickListener;
    /**
     * Tint shader that draw binds while the slot is pressed.
     */
    private ShaderProgram shader;
    private ArtefactData artefactData;
    /**
     * Read by both update (which layout to build) and the click handler (buy slot or throw
     * artefact).
     */
    private boolean locked;

    public WorkshopArtefactSlot(final ArtefactData artefactData, boolean locked) {
        this.artefactData = artefactData;
        this.locked = locked;

        // Fetched before the first draw, because draw calls setUniformf on it whenever the slot is
        // pressed.
        shader = assets.get("tint_shader");

        background = new Image(assets.getNinePatchDrawable(atlas,
                "category_slot_bg", 5, 5, 5, 5));
        // Runs after background exists, because every branch of update stacks the background under
        // its content.
        update(artefactData);

        // The listener is kept in a field because draw asks it whether the slot is visually
        // pressed; it is assigned here, before any draw can happen.
        addListener(clickListener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                final PlayerData player = model.player;
                final AvatarData avatar = player.selectedAvatar;
                // Reads the field rather than the constructor argument, so a later setLocked
                // changes what the next tap does.
                if(WorkshopArtefactSlot.this.locked){
                    // The price depends on how many slots are already open: availNumArtefact 1
                    // gives the slot-2 price, while 2 or more gives the slot-3 price.
                    final int needCrystals = avatar.availNumArtefact < 2 ? FinanceManager.PRICE_ARTEFACT_SLOT_2_PRICE : FinanceManager.PRICE_ARTEFACT_SLOT_3_PRICE;
                    FinanceManager.showConfirmWindow(model.lang.format("window.workshop.buy_slot", needCrystals), new ClickListener(){
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            // The crystal check runs only after the player confirms. Only if it
                            // passes does the confirm window close and the buy command and sound
                            // follow.
                            if(FinanceManager.checkCrystals(player, needCrystals)) {
                                windowManager.closeCurrentWindow();
                                commander.ArtefactActionBuySlot();
                                soundSystem.fx.play("sound/fx/28. Buy_crystal.mp3");
                            }
                        }
                    });
                } else {
                    // An unlocked slot with no artefact ignores taps.
                    if(WorkshopArtefactSlot.this.artefactData != null) {
                        final WarningWindow wnd = WarningWindow.create(WarningWindow.Type.INFO, "window.workshop.artefacts",
                                "window.workshop.artefacts.throw_message", "window.workshop.artefacts.throw");
                        wnd.setActionlistener(new ClickListener() {
                            @Override
                            public void clicked(InputEvent event, float x, float y) {
                                wnd.closeHandler();
                                // The id is read from the field when the warning is confirmed. If
                                // update has replaced the data in between, the id of the newer
                                // artefact is sent.
                                commander.ArtefactActionRemove(WorkshopArtefactSlot.this.artefactData.id);
                                soundSystem.fx.play("sound/fx/4. Sell.mp3");
                            }
                        });
                        windowManager.open(wnd, true);
                    }
                }
            }
        });
    }

    /**
     * Replaces the slot's data and rebuilds its whole layout; passing null shows a lock icon or an
     * empty label, depending on locked.
     */
    public void update(final ArtefactData artefactData){
        this.artefactData = artefactData;
        // Table.reset removes every child and cell left by the previous call, so repeated updates
        // do not stack layouts; the same background Image is added again below.
        reset();

        final Label.LabelStyle labelStyle = new Label.LabelStyle(assets.getFont().arial12, Color.WHITE);

        if(artefactData != null) {
            final ArtefactType artefactType = artefactData.getType();
            // The icon is recreated only when the type id differs from the last one seen. The
            // field starts at 0, so the first artefact with any other id builds it, and an update
            // with the same type reuses the existing Image.
            if (artefactTypeId != artefactType.id) {
                artefactIcon = new Image(ArtefactUi.workshopSlotRegion(atlas, artefactType));
            }
            artefactTypeId = artefactType.id;

            Table container = new Table();

            Table numTable = new Table();
            numTable.setBackground(assets.getNinePatchDrawable(atlas,
                    "artefact_num_place", 6, 6, 2, 4));
            Label numLabel = new Label("x" + artefactData.count, labelStyle);

            numTable.add(numLabel);

            // The count badge sits in the top-right corner and is 40 wide; a count of 3 reads
            // "x3".
            container.add(numTable).width(40).expand().top().right().pad(2).row();

            // Only an unlocked slot shows the throw strip along its bottom edge, matching the
            // click handler, which offers a throw only when unlocked.
            if(!locked) {

                Image bottom = new Image(assets.getDrawable(atlas, "artefact_bottom_line"));
                Label throwText = new Label(model.lang.get("window.workshop.artefacts.throw"), labelStyle);
                throwText.setAlignment(Align.center);

                container.add(new Stack(bottom, throwText)).expand().bottom();

                add(new Stack(background, artefactIcon, container));
            } else {
                // Setting the alpha on the actors' own colors dims the icon and the badge to 60%
                // while the lock icon stays fully opaque on top.
                artefactIcon.getColor().a = 0.6f;
                container.getColor().a = 0.6f;

                add(new Stack(background, artefactIcon, container,
                        new Container(new Image(atlas.findRegion("lock_btn_icon")))));
            }
        } else if (locked){
            artefactIcon = new Image(atlas.findRegion("lock_btn_icon"));

            add(new Stack(background, new Container(artefactIcon))).grow();
        }else {
            Label empty = new Label("Пусто", labelStyle);
            add(new Stack(background, new Container(empty))).grow();
        }
    }

    /**
     * Only stores the flag. The click handler sees it at once, but the layout changes only on the
     * next update call.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        // While the click listener reports a visual press, the tint shader is bound and given a
        // light grey colour; the uniform is set after setShader so it goes to the bound program.
        if(clickListener.isVisualPressed()) {
            batch.setShader(shader);
            shader.setUniformf("u_color", Color.LIGHT_GRAY);
        }

        super.draw(batch, parentAlpha);

        // Always restores the batch's default shader, whether or not the tint was bound, so actors
        // drawn after this slot are not tinted.
        batch.setShader(null);

    }
}
