/*
 * Defines EventMessageDto, a JSON-mapped event record with chained setters, a Builder subclass
 * whose build returns an independent copy, and parseFrom for reading bytes through PacketJson.
 * Status is a primitive, while level, fraction id and value are boxed, so those three and the two
 * text fields can be absent.
 */
package packet;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.garririx.net.json.PacketJson;

import java.io.IOException;

/**
 * Namespace holder only; the private constructor blocks instances.
 */
public final class Event {
    private Event() {}

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EventMessageDto {
        private String code;
        private int status;
        private String name;
        /**
         * Boxed so that null can mean not present. getLevel, getFractionId and getValue can
         * therefore return null, and unboxing such a result straight into int or long throws
         * NullPointerException.
         */
        private Integer level;
        private Long fractionId;
        private Long value;

        public EventMessageDto build() {
            return this;
        }

        public String getCode() {
            return code;
        }

        public EventMessageDto setCode(String value) {
            this.code = value;
            return this;
        }

        @JsonIgnore
        public boolean hasCode() {
            return this.code != null;
        }

        public int getStatus() {
            return status;
        }

        public EventMessageDto setStatus(int value) {
            this.status = value;
            return this;
        }

        /**
         * Always true because status is a primitive int defaulting to 0; an unset status reads the
         * same as an explicit 0.
         */
        @JsonIgnore
        public boolean hasStatus() {
            return true;
        }

        public String getName() {
            return name;
        }

        public EventMessageDto setName(String value) {
            this.name = value;
            return this;
        }

        @JsonIgnore
        public boolean hasName() {
            return this.name != null;
        }

        public Integer getLevel() {
            return level;
        }

        public EventMessageDto setLevel(Integer value) {
            this.level = value;
            return this;
        }

        @JsonIgnore
        public boolean hasLevel() {
            return this.level != null;
        }

        public Long getFractionId() {
            return fractionId;
        }

        public EventMessageDto setFractionId(Long value) {
            this.fractionId = value;
            return this;
        }

        @JsonIgnore
        public boolean hasFractionId() {
            return this.fractionId != null;
        }

        public Long getValue() {
            return value;
        }

        public EventMessageDto setValue(Long value) {
            this.value = value;
            return this;
        }

        @JsonIgnore
        public boolean hasValue() {
            return this.value != null;
        }

        /**
         * Copies all six fields into a new Builder. The boxed numbers and Strings are immutable,
         * so later setter calls on the builder leave this instance unchanged.
         */
        public EventMessageDto.Builder toBuilder() {
            Builder b = newBuilder();
            b.setCode(getCode());
            b.setStatus(getStatus());
            b.setName(getName());
            b.setLevel(getLevel());
            b.setFractionId(getFractionId());
            b.setValue(getValue());
            return b;
        }

        public static EventMessageDto.Builder newBuilder() {
            return new EventMessageDto.Builder();
        }

        /**
         * Each call creates a new empty instance with status 0 and every other field null.
         */
        public static EventMessageDto getDefaultInstance() {
            return new EventMessageDto();
        }

        public static final class Builder extends EventMessageDto {
            @Override
            public EventMessageDto.Builder setCode(String value) {
                super.setCode(value);
                return this;
            }

            @Override
            public EventMessageDto.Builder setStatus(int value) {
                super.setStatus(value);
                return this;
            }

            @Override
            public EventMessageDto.Builder setName(String value) {
                super.setName(value);
                return this;
            }

            @Override
            public EventMessageDto.Builder setLevel(Integer value) {
                super.setLevel(value);
                return this;
            }

            @Override
            public EventMessageDto.Builder setFractionId(Long value) {
                super.setFractionId(value);
                return this;
            }

            @Override
            public EventMessageDto.Builder setValue(Long value) {
                super.setValue(value);
                return this;
            }

            /**
             * Returns a fresh plain EventMessageDto, so later setter calls on the builder do not
             * change a value already built.
             */
            @Override
            public EventMessageDto build() {
                EventMessageDto copy = new EventMessageDto();
                copy.setCode(getCode());
                copy.setStatus(getStatus());
                copy.setName(getName());
                copy.setLevel(getLevel());
                copy.setFractionId(getFractionId());
                copy.setValue(getValue());
                return copy;
            }
        }

        /**
         * Read failures from PacketJson.readValue surface as a RuntimeException wrapping the
         * IOException.
         */
        public static EventMessageDto parseFrom(byte[] bytes) {
            try {
                return PacketJson.readValue(bytes, EventMessageDto.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

}
