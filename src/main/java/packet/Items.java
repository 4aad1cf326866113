/*
 * Defines item payloads as mutable classes mapped to JSON by Jackson, each paired with a Builder
 * subclass. Each parseFrom reads bytes through PacketJson.readValue, and ignoreUnknown skips JSON
 * properties a class does not declare. A Builder is itself an instance of its payload class, so it
 * can be passed wherever that payload is expected. Builder.build() returns a separate copy, while
 * build() on a plain instance returns that same instance. toBuilder() and Builder.build() copy
 * field by field, so ItemList.toBuilder is the only path that leaves two objects sharing ItemDto
 * elements.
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
public final class Items {
    private Items() {}

    /**
     * Names an avatar and an item type. Both ids are primitive longs, so an id missing from the
     * JSON stays 0.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ItemActionBuy {
        private long avatarId;
        private long itemTypeId;

        @JsonIgnore
        public boolean hasAvatarId() {
            return true;
        }

        public long getAvatarId() {
            return avatarId;
        }

        /**
         * Returns this so calls can be chained. Builder overrides it with a Builder return type,
         * so a chain such as newBuilder().setAvatarId(7).setItemTypeId(3).build() keeps the
         * builder type until build().
         */
        public ItemActionBuy setAvatarId(long value) {
            this.avatarId = value;
            return this;
        }

        @JsonIgnore
        public boolean hasItemTypeId() {
            return true;
        }

        public long getItemTypeId() {
            return itemTypeId;
        }

        public ItemActionBuy setItemTypeId(long value) {
            this.itemTypeId = value;
            return this;
        }

        /**
         * Seeds a new Builder with this instance's values. Both fields are primitives copied by
         * value, so later builder changes never reach this instance.
         */
        public Builder toBuilder() {
            Builder builder = newBuilder();
            builder.setAvatarId(getAvatarId());
            builder.setItemTypeId(getItemTypeId());
            return builder;
        }

        /**
         * On a plain instance this is an identity call; only Builder overrides it to return a
         * separate object.
         */
        public ItemActionBuy build() {
            return this;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Creates a fresh instance on every call with both ids at 0, so mutating the result does
         * not affect what other callers get.
         */
        public static ItemActionBuy getDefaultInstance() {
            return new ItemActionBuy();
        }

        /**
         * Inherits the fields and getters from the payload class and overrides the setters only to
         * narrow their return type.
         */
        public static final class Builder extends ItemActionBuy {
            @Override
            public Builder setAvatarId(long value) {
                super.setAvatarId(value);
                return this;
            }

            @Override
            public Builder setItemTypeId(long value) {
                super.setItemTypeId(value);
                return this;
            }

            @Override
            public ItemActionBuy build() {
                // Builds into a new plain ItemActionBuy, so later setters on this builder do not
                // alter objects already built.
                ItemActionBuy copy = new ItemActionBuy();
                copy.setAvatarId(getAvatarId());
                copy.setItemTypeId(getItemTypeId());
                return copy;
            }
        }

        /**
         * An IOException from PacketJson.readValue is rethrown unchecked as a RuntimeException
         * with the original as its cause, so callers need no checked handler.
         */
        public static ItemActionBuy parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, ItemActionBuy.class);
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Carries a single primitive item id, which stays 0 when the JSON omits it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ItemActionUse {
        private long itemId;

        @JsonIgnore
        public boolean hasItemId() {
            return true;
        }

        public long getItemId() {
            return itemId;
        }

        public ItemActionUse setItemId(long value) {
            this.itemId = value;
            return this;
        }

        /**
         * The one primitive field is copied by value, so the builder and this instance change
         * independently.
         */
        public Builder toBuilder() {
            Builder builder = newBuilder();
            builder.setItemId(getItemId());
            return builder;
        }

        public ItemActionUse build() {
            return this;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static ItemActionUse getDefaultInstance() {
            return new ItemActionUse();
        }

        public static final class Builder extends ItemActionUse {
            @Override
            public Builder setItemId(long value) {
                super.setItemId(value);
                return this;
            }

            @Override
            public ItemActionUse build() {
                ItemActionUse copy = new ItemActionUse();
                copy.setItemId(getItemId());
                return copy;
            }
        }

        public static ItemActionUse parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, ItemActionUse.class);
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Carries a single primitive item type id, which stays 0 when the JSON omits it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ItemPurchased {
        private long itemTypeId;

        @JsonIgnore
        public boolean hasItemTypeId() {
            return true;
        }

        public long getItemTypeId() {
            return itemTypeId;
        }

        public ItemPurchased setItemTypeId(long value) {
            this.itemTypeId = value;
            return this;
        }

        public Builder toBuilder() {
            Builder builder = newBuilder();
            builder.setItemTypeId(getItemTypeId());
            return builder;
        }

        public ItemPurchased build() {
            return this;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Fresh instance on each call with the type id at 0.
         */
        public static ItemPurchased getDefaultInstance() {
            return new ItemPurchased();
        }

        public static final class Builder extends ItemPurchased {
            @Override
            public Builder setItemTypeId(long value) {
                super.setItemTypeId(value);
                return this;
            }

            @Override
            public ItemPurchased build() {
                ItemPurchased copy = new ItemPurchased();
                copy.setItemTypeId(getItemTypeId());
                return copy;
            }
        }

        public static ItemPurchased parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, ItemPurchased.class);
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Wraps a list of ItemDto that appears in JSON under the property "items".
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ItemList {
        private List<ItemDto> items;

        /**
         * When the field is null, this creates and stores an empty ArrayList, so it never returns
         * null, even after setItems(null). It returns the stored list itself, so adding to that
         * list changes this instance.
         */
        @JsonProperty("items")
        public List<ItemDto> getItemsList() {
            if (items == null)
                items = new java.util.ArrayList<ItemDto>();
            return items;
        }

        @JsonIgnore
        public int getItemsCount() {
            return getItemsList().size();
        }

        /**
         * Delegates to List.get, so an index outside 0 to count-1 throws
         * IndexOutOfBoundsException.
         */
        @JsonIgnore
        public ItemDto getItems(int index) {
            return getItemsList().get(index);
        }

        /**
         * Stores the given reference without copying it. Jackson ignores this setter, so JSON
         * input arrives through setItems under the "items" name. Builder does not override it, so
         * on a Builder it still returns ItemList.
         */
        @JsonIgnore
        public ItemList setItemsList(List<ItemDto> value) {
            this.items = value;
            return this;
        }

        /**
         * Keeps the caller's list itself, so changes the caller later makes to that list show
         * through this instance.
         */
        public ItemList setItems(List<ItemDto> value) {
            this.items = value;
            return this;
        }

        public Builder toBuilder() {
            Builder builder = newBuilder();
            // The builder gets a new ArrayList holding the same ItemDto objects. Adding or
            // removing entries in the builder leaves this list unchanged, but changing a shared
            // ItemDto affects both objects until Builder.build() copies it.
            builder.setItemsList(new java.util.ArrayList<ItemDto>(getItemsList()));
            return builder;
        }

        public ItemList build() {
            return this;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static ItemList getDefaultInstance() {
            return new ItemList();
        }

        public static final class Builder extends ItemList {
            @Override
            public Builder setItems(List<ItemDto> value) {
                super.setItems(value);
                return this;
            }

            /**
             * Each non-null element is rebuilt into a new ItemDto through toBuilder().build(), and
             * null elements stay null. With no items, the copy's field stays null, and
             * getItemsList turns it into an empty list, so getItemsCount() returns 0.
             */
            @Override
            public ItemList build() {
                ItemList copy = new ItemList();
                List<ItemDto> source = getItemsList();
                // source cannot be null here because getItemsList has already filled in an empty
                // list. The emptiness test only avoids allocating a target for zero items.
                if (source != null && !source.isEmpty()) {
                    List<ItemDto> target = new java.util.ArrayList<ItemDto>(source.size());
                    for (ItemDto item : source) {
                        target.add(item != null ? item.toBuilder().build() : null);
                    }
                    copy.setItemsList(target);
                }
                return copy;
            }

            /**
             * Appends to the stored list, which may be the caller's own list from setItems. If
             * that list does not support add, List.add throws UnsupportedOperationException.
             */
            public Builder addItems(ItemDto value) {
                getItemsList().add(value);
                return this;
            }

            /**
             * Appends in the collection's iteration order to that same stored list.
             */
            public Builder addAllItems(Collection<? extends ItemDto> values) {
                getItemsList().addAll(values);
                return this;
            }
        }

        /**
         * Wraps an IOException unchecked, like the other parseFrom methods.
         */
        public static ItemList parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, ItemList.class);
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Holds four primitive fields that read as 0 when the JSON omits them, plus an effect end time
     * kept as a nullable Long.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ItemDto {
        private long id;
        private long typeId;
        private long avatarId;
        private int count;
        /**
         * The only field that can be unset: null means absent.
         */
        private Long effectEndTime;

        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public long getId() {
            return id;
        }

        public ItemDto setId(long value) {
            this.id = value;
            return this;
        }

        @JsonIgnore
        public boolean hasTypeId() {
            return true;
        }

        public long getTypeId() {
            return typeId;
        }

        public ItemDto setTypeId(long value) {
            this.typeId = value;
            return this;
        }

        @JsonIgnore
        public boolean hasAvatarId() {
            return true;
        }

        public long getAvatarId() {
            return avatarId;
        }

        public ItemDto setAvatarId(long value) {
            this.avatarId = value;
            return this;
        }

        @JsonIgnore
        public boolean hasCount() {
            return true;
        }

        public int getCount() {
            return count;
        }

        public ItemDto setCount(int value) {
            this.count = value;
            return this;
        }

        /**
         * Unlike the other has-methods, this one reports real presence. For example, it returns
         * false on getDefaultInstance() until a non-null value is set.
         */
        @JsonIgnore
        public boolean hasEffectEndTime() {
            return effectEndTime != null;
        }

        /**
         * May return null. Unboxing the result into a long without first checking hasEffectEndTime
         * throws NullPointerException.
         */
        public Long getEffectEndTime() {
            return effectEndTime;
        }

        public ItemDto setEffectEndTime(Long value) {
            this.effectEndTime = value;
            return this;
        }

        /**
         * Copies all five fields. The Long is copied by reference, but Long is immutable, so the
         * builder and this instance still change independently.
         */
        public Builder toBuilder() {
            Builder builder = newBuilder();
            builder.setId(getId());
            builder.setTypeId(getTypeId());
            builder.setAvatarId(getAvatarId());
            builder.setCount(getCount());
            builder.setEffectEndTime(getEffectEndTime());
            return builder;
        }

        public ItemDto build() {
            return this;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static ItemDto getDefaultInstance() {
            return new ItemDto();
        }

        public static final class Builder extends ItemDto {
            @Override
            public Builder setId(long value) {
                super.setId(value);
                return this;
            }

            @Override
            public Builder setTypeId(long value) {
                super.setTypeId(value);
                return this;
            }

            @Override
            public Builder setAvatarId(long value) {
                super.setAvatarId(value);
                return this;
            }

            @Override
            public Builder setCount(int value) {
                super.setCount(value);
                return this;
            }

            @Override
            public Builder setEffectEndTime(Long value) {
                super.setEffectEndTime(value);
                return this;
            }

            /**
             * Produces a new plain ItemDto. ItemList.Builder.build relies on this to detach list
             * elements from the builder's list.
             */
            @Override
            public ItemDto build() {
                ItemDto copy = new ItemDto();
                copy.setId(getId());
                copy.setTypeId(getTypeId());
                copy.setAvatarId(getAvatarId());
                copy.setCount(getCount());
                copy.setEffectEndTime(getEffectEndTime());
                return copy;
            }
        }

        /**
         * Wraps an IOException from PacketJson.readValue as an unchecked RuntimeException.
         */
        public static ItemDto parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, ItemDto.class);
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
