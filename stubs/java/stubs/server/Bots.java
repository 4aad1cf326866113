// Stand-in for the Teleports game server: bot avatars of both factions that walk about the zones and answer messages.
package stubs.server;

import com.garririx.net.Cmd;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import packet.Event;
import packet.Static;
import packet.Zone;

final class Bots {

    private static final String[] SYLLABLES = {"ka", "ro", "tem", "vi", "dor", "la", "zar", "mi", "ren", "so", "gul", "ta"};
    private static final String[] REPLIES = {"Hi!", "Привет!", "See you on Mauro", "Not now, I am digging", "Good luck!"};
    static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "bots");
        t.setDaemon(true);
        return t;
    });

    static void start(World w) {
        synchronized (w) {
            for (Static.StaticZone z : w.content.getZonesList()) {
                Static.StaticPlanet p = w.planet(z.getPlanetId());
                int lo = Math.max(1, p.getMinLevel()), hi = Math.min(p.getMaxLevel() > 0 ? p.getMaxLevel() : lo + 4, 20);
                for (int i = 1 + w.rnd.nextInt(3); i > 0; i--) {
                    long f = (p.getFlags() & 2) != 0 ? p.getFactionId() : 1 + w.rnd.nextInt(2);
                    World.Av a = w.newAvatar(0, name(w), f, lo + w.rnd.nextInt(hi - lo + 1), z.getId());
                    a.dto.setCreated(a.dto.getCreated() - TimeUnit.DAYS.toMillis(30));
                }
            }
        }
        TIMER.scheduleAtFixedRate(() -> {
            synchronized (w) {
                for (World.Av a : w.avatars.values())
                    if (a.bot() && w.rnd.nextInt(4) == 0) step(w, a);
            }
        }, 2, 2, TimeUnit.SECONDS);
        TIMER.scheduleAtFixedRate(() -> {
            synchronized (w) {
                treasure(w);
            }
        }, 15, 15, TimeUnit.SECONDS);
    }

    /** A bot on the treasure planet finds a map: a world event for the chat of every avatar in a session. */
    static void treasure(World w) {
        List<World.Av> bots = new ArrayList<>();
        for (World.Av a : w.avatars.values())
            if (a.bot() && (w.planet(a.dto.getPlanetId()).getFlags() & 1) != 0) bots.add(a);
        if (bots.isEmpty()) return;
        World.Av a = bots.get(w.rnd.nextInt(bots.size()));
        Event.EventMessageDto e = new Event.EventMessageDto().setCode("treasure").setValue(a.zone())
                .setName(a.dto.getName()).setLevel(a.dto.getLevel()).setFractionId(a.dto.getFractionId());
        for (Session s : w.sessions) if (s.avatar != null) s.send(Cmd.EventMessage, e);
    }

    static String name(World w) {
        String n;
        do {
            n = "";
            for (int i = 2 + w.rnd.nextInt(2); i > 0; i--) n += SYLLABLES[w.rnd.nextInt(SYLLABLES.length)];
            n = Character.toUpperCase(n.charAt(0)) + n.substring(1);
        } while (n.length() > 9 || w.byName(n) != null);
        return n;
    }

    static void step(World w, World.Av a) {
        int pos = a.dto.getPosition();
        List<Integer> next = new ArrayList<>();
        for (int d : new int[]{-20, 20, -1, 1}) {
            int c = pos + d;
            if ((d == 20 || d == -20 || c / 20 == pos / 20) && w.free(a.zone(), c)) next.add(c);
        }
        if (next.isEmpty()) return;
        a.dto.setPosition(next.get(w.rnd.nextInt(next.size())));
        w.toZone(a.zone(), a, Cmd.ZoneEventAvatarMove, new Zone.ZoneEventAvatarMove().setAvatarId(a.id()).setPosition(a.dto.getPosition()));
    }

    static void reply(World w, World.Av bot, World.Av to) {
        TIMER.schedule(() -> {
            synchronized (w) {
                if (w.avatars.containsKey(to.id())) Chats.deliver(w, bot, to, "avatar_message", REPLIES[w.rnd.nextInt(REPLIES.length)]);
            }
        }, 2, TimeUnit.SECONDS);
    }
}
