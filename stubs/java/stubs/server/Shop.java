// Stand-in for the Teleports game server: the workshop's artefacts, items, shields and time warps, the exchanger and skins.
package stubs.server;

import com.garririx.game.managers.FinanceManager;
import com.garririx.net.Cmd;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import packet.Artefact;
import packet.Avatars;
import packet.Exchanger;
import packet.Items;
import packet.Shield;
import packet.Static;
import packet.TimeWarp;

final class Shop {

    static void register(Map<Cmd, GameServer.Handler> h) {
        h.put(Cmd.ArtefactActionBuy, (s, p) -> {
            if (!s.inGame()) return;
            World.Av a = s.avatar;
            Artefact.ArtefactActionBuy m = p.readPayload(Artefact.ArtefactActionBuy.class);
            Static.StaticArtefactType t = s.world.content.getArtefactTypesList().stream().filter(x -> x.getId() == m.getArtefactTypeId()).findFirst().orElse(null);
            Artefact.ArtefactDto have = a.artefacts.stream().filter(x -> x.getArtefactTypeId() == m.getArtefactTypeId()).findFirst().orElse(null);
            int count = Math.max(1, m.getCount());
            if (t == null || a.dto.getLevel() < t.getMinLevel() || have == null && a.artefacts.size() >= a.dto.getAvailNumArtefact())
                s.error(Buildings.REFUSED, "No free artefact slot");
            else if (Profile.spend(s, t.getPrice() * count)) {
                if (have == null) a.artefacts.add(have = new Artefact.ArtefactDto().setId(s.world.newId()).setArtefactTypeId(t.getId()));
                have.setCount(have.getCount() + count);
                s.send(Cmd.ArtefactPurchased, have);
                Profile.update(s.world, a);
            }
        });
        h.put(Cmd.ArtefactActionRemove, (s, p) -> {
            long id = p.readPayload(Artefact.ArtefactActionRemove.class).getId();
            if (s.inGame() && s.avatar.artefacts.removeIf(x -> x.getId() == id))
                s.send(Cmd.ArtefactUpdate, new Artefact.ArtefactList().setArtefacts(s.avatar.artefacts));
        });
        h.put(Cmd.ArtefactActionBuySlot, (s, p) -> {
            if (!s.inGame()) return;
            Avatars.AvatarDto d = s.avatar.dto;
            if (d.getAvailNumArtefact() >= 4) s.error(Buildings.REFUSED, "All artefact slots are open");
            else if (Profile.pay(s, d.getAvailNumArtefact() < 2 ? FinanceManager.PRICE_ARTEFACT_SLOT_2_PRICE : FinanceManager.PRICE_ARTEFACT_SLOT_3_PRICE)) {
                d.setAvailNumArtefact(d.getAvailNumArtefact() + 1);
                Profile.player(s);
                Profile.update(s.world, s.avatar);
            }
        });
        h.put(Cmd.ItemActionBuy, (s, p) -> {
            if (!s.inGame()) return;
            World.Av a = s.avatar;
            long typeId = p.readPayload(Items.ItemActionBuy.class).getItemTypeId(), now = System.currentTimeMillis();
            Static.StaticItemType t = s.world.content.getItemTypesList().stream().filter(x -> x.getId() == typeId).findFirst().orElse(null);
            if (t == null || a.dto.getLevel() < t.getMinLevel() || a.items.stream().anyMatch(x -> x.getTypeId() == typeId && x.getEffectEndTime() > now))
                s.error(Buildings.REFUSED, "The item can't be bought now");
            else if (Profile.pay(s, t.getPrice())) {
                Items.ItemDto x = new Items.ItemDto().setId(s.world.newId()).setTypeId(typeId).setAvatarId(a.id()).setCount(1)
                        .setEffectEndTime(now + TimeUnit.MINUTES.toMillis(t.getDuration()));
                a.items.removeIf(y -> y.getTypeId() == typeId);
                a.items.add(x);
                s.send(Cmd.ItemPurchased, x);
                Profile.player(s);
            }
        });
        h.put(Cmd.ShieldActionBuy, (s, p) -> {
            if (!s.inGame()) return;
            World.Av a = s.avatar;
            long typeId = p.readPayload(Shield.ShieldActionBuy.class).getShieldTypeId(), now = System.currentTimeMillis();
            Static.StaticShieldType t = s.world.content.getShieldTypesList().stream().filter(x -> x.getId() == typeId).findFirst().orElse(null);
            if (t == null || a.dto.getShield() > now) s.error(Buildings.REFUSED, "A shield is already active");
            else if (Profile.pay(s, t.getPrice())) {
                a.shield = new Shield.ShieldDto().setId(s.world.newId()).setTypeId(typeId).setAvatarId(a.id()).setActivationTime(now);
                a.dto.setShield(now + TimeUnit.HOURS.toMillis(t.getTimeAction()));
                s.send(Cmd.ShieldPurchased, a.shield);
                Profile.player(s);
                Profile.update(s.world, a);
            }
        });
        h.put(Cmd.TimeWarpActionBuy, (s, p) -> {
            if (!s.inGame()) return;
            World w = s.world;
            TimeWarp.TimeWarpActionBuy m = p.readPayload(TimeWarp.TimeWarpActionBuy.class);
            World.Av a = w.avatars.get(m.getAvatarId());
            Static.StaticTimeWarpType t = w.content.getTimeWarpTypesList().stream().filter(x -> x.getId() == m.getTimeWarpTypeId()).findFirst().orElse(null);
            if (a == null || t == null || a.dto.getTimeWarpTypeId() != 0) s.error(Buildings.REFUSED, "A time warp is already active on this avatar");
            else if (Profile.pay(s, FinanceManager.PRICE_TIME_WARP)) {
                long now = System.currentTimeMillis();
                a.timeWarps.add(new TimeWarp.TimeWarpDto().setId(w.newId()).setTypeId(t.getId()).setAvatarId(a.id()).setActivationTime(now));
                a.dto.setTimeWarpTypeId(t.getId());
                if (a.session != null) a.session.send(Cmd.TimeWarpList, new TimeWarp.TimeWarpList().setTimeWarp(a.timeWarps));
                Profile.player(s);
                Profile.update(w, a);
                Army.train(w, a);
                Buildings.at(w, now + TimeUnit.HOURS.toMillis(t.getTimeAction()), () -> {
                    a.dto.setTimeWarpTypeId(0L);
                    Profile.update(w, a);
                });
            }
        });
        h.put(Cmd.ExchangeEnergyRequest, (s, p) -> {
            if (!s.inGame()) return;
            long id = p.readPayload(Exchanger.ExchangeEnergyRequest.class).getPositionId();
            Static.StaticExchangerPosition x = s.world.content.getExchangerPositionsList().stream().filter(e -> e.getId() == id).findFirst().orElse(null);
            Avatars.AvatarDto d = s.avatar.dto;
            if (x == null) s.error(Buildings.REFUSED, "No such exchange");
            else if (Profile.pay(s, x.getCrystals())) {
                d.setEnergy(d.getEnergy() + x.getEnergy() + x.getEnergy() * 5 * (d.getLevel() - 1) / 100);
                Profile.player(s);
                Profile.update(s.world, s.avatar);
            }
        });
        h.put(Cmd.BuySkin, (s, p) -> {
            if (!s.inGame()) return;
            long id = p.readPayload(Avatars.BuySkin.class).getId();
            Static.StaticSkin k = s.world.content.getSkinsList().stream().filter(x -> x.getId() == id).findFirst().orElse(null);
            if (k == null || k.getFractionId() != s.avatar.dto.getFractionId() || s.avatar.skins.contains(id)) s.error(Buildings.REFUSED, "This skin can't be bought");
            else if (Profile.pay(s, k.getPriceCrystal())) {
                s.avatar.skins.add(id);
                s.send(Cmd.AvatarSkinList, new Avatars.SkinList().setIds(s.avatar.skins));
                Profile.player(s);
            }
        });
        h.put(Cmd.EquipSkin, (s, p) -> {
            if (!s.inGame()) return;
            long id = p.readPayload(Avatars.EquipSkin.class).getId();
            Static.StaticSkin k = s.world.content.getSkinsList().stream().filter(x -> x.getId() == id).findFirst().orElse(null);
            if (k == null || k.getFractionId() != s.avatar.dto.getFractionId() || k.getPriceCrystal() > 0 && !s.avatar.skins.contains(id))
                s.error(Buildings.REFUSED, "This skin is not yours");
            else {
                s.avatar.dto.setSkinId(id);
                Profile.update(s.world, s.avatar);
            }
        });
        Buildings.after(h, Cmd.SelectAvatar, (s, p) -> {
            if (Buildings.selected(s, p) && s.avatar.shield != null && s.avatar.dto.getShield() > System.currentTimeMillis())
                s.send(Cmd.Shield, s.avatar.shield);
        });
    }
}
