/*
 * Holds the mutable message classes for avatar and skin traffic, each a nested static class that
 * PacketJson decodes from bytes through its own parseFrom. Every message has fluent setters that
 * return the object, and a build() that returns the object itself. Each also has a Builder
 * subclass whose build() copies the fields into a new base instance, and a toBuilder() that copies
 * them back into a new Builder. AvatarList carries AvatarSlotDto entries and deep-copies them when
 * built. For primitive fields the has methods are always true, and for reference fields they are a
 * null check. getDefaultInstance hands out a new object on every call, so the message types share
 * no state.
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
 * Acts only as a namespace for the nested message classes; the private constructor keeps the outer
 * class itself from being instantiated.
 */
public final class Avatars {

    private Avatars() {}

    /**
     * Unknown JSON properties are skipped instead of failing the read, so a payload carrying extra
     * fields still parses. Fields absent from the payload keep their Java defaults: null for name
     * and 0 for fractionId.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CreateAvatar {
        private String name;
        private long fractionId;

        /**
         * The no-argument constructor is what Jackson uses when parseFrom creates an instance
         * before filling in its fields, so it must stay public or at least reachable.
         */
        public CreateAvatar() {}

        /**
         * Returns this same mutable object, not a copy, so later setter calls change a value that
         * may already have been handed out. When called on a Builder, the Builder override runs
         * instead and returns a detached copy.
         */
        public CreateAvatar build() {
            return this;
        }

        public String getName() {
            return this.name;
        }

        public CreateAvatar setName(String v) {
            this.name = v;
            return this;
        }

        /**
         * Presence is purely a null check: any non-null name counts as set, whether it came from
         * JSON or a setter, and only null counts as absent. The ignore annotation keeps this
         * method out of the JSON mapping.
         */
        @JsonIgnore
        public boolean hasName() {
            return this.name != null;
        }

        public long getFractionId() {
            return this.fractionId;
        }

        public CreateAvatar setFractionId(long v) {
            this.fractionId = v;
            return this;
        }

        /**
         * Always true because fractionId is a primitive long with no unset state. A payload
         * without fractionId decodes to 0 and still reports present, so callers cannot tell an
         * explicit 0 from an omitted field.
         */
        @JsonIgnore
        public boolean hasFractionId() {
            return true;
        }

        /**
         * Seeds a fresh Builder with both current values; the long is copied by value and the name
         * by reference, and since String cannot be changed, later builder edits never reach this
         * message.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setName(getName());
            b.setFractionId(getFractionId());
            return b;
        }

        /**
         * Creates a new empty Builder on every call; nothing is cached, so two callers never share
         * a builder.
         */
        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Creates a new instance on every call rather than returning a shared singleton, so a
         * caller that mutates the result affects no one else; it starts with name null and
         * fractionId 0.
         */
        public static CreateAvatar getDefaultInstance() {
            return new CreateAvatar();
        }

        /**
         * Extends the message itself, so a Builder can be passed wherever a CreateAvatar is
         * expected and is read through the same getters. The setters are overridden only to narrow
         * the return type, which keeps builder-only calls available in a chain.
         */
        public static final class Builder extends CreateAvatar {
            public Builder() {}

            public Builder setName(String v) {
                super.setName(v);
                return this;
            }

            public Builder setFractionId(long v) {
                super.setFractionId(v);
                return this;
            }

            /**
             * Copies the builder's current values into a plain CreateAvatar. Calling setName on
             * the builder after build() therefore leaves the returned message's name as it was,
             * and the result is not itself a Builder.
             */
            public CreateAvatar build() {
                CreateAvatar copy = new CreateAvatar();
                copy.setName(getName());
                copy.setFractionId(getFractionId());
                return copy;
            }
        }

        /**
         * Delegates decoding to PacketJson and rethrows any IOException as an unchecked
         * RuntimeException carrying the original as its cause. Callers need no checked handling
         * but should expect a RuntimeException on malformed bytes.
         */
        public static CreateAvatar parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, CreateAvatar.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Carries a single long id. For example, JSON {"id":7} decodes to getId() 7, while an empty
     * object decodes to id 0 because the primitive field defaults to zero.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SelectAvatar {
        private long id;

        public SelectAvatar() {}

        /**
         * Returns the receiver unchanged; use newBuilder().setId(...).build() when an independent
         * copy is needed.
         */
        public SelectAvatar build() {
            return this;
        }

        public long getId() {
            return this.id;
        }

        public SelectAvatar setId(long v) {
            this.id = v;
            return this;
        }

        /**
         * Fixed at true since a primitive id cannot be absent, so an id of 0 looks the same as one
         * that was never sent.
         */
        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        /**
         * The new Builder gets its own copy of the long, so setId on it leaves this message
         * untouched.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setId(getId());
            return b;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static SelectAvatar getDefaultInstance() {
            return new SelectAvatar();
        }

        public static final class Builder extends SelectAvatar {
            public Builder() {}

            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            /**
             * Returns a new SelectAvatar holding the builder's current id; later setId calls on
             * the builder do not reach it.
             */
            public SelectAvatar build() {
                SelectAvatar copy = new SelectAvatar();
                copy.setId(getId());
                return copy;
            }
        }

        /**
         * Unchecked wrapper around PacketJson.readValue; an IOException from bad input surfaces as
         * RuntimeException with the original as its cause.
         */
        public static SelectAvatar parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, SelectAvatar.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Has no fields, so the message carries meaning only through its type. Because unknown
     * properties are ignored, any JSON object, whatever keys it holds, decodes to an instance with
     * nothing set.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GetAvatarList {
        public GetAvatarList() {}

        public GetAvatarList build() {
            return this;
        }

        /**
         * With no state to copy, this simply hands back a new empty Builder.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            return b;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static GetAvatarList getDefaultInstance() {
            return new GetAvatarList();
        }

        public static final class Builder extends GetAvatarList {
            public Builder() {}

            /**
             * Still returns a fresh GetAvatarList rather than this builder, so the result is a
             * plain base-type instance and not a Builder.
             */
            public GetAvatarList build() {
                GetAvatarList copy = new GetAvatarList();
                return copy;
            }
        }

