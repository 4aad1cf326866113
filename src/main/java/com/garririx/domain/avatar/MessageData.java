/*
 * Holds one message copied from a MessageDto, with code naming its kind. Messages sort by
 * timestamp, so the oldest comes first.
 */
package com.garririx.domain.avatar;

import packet.Message;

public class MessageData implements Comparable<MessageData> {

    public static final String AVATAR_MASSAGE = "avatar_message";
    public static final String CLAN_MESSAGE = "clan_message";
    public static final String GUILD_INVADE_MESSAGE = "invade_message";
    public static final String GUILD_DEFENCE_MESSAGE = "defence_message";
    public static final String GUILD_DEVASTATION_MESSAGE = "devastation_message";
    public static final String ADMIN_MESSAGE = "admin_message";

    public long timestamp;
    public String sender;
    public String recipient;
    public long fractionId;
    public int level;
    public String code;
    public String text;

    public MessageData() {
    }

    public MessageData(Message.MessageDto md) {
        this.timestamp = md.getTime();
        this.sender = md.getSender();
        this.recipient = md.getRecipient();
        this.code = md.getCode();
        // Optional DTO fields that are absent fall back to 0, so such a message reads as faction
        // id 0 and level 0.
        this.fractionId = md.hasFractionId() ? md.getFractionId() : 0;
        this.level = md.hasLevel() ? md.getLevel() : 0;
        this.text = md.getText();
    }

    @Override
    public int compareTo(MessageData o) {

        // Orders by ascending timestamp: a message at 100 sorts before one at 200, and equal
        // timestamps compare as 0.
        if (o.timestamp > timestamp) {
            return -1;
        }
        if (o.timestamp < timestamp) {
            return 1;
        }
        return 0;
    }
}
