/*
 * Defines message payloads: a named avatar message, a message record with a time, sender,
 * recipient and optional fraction id and level, and a list wrapper for such records. Each class is
 * a mutable object mapped to JSON by Jackson. Its parseFrom reads bytes through
 * PacketJson.readValue and ignores JSON properties the class does not declare. Builders subclass
 * their payload, so chained setters keep the Builder type. Builder.build() returns a separate
 * copy, and build() on a plain instance returns the instance itself. MessageList.Builder.build()
 * copies each element through toBuilder().build(), so a built list shares no MessageDto objects
 * with its builder.
 */
package packet;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.garririx.net.json.PacketJson;

import java.util.Collection;
import java.util.List;

/**
 * Only holds the nested payload types; the private constructor keeps the holder itself from being
 * created.
 */
public final class Message {
    private Message() {}

    /**
     * All three fields are Strings, so each has-method reports presence as non-null, and a
     * property missing from the JSON leaves its field null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AvatarMessage {
        private String name;
        private String code;
        private String text;

        @JsonIgnore
        public boolean hasName() {
            return name != null;
        }

        public String getName() {
            return name;
        }

        public AvatarMessage setName(String value) {
            this.name = value;
            return this;
        }

        @JsonIgnore
        public boolean hasCode() {
            return code != null;
        }

        public String getCode() {
            return code;
        }

        public AvatarMessage setCode(String value) {
            this.code = value;
            return this;
        }

        @JsonIgnore
        public boolean hasText() {
            return text != null;
        }

        public String getText() {
            return text;
        }

        public AvatarMessage setText(String value) {
            this.text = value;
            return this;
        }

        /**
         * Strings are immutable, so copying the references gives a builder that changes
         * independently of this instance.
         */
        public Builder toBuilder() {
            Builder builder = newBuilder();
            builder.setName(getName());
            builder.setCode(getCode());
            builder.setText(getText());
            return builder;
        }

