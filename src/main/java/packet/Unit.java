/*
 * Holds the unit-related packet messages, each a mutable JSON-mapped class with chained setters,
 * presence checks, a nested Builder and a static parseFrom. Each Builder extends its own message,
 * so it stores fields through the message's setters, and its build() copies those fields into a
 * fresh message. A plain message's build() returns itself. toBuilder() goes the other way, copying
 * a message's fields into a new Builder. The three list messages create their list lazily on first
 * access, and their Builders deep-copy each element through toBuilder().build(). The flat DTOs
 * (UnitDto, UnitUpgradeDto, UnitTechDto) are the element types that those lists carry.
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

public final class Unit {
    /**
     * The private constructor means Unit only groups the nested message types and is never
     * instantiated itself.
     */
    private Unit() {}


    /**
     * Under Jackson, ignoreUnknown lets a payload carry extra properties without failing; they are
     * dropped. The same annotation sits on every message here, so new fields on the sending side
     * do not break older readers.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CreateUnit {
        /**
         * A primitive long defaults to 0, so a message that was never set and one explicitly set
         * to 0 cannot be told apart.
         */
        private long unitTypeId;

        /**
         * A plain message counts as already built, so build() hands back the same object; only
         * Builder.build() makes a copy.
         */
        public CreateUnit build() {
            return this;
        }

        public long getUnitTypeId() {
            return unitTypeId;
        }

        public CreateUnit setUnitTypeId(long value) {
            this.unitTypeId = value;
            return this;
        }

        /**
         * Always true, because a primitive field has no unset state. Callers cannot use this to
         * detect a missing unitTypeId, since 0 is reported as present too.
         */
        @JsonIgnore
        public boolean hasUnitTypeId() {
            return true;
        }

        /**
         * The result is a separate Builder holding a copy of the id, so setting values on it
         * leaves this message unchanged.
         */
        public Builder toBuilder() {
            Builder builder = newBuilder();
            builder.setUnitTypeId(getUnitTypeId());
            return builder;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * A new object is made on each call rather than a shared constant, so mutating one default
         * instance cannot leak into another caller's.
         */
        public static CreateUnit getDefaultInstance() {
            return new CreateUnit();
        }

        /**
         * The Builder is itself a CreateUnit, and it keeps its value in the inherited private
         * field through super's setter. A Builder can therefore be passed wherever a CreateUnit is
         * expected, even before build() is called.
         */
        public static final class Builder extends CreateUnit {
            /**
             * The override only narrows the return type to Builder, so chained calls keep access
             * to the Builder-specific build().
             */
            @Override
            public Builder setUnitTypeId(long value) {
                super.setUnitTypeId(value);
                return this;
            }

            @Override
            public CreateUnit build() {
                // Copying into a fresh CreateUnit detaches the result: calling setUnitTypeId on
                // the Builder afterwards does not alter messages already built.
                CreateUnit msg = new CreateUnit();
                msg.setUnitTypeId(getUnitTypeId());
                return msg;
            }
        }

        /**
         * IOException from PacketJson.readValue is wrapped in an unchecked RuntimeException, so
         * malformed input surfaces as a runtime failure and callers need no throws clause.
         */
        public static CreateUnit parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, CreateUnit.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Same shape as CreateUnit, carrying a single unitId instead of a type id.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RemoveUnit {
        private long unitId;

        public RemoveUnit build() {
            return this;
        }

        public long getUnitId() {
            return unitId;
        }

        public RemoveUnit setUnitId(long value) {
            this.unitId = value;
            return this;
        }

        /**
         * Reports true even when unitId is 0, so presence checks cannot detect an absent id.
         */
        @JsonIgnore
        public boolean hasUnitId() {
            return true;
        }

        public Builder toBuilder() {
            Builder builder = newBuilder();
            builder.setUnitId(getUnitId());
            return builder;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static RemoveUnit getDefaultInstance() {
            return new RemoveUnit();
        }

        public static final class Builder extends RemoveUnit {
            @Override
            public Builder setUnitId(long value) {
                super.setUnitId(value);
                return this;
            }

            @Override
            public RemoveUnit build() {
                RemoveUnit msg = new RemoveUnit();
                msg.setUnitId(getUnitId());
                return msg;
            }
        }

        /**
         * Any parse failure becomes an unchecked RuntimeException that wraps the original
         * IOException as its cause.
         */
        public static RemoveUnit parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, RemoveUnit.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Has no fields at all. Its content is the message type itself, so every instance is
     * equivalent to every other.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BuyUnits {
        public BuyUnits build() {
            return this;
        }

        /**
         * Nothing needs copying, so this just returns an empty Builder.
         */
        public Builder toBuilder() {
            Builder builder = newBuilder();
            return builder;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static BuyUnits getDefaultInstance() {
            return new BuyUnits();
        }

        public static final class Builder extends BuyUnits {
            @Override
            public BuyUnits build() {
                BuyUnits msg = new BuyUnits();
                return msg;
            }
        }

        /**
         * With no fields and ignoreUnknown set, any properties in the payload are skipped under
         * Jackson, and the result is always an empty BuyUnits.
         */
        public static BuyUnits parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, BuyUnits.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Wraps a list of UnitDto, stored under the JSON name "units".
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UnitList {
        /**
         * Stays null until getUnitsList or a setter assigns it. Code inside the class reads it
         * only through the getter, which fills it in.
         */
        private List<UnitDto> units;

        public UnitList build() {
            return this;
        }

        /**
         * Lazily replaces a null list with an empty ArrayList and returns the live list, not a
         * copy. Adding to or removing from the returned list changes this message directly.
         */
        @JsonProperty("units")
        public List<UnitDto> getUnitsList() {
            if (units == null) units = new ArrayList<>();
            return units;
        }

        /**
         * Goes through getUnitsList, so on a fresh message it creates the empty list and returns 0
         * rather than throwing.
         */
        @JsonIgnore
        public int getUnitsCount() {
            return getUnitsList().size();
        }

        @JsonIgnore
        public UnitDto getUnits(int index) {
            return getUnitsList().get(index);
        }

        /**
         * Marked ignored for JSON, so only code calls it. It stores the given reference as is:
         * later changes to that list show through here, and passing null brings back the lazy
         * empty list.
         */
        @JsonIgnore
        public UnitList setUnitsList(List<UnitDto> list) {
            this.units = list;
            return this;
        }

        /**
         * Behaves the same as setUnitsList but is not ignored, so under Jackson's bean naming it
         * is the setter for the "units" property.
         */
        public UnitList setUnits(List<UnitDto> value) {
            this.units = value;
            return this;
        }

        public Builder toBuilder() {
            Builder builder = newBuilder();
            // Shallow copy: the Builder gets its own ArrayList, so add/remove on it leave this
            // message's list alone, but both lists point at the same UnitDto objects until build()
            // runs.
            builder.setUnitsList(new ArrayList<>(getUnitsList()));
            return builder;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static UnitList getDefaultInstance() {
            return new UnitList();
        }

        public static final class Builder extends UnitList {
            /**
             * Only setUnits is narrowed to return Builder. setUnitsList is inherited unchanged and
             * returns UnitList, so a chain that calls it loses the Builder type.
             */
            @Override
            public Builder setUnits(List<UnitDto> value) {
                super.setUnits(value);
                return this;
            }

            /**
             * Uses the lazy getter, so adding works on a fresh Builder with no list yet. Null
             * elements are accepted and kept.
             */
            public Builder addUnits(UnitDto value) {
                getUnitsList().add(value);
                return this;
            }

            /**
             * Appends in the collection's iteration order. A null collection makes
             * ArrayList.addAll throw NullPointerException.
             */
            public Builder addAllUnits(Collection<? extends UnitDto> values) {
                getUnitsList().addAll(values);
                return this;
            }

            @Override
            public UnitList build() {
                UnitList msg = new UnitList();
                List<UnitDto> values = getUnitsList();
                // When the list is empty, the field of the result is left null. Its getter then
                // produces an empty list on first access, so callers still see 0 elements.
                if (values != null && !values.isEmpty()) {
                    List<UnitDto> copy = new ArrayList<>(values.size());
                    for (UnitDto value : values) {
                        // Null entries are carried over as null rather than skipped, so positions
                        // and counts match the Builder's list.
                        copy.add(value == null ? null : value.toBuilder().build());
                    }
                    msg.setUnitsList(copy);
                }
                return msg;
            }
        }

        /**
         * Deserializes the whole list, with nested UnitDto entries, in one call. A bad payload
         * throws RuntimeException wrapping the IOException.
         */
        public static UnitList parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, UnitList.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Carries one unitTechTypeId, with the same setter, presence and Builder rules as CreateUnit.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UnitTechActionBuy {
        private long unitTechTypeId;

        public UnitTechActionBuy build() {
            return this;
        }

        public long getUnitTechTypeId() {
            return unitTechTypeId;
        }

        public UnitTechActionBuy setUnitTechTypeId(long value) {
            this.unitTechTypeId = value;
            return this;
        }

        /**
         * Constant true; a 0 type id is indistinguishable from an unset one.
         */
        @JsonIgnore
        public boolean hasUnitTechTypeId() {
            return true;
        }

        public Builder toBuilder() {
            Builder builder = newBuilder();
            builder.setUnitTechTypeId(getUnitTechTypeId());
            return builder;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static UnitTechActionBuy getDefaultInstance() {
            return new UnitTechActionBuy();
        }

        public static final class Builder extends UnitTechActionBuy {
            @Override
            public Builder setUnitTechTypeId(long value) {
                super.setUnitTechTypeId(value);
                return this;
            }

            @Override
            public UnitTechActionBuy build() {
                UnitTechActionBuy msg = new UnitTechActionBuy();
                msg.setUnitTechTypeId(getUnitTechTypeId());
                return msg;
            }
        }

        public static UnitTechActionBuy parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, UnitTechActionBuy.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Carries one unitTechId. It follows the same pattern as UnitTechActionBuy but names an id
     * where that one names a type id.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UnitTechActionSell {
        private long unitTechId;

        public UnitTechActionSell build() {
            return this;
        }

        public long getUnitTechId() {
            return unitTechId;
        }

        public UnitTechActionSell setUnitTechId(long value) {
            this.unitTechId = value;
            return this;
        }

        /**
         * Always true regardless of the stored value.
         */
        @JsonIgnore
        public boolean hasUnitTechId() {
            return true;
        }

        public Builder toBuilder() {
            Builder builder = newBuilder();
            builder.setUnitTechId(getUnitTechId());
            return builder;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static UnitTechActionSell getDefaultInstance() {
            return new UnitTechActionSell();
        }

        public static final class Builder extends UnitTechActionSell {
            @Override
            public Builder setUnitTechId(long value) {
                super.setUnitTechId(value);
                return this;
            }

            @Override
            public UnitTechActionSell build() {
                UnitTechActionSell msg = new UnitTechActionSell();
                msg.setUnitTechId(getUnitTechId());
                return msg;
            }
        }

        public static UnitTechActionSell parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, UnitTechActionSell.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * List message for UnitTechDto, stored under the JSON name "unitTech". It keeps the same
     * lazy-list and copy rules as UnitList.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UnitTechList {
        private List<UnitTechDto> unitTech;

        public UnitTechList build() {
            return this;
        }

        /**
         * Creates the list on first call and returns the live list. Mutations through it change
         * this message.
         */
        @JsonProperty("unitTech")
        public List<UnitTechDto> getUnitTechList() {
            if (unitTech == null) unitTech = new ArrayList<>();
            return unitTech;
        }

        @JsonIgnore
        public int getUnitTechCount() {
            return getUnitTechList().size();
        }

        /**
         * Throws IndexOutOfBoundsException outside 0 to getUnitTechCount() minus 1.
         */
        @JsonIgnore
        public UnitTechDto getUnitTech(int index) {
            return getUnitTechList().get(index);
        }

        /**
         * Ignored for JSON; keeps the caller's list reference without copying. Null resets the
         * field to the lazy empty list.
         */
        @JsonIgnore
        public UnitTechList setUnitTechList(List<UnitTechDto> list) {
            this.unitTech = list;
            return this;
        }

        public UnitTechList setUnitTech(List<UnitTechDto> value) {
            this.unitTech = value;
            return this;
        }

        public Builder toBuilder() {
            Builder builder = newBuilder();
            // The new ArrayList separates list membership from this message, while the UnitTechDto
            // elements themselves stay shared until build().
            builder.setUnitTechList(new ArrayList<>(getUnitTechList()));
            return builder;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static UnitTechList getDefaultInstance() {
            return new UnitTechList();
        }

        public static final class Builder extends UnitTechList {
            @Override
            public Builder setUnitTech(List<UnitTechDto> value) {
                super.setUnitTech(value);
                return this;
            }

            /**
             * Appends to the Builder's own list, creating it first if needed.
             */
            public Builder addUnitTech(UnitTechDto value) {
                getUnitTechList().add(value);
                return this;
            }

            public Builder addAllUnitTech(Collection<? extends UnitTechDto> values) {
                getUnitTechList().addAll(values);
                return this;
            }

            @Override
            public UnitTechList build() {
                UnitTechList msg = new UnitTechList();
                List<UnitTechDto> values = getUnitTechList();
                if (values != null && !values.isEmpty()) {
                    List<UnitTechDto> copy = new ArrayList<>(values.size());
                    for (UnitTechDto value : values) {
                        // Null entries stay null in the copy.
                        copy.add(value == null ? null : value.toBuilder().build());
                    }
                    msg.setUnitTechList(copy);
                }
                return msg;
            }
        }

        public static UnitTechList parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, UnitTechList.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Bundles a unit type id with three int stats. All four fields are primitives, so each
     * defaults to 0 and always reports as present.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UnitActionUpgrade {
        private long unitTypeId;
        private int damage;
        private int armor;
        private int health;

        public UnitActionUpgrade build() {
            return this;
        }

        public long getUnitTypeId() {
            return unitTypeId;
        }

        public UnitActionUpgrade setUnitTypeId(long value) {
            this.unitTypeId = value;
            return this;
        }

        /**
         * True even for an unset id of 0. The same holds for hasDamage, hasArmor and hasHealth
         * below.
         */
        @JsonIgnore
        public boolean hasUnitTypeId() {
            return true;
        }

        public int getDamage() {
            return damage;
        }

        public UnitActionUpgrade setDamage(int value) {
            this.damage = value;
            return this;
        }

        @JsonIgnore
        public boolean hasDamage() {
            return true;
        }

        public int getArmor() {
            return armor;
        }

        public UnitActionUpgrade setArmor(int value) {
            this.armor = value;
            return this;
        }

        @JsonIgnore
        public boolean hasArmor() {
            return true;
        }

        public int getHealth() {
            return health;
        }

        public UnitActionUpgrade setHealth(int value) {
            this.health = value;
            return this;
        }

        @JsonIgnore
        public boolean hasHealth() {
            return true;
        }

        /**
         * Copies all four fields into a new Builder, so edits to the Builder cannot reach this
         * message.
         */
        public Builder toBuilder() {
            Builder builder = newBuilder();
            builder.setUnitTypeId(getUnitTypeId());
            builder.setDamage(getDamage());
            builder.setArmor(getArmor());
            builder.setHealth(getHealth());
            return builder;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static UnitActionUpgrade getDefaultInstance() {
            return new UnitActionUpgrade();
        }

        public static final class Builder extends UnitActionUpgrade {
            @Override
            public Builder setUnitTypeId(long value) {
                super.setUnitTypeId(value);
                return this;
            }

            @Override
            public Builder setDamage(int value) {
                super.setDamage(value);
                return this;
            }

            @Override
            public Builder setArmor(int value) {
                super.setArmor(value);
                return this;
            }

            @Override
            public Builder setHealth(int value) {
                super.setHealth(value);
                return this;
            }

            @Override
            public UnitActionUpgrade build() {
                UnitActionUpgrade msg = new UnitActionUpgrade();
                msg.setUnitTypeId(getUnitTypeId());
                msg.setDamage(getDamage());
                msg.setArmor(getArmor());
                msg.setHealth(getHealth());
                return msg;
            }
        }

        /**
         * RuntimeException with the IOException as cause on malformed input.
         */
        public static UnitActionUpgrade parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, UnitActionUpgrade.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * List message for UnitUpgradeDto, stored under the JSON name "upgrades"; same lazy and copy
     * rules as UnitList.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UnitUpgradeList {
        private List<UnitUpgradeDto> upgrades;

        public UnitUpgradeList build() {
            return this;
        }

        /**
         * Lazily creates the list and returns the live instance rather than a copy.
         */
        @JsonProperty("upgrades")
        public List<UnitUpgradeDto> getUpgradesList() {
            if (upgrades == null) upgrades = new ArrayList<>();
            return upgrades;
        }

        @JsonIgnore
        public int getUpgradesCount() {
            return getUpgradesList().size();
        }

        @JsonIgnore
        public UnitUpgradeDto getUpgrades(int index) {
            return getUpgradesList().get(index);
        }

        /**
         * JSON-ignored setter that keeps the given reference as is.
         */
        @JsonIgnore
        public UnitUpgradeList setUpgradesList(List<UnitUpgradeDto> list) {
            this.upgrades = list;
            return this;
        }

        public UnitUpgradeList setUpgrades(List<UnitUpgradeDto> value) {
            this.upgrades = value;
            return this;
        }

        public Builder toBuilder() {
            Builder builder = newBuilder();
            // Copies the list container but not its UnitUpgradeDto elements.
            builder.setUpgradesList(new ArrayList<>(getUpgradesList()));
            return builder;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static UnitUpgradeList getDefaultInstance() {
            return new UnitUpgradeList();
        }

        public static final class Builder extends UnitUpgradeList {
            @Override
            public Builder setUpgrades(List<UnitUpgradeDto> value) {
                super.setUpgrades(value);
                return this;
            }

            /**
             * Works on a new Builder because the getter creates the list first.
             */
            public Builder addUpgrades(UnitUpgradeDto value) {
                getUpgradesList().add(value);
                return this;
            }

            public Builder addAllUpgrades(Collection<? extends UnitUpgradeDto> values) {
                getUpgradesList().addAll(values);
                return this;
            }

            @Override
            public UnitUpgradeList build() {
                UnitUpgradeList msg = new UnitUpgradeList();
                List<UnitUpgradeDto> values = getUpgradesList();
                if (values != null && !values.isEmpty()) {
                    List<UnitUpgradeDto> copy = new ArrayList<>(values.size());
                    for (UnitUpgradeDto value : values) {
                        // Null upgrades stay null, keeping indexes aligned with the Builder's
                        // list.
                        copy.add(value == null ? null : value.toBuilder().build());
                    }
                    msg.setUpgradesList(copy);
                }
                return msg;
            }
        }

        public static UnitUpgradeList parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, UnitUpgradeList.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Carries a single avatarId, with the same presence and Builder rules as the other single-id
     * messages.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UnitActionRemoveUpgrades {
        private long avatarId;

        public UnitActionRemoveUpgrades build() {
            return this;
        }

        public long getAvatarId() {
            return avatarId;
        }

        public UnitActionRemoveUpgrades setAvatarId(long value) {
            this.avatarId = value;
            return this;
        }

        /**
         * Always true; an avatarId of 0 counts as present.
         */
        @JsonIgnore
        public boolean hasAvatarId() {
            return true;
        }

        public Builder toBuilder() {
            Builder builder = newBuilder();
            builder.setAvatarId(getAvatarId());
            return builder;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static UnitActionRemoveUpgrades getDefaultInstance() {
            return new UnitActionRemoveUpgrades();
        }

        public static final class Builder extends UnitActionRemoveUpgrades {
            @Override
            public Builder setAvatarId(long value) {
                super.setAvatarId(value);
                return this;
            }

            @Override
            public UnitActionRemoveUpgrades build() {
                UnitActionRemoveUpgrades msg = new UnitActionRemoveUpgrades();
                msg.setAvatarId(getAvatarId());
                return msg;
            }
        }

        public static UnitActionRemoveUpgrades parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, UnitActionRemoveUpgrades.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Unlike the other single-field messages, its field is a reference type, so unset is
     * represented by null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UnitUpgradesRemoved {
        /**
         * Null by default; getName returns null until a value is set or parsed.
         */
        private String name;

        public UnitUpgradesRemoved build() {
            return this;
        }

        public String getName() {
            return name;
        }

        public UnitUpgradesRemoved setName(String value) {
            this.name = value;
            return this;
        }

        /**
         * The only has-method in this group that can return false: it is false while name is null,
         * so a missing name can be detected here. Note that an empty string still counts as
         * present.
         */
        @JsonIgnore
        public boolean hasName() {
            return name != null;
        }

        /**
         * Copies the String reference. Strings are immutable in Java, so sharing it between
         * message and Builder is harmless.
         */
        public Builder toBuilder() {
            Builder builder = newBuilder();
            builder.setName(getName());
            return builder;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static UnitUpgradesRemoved getDefaultInstance() {
            return new UnitUpgradesRemoved();
        }

        public static final class Builder extends UnitUpgradesRemoved {
            @Override
            public Builder setName(String value) {
                super.setName(value);
                return this;
            }

            @Override
            public UnitUpgradesRemoved build() {
                UnitUpgradesRemoved msg = new UnitUpgradesRemoved();
                msg.setName(getName());
                return msg;
            }
        }

        /**
         * On failure, throws RuntimeException carrying the IOException as its cause.
         */
        public static UnitUpgradesRemoved parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, UnitUpgradesRemoved.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Describes one unit with six primitive fields and six boxed fields. Because the boxed fields
     * can be null, only they can report as absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UnitDto {
        /**
         * The primitives id through isCreated default to 0 or false and cannot be distinguished
         * from unset.
         */
        private long id;
        private long unitTypeId;
        private int slot;
        private long createTime;
        private long startTime;
        private boolean isCreated;
        /**
         * The boxed fields isAlive through isNew use null to mean absent. Callers that unbox them,
         * e.g. boolean alive = getIsAlive(), throw NullPointerException when the field was never
         * set.
         */
        private Boolean isAlive;
        private Integer damage;
        private Integer armor;
        private Integer health;
        private Integer defaultHealth;
        private Boolean isNew;

        public UnitDto build() {
            return this;
        }

        public long getId() {
            return id;
        }

        public UnitDto setId(long value) {
            this.id = value;
            return this;
        }

        /**
         * Constant true, like hasUnitTypeId, hasSlot, hasCreateTime, hasStartTime and hasIsCreated
         * below.
         */
        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public long getUnitTypeId() {
            return unitTypeId;
        }

        public UnitDto setUnitTypeId(long value) {
            this.unitTypeId = value;
            return this;
        }

        @JsonIgnore
        public boolean hasUnitTypeId() {
            return true;
        }

        public int getSlot() {
            return slot;
        }

        public UnitDto setSlot(int value) {
            this.slot = value;
            return this;
        }

        @JsonIgnore
        public boolean hasSlot() {
            return true;
        }

        public long getCreateTime() {
            return createTime;
        }

        public UnitDto setCreateTime(long value) {
            this.createTime = value;
            return this;
        }

        @JsonIgnore
        public boolean hasCreateTime() {
            return true;
        }

        public long getStartTime() {
            return startTime;
        }

        public UnitDto setStartTime(long value) {
            this.startTime = value;
            return this;
        }

        @JsonIgnore
        public boolean hasStartTime() {
            return true;
        }

        public boolean getIsCreated() {
            return isCreated;
        }

        public UnitDto setIsCreated(boolean value) {
            this.isCreated = value;
            return this;
        }

        @JsonIgnore
        public boolean hasIsCreated() {
            return true;
        }

        /**
         * May return null. Check hasIsAlive() before unboxing.
         */
        public Boolean getIsAlive() {
            return isAlive;
        }

        public UnitDto setIsAlive(Boolean value) {
            this.isAlive = value;
            return this;
        }

        /**
         * False only when isAlive is null, so this separates not sent from sent as false.
         */
        @JsonIgnore
        public boolean hasIsAlive() {
            return isAlive != null;
        }

        public Integer getDamage() {
            return damage;
        }

        public UnitDto setDamage(Integer value) {
            this.damage = value;
            return this;
        }

        /**
         * Null-based presence: a damage of 0 still returns true, while an unset damage returns
         * false.
         */
        @JsonIgnore
        public boolean hasDamage() {
            return damage != null;
        }

        public Integer getArmor() {
            return armor;
        }

        public UnitDto setArmor(Integer value) {
            this.armor = value;
            return this;
        }

        @JsonIgnore
        public boolean hasArmor() {
            return armor != null;
        }

        public Integer getHealth() {
            return health;
        }

        public UnitDto setHealth(Integer value) {
            this.health = value;
            return this;
        }

        @JsonIgnore
        public boolean hasHealth() {
            return health != null;
        }

        public Integer getDefaultHealth() {
            return defaultHealth;
        }

        public UnitDto setDefaultHealth(Integer value) {
            this.defaultHealth = value;
            return this;
        }

        @JsonIgnore
        public boolean hasDefaultHealth() {
            return defaultHealth != null;
        }

        public Boolean getIsNew() {
            return isNew;
        }

        public UnitDto setIsNew(Boolean value) {
            this.isNew = value;
            return this;
        }

        @JsonIgnore
        public boolean hasIsNew() {
            return isNew != null;
        }

        /**
         * Copies all twelve fields, passing nulls through for the boxed ones, so absent values
         * stay absent in the Builder.
         */
        public Builder toBuilder() {
            Builder builder = newBuilder();
            builder.setId(getId());
            builder.setUnitTypeId(getUnitTypeId());
            builder.setSlot(getSlot());
            builder.setCreateTime(getCreateTime());
            builder.setStartTime(getStartTime());
            builder.setIsCreated(getIsCreated());
            builder.setIsAlive(getIsAlive());
            builder.setDamage(getDamage());
            builder.setArmor(getArmor());
            builder.setHealth(getHealth());
            builder.setDefaultHealth(getDefaultHealth());
            builder.setIsNew(getIsNew());
            return builder;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static UnitDto getDefaultInstance() {
            return new UnitDto();
        }

        /**
         * Extends UnitDto and narrows every setter to return Builder, so long chains stay on the
         * Builder type up to build().
         */
        public static final class Builder extends UnitDto {
            @Override
            public Builder setId(long value) {
                super.setId(value);
                return this;
            }

            @Override
            public Builder setUnitTypeId(long value) {
                super.setUnitTypeId(value);
                return this;
            }

            @Override
            public Builder setSlot(int value) {
                super.setSlot(value);
                return this;
            }

            @Override
            public Builder setCreateTime(long value) {
                super.setCreateTime(value);
                return this;
            }

            @Override
            public Builder setStartTime(long value) {
                super.setStartTime(value);
                return this;
            }

            @Override
            public Builder setIsCreated(boolean value) {
                super.setIsCreated(value);
                return this;
            }

            @Override
            public Builder setIsAlive(Boolean value) {
                super.setIsAlive(value);
                return this;
            }

            @Override
            public Builder setDamage(Integer value) {
                super.setDamage(value);
                return this;
            }

            @Override
            public Builder setArmor(Integer value) {
                super.setArmor(value);
                return this;
            }

            @Override
            public Builder setHealth(Integer value) {
                super.setHealth(value);
                return this;
            }

            @Override
            public Builder setDefaultHealth(Integer value) {
                super.setDefaultHealth(value);
                return this;
            }

            @Override
            public Builder setIsNew(Boolean value) {
                super.setIsNew(value);
                return this;
            }

            @Override
            public UnitDto build() {
                UnitDto msg = new UnitDto();
                msg.setId(getId());
                msg.setUnitTypeId(getUnitTypeId());
                msg.setSlot(getSlot());
                msg.setCreateTime(getCreateTime());
                msg.setStartTime(getStartTime());
                msg.setIsCreated(getIsCreated());
                msg.setIsAlive(getIsAlive());
                msg.setDamage(getDamage());
                msg.setArmor(getArmor());
                msg.setHealth(getHealth());
                msg.setDefaultHealth(getDefaultHealth());
                msg.setIsNew(getIsNew());
                return msg;
            }
        }

        /**
         * Parses a single unit; a parse failure becomes RuntimeException wrapping the IOException.
         */
        public static UnitDto parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, UnitDto.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Describes one upgrade entry; all six fields are primitives, so every has-method returns true
     * and unset fields read as 0.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UnitUpgradeDto {
        private long id;
        private long unitTypeId;
        private int level;
        private int damage;
        private int armor;
        private int health;

        public UnitUpgradeDto build() {
            return this;
        }

        public long getId() {
            return id;
        }

        public UnitUpgradeDto setId(long value) {
            this.id = value;
            return this;
        }

        /**
         * Always true; the has-methods below do the same for every field of this class.
         */
        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public long getUnitTypeId() {
            return unitTypeId;
        }

        public UnitUpgradeDto setUnitTypeId(long value) {
            this.unitTypeId = value;
            return this;
        }

        @JsonIgnore
        public boolean hasUnitTypeId() {
            return true;
        }

        public int getLevel() {
            return level;
        }

        public UnitUpgradeDto setLevel(int value) {
            this.level = value;
            return this;
        }

        @JsonIgnore
        public boolean hasLevel() {
            return true;
        }

        public int getDamage() {
            return damage;
        }

        public UnitUpgradeDto setDamage(int value) {
            this.damage = value;
            return this;
        }

        @JsonIgnore
        public boolean hasDamage() {
            return true;
        }

        public int getArmor() {
            return armor;
        }

        public UnitUpgradeDto setArmor(int value) {
            this.armor = value;
            return this;
        }

        @JsonIgnore
        public boolean hasArmor() {
            return true;
        }

        public int getHealth() {
            return health;
        }

        public UnitUpgradeDto setHealth(int value) {
            this.health = value;
            return this;
        }

        @JsonIgnore
        public boolean hasHealth() {
            return true;
        }

        /**
         * Copies all six values into a new Builder; UnitUpgradeList.Builder.build() uses this
         * together with build() to copy each element.
         */
        public Builder toBuilder() {
            Builder builder = newBuilder();
            builder.setId(getId());
            builder.setUnitTypeId(getUnitTypeId());
            builder.setLevel(getLevel());
            builder.setDamage(getDamage());
            builder.setArmor(getArmor());
            builder.setHealth(getHealth());
            return builder;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static UnitUpgradeDto getDefaultInstance() {
            return new UnitUpgradeDto();
        }

        public static final class Builder extends UnitUpgradeDto {
            @Override
            public Builder setId(long value) {
                super.setId(value);
                return this;
            }

            @Override
            public Builder setUnitTypeId(long value) {
                super.setUnitTypeId(value);
                return this;
            }

            @Override
            public Builder setLevel(int value) {
                super.setLevel(value);
                return this;
            }

            @Override
            public Builder setDamage(int value) {
                super.setDamage(value);
                return this;
            }

            @Override
            public Builder setArmor(int value) {
                super.setArmor(value);
                return this;
            }

            @Override
            public Builder setHealth(int value) {
                super.setHealth(value);
                return this;
            }

            @Override
            public UnitUpgradeDto build() {
                UnitUpgradeDto msg = new UnitUpgradeDto();
                msg.setId(getId());
                msg.setUnitTypeId(getUnitTypeId());
                msg.setLevel(getLevel());
                msg.setDamage(getDamage());
                msg.setArmor(getArmor());
                msg.setHealth(getHealth());
                return msg;
            }
        }

        /**
         * RuntimeException wrapping the IOException when input cannot be read.
         */
        public static UnitUpgradeDto parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, UnitUpgradeDto.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Pairs an id with a unitTechTypeId; both are primitives defaulting to 0.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UnitTechDto {
        private long id;
        private long unitTechTypeId;

        public UnitTechDto build() {
            return this;
        }

        public long getId() {
            return id;
        }

        public UnitTechDto setId(long value) {
            this.id = value;
            return this;
        }

        /**
         * Always true, as is hasUnitTechTypeId.
         */
        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public long getUnitTechTypeId() {
            return unitTechTypeId;
        }

        public UnitTechDto setUnitTechTypeId(long value) {
            this.unitTechTypeId = value;
            return this;
        }

        @JsonIgnore
        public boolean hasUnitTechTypeId() {
            return true;
        }

        /**
         * Copies both ids into a new Builder; UnitTechList.Builder.build() uses this to copy each
         * element.
         */
        public Builder toBuilder() {
            Builder builder = newBuilder();
            builder.setId(getId());
            builder.setUnitTechTypeId(getUnitTechTypeId());
            return builder;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static UnitTechDto getDefaultInstance() {
            return new UnitTechDto();
        }

        public static final class Builder extends UnitTechDto {
            @Override
            public Builder setId(long value) {
                super.setId(value);
                return this;
            }

            @Override
            public Builder setUnitTechTypeId(long value) {
                super.setUnitTechTypeId(value);
                return this;
            }

            @Override
            public UnitTechDto build() {
                UnitTechDto msg = new UnitTechDto();
                msg.setId(getId());
                msg.setUnitTechTypeId(getUnitTechTypeId());
                return msg;
            }
        }

        /**
         * Wraps any IOException from PacketJson.readValue in an unchecked RuntimeException.
         */
        public static UnitTechDto parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, UnitTechDto.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
