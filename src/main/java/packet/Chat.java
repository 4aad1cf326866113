/*
 * Holds the chat packet types: join and leave requests, join and leave replies, an avatar message
 * and the per-message record. Each is a JSON-mapped class with chained setters. Every type follows
 * one pattern: newBuilder or toBuilder yields a Builder subclass that is itself a mutable
 * instance, and Builder.build hands back a fresh copy of the base type, so later edits to the
 * builder do not reach the built value. parseFrom turns raw bytes into an instance through
 * PacketJson and rethrows read errors unchecked. ChatJoined nests a list of ChatMessageDto
 * records, which its builder copies one by one.
 */
package packet;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.garririx.net.json.PacketJson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Only a namespace for the nested packet classes; the private constructor keeps it from being
 * instantiated.
 */
public final class Chat {
    private Chat() {}

    /**
     * With Jackson, ignoreUnknown lets parseFrom accept input carrying extra properties instead of
     * failing on them.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ChatActionJoin {
        private long chatTypeId;

        /**
         * On a plain instance build returns the same object, not a copy; only Builder.build
         * copies, so callers that need an independent value go through a builder.
         */
        public ChatActionJoin build() {
            return this;
        }

        public long getChatTypeId() {
            return chatTypeId;
        }

        public ChatActionJoin setChatTypeId(long value) {
            this.chatTypeId = value;
            return this;
        }

        /**
         * Always true because chatTypeId is a primitive long: an unset value reads as 0 and cannot
         * be told apart from an explicit 0.
         */
        @JsonIgnore
        public boolean hasChatTypeId() {
            return true;
        }

        /**
         * Copies the current field into a new Builder, so edits on the builder leave this instance
         * unchanged.
         */
        public ChatActionJoin.Builder toBuilder() {
            Builder b = newBuilder();
            b.setChatTypeId(getChatTypeId());
            return b;
        }

        public static ChatActionJoin.Builder newBuilder() {
            return new ChatActionJoin.Builder();
        }

        /**
         * Returns a new empty instance on each call rather than a shared one, so changing the
         * result affects no other caller.
         */
        public static ChatActionJoin getDefaultInstance() {
            return new ChatActionJoin();
        }

        /**
         * As a subclass, the builder can be passed wherever a ChatActionJoin is expected; its
         * override only narrows the setter's return type for chaining.
         */
        public static final class Builder extends ChatActionJoin {
            @Override
            public ChatActionJoin.Builder setChatTypeId(long value) {
                super.setChatTypeId(value);
                return this;
            }

            /**
             * Builds a plain ChatActionJoin rather than another Builder, so the result's own build
             * returns itself.
             */
            @Override
            public ChatActionJoin build() {
                ChatActionJoin copy = new ChatActionJoin();
                copy.setChatTypeId(getChatTypeId());
                return copy;
            }
        }

