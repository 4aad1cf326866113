/*
 * Holds small payload classes that are decoded from byte arrays with parseFrom through PacketJson
 * and are copied or assembled through nested Builder subclasses. Each class keeps private fields
 * behind setters that return the object for chaining. Its Builder extends it, so a builder is
 * itself an instance of the payload. The payload's own build returns the same object, while
 * Builder.build creates a new instance and copies each field into it, and toBuilder does the
 * reverse by seeding a fresh Builder. When a Builder builds, nested BuildingDto and
 * BuildingInfoDto values are copied through their own toBuilder().build(), so the built object
 * does not share them with the builder.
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

public final class Building {
    /**
     * Private, so Building is never instantiated; it only encloses the static payload classes.
     */
    private Building() {}

    /**
     * gateАКцюќЛЈ
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GateActionUsurp {
        /**
         * Carries only an entity id. GateActionLiberate, GateActionTeleport, CitadelActionUsurp,
         * MineActionDig and MineActionStop repeat this exact layout and differ only in their class
         * name.
         */
        private long id;
        /**
         * Returns this same object without copying, so later setId calls on it still change what
         * was "built". Only Builder.build produces a separate instance.
         */
        public GateActionUsurp build() {
            return this;
        }
        public long getId() {
            return id;
        }
        /**
         * Returns this so calls can be chained; the Builder overrides it only to narrow the return
         * type to Builder.
         */
        public GateActionUsurp setId(long value) {
            this.id = value;
            return this;
        }
        /**
         * Reports true for every id, including 0, so it cannot tell an unset id from one
         * explicitly set to the default.
         */
        @JsonIgnore
        public boolean hasId() {
            return 0 == 0;
        }
        /**
         * Seeds a new Builder with the current id. The Builder is a separate object, so editing it
         * leaves this instance untouched.
         */
        public Builder toBuilder() {
            Builder result = newBuilder();
            result.setId(getId());
            return result;
        }
        public static Builder newBuilder() {
            return new Builder();
        }
        /**
         * Creates a new instance on each call rather than returning a shared one; its id is the
         * Java default 0.
         */
        public static GateActionUsurp getDefaultInstance() {
            return new GateActionUsurp();
        }
        /**
         * Subclasses the payload, so it inherits the id field and getter and can be passed
         * anywhere a GateActionUsurp is expected.
         */
        public static final class Builder extends GateActionUsurp {
            @Override
            public GateActionUsurp.Builder setId(long value) {
                super.setId(value);
                return this;
            }
            /**
             * Copies the id into a fresh plain GateActionUsurp. For example,
             * newBuilder().setId(42).build() yields an instance with id 42 that later edits to the
             * builder do not reach.
             */
            @Override
            public GateActionUsurp build() {
                GateActionUsurp result = new GateActionUsurp();
                result.setId(getId());
                return result;
            }
        }
        /**
         * Reads data through PacketJson.readValue into a new GateActionUsurp. Because the class
         * sets ignoreUnknown, extra JSON properties are skipped instead of failing the read. An
         * IOException is rethrown wrapped in an unchecked RuntimeException, so callers must catch
         * that rather than a checked exception.
         */
        public static GateActionUsurp parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, GateActionUsurp.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * gateАКЖНЗХ
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GateActionLiberate {
        /**
         * Same shape as GateActionUsurp: one id, an identity build, a copying Builder and a JSON
         * parseFrom.
         */
        private long id;
        public GateActionLiberate build() {
            return this;
        }
        public long getId() {
            return id;
        }
        public GateActionLiberate setId(long value) {
            this.id = value;
            return this;
        }
        /**
         * True regardless of the id's value, zero included.
         */
        @JsonIgnore
        public boolean hasId() {
            return 0 == 0;
        }
        /**
         * Copies the id into a new Builder; changes made through that builder do not flow back
         * here.
         */
        public Builder toBuilder() {
            Builder result = newBuilder();
            result.setId(getId());
            return result;
        }
        public static Builder newBuilder() {
            return new Builder();
        }
        public static GateActionLiberate getDefaultInstance() {
            return new GateActionLiberate();
        }
        public static final class Builder extends GateActionLiberate {
            @Override
            public GateActionLiberate.Builder setId(long value) {
                super.setId(value);
                return this;
            }
            /**
             * Builds a new GateActionLiberate carrying the builder's id, detached from the
             * builder.
             */
            @Override
            public GateActionLiberate build() {
                GateActionLiberate result = new GateActionLiberate();
                result.setId(getId());
                return result;
            }
        }
        /**
         * Rethrows any IOException from PacketJson.readValue as a RuntimeException.
         */
        public static GateActionLiberate parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, GateActionLiberate.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * gateАКДЋЫЭ
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GateActionTeleport {
        /**
         * One id field; the layout is identical to the other action classes in this holder.
         */
        private long id;
        public GateActionTeleport build() {
            return this;
        }
        public long getId() {
            return id;
        }
        public GateActionTeleport setId(long value) {
            this.id = value;
            return this;
        }
        /**
         * Never returns false, so callers cannot use it to detect a missing id.
         */
        @JsonIgnore
        public boolean hasId() {
            return 0 == 0;
        }
        public Builder toBuilder() {
            Builder result = newBuilder();
            result.setId(getId());
            return result;
        }
        public static Builder newBuilder() {
            return new Builder();
        }
        public static GateActionTeleport getDefaultInstance() {
            return new GateActionTeleport();
        }
        public static final class Builder extends GateActionTeleport {
            @Override
            public GateActionTeleport.Builder setId(long value) {
                super.setId(value);
                return this;
            }
            /**
             * Returns a new GateActionTeleport with the copied id, not the builder itself.
             */
            @Override
            public GateActionTeleport build() {
                GateActionTeleport result = new GateActionTeleport();
                result.setId(getId());
                return result;
            }
        }
        /**
         * Failures while reading surface as RuntimeException wrapping the IOException.
         */
        public static GateActionTeleport parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, GateActionTeleport.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * ОАСЁАКцюќЛЈ
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CitadelActionUsurp {
        /**
         * Single id payload laid out like the gate action classes.
         */
        private long id;
        public CitadelActionUsurp build() {
            return this;
        }
        public long getId() {
            return id;
        }
        public CitadelActionUsurp setId(long value) {
            this.id = value;
            return this;
        }
        /**
         * Constant true; an id of 0 still counts as present.
         */
        @JsonIgnore
        public boolean hasId() {
            return 0 == 0;
        }
        public Builder toBuilder() {
            Builder result = newBuilder();
            result.setId(getId());
            return result;
        }
        public static Builder newBuilder() {
            return new Builder();
        }
        public static CitadelActionUsurp getDefaultInstance() {
            return new CitadelActionUsurp();
        }
        public static final class Builder extends CitadelActionUsurp {
            @Override
            public CitadelActionUsurp.Builder setId(long value) {
                super.setId(value);
                return this;
            }
            /**
             * Fresh CitadelActionUsurp with the builder's id; later builder changes do not affect
             * it.
             */
            @Override
            public CitadelActionUsurp build() {
                CitadelActionUsurp result = new CitadelActionUsurp();
                result.setId(getId());
                return result;
            }
        }
        /**
         * Wraps a decode IOException in RuntimeException, as every parseFrom here does.
         */
        public static CitadelActionUsurp parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, CitadelActionUsurp.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * РыМППѓНјЖк
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MineActionDig {
        /**
         * Holds one id, with the same builder and parsing behaviour as the gate action classes.
         */
        private long id;
        public MineActionDig build() {
            return this;
        }
        public long getId() {
            return id;
        }
        public MineActionDig setId(long value) {
            this.id = value;
            return this;
        }
        @JsonIgnore
        public boolean hasId() {
            return 0 == 0;
        }
        public Builder toBuilder() {
            Builder result = newBuilder();
            result.setId(getId());
            return result;
        }
        public static Builder newBuilder() {
            return new Builder();
        }
        public static MineActionDig getDefaultInstance() {
            return new MineActionDig();
        }
        public static final class Builder extends MineActionDig {
            @Override
            public MineActionDig.Builder setId(long value) {
                super.setId(value);
                return this;
            }
            /**
             * Makes an independent MineActionDig holding the builder's id.
             */
            @Override
            public MineActionDig build() {
                MineActionDig result = new MineActionDig();
                result.setId(getId());
                return result;
            }
        }
        /**
         * JSON decode into MineActionDig; an IOException becomes RuntimeException.
         */
        public static MineActionDig parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, MineActionDig.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * ЭЃжЙПѓНјЖк
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MineActionStop {
        /**
         * Holds one id; structurally identical to MineActionDig.
         */
        private long id;
        public MineActionStop build() {
            return this;
        }
        public long getId() {
            return id;
        }
        public MineActionStop setId(long value) {
            this.id = value;
            return this;
        }
        /**
         * Gives true even for a freshly constructed instance whose id is 0.
         */
        @JsonIgnore
        public boolean hasId() {
            return 0 == 0;
        }
        public Builder toBuilder() {
            Builder result = newBuilder();
            result.setId(getId());
            return result;
        }
        public static Builder newBuilder() {
            return new Builder();
        }
        public static MineActionStop getDefaultInstance() {
            return new MineActionStop();
        }
        public static final class Builder extends MineActionStop {
            @Override
            public MineActionStop.Builder setId(long value) {
                super.setId(value);
                return this;
            }
            /**
             * Returns a new MineActionStop copied from the builder's id.
             */
            @Override
            public MineActionStop build() {
                MineActionStop result = new MineActionStop();
                result.setId(getId());
                return result;
            }
        }
        public static MineActionStop parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, MineActionStop.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * И§аТНЈжўаХХЦ
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UpdateBuilding {
        /**
         * Wraps a single BuildingDto that may be null; a fresh instance holds null.
         */
        private BuildingDto building;
        public UpdateBuilding build() {
            return this;
        }
        public BuildingDto getBuilding() {
            return building;
        }
        public UpdateBuilding setBuilding(BuildingDto value) {
            this.building = value;
            return this;
        }
        /**
         * Unlike the id-only checks, this one tests for null. It is false on a fresh instance or
         * after setBuilding(null).
         */
        @JsonIgnore
        public boolean hasBuilding() {
            return building != null;
        }
        /**
         * Hands the same BuildingDto reference to the Builder, so the builder and this instance
         * share it until the builder's build runs.
         */
        public Builder toBuilder() {
            Builder result = newBuilder();
            result.setBuilding(getBuilding());
            return result;
        }
        public static Builder newBuilder() {
            return new Builder();
        }
        public static UpdateBuilding getDefaultInstance() {
            return new UpdateBuilding();
        }
        public static final class Builder extends UpdateBuilding {
            @Override
            public UpdateBuilding.Builder setBuilding(BuildingDto value) {
                super.setBuilding(value);
                return this;
            }
            /**
             * Gives the result its own BuildingDto made by BuildingDto.toBuilder().build(). When
             * the builder holds null, that step is skipped and the result's building stays null.
             */
            @Override
            public UpdateBuilding build() {
                UpdateBuilding result = new UpdateBuilding();
                if(getBuilding() != null) {
                    result.setBuilding(getBuilding().toBuilder().build());
                }
                return result;
            }
        }
        /**
         * Decodes into UpdateBuilding, including the nested BuildingDto; an IOException is
         * rethrown unchecked.
         */
        public static UpdateBuilding parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, UpdateBuilding.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * НЈжўАбПктаХХЦ
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BuildingInfoList {
        /**
         * Can be null until first read; getInfoList then installs an empty ArrayList, so the
         * getters never return null.
         */
        private List<BuildingInfoDto> info;
        public BuildingInfoList build() {
            return this;
        }
        /**
         * Lazily creates and stores an empty list, so even a read mutates the object. JsonProperty
         * binds this getter to the JSON key info.
         */
        @JsonProperty("info")
        public List<BuildingInfoDto> getInfoList() {
            if (info != null) {
                return info;
            }
            info = new ArrayList<>();
            return info;
        }
        /**
         * Counts entries via getInfoList, giving 0 when no list was set. JsonIgnore keeps
         * infoCount out of the JSON.
         */
        @JsonIgnore
        public int getInfoCount() {
            return getInfoList().size();
        }
        /**
         * An index outside 0 to count minus 1 throws IndexOutOfBoundsException, following
         * List.get.
         */
        @JsonIgnore
        public BuildingInfoDto getInfo(int index) {
            return getInfoList().get(index);
        }
        /**
         * Stores the caller's list itself, with no copy. The Builder does not override this
         * setter, so on a builder it returns the BuildingInfoList type and cannot be chained into
         * addInfo.
         */
        @JsonIgnore
        public BuildingInfoList setInfoList(List<BuildingInfoDto> value) {
            this.info = value;
            return this;
        }
        /**
         * Also keeps the caller's list by reference; null is accepted and is replaced by an empty
         * list on the next read.
         */
        public BuildingInfoList setInfo(List<BuildingInfoDto> value) {
            this.info = value;
            return this;
        }
        /**
         * Gives the Builder a new ArrayList holding the same elements. Adding or removing entries
         * on the builder leaves this list alone, but the BuildingInfoDto objects themselves are
         * shared until build copies them.
         */
        public Builder toBuilder() {
            Builder result = newBuilder();
            result.setInfoList(new ArrayList<>(getInfoList()));
            return result;
        }
        public static Builder newBuilder() {
            return new Builder();
        }
        public static BuildingInfoList getDefaultInstance() {
            return new BuildingInfoList();
        }
        public static final class Builder extends BuildingInfoList {
            @Override
            public BuildingInfoList.Builder setInfo(List<BuildingInfoDto> value) {
                super.setInfo(value);
                return this;
            }
            /**
             * Appends to the builder's current list, creating it first if needed. After
             * setInfo(list), adding here also changes that caller-owned list.
             */
            public BuildingInfoList.Builder addInfo(BuildingInfoDto value) {
                getInfoList().add(value);
                return this;
            }
            /**
             * Appends every element of value in its iteration order to the same list that addInfo
             * uses.
             */
            public BuildingInfoList.Builder addAllInfo(Collection<? extends BuildingInfoDto> value) {
                getInfoList().addAll(value);
                return this;
            }
            /**
             * Copies each entry through its toBuilder().build() and keeps null entries as null in
             * the same position. For [a, null, b], the result has a copy of a, null, and a copy of
             * b. An empty list leaves the result's field null, which its getInfoList turns into an
             * empty list.
             */
            @Override
            public BuildingInfoList build() {
                BuildingInfoList result = new BuildingInfoList();
                if(getInfoList() != null && !getInfoList().isEmpty()) {
                    List<BuildingInfoDto> infoList = new ArrayList<BuildingInfoDto>(getInfoList().size());
                    for(BuildingInfoDto _infoItem : getInfoList()) {
                        infoList.add(_infoItem != null ? _infoItem.toBuilder().build() : null);
                    }
                    result.setInfoList(infoList);
                }
                return result;
            }
        }
        /**
         * Decodes the info array into a list of BuildingInfoDto; an IOException is rethrown as
         * RuntimeException.
         */
        public static BuildingInfoList parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, BuildingInfoList.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * НЈжўаХЯЂ
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BuildingDto {
        /**
         * Pairs a building id with an optional Avatars.AvatarDto; id defaults to 0 and avatar to
         * null.
         */
        private long id;
        private Avatars.AvatarDto avatar;
        public BuildingDto build() {
            return this;
        }
        public long getId() {
            return id;
        }
        public BuildingDto setId(long value) {
            this.id = value;
            return this;
        }
        @JsonIgnore
        public boolean hasId() {
            return 0 == 0;
        }
        public Avatars.AvatarDto getAvatar() {
            return avatar;
        }
        public BuildingDto setAvatar(Avatars.AvatarDto value) {
            this.avatar = value;
            return this;
        }
        /**
         * True only when an avatar object is set.
         */
        @JsonIgnore
        public boolean hasAvatar() {
            return avatar != null;
        }
        /**
         * Copies the id by value but passes the avatar reference unchanged, so the builder
         * initially shares it with this instance.
         */
        public Builder toBuilder() {
            Builder result = newBuilder();
            result.setId(getId());
            result.setAvatar(getAvatar());
            return result;
        }
        public static Builder newBuilder() {
            return new Builder();
        }
        public static BuildingDto getDefaultInstance() {
            return new BuildingDto();
        }
        public static final class Builder extends BuildingDto {
            @Override
            public BuildingDto.Builder setId(long value) {
                super.setId(value);
                return this;
            }
            @Override
            public BuildingDto.Builder setAvatar(Avatars.AvatarDto value) {
                super.setAvatar(value);
                return this;
            }
            /**
             * Copies the id and, when an avatar is present, stores the value returned by the
             * avatar's toBuilder().build() rather than the builder's own reference. A null avatar
             * is skipped, so hasAvatar on the result is false.
             */
            @Override
            public BuildingDto build() {
                BuildingDto result = new BuildingDto();
                result.setId(getId());
                if(getAvatar() != null) {
                    result.setAvatar(getAvatar().toBuilder().build());
                }
                return result;
            }
        }
        /**
         * Reads id and the nested avatar from data; an IOException is rethrown as
         * RuntimeException.
         */
        public static BuildingDto parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, BuildingDto.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * НЈжўзДЬЌ
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BuildingStatus {
        /**
         * Four scalar fields, each 0 on a fresh instance. toBuilder and Builder.build copy them
         * one by one.
         */
        private long id;
        private int status;
        private int timeout;
        private long timeEnd;
        public BuildingStatus build() {
            return this;
        }
        public long getId() {
            return id;
        }
        public BuildingStatus setId(long value) {
            this.id = value;
            return this;
        }
        @JsonIgnore
        public boolean hasId() {
            return 0 == 0;
        }
        public int getStatus() {
            return status;
        }
        public BuildingStatus setStatus(int value) {
            this.status = value;
            return this;
        }
        /**
         * Like hasId, hasTimeout and hasTimeEnd, this returns true whatever the field holds, so
         * none of them reveals whether a value was ever set.
         */
        @JsonIgnore
        public boolean hasStatus() {
            return 0 == 0;
        }
        public int getTimeout() {
            return timeout;
        }
        public BuildingStatus setTimeout(int value) {
            this.timeout = value;
            return this;
        }
        @JsonIgnore
        public boolean hasTimeout() {
            return 0 == 0;
        }
        public long getTimeEnd() {
            return timeEnd;
        }
        public BuildingStatus setTimeEnd(long value) {
            this.timeEnd = value;
            return this;
        }
        @JsonIgnore
        public boolean hasTimeEnd() {
            return 0 == 0;
        }
        /**
         * Copies all four fields. A new field must be added here, in the Builder setters and in
         * Builder.build together, or copies will drop it.
         */
        public Builder toBuilder() {
            Builder result = newBuilder();
            result.setId(getId());
            result.setStatus(getStatus());
            result.setTimeout(getTimeout());
            result.setTimeEnd(getTimeEnd());
            return result;
        }
        public static Builder newBuilder() {
            return new Builder();
        }
        public static BuildingStatus getDefaultInstance() {
            return new BuildingStatus();
        }
        public static final class Builder extends BuildingStatus {
            @Override
            public BuildingStatus.Builder setId(long value) {
                super.setId(value);
                return this;
            }
            @Override
            public BuildingStatus.Builder setStatus(int value) {
                super.setStatus(value);
                return this;
            }
            @Override
            public BuildingStatus.Builder setTimeout(int value) {
                super.setTimeout(value);
                return this;
            }
            @Override
            public BuildingStatus.Builder setTimeEnd(long value) {
                super.setTimeEnd(value);
                return this;
            }
            /**
             * Returns a new BuildingStatus carrying id, status, timeout and timeEnd exactly as the
             * builder holds them.
             */
            @Override
            public BuildingStatus build() {
                BuildingStatus result = new BuildingStatus();
                result.setId(getId());
                result.setStatus(getStatus());
                result.setTimeout(getTimeout());
                result.setTimeEnd(getTimeEnd());
                return result;
            }
        }
        /**
         * Wraps an IOException from PacketJson.readValue in RuntimeException.
         */
        public static BuildingStatus parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, BuildingStatus.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * НЈжўаХЯЂ
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BuildingInfoDto {
        /**
         * Two long fields, both 0 by default. BuildingInfoList stores these entries and copies
         * them one by one when its Builder builds.
         */
        private long buildingId;
        private long lastUsedTime;
        public BuildingInfoDto build() {
            return this;
        }
        public long getBuildingId() {
            return buildingId;
        }
        public BuildingInfoDto setBuildingId(long value) {
            this.buildingId = value;
            return this;
        }
        @JsonIgnore
        public boolean hasBuildingId() {
            return 0 == 0;
        }
        public long getLastUsedTime() {
            return lastUsedTime;
        }
        public BuildingInfoDto setLastUsedTime(long value) {
            this.lastUsedTime = value;
            return this;
        }
        /**
         * Returns true for every lastUsedTime, 0 included.
         */
        @JsonIgnore
        public boolean hasLastUsedTime() {
            return 0 == 0;
        }
        /**
         * Used by BuildingInfoList.Builder.build as the first half of the per-entry copy; it
         * copies both longs into a new Builder.
         */
        public Builder toBuilder() {
            Builder result = newBuilder();
            result.setBuildingId(getBuildingId());
            result.setLastUsedTime(getLastUsedTime());
            return result;
        }
        public static Builder newBuilder() {
            return new Builder();
        }
        public static BuildingInfoDto getDefaultInstance() {
            return new BuildingInfoDto();
        }
        public static final class Builder extends BuildingInfoDto {
            @Override
            public BuildingInfoDto.Builder setBuildingId(long value) {
                super.setBuildingId(value);
                return this;
            }
            @Override
            public BuildingInfoDto.Builder setLastUsedTime(long value) {
                super.setLastUsedTime(value);
                return this;
            }
            /**
             * Produces the independent BuildingInfoDto that ends up in a built BuildingInfoList.
             */
            @Override
            public BuildingInfoDto build() {
                BuildingInfoDto result = new BuildingInfoDto();
                result.setBuildingId(getBuildingId());
                result.setLastUsedTime(getLastUsedTime());
                return result;
            }
        }
        /**
         * Standalone decode of a single entry; an IOException is rethrown unchecked.
         */
        public static BuildingInfoDto parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, BuildingInfoDto.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * ЙіООЗЖЙь
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MineRewardDto {
        /**
         * Holds a single int energy value, 0 by default.
         */
        private int energy;
        public MineRewardDto build() {
            return this;
        }
        public int getEnergy() {
            return energy;
        }
        public MineRewardDto setEnergy(int value) {
            this.energy = value;
            return this;
        }
        /**
         * Always true, so a zero energy reads as present.
         */
        @JsonIgnore
        public boolean hasEnergy() {
            return 0 == 0;
        }
        /**
         * Seeds a new Builder with the current energy; changes to the builder do not come back
         * here.
         */
        public Builder toBuilder() {
            Builder result = newBuilder();
            result.setEnergy(getEnergy());
            return result;
        }
        public static Builder newBuilder() {
            return new Builder();
        }
        public static MineRewardDto getDefaultInstance() {
            return new MineRewardDto();
        }
        public static final class Builder extends MineRewardDto {
            @Override
            public MineRewardDto.Builder setEnergy(int value) {
                super.setEnergy(value);
                return this;
            }
            /**
             * Returns a new MineRewardDto holding the builder's energy.
             */
            @Override
            public MineRewardDto build() {
                MineRewardDto result = new MineRewardDto();
                result.setEnergy(getEnergy());
                return result;
            }
        }
        /**
         * Decodes into MineRewardDto; an IOException is rethrown as RuntimeException.
         */
        public static MineRewardDto parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, MineRewardDto.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
