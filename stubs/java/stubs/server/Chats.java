// Stand-in for the Teleports game server: chats and private messages.
package stubs.server;

import com.garririx.net.Cmd;
import com.garririx.net.ErrorMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import packet.Chat;
import packet.Message;
import packet.Static;

final class Chats {

    static void register(Map<Cmd, GameServer.Handler> h) {
        h.put(Cmd.ChatActionJoin, (s, p) -> {
            if (!s.inGame()) return;
            long id = p.readPayload(Chat.ChatActionJoin.class).getChatTypeId();
            Static.StaticChatType t = s.world.content.getChatTypesList().stream().filter(c -> c.getId() == id).findFirst().orElse(null);
            if (t == null || t.getCode().equals("clan") && s.avatar.dto.getClanId() == 0
                    || t.getFactionId() != 0 && t.getFactionId() != s.avatar.dto.getFractionId()) {
                s.error(5, "This chat is not available");
                return;
            }
            s.chatTypeId = id;
            s.send(Cmd.ChatJoined, new Chat.ChatJoined().setTypeId(id).setMessages(history(s)));
        });
        h.put(Cmd.ChatActionLeave, (s, p) -> {
            s.chatTypeId = 0;
            s.send(Cmd.ChatLeft, new Chat.ChatLeft());
        });
        h.put(Cmd.ChatSendMessage, (s, p) -> {
            String text = p.readPayload(Chat.ChatAvatarMessage.class).getMessages();
            if (s.avatar == null || s.chatTypeId == 0 || text == null || text.trim().isEmpty()) return;
            Chat.ChatMessageDto m = new Chat.ChatMessageDto().setId(s.world.newId()).setTimestamp(System.currentTimeMillis())
                    .setName(s.avatar.dto.getName()).setFractionId(s.avatar.dto.getFractionId())
                    .setLevel(s.avatar.dto.getLevel()).setMessage(text).setFlags(s.avatar.dto.getFlags());
            List<Chat.ChatMessageDto> list = history(s);
            list.add(m);
            if (list.size() > 30) list.remove(0);
            for (Session o : s.world.sessions)
                if (o.avatar != null && o.chatTypeId != 0 && key(o).equals(key(s))) o.send(Cmd.ChatMessage, m);
        });
        h.put(Cmd.SendMessage, (s, p) -> {
            if (!s.inGame()) return;
            Message.AvatarMessage m = p.readPayload(Message.AvatarMessage.class);
            World.Av to = m.getName() == null ? null : s.world.byName(m.getName());
            if (to == null) {
                s.error(ErrorMessage.AvatarsNotFound, "Avatar not found");
                return;
            }
            String code = m.getCode() == null || m.getCode().isEmpty() ? "avatar_message" : m.getCode();
            deliver(s.world, s.avatar, to, code, m.getText());
            if (to.bot() && to != s.avatar) Bots.reply(s.world, to, s.avatar);
        });
    }

    static String key(Session s) {
        return s.chatTypeId + (s.chatTypeId == clanType(s.world) ? ":" + s.avatar.dto.getClanId() : "");
    }

    static long clanType(World w) {
        return w.content.getChatTypesList().stream().filter(c -> c.getCode().equals("clan")).mapToLong(Static.StaticChatType::getId).findFirst().orElse(-1);
    }

    static List<Chat.ChatMessageDto> history(Session s) {
        return s.world.chats.computeIfAbsent(key(s), k -> new ArrayList<>());
    }

    /** A private message, kept by both avatars and sent to the recipient (the sender's client shows its own). */
    static void deliver(World w, World.Av from, World.Av to, String code, String text) {
        Message.MessageDto m = new Message.MessageDto().setCode(code).setTime(System.currentTimeMillis()).setText(text)
                .setSender(from.dto.getName()).setRecipient(to.dto.getName()).setFractionId(from.dto.getFractionId())
                .setLevel(from.dto.getLevel());
        from.messages.add(m);
        if (to != from) to.messages.add(m);
        if (to.session != null) to.session.send(Cmd.AvatarMessage, m);
    }
}
