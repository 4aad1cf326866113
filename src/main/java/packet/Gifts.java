/*
 * Defines four JSON message types for player gifts: a gift record, a take request carrying an id,
 * a notice wrapping one received gift, and a list of gifts. Each type has fluent setters that
 * return this and a Builder subclass whose overridden setters return the Builder so chains stay
 * typed. Its toBuilder() copies fields into a new Builder, build() on a Builder produces a fresh
 * plain instance, and parseFrom() reads JSON bytes through PacketJson. Nested PlayerGiftDto values
 * are copied during build, so built messages do not share gift objects with their builders.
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
 * 礼物处理
 *
 */
public final class Gifts {
    /**
     * The private constructor stops instantiation, so the outer class only groups the nested
     * message types.
     */
    private Gifts() {
    }

    /**
     * 玩家礼物
     *
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PlayerGiftDto {
        private long id;
        private long playerId;
        private boolean received;
        private long giftTypeId;

        /**
         * On a plain instance build() returns the same object rather than a copy, so later setter
         * calls on either reference change both; only Builder.build() copies.
         */
        public PlayerGiftDto build() {
            return this;
        }
        public long getId() {
            return id;
        }

        public PlayerGiftDto setId(long value) {
            this.id = value;
            return this;
        }

        /**
         * A primitive field always holds a value (0 when never set), so this always reports true
         * and cannot tell an unset id from id 0; it is marked to be left out of JSON.
         */
        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public long getPlayerId() {
            return playerId;
        }

        public PlayerGiftDto setPlayerId(long value) {
            this.playerId = value;
            return this;
        }

        @JsonIgnore
        public boolean hasPlayerId() {
            return true;
        }

        public boolean getReceived() {
            return received;
        }

        public PlayerGiftDto setReceived(boolean value) {
            this.received = value;
            return this;
        }

        @JsonIgnore
        public boolean hasReceived() {
            return true;
        }

        public long getGiftTypeId() {
            return giftTypeId;
        }

        public PlayerGiftDto setGiftTypeId(long value) {
            this.giftTypeId = value;
            return this;
        }

        @JsonIgnore
        public boolean hasGiftTypeId() {
            return true;
        }

        /**
         * All four fields are primitives, so the builder gets independent values and editing it
         * leaves this instance unchanged.
         */
        public PlayerGiftDto.Builder toBuilder() {
            PlayerGiftDto.Builder _builder = newBuilder();
            _builder.setId(getId());
            _builder.setPlayerId(getPlayerId());
            _builder.setReceived(getReceived());
            _builder.setGiftTypeId(getGiftTypeId());
            return _builder;
        }

        public static PlayerGiftDto.Builder newBuilder() {
            return new PlayerGiftDto.Builder();
        }

        /**
         * A new zeroed instance is made on every call, so a caller that mutates the result affects
         * no one else.
         */
        public static PlayerGiftDto getDefaultInstance() {
            return new PlayerGiftDto();
        }

        /**
         * Because Builder extends the DTO, it reuses the fields and getters and can itself be
         * passed wherever a PlayerGiftDto is expected, even without calling build().
         */
        public static final class Builder extends PlayerGiftDto {
            @Override
            public Builder setId(long value) {
                super.setId(value);
                return this;
            }

            @Override
            public Builder setPlayerId(long value) {
                super.setPlayerId(value);
                return this;
            }

            @Override
            public Builder setReceived(boolean value) {
                super.setReceived(value);
                return this;
            }

            @Override
            public Builder setGiftTypeId(long value) {
                super.setGiftTypeId(value);
                return this;
            }

