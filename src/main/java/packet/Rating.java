/*
 * Holds the JSON packet types for a game rating message: GameRating collects six lists of rating
 * or invasion entries, a list of avatar records and an online-player count, and the other nested
 * classes are the entry records. Each type is read from bytes through parseFrom, which hands the
 * bytes and target class to PacketJson.readValue. To change a value, call toBuilder, modify the
 * returned Builder, and call build to get a separate instance. Each Builder subclasses its message
 * type, so it carries the same fields and can be used wherever the message is expected. On a plain
 * instance, build returns the same object. Only Builder.build makes a copy.
 */
package packet;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.garririx.net.json.PacketJson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts only as a namespace for the nested static classes. The private constructor below prevents
 * anyone from creating a Rating itself.
 */
public final class Rating {
    private Rating() {}

    /**
     * GetGameRating declares no fields, and ignoreUnknown tells Jackson to skip every key it does
     * not map. Any JSON object therefore parses into an empty instance.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GetGameRating {

        /**
         * On a plain instance this returns the same object rather than a copy. Builder overrides
         * it to return a new instance, and every type in this file follows the same pattern.
         */
        public GetGameRating build() {
            return this;
        }

        /**
         * There are no fields to transfer, so the result is the same as calling newBuilder.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();

            return b;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Creates a new instance on every call instead of sharing one, so a caller can mutate the
         * result without affecting other callers. The same holds for each getDefaultInstance
         * below.
         */
        public static GetGameRating getDefaultInstance() {
            return new GetGameRating();
        }

        /**
         * Because Builder extends GetGameRating, a Builder is itself a GetGameRating. Its build
         * returns a separate empty instance.
         */
        public static final class Builder extends GetGameRating {

            @Override
            public GetGameRating build() {
                GetGameRating copy = new GetGameRating();

                return copy;
            }
        }