        /**
         * Decoding yields an empty instance whatever properties the object holds; read failures
         * come back as RuntimeException.
         */
        public static GetAvatarList parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, GetAvatarList.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Wraps an ordered list of AvatarSlotDto entries under the JSON name avatar. The list is
     * created lazily, so getAvatarList never returns null to a reader.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AvatarList {
        /**
         * Stays null until getAvatarList first runs or a setter assigns it, and a setter may
         * assign null again. Members therefore read it through getAvatarList, which replaces the
         * null case with an empty list.
         */
        private List<AvatarSlotDto> avatar;

        public AvatarList() {}

        public AvatarList build() {
            return this;
        }

        /**
         * On the first call it creates and stores an empty ArrayList, so this getter changes state
         * and repeated calls return the same list. The returned list is live: adding to it changes
         * this message. When Jackson writes the message through this getter, an unset list comes
         * out as an empty avatar array.
         */
        @JsonProperty("avatar")
        public List<AvatarSlotDto> getAvatarList() {
            if (this.avatar == null) this.avatar = new ArrayList<>();
            return this.avatar;
        }

        /**
         * Counts through getAvatarList, so on an unset list it creates the empty list and returns
         * 0. The ignore marker stops an avatarCount property from appearing in JSON.
         */
        @JsonIgnore
        public int getAvatarCount() {
            return getAvatarList().size();
        }

        /**
         * Indexes the live list directly. An index outside 0 to count minus 1 throws
         * IndexOutOfBoundsException; for example, index 2 on a two-slot list.
         */
        @JsonIgnore
        public AvatarSlotDto getAvatar(int index) {
            return getAvatarList().get(index);
        }

        /**
         * Stores the given list itself rather than a copy, so the caller and this message share
         * it. Passing null resets the field, and the next read produces a new empty list. Marked
         * ignored for JSON, which leaves setAvatar, whose name matches the avatar property, as
         * that field's setter.
         */
        @JsonIgnore
        public AvatarList setAvatarList(List<AvatarSlotDto> v) {
            this.avatar = v;
            return this;
        }

        /**
         * Performs the same assignment as setAvatarList but without the ignore marker, because its
         * name lines up with the avatar JSON property.
         */
        public AvatarList setAvatar(List<AvatarSlotDto> v) {
            this.avatar = v;
            return this;
        }

        /**
         * Gives the builder its own ArrayList, so adding or removing entries on the builder does
         * not change this message's list. The AvatarSlotDto objects inside are still the same
         * instances, so changing a slot's fields through the builder shows here until build
         * deep-copies them.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setAvatarList(new ArrayList<>(getAvatarList()));
            return b;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static AvatarList getDefaultInstance() {
            return new AvatarList();
        }

        /**
         * The add methods append to the inherited, lazily created list, so they can follow
         * newBuilder() directly without calling a setter first.
         */
        public static final class Builder extends AvatarList {
            public Builder() {}

            /**
             * Adopts the caller's list by reference, so later addAvatar calls append to that same
             * list and the caller sees them. If the list is unmodifiable, for example one from
             * List.of, those appends throw UnsupportedOperationException.
             */
            public Builder setAvatar(List<AvatarSlotDto> v) {
                super.setAvatar(v);
                return this;
            }

            /**
             * Appends one slot at the end. On the lazily created ArrayList, a null argument is
             * stored as a null entry, and build keeps that entry as null instead of copying it.
             */
            public Builder addAvatar(AvatarSlotDto v) {
                getAvatarList().add(v);
                return this;
            }

            /**
             * Appends the elements in the collection's iteration order. Passing a null collection
             * makes ArrayList.addAll throw NullPointerException.
             */
            public Builder addAllAvatar(Collection<? extends AvatarSlotDto> v) {
                getAvatarList().addAll(v);
                return this;
            }

            /**
             * When there is nothing to copy, the copy's list is left unset. That reads the same as
             * empty, because the copy's getter creates an empty list on demand: a builder with no
             * slots builds a message whose getAvatarCount() is 0.
             */
            public AvatarList build() {
                AvatarList copy = new AvatarList();
                List<AvatarSlotDto> src = getAvatarList();
                if (src != null && !src.isEmpty()) {
                    // deep copy each slot so the built list is independent of this builder
                    List<AvatarSlotDto> dst = new ArrayList<>(src.size());
                    // Each non-null slot goes through toBuilder().build(), which gives the built
                    // list fresh AvatarSlotDto objects in the same order. For example, builder
                    // slots A, null, B become new copies of A, then null, then a new copy of B;
                    // editing A afterwards leaves the built copy unchanged.
                    for (AvatarSlotDto item : src) {
                        dst.add(item != null ? item.toBuilder().build() : null);
                    }
                    // The new list is stored directly through the ignored setter; the builder's
                    // own list and its slot objects stay as they were.
                    copy.setAvatarList(dst);
                }
                return copy;
            }
        }

        /**
         * Each element of the avatar array decodes into an AvatarSlotDto through that class's own
         * mapping, which also ignores unknown properties; an IOException is rethrown unchecked.
         */
        public static AvatarList parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, AvatarList.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Id-only message with the same shape as SelectAvatar: one primitive long that is always
     * reported present and defaults to 0 when the JSON omits it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AvatarCloseSession {
        private long id;

        public AvatarCloseSession() {}

        /**
         * Gives back the same object, so whoever holds it and whoever receives it see each other's
         * setter calls.
         */
        public AvatarCloseSession build() {
            return this;
        }

        public long getId() {
            return this.id;
        }

        public AvatarCloseSession setId(long v) {
            this.id = v;
            return this;
        }

        /**
         * Constant true; a missing id is read as 0 rather than as absent.
         */
        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        /**
         * Copies the id into a new Builder; the two objects are independent from then on.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setId(getId());
            return b;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static AvatarCloseSession getDefaultInstance() {
            return new AvatarCloseSession();
        }

        public static final class Builder extends AvatarCloseSession {
            public Builder() {}

            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            /**
             * Produces a detached AvatarCloseSession with the builder's current id; it is a
             * base-type instance, not the builder.
             */
            public AvatarCloseSession build() {
                AvatarCloseSession copy = new AvatarCloseSession();
                copy.setId(getId());
                return copy;
            }
        }

        /**
         * Malformed input ends in a RuntimeException wrapping the IOException from PacketJson.
         */
        public static AvatarCloseSession parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, AvatarCloseSession.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Carries a single bonusId, which is bound to the JSON property bonusId through the getter and
     * setter names.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DailyBonusData {
        private long bonusId;

        public DailyBonusData() {}

        public DailyBonusData build() {
            return this;
        }

        public long getBonusId() {
            return this.bonusId;
        }

        public DailyBonusData setBonusId(long v) {
            this.bonusId = v;
            return this;
        }

        /**
         * Constant true, so a bonusId of 0 from a missing property looks the same as a 0 that was
         * sent explicitly.
         */
        @JsonIgnore
        public boolean hasBonusId() {
            return true;
        }

        /**
         * Seeds a new Builder with the current bonusId, copied by value.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setBonusId(getBonusId());
            return b;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static DailyBonusData getDefaultInstance() {
            return new DailyBonusData();
        }

        public static final class Builder extends DailyBonusData {
            public Builder() {}

            public Builder setBonusId(long v) {
                super.setBonusId(v);
                return this;
            }

            /**
             * Copies bonusId into a new plain DailyBonusData, so later setBonusId calls on the
             * builder do not change the result.
             */
            public DailyBonusData build() {
                DailyBonusData copy = new DailyBonusData();
                copy.setBonusId(getBonusId());
                return copy;
            }
        }

        /**
         * Extra properties in the payload are skipped, and an IOException is rethrown unchecked
         * with its cause kept.
         */
        public static DailyBonusData parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, DailyBonusData.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Another single-id message; the id is a primitive long, so an empty payload yields id 0 with
     * hasId() true.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AvatarSessionClosed {
        private long id;

        public AvatarSessionClosed() {}

        /**
         * Returns itself, unlike Builder.build, which returns a copy.
         */
        public AvatarSessionClosed build() {
            return this;
        }

        public long getId() {
            return this.id;
        }

        public AvatarSessionClosed setId(long v) {
            this.id = v;
            return this;
        }

        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        /**
         * Hands the id to a new Builder, which can then be changed without touching this message.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setId(getId());
            return b;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static AvatarSessionClosed getDefaultInstance() {
            return new AvatarSessionClosed();
        }

        public static final class Builder extends AvatarSessionClosed {
            public Builder() {}

            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            /**
             * Creates a fresh AvatarSessionClosed holding the builder's id at the moment of the
             * call.
             */
            public AvatarSessionClosed build() {
                AvatarSessionClosed copy = new AvatarSessionClosed();
                copy.setId(getId());
                return copy;
            }
        }

        /**
         * Wraps decoding failures from PacketJson in RuntimeException.
         */
        public static AvatarSessionClosed parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, AvatarSessionClosed.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Single primitive-id message; its JSON form is an object with one id field, and anything else
     * in the object is ignored.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResetAvatarSession {
        private long id;

        public ResetAvatarSession() {}

        /**
         * No copy is made; the caller receives the same mutable object.
         */
        public ResetAvatarSession build() {
            return this;
        }

        public long getId() {
            return this.id;
        }

        public ResetAvatarSession setId(long v) {
            this.id = v;
            return this;
        }

        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        /**
         * Copies the id into a new Builder.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setId(getId());
            return b;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static ResetAvatarSession getDefaultInstance() {
            return new ResetAvatarSession();
        }

        public static final class Builder extends ResetAvatarSession {
            public Builder() {}

            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            /**
             * Creates a new ResetAvatarSession with the builder's current id, independent of later
             * builder edits.
             */
            public ResetAvatarSession build() {
                ResetAvatarSession copy = new ResetAvatarSession();
                copy.setId(getId());
                return copy;
            }
        }

        /**
         * Decodes through PacketJson; any IOException turns into an unchecked RuntimeException.
         */
        public static ResetAvatarSession parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, ResetAvatarSession.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Pairs a primitive id with an optional name. id always reports present, while name presence
     * is a null check, so {"id":3} decodes with hasId() true and hasName() false.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ChangeAvatarName {
        private long id;
        private String name;

        public ChangeAvatarName() {}

        public ChangeAvatarName build() {
            return this;
        }

        public long getId() {
            return this.id;
        }

        public ChangeAvatarName setId(long v) {
            this.id = v;
            return this;
        }

        /**
         * Always true; an id left out of the payload appears here as 0.
         */
        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public String getName() {
            return this.name;
        }

        public ChangeAvatarName setName(String v) {
            this.name = v;
            return this;
        }

        /**
         * False only while name is null, which is the state both after default construction and
         * after decoding a payload without name.
         */
        @JsonIgnore
        public boolean hasName() {
            return this.name != null;
        }

        /**
         * Copies id by value and name by reference into a new Builder; both fields, including a
         * null name, carry over.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setId(getId());
            b.setName(getName());
            return b;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static ChangeAvatarName getDefaultInstance() {
            return new ChangeAvatarName();
        }

        public static final class Builder extends ChangeAvatarName {
            public Builder() {}

            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            public Builder setName(String v) {
                super.setName(v);
                return this;
            }

            /**
             * Builds a fresh copy, so calling setName or setId on the builder afterwards leaves
             * the returned message as it was.
             */
            public ChangeAvatarName build() {
                ChangeAvatarName copy = new ChangeAvatarName();
                copy.setId(getId());
                copy.setName(getName());
                return copy;
            }
        }

        /**
         * Unknown properties are ignored and decoding errors are rethrown unchecked.
         */
        public static ChangeAvatarName parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, ChangeAvatarName.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Holds only an optional name. An empty JSON object decodes to name null, so hasName() reports
     * false.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CheckAvatarName {
        private String name;

        public CheckAvatarName() {}

        public CheckAvatarName build() {
            return this;
        }

        public String getName() {
            return this.name;
        }

        public CheckAvatarName setName(String v) {
            this.name = v;
            return this;
        }

        @JsonIgnore
        public boolean hasName() {
            // Returns true for any non-null name, whichever way it was set.
            return this.name != null;
        }

        /**
         * Seeds a new Builder with the current name, which may be null.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setName(getName());
            return b;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static CheckAvatarName getDefaultInstance() {
            return new CheckAvatarName();
        }

        public static final class Builder extends CheckAvatarName {
            public Builder() {}

            public Builder setName(String v) {
                super.setName(v);
                return this;
            }

            /**
             * Returns a new CheckAvatarName carrying the builder's name, detached from later
             * setName calls.
             */
            public CheckAvatarName build() {
                CheckAvatarName copy = new CheckAvatarName();
                copy.setName(getName());
                return copy;
            }
        }

        /**
         * Errors while reading the bytes come back as RuntimeException around the original
         * IOException.
         */
        public static CheckAvatarName parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, CheckAvatarName.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Single primitive-id message; a missing id decodes as 0 and still counts as present.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RemoveAvatar {
        private long id;

        public RemoveAvatar() {}

        /**
         * Returns this instance rather than a copy.
         */
        public RemoveAvatar build() {
            return this;
        }

        public long getId() {
            return this.id;
        }

        public RemoveAvatar setId(long v) {
            this.id = v;
            return this;
        }

        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        /**
         * Copies the id into a new Builder.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setId(getId());
            return b;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static RemoveAvatar getDefaultInstance() {
            return new RemoveAvatar();
        }

        public static final class Builder extends RemoveAvatar {
            public Builder() {}

            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            /**
             * Produces an independent RemoveAvatar holding the builder's current id.
             */
            public RemoveAvatar build() {
                RemoveAvatar copy = new RemoveAvatar();
                copy.setId(getId());
                return copy;
            }
        }

        /**
         * Decodes through PacketJson and wraps any IOException in RuntimeException.
         */
        public static RemoveAvatar parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, RemoveAvatar.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Combines a long id with an int priceType. Both are primitives, so both default to 0 and both
     * has methods return true whatever the payload held.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BuySkin {
        private long id;
        private int priceType;

        public BuySkin() {}

        public BuySkin build() {
            return this;
        }

        public long getId() {
            return this.id;
        }

        public BuySkin setId(long v) {
            this.id = v;
            return this;
        }

        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        /**
         * Stored and returned exactly as given; nothing here checks the int against a range, so
         * any value from the payload or a caller comes through unchanged.
         */
        public int getPriceType() {
            return this.priceType;
        }

        public BuySkin setPriceType(int v) {
            this.priceType = v;
            return this;
        }

        /**
         * Always true; an omitted priceType reads as 0 and cannot be told apart from an explicit
         * 0.
         */
        @JsonIgnore
        public boolean hasPriceType() {
            return true;
        }

        /**
         * Copies both primitive fields into a new Builder.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setId(getId());
            b.setPriceType(getPriceType());
            return b;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static BuySkin getDefaultInstance() {
            return new BuySkin();
        }

        public static final class Builder extends BuySkin {
            public Builder() {}

            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            public Builder setPriceType(int v) {
                super.setPriceType(v);
                return this;
            }

            /**
             * Copies id and priceType into a fresh BuySkin, so later builder edits do not reach
             * the result.
             */
            public BuySkin build() {
                BuySkin copy = new BuySkin();
                copy.setId(getId());
                copy.setPriceType(getPriceType());
                return copy;
            }
        }

        /**
         * Unknown properties are skipped, and malformed input raises RuntimeException wrapping the
         * IOException.
         */
        public static BuySkin parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, BuySkin.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Single primitive-id message with the same id semantics as the other id-only types: the id
     * defaults to 0 and is always reported present.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EquipSkin {
        private long id;

        public EquipSkin() {}

        /**
         * Hands back the same mutable object.
         */
        public EquipSkin build() {
            return this;
        }

        public long getId() {
            return this.id;
        }

        public EquipSkin setId(long v) {
            this.id = v;
            return this;
        }

        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        /**
         * Gives a new Builder the current id.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setId(getId());
            return b;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static EquipSkin getDefaultInstance() {
            return new EquipSkin();
        }

        public static final class Builder extends EquipSkin {
            public Builder() {}

            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            /**
             * Returns a new EquipSkin holding the builder's id, not the builder itself.
             */
            public EquipSkin build() {
                EquipSkin copy = new EquipSkin();
                copy.setId(getId());
                return copy;
            }
        }

        /**
         * Decoding failures propagate unchecked, with the IOException kept as the cause.
         */
        public static EquipSkin parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, EquipSkin.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Holds a list of Long ids under the JSON name ids, created lazily in the same way as
     * AvatarList's slots.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SkinList {
        /**
         * Stays null until it is first read or assigned; members read it through getIdsList so
         * that null becomes an empty list.
         */
        private List<Long> ids;

        public SkinList() {}

        public SkinList build() {
            return this;
        }

        /**
         * Creates and keeps an empty list on the first read, so the result is never null, and
         * edits to the returned list write through to this message.
         */
        @JsonProperty("ids")
        public List<Long> getIdsList() {
            if (this.ids == null) this.ids = new ArrayList<>();
            return this.ids;
        }

        /**
         * Reading the count on an unset list creates the empty list and returns 0; the ignore
         * marker keeps idsCount out of JSON.
         */
        @JsonIgnore
        public int getIdsCount() {
            return getIdsList().size();
        }

        /**
         * Returns the element boxed, exactly as stored. Unboxing a null element into a long throws
         * NullPointerException, and an out-of-range index throws IndexOutOfBoundsException.
         */
        @JsonIgnore
        public Long getIds(int index) {
            return getIdsList().get(index);
        }

        /**
         * Stores the caller's list by reference; passing null resets the field so the next read
         * creates an empty list. Marked ignored, which leaves setIds as the setter for the ids
         * property.
         */
        @JsonIgnore
        public SkinList setIdsList(List<Long> v) {
            this.ids = v;
            return this;
        }

        /**
         * Performs the same assignment as setIdsList, with a name that matches the ids JSON
         * property.
         */
        public SkinList setIds(List<Long> v) {
            this.ids = v;
            return this;
        }

        /**
         * Copies the list into a new ArrayList so builder edits stay separate from this message.
         * The Long elements are shared, but a Long value cannot change.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setIdsList(new ArrayList<>(getIdsList()));
            return b;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static SkinList getDefaultInstance() {
            return new SkinList();
        }

        public static final class Builder extends SkinList {
            public Builder() {}

            /**
             * Adopts the caller's list by reference; later addIds calls append to it, which fails
             * with UnsupportedOperationException if the list is unmodifiable.
             */
            public Builder setIds(List<Long> v) {
                super.setIds(v);
                return this;
            }

            /**
             * Appends one id at the end. On the lazily created ArrayList, a null Long is stored as
             * a null entry.
             */
            public Builder addIds(Long v) {
                getIdsList().add(v);
                return this;
            }

            /**
             * Appends the ids in the collection's iteration order; a null collection throws
             * NullPointerException.
             */
            public Builder addAllIds(Collection<? extends Long> v) {
                getIdsList().addAll(v);
                return this;
            }

            /**
             * A plain list copy is enough here because the elements are Long values, so no
             * per-element copy is made as in AvatarList's builder. The copy's list is always set,
             * so a builder with no ids builds a message holding an empty list.
             */
            public SkinList build() {
                SkinList copy = new SkinList();
                copy.setIdsList(new ArrayList<>(getIdsList()));
                return copy;
            }
        }