            @Override
            public PlayerGiftDto build() {
                // The result is a plain PlayerGiftDto filled field by field, so setters called on
                // the builder afterwards do not reach it.
                PlayerGiftDto _clone = new PlayerGiftDto();
                _clone.setId(getId());
                _clone.setPlayerId(getPlayerId());
                _clone.setReceived(getReceived());
                _clone.setGiftTypeId(getGiftTypeId());
                return _clone;
            }
        }
        /**
         * IOException is wrapped in an unchecked RuntimeException with the original as cause, so
         * malformed or unreadable bytes surface as a runtime failure rather than a checked one.
         */
        public static PlayerGiftDto parseFrom(byte[] bytes) {try {
            return PacketJson.readValue(bytes, PlayerGiftDto.class);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }    }



    }

    /**
     * 领取礼物
     *
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TakeGift {
        private long id;

        public TakeGift build() {
            return this;
        }
        public long getId() {
            return id;
        }

        public TakeGift setId(long value) {
            this.id = value;
            return this;
        }

        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        /**
         * Copies the single primitive id, so the builder and this instance are independent.
         */
        public TakeGift.Builder toBuilder() {
            TakeGift.Builder _builder = newBuilder();
            _builder.setId(getId());
            return _builder;
        }

        public static TakeGift.Builder newBuilder() {
            return new TakeGift.Builder();
        }

        public static TakeGift getDefaultInstance() {
            return new TakeGift();
        }

        public static final class Builder extends TakeGift {
            @Override
            public Builder setId(long value) {
                super.setId(value);
                return this;
            }

            @Override
            public TakeGift build() {
                TakeGift _clone = new TakeGift();
                _clone.setId(getId());
                return _clone;
            }
        }
        /**
         * Failures are rethrown unchecked, as in the other parseFrom methods.
         */
        public static TakeGift parseFrom(byte[] bytes) {try {
            return PacketJson.readValue(bytes, TakeGift.class);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }    }
    }

    /**
     * 收到礼物
     *
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GiftReceived {
        /**
         * Unlike the primitive fields elsewhere, this can be null, and hasGift reports whether it
         * is set.
         */
        private PlayerGiftDto gift;

        public GiftReceived build() {
            return this;
        }
        public PlayerGiftDto getGift() {
            return gift;
        }

        public GiftReceived setGift(PlayerGiftDto value) {
            this.gift = value;
            return this;
        }

        @JsonIgnore
        public boolean hasGift() {
            return this.gift != null;
        }

        public GiftReceived.Builder toBuilder() {
            GiftReceived.Builder _builder = newBuilder();
            // The same PlayerGiftDto reference is handed to the builder; the copy is only made
            // later in build().
            _builder.setGift(getGift());
            return _builder;
        }

        public static GiftReceived.Builder newBuilder() {
            return new GiftReceived.Builder();
        }

        public static GiftReceived getDefaultInstance() {
            return new GiftReceived();
        }

        public static final class Builder extends GiftReceived {
            @Override
            public Builder setGift(PlayerGiftDto value) {
                super.setGift(value);
                return this;
            }

            @Override
            public GiftReceived build() {
                GiftReceived _clone = new GiftReceived();
                // A null gift leaves the clone's gift null; otherwise a builder with a gift of id
                // 7 yields a clone holding a new PlayerGiftDto with id 7, so changing the
                // builder's gift afterwards does not alter the clone.
                if(getGift() != null) {
                    _clone.setGift(getGift().toBuilder().build());
                }
                return _clone;
            }
        }
        public static GiftReceived parseFrom(byte[] bytes) {try {
            return PacketJson.readValue(bytes, GiftReceived.class);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }    }
    }

    /**
     * 获取礼物
     *
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GiftList {
        /**
         * Stays null until getGiftsList() is first called or a setter supplies a list.
         */
        private List<PlayerGiftDto> gifts;

        public GiftList build() {
            return this;
        }
        /**
         * Reading lazily creates an empty ArrayList when the field is null, so this getter never
         * returns null, but a read can change the object's state.
         */
        @JsonProperty("gifts")
        public List<PlayerGiftDto> getGiftsList() {
            if (gifts == null) {
                gifts = new ArrayList<PlayerGiftDto>();
            }
            return gifts;
        }

        @JsonIgnore
        public int getGiftsCount() {
            return getGiftsList().size();
        }


        /**
         * The index must lie in 0 to getGiftsCount() - 1; any other value makes the list's get
         * throw.
         */
        @JsonIgnore
        public PlayerGiftDto getGifts(int index) {
            return getGiftsList().get(index);
        }

        /**
         * The given list is stored by reference, not copied, so later changes to it show through;
         * this setter is not overridden in Builder and returns the GiftList type.
         */
        @JsonIgnore
        public GiftList setGiftsList(List<PlayerGiftDto> value) {
            this.gifts = value;
            return this;
        }

        /**
         * Stores the caller's list by reference, like setGiftsList.
         */
        public GiftList setGifts(List<PlayerGiftDto> value) {
            this.gifts = value;
            return this;
        }

        public GiftList.Builder toBuilder() {
            GiftList.Builder _builder = newBuilder();
            // A new ArrayList holds the same element references, so adding or removing in the
            // builder leaves this list intact, while the elements themselves stay shared until
            // build().
            _builder.setGiftsList(new ArrayList<PlayerGiftDto>(getGiftsList()));
            return _builder;
        }

        public static GiftList.Builder newBuilder() {
            return new GiftList.Builder();
        }

        public static GiftList getDefaultInstance() {
            return new GiftList();
        }

        public static final class Builder extends GiftList {
            @Override
            public Builder setGifts(List<PlayerGiftDto> value) {
                super.setGifts(value);
                return this;
            }

            /**
             * Appends to the lazily created list; a null element is accepted and kept as null by
             * build().
             */
            public Builder addGifts(PlayerGiftDto value) {
                this.getGiftsList().add(value);
                return this;
            }

            public Builder addAllGifts(Collection<? extends PlayerGiftDto> values) {
                this.getGiftsList().addAll(values);
                return this;
            }

            @Override
            public GiftList build() {
                GiftList _clone = new GiftList();
                // The source cannot be null here because getGiftsList() creates it; the null check
                // is only a guard.
                List<PlayerGiftDto> source = getGiftsList();
                // An empty source leaves the clone's list null, which its getter turns into an
                // empty list on first access.
                if(source != null && !source.isEmpty()) {
                List<PlayerGiftDto> copies = new ArrayList<PlayerGiftDto>(source.size());
                // With two entries, a gift of id 3 and a null, the clone gets a fresh copy with id
                // 3 followed by null, keeping order and size.
                for (PlayerGiftDto arg : source) {
                    if (arg != null) {
                        copies.add(arg.toBuilder().build());
                    } else {
                        copies.add(null);
                    }
                }
                _clone.setGiftsList(copies);
                }
                return _clone;
            }
        }
        /**
         * Failures are rethrown unchecked, as in the other parseFrom methods.
         */
        public static GiftList parseFrom(byte[] bytes) {try {
            return PacketJson.readValue(bytes, GiftList.class);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }    }
    }
}
