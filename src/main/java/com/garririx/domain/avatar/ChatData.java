/*
 * Builds the chat text shown to the player. addMessage formats incoming chat messages with libGDX
 * colour markup and keeps at most 30 of them in a queue. addEvent sets one event line that is
 * shown after them for seven seconds. getText joins the queue and the event line on each call.
 */
package com.garririx.domain.avatar;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Queue;
import com.garririx.game.utils.ChatFilter;
import com.garririx.game.utils.TimeUtils;
import com.garririx.storage.Storage;

import packet.Chat;

public class ChatData {

    private final Storage storage = Storage.getInstance();
    private final ChatFilter filter = new ChatFilter();

    public static final int MESSAGE_FLAG_ADMIN = 0x01;

    public long typeId;

    public Queue<String> messages = new Queue<>();
    private String eventMessage = "";

    private long lastEventTime;

    public void addEvent(EventData event) {
        eventMessage = "\n[#" + Color.WHITE.toString() + "] " + event.getText();
        lastEventTime = System.currentTimeMillis();
    }

    public void addMessage(Chat.ChatMessageDto msg) {
        String color = storage.faction.getColor(msg.getFractionId());
        // Admin messages get a yellow marker before the sender name; the test is a bitwise AND on
        // the flags.
        boolean isAdminMessage = (msg.getFlags() & MESSAGE_FLAG_ADMIN) != 0;
        String timeStr = TimeUtils.shortTimeString(msg.getTimestamp());
        String message = "\n" + timeStr + " ";
        if (isAdminMessage) {
            message += String.format("[#%s][м]", Color.YELLOW.toString());
        }
        message += String.format("[%s]%s[%s]:[#%s]%s", color, msg.getName(), msg.getLevel(), Color.WHITE.toString(), filter.filter(msg.getMessage()));
        add(message);
    }

    private void add(String message) {
        messages.addLast(message);

        // Caps the history at 30 lines: adding the 31st drops the oldest, so the size never passes
        // 30 once add returns.
        if (messages.size > 30) {
            messages.removeFirst();
        }
    }

    public String getText() {
        StringBuilder res = new StringBuilder();
        for (String message : messages) {
            res.append(message);
        }

        // The event line expires 7000 ms after addEvent. The first getText call after that clears
        // it, so an event set at t=1000 is shown until t=8000.
        if ((lastEventTime + 7000) < System.currentTimeMillis()) {
            eventMessage = "";
        }

        return res.toString() + eventMessage;
    }

}
