/*
 * Holds the JSON message types for quest data: a list of avatar quests, each quest with its list
 * of goals, plus three messages that each carry a single quest id. Each type is a mutable bean
 * with chaining setters, and bytes are turned into it by parseFrom through PacketJson and Jackson.
 * Each type also has a nested Builder subclass that shares its fields. Builder.build() returns a
 * fresh copy instead of the builder itself. For list fields the copy is deep: each element is
 * rebuilt through its own toBuilder().build(), so a built QuestList does not share quest or goal
 * objects with its builder.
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

public final class Quest {
    /**
     * Never instantiated; the outer class only groups the nested message types.
     */
    private Quest() {}

    /**
     * With ignoreUnknown, JSON properties that match no member are skipped instead of failing the
     * read, so payloads with extra fields still parse; the same holds for every type below.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class QuestList {
        /**
         * May stay null, either before first access or after a null is set; getQuestsList turns
         * null into an empty list, so readers never see null.
         */
        private List<AvatarQuestDto> quests;

        /**
         * Returns this same mutable object. Builder.build() instead makes a copy, so code that
         * chains build() behaves differently depending on which of the two it holds.
         */
        public QuestList build() {
            return this;
        }

        @JsonProperty("quests")
        public List<AvatarQuestDto> getQuestsList() {
            // The returned list is the live field, so adding to it changes this message. After
            // setQuestsList(null), the next read installs a new empty list.
            if (quests == null) {
                quests = new ArrayList<AvatarQuestDto>();
            }
            return quests;
        }

        @JsonIgnore
        public int getQuestsCount() {
            return getQuestsList().size();
        }

        @JsonIgnore
        public AvatarQuestDto getQuests(int index) {
            // Delegates to List.get, so an index outside 0 to getQuestsCount()-1 throws
            // IndexOutOfBoundsException.
            return getQuestsList().get(index);
        }

        /**
         * JsonIgnore keeps Jackson from exposing a separate "questsList" property; JSON "quests"
         * reaches the field through setQuests, whose bean name matches. The list is stored by
         * reference, not copied.
         */
        @JsonIgnore
        public QuestList setQuestsList(List<AvatarQuestDto> v) {
            quests = v;
            return this;
        }

        public QuestList setQuests(List<AvatarQuestDto> v) {
            quests = v;
            return this;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Copies only the list container: adding to the builder leaves this message's list
         * untouched, but the quest objects stay shared until the builder's build() clones them.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setQuestsList(new ArrayList<AvatarQuestDto>(getQuestsList()));
            return b;
        }

        /**
         * Creates a new empty instance on each call, so mutating one returned value cannot affect
         * later callers.
         */
        public static QuestList getDefaultInstance() {
            return new QuestList();
        }

        /**
         * As a subclass, the builder keeps its state in the inherited field and can be passed
         * wherever a QuestList is expected. Its overrides only narrow the return type so chains
         * stay typed as Builder.
         */
        public static final class Builder extends QuestList {
            @Override
            public Builder setQuests(List<AvatarQuestDto> v) {
                super.setQuests(v);
                return this;
            }

            /**
             * Appends to the live list, creating it first if null. A null element is accepted and
             * survives build() as null.
             */
            public Builder addQuests(AvatarQuestDto v) {
                getQuestsList().add(v);
                return this;
            }

            /**
             * Per the List.addAll contract, a null collection throws NullPointerException.
             */
            public Builder addAllQuests(Collection<? extends AvatarQuestDto> v) {
                getQuestsList().addAll(v);
                return this;
            }

            /**
             * Returns a new QuestList, never this builder, so later edits to the builder do not
             * reach a message already built.
             */
            public QuestList build() {
                QuestList m = new QuestList();
                List<AvatarQuestDto> l = getQuestsList();
                // For an empty list the result's field stays null, and its getter then yields a
                // fresh empty list. An empty builder and an absent list therefore read the same.
                if (l != null && !l.isEmpty()) {
                    List<AvatarQuestDto> n = new ArrayList<AvatarQuestDto>(l.size());
                    for (AvatarQuestDto v : l) {
                        // Each quest is cloned through its own builder, which in turn clones its
                        // goals. Nulls keep their position: [q1, null] becomes [copy of q1, null],
                        // size 2.
                        n.add(v != null ? v.toBuilder().build() : null);
                    }
                    m.setQuestsList(n);
                }
                return m;
            }
        }

        /**
         * Checked IOException from the read is rethrown as an unchecked RuntimeException with the
         * original as cause, so callers need no throws clause.
         */
        public static QuestList parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, QuestList.class);
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    /**
     * Carries only a quest id. If the JSON lacks questId, the primitive field keeps its default of
     * 0.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class QuestTake {
        private long questId;

        public QuestTake build() {
            return this;
        }

        public long getQuestId() {
            return questId;
        }

        public QuestTake setQuestId(long v) {
            questId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasQuestId() {
            return true;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setQuestId(getQuestId());
            return b;
        }

        public static QuestTake getDefaultInstance() {
            return new QuestTake();
        }

        public static final class Builder extends QuestTake {
            @Override
            public Builder setQuestId(long v) {
                super.setQuestId(v);
                return this;
            }

            /**
             * Copies the single id into a new QuestTake, so the result is independent of this
             * builder.
             */
            public QuestTake build() {
                QuestTake m = new QuestTake();
                m.setQuestId(getQuestId());
                return m;
            }
        }

        /**
         * Same error wrapping as QuestList.parseFrom: read failures surface as RuntimeException.
         */
        public static QuestTake parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, QuestTake.class);
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    /**
     * Same shape and behaviour as QuestTake, a single long questId defaulting to 0. It is a
     * distinct type, so JSON is read as whichever class the caller names.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SkipQuest {
        private long questId;

        public SkipQuest build() {
            return this;
        }

        public long getQuestId() {
            return questId;
        }

        public SkipQuest setQuestId(long v) {
            questId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasQuestId() {
            return true;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setQuestId(getQuestId());
            return b;
        }

        public static SkipQuest getDefaultInstance() {
            return new SkipQuest();
        }

        public static final class Builder extends SkipQuest {
            @Override
            public Builder setQuestId(long v) {
                super.setQuestId(v);
                return this;
            }

            public SkipQuest build() {
                SkipQuest m = new SkipQuest();
                m.setQuestId(getQuestId());
                return m;
            }
        }

        public static SkipQuest parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, SkipQuest.class);
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    /**
     * Again a lone questId with the same defaulting, copy and parse behaviour as QuestTake.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class QuestTakeReward {
        private long questId;

        public QuestTakeReward build() {
            return this;
        }

        public long getQuestId() {
            return questId;
        }

        public QuestTakeReward setQuestId(long v) {
            questId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasQuestId() {
            return true;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setQuestId(getQuestId());
            return b;
        }

        public static QuestTakeReward getDefaultInstance() {
            return new QuestTakeReward();
        }

        public static final class Builder extends QuestTakeReward {
            @Override
            public Builder setQuestId(long v) {
                super.setQuestId(v);
                return this;
            }

            public QuestTakeReward build() {
                QuestTakeReward m = new QuestTakeReward();
                m.setQuestId(getQuestId());
                return m;
            }
        }

        public static QuestTakeReward parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, QuestTakeReward.class);
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    /**
     * One quest entry: seven scalar fields plus a goals list that build() deep-copies.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AvatarQuestDto {
        /**
         * Scalar fields default to 0 or false when missing from the JSON, and the has methods
         * below cannot detect that absence.
         */
        private long id;
        private long questTypeId;
        private long avatarId;
        private long startTime;
        private long endTime;
        private boolean completed;
        private boolean reward;
        private List<AvatarQuestGoalDto> goals;

        public AvatarQuestDto build() {
            return this;
        }

        public long getId() {
            return id;
        }

        public AvatarQuestDto setId(long v) {
            id = v;
            return this;
        }

        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public long getQuestTypeId() {
            return questTypeId;
        }

        public AvatarQuestDto setQuestTypeId(long v) {
            questTypeId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasQuestTypeId() {
            return true;
        }

        public long getAvatarId() {
            return avatarId;
        }

        public AvatarQuestDto setAvatarId(long v) {
            avatarId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasAvatarId() {
            return true;
        }

        public long getStartTime() {
            return startTime;
        }

        public AvatarQuestDto setStartTime(long v) {
            startTime = v;
            return this;
        }

        @JsonIgnore
        public boolean hasStartTime() {
            return true;
        }

        public long getEndTime() {
            return endTime;
        }

        public AvatarQuestDto setEndTime(long v) {
            endTime = v;
            return this;
        }

        @JsonIgnore
        public boolean hasEndTime() {
            return true;
        }

        public boolean getCompleted() {
            return completed;
        }

        public AvatarQuestDto setCompleted(boolean v) {
            completed = v;
            return this;
        }

        @JsonIgnore
        public boolean hasCompleted() {
            return true;
        }

        public boolean getReward() {
            return reward;
        }

        public AvatarQuestDto setReward(boolean v) {
            reward = v;
            return this;
        }

        @JsonIgnore
        public boolean hasReward() {
            return true;
        }

        /**
         * Lazily replaces null with an empty list and returns the live list, exactly as
         * QuestList.getQuestsList does.
         */
        @JsonProperty("goals")
        public List<AvatarQuestGoalDto> getGoalsList() {
            if (goals == null) {
                goals = new ArrayList<AvatarQuestGoalDto>();
            }
            return goals;
        }

        @JsonIgnore
        public int getGoalsCount() {
            return getGoalsList().size();
        }

        @JsonIgnore
        public AvatarQuestGoalDto getGoals(int index) {
            return getGoalsList().get(index);
        }

        /**
         * Ignored by Jackson so "goals" maps only through setGoals. The list is kept by reference.
         */
        @JsonIgnore
        public AvatarQuestDto setGoalsList(List<AvatarQuestGoalDto> v) {
            goals = v;
            return this;
        }

        public AvatarQuestDto setGoals(List<AvatarQuestGoalDto> v) {
            goals = v;
            return this;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Copies every scalar and a new goals container; goal objects remain shared until the
         * builder is built.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setId(getId());
            b.setQuestTypeId(getQuestTypeId());
            b.setAvatarId(getAvatarId());
            b.setStartTime(getStartTime());
            b.setEndTime(getEndTime());
            b.setCompleted(getCompleted());
            b.setReward(getReward());
            b.setGoalsList(new ArrayList<AvatarQuestGoalDto>(getGoalsList()));
            return b;
        }

        public static AvatarQuestDto getDefaultInstance() {
            return new AvatarQuestDto();
        }

        public static final class Builder extends AvatarQuestDto {
            @Override
            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            @Override
            public Builder setQuestTypeId(long v) {
                super.setQuestTypeId(v);
                return this;
            }

            @Override
            public Builder setAvatarId(long v) {
                super.setAvatarId(v);
                return this;
            }

            @Override
            public Builder setStartTime(long v) {
                super.setStartTime(v);
                return this;
            }

            @Override
            public Builder setEndTime(long v) {
                super.setEndTime(v);
                return this;
            }

            @Override
            public Builder setCompleted(boolean v) {
                super.setCompleted(v);
                return this;
            }

            @Override
            public Builder setReward(boolean v) {
                super.setReward(v);
                return this;
            }

            @Override
            public Builder setGoals(List<AvatarQuestGoalDto> v) {
                super.setGoals(v);
                return this;
            }

            public Builder addGoals(AvatarQuestGoalDto v) {
                getGoalsList().add(v);
                return this;
            }

            public Builder addAllGoals(Collection<? extends AvatarQuestGoalDto> v) {
                getGoalsList().addAll(v);
                return this;
            }

            /**
             * Copies all scalars into a new AvatarQuestDto, then deep-copies goals. An empty goals
             * list leaves the result's field null, which still reads as empty.
             */
            public AvatarQuestDto build() {
                AvatarQuestDto m = new AvatarQuestDto();
                m.setId(getId());
                m.setQuestTypeId(getQuestTypeId());
                m.setAvatarId(getAvatarId());
                m.setStartTime(getStartTime());
                m.setEndTime(getEndTime());
                m.setCompleted(getCompleted());
                m.setReward(getReward());
                List<AvatarQuestGoalDto> l = getGoalsList();
                if (l != null && !l.isEmpty()) {
                    List<AvatarQuestGoalDto> n = new ArrayList<AvatarQuestGoalDto>(l.size());
                    for (AvatarQuestGoalDto v : l) {
                        // Clones each goal through its own builder and keeps null slots in place.
                        // This is the innermost level of the deep copy started by
                        // QuestList.Builder.build().
                        n.add(v != null ? v.toBuilder().build() : null);
                    }
                    m.setGoalsList(n);
                }
                return m;
            }
        }

        public static AvatarQuestDto parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, AvatarQuestDto.class);
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    /**
     * One goal of a quest. Five fields are primitives, while name and planetId are references that
     * may be null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AvatarQuestGoalDto {
        private long id;
        private long questId;
        private long goalTypeId;
        /**
         * An int, unlike the other numeric fields, which are long.
         */
        private int count;
        private long point;
        private String name;
        /**
         * Boxed so that "no value" is representable; hasPlanetId reports whether it is set.
         */
        private Long planetId;

        public AvatarQuestGoalDto build() {
            return this;
        }

        public long getId() {
            return id;
        }

        public AvatarQuestGoalDto setId(long v) {
            id = v;
            return this;
        }

        @JsonIgnore
        public boolean hasId() {
            return true;
        }

        public long getQuestId() {
            return questId;
        }

        public AvatarQuestGoalDto setQuestId(long v) {
            questId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasQuestId() {
            return true;
        }

        public long getGoalTypeId() {
            return goalTypeId;
        }

        public AvatarQuestGoalDto setGoalTypeId(long v) {
            goalTypeId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasGoalTypeId() {
            return true;
        }

        public int getCount() {
            return count;
        }

        public AvatarQuestGoalDto setCount(int v) {
            count = v;
            return this;
        }

        @JsonIgnore
        public boolean hasCount() {
            return true;
        }

        public long getPoint() {
            return point;
        }

        public AvatarQuestGoalDto setPoint(long v) {
            point = v;
            return this;
        }

        @JsonIgnore
        public boolean hasPoint() {
            return true;
        }

        public String getName() {
            return name;
        }

        public AvatarQuestGoalDto setName(String v) {
            name = v;
            return this;
        }

        @JsonIgnore
        public boolean hasName() {
            // Unlike the primitive fields, presence here is real: false when the name was never
            // set or JSON gave null or omitted it.
            return name != null;
        }

        public Long getPlanetId() {
            return planetId;
        }

        public AvatarQuestGoalDto setPlanetId(Long v) {
            planetId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasPlanetId() {
            return planetId != null;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Copies every field as-is, including null name and planetId. The builder has no list, so
         * this copy is already complete.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setId(getId());
            b.setQuestId(getQuestId());
            b.setGoalTypeId(getGoalTypeId());
            b.setCount(getCount());
            b.setPoint(getPoint());
            b.setName(getName());
            b.setPlanetId(getPlanetId());
            return b;
        }

        public static AvatarQuestGoalDto getDefaultInstance() {
            return new AvatarQuestGoalDto();
        }

        public static final class Builder extends AvatarQuestGoalDto {
            @Override
            public Builder setId(long v) {
                super.setId(v);
                return this;
            }

            @Override
            public Builder setQuestId(long v) {
                super.setQuestId(v);
                return this;
            }

            @Override
            public Builder setGoalTypeId(long v) {
                super.setGoalTypeId(v);
                return this;
            }

            @Override
            public Builder setCount(int v) {
                super.setCount(v);
                return this;
            }

            @Override
            public Builder setPoint(long v) {
                super.setPoint(v);
                return this;
            }

            @Override
            public Builder setName(String v) {
                super.setName(v);
                return this;
            }

            @Override
            public Builder setPlanetId(Long v) {
                super.setPlanetId(v);
                return this;
            }

            /**
             * A flat field copy suffices here: String and Long are immutable, so sharing their
             * references equals copying their values.
             */
            public AvatarQuestGoalDto build() {
                AvatarQuestGoalDto m = new AvatarQuestGoalDto();
                m.setId(getId());
                m.setQuestId(getQuestId());
                m.setGoalTypeId(getGoalTypeId());
                m.setCount(getCount());
                m.setPoint(getPoint());
                m.setName(getName());
                m.setPlanetId(getPlanetId());
                return m;
            }
        }

        /**
         * Same unchecked wrapping of read errors as the other parseFrom methods.
         */
        public static AvatarQuestGoalDto parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, AvatarQuestGoalDto.class);
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }
        }
    }
}