        /**
         * The ids array decodes into the Long list, unknown properties are ignored, and errors are
         * rethrown unchecked.
         */
        public static SkinList parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, SkinList.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Summarizes one avatar slot in six fields. name is the only reference field, so hasName is
     * the only has method here that can return false.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AvatarSlotDto {
        private long id;
        private String name;
        private long fractionId;
        /**
         * experience is a primitive long here, unlike the nullable Long with the same name in
         * AvatarDto, so a slot always reports an experience, which is 0 when the payload omits it.
         */
        private long experience;
        private int level;
        private long skinId;

        public AvatarSlotDto() {}

        public AvatarSlotDto build() {
            return this;
        }

        public long getId() {
            return this.id;
        }

        public AvatarSlotDto setId(long v) {
            this.id = v;
            return this;
        }

        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public String getName() {
            return this.name;
        }

        public AvatarSlotDto setName(String v) {
            this.name = v;
            return this;
        }

        /**
         * A null check, so hasName() is false only when no name was decoded or set.
         */
        @JsonIgnore
        public boolean hasName() {
            return this.name != null;
        }

        public long getFractionId() {
            return this.fractionId;
        }

        public AvatarSlotDto setFractionId(long v) {
            this.fractionId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasFractionId() {
            return true;
        }

        public long getExperience() {
            return this.experience;
        }

        public AvatarSlotDto setExperience(long v) {
            this.experience = v;
            return this;
        }

        @JsonIgnore
        public boolean hasExperience() {
            return true;
        }

        public int getLevel() {
            return this.level;
        }

        public AvatarSlotDto setLevel(int v) {
            this.level = v;
            return this;
        }

        @JsonIgnore
        public boolean hasLevel() {
            return true;
        }

        public long getSkinId() {
            return this.skinId;
        }

        public AvatarSlotDto setSkinId(long v) {
            this.skinId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasSkinId() {
            return true;
        }

        /**
         * Copies all six fields into a new Builder. AvatarList.Builder.build calls this and then
         * build() on the result to deep-copy each slot.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setId(getId());
            b.setName(getName());
            b.setFractionId(getFractionId());
            b.setExperience(getExperience());
            b.setLevel(getLevel());
            b.setSkinId(getSkinId());
            return b;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static AvatarSlotDto getDefaultInstance() {
            return new AvatarSlotDto();
        }

        /**
         * Mirrors every setter with a Builder return type so that chains such as
         * newBuilder().setId(1).setLevel(5).build() stay on the builder.
         */
        public static final class Builder extends AvatarSlotDto {
            public Builder() {}

            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            public Builder setName(String v) {
                super.setName(v);
                return this;
            }

            public Builder setFractionId(long v) {
                super.setFractionId(v);
                return this;
            }

            public Builder setExperience(long v) {
                super.setExperience(v);
                return this;
            }

            public Builder setLevel(int v) {
                super.setLevel(v);
                return this;
            }

            public Builder setSkinId(long v) {
                super.setSkinId(v);
                return this;
            }

            /**
             * Makes the detached copy used when slot lists are deep-copied: a new AvatarSlotDto
             * with the same six values, sharing only the name reference.
             */
            public AvatarSlotDto build() {
                AvatarSlotDto copy = new AvatarSlotDto();
                copy.setId(getId());
                copy.setName(getName());
                copy.setFractionId(getFractionId());
                copy.setExperience(getExperience());
                copy.setLevel(getLevel());
                copy.setSkinId(getSkinId());
                return copy;
            }
        }

        /**
         * Missing properties leave the primitives at 0 and name null, unknown ones are ignored,
         * and an IOException is rethrown unchecked.
         */
        public static AvatarSlotDto parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, AvatarSlotDto.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Full avatar record mixing two kinds of field. The primitives are always reported present.
     * The boxed fields may be null, and their has methods check for null, so callers can tell a
     * field left out of the payload from one set to zero. name is a String and follows the
     * null-check rule.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AvatarDto {
        /**
         * The fields from id through numUnits, apart from name, are primitives that default to 0;
         * from planetId onward they are boxed and start as null.
         */
        private long id;
        private String name;
        private long fractionId;
        private int position;
        private int level;
        private int wins;
        private int defeats;
        private int draws;
        private int escape;
        private int winStreak;
        private int numUnits;
        private Long planetId;
        private Long zoneId;
        private Integer maxLevel;
        /**
         * experience here is a nullable Long, unlike the primitive experience in AvatarSlotDto, so
         * the two classes behave differently when the field is omitted.
         */
        private Long experience;
        private Integer energy;
        private Integer upgradePoints;
        private String clanTag;
        private Integer availNumArtefact;
        private Long guildId;
        private Long guildRankId;
        private Long treasureId;
        private Long lastInvasion;
        private Integer flags;
        /**
         * pointsReset has three states: true, false, and null when unset.
         */
        private Boolean pointsReset;
        private Long timeWarpTypeId;
        private Long clanId;
        private Long lastLogin;
        private Long shield;
        private Long playerId;
        private Long created;
        private Integer numBattlesInvasion;
        private Long gateBlockTime;
        private Long skinId;

        public AvatarDto() {}

        public AvatarDto build() {
            return this;
        }

        public long getId() {
            return this.id;
        }

        public AvatarDto setId(long v) {
            this.id = v;
            return this;
        }

        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public String getName() {
            return this.name;
        }

        public AvatarDto setName(String v) {
            this.name = v;
            return this;
        }

        @JsonIgnore
        public boolean hasName() {
            return this.name != null;
        }

        public long getFractionId() {
            return this.fractionId;
        }

        public AvatarDto setFractionId(long v) {
            this.fractionId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasFractionId() {
            return true;
        }

        public int getPosition() {
            return this.position;
        }

        public AvatarDto setPosition(int v) {
            this.position = v;
            return this;
        }

        @JsonIgnore
        public boolean hasPosition() {
            return true;
        }

        public int getLevel() {
            return this.level;
        }

        public AvatarDto setLevel(int v) {
            this.level = v;
            return this;
        }

        @JsonIgnore
        public boolean hasLevel() {
            return true;
        }

        public int getWins() {
            return this.wins;
        }

        public AvatarDto setWins(int v) {
            this.wins = v;
            return this;
        }

        @JsonIgnore
        public boolean hasWins() {
            return true;
        }

        public int getDefeats() {
            return this.defeats;
        }

        public AvatarDto setDefeats(int v) {
            this.defeats = v;
            return this;
        }

        @JsonIgnore
        public boolean hasDefeats() {
            return true;
        }

        public int getDraws() {
            return this.draws;
        }

        public AvatarDto setDraws(int v) {
            this.draws = v;
            return this;
        }

        @JsonIgnore
        public boolean hasDraws() {
            return true;
        }

        public int getEscape() {
            return this.escape;
        }

        public AvatarDto setEscape(int v) {
            this.escape = v;
            return this;
        }

        @JsonIgnore
        public boolean hasEscape() {
            return true;
        }

        public int getWinStreak() {
            return this.winStreak;
        }

        public AvatarDto setWinStreak(int v) {
            this.winStreak = v;
            return this;
        }

        @JsonIgnore
        public boolean hasWinStreak() {
            return true;
        }

        public int getNumUnits() {
            return this.numUnits;
        }

        public AvatarDto setNumUnits(int v) {
            this.numUnits = v;
            return this;
        }

        @JsonIgnore
        public boolean hasNumUnits() {
            return true;
        }

        /**
         * Returns null when unset. Assigning the result to a long auto-unboxes it and throws
         * NullPointerException, so check hasPlanetId first.
         */
        public Long getPlanetId() {
            return this.planetId;
        }

        public AvatarDto setPlanetId(Long v) {
            this.planetId = v;
            return this;
        }

        /**
         * Tells an unset planetId (null) apart from one set to 0, which the primitive fields above
         * cannot do.
         */
        @JsonIgnore
        public boolean hasPlanetId() {
            return this.planetId != null;
        }

        public Long getZoneId() {
            return this.zoneId;
        }

        public AvatarDto setZoneId(Long v) {
            this.zoneId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasZoneId() {
            return this.zoneId != null;
        }

        /**
         * Returns null when maxLevel was never set or decoded; unboxing that null into an int
         * throws NullPointerException.
         */
        public Integer getMaxLevel() {
            return this.maxLevel;
        }

        public AvatarDto setMaxLevel(Integer v) {
            this.maxLevel = v;
            return this;
        }

        @JsonIgnore
        public boolean hasMaxLevel() {
            return this.maxLevel != null;
        }

        /**
         * Returns null when no experience was provided; callers that need a number must check
         * hasExperience before unboxing.
         */
        public Long getExperience() {
            return this.experience;
        }

        public AvatarDto setExperience(Long v) {
            this.experience = v;
            return this;
        }

        @JsonIgnore
        public boolean hasExperience() {
            return this.experience != null;
        }

        /**
         * Returns null when energy is unset, rather than 0 as LevelUp's primitive energy would.
         */
        public Integer getEnergy() {
            return this.energy;
        }

        public AvatarDto setEnergy(Integer v) {
            this.energy = v;
            return this;
        }

        @JsonIgnore
        public boolean hasEnergy() {
            return this.energy != null;
        }

        public Integer getUpgradePoints() {
            return this.upgradePoints;
        }

        public AvatarDto setUpgradePoints(Integer v) {
            this.upgradePoints = v;
            return this;
        }

        @JsonIgnore
        public boolean hasUpgradePoints() {
            return this.upgradePoints != null;
        }

        public String getClanTag() {
            return this.clanTag;
        }

        public AvatarDto setClanTag(String v) {
            this.clanTag = v;
            return this;
        }

        @JsonIgnore
        public boolean hasClanTag() {
            return this.clanTag != null;
        }

        public Integer getAvailNumArtefact() {
            return this.availNumArtefact;
        }

        public AvatarDto setAvailNumArtefact(Integer v) {
            this.availNumArtefact = v;
            return this;
        }

        @JsonIgnore
        public boolean hasAvailNumArtefact() {
            return this.availNumArtefact != null;
        }

        public Long getGuildId() {
            return this.guildId;
        }

        public AvatarDto setGuildId(Long v) {
            this.guildId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasGuildId() {
            return this.guildId != null;
        }

        public Long getGuildRankId() {
            return this.guildRankId;
        }

        public AvatarDto setGuildRankId(Long v) {
            this.guildRankId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasGuildRankId() {
            return this.guildRankId != null;
        }

        public Long getTreasureId() {
            return this.treasureId;
        }

        public AvatarDto setTreasureId(Long v) {
            this.treasureId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasTreasureId() {
            return this.treasureId != null;
        }

        public Long getLastInvasion() {
            return this.lastInvasion;
        }

        public AvatarDto setLastInvasion(Long v) {
            this.lastInvasion = v;
            return this;
        }

        @JsonIgnore
        public boolean hasLastInvasion() {
            return this.lastInvasion != null;
        }

        /**
         * Returns the boxed value, which is null when unset; unboxing that null throws
         * NullPointerException, so test hasFlags first.
         */
        public Integer getFlags() {
            return this.flags;
        }

        public AvatarDto setFlags(Integer v) {
            this.flags = v;
            return this;
        }

        @JsonIgnore
        public boolean hasFlags() {
            return this.flags != null;
        }

        /**
         * Uses a get prefix rather than is, so the property is pointsReset. Writing if
         * (getPointsReset()) throws NullPointerException when the value is unset;
         * Boolean.TRUE.equals(getPointsReset()) treats null as false.
         */
        public Boolean getPointsReset() {
            return this.pointsReset;
        }

        public AvatarDto setPointsReset(Boolean v) {
            this.pointsReset = v;
            return this;
        }

        @JsonIgnore
        public boolean hasPointsReset() {
            return this.pointsReset != null;
        }

        public Long getTimeWarpTypeId() {
            return this.timeWarpTypeId;
        }

        public AvatarDto setTimeWarpTypeId(Long v) {
            this.timeWarpTypeId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasTimeWarpTypeId() {
            return this.timeWarpTypeId != null;
        }

        public Long getClanId() {
            return this.clanId;
        }

        public AvatarDto setClanId(Long v) {
            this.clanId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasClanId() {
            return this.clanId != null;
        }

        public Long getLastLogin() {
            return this.lastLogin;
        }

        public AvatarDto setLastLogin(Long v) {
            this.lastLogin = v;
            return this;
        }

        @JsonIgnore
        public boolean hasLastLogin() {
            return this.lastLogin != null;
        }

        public Long getShield() {
            return this.shield;
        }

        public AvatarDto setShield(Long v) {
            this.shield = v;
            return this;
        }

        @JsonIgnore
        public boolean hasShield() {
            return this.shield != null;
        }

        public Long getPlayerId() {
            return this.playerId;
        }

        public AvatarDto setPlayerId(Long v) {
            this.playerId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasPlayerId() {
            return this.playerId != null;
        }

        public Long getCreated() {
            return this.created;
        }

        public AvatarDto setCreated(Long v) {
            this.created = v;
            return this;
        }

        @JsonIgnore
        public boolean hasCreated() {
            return this.created != null;
        }

        public Integer getNumBattlesInvasion() {
            return this.numBattlesInvasion;
        }

        public AvatarDto setNumBattlesInvasion(Integer v) {
            this.numBattlesInvasion = v;
            return this;
        }

        @JsonIgnore
        public boolean hasNumBattlesInvasion() {
            return this.numBattlesInvasion != null;
        }

        public Long getGateBlockTime() {
            return this.gateBlockTime;
        }

        public AvatarDto setGateBlockTime(Long v) {
            this.gateBlockTime = v;
            return this;
        }

        @JsonIgnore
        public boolean hasGateBlockTime() {
            return this.gateBlockTime != null;
        }

        public Long getSkinId() {
            return this.skinId;
        }

        /**
         * Accepts null, which clears skinId so that hasSkinId() returns false again.
         */
        public AvatarDto setSkinId(Long v) {
            this.skinId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasSkinId() {
            return this.skinId != null;
        }

        /**
         * Copies every field into a new Builder. Boxed values pass null through unchanged, so a
         * field that is unset here stays unset in the builder.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setId(getId());
            b.setName(getName());
            b.setFractionId(getFractionId());
            b.setPosition(getPosition());
            b.setLevel(getLevel());
            b.setWins(getWins());
            b.setDefeats(getDefeats());
            b.setDraws(getDraws());
            b.setEscape(getEscape());
            b.setWinStreak(getWinStreak());
            b.setNumUnits(getNumUnits());
            b.setPlanetId(getPlanetId());
            b.setZoneId(getZoneId());
            b.setMaxLevel(getMaxLevel());
            b.setExperience(getExperience());
            b.setEnergy(getEnergy());
            b.setUpgradePoints(getUpgradePoints());
            b.setClanTag(getClanTag());
            b.setAvailNumArtefact(getAvailNumArtefact());
            b.setGuildId(getGuildId());
            b.setGuildRankId(getGuildRankId());
            b.setTreasureId(getTreasureId());
            b.setLastInvasion(getLastInvasion());
            b.setFlags(getFlags());
            b.setPointsReset(getPointsReset());
            b.setTimeWarpTypeId(getTimeWarpTypeId());
            b.setClanId(getClanId());
            b.setLastLogin(getLastLogin());
            b.setShield(getShield());
            b.setPlayerId(getPlayerId());
            b.setCreated(getCreated());
            b.setNumBattlesInvasion(getNumBattlesInvasion());
            b.setGateBlockTime(getGateBlockTime());
            b.setSkinId(getSkinId());
            return b;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static AvatarDto getDefaultInstance() {
            return new AvatarDto();
        }

        /**
         * Extends AvatarDto and overrides every setter to return Builder. The boxed setters keep
         * accepting null, which clears the field.
         */
        public static final class Builder extends AvatarDto {
            public Builder() {}

            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            public Builder setName(String v) {
                super.setName(v);
                return this;
            }

            public Builder setFractionId(long v) {
                super.setFractionId(v);
                return this;
            }

            public Builder setPosition(int v) {
                super.setPosition(v);
                return this;
            }

            public Builder setLevel(int v) {
                super.setLevel(v);
                return this;
            }

            public Builder setWins(int v) {
                super.setWins(v);
                return this;
            }

            public Builder setDefeats(int v) {
                super.setDefeats(v);
                return this;
            }

            public Builder setDraws(int v) {
                super.setDraws(v);
                return this;
            }

            public Builder setEscape(int v) {
                super.setEscape(v);
                return this;
            }

            public Builder setWinStreak(int v) {
                super.setWinStreak(v);
                return this;
            }

            public Builder setNumUnits(int v) {
                super.setNumUnits(v);
                return this;
            }

            /**
             * Passing null clears planetId on the builder, and build then carries that null into
             * the copy.
             */
            public Builder setPlanetId(Long v) {
                super.setPlanetId(v);
                return this;
            }

            public Builder setZoneId(Long v) {
                super.setZoneId(v);
                return this;
            }

            public Builder setMaxLevel(Integer v) {
                super.setMaxLevel(v);
                return this;
            }

            public Builder setExperience(Long v) {
                super.setExperience(v);
                return this;
            }

            public Builder setEnergy(Integer v) {
                super.setEnergy(v);
                return this;
            }

            public Builder setUpgradePoints(Integer v) {
                super.setUpgradePoints(v);
                return this;
            }

            public Builder setClanTag(String v) {
                super.setClanTag(v);
                return this;
            }

            public Builder setAvailNumArtefact(Integer v) {
                super.setAvailNumArtefact(v);
                return this;
            }

            public Builder setGuildId(Long v) {
                super.setGuildId(v);
                return this;
            }

            public Builder setGuildRankId(Long v) {
                super.setGuildRankId(v);
                return this;
            }

            public Builder setTreasureId(Long v) {
                super.setTreasureId(v);
                return this;
            }

            public Builder setLastInvasion(Long v) {
                super.setLastInvasion(v);
                return this;
            }

            public Builder setFlags(Integer v) {
                super.setFlags(v);
                return this;
            }

            public Builder setPointsReset(Boolean v) {
                super.setPointsReset(v);
                return this;
            }

            public Builder setTimeWarpTypeId(Long v) {
                super.setTimeWarpTypeId(v);
                return this;
            }

            public Builder setClanId(Long v) {
                super.setClanId(v);
                return this;
            }

            public Builder setLastLogin(Long v) {
                super.setLastLogin(v);
                return this;
            }

            public Builder setShield(Long v) {
                super.setShield(v);
                return this;
            }

            public Builder setPlayerId(Long v) {
                super.setPlayerId(v);
                return this;
            }

            public Builder setCreated(Long v) {
                super.setCreated(v);
                return this;
            }

            public Builder setNumBattlesInvasion(Integer v) {
                super.setNumBattlesInvasion(v);
                return this;
            }

            public Builder setGateBlockTime(Long v) {
                super.setGateBlockTime(v);
                return this;
            }

            public Builder setSkinId(Long v) {
                super.setSkinId(v);
                return this;
            }

            /**
             * Copies every field, one by one, into a fresh AvatarDto. Any field added to the class
             * must also be added here and in toBuilder, or copies will silently drop it.
             */
            public AvatarDto build() {
                AvatarDto copy = new AvatarDto();
                copy.setId(getId());
                copy.setName(getName());
                copy.setFractionId(getFractionId());
                copy.setPosition(getPosition());
                copy.setLevel(getLevel());
                copy.setWins(getWins());
                copy.setDefeats(getDefeats());
                copy.setDraws(getDraws());
                copy.setEscape(getEscape());
                copy.setWinStreak(getWinStreak());
                copy.setNumUnits(getNumUnits());
                copy.setPlanetId(getPlanetId());
                copy.setZoneId(getZoneId());
                copy.setMaxLevel(getMaxLevel());
                copy.setExperience(getExperience());
                copy.setEnergy(getEnergy());
                copy.setUpgradePoints(getUpgradePoints());
                copy.setClanTag(getClanTag());
                copy.setAvailNumArtefact(getAvailNumArtefact());
                copy.setGuildId(getGuildId());
                copy.setGuildRankId(getGuildRankId());
                copy.setTreasureId(getTreasureId());
                copy.setLastInvasion(getLastInvasion());
                copy.setFlags(getFlags());
                copy.setPointsReset(getPointsReset());
                copy.setTimeWarpTypeId(getTimeWarpTypeId());
                copy.setClanId(getClanId());
                copy.setLastLogin(getLastLogin());
                copy.setShield(getShield());
                copy.setPlayerId(getPlayerId());
                copy.setCreated(getCreated());
                copy.setNumBattlesInvasion(getNumBattlesInvasion());
                copy.setGateBlockTime(getGateBlockTime());
                copy.setSkinId(getSkinId());
                return copy;
            }
        }

        /**
         * Properties absent from the JSON leave the boxed fields null and the primitives 0, and
         * unknown properties are ignored; any IOException is rethrown unchecked.
         */
        public static AvatarDto parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, AvatarDto.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Five int fields, all primitives, so every has method returns true and any value missing from
     * the payload decodes as 0.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LevelUp {
        private int level;
        private int upgradePoints;
        private int totalPoints;
        private int energy;
        private int totalEnergy;

        public LevelUp() {}

        public LevelUp build() {
            return this;
        }

        public int getLevel() {
            return this.level;
        }

        public LevelUp setLevel(int v) {
            this.level = v;
            return this;
        }

        @JsonIgnore
        public boolean hasLevel() {
            // Always true; a level left out of the payload reads as 0.
            return true;
        }

        public int getUpgradePoints() {
            return this.upgradePoints;
        }

        public LevelUp setUpgradePoints(int v) {
            this.upgradePoints = v;
            return this;
        }

        @JsonIgnore
        public boolean hasUpgradePoints() {
            return true;
        }

        public int getTotalPoints() {
            return this.totalPoints;
        }

        public LevelUp setTotalPoints(int v) {
            this.totalPoints = v;
            return this;
        }

        @JsonIgnore
        public boolean hasTotalPoints() {
            return true;
        }

        public int getEnergy() {
            return this.energy;
        }

        public LevelUp setEnergy(int v) {
            this.energy = v;
            return this;
        }

        @JsonIgnore
        public boolean hasEnergy() {
            return true;
        }

        public int getTotalEnergy() {
            return this.totalEnergy;
        }

        public LevelUp setTotalEnergy(int v) {
            this.totalEnergy = v;
            return this;
        }

        @JsonIgnore
        public boolean hasTotalEnergy() {
            return true;
        }

        /**
         * Copies all five ints into a new Builder by value.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setLevel(getLevel());
            b.setUpgradePoints(getUpgradePoints());
            b.setTotalPoints(getTotalPoints());
            b.setEnergy(getEnergy());
            b.setTotalEnergy(getTotalEnergy());
            return b;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static LevelUp getDefaultInstance() {
            return new LevelUp();
        }

        /**
         * Narrows each setter's return type to Builder so that chained calls end in the copying
         * build.
         */
        public static final class Builder extends LevelUp {
            public Builder() {}

            public Builder setLevel(int v) {
                super.setLevel(v);
                return this;
            }

            public Builder setUpgradePoints(int v) {
                super.setUpgradePoints(v);
                return this;
            }

            public Builder setTotalPoints(int v) {
                super.setTotalPoints(v);
                return this;
            }

            public Builder setEnergy(int v) {
                super.setEnergy(v);
                return this;
            }

            public Builder setTotalEnergy(int v) {
                super.setTotalEnergy(v);
                return this;
            }

            /**
             * Returns a new LevelUp holding the builder's current five values; later builder edits
             * do not reach it.
             */
            public LevelUp build() {
                LevelUp copy = new LevelUp();
                copy.setLevel(getLevel());
                copy.setUpgradePoints(getUpgradePoints());
                copy.setTotalPoints(getTotalPoints());
                copy.setEnergy(getEnergy());
                copy.setTotalEnergy(getTotalEnergy());
                return copy;
            }
        }

        /**
         * Decodes through PacketJson, skipping unknown properties and rethrowing any IOException
         * as RuntimeException.
         */
        public static LevelUp parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, LevelUp.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

}
