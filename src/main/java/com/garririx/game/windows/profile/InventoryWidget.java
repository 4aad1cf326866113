/*
 * Gathers the selected avatar's possessions as a grid of slots, each an icon on a frame with a
 * short text under it. Each add method builds one slot and appends it to slots in call order;
 * nothing appears until show lays the list out four per row, so show must be called after the
 * adds. Skins are the only entries checked for duplicates, and those not equipped become clickable
 * to equip or buy. Time-limited entries show the time left at the moment they are added.
 */
package com.garririx.game.windows.profile;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectSet;
import com.badlogic.gdx.utils.Scaling;
import com.garririx.domain.Model;
import com.garririx.domain.avatar.ArtefactData;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.domain.avatar.AvatarItem;
import com.garririx.domain.avatar.ShieldData;
import com.garririx.domain.avatar.TimeWarpData;
import com.garririx.domain.avatar.TreasureData;
import com.garririx.domain.avatar.UnitTechData;
import com.garririx.game.managers.FinanceManager;
import com.garririx.game.utils.ArtefactUi;
import com.garririx.game.utils.Assets;
import com.garririx.game.utils.TimeUtils;
import com.garririx.game.windows.WindowManager;
import com.garririx.net.Commander;
import com.garririx.storage.Storage;

import java.util.concurrent.TimeUnit;

import packet.Static;

public class InventoryWidget extends Table {
    private final Assets assets = Assets.getInstance();
    private final Model model = Model.getInstance();
    private final Storage storage = Storage.getInstance();
    /**
     * Read once at construction, so a later change of selected avatar is not reflected.
     */
    private final AvatarData avatar = model.player.selectedAvatar;
    private final TextureAtlas profileAtlas = assets.get("ui/profile.atlas");
    private final TextureAtlas workshopAtlas = assets.get("ui/workshop.atlas");
    /**
     * Kept across show calls, so show can rebuild the layout from the same slots.
     */
    private final Array<Table> slots = new Array<>();
    /**
     * Holds the ids of skins already added.
     */
    private final ObjectSet<Long> skins = new ObjectSet<>();

    public InventoryWidget() {
        defaults().space(6);
    }

    public void addSkin(final Static.StaticSkin skin) {
        // A skin id that was already added is ignored, so adding it twice yields one slot.
        if (!skins.add(skin.getId())) return;
        // A skin costing 0 crystals counts as owned even when it is not in the avatar's list.
        boolean owned = skin.getPriceCrystal() == 0 || avatar.skins.contains(skin.getId(), false);
        boolean equipped = storage.skins.getOrStd(avatar.skinId, avatar.fractionId).getId() == skin.getId();
        // Equipped shows its label, owned shows the equip label, otherwise the price alone, so a
        // price of 150 reads "150".
        String text = equipped ? model.lang.get("window.profile.skin.equipped")
                : owned ? model.lang.get("window.profile.skin.equip") : String.valueOf(skin.getPriceCrystal());
        Table slot = slot(assets.getDrawable(profileAtlas, skin.getTag() + "_round_icon"), text);
        // The equipped slot gets no listener and stays as built.
        if (equipped) return;
        slot.setTouchable(Touchable.enabled);
        // Owned skins equip at once; others go through the crystal check and a confirmation before
        // buying. Both paths close every window.
        slot.addListener(owned ? new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Commander.getInstance().EquipSkin(skin.getId());
                WindowManager.getInstance().closeAll();
            }
        } : new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (FinanceManager.checkCrystals(model.player, skin.getPriceCrystal())) {
                    FinanceManager.showConfirmWindow(skin.getPriceCrystal(), new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            Commander.getInstance().BuySkin(skin.getId(), 0);
                            WindowManager.getInstance().closeAll();
                        }
                    });
                }
            }
        });
    }

    public void addItem(UnitTechData tech) {
        Static.StaticUnitTech type = tech.getType();
        // The icon follows the first positive stat, checked in the order damage, armor, health;
        // the text is the sum of all three, so damage 0, armor 5, health 0 gives "+5".
        String icon = type.getDamage() > 0 ? "tech_damage_icon" : type.getArmor() > 0 ? "tech_armor_icon" : "tech_health_icon";
        slot(assets.getDrawable(workshopAtlas, icon), "+" + (type.getDamage() + type.getArmor() + type.getHealth()));
    }

    public void addItem(ArtefactData artefact) {
        slot(new TextureRegionDrawable(ArtefactUi.profileRegion(profileAtlas, artefact.getType())), "x" + artefact.count);
    }

    public void addItem(TimeWarpData timeWarp) {
        Static.StaticTimeWarpType type = timeWarp.getType();
        // A negative scale picks the slowdown icon, zero or above the speedup icon.
        slot(assets.getDrawable(assets.getCommonAtlas(), type.getSacle() < 0 ? "time_warp_decel" : "time_warp_accel"), timeLeft(timeWarp.getTimeEnd(type)));
    }

    public void addShield(ShieldData shield) {
        // The shield type's action time is read as hours.
        long hours = storage.shieldType.get(shield.typeId).getTimeAction();
        // End time is activation plus those hours in milliseconds, so 24 hours adds 86,400,000.
        slot(assets.getDrawable(workshopAtlas, "shield_icon"), timeLeft(shield.activationTime + TimeUnit.HOURS.toMillis(hours)));
    }

    public void addItem(TreasureData treasure) {
        TextureAtlas atlas = assets.get("entity/entity_elements.atlas");
        // The text is the name of the planet the treasure refers to.
        slot(assets.getDrawable(atlas, "treasure_map_icon"), storage.planet.get(treasure.planetId).name);
    }

    public void addItem(AvatarItem item) {
        Static.StaticItemType type = storage.itemType.get(item.itemTypeId);
        // The icon region is named by the item type code in lower case.
        slot(assets.getDrawable(workshopAtlas, type.getCode().toLowerCase()), timeLeft(item.effectEndTime));
    }

    public void show() {
        // Only the cells are cleared; the slots list is kept, so calling show again rebuilds the
        // same grid.
        clearChildren();
        for (int i = 0; i < slots.size; i++) {
            add(slots.get(i)).top();
            // A row ends after every fourth slot, so 6 slots give a row of 4 and a row of 2.
            if (i % 4 == 3) row();
        }
    }

    private String timeLeft(long endTime) {
        // Milliseconds left become whole seconds, so an end 7,200,000 ms away passes 7200; an end
        // already past gives a negative count.
        return TimeUtils.convertTimeHours((int) ((endTime - model.getServerTime()) / 1000));
    }

    /**
     * Fits the icon inside a 48 pixel box over the frame, records the slot and returns it so the
     * caller can add input handling.
     */
    private Table slot(Drawable drawable, String text) {
        Image icon = new Image(drawable);
        icon.setScaling(Scaling.fit);
        Stack stack = new Stack();
        stack.add(new Image(profileAtlas.findRegion("slot")));
        stack.add(new Container<>(icon).size(48));

        Table slot = new Table();
        slot.add(stack).row();
        slot.add(new Label(text, new Label.LabelStyle(assets.getFont().arialBold14, Color.valueOf("#EFD774"))));
        slots.add(slot);
        return slot;
    }
}