        /**
         * Passes the bytes and the target class to PacketJson.readValue. A checked IOException is
         * rethrown as an unchecked RuntimeException with the original as its cause, so callers
         * must catch RuntimeException to handle malformed input.
         */
        public static GetGameRating parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, GetGameRating.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * GameRating is the aggregate message. Every list field starts out null and is created empty
     * the first time its getter runs, so reading a list through a getter never yields null.
     * Unknown JSON keys are skipped.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GameRating {
        /**
         * A null value here means "not read or set yet". Code in this class should go through
         * getAvatarRatingList rather than the field, so that the list is created lazily.
         */
        private List<AvatarRatingDto> avatarRatingList;
        private List<FractionRatingDto> fractionRatingList;
        private List<AvatarInvasionDto> avatarInvasionList;
        private List<ClanRatingDto> clanRatingList;
        /**
         * This is a primitive int, so a JSON message without this key leaves it at 0.
         */
        private int playersOnline;
        private List<GuildRatingDto> guildRatingList;
        /**
         * Holds elements of the Avatars.AvatarDto type declared in the same package. In JSON it is
         * named "avatars", not by a ...List name.
         */
        private List<Avatars.AvatarDto> avatars;
        private List<AvatarTaskRatingDto> avatarTaskRatingList;

        public GameRating build() {
            return this;
        }

        /**
         * Reading the list can modify the object: when the field is null, a new empty ArrayList is
         * stored, and that same list is returned on later calls. Callers receive the live list, so
         * adding to it changes this message directly.
         */
        @JsonProperty("avatarRatingList") public List<AvatarRatingDto> getAvatarRatingList() {
            if(avatarRatingList == null) {
                avatarRatingList = new ArrayList<>();
            }
            return this.avatarRatingList;
        }

        /**
         * Counts through the getter, so an untouched list reports 0 and is created as a side
         * effect of the call.
         */
        @JsonIgnore public int getAvatarRatingListCount() {
            return this.getAvatarRatingList().size();
        }

        /**
         * Delegates to List.get, so any index outside 0 to count-1 throws
         * IndexOutOfBoundsException. For example, with a count of 2, index 2 throws.
         */
        @JsonIgnore public AvatarRatingDto getAvatarRatingList(int index) {
            return this.getAvatarRatingList().get(index);
        }

        /**
         * Stores the caller's list reference without copying it, so later changes to that list
         * appear here. Passing null resets the field, and the next read then creates a fresh empty
         * list. The JsonIgnore keeps Jackson from treating this method as a property setter;
         * toBuilder relies on it.
         */
        @JsonIgnore public GameRating setAvatarRatingListList(List<AvatarRatingDto> v) {
            this.avatarRatingList = v;
            return this;
        }

        /**
         * Performs the same assignment as the ListList variant but carries the JSON property's
         * name. Builder overrides it so that chained calls return Builder.
         */
        public GameRating setAvatarRatingList(List<AvatarRatingDto> v) {
            this.avatarRatingList = v;
            return this;
        }

        /**
         * Uses the same lazy creation as the avatar rating list, so it returns an empty list when
         * the field has never been set.
         */
        @JsonProperty("fractionRatingList") public List<FractionRatingDto> getFractionRatingList() {
            if(fractionRatingList == null) {
                fractionRatingList = new ArrayList<>();
            }
            return this.fractionRatingList;
        }

        @JsonIgnore public int getFractionRatingListCount() {
            return this.getFractionRatingList().size();
        }

        @JsonIgnore public FractionRatingDto getFractionRatingList(int index) {
            return this.getFractionRatingList().get(index);
        }

        @JsonIgnore public GameRating setFractionRatingListList(List<FractionRatingDto> v) {
            this.fractionRatingList = v;
            return this;
        }

        public GameRating setFractionRatingList(List<FractionRatingDto> v) {
            this.fractionRatingList = v;
            return this;
        }

        /**
         * Invasion entries follow the same rules: the list is created on first read and the live
         * list is returned.
         */
        @JsonProperty("avatarInvasionList") public List<AvatarInvasionDto> getAvatarInvasionList() {
            if(avatarInvasionList == null) {
                avatarInvasionList = new ArrayList<>();
            }
            return this.avatarInvasionList;
        }

        @JsonIgnore public int getAvatarInvasionListCount() {
            return this.getAvatarInvasionList().size();
        }

        @JsonIgnore public AvatarInvasionDto getAvatarInvasionList(int index) {
            return this.getAvatarInvasionList().get(index);
        }

        @JsonIgnore public GameRating setAvatarInvasionListList(List<AvatarInvasionDto> v) {
            this.avatarInvasionList = v;
            return this;
        }

        public GameRating setAvatarInvasionList(List<AvatarInvasionDto> v) {
            this.avatarInvasionList = v;
            return this;
        }

        /**
         * Clan entries follow the same lazy-creation and live-list rules.
         */
        @JsonProperty("clanRatingList") public List<ClanRatingDto> getClanRatingList() {
            if(clanRatingList == null) {
                clanRatingList = new ArrayList<>();
            }
            return this.clanRatingList;
        }

        @JsonIgnore public int getClanRatingListCount() {
            return this.getClanRatingList().size();
        }

        @JsonIgnore public ClanRatingDto getClanRatingList(int index) {
            return this.getClanRatingList().get(index);
        }

        @JsonIgnore public GameRating setClanRatingListList(List<ClanRatingDto> v) {
            this.clanRatingList = v;
            return this;
        }

        public GameRating setClanRatingList(List<ClanRatingDto> v) {
            this.clanRatingList = v;
            return this;
        }

        /**
         * Returns 0 both when JSON carried no count and when it carried an explicit 0. This class
         * cannot tell those two cases apart.
         */
        public int getPlayersOnline() {
            return this.playersOnline;
        }

        public GameRating setPlayersOnline(int v) {
            this.playersOnline = v;
            return this;
        }

        /**
         * Always returns true because an int field cannot record whether it was set. Unlike the
         * nullable fields in the entry types, no presence is tracked here.
         */
        @JsonIgnore public boolean hasPlayersOnline() {
            return true;
        }

        /**
         * Guild entries follow the same lazy-creation and live-list rules.
         */
        @JsonProperty("guildRatingList") public List<GuildRatingDto> getGuildRatingList() {
            if(guildRatingList == null) {
                guildRatingList = new ArrayList<>();
            }
            return this.guildRatingList;
        }

        @JsonIgnore public int getGuildRatingListCount() {
            return this.getGuildRatingList().size();
        }

        @JsonIgnore public GuildRatingDto getGuildRatingList(int index) {
            return this.getGuildRatingList().get(index);
        }

        @JsonIgnore public GameRating setGuildRatingListList(List<GuildRatingDto> v) {
            this.guildRatingList = v;
            return this;
        }

        public GameRating setGuildRatingList(List<GuildRatingDto> v) {
            this.guildRatingList = v;
            return this;
        }

        /**
         * The accessor is named getAvatarsList, but the JSON property is "avatars". setAvatars is
         * the setter that matches that name, while setAvatarsList is hidden from Jackson.
         */
        @JsonProperty("avatars") public List<Avatars.AvatarDto> getAvatarsList() {
            if(avatars == null) {
                avatars = new ArrayList<>();
            }
            return this.avatars;
        }

        @JsonIgnore public int getAvatarsCount() {
            return this.getAvatarsList().size();
        }

        /**
         * Returns a single element by position, not the whole list. It throws
         * IndexOutOfBoundsException under the same rule as the other indexed getters.
         */
        @JsonIgnore public Avatars.AvatarDto getAvatars(int index) {
            return this.getAvatarsList().get(index);
        }

        /**
         * Stores the reference as given, like the other ListList setters. toBuilder and build call
         * this variant.
         */
        @JsonIgnore public GameRating setAvatarsList(List<Avatars.AvatarDto> v) {
            this.avatars = v;
            return this;
        }

        public GameRating setAvatars(List<Avatars.AvatarDto> v) {
            this.avatars = v;
            return this;
        }

        /**
         * Task rating entries follow the same lazy-creation and live-list rules.
         */
        @JsonProperty("avatarTaskRatingList") public List<AvatarTaskRatingDto> getAvatarTaskRatingList() {
            if(avatarTaskRatingList == null) {
                avatarTaskRatingList = new ArrayList<>();
            }
            return this.avatarTaskRatingList;
        }

        @JsonIgnore public int getAvatarTaskRatingListCount() {
            return this.getAvatarTaskRatingList().size();
        }

        @JsonIgnore public AvatarTaskRatingDto getAvatarTaskRatingList(int index) {
            return this.getAvatarTaskRatingList().get(index);
        }

        @JsonIgnore public GameRating setAvatarTaskRatingListList(List<AvatarTaskRatingDto> v) {
            this.avatarTaskRatingList = v;
            return this;
        }

        public GameRating setAvatarTaskRatingList(List<AvatarTaskRatingDto> v) {
            this.avatarTaskRatingList = v;
            return this;
        }

        /**
         * Each list is copied into a new ArrayList, so adding to or removing from the builder's
         * lists leaves this instance's lists unchanged. The elements themselves are the same
         * objects, though, so editing an element through the builder also edits it here. Calling
         * the getters also fills any null list field on this instance with an empty list.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setAvatarRatingListList(new ArrayList<>(getAvatarRatingList()));
            b.setFractionRatingListList(new ArrayList<>(getFractionRatingList()));
            b.setAvatarInvasionListList(new ArrayList<>(getAvatarInvasionList()));
            b.setClanRatingListList(new ArrayList<>(getClanRatingList()));
            // Copies the count by value.
            b.setPlayersOnline(getPlayersOnline());
            b.setGuildRatingListList(new ArrayList<>(getGuildRatingList()));
            b.setAvatarsList(new ArrayList<>(getAvatarsList()));
            b.setAvatarTaskRatingListList(new ArrayList<>(getAvatarTaskRatingList()));

            return b;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static GameRating getDefaultInstance() {
            return new GameRating();
        }

        /**
         * GameRating.Builder reuses the fields of GameRating. It overrides the setters to return
         * Builder and adds add and addAll methods for each list. Its build makes a copy in which
         * every list and element is new.
         */
        public static final class Builder extends GameRating {

            /**
             * Narrows the return type to Builder, so a chain such as
             * setAvatarRatingList(x).addAvatarRatingList(y) still compiles.
             */
            @Override
            public Builder setAvatarRatingList(List<AvatarRatingDto> v) {
                super.setAvatarRatingList(v);
                return this;
            }

            /**
             * Appends through the getter, so the first add on an unset list creates it. If the
             * list was supplied through a setter, the element goes into the caller's own list, and
             * a list that does not support add throws UnsupportedOperationException.
             */
            public Builder addAvatarRatingList(AvatarRatingDto v) {
                this.getAvatarRatingList().add(v);
                return this;
            }

            /**
             * Appends every element in the collection's iteration order. A null collection throws
             * NullPointerException from ArrayList.addAll. Null elements inside the collection are
             * kept and come out as null in build.
             */
            public Builder addAllAvatarRatingList(java.util.Collection<? extends AvatarRatingDto> v) {
                this.getAvatarRatingList().addAll(v);
                return this;
            }

            @Override
            public Builder setFractionRatingList(List<FractionRatingDto> v) {
                super.setFractionRatingList(v);
                return this;
            }

            /**
             * Behaves like addAvatarRatingList for fraction entries, including creating the list
             * on first use.
             */
            public Builder addFractionRatingList(FractionRatingDto v) {
                this.getFractionRatingList().add(v);
                return this;
            }

            public Builder addAllFractionRatingList(java.util.Collection<? extends FractionRatingDto> v) {
                this.getFractionRatingList().addAll(v);
                return this;
            }

            @Override
            public Builder setAvatarInvasionList(List<AvatarInvasionDto> v) {
                super.setAvatarInvasionList(v);
                return this;
            }

            /**
             * Appends an invasion entry to the list, creating it if needed.
             */
            public Builder addAvatarInvasionList(AvatarInvasionDto v) {
                this.getAvatarInvasionList().add(v);
                return this;
            }

            public Builder addAllAvatarInvasionList(java.util.Collection<? extends AvatarInvasionDto> v) {
                this.getAvatarInvasionList().addAll(v);
                return this;
            }

            @Override
            public Builder setClanRatingList(List<ClanRatingDto> v) {
                super.setClanRatingList(v);
                return this;
            }

            /**
             * Appends a clan entry to the list, creating it if needed.
             */
            public Builder addClanRatingList(ClanRatingDto v) {
                this.getClanRatingList().add(v);
                return this;
            }

            public Builder addAllClanRatingList(java.util.Collection<? extends ClanRatingDto> v) {
                this.getClanRatingList().addAll(v);
                return this;
            }

            /**
             * Overridden only to return Builder. The count has no add form because it is a single
             * value.
             */
            @Override
            public Builder setPlayersOnline(int v) {
                super.setPlayersOnline(v);
                return this;
            }

            @Override
            public Builder setGuildRatingList(List<GuildRatingDto> v) {
                super.setGuildRatingList(v);
                return this;
            }

            /**
             * Appends a guild entry to the list, creating it if needed.
             */
            public Builder addGuildRatingList(GuildRatingDto v) {
                this.getGuildRatingList().add(v);
                return this;
            }

            public Builder addAllGuildRatingList(java.util.Collection<? extends GuildRatingDto> v) {
                this.getGuildRatingList().addAll(v);
                return this;
            }

            @Override
            public Builder setAvatars(List<Avatars.AvatarDto> v) {
                super.setAvatars(v);
                return this;
            }

            /**
             * Writes to the list behind "avatars", through getAvatarsList.
             */
            public Builder addAvatars(Avatars.AvatarDto v) {
                this.getAvatarsList().add(v);
                return this;
            }

            public Builder addAllAvatars(java.util.Collection<? extends Avatars.AvatarDto> v) {
                this.getAvatarsList().addAll(v);
                return this;
            }

            @Override
            public Builder setAvatarTaskRatingList(List<AvatarTaskRatingDto> v) {
                super.setAvatarTaskRatingList(v);
                return this;
            }

            /**
             * Appends a task rating entry to the list, creating it if needed.
             */
            public Builder addAvatarTaskRatingList(AvatarTaskRatingDto v) {
                this.getAvatarTaskRatingList().add(v);
                return this;
            }

            public Builder addAllAvatarTaskRatingList(java.util.Collection<? extends AvatarTaskRatingDto> v) {
                this.getAvatarTaskRatingList().addAll(v);
                return this;
            }

            /**
             * Builds a new GameRating. Each non-empty list is rebuilt element by element through
             * toBuilder().build(), and a null element stays null at the same position. For
             * example, an avatar rating list [a, null, b] becomes a new list of three entries: a
             * fresh copy of a, null, and a fresh copy of b.
             */
            @Override
            public GameRating build() {
                GameRating copy = new GameRating();
                {
                    // Reads through the getter, so this also creates the builder's own list if it
                    // was unset.
                    List<AvatarRatingDto> src = getAvatarRatingList();
                    // src cannot be null here because the getter always creates the list, so only
                    // the isEmpty check matters. An empty list is not copied, which leaves the
                    // copy's field null. The copy's getter then returns an empty list, so empty
                    // and unset lists look the same.
                    if(src != null && !src.isEmpty()) {
                        // Preallocates the new list at the source size. Three entries give a new
                        // list with capacity 3 that ends up holding the same 3 positions.
                        List<AvatarRatingDto> dst = new ArrayList<>(src.size());
                        for(AvatarRatingDto e : src) {
                            // Each entry is rebuilt from its own toBuilder and build. For the
                            // entry types in this file, that creates a new instance with every
                            // field copied, so later changes to the builder's entries do not reach
                            // the built message.
                            dst.add(e != null ? e.toBuilder().build() : null);
                        }
                        copy.setAvatarRatingListList(dst);
                    }
                }
                {
                    List<FractionRatingDto> src = getFractionRatingList();
                    if(src != null && !src.isEmpty()) {
                        List<FractionRatingDto> dst = new ArrayList<>(src.size());
                        for(FractionRatingDto e : src) {
                            dst.add(e != null ? e.toBuilder().build() : null);
                        }
                        copy.setFractionRatingListList(dst);
                    }
                }
                {
                    List<AvatarInvasionDto> src = getAvatarInvasionList();
                    if(src != null && !src.isEmpty()) {
                        List<AvatarInvasionDto> dst = new ArrayList<>(src.size());
                        for(AvatarInvasionDto e : src) {
                            dst.add(e != null ? e.toBuilder().build() : null);
                        }
                        copy.setAvatarInvasionListList(dst);
                    }
                }
                {
                    List<ClanRatingDto> src = getClanRatingList();
                    if(src != null && !src.isEmpty()) {
                        List<ClanRatingDto> dst = new ArrayList<>(src.size());
                        for(ClanRatingDto e : src) {
                            dst.add(e != null ? e.toBuilder().build() : null);
                        }
                        copy.setClanRatingListList(dst);
                    }
                }
                // Copies the primitive by value. A builder holding 42 yields a copy holding 42,
                // whatever happens to the builder afterwards.
                copy.setPlayersOnline(getPlayersOnline());
                {
                    List<GuildRatingDto> src = getGuildRatingList();
                    if(src != null && !src.isEmpty()) {
                        List<GuildRatingDto> dst = new ArrayList<>(src.size());
                        for(GuildRatingDto e : src) {
                            dst.add(e != null ? e.toBuilder().build() : null);
                        }
                        copy.setGuildRatingListList(dst);
                    }
                }
                {
                    // Avatar records go through the same per-element toBuilder().build() call,
                    // using the methods of Avatars.AvatarDto.
                    List<Avatars.AvatarDto> src = getAvatarsList();
                    if(src != null && !src.isEmpty()) {
                        List<Avatars.AvatarDto> dst = new ArrayList<>(src.size());
                        for(Avatars.AvatarDto e : src) {
                            dst.add(e != null ? e.toBuilder().build() : null);
                        }
                        copy.setAvatarsList(dst);
                    }
                }
                {
                    List<AvatarTaskRatingDto> src = getAvatarTaskRatingList();
                    if(src != null && !src.isEmpty()) {
                        List<AvatarTaskRatingDto> dst = new ArrayList<>(src.size());
                        for(AvatarTaskRatingDto e : src) {
                            dst.add(e != null ? e.toBuilder().build() : null);
                        }
                        copy.setAvatarTaskRatingListList(dst);
                    }
                }
                // The builder keeps its own lists and values after build, so it can be changed and
                // built again. Each built result is independent of the earlier ones.
                return copy;
            }
        }

        /**
         * A JSON message that omits a list key leaves that field null, and the getters later read
         * it as an empty list. A missing count reads as 0. Any IOException from parsing is wrapped
         * as a RuntimeException.
         */
        public static GameRating parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, GameRating.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * GuildRatingDto is a flat record of primitives plus one String. Because it has no nested
     * objects, the field-by-field copy in Builder.build yields a fully separate instance.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GuildRatingDto {
        private long id;
        private long taskTypeId;
        private long fractionId;
        private String name;
        private int level;
        private long rating;

        public GuildRatingDto build() {
            return this;
        }

        public long getId() {
            return this.id;
        }

        public GuildRatingDto setId(long v) {
            this.id = v;
            return this;
        }

        /**
         * Always returns true because a long has no absent state. In this class only hasName
         * performs a real check.
         */
        @JsonIgnore public boolean hasId() {
            return true;
        }

        public long getTaskTypeId() {
            return this.taskTypeId;
        }

        public GuildRatingDto setTaskTypeId(long v) {
            this.taskTypeId = v;
            return this;
        }

        @JsonIgnore public boolean hasTaskTypeId() {
            return true;
        }

        public long getFractionId() {
            return this.fractionId;
        }

        public GuildRatingDto setFractionId(long v) {
            this.fractionId = v;
            return this;
        }

        @JsonIgnore public boolean hasFractionId() {
            return true;
        }

        public String getName() {
            return this.name;
        }

        public GuildRatingDto setName(String v) {
            this.name = v;
            return this;
        }

        /**
         * name is the only reference field here. This reports false when JSON omitted the key or
         * when setName was given null.
         */
        @JsonIgnore public boolean hasName() {
            return this.name != null;
        }

        public int getLevel() {
            return this.level;
        }

        public GuildRatingDto setLevel(int v) {
            this.level = v;
            return this;
        }

        @JsonIgnore public boolean hasLevel() {
            return true;
        }

        public long getRating() {
            return this.rating;
        }

        public GuildRatingDto setRating(long v) {
            this.rating = v;
            return this;
        }

        @JsonIgnore public boolean hasRating() {
            return true;
        }

        /**
         * Copies all six fields into a new Builder. Later setters on the builder do not change
         * this instance.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setId(getId());
            b.setTaskTypeId(getTaskTypeId());
            b.setFractionId(getFractionId());
            b.setName(getName());
            b.setLevel(getLevel());
            b.setRating(getRating());

            return b;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static GuildRatingDto getDefaultInstance() {
            return new GuildRatingDto();
        }

        /**
         * Overrides each setter only to return Builder, keeping the chain typed for build.
         */
        public static final class Builder extends GuildRatingDto {

            @Override
            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            @Override
            public Builder setTaskTypeId(long v) {
                super.setTaskTypeId(v);
                return this;
            }

            @Override
            public Builder setFractionId(long v) {
                super.setFractionId(v);
                return this;
            }

            @Override
            public Builder setName(String v) {
                super.setName(v);
                return this;
            }

            @Override
            public Builder setLevel(int v) {
                super.setLevel(v);
                return this;
            }

            @Override
            public Builder setRating(long v) {
                super.setRating(v);
                return this;
            }

            /**
             * Creates a separate GuildRatingDto from the builder's current values.
             * GameRating.Builder.build calls this path for each guild entry.
             */
            @Override
            public GuildRatingDto build() {
                GuildRatingDto copy = new GuildRatingDto();
                copy.setId(getId());
                copy.setTaskTypeId(getTaskTypeId());
                copy.setFractionId(getFractionId());
                copy.setName(getName());
                copy.setLevel(getLevel());
                copy.setRating(getRating());

                return copy;
            }
        }

        /**
         * Uses the same decode-and-wrap path as the other parseFrom methods. Unknown keys are
         * ignored, and absent keys leave their fields at 0 or null.
         */
        public static GuildRatingDto parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, GuildRatingDto.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * ClanRatingDto has two nullable Strings, name and tag. All other fields are primitives that
     * default to 0.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ClanRatingDto {
        private long id;
        private long clanId;
        private long fractionId;
        private String name;
        private String tag;
        private long rating;

        public ClanRatingDto build() {
            return this;
        }

        public long getId() {
            return this.id;
        }

        public ClanRatingDto setId(long v) {
            this.id = v;
            return this;
        }

        /**
         * Always returns true because id is a primitive. Only name and tag can report absence.
         */
        @JsonIgnore public boolean hasId() {
            return true;
        }

        public long getClanId() {
            return this.clanId;
        }

        public ClanRatingDto setClanId(long v) {
            this.clanId = v;
            return this;
        }

        @JsonIgnore public boolean hasClanId() {
            return true;
        }

        public long getFractionId() {
            return this.fractionId;
        }

        public ClanRatingDto setFractionId(long v) {
            this.fractionId = v;
            return this;
        }

        @JsonIgnore public boolean hasFractionId() {
            return true;
        }

        public String getName() {
            return this.name;
        }

        public ClanRatingDto setName(String v) {
            this.name = v;
            return this;
        }

        @JsonIgnore public boolean hasName() {
            return this.name != null;
        }

        public String getTag() {
            return this.tag;
        }

        public ClanRatingDto setTag(String v) {
            this.tag = v;
            return this;
        }

        /**
         * Returns false only when tag is null, that is, when it was omitted in JSON or explicitly
         * set to null.
         */
        @JsonIgnore public boolean hasTag() {
            return this.tag != null;
        }

        public long getRating() {
            return this.rating;
        }

        public ClanRatingDto setRating(long v) {
            this.rating = v;
            return this;
        }

        @JsonIgnore public boolean hasRating() {
            return true;
        }

        /**
         * Copies every field, including the two String references, into a new Builder.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setId(getId());
            b.setClanId(getClanId());
            b.setFractionId(getFractionId());
            b.setName(getName());
            b.setTag(getTag());
            b.setRating(getRating());

            return b;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static ClanRatingDto getDefaultInstance() {
            return new ClanRatingDto();
        }

        public static final class Builder extends ClanRatingDto {

            @Override
            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            @Override
            public Builder setClanId(long v) {
                super.setClanId(v);
                return this;
            }

            @Override
            public Builder setFractionId(long v) {
                super.setFractionId(v);
                return this;
            }

            @Override
            public Builder setName(String v) {
                super.setName(v);
                return this;
            }

            @Override
            public Builder setTag(String v) {
                super.setTag(v);
                return this;
            }

            @Override
            public Builder setRating(long v) {
                super.setRating(v);
                return this;
            }

            /**
             * Returns a fresh ClanRatingDto, leaving the builder free to be reused.
             * GameRating.Builder.build relies on this to copy each clan entry.
             */
            @Override
            public ClanRatingDto build() {
                ClanRatingDto copy = new ClanRatingDto();
                copy.setId(getId());
                copy.setClanId(getClanId());
                copy.setFractionId(getFractionId());
                copy.setName(getName());
                copy.setTag(getTag());
                copy.setRating(getRating());

                return copy;
            }
        }

        /**
         * Wraps any IOException from PacketJson.readValue as a RuntimeException, like the other
         * parseFrom methods.
         */
        public static ClanRatingDto parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, ClanRatingDto.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * AvatarRatingDto matches the guild entry's shape except that it uses avatarId and adds rank.
     * Because rank is a boxed Integer, its absence can be detected.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AvatarRatingDto {
        private long id;
        private long avatarId;
        private long fractionId;
        private String name;
        private int level;
        private long rating;
        /**
         * rank stays null when JSON omits it or carries null. Code that unboxes getRank() into an
         * int throws NullPointerException in that case, so check hasRank first.
         */
        private Integer rank;

        public AvatarRatingDto build() {
            return this;
        }

        public long getId() {
            return this.id;
        }

        public AvatarRatingDto setId(long v) {
            this.id = v;
            return this;
        }

        @JsonIgnore public boolean hasId() {
            return true;
        }

        public long getAvatarId() {
            return this.avatarId;
        }

        public AvatarRatingDto setAvatarId(long v) {
            this.avatarId = v;
            return this;
        }

        @JsonIgnore public boolean hasAvatarId() {
            return true;
        }

        public long getFractionId() {
            return this.fractionId;
        }

        public AvatarRatingDto setFractionId(long v) {
            this.fractionId = v;
            return this;
        }

        @JsonIgnore public boolean hasFractionId() {
            return true;
        }

        public String getName() {
            return this.name;
        }

        public AvatarRatingDto setName(String v) {
            this.name = v;
            return this;
        }

        @JsonIgnore public boolean hasName() {
            return this.name != null;
        }

        public int getLevel() {
            return this.level;
        }

        public AvatarRatingDto setLevel(int v) {
            this.level = v;
            return this;
        }

        @JsonIgnore public boolean hasLevel() {
            return true;
        }

        public long getRating() {
            return this.rating;
        }

        public AvatarRatingDto setRating(long v) {
            this.rating = v;
            return this;
        }

        @JsonIgnore public boolean hasRating() {
            return true;
        }

        /**
         * Returns the boxed value as stored, which may be null.
         */
        public Integer getRank() {
            return this.rank;
        }

        public AvatarRatingDto setRank(Integer v) {
            this.rank = v;
            return this;
        }

        /**
         * This is the only presence check in this class apart from hasName that can return false.
         */
        @JsonIgnore public boolean hasRank() {
            return this.rank != null;
        }

        /**
         * Copies all seven fields, including a null rank, into a new Builder.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setId(getId());
            b.setAvatarId(getAvatarId());
            b.setFractionId(getFractionId());
            b.setName(getName());
            b.setLevel(getLevel());
            b.setRating(getRating());
            b.setRank(getRank());

            return b;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static AvatarRatingDto getDefaultInstance() {
            return new AvatarRatingDto();
        }

        public static final class Builder extends AvatarRatingDto {

            @Override
            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            @Override
            public Builder setAvatarId(long v) {
                super.setAvatarId(v);
                return this;
            }

            @Override
            public Builder setFractionId(long v) {
                super.setFractionId(v);
                return this;
            }

            @Override
            public Builder setName(String v) {
                super.setName(v);
                return this;
            }

            @Override
            public Builder setLevel(int v) {
                super.setLevel(v);
                return this;
            }

            @Override
            public Builder setRating(long v) {
                super.setRating(v);
                return this;
            }

            @Override
            public Builder setRank(Integer v) {
                super.setRank(v);
                return this;
            }

            /**
             * Creates a new AvatarRatingDto and copies rank as the same Integer reference or null.
             * Integer is immutable, so sharing the reference does not tie the copy to the builder.
             */
            @Override
            public AvatarRatingDto build() {
                AvatarRatingDto copy = new AvatarRatingDto();
                copy.setId(getId());
                copy.setAvatarId(getAvatarId());
                copy.setFractionId(getFractionId());
                copy.setName(getName());
                copy.setLevel(getLevel());
                copy.setRating(getRating());
                copy.setRank(getRank());

                return copy;
            }
        }

        /**
         * Decodes one avatar rating entry on its own, outside any GameRating.
         */
        public static AvatarRatingDto parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, AvatarRatingDto.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * AvatarInvasionDto has the same identity and level fields as the avatar entries, but carries
     * a time value instead of a rating or rank.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AvatarInvasionDto {
        private long id;
        private long avatarId;
        private long fractionId;
        private String name;
        private int level;
        /**
         * Stored and copied as a plain long. Nothing in this class interprets the value.
         */
        private long time;

        public AvatarInvasionDto build() {
            return this;
        }

        public long getId() {
            return this.id;
        }

        public AvatarInvasionDto setId(long v) {
            this.id = v;
            return this;
        }

        @JsonIgnore public boolean hasId() {
            return true;
        }

        public long getAvatarId() {
            return this.avatarId;
        }

        public AvatarInvasionDto setAvatarId(long v) {
            this.avatarId = v;
            return this;
        }

        @JsonIgnore public boolean hasAvatarId() {
            return true;
        }

        public long getFractionId() {
            return this.fractionId;
        }

        public AvatarInvasionDto setFractionId(long v) {
            this.fractionId = v;
            return this;
        }

        @JsonIgnore public boolean hasFractionId() {
            return true;
        }

        public String getName() {
            return this.name;
        }

        public AvatarInvasionDto setName(String v) {
            this.name = v;
            return this;
        }

        @JsonIgnore public boolean hasName() {
            return this.name != null;
        }

        public int getLevel() {
            return this.level;
        }

        public AvatarInvasionDto setLevel(int v) {
            this.level = v;
            return this;
        }

        @JsonIgnore public boolean hasLevel() {
            return true;
        }

        public long getTime() {
            return this.time;
        }

        public AvatarInvasionDto setTime(long v) {
            this.time = v;
            return this;
        }

        /**
         * Always returns true because time is a primitive. A missing value reads as 0.
         */
        @JsonIgnore public boolean hasTime() {
            return true;
        }

        /**
         * Copies all six fields into a new Builder.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setId(getId());
            b.setAvatarId(getAvatarId());
            b.setFractionId(getFractionId());
            b.setName(getName());
            b.setLevel(getLevel());
            b.setTime(getTime());

            return b;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static AvatarInvasionDto getDefaultInstance() {
            return new AvatarInvasionDto();
        }

        public static final class Builder extends AvatarInvasionDto {

            @Override
            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            @Override
            public Builder setAvatarId(long v) {
                super.setAvatarId(v);
                return this;
            }

            @Override
            public Builder setFractionId(long v) {
                super.setFractionId(v);
                return this;
            }

            @Override
            public Builder setName(String v) {
                super.setName(v);
                return this;
            }

            @Override
            public Builder setLevel(int v) {
                super.setLevel(v);
                return this;
            }

            @Override
            public Builder setTime(long v) {
                super.setTime(v);
                return this;
            }

            /**
             * Produces a detached copy, which GameRating.Builder.build calls for each invasion
             * entry.
             */
            @Override
            public AvatarInvasionDto build() {
                AvatarInvasionDto copy = new AvatarInvasionDto();
                copy.setId(getId());
                copy.setAvatarId(getAvatarId());
                copy.setFractionId(getFractionId());
                copy.setName(getName());
                copy.setLevel(getLevel());
                copy.setTime(getTime());

                return copy;
            }
        }

        /**
         * Parses one invasion entry and wraps any IOException as a RuntimeException.
         */
        public static AvatarInvasionDto parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, AvatarInvasionDto.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * FractionRatingDto holds only three primitives, so every has method returns true and a copy
     * never shares mutable state.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FractionRatingDto {
        private long id;
        private long fractionId;
        /**
         * Unlike the long ratings in the other entry types, this rating is an int, so a JSON
         * number outside the int range cannot be held here.
         */
        private int rating;

        public FractionRatingDto build() {
            return this;
        }

        public long getId() {
            return this.id;
        }

        public FractionRatingDto setId(long v) {
            this.id = v;
            return this;
        }

        @JsonIgnore public boolean hasId() {
            return true;
        }

        public long getFractionId() {
            return this.fractionId;
        }

        public FractionRatingDto setFractionId(long v) {
            this.fractionId = v;
            return this;
        }

        @JsonIgnore public boolean hasFractionId() {
            return true;
        }

        public int getRating() {
            return this.rating;
        }

        public FractionRatingDto setRating(int v) {
            this.rating = v;
            return this;
        }

        @JsonIgnore public boolean hasRating() {
            return true;
        }

        /**
         * Copies the three values into a new Builder.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setId(getId());
            b.setFractionId(getFractionId());
            b.setRating(getRating());

            return b;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static FractionRatingDto getDefaultInstance() {
            return new FractionRatingDto();
        }

        public static final class Builder extends FractionRatingDto {

            @Override
            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            @Override
            public Builder setFractionId(long v) {
                super.setFractionId(v);
                return this;
            }

            @Override
            public Builder setRating(int v) {
                super.setRating(v);
                return this;
            }

            /**
             * Returns a new FractionRatingDto with the builder's id, fraction id and rating.
             */
            @Override
            public FractionRatingDto build() {
                FractionRatingDto copy = new FractionRatingDto();
                copy.setId(getId());
                copy.setFractionId(getFractionId());
                copy.setRating(getRating());

                return copy;
            }
        }

        /**
         * Parses one fraction entry, with the same error wrapping as the other types.
         */
        public static FractionRatingDto parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, FractionRatingDto.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * AvatarTaskRatingDto is the avatar rating shape plus taskTypeId. rank is again a nullable
     * Integer, and name is the other field that can be absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AvatarTaskRatingDto {
        private long id;
        private long avatarId;
        private long fractionId;
        private long taskTypeId;
        private String name;
        private int level;
        private long rating;
        /**
         * rank is null when JSON omits it, so unboxing getRank() without checking hasRank can
         * throw NullPointerException.
         */
        private Integer rank;

        public AvatarTaskRatingDto build() {
            return this;
        }

        public long getId() {
            return this.id;
        }

        public AvatarTaskRatingDto setId(long v) {
            this.id = v;
            return this;
        }

        @JsonIgnore public boolean hasId() {
            return true;
        }

        public long getAvatarId() {
            return this.avatarId;
        }

        public AvatarTaskRatingDto setAvatarId(long v) {
            this.avatarId = v;
            return this;
        }

        @JsonIgnore public boolean hasAvatarId() {
            return true;
        }

        public long getFractionId() {
            return this.fractionId;
        }

        public AvatarTaskRatingDto setFractionId(long v) {
            this.fractionId = v;
            return this;
        }

        @JsonIgnore public boolean hasFractionId() {
            return true;
        }

        public long getTaskTypeId() {
            return this.taskTypeId;
        }

        public AvatarTaskRatingDto setTaskTypeId(long v) {
            this.taskTypeId = v;
            return this;
        }

        /**
         * Always returns true because taskTypeId is a long. A missing key reads as 0.
         */
        @JsonIgnore public boolean hasTaskTypeId() {
            return true;
        }

        public String getName() {
            return this.name;
        }

        public AvatarTaskRatingDto setName(String v) {
            this.name = v;
            return this;
        }

        @JsonIgnore public boolean hasName() {
            return this.name != null;
        }

        public int getLevel() {
            return this.level;
        }

        public AvatarTaskRatingDto setLevel(int v) {
            this.level = v;
            return this;
        }

        @JsonIgnore public boolean hasLevel() {
            return true;
        }

        public long getRating() {
            return this.rating;
        }

        public AvatarTaskRatingDto setRating(long v) {
            this.rating = v;
            return this;
        }

        @JsonIgnore public boolean hasRating() {
            return true;
        }

        public Integer getRank() {
            return this.rank;
        }

        public AvatarTaskRatingDto setRank(Integer v) {
            this.rank = v;
            return this;
        }

        /**
         * Reports whether a rank was provided, since this nullable field can distinguish absent
         * from 0.
         */
        @JsonIgnore public boolean hasRank() {
            return this.rank != null;
        }

        /**
         * Copies all eight fields into a new Builder, including a null rank.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setId(getId());
            b.setAvatarId(getAvatarId());
            b.setFractionId(getFractionId());
            b.setTaskTypeId(getTaskTypeId());
            b.setName(getName());
            b.setLevel(getLevel());
            b.setRating(getRating());
            b.setRank(getRank());

            return b;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static AvatarTaskRatingDto getDefaultInstance() {
            return new AvatarTaskRatingDto();
        }

        public static final class Builder extends AvatarTaskRatingDto {

            @Override
            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            @Override
            public Builder setAvatarId(long v) {
                super.setAvatarId(v);
                return this;
            }

            @Override
            public Builder setFractionId(long v) {
                super.setFractionId(v);
                return this;
            }

            @Override
            public Builder setTaskTypeId(long v) {
                super.setTaskTypeId(v);
                return this;
            }

            @Override
            public Builder setName(String v) {
                super.setName(v);
                return this;
            }

            @Override
            public Builder setLevel(int v) {
                super.setLevel(v);
                return this;
            }

            @Override
            public Builder setRating(long v) {
                super.setRating(v);
                return this;
            }

            @Override
            public Builder setRank(Integer v) {
                super.setRank(v);
                return this;
            }

            /**
             * Creates a detached copy. GameRating.Builder.build calls it for each task rating
             * entry.
             */
            @Override
            public AvatarTaskRatingDto build() {
                AvatarTaskRatingDto copy = new AvatarTaskRatingDto();
                copy.setId(getId());
                copy.setAvatarId(getAvatarId());
                copy.setFractionId(getFractionId());
                copy.setTaskTypeId(getTaskTypeId());
                copy.setName(getName());
                copy.setLevel(getLevel());
                copy.setRating(getRating());
                copy.setRank(getRank());

                return copy;
            }
        }

        /**
         * Parses a single task rating entry and wraps any IOException as a RuntimeException.
         */
        public static AvatarTaskRatingDto parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, AvatarTaskRatingDto.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
