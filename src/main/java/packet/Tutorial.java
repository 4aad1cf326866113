/*
 * Defines the tutorial messages that are exchanged as JSON. There is a request that names a
 * tutorial step, two replies that each carry a list of per-avatar tutorial records, and the record
 * type itself. Each message class has chainable setters and a static parseFrom that reads one
 * message from JSON bytes through PacketJson. Each also has a nested Builder that extends the
 * message, so a builder can be read like the message while it is being filled. toBuilder copies a
 * message's values into a new builder. The builder's build then creates a separate message and
 * copies each list element through that element's own toBuilder().build().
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
 * Contains tutorial messages
 */
public final class Tutorial {
    /**
     * The constructor is private, so code outside this class cannot create one; the class only
     * groups the nested message types.
     */
    private Tutorial() {        
    }    

    /**
     * Avatar tutorials dto
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AvatarTutorials {

                /**
                 * Stays null until it is first read; getTutorialsList replaces null with an empty
                 * list, so the getter never returns null.
                 */
                private java.util.List<AvatarTutorialDto> tutorials;



                /**
                 * On a plain message, build hands back the same instance; the Builder subclass
                 * overrides it to produce a separate copy.
                 */
                public AvatarTutorials build() {
            return this;
        }

        /**
         * Bound to the JSON key tutorials. When the field is null, this creates an empty ArrayList
         * and keeps it. The returned list is the live field, so adding to it changes this message.
         */
        @JsonProperty("tutorials")
        public java.util.List<AvatarTutorialDto> getTutorialsList() {
            if (tutorials == null) {
                tutorials = new ArrayList<>();
            }
            return tutorials;
        }

        /**
         * Reads through the getter, so a message with no list reports 0 instead of failing; the
         * ignore mark keeps the count out of the JSON.
         */
        @JsonIgnore
        public int getTutorialsCount() {
            return getTutorialsList().size();
        }

        /**
         * An index outside 0 to count-1 makes List.get throw IndexOutOfBoundsException; on an
         * empty message, every index fails.
         */
        @JsonIgnore
        public AvatarTutorialDto getTutorials(int index) {
            return getTutorialsList().get(index);
        }

        /**
         * Stores the given list itself without copying, so later changes to that list show in this
         * message. A null argument brings back the lazily created empty list on the next read.
         */
        @JsonIgnore
        public AvatarTutorials setTutorialsList(List<AvatarTutorialDto> v) {
            this.tutorials = v;
            return this;
        }

        /**
         * Has the same effect as setTutorialsList; this is the setter that the Builder overrides
         * so that it returns the Builder type.
         */
        public AvatarTutorials setTutorials(List<AvatarTutorialDto> v) {
            this.tutorials = v;
            return this;
        }
        

        /**
         * Puts the elements into a new ArrayList, so adding to the builder leaves this message's
         * list unchanged. The elements stay the same objects until the builder's build copies
         * them.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setTutorialsList(new ArrayList<>(this.getTutorialsList()));
            return b;
        }
        
        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Creates a fresh empty message on each call rather than handing out a shared one, so
         * changing the result affects no other caller.
         */
        public static AvatarTutorials getDefaultInstance() {
            return new AvatarTutorials();
        }

        /**
         * Extends the message, so the inherited getters and setters work on the builder's own
         * list. setTutorialsList is not overridden, so a chain continued after it sees the
         * AvatarTutorials type.
         */
        public static final class Builder extends AvatarTutorials {
            @Override
            public Builder setTutorials(List<AvatarTutorialDto> v) {
                super.setTutorials(v);                return this;
            }

            /**
             * Appends to the builder's list; on an ArrayList a null element is accepted and comes
             * through build as null.
             */
            public Builder addTutorials(AvatarTutorialDto v) {
                // убедимся, что список инициализирован
                getTutorialsList().add(v);
                return this;
            }

            /**
             * Appends the elements of v in v's iteration order; the collection v itself is not
             * kept.
             */
            public Builder addAllTutorials(java.util.Collection<? extends AvatarTutorialDto> v) {
                // убедимся, что список инициализирован
                getTutorialsList().addAll(v);
                return this;
            }

            

            @Override
            public AvatarTutorials build() {
                // Returns a new message, never this builder. An empty list leaves the new
                // message's field null, and its getter later turns that into an empty list.
                // Otherwise each element is rebuilt through toBuilder().build() and null elements
                // keep their place. For example, a builder holding [a, null] yields [a new record
                // with a's five fields, null].
                AvatarTutorials x = new AvatarTutorials();
                
                        // deep-clone list / nested messages
                java.util.List<AvatarTutorialDto> src = this.getTutorialsList();
                if (src != null && !src.isEmpty()) {
                    java.util.List<AvatarTutorialDto> copy = new ArrayList<>(src.size());
                    for (AvatarTutorialDto m : src) {
                        copy.add(m != null ? m.toBuilder().build() : null);
                    }
                    x.setTutorialsList(copy);
                }
                return x;
            }
        }