        public AvatarMessage build() {
            return this;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * New instance on each call with all three fields null, so every has-method on it returns
         * false.
         */
        public static AvatarMessage getDefaultInstance() {
            return new AvatarMessage();
        }

        public static final class Builder extends AvatarMessage {
            @Override
            public Builder setName(String value) {
                super.setName(value);
                return this;
            }

            @Override
            public Builder setCode(String value) {
                super.setCode(value);
                return this;
            }

            @Override
            public Builder setText(String value) {
                super.setText(value);
                return this;
            }

            /**
             * Copies into a new plain AvatarMessage, so later setters on this builder leave built
             * objects untouched.
             */
            @Override
            public AvatarMessage build() {
                AvatarMessage copy = new AvatarMessage();
                copy.setName(getName());
                copy.setCode(getCode());
                copy.setText(getText());
                return copy;
            }
        }

        /**
         * An IOException is rethrown as a RuntimeException carrying it as the cause.
         */
        public static AvatarMessage parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, AvatarMessage.class);
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Mixes field kinds. time is a primitive long that always reports present and is 0 when absent
     * from the JSON. The Strings, fractionId and level are nullable and their has-methods test for
     * null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MessageDto {
        private String code;
        private long time;
        private String text;
        private String sender;
        private String recipient;
        /**
         * Boxed, so a missing id can be told apart from 0 through hasFractionId.
         */
        private Long fractionId;
        private Integer level;

        @JsonIgnore
        public boolean hasCode() {
            return code != null;
        }

        public String getCode() {
            return code;
        }

        public MessageDto setCode(String value) {
            this.code = value;
            return this;
        }

        /**
         * Always true because a primitive cannot be unset, so a time of 0 looks the same as a time
         * that was never set.
         */
        @JsonIgnore
        public boolean hasTime() {
            return true;
        }

        public long getTime() {
            return time;
        }

        public MessageDto setTime(long value) {
            this.time = value;
            return this;
        }

        @JsonIgnore
        public boolean hasText() {
            return text != null;
        }

        public String getText() {
            return text;
        }

        public MessageDto setText(String value) {
            this.text = value;
            return this;
        }

        @JsonIgnore
        public boolean hasSender() {
            return sender != null;
        }

        public String getSender() {
            return sender;
        }

        public MessageDto setSender(String value) {
            this.sender = value;
            return this;
        }

        @JsonIgnore
        public boolean hasRecipient() {
            return recipient != null;
        }

        public String getRecipient() {
            return recipient;
        }

        public MessageDto setRecipient(String value) {
            this.recipient = value;
            return this;
        }

        @JsonIgnore
        public boolean hasFractionId() {
            return fractionId != null;
        }

        /**
         * May return null. Unboxing the result without checking hasFractionId throws
         * NullPointerException.
         */
        public Long getFractionId() {
            return fractionId;
        }

        public MessageDto setFractionId(Long value) {
            this.fractionId = value;
            return this;
        }

        @JsonIgnore
        public boolean hasLevel() {
            return level != null;
        }

        /**
         * May return null. Unboxing the result without checking hasLevel throws
         * NullPointerException.
         */
        public Integer getLevel() {
            return level;
        }

        public MessageDto setLevel(Integer value) {
            this.level = value;
            return this;
        }

        /**
         * Copies all seven fields. The String and boxed values are immutable, so the builder and
         * this instance change independently.
         */
        public Builder toBuilder() {
            Builder builder = newBuilder();
            builder.setCode(getCode());
            builder.setTime(getTime());
            builder.setText(getText());
            builder.setSender(getSender());
            builder.setRecipient(getRecipient());
            builder.setFractionId(getFractionId());
            builder.setLevel(getLevel());
            return builder;
        }

        public MessageDto build() {
            return this;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Fresh instance each call, with time 0 and every nullable field null.
         */
        public static MessageDto getDefaultInstance() {
            return new MessageDto();
        }

        public static final class Builder extends MessageDto {
            @Override
            public Builder setCode(String value) {
                super.setCode(value);
                return this;
            }

            @Override
            public Builder setTime(long value) {
                super.setTime(value);
                return this;
            }

            @Override
            public Builder setText(String value) {
                super.setText(value);
                return this;
            }

            @Override
            public Builder setSender(String value) {
                super.setSender(value);
                return this;
            }

            @Override
            public Builder setRecipient(String value) {
                super.setRecipient(value);
                return this;
            }

            @Override
            public Builder setFractionId(Long value) {
                super.setFractionId(value);
                return this;
            }

            @Override
            public Builder setLevel(Integer value) {
                super.setLevel(value);
                return this;
            }

            /**
             * Produces a new plain MessageDto. MessageList.Builder.build relies on this to detach
             * each element from the builder's list.
             */
            @Override
            public MessageDto build() {
                MessageDto copy = new MessageDto();
                copy.setCode(getCode());
                copy.setTime(getTime());
                copy.setText(getText());
                copy.setSender(getSender());
                copy.setRecipient(getRecipient());
                copy.setFractionId(getFractionId());
                copy.setLevel(getLevel());
                return copy;
            }
        }

        /**
         * Wraps an IOException from PacketJson.readValue as an unchecked RuntimeException.
         */
        public static MessageDto parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, MessageDto.class);
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Wraps a list of MessageDto that appears in JSON under the property "messages".
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MessageList {
        private List<MessageDto> messages;

        /**
         * When the field is null, this creates and stores an empty ArrayList, so it never returns
         * null, even after setMessages(null). The returned list is the stored one, so adding to it
         * changes this instance.
         */
        @JsonProperty("messages")
        public List<MessageDto> getMessagesList() {
            if (messages == null)
                messages = new java.util.ArrayList<MessageDto>();
            return messages;
        }

        @JsonIgnore
        public int getMessagesCount() {
            return getMessagesList().size();
        }

        /**
         * Delegates to List.get, so an index outside 0 to count-1 throws
         * IndexOutOfBoundsException.
         */
        @JsonIgnore
        public MessageDto getMessages(int index) {
            return getMessagesList().get(index);
        }

        /**
         * Stores the reference without copying it. Jackson ignores this setter, so JSON input goes
         * through setMessages. Builder does not override it, so on a Builder it returns
         * MessageList.
         */
        @JsonIgnore
        public MessageList setMessagesList(List<MessageDto> value) {
            this.messages = value;
            return this;
        }

        /**
         * Keeps the caller's list itself, so the caller's later changes to that list show through
         * this instance.
         */
        public MessageList setMessages(List<MessageDto> value) {
            this.messages = value;
            return this;
        }

        public Builder toBuilder() {
            Builder builder = newBuilder();
            // The builder gets a new ArrayList holding the same MessageDto objects. Changing the
            // builder's list leaves this one unchanged, but changing a shared element affects both
            // objects until build() copies it.
            builder.setMessagesList(new java.util.ArrayList<MessageDto>(getMessagesList()));
            return builder;
        }

        public MessageList build() {
            return this;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static MessageList getDefaultInstance() {
            return new MessageList();
        }

        public static final class Builder extends MessageList {
            @Override
            public Builder setMessages(List<MessageDto> value) {
                super.setMessages(value);
                return this;
            }

            /**
             * Each non-null message is rebuilt into a new MessageDto, and null entries stay null.
             * With an empty list the copy's field stays null and reads back as an empty list, so
             * getMessagesCount() returns 0.
             */
            @Override
            public MessageList build() {
                MessageList copy = new MessageList();
                List<MessageDto> source = getMessagesList();
                // source cannot be null here because getMessagesList always fills in a list. Only
                // the emptiness test decides whether a target is allocated.
                if (source != null && !source.isEmpty()) {
                    List<MessageDto> target = new java.util.ArrayList<MessageDto>(source.size());
                    for (MessageDto item : source) {
                        target.add(item != null ? item.toBuilder().build() : null);
                    }
                    copy.setMessagesList(target);
                }
                return copy;
            }

            /**
             * Appends to the stored list, which may be the caller's own list from setMessages. If
             * that list does not support add, List.add throws UnsupportedOperationException.
             */
            public Builder addMessages(MessageDto value) {
                getMessagesList().add(value);
                return this;
            }

            /**
             * Appends in the collection's iteration order to that same stored list.
             */
            public Builder addAllMessages(Collection<? extends MessageDto> values) {
                getMessagesList().addAll(values);
                return this;
            }
        }

        /**
         * Wraps an IOException from PacketJson.readValue as an unchecked RuntimeException.
         */
        public static MessageList parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, MessageList.class);
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