        /**
         * An IOException from PacketJson.readValue, such as one caused by malformed input, is
         * wrapped in an unchecked RuntimeException with the original as its cause.
         */
        public static ChatActionJoin parseFrom(byte[] bytes) {
            try {
                return PacketJson.readValue(bytes, ChatActionJoin.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Carries no fields, so toBuilder and build just create new empty objects.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ChatActionLeave {

        public ChatActionLeave build() {
            return this;
        }

        public ChatActionLeave.Builder toBuilder() {
            Builder b = newBuilder();
            return b;
        }

        public static ChatActionLeave.Builder newBuilder() {
            return new ChatActionLeave.Builder();
        }

        public static ChatActionLeave getDefaultInstance() {
            return new ChatActionLeave();
        }

        public static final class Builder extends ChatActionLeave {
            @Override
            public ChatActionLeave build() {
                ChatActionLeave copy = new ChatActionLeave();

                return copy;
            }
        }

        public static ChatActionLeave parseFrom(byte[] bytes) {
            try {
                return PacketJson.readValue(bytes, ChatActionLeave.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Reply to a join, carrying a type id and a list of messages; the list field starts null and
     * is created on first read.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ChatJoined {
        private long typeId;
        private List<ChatMessageDto> messages;

        public ChatJoined build() {
            return this;
        }

        public long getTypeId() {
            return typeId;
        }

        public ChatJoined setTypeId(long value) {
            this.typeId = value;
            return this;
        }

        @JsonIgnore
        public boolean hasTypeId() {
            return true;
        }

        /**
         * Replaces a null list with an empty ArrayList and stores it, so callers never see null
         * and items added to the returned list stay in this instance. Example: on a fresh instance
         * getMessagesCount returns 0, and an add made through this list is kept.
         */
        @JsonProperty("messages")
        public List<ChatMessageDto> getMessagesList() {
            if (this.messages == null) {
                this.messages = new ArrayList<>();
            }
            return this.messages;
        }

        @JsonIgnore
        public int getMessagesCount() {
            return getMessagesList().size();
        }

        /**
         * Throws IndexOutOfBoundsException for an index outside 0 to getMessagesCount minus one,
         * which includes every index when the list is empty.
         */
        @JsonIgnore
        public ChatMessageDto getMessages(int index) {
            return getMessagesList().get(index);
        }

        @JsonIgnore
        public ChatJoined setMessagesList(List<ChatMessageDto> list) {
            this.messages = list;
            return this;
        }

        /**
         * Same assignment as setMessagesList, also without copying; this is the variant the
         * Builder overrides for chaining.
         */
        public ChatJoined setMessages(List<ChatMessageDto> value) {
            this.messages = value;
            return this;
        }

        /**
         * Copies the list into a new ArrayList, so adding or removing on the builder leaves this
         * instance's list intact. The ChatMessageDto elements themselves stay shared until the
         * builder's build copies them.
         */
        public ChatJoined.Builder toBuilder() {
            Builder b = newBuilder();
            b.setTypeId(getTypeId());
            b.setMessagesList(new ArrayList<>(getMessagesList()));
            return b;
        }

        public static ChatJoined.Builder newBuilder() {
            return new ChatJoined.Builder();
        }

        public static ChatJoined getDefaultInstance() {
            return new ChatJoined();
        }

        public static final class Builder extends ChatJoined {
            @Override
            public ChatJoined.Builder setTypeId(long value) {
                super.setTypeId(value);
                return this;
            }

            @Override
            public ChatJoined.Builder setMessages(List<ChatMessageDto> value) {
                super.setMessages(value);
                return this;
            }
            /**
             * Appends to the list that getMessagesList creates on demand, so it works on a fresh
             * builder with no list set.
             */
            public ChatJoined.Builder addMessages(ChatMessageDto value) {
                getMessagesList().add(value);
                return this;
            }

            /**
             * Appends in the collection's iteration order; a null collection makes
             * ArrayList.addAll throw NullPointerException.
             */
            public ChatJoined.Builder addAllMessages(Collection<? extends ChatMessageDto> values) {
                getMessagesList().addAll(values);
                return this;
            }

            /**
             * Deep-copies the messages: each element is rebuilt through toBuilder().build(), so
             * the result shares neither the list nor any ChatMessageDto with the builder. Example:
             * a builder holding [m1, null] yields a new list [copy of m1, null].
             */
            @Override
            public ChatJoined build() {
                ChatJoined copy = new ChatJoined();
                copy.setTypeId(getTypeId());
                List<ChatMessageDto> sourceList = getMessagesList();
                // An empty list is not copied, which leaves the result's field null; its
                // getMessagesList then creates an empty list, so readers see the same thing as for
                // an empty list.
                if (sourceList != null && !sourceList.isEmpty()) {
                    List<ChatMessageDto> copiedList = new ArrayList<>(sourceList.size());
                    for (ChatMessageDto value : sourceList) {
                        // Null elements stay null in place instead of being dropped, so positions
                        // and count match the source.
                        copiedList.add(value != null ? value.toBuilder().build() : null);
                    }
                    copy.setMessagesList(copiedList);
                }
                return copy;
            }
        }

        public static ChatJoined parseFrom(byte[] bytes) {
            try {
                return PacketJson.readValue(bytes, ChatJoined.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Like ChatActionLeave, it has no fields; toBuilder and build only create fresh empty objects.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ChatLeft {

        public ChatLeft build() {
            return this;
        }

        public ChatLeft.Builder toBuilder() {
            Builder b = newBuilder();
            return b;
        }

        public static ChatLeft.Builder newBuilder() {
            return new ChatLeft.Builder();
        }

        public static ChatLeft getDefaultInstance() {
            return new ChatLeft();
        }

        public static final class Builder extends ChatLeft {
            @Override
            public ChatLeft build() {
                ChatLeft copy = new ChatLeft();

                return copy;
            }
        }

        public static ChatLeft parseFrom(byte[] bytes) {
            try {
                return PacketJson.readValue(bytes, ChatLeft.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Carries a single text field named messages; unlike the numeric fields its presence can be
     * tested, because hasMessages checks for non-null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ChatAvatarMessage {
        private String messages;

        public ChatAvatarMessage build() {
            return this;
        }

        public String getMessages() {
            return messages;
        }

        public ChatAvatarMessage setMessages(String value) {
            this.messages = value;
            return this;
        }

        @JsonIgnore
        public boolean hasMessages() {
            return this.messages != null;
        }

        public ChatAvatarMessage.Builder toBuilder() {
            Builder b = newBuilder();
            b.setMessages(getMessages());
            return b;
        }

        public static ChatAvatarMessage.Builder newBuilder() {
            return new ChatAvatarMessage.Builder();
        }

        public static ChatAvatarMessage getDefaultInstance() {
            return new ChatAvatarMessage();
        }

        public static final class Builder extends ChatAvatarMessage {
            @Override
            public ChatAvatarMessage.Builder setMessages(String value) {
                super.setMessages(value);
                return this;
            }

            /**
             * Strings are immutable, so copying the reference gives the result the same text
             * independently of later builder edits.
             */
            @Override
            public ChatAvatarMessage build() {
                ChatAvatarMessage copy = new ChatAvatarMessage();
                copy.setMessages(getMessages());
                return copy;
            }
        }

        public static ChatAvatarMessage parseFrom(byte[] bytes) {
            try {
                return PacketJson.readValue(bytes, ChatAvatarMessage.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Record for one chat message; numeric fields default to 0 and the two text fields to null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ChatMessageDto {
        private long id;
        private long timestamp;
        private String name;
        private long fractionId;
        private int level;
        private String message;
        private int flags;

        public ChatMessageDto build() {
            return this;
        }

        public long getId() {
            return id;
        }

        public ChatMessageDto setId(long value) {
            this.id = value;
            return this;
        }

        /**
         * Every has method for a primitive field here returns true unconditionally, so only
         * hasName and hasMessage can report an absent value.
         */
        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public ChatMessageDto setTimestamp(long value) {
            this.timestamp = value;
            return this;
        }

        @JsonIgnore
        public boolean hasTimestamp() {
            return true;
        }

        public String getName() {
            return name;
        }

        public ChatMessageDto setName(String value) {
            this.name = value;
            return this;
        }

        @JsonIgnore
        public boolean hasName() {
            return this.name != null;
        }

        public long getFractionId() {
            return fractionId;
        }

        public ChatMessageDto setFractionId(long value) {
            this.fractionId = value;
            return this;
        }

        @JsonIgnore
        public boolean hasFractionId() {
            return true;
        }

        public int getLevel() {
            return level;
        }

        public ChatMessageDto setLevel(int value) {
            this.level = value;
            return this;
        }

        @JsonIgnore
        public boolean hasLevel() {
            return true;
        }

        public String getMessage() {
            return message;
        }

        public ChatMessageDto setMessage(String value) {
            this.message = value;
            return this;
        }

        @JsonIgnore
        public boolean hasMessage() {
            return this.message != null;
        }

        public int getFlags() {
            return flags;
        }

        public ChatMessageDto setFlags(int value) {
            this.flags = value;
            return this;
        }

        @JsonIgnore
        public boolean hasFlags() {
            return true;
        }

        /**
         * Copies all seven fields; a field added to this class must also be added here and in
         * Builder.build, or copies drop it.
         */
        public ChatMessageDto.Builder toBuilder() {
            Builder b = newBuilder();
            b.setId(getId());
            b.setTimestamp(getTimestamp());
            b.setName(getName());
            b.setFractionId(getFractionId());
            b.setLevel(getLevel());
            b.setMessage(getMessage());
            b.setFlags(getFlags());
            return b;
        }

        public static ChatMessageDto.Builder newBuilder() {
            return new ChatMessageDto.Builder();
        }

        public static ChatMessageDto getDefaultInstance() {
            return new ChatMessageDto();
        }

        public static final class Builder extends ChatMessageDto {
            @Override
            public ChatMessageDto.Builder setId(long value) {
                super.setId(value);
                return this;
            }

            @Override
            public ChatMessageDto.Builder setTimestamp(long value) {
                super.setTimestamp(value);
                return this;
            }

            @Override
            public ChatMessageDto.Builder setName(String value) {
                super.setName(value);
                return this;
            }

            @Override
            public ChatMessageDto.Builder setFractionId(long value) {
                super.setFractionId(value);
                return this;
            }

            @Override
            public ChatMessageDto.Builder setLevel(int value) {
                super.setLevel(value);
                return this;
            }

            @Override
            public ChatMessageDto.Builder setMessage(String value) {
                super.setMessage(value);
                return this;
            }

            @Override
            public ChatMessageDto.Builder setFlags(int value) {
                super.setFlags(value);
                return this;
            }

            /**
             * Field-by-field copy into a new plain ChatMessageDto; ChatJoined's builder relies on
             * this through toBuilder().build() to copy each listed message.
             */
            @Override
            public ChatMessageDto build() {
                ChatMessageDto copy = new ChatMessageDto();
                copy.setId(getId());
                copy.setTimestamp(getTimestamp());
                copy.setName(getName());
                copy.setFractionId(getFractionId());
                copy.setLevel(getLevel());
                copy.setMessage(getMessage());
                copy.setFlags(getFlags());
                return copy;
            }
        }

        public static ChatMessageDto parseFrom(byte[] bytes) {
            try {
                return PacketJson.readValue(bytes, ChatMessageDto.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