        /**
         * Parse from byte array
         */
        public static AvatarTutorials parseFrom(byte[] data) {
            // Unknown JSON keys are skipped because of the class annotation. An IOException from
            // PacketJson.readValue is rethrown wrapped in an unchecked RuntimeException, so
            // callers have no checked exception to handle.
            try {
                return PacketJson.readValue(data, AvatarTutorials.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

            }

    /**
     * /// Tutorial step call dto
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GetNextTutorialStep {

                    /**
                     * All three fields are primitive longs that start at 0, so a JSON object that
                     * lacks one of these keys leaves that field at 0.
                     */
                    private long id;
                    private long tutorialId;
                    private long tutorialStepId;



                public GetNextTutorialStep build() {
            return this;
        }

                        public long getId() {
                return id;
            }
        

        public GetNextTutorialStep setId(long v) {
            this.id = v;
            return this;
        }

        /**
         * Returns true for any value, because a primitive long cannot be absent; a value of 0
         * looks the same as one that was never set.
         */
        @JsonIgnore
        public boolean hasId() {
            return true;
        }
                        public long getTutorialId() {
                return tutorialId;
            }
        

        public GetNextTutorialStep setTutorialId(long v) {
            this.tutorialId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasTutorialId() {
            return true;
        }
                        public long getTutorialStepId() {
                return tutorialStepId;
            }
        

        public GetNextTutorialStep setTutorialStepId(long v) {
            this.tutorialStepId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasTutorialStepId() {
            return true;
        }
        

        /**
         * Copies the three ids by value, so the builder and this message change independently
         * afterwards.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setId(this.getId());
            b.setTutorialId(this.getTutorialId());
            b.setTutorialStepId(this.getTutorialStepId());
            return b;
        }
        
        public static Builder newBuilder() {
            return new Builder();
        }

        public static GetNextTutorialStep getDefaultInstance() {
            return new GetNextTutorialStep();
        }

        /**
         * Each setter override calls the inherited setter on the builder's own fields and returns
         * the Builder type, so calls can keep chaining.
         */
        public static final class Builder extends GetNextTutorialStep {
            @Override
            public Builder setId(long v) {
                super.setId(v);                return this;
            }

            

            @Override
            public Builder setTutorialId(long v) {
                super.setTutorialId(v);                return this;
            }

            

            @Override
            public Builder setTutorialStepId(long v) {
                super.setTutorialStepId(v);                return this;
            }

            

            @Override
            public GetNextTutorialStep build() {
                // Makes a new message holding the builder's three ids, so later builder calls do
                // not reach it.
                GetNextTutorialStep x = new GetNextTutorialStep();
                x.setId(this.getId());
                x.setTutorialId(this.getTutorialId());
                x.setTutorialStepId(this.getTutorialStepId());
                return x;
            }
        }


        /**
         * Parse from byte array
         */
        public static GetNextTutorialStep parseFrom(byte[] data) {
            try {
                // Unknown keys are ignored; read failures come back as an unchecked
                // RuntimeException that wraps the IOException.
                return PacketJson.readValue(data, GetNextTutorialStep.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

            }

    /**
     * /// Tutorial step response dto
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TutorialStep {

                /**
                 * Uses the same lazy null-to-empty handling as AvatarTutorials, under the JSON key
                 * tutorial.
                 */
                private java.util.List<AvatarTutorialDto> tutorial;



                public TutorialStep build() {
            return this;
        }

        @JsonProperty("tutorial")
        public java.util.List<AvatarTutorialDto> getTutorialList() {
            if (tutorial == null) {
                tutorial = new ArrayList<>();
            }
            return tutorial;
        }

        @JsonIgnore
        public int getTutorialCount() {
            return getTutorialList().size();
        }

        @JsonIgnore
        public AvatarTutorialDto getTutorial(int index) {
            return getTutorialList().get(index);
        }

        @JsonIgnore
        public TutorialStep setTutorialList(List<AvatarTutorialDto> v) {
            this.tutorial = v;
            return this;
        }

        public TutorialStep setTutorial(List<AvatarTutorialDto> v) {
            this.tutorial = v;
            return this;
        }
        

        public Builder toBuilder() {
            Builder b = newBuilder();
            // Only the list is new; the builder holds the same record objects until build rebuilds
            // them.
            b.setTutorialList(new ArrayList<>(this.getTutorialList()));
            return b;
        }
        
        public static Builder newBuilder() {
            return new Builder();
        }

        public static TutorialStep getDefaultInstance() {
            return new TutorialStep();
        }

        public static final class Builder extends TutorialStep {
            @Override
            public Builder setTutorial(List<AvatarTutorialDto> v) {
                super.setTutorial(v);                return this;
            }

            public Builder addTutorial(AvatarTutorialDto v) {
                // убедимся, что список инициализирован
                getTutorialList().add(v);
                return this;
            }

            public Builder addAllTutorial(java.util.Collection<? extends AvatarTutorialDto> v) {
                // убедимся, что список инициализирован
                getTutorialList().addAll(v);
                return this;
            }

            

            @Override
            public TutorialStep build() {
                // Copies each non-null record through toBuilder().build() and keeps nulls. With an
                // empty list, the result's field stays null and reads back as empty.
                TutorialStep x = new TutorialStep();
                
                        // deep-clone list / nested messages
                java.util.List<AvatarTutorialDto> src = this.getTutorialList();
                if (src != null && !src.isEmpty()) {
                    java.util.List<AvatarTutorialDto> copy = new ArrayList<>(src.size());
                    for (AvatarTutorialDto m : src) {
                        copy.add(m != null ? m.toBuilder().build() : null);
                    }
                    x.setTutorialList(copy);
                }
                return x;
            }
        }


        /**
         * Parse from byte array
         */
        public static TutorialStep parseFrom(byte[] data) {
            try {
                // Any IOException from PacketJson.readValue comes back as an unchecked
                // RuntimeException.
                return PacketJson.readValue(data, TutorialStep.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

            }

    /**
     * /// Avatar tutorial dto
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AvatarTutorialDto {

                    /**
                     * These are the records that both list messages carry. All five fields are
                     * primitives, so missing JSON keys leave them at 0 or false.
                     */
                    private long id;
                    private long tutorialId;
                    private long tutorialStepId;
                    private long avatarId;
                    private boolean completed;



                public AvatarTutorialDto build() {
            return this;
        }

                        public long getId() {
                return id;
            }
        

        public AvatarTutorialDto setId(long v) {
            this.id = v;
            return this;
        }

        /**
         * Returns true for any value, because a primitive field cannot be absent.
         */
        @JsonIgnore
        public boolean hasId() {
            return true;
        }
                        public long getTutorialId() {
                return tutorialId;
            }
        

        public AvatarTutorialDto setTutorialId(long v) {
            this.tutorialId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasTutorialId() {
            return true;
        }
                        public long getTutorialStepId() {
                return tutorialStepId;
            }
        

        public AvatarTutorialDto setTutorialStepId(long v) {
            this.tutorialStepId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasTutorialStepId() {
            return true;
        }
                        public long getAvatarId() {
                return avatarId;
            }
        

        public AvatarTutorialDto setAvatarId(long v) {
            this.avatarId = v;
            return this;
        }

        @JsonIgnore
        public boolean hasAvatarId() {
            return true;
        }
                        /**
                         * Named getCompleted rather than isCompleted; Jackson still maps a
                         * get-prefixed boolean getter to the completed property.
                         */
                        public boolean getCompleted() {
                return completed;
            }
        

        public AvatarTutorialDto setCompleted(boolean v) {
            this.completed = v;
            return this;
        }

        @JsonIgnore
        public boolean hasCompleted() {
            return true;
        }
        

        /**
         * Copies all five values, and both list builders rely on this when their build rebuilds
         * each record.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setId(this.getId());
            b.setTutorialId(this.getTutorialId());
            b.setTutorialStepId(this.getTutorialStepId());
            b.setAvatarId(this.getAvatarId());
            b.setCompleted(this.getCompleted());
            return b;
        }
        
        public static Builder newBuilder() {
            return new Builder();
        }

        public static AvatarTutorialDto getDefaultInstance() {
            return new AvatarTutorialDto();
        }

        public static final class Builder extends AvatarTutorialDto {
            @Override
            public Builder setId(long v) {
                super.setId(v);                return this;
            }

            

            @Override
            public Builder setTutorialId(long v) {
                super.setTutorialId(v);                return this;
            }

            

            @Override
            public Builder setTutorialStepId(long v) {
                super.setTutorialStepId(v);                return this;
            }

            

            @Override
            public Builder setAvatarId(long v) {
                super.setAvatarId(v);                return this;
            }

            

            @Override
            public Builder setCompleted(boolean v) {
                super.setCompleted(v);                return this;
            }

            

            @Override
            public AvatarTutorialDto build() {
                // Copies the five values into a new record, so changes made to the builder after
                // build do not reach the result.
                AvatarTutorialDto x = new AvatarTutorialDto();
                x.setId(this.getId());
                x.setTutorialId(this.getTutorialId());
                x.setTutorialStepId(this.getTutorialStepId());
                x.setAvatarId(this.getAvatarId());
                x.setCompleted(this.getCompleted());
                return x;
            }
        }


        /**
         * Parse from byte array
         */
        public static AvatarTutorialDto parseFrom(byte[] data) {
            try {
                // Wraps an IOException from PacketJson.readValue in a RuntimeException.
                return PacketJson.readValue(data, AvatarTutorialDto.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

            }
}
