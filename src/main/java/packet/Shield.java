/*
 * Holds the JSON message types for shields: a buy request with avatar and shield type ids, a
 * purchase result with a shield type id, and a list of shield records. Each type is a mutable bean
 * read from bytes by parseFrom through PacketJson and Jackson. Each has a nested Builder subclass
 * whose build() returns an independent copy. ShieldList's builder also clones every ShieldDto
 * through that element's own builder.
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

public final class Shield {
    /**
     * Never instantiated; the outer class only groups the nested types.
     */
    private Shield() {}

    /**
     * Two ids, both primitive, so missing JSON properties read as 0. Unknown properties are
     * skipped, as with every type here.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ShieldActionBuy {
        private long avatarId;
        private long shieldTypeId;

        public ShieldActionBuy build() {
            return this;
        }

        public long getAvatarId() {
            return avatarId;
        }

        public ShieldActionBuy setAvatarId(long v) {
            avatarId = v;
            return this;
        }

        /**
         * Always true, since a primitive field cannot be absent; the same holds for every has
         * method in this file.
         */
        @JsonIgnore
        public boolean hasAvatarId() {
            return true;
        }

        public long getShieldTypeId() {
            return shieldTypeId;
        }

        public ShieldActionBuy setShieldTypeId(long v) {
            shieldTypeId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasShieldTypeId() {
            return true;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Copies both ids into a new builder; later builder changes do not touch this message.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setAvatarId(getAvatarId());
            b.setShieldTypeId(getShieldTypeId());
            return b;
        }

        public static ShieldActionBuy getDefaultInstance() {
            return new ShieldActionBuy();
        }

        public static final class Builder extends ShieldActionBuy {
            @Override
            public Builder setAvatarId(long v) {
                super.setAvatarId(v);
                return this;
            }

            @Override
            public Builder setShieldTypeId(long v) {
                super.setShieldTypeId(v);
                return this;
            }

            /**
             * Returns a fresh ShieldActionBuy rather than the builder, so the result is detached
             * from further builder edits.
             */
            public ShieldActionBuy build() {
                ShieldActionBuy m = new ShieldActionBuy();
                m.setAvatarId(getAvatarId());
                m.setShieldTypeId(getShieldTypeId());
                return m;
            }
        }

        /**
         * Read failures surface as RuntimeException wrapping the original IOException.
         */
        public static ShieldActionBuy parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, ShieldActionBuy.class);
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    /**
     * Carries only a shield type id, defaulting to 0 when absent from the JSON.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ShieldPurchased {
        private long shieldTypeId;

        public ShieldPurchased build() {
            return this;
        }

        public long getShieldTypeId() {
            return shieldTypeId;
        }

        public ShieldPurchased setShieldTypeId(long v) {
            shieldTypeId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasShieldTypeId() {
            return true;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setShieldTypeId(getShieldTypeId());
            return b;
        }

        public static ShieldPurchased getDefaultInstance() {
            return new ShieldPurchased();
        }

        public static final class Builder extends ShieldPurchased {
            @Override
            public Builder setShieldTypeId(long v) {
                super.setShieldTypeId(v);
                return this;
            }

            /**
             * Copies the single id into a new instance.
             */
            public ShieldPurchased build() {
                ShieldPurchased m = new ShieldPurchased();
                m.setShieldTypeId(getShieldTypeId());
                return m;
            }
        }

        public static ShieldPurchased parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, ShieldPurchased.class);
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    /**
     * A list of ShieldDto records. Its getters, setters and builder follow the same rules as
     * QuestList.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ShieldList {
        private List<ShieldDto> shields;

        public ShieldList build() {
            return this;
        }

        @JsonProperty("shields")
        public List<ShieldDto> getShieldsList() {
            // Replaces null with an empty list and returns the live list, so adding to it changes
            // this message.
            if (shields == null) {
                shields = new ArrayList<ShieldDto>();
            }
            return shields;
        }

        @JsonIgnore
        public int getShieldsCount() {
            return getShieldsList().size();
        }

        @JsonIgnore
        public ShieldDto getShields(int index) {
            return getShieldsList().get(index);
        }

        /**
         * Ignored by Jackson so that JSON "shields" maps only through setShields. The list is
         * stored by reference.
         */
        @JsonIgnore
        public ShieldList setShieldsList(List<ShieldDto> v) {
            shields = v;
            return this;
        }

        public ShieldList setShields(List<ShieldDto> v) {
            shields = v;
            return this;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder toBuilder() {
            Builder b = newBuilder();
            // Copies only the container; the ShieldDto objects stay shared until the builder's
            // build() clones them.
            b.setShieldsList(new ArrayList<ShieldDto>(getShieldsList()));
            return b;
        }

        public static ShieldList getDefaultInstance() {
            return new ShieldList();
        }

        public static final class Builder extends ShieldList {
            @Override
            public Builder setShields(List<ShieldDto> v) {
                super.setShields(v);
                return this;
            }

            public Builder addShields(ShieldDto v) {
                getShieldsList().add(v);
                return this;
            }

            public Builder addAllShields(Collection<? extends ShieldDto> v) {
                getShieldsList().addAll(v);
                return this;
            }

            public ShieldList build() {
                ShieldList m = new ShieldList();
                List<ShieldDto> l = getShieldsList();
                // An empty or cleared list leaves the result's field null, which the getter then
                // reads as an empty list.
                if (l != null && !l.isEmpty()) {
                    List<ShieldDto> n = new ArrayList<ShieldDto>(l.size());
                    for (ShieldDto v : l) {
                        // Each shield is cloned through its own builder, and nulls keep their
                        // place: [s1, null, s2] becomes three entries with copies at 0 and 2 and
                        // null at 1.
                        n.add(v != null ? v.toBuilder().build() : null);
                    }
                    m.setShieldsList(n);
                }
                return m;
            }
        }

        public static ShieldList parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, ShieldList.class);
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    /**
     * One shield record of five longs, each defaulting to 0 when missing from the JSON.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ShieldDto {
        private long id;
        private long typeId;
        private long avatarId;
        private long battleId;
        private long activationTime;

        public ShieldDto build() {
            return this;
        }

        public long getId() {
            return id;
        }

        public ShieldDto setId(long v) {
            id = v;
            return this;
        }

        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public long getTypeId() {
            return typeId;
        }

        public ShieldDto setTypeId(long v) {
            typeId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasTypeId() {
            return true;
        }

        public long getAvatarId() {
            return avatarId;
        }

        public ShieldDto setAvatarId(long v) {
            avatarId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasAvatarId() {
            return true;
        }

        public long getBattleId() {
            return battleId;
        }

        public ShieldDto setBattleId(long v) {
            battleId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasBattleId() {
            return true;
        }

        public long getActivationTime() {
            return activationTime;
        }

        public ShieldDto setActivationTime(long v) {
            activationTime = v;
            return this;
        }

        @JsonIgnore
        public boolean hasActivationTime() {
            return true;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Copies all five fields into a new builder.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setId(getId());
            b.setTypeId(getTypeId());
            b.setAvatarId(getAvatarId());
            b.setBattleId(getBattleId());
            b.setActivationTime(getActivationTime());
            return b;
        }

        public static ShieldDto getDefaultInstance() {
            return new ShieldDto();
        }

        public static final class Builder extends ShieldDto {
            @Override
            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            @Override
            public Builder setTypeId(long v) {
                super.setTypeId(v);
                return this;
            }

            @Override
            public Builder setAvatarId(long v) {
                super.setAvatarId(v);
                return this;
            }

            @Override
            public Builder setBattleId(long v) {
                super.setBattleId(v);
                return this;
            }

            @Override
            public Builder setActivationTime(long v) {
                super.setActivationTime(v);
                return this;
            }

            /**
             * Builds a new ShieldDto from the builder's values. ShieldList.Builder.build() relies
             * on this to deep-copy its elements.
             */
            public ShieldDto build() {
                ShieldDto m = new ShieldDto();
                m.setId(getId());
                m.setTypeId(getTypeId());
                m.setAvatarId(getAvatarId());
                m.setBattleId(getBattleId());
                m.setActivationTime(getActivationTime());
                return m;
            }
        }

        /**
         * Wraps a checked read failure in RuntimeException, as every parseFrom here does.
         */
        public static ShieldDto parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, ShieldDto.class);
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }
        }
    }
}
