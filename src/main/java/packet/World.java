/*
 * Defines the world-list messages. There is an empty request for the list, a reply holding a list
 * of world records, and the record with an id, name, load and url. Each class pairs chainable
 * setters with a nested Builder that extends it. toBuilder copies values into a new builder, and
 * the builder's build returns a separate message, rebuilding each world record in the list through
 * that record's own toBuilder().build(). The static parseFrom methods read JSON bytes through
 * PacketJson and skip unknown keys.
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
 * Хранит все для работы с игровыми мирами
 */
public final class World {
    /**
     * The constructor is private, so the class cannot be created from outside; it only groups the
     * nested message types.
     */
    private World() {        
    }    

    /**
     * Запрос на получение списка миров
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GetWorldList {

        
        /**
         * On the plain request, build hands back this same instance.
         */
        public GetWorldList build() {
            return this;
        }

        
        public Builder toBuilder() {
            Builder b = newBuilder();
            return b;
        }
        
        public static Builder newBuilder() {
            return new Builder();
        }

        public static GetWorldList getDefaultInstance() {
            return new GetWorldList();
        }

        public static final class Builder extends GetWorldList {
                        

            @Override
            public GetWorldList build() {
                // The request has no fields, so build just returns a new empty instance.
                GetWorldList x = new GetWorldList();
                return x;
            }
        }


        /**
         * Parse from byte array
         */
        public static GetWorldList parseFrom(byte[] data) {
            try {
                // Since the class has no fields and skips unknown keys, every JSON object read
                // here gives the same empty request. An IOException from PacketJson.readValue is
                // rethrown wrapped in a RuntimeException.
                return PacketJson.readValue(data, GetWorldList.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

            }

    /**
     * Список миров
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class WorldList {

                /**
                 * Stays null until it is first read; the getter then replaces it with an empty
                 * list, so callers never get null back from the getter.
                 */
                private java.util.List<WorldDto> world;



                public WorldList build() {
            return this;
        }

        /**
         * Bound to the JSON key world. The returned list is the live field, so adding to it
         * changes this message.
         */
        @JsonProperty("world")
        public java.util.List<WorldDto> getWorldList() {
            if (world == null) {
                world = new ArrayList<>();
            }
            return world;
        }

        @JsonIgnore
        public int getWorldCount() {
            return getWorldList().size();
        }

        @JsonIgnore
        public WorldDto getWorld(int index) {
            return getWorldList().get(index);
        }

        /**
         * Stores the caller's list by reference; the ignore mark keeps this setter out of the JSON
         * properties.
         */
        @JsonIgnore
        public WorldList setWorldList(List<WorldDto> v) {
            this.world = v;
            return this;
        }

        public WorldList setWorld(List<WorldDto> v) {
            this.world = v;
            return this;
        }
        

        public Builder toBuilder() {
            Builder b = newBuilder();
            // Copies only the list, so adding to the builder leaves this message unchanged. The
            // records are shared until build rebuilds them.
            b.setWorldList(new ArrayList<>(this.getWorldList()));
            return b;
        }
        
        public static Builder newBuilder() {
            return new Builder();
        }

        public static WorldList getDefaultInstance() {
            return new WorldList();
        }

        public static final class Builder extends WorldList {
            @Override
            public Builder setWorld(List<WorldDto> v) {
                super.setWorld(v);                return this;
            }

            public Builder addWorld(WorldDto v) {
                // убедимся, что список инициализирован
                getWorldList().add(v);
                return this;
            }

            public Builder addAllWorld(java.util.Collection<? extends WorldDto> v) {
                // убедимся, что список инициализирован
                getWorldList().addAll(v);
                return this;
            }

            

            /**
             * Returns a new message, not this builder. Each non-null record is rebuilt and nulls
             * keep their position. For example, [w, null] yields [a new record with w's id, name,
             * load and url, null]. An empty list leaves the new field null, which reads back as
             * empty.
             */
            @Override
            public WorldList build() {
                WorldList x = new WorldList();
                
                        // deep-clone list / nested messages
                java.util.List<WorldDto> src = this.getWorldList();
                if (src != null && !src.isEmpty()) {
                    java.util.List<WorldDto> copy = new ArrayList<>(src.size());
                    for (WorldDto m : src) {
                        copy.add(m != null ? m.toBuilder().build() : null);
                    }
                    x.setWorldList(copy);
                }
                return x;
            }
        }


        /**
         * Parse from byte array
         */
        public static WorldList parseFrom(byte[] data) {
            try {
                // Any IOException from PacketJson.readValue comes back as an unchecked
                // RuntimeException.
                return PacketJson.readValue(data, WorldList.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

            }

    /**
     * World info
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class WorldDto {

                    /**
                     * id and load are primitives that default to 0 when their keys are missing.
                     * name and url stay null unless they are set.
                     */
                    private long id;
                    private String name;
                    private int load;
                    private String url;



                public WorldDto build() {
            return this;
        }

                        public long getId() {
                return id;
            }
        

        public WorldDto setId(long v) {
            this.id = v;
            return this;
        }

        @JsonIgnore
        public boolean hasId() {
            // Returns true for any id, because a primitive cannot be absent; hasLoad behaves the
            // same way.
            return true;
        }
                                                public String getName() {
                                        return name;
                }
                        

        public WorldDto setName(String v) {
            this.name = v;
            return this;
        }

        @JsonIgnore
        public boolean hasName() {
            // Unlike hasId and hasLoad, this reports presence: it is false only while name is
            // null. hasUrl checks url the same way.
            return name != null;
        }
                        public int getLoad() {
                return load;
            }
        

        public WorldDto setLoad(int v) {
            this.load = v;
            return this;
        }

        @JsonIgnore
        public boolean hasLoad() {
            return true;
        }
                                                public String getUrl() {
                                        return url;
                }
                        

        public WorldDto setUrl(String v) {
            this.url = v;
            return this;
        }

        @JsonIgnore
        public boolean hasUrl() {
            return url != null;
        }
        

        /**
         * Copies the primitives by value and the name and url references as they are, so a null
         * name or url stays null in the builder.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setId(this.getId());
            b.setName(this.getName());
            b.setLoad(this.getLoad());
            b.setUrl(this.getUrl());
            return b;
        }
        
        public static Builder newBuilder() {
            return new Builder();
        }

        public static WorldDto getDefaultInstance() {
            return new WorldDto();
        }

        public static final class Builder extends WorldDto {
            @Override
            public Builder setId(long v) {
                super.setId(v);                return this;
            }

            

            @Override
            public Builder setName(String v) {
                super.setName(v);                return this;
            }

            

            @Override
            public Builder setLoad(int v) {
                super.setLoad(v);                return this;
            }

            

            @Override
            public Builder setUrl(String v) {
                super.setUrl(v);                return this;
            }

            

            @Override
            public WorldDto build() {
                // Builds a new record with the builder's four values, so later builder calls do
                // not reach the result.
                WorldDto x = new WorldDto();
                x.setId(this.getId());
                x.setName(this.getName());
                x.setLoad(this.getLoad());
                x.setUrl(this.getUrl());
                return x;
            }
        }


        /**
         * Parse from byte array
         */
        public static WorldDto parseFrom(byte[] data) {
            try {
                // Any IOException from PacketJson.readValue comes back as an unchecked
                // RuntimeException.
                return PacketJson.readValue(data, WorldDto.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

            }
}
