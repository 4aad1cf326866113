/*
 * Groups JSON-mapped message types for punishment records and requests. Each type offers a
 * protobuf-style API: chainable setters, has-checks, toBuilder/newBuilder, build and parseFrom. A
 * Builder subclasses its message, so it has the same fields and getters. Its build copies those
 * fields into a new plain instance, while the message's own build just returns itself. parseFrom
 * hands the bytes and target class to PacketJson and rethrows any IOException unchecked.
 * PunishmentList holds PunishmentDto entries and copies each one when its Builder builds.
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

public final class Punishment {
    /**
     * The container only serves as a namespace for the nested message classes, and the private
     * constructor keeps it from being instantiated.
     */
    private Punishment() {}
    /**
     * Unknown JSON properties are skipped when reading, so a payload carrying extra fields still
     * maps onto this class instead of failing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Punish {
        private String name;

        private String description;

        private int code;

        private long time;

        /**
         * Returns this same instance, not a copy; only Builder.build produces a separate object.
         */
        public Punishment.Punish build() {
            return this;
        }

        public String getName() {
            return name;
        }

        public Punishment.Punish setName(String val) {
            name = val;
            return this;
        }

        @JsonIgnore
        public boolean hasName() {
            return name != null;
        }

        public String getDescription() {
            return description;
        }

        public Punishment.Punish setDescription(String val) {
            description = val;
            return this;
        }

        @JsonIgnore
        public boolean hasDescription() {
            return description != null;
        }

        public int getCode() {
            return code;
        }

        public Punishment.Punish setCode(int val) {
            code = val;
            return this;
        }

        /**
         * code is a primitive int with no unset state, so this returns true even when code was
         * never set and is still 0; hasTime behaves the same way.
         */
        @JsonIgnore
        public boolean hasCode() {
            return true;
        }

        public long getTime() {
            return time;
        }

        public Punishment.Punish setTime(long val) {
            time = val;
            return this;
        }

        @JsonIgnore
        public boolean hasTime() {
            return true;
        }

        /**
         * Copies each field into a fresh Builder, so later setter calls on the builder leave this
         * instance unchanged; the strings are shared, which is harmless because String is
         * immutable.
         */
        public Punishment.Punish.Builder toBuilder() {
            Punishment.Punish.Builder builder = newBuilder();
            builder.setName(getName());
            builder.setDescription(getDescription());
            builder.setCode(getCode());
            builder.setTime(getTime());
            return builder;
        }

        public static Punishment.Punish.Builder newBuilder() {
            return new Punishment.Punish.Builder();
        }

        /**
         * Returns a new instance on every call, with null strings and zero numbers, rather than a
         * shared singleton, so callers may modify the result.
         */
        public static Punishment.Punish getDefaultInstance() {
            return new Punishment.Punish();
        }

        /**
         * Because Builder extends Punish, a builder can be passed wherever a Punish is expected.
         * The setter overrides only narrow the return type so chained calls stay on the builder.
         */
        public static final class Builder extends Punishment.Punish {
            public Punishment.Punish.Builder setName(String val) {
                super.setName(val);
                return this;
            }

            public Punishment.Punish.Builder setDescription(String val) {
                super.setDescription(val);
                return this;
            }

            public Punishment.Punish.Builder setCode(int val) {
                super.setCode(val);
                return this;
            }

            public Punishment.Punish.Builder setTime(long val) {
                super.setTime(val);
                return this;
            }

            /**
             * Copies the four fields into a plain Punish detached from the builder. For example, a
             * builder with code 3 and time 600 yields a new Punish with code 3 and time 600.
             * Changing the builder afterwards does not affect that result.
             */
            public Punishment.Punish build() {
                Punishment.Punish res = new Punishment.Punish();
                res.setName(this.getName());
                res.setDescription(this.getDescription());
                res.setCode(this.getCode());
                res.setTime(this.getTime());
                return res;
            }
        }

        /**
         * Deserializes JSON bytes through PacketJson. A read failure comes out as a
         * RuntimeException wrapping the IOException, so callers need no throws clause but can
         * still catch it.
         */
        public static Punishment.Punish parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, Punish.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

    }

    /**
     * Carries a single name field and follows the same builder, has-check and parsing conventions
     * as Punish; hasName is false while name is null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GetPunishmentList {
        private String name;

        public Punishment.GetPunishmentList build() {
            return this;
        }

        public String getName() {
            return name;
        }

        public Punishment.GetPunishmentList setName(String val) {
            name = val;
            return this;
        }

        @JsonIgnore
        public boolean hasName() {
            return name != null;
        }

        public Punishment.GetPunishmentList.Builder toBuilder() {
            Punishment.GetPunishmentList.Builder builder = newBuilder();
            builder.setName(getName());
            return builder;
        }

        public static Punishment.GetPunishmentList.Builder newBuilder() {
            return new Punishment.GetPunishmentList.Builder();
        }

        public static Punishment.GetPunishmentList getDefaultInstance() {
            return new Punishment.GetPunishmentList();
        }

        public static final class Builder extends Punishment.GetPunishmentList {
            public Punishment.GetPunishmentList.Builder setName(String val) {
                super.setName(val);
                return this;
            }

            /**
             * Returns a new GetPunishmentList with the same name, so later changes to the builder
             * do not reach it.
             */
            public Punishment.GetPunishmentList build() {
                Punishment.GetPunishmentList res = new Punishment.GetPunishmentList();
                res.setName(this.getName());
                return res;
            }
        }

        public static Punishment.GetPunishmentList parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, GetPunishmentList.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

    }

    /**
     * Wraps a list of PunishmentDto entries. Unlike the other types, its builder can append
     * entries, and its build copies each element rather than only the field references.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PunishmentList {
        private List<Punishment.PunishmentDto> punishments;

        public Punishment.PunishmentList build() {
            return this;
        }

        /**
         * Serialized as the JSON property punishments. The list is created on first access and
         * stored, so this never returns null. Callers, including the Builder's add methods, change
         * the stored list directly.
         */
        @JsonProperty("punishments")
        public List<Punishment.PunishmentDto> getPunishmentsList() {
            if (punishments == null) punishments = new ArrayList<>();
            return punishments;
        }

        /**
         * Goes through the getter, so a list that was never set counts as 0 instead of throwing.
         */
        @JsonIgnore
        public int getPunishmentsCount() {
            return getPunishmentsList().size();
        }

        /**
         * Throws IndexOutOfBoundsException for an index outside 0 to count minus 1.
         */
        @JsonIgnore
        public Punishment.PunishmentDto getPunishments(int index) {
            return getPunishmentsList().get(index);
        }

        /**
         * Stores the given list by reference without copying, so later changes to the caller's
         * list show up here. Null is accepted; the getter replaces it with an empty list on the
         * next access.
         */
        @JsonIgnore
        public Punishment.PunishmentList setPunishmentsList(List<Punishment.PunishmentDto> val) {
            punishments = val;
            return this;
        }

        /**
         * Same effect as setPunishmentsList; this is the public setter that the Builder overrides
         * to keep chaining.
         */
        public Punishment.PunishmentList setPunishments(List<Punishment.PunishmentDto> val) {
            punishments = val;
            return this;
        }

        public Punishment.PunishmentList.Builder toBuilder() {
            Punishment.PunishmentList.Builder builder = newBuilder();
            // The new ArrayList holds the same elements, so adding or removing entries on the
            // builder leaves this list intact. The PunishmentDto objects themselves stay shared
            // until the builder's build copies them.
            builder.setPunishmentsList(new ArrayList(getPunishmentsList()));
            return builder;
        }

        public static Punishment.PunishmentList.Builder newBuilder() {
            return new Punishment.PunishmentList.Builder();
        }

        public static Punishment.PunishmentList getDefaultInstance() {
            return new Punishment.PunishmentList();
        }

        public static final class Builder extends Punishment.PunishmentList {
            public Punishment.PunishmentList.Builder setPunishments(List<Punishment.PunishmentDto> val) {
                super.setPunishments(val);
                return this;
            }

            /**
             * Appends to the builder's own list through the lazy getter, so it also works on a
             * fresh builder whose list was never set.
             */
            public Punishment.PunishmentList.Builder addPunishments(Punishment.PunishmentDto val) {
                getPunishmentsList().add(val);
                return this;
            }

            /**
             * addAll throws NullPointerException if val itself is null; null elements inside val
             * are appended as they are.
             */
            public Punishment.PunishmentList.Builder addAllPunishments(Collection<? extends Punishment.PunishmentDto> val) {
                getPunishmentsList().addAll(val);
                return this;
            }

            /**
             * Returns a new PunishmentList whose entries are fresh copies made by each element's
             * toBuilder().build(), so neither the list nor its elements are shared with the
             * builder.
             */
            public Punishment.PunishmentList build() {
                Punishment.PunishmentList res = new Punishment.PunishmentList();
                List<Punishment.PunishmentDto> list = getPunishmentsList();

                // When the list is empty, nothing is set, and res keeps a null field that its
                // getter turns into an empty list on first access.
                if (list != null && !list.isEmpty()) {
                    List<Punishment.PunishmentDto> listCopy = new ArrayList(list.size());

                    for(Punishment.PunishmentDto elem : list) {
                        // Null entries stay null in the same position. For example, [a, null, b]
                        // becomes [copy of a, null, copy of b], still three long.
                        listCopy.add(elem != null ? elem.toBuilder().build() : null);
                    }

                    res.setPunishmentsList(listCopy);
                }

                return res;
            }
        }

        public static Punishment.PunishmentList parseFrom(byte[] data) {
            try {
                // Reads the whole list, including each nested PunishmentDto, in one PacketJson
                // call; failures are rethrown unchecked as in Punish.parseFrom.
                return PacketJson.readValue(data, PunishmentList.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

    }

    /**
     * Carries only an id. Since id is a primitive long, an id that is never set stays 0.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DropPunishment {
        private long id;

        public Punishment.DropPunishment build() {
            return this;
        }

        public long getId() {
            return id;
        }

        public Punishment.DropPunishment setId(long val) {
            id = val;
            return this;
        }

        /**
         * Returns true whatever id holds, because a primitive long cannot be absent.
         */
        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public Punishment.DropPunishment.Builder toBuilder() {
            Punishment.DropPunishment.Builder builder = newBuilder();
            builder.setId(getId());
            return builder;
        }

        public static Punishment.DropPunishment.Builder newBuilder() {
            return new Punishment.DropPunishment.Builder();
        }

        public static Punishment.DropPunishment getDefaultInstance() {
            return new Punishment.DropPunishment();
        }

        public static final class Builder extends Punishment.DropPunishment {
            public Punishment.DropPunishment.Builder setId(long val) {
                super.setId(val);
                return this;
            }

            /**
             * Returns a new DropPunishment holding the same id, detached from the builder.
             */
            public Punishment.DropPunishment build() {
                Punishment.DropPunishment res = new Punishment.DropPunishment();
                res.setId(this.getId());
                return res;
            }
        }

        public static Punishment.DropPunishment parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, DropPunishment.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

    }

    /**
     * Holds one punishment record: ids for the record, the avatar and the moderator, a
     * description, a code, and start and end times. PunishmentList stores its entries as this
     * type.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PunishmentDto {
        private long id;

        private long avatarId;

        private long moderatorId;

        private String description;

        private int code;

        private long startTime;

        private long endTime;

        public Punishment.PunishmentDto build() {
            return this;
        }

        public long getId() {
            return id;
        }

        public Punishment.PunishmentDto setId(long val) {
            id = val;
            return this;
        }

        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public long getAvatarId() {
            return avatarId;
        }

        public Punishment.PunishmentDto setAvatarId(long val) {
            avatarId = val;
            return this;
        }

        @JsonIgnore
        public boolean hasAvatarId() {
            return true;
        }

        public long getModeratorId() {
            return moderatorId;
        }

        public Punishment.PunishmentDto setModeratorId(long val) {
            moderatorId = val;
            return this;
        }

        @JsonIgnore
        public boolean hasModeratorId() {
            return true;
        }

        public String getDescription() {
            return description;
        }

        public Punishment.PunishmentDto setDescription(String val) {
            description = val;
            return this;
        }

        /**
         * Of the seven fields, only description can be absent. This check is false while it is
         * null, and every other has-check here returns true because those fields are primitives.
         */
        @JsonIgnore
        public boolean hasDescription() {
            return description != null;
        }

        public int getCode() {
            return code;
        }

        public Punishment.PunishmentDto setCode(int val) {
            code = val;
            return this;
        }

        @JsonIgnore
        public boolean hasCode() {
            return true;
        }

        public long getStartTime() {
            return startTime;
        }

        public Punishment.PunishmentDto setStartTime(long val) {
            startTime = val;
            return this;
        }

        @JsonIgnore
        public boolean hasStartTime() {
            return true;
        }

        public long getEndTime() {
            return endTime;
        }

        public Punishment.PunishmentDto setEndTime(long val) {
            endTime = val;
            return this;
        }

        @JsonIgnore
        public boolean hasEndTime() {
            return true;
        }

        /**
         * Copies all seven fields into a new Builder. PunishmentList.Builder.build calls this and
         * then build to copy each element.
         */
        public Punishment.PunishmentDto.Builder toBuilder() {
            Punishment.PunishmentDto.Builder builder = newBuilder();
            builder.setId(getId());
            builder.setAvatarId(getAvatarId());
            builder.setModeratorId(getModeratorId());
            builder.setDescription(getDescription());
            builder.setCode(getCode());
            builder.setStartTime(getStartTime());
            builder.setEndTime(getEndTime());
            return builder;
        }

        public static Punishment.PunishmentDto.Builder newBuilder() {
            return new Punishment.PunishmentDto.Builder();
        }

        public static Punishment.PunishmentDto getDefaultInstance() {
            return new Punishment.PunishmentDto();
        }

        /**
         * Like the other builders, it is itself a PunishmentDto, so its getters read the values
         * set so far.
         */
        public static final class Builder extends Punishment.PunishmentDto {
            public Punishment.PunishmentDto.Builder setId(long val) {
                super.setId(val);
                return this;
            }

            public Punishment.PunishmentDto.Builder setAvatarId(long val) {
                super.setAvatarId(val);
                return this;
            }

            public Punishment.PunishmentDto.Builder setModeratorId(long val) {
                super.setModeratorId(val);
                return this;
            }

            public Punishment.PunishmentDto.Builder setDescription(String val) {
                super.setDescription(val);
                return this;
            }

            public Punishment.PunishmentDto.Builder setCode(int val) {
                super.setCode(val);
                return this;
            }

            public Punishment.PunishmentDto.Builder setStartTime(long val) {
                super.setStartTime(val);
                return this;
            }

            public Punishment.PunishmentDto.Builder setEndTime(long val) {
                super.setEndTime(val);
                return this;
            }

            /**
             * Copies all seven fields into a plain PunishmentDto. For example, startTime 100 and
             * endTime 200 on the builder give a new record with those same two values, unaffected
             * by later builder changes.
             */
            public Punishment.PunishmentDto build() {
                Punishment.PunishmentDto res = new Punishment.PunishmentDto();
                res.setId(this.getId());
                res.setAvatarId(this.getAvatarId());
                res.setModeratorId(this.getModeratorId());
                res.setDescription(this.getDescription());
                res.setCode(this.getCode());
                res.setStartTime(this.getStartTime());
                res.setEndTime(this.getEndTime());
                return res;
            }
        }

        /**
         * Deserializes a single record through PacketJson and rethrows any IOException as a
         * RuntimeException, so a malformed payload fails at the call site instead of returning
         * null.
         */
        public static Punishment.PunishmentDto parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, PunishmentDto.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

    }

}
