/*
 * Defines JSON-backed message holders for fraction, home-planet, occupation and gate-stat data,
 * each nested class pairing a mutable set of fields with a Builder subclass, a toBuilder copy, a
 * getDefaultInstance factory and a parseFrom that reads bytes through PacketJson.readValue.
 * Setters return the object so calls chain, and each Builder overrides them to return its own
 * type. A plain instance's build returns itself, while Builder.build makes a new instance and
 * copies nested messages element by element through toBuilder().build(). Jackson sees the
 * @JsonProperty getters, skips the @JsonIgnore helpers and drops unknown JSON properties.
 * List-holding classes create their list on first access, so their list getters never return null.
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
 * Fraction-related DTOs, parsed from JSON via PacketJson.
 */
public final class Fraction {

    /**
     * The private constructor keeps the outer class a namespace for the nested types; it cannot be
     * instantiated.
     */
    private Fraction() {}

    /** Fraction-level status info. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FractionStatusDto {
        /**
         * Being a primitive, this stays 0 when the JSON omits fractionId, so an absent id and an
         * id of 0 look the same.
         */
        private long fractionId;
        private boolean isOccupied;

        public FractionStatusDto() {}

        /**
         * On a plain instance build performs no copy and hands back the same object; only the
         * Builder override produces a separate instance.
         */
        public FractionStatusDto build() { return this; }

        @JsonProperty("fractionId")
        public long getFractionId() { return fractionId; }
        public FractionStatusDto setFractionId(long v) { this.fractionId = v; return this; }
        /**
         * Always true because a primitive field always holds a value, so this cannot report
         * whether fractionId was ever set.
         */
        @JsonIgnore
        public boolean hasFractionId() { return true; }

        @JsonProperty("isOccupied")
        public boolean getIsOccupied() { return isOccupied; }
        public FractionStatusDto setIsOccupied(boolean v) { this.isOccupied = v; return this; }
        @JsonIgnore
        public boolean hasIsOccupied() { return true; }

        /**
         * Copies the current field values into a fresh Builder, so later edits made through the
         * builder leave this instance unchanged.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setFractionId(getFractionId());
            b.setIsOccupied(getIsOccupied());
            return b;
        }

        public static Builder newBuilder() { return new Builder(); }
        /**
         * Each call returns a new object rather than a shared singleton, so a caller may mutate
         * the result without affecting other callers.
         */
        public static FractionStatusDto getDefaultInstance() { return new FractionStatusDto(); }

        /**
         * Because Builder extends the message class, a Builder can be passed wherever a
         * FractionStatusDto is expected; the overrides narrow the return type so chained calls
         * stay on Builder.
         */
        public static final class Builder extends FractionStatusDto {
            @Override public Builder setFractionId(long v) { super.setFractionId(v); return this; }
            @Override public Builder setIsOccupied(boolean v) { super.setIsOccupied(v); return this; }

            /**
             * Copies into a plain FractionStatusDto, so changing the builder after build does not
             * alter the returned object.
             */
            @Override public FractionStatusDto build() {
                FractionStatusDto copy = new FractionStatusDto();
                copy.setFractionId(getFractionId());
                copy.setIsOccupied(getIsOccupied());
                return copy;
            }
        }

        /**
         * The checked IOException from reading is rethrown wrapped in a RuntimeException, so
         * malformed input surfaces to callers as an unchecked exception.
         */
        public static FractionStatusDto parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, FractionStatusDto.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Reward for a fraction. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FractionRewardDto {
        private long fractionId;
        private int experience;
        private int energy;
        /**
         * The only object-valued field here; null means no winner, which hasWinner reports as
         * false.
         */
        private Avatars.AvatarDto winner;

        public FractionRewardDto() {}

        public FractionRewardDto build() { return this; }

        @JsonProperty("fractionId")
        public long getFractionId() { return fractionId; }
        public FractionRewardDto setFractionId(long v) { this.fractionId = v; return this; }
        @JsonIgnore
        public boolean hasFractionId() { return true; }

        @JsonProperty("experience")
        public int getExperience() { return experience; }
        public FractionRewardDto setExperience(int v) { this.experience = v; return this; }
        @JsonIgnore
        public boolean hasExperience() { return true; }

        @JsonProperty("energy")
        public int getEnergy() { return energy; }
        public FractionRewardDto setEnergy(int v) { this.energy = v; return this; }
        @JsonIgnore
        public boolean hasEnergy() { return true; }

        @JsonProperty("winner")
        public Avatars.AvatarDto getWinner() { return winner; }
        public FractionRewardDto setWinner(Avatars.AvatarDto v) { this.winner = v; return this; }

        // Present only when a winner is set.
        @JsonIgnore
        public boolean hasWinner() { return winner != null; }

        /**
         * The winner reference is handed to the builder as-is, so builder and original share one
         * AvatarDto until the builder's build copies it.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setFractionId(getFractionId());
            b.setExperience(getExperience());
            b.setEnergy(getEnergy());
            b.setWinner(getWinner());
            return b;
        }

        public static Builder newBuilder() { return new Builder(); }
        public static FractionRewardDto getDefaultInstance() { return new FractionRewardDto(); }

        public static final class Builder extends FractionRewardDto {
            @Override public Builder setFractionId(long v) { super.setFractionId(v); return this; }
            @Override public Builder setExperience(int v) { super.setExperience(v); return this; }
            @Override public Builder setEnergy(int v) { super.setEnergy(v); return this; }
            @Override public Builder setWinner(Avatars.AvatarDto v) { super.setWinner(v); return this; }

            @Override public FractionRewardDto build() {
                FractionRewardDto copy = new FractionRewardDto();
                copy.setFractionId(getFractionId());
                copy.setExperience(getExperience());
                copy.setEnergy(getEnergy());
                // The null check keeps a missing winner missing; without it, calling toBuilder on
                // null would throw NullPointerException for a reward that has no winner.
                if (getWinner() != null) {
                    // Copies the winner through AvatarDto's own toBuilder and build, so the built
                    // reward does not share the avatar object held by the builder.
                    copy.setWinner(getWinner().toBuilder().build());
                }
                return copy;
            }
        }

        /**
         * Input that cannot be read as a FractionRewardDto ends in a RuntimeException that wraps
         * the IOException.
         */
        public static FractionRewardDto parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, FractionRewardDto.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Status of a home planet. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HomePlanetStatusDto {
        /**
         * Defaults to 0 when absent from the JSON, as with every primitive id in this file.
         */
        private long planetId;
        private boolean gatesOpen;

        public HomePlanetStatusDto() {}

        /**
         * Returns this instance itself; use a Builder's build to get an independent copy.
         */
        public HomePlanetStatusDto build() { return this; }

        @JsonProperty("planetId")
        public long getPlanetId() { return planetId; }
        public HomePlanetStatusDto setPlanetId(long v) { this.planetId = v; return this; }
        @JsonIgnore
        public boolean hasPlanetId() { return true; }

        @JsonProperty("gatesOpen")
        public boolean getGatesOpen() { return gatesOpen; }
        public HomePlanetStatusDto setGatesOpen(boolean v) { this.gatesOpen = v; return this; }
        @JsonIgnore
        public boolean hasGatesOpen() { return true; }

        /**
         * Both fields are primitives, so this copy shares no state with the original.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setPlanetId(getPlanetId());
            b.setGatesOpen(getGatesOpen());
            return b;
        }

        public static Builder newBuilder() { return new Builder(); }
        public static HomePlanetStatusDto getDefaultInstance() { return new HomePlanetStatusDto(); }

        public static final class Builder extends HomePlanetStatusDto {
            @Override public Builder setPlanetId(long v) { super.setPlanetId(v); return this; }
            @Override public Builder setGatesOpen(boolean v) { super.setGatesOpen(v); return this; }

            /**
             * Produces a new HomePlanetStatusDto, so later builder changes do not reach the
             * result.
             */
            @Override public HomePlanetStatusDto build() {
                HomePlanetStatusDto copy = new HomePlanetStatusDto();
                copy.setPlanetId(getPlanetId());
                copy.setGatesOpen(getGatesOpen());
                return copy;
            }
        }

        /**
         * A parse failure is rethrown as an unchecked RuntimeException.
         */
        public static HomePlanetStatusDto parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, HomePlanetStatusDto.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Occupation status of a fraction. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OccupationStatusDto {
        private long fractionId;
        /**
         * Stays 0 when the JSON leaves numInvaders out, which cannot be told apart from an
         * explicit zero.
         */
        private int numInvaders;

        public OccupationStatusDto() {}

        public OccupationStatusDto build() { return this; }

        @JsonProperty("fractionId")
        public long getFractionId() { return fractionId; }
        public OccupationStatusDto setFractionId(long v) { this.fractionId = v; return this; }
        @JsonIgnore
        public boolean hasFractionId() { return true; }

        @JsonProperty("numInvaders")
        public int getNumInvaders() { return numInvaders; }
        public OccupationStatusDto setNumInvaders(int v) { this.numInvaders = v; return this; }
        @JsonIgnore
        public boolean hasNumInvaders() { return true; }

        /**
         * Both values are primitives, so the returned builder is fully independent of this
         * instance.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setFractionId(getFractionId());
            b.setNumInvaders(getNumInvaders());
            return b;
        }

        public static Builder newBuilder() { return new Builder(); }
        public static OccupationStatusDto getDefaultInstance() { return new OccupationStatusDto(); }

        public static final class Builder extends OccupationStatusDto {
            @Override public Builder setFractionId(long v) { super.setFractionId(v); return this; }
            @Override public Builder setNumInvaders(int v) { super.setNumInvaders(v); return this; }

            /**
             * Builds a separate OccupationStatusDto from the builder's current values.
             */
            @Override public OccupationStatusDto build() {
                OccupationStatusDto copy = new OccupationStatusDto();
                copy.setFractionId(getFractionId());
                copy.setNumInvaders(getNumInvaders());
                return copy;
            }
        }

        /**
         * Wraps read errors in a RuntimeException instead of declaring IOException.
         */
        public static OccupationStatusDto parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, OccupationStatusDto.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Request for gate stats. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GetGateStats {
        /**
         * The class carries no fields, so any two instances hold the same data and a request
         * differs only by its type.
         */
        public GetGateStats() {}
        public GetGateStats build() { return this; }

        /**
         * With nothing to copy, toBuilder just returns an empty Builder.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            return b;
        }

        public static Builder newBuilder() { return new Builder(); }
        public static GetGateStats getDefaultInstance() { return new GetGateStats(); }

        public static final class Builder extends GetGateStats {
            /**
             * Returns a new empty instance rather than the builder itself, matching the other
             * Builder classes.
             */
            @Override public GetGateStats build() {
                GetGateStats copy = new GetGateStats();
                return copy;
            }
        }

        /**
         * Because unknown properties are ignored, any JSON object parses into an empty
         * GetGateStats.
         */
        public static GetGateStats parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, GetGateStats.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** List of gate stats per fraction. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GateStatsList {
        /**
         * Null until first accessed through getStatsList or after a set with null.
         */
        private List<GateStatsDto> stats;

        public GateStatsList() {}

        public GateStatsList build() { return this; }

        @JsonProperty("stats")
        public List<GateStatsDto> getStatsList() {
            // Creating the list on first access means getStatsCount, getStats and the Builder's
            // add methods never meet a null list, even after setStats(null).
            if (stats == null) stats = new ArrayList<>();
            return stats;
        }
        @JsonIgnore
        public int getStatsCount() { return getStatsList().size(); }
        @JsonIgnore
        public GateStatsDto getStats(int index) { return getStatsList().get(index); }

        /**
         * Stores the caller's list reference without copying, so later changes to that list show
         * through this object.
         */
        @JsonIgnore
        public GateStatsList setStatsList(List<GateStatsDto> v) { this.stats = v; return this; }
        public GateStatsList setStats(List<GateStatsDto> v) { this.stats = v; return this; }

        public Builder toBuilder() {
            Builder b = newBuilder();
            // The builder gets its own ArrayList, so adding to it leaves this list unchanged, but
            // the GateStatsDto elements themselves are shared until build.
            b.setStatsList(new ArrayList<>(getStatsList()));
            return b;
        }

        public static Builder newBuilder() { return new Builder(); }
        public static GateStatsList getDefaultInstance() { return new GateStatsList(); }

        public static final class Builder extends GateStatsList {
            @Override public Builder setStats(List<GateStatsDto> v) { super.setStats(v); return this; }
            /**
             * Appends to the live list through the getter, creating the list first if it is still
             * null.
             */
            public Builder addStats(GateStatsDto v) { getStatsList().add(v); return this; }
            /**
             * A null collection argument makes ArrayList.addAll throw NullPointerException.
             */
            public Builder addAllStats(Collection<? extends GateStatsDto> v) { getStatsList().addAll(v); return this; }

            @Override public GateStatsList build() {
                GateStatsList copy = new GateStatsList();
                List<GateStatsDto> src = getStatsList();
                // For an empty list the copy is left without a list; its getter then creates an
                // empty one, so both cases read back as zero entries.
                if (src != null && !src.isEmpty()) {
                    List<GateStatsDto> dst = new ArrayList<>(src.size());
                    // Each element is rebuilt into its own GateStatsDto and null entries stay
                    // null, so a list of [a, null, b] builds into three entries with the middle
                    // one null.
                    for (GateStatsDto s : src) dst.add(s != null ? s.toBuilder().build() : null);
                    copy.setStatsList(dst);
                }
                return copy;
            }
        }

        public static GateStatsList parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, GateStatsList.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Gate stats for a single fraction. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GateStatsDto {
        /**
         * Fraction id these counts belong to; 0 when absent from the JSON.
         */
        private long fractionId;
        /**
         * Stays 0 when the JSON omits numProtected.
         */
        private int numProtected;
        /**
         * Stays 0 when the JSON omits numCaptured.
         */
        private int numCaptured;

        public GateStatsDto() {}

        public GateStatsDto build() { return this; }

        @JsonProperty("fractionId")
        public long getFractionId() { return fractionId; }
        public GateStatsDto setFractionId(long v) { this.fractionId = v; return this; }
        @JsonIgnore
        public boolean hasFractionId() { return true; }

        @JsonProperty("numProtected")
        public int getNumProtected() { return numProtected; }
        public GateStatsDto setNumProtected(int v) { this.numProtected = v; return this; }
        @JsonIgnore
        public boolean hasNumProtected() { return true; }

        @JsonProperty("numCaptured")
        public int getNumCaptured() { return numCaptured; }
        public GateStatsDto setNumCaptured(int v) { this.numCaptured = v; return this; }
        @JsonIgnore
        public boolean hasNumCaptured() { return true; }

        /**
         * All three fields are primitives, so the builder is a full copy; GateStatsList.build
         * relies on this to copy each list entry.
         */
        public Builder toBuilder() {
            Builder b = newBuilder();
            b.setFractionId(getFractionId());
            b.setNumProtected(getNumProtected());
            b.setNumCaptured(getNumCaptured());
            return b;
        }

        public static Builder newBuilder() { return new Builder(); }
        public static GateStatsDto getDefaultInstance() { return new GateStatsDto(); }

        public static final class Builder extends GateStatsDto {
            @Override public Builder setFractionId(long v) { super.setFractionId(v); return this; }
            @Override public Builder setNumProtected(int v) { super.setNumProtected(v); return this; }
            @Override public Builder setNumCaptured(int v) { super.setNumCaptured(v); return this; }

            /**
             * Returns a new GateStatsDto, so the builder can keep being changed without touching
             * it.
             */
            @Override public GateStatsDto build() {
                GateStatsDto copy = new GateStatsDto();
                copy.setFractionId(getFractionId());
                copy.setNumProtected(getNumProtected());
                copy.setNumCaptured(getNumCaptured());
                return copy;
            }
        }

        /**
         * Read failures come back as a RuntimeException wrapping the IOException.
         */
        public static GateStatsDto parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, GateStatsDto.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Aggregated world status. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class WorldStatus {
        /**
         * Holds the per-fraction status entries; null until first read or after
         * setFractions(null).
         */
        private List<FractionStatusDto> fractions;

        public WorldStatus() {}

        public WorldStatus build() { return this; }

        @JsonProperty("fractions")
        public List<FractionStatusDto> getFractionsList() {
            // Lazy creation keeps getFractionsCount, getFractions and addFractions from ever
            // seeing null.
            if (fractions == null) fractions = new ArrayList<>();
            return fractions;
        }
        @JsonIgnore
        public int getFractionsCount() { return getFractionsList().size(); }
        @JsonIgnore
        public FractionStatusDto getFractions(int index) { return getFractionsList().get(index); }

        /**
         * Keeps the given list by reference, so the caller and this object share it afterwards.
         */
        @JsonIgnore
        public WorldStatus setFractionsList(List<FractionStatusDto> v) { this.fractions = v; return this; }
        public WorldStatus setFractions(List<FractionStatusDto> v) { this.fractions = v; return this; }

        public Builder toBuilder() {
            Builder b = newBuilder();
            // The builder gets a new list but the same FractionStatusDto elements, which build
            // then copies one by one.
            b.setFractionsList(new ArrayList<>(getFractionsList()));
            return b;
        }

        public static Builder newBuilder() { return new Builder(); }
        public static WorldStatus getDefaultInstance() { return new WorldStatus(); }

        public static final class Builder extends WorldStatus {
            @Override public Builder setFractions(List<FractionStatusDto> v) { super.setFractions(v); return this; }
            /**
             * Goes through the getter so the list exists before the element is appended.
             */
            public Builder addFractions(FractionStatusDto v) { getFractionsList().add(v); return this; }
            public Builder addAllFractions(Collection<? extends FractionStatusDto> v) { getFractionsList().addAll(v); return this; }

            @Override public WorldStatus build() {
                WorldStatus copy = new WorldStatus();
                List<FractionStatusDto> src = getFractionsList();
                // An empty source leaves the copy's list unset, which its getter later turns into
                // an empty list.
                if (src != null && !src.isEmpty()) {
                    List<FractionStatusDto> dst = new ArrayList<>(src.size());
                    // FractionStatusDto holds only primitives, so toBuilder().build() gives a full
                    // copy of each entry; null entries are kept as null at the same position.
                    for (FractionStatusDto f : src) dst.add(f != null ? f.toBuilder().build() : null);
                    copy.setFractionsList(dst);
                }
                return copy;
            }
        }

        /**
         * Unknown JSON properties are skipped and read errors are rethrown as RuntimeException.
         */
        public static WorldStatus parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, WorldStatus.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Status of the home planets. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PlanetStatus {
        /**
         * Holds the home-planet entries; created on demand by getPlanetsList.
         */
        private List<HomePlanetStatusDto> planets;

        public PlanetStatus() {}

        public PlanetStatus build() { return this; }

        @JsonProperty("planets")
        public List<HomePlanetStatusDto> getPlanetsList() {
            // Because the list is created here when null, reading the planets also initializes the
            // field.
            if (planets == null) planets = new ArrayList<>();
            return planets;
        }
        @JsonIgnore
        public int getPlanetsCount() { return getPlanetsList().size(); }
        @JsonIgnore
        public HomePlanetStatusDto getPlanets(int index) { return getPlanetsList().get(index); }

        @JsonIgnore
        public PlanetStatus setPlanetsList(List<HomePlanetStatusDto> v) { this.planets = v; return this; }
        /**
         * Stores the given list reference unchanged, with no copy made.
         */
        public PlanetStatus setPlanets(List<HomePlanetStatusDto> v) { this.planets = v; return this; }

        public Builder toBuilder() {
            Builder b = newBuilder();
            // Only the list container is copied here; the HomePlanetStatusDto elements are still
            // shared with this instance.
            b.setPlanetsList(new ArrayList<>(getPlanetsList()));
            return b;
        }

        public static Builder newBuilder() { return new Builder(); }
        public static PlanetStatus getDefaultInstance() { return new PlanetStatus(); }

        public static final class Builder extends PlanetStatus {
            @Override public Builder setPlanets(List<HomePlanetStatusDto> v) { super.setPlanets(v); return this; }
            /**
             * Appends to the builder's own list, created on first use when still null.
             */
            public Builder addPlanets(HomePlanetStatusDto v) { getPlanetsList().add(v); return this; }
            public Builder addAllPlanets(Collection<? extends HomePlanetStatusDto> v) { getPlanetsList().addAll(v); return this; }

            @Override public PlanetStatus build() {
                PlanetStatus copy = new PlanetStatus();
                List<HomePlanetStatusDto> src = getPlanetsList();
                // With no planets the copy keeps a null field, which reads back as an empty list.
                if (src != null && !src.isEmpty()) {
                    List<HomePlanetStatusDto> dst = new ArrayList<>(src.size());
                    // Each planet is copied through toBuilder().build(), so entries in the built
                    // PlanetStatus are not the builder's objects; null entries stay null.
                    for (HomePlanetStatusDto p : src) dst.add(p != null ? p.toBuilder().build() : null);
                    copy.setPlanetsList(dst);
                }
                return copy;
            }
        }

        /**
         * A failed read surfaces as a RuntimeException that wraps the IOException.
         */
        public static PlanetStatus parseFrom(byte[] data) {
            try {
                return PacketJson.readValue(data, PlanetStatus.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
