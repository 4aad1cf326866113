/*
 * Defines the zone messages: a zone snapshot with avatar, battle and building lists, the battle
 * mark record it contains, and small event and request messages that carry ids or positions. Each
 * class is a mutable message with a Builder subclass. build() on a builder returns a separate
 * copy, toBuilder() goes back, and parseFrom() reads JSON bytes through PacketJson. Nested
 * AvatarDto and BuildingDto values come from the Avatars and Building classes and are copied
 * through their own toBuilder().build(). List getters create their list on first use and never
 * return null.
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
 * The class is final with a private constructor, so it only groups the nested message types.
 */
public final class Zone {
	private Zone() {}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ZoneDto {
		/**
		 * Only zoneId is a primitive; the three lists start as null and are created separately on
		 * first access.
		 */
		private long zoneId;
		private List<Avatars.AvatarDto> avatars;
		private List<BattleMarkDto> battles;
		private List<Building.BuildingDto> buildings;
		public ZoneDto build() {
			return this;
		}
		public long getZoneId() {
			return zoneId;
		}
		public ZoneDto setZoneId(long v) {
			this.zoneId = v;
			return this;
		}
		@JsonIgnore
		public boolean hasZoneId() {
			return true;
		}
		/**
		 * Returns the live list, creating it if needed, so adding to the result changes this zone;
		 * it is serialized under the key "avatars".
		 */
		@JsonProperty("avatars")
		public List<Avatars.AvatarDto> getAvatarsList() {
			if (avatars == null) {
				avatars = new ArrayList<>();
			}
			return avatars;
		}
		@JsonIgnore
		public int getAvatarsCount() {
			return getAvatarsList().size();
		}
		@JsonIgnore
		public Avatars.AvatarDto getAvatars(int index) {
			return getAvatarsList().get(index);
		}
		@JsonIgnore
		public ZoneDto setAvatarsList(List<Avatars.AvatarDto> v) {
			this.avatars = v;
			return this;
		}
		/**
		 * Stores the given list object itself; passing null is allowed and leads to a new empty
		 * list on the next getAvatarsList().
		 */
		public ZoneDto setAvatars(List<Avatars.AvatarDto> v) {
			this.avatars = v;
			return this;
		}
		@JsonProperty("battles")
		public List<BattleMarkDto> getBattlesList() {
			if (battles == null) {
				battles = new ArrayList<>();
			}
			return battles;
		}
		@JsonIgnore
		public int getBattlesCount() {
			return getBattlesList().size();
		}
		@JsonIgnore
		public BattleMarkDto getBattles(int index) {
			return getBattlesList().get(index);
		}
		@JsonIgnore
		public ZoneDto setBattlesList(List<BattleMarkDto> v) {
			this.battles = v;
			return this;
		}
		/**
		 * Like setAvatars, it keeps the caller's list itself, so later changes made through either
		 * reference show up in both.
		 */
		public ZoneDto setBattles(List<BattleMarkDto> v) {
			this.battles = v;
			return this;
		}
		@JsonProperty("buildings")
		public List<Building.BuildingDto> getBuildingsList() {
			if (buildings == null) {
				buildings = new ArrayList<>();
			}
			return buildings;
		}
		@JsonIgnore
		public int getBuildingsCount() {
			return getBuildingsList().size();
		}
		@JsonIgnore
		public Building.BuildingDto getBuildings(int index) {
			return getBuildingsList().get(index);
		}
		@JsonIgnore
		public ZoneDto setBuildingsList(List<Building.BuildingDto> v) {
			this.buildings = v;
			return this;
		}
		public ZoneDto setBuildings(List<Building.BuildingDto> v) {
			this.buildings = v;
			return this;
		}
		public static final class Builder extends ZoneDto {
			@Override
			public Builder setZoneId(long v) {
				super.setZoneId(v);
				return this;
			}
			@Override
			public Builder setAvatars(List<Avatars.AvatarDto> v) {
				super.setAvatars(v);
				return this;
			}
			/**
			 * Appends to the stored list, which may be one passed to setAvatars earlier; that list
			 * must be modifiable.
			 */
			public Builder addAvatars(Avatars.AvatarDto v) {
				getAvatarsList().add(v);
				return this;
			}
			public Builder addAllAvatars(Collection<? extends Avatars.AvatarDto> v) {
				getAvatarsList().addAll(v);
				return this;
			}
			@Override
			public Builder setBattles(List<BattleMarkDto> v) {
				super.setBattles(v);
				return this;
			}
			public Builder addBattles(BattleMarkDto v) {
				getBattlesList().add(v);
				return this;
			}
			/**
			 * Appends the elements in the collection's iteration order, after any entries already
			 * present.
			 */
			public Builder addAllBattles(Collection<? extends BattleMarkDto> v) {
				getBattlesList().addAll(v);
				return this;
			}
			@Override
			public Builder setBuildings(List<Building.BuildingDto> v) {
				super.setBuildings(v);
				return this;
			}
			public Builder addBuildings(Building.BuildingDto v) {
				getBuildingsList().add(v);
				return this;
			}
			public Builder addAllBuildings(Collection<? extends Building.BuildingDto> v) {
				getBuildingsList().addAll(v);
				return this;
			}
			@Override
			public ZoneDto build() {
				ZoneDto copy = new ZoneDto();
				copy.setZoneId(this.getZoneId());
				for (Avatars.AvatarDto item : getAvatarsList()) {
					copy.getAvatarsList().add(item != null ? item.toBuilder().build() : null);
				}
				for (BattleMarkDto item : getBattlesList()) {
					copy.getBattlesList().add(item != null ? item.toBuilder().build() : null);
				}
				for (Building.BuildingDto item : getBuildingsList()) {
					copy.getBuildingsList().add(item != null ? item.toBuilder().build() : null);
				}
				return copy;
			}
		}
		public Builder toBuilder() {
			Builder b = newBuilder();
			b.setZoneId(this.getZoneId());
			// Each list is wrapped in a new ArrayList, so the builder can add or remove entries
			// without changing this zone; the element objects are shared until build() copies
			// them.
			b.setAvatarsList(new ArrayList<>(getAvatarsList()));
			b.setBattlesList(new ArrayList<>(getBattlesList()));
			b.setBuildingsList(new ArrayList<>(getBuildingsList()));
			return b;
		}
		public static Builder newBuilder() {
			return new Builder();
		}
		public static ZoneDto getDefaultInstance() {
			return new ZoneDto();
		}
		public static ZoneDto parseFrom(byte[] data) {
			// Unknown keys in the payload are skipped, and an IOException comes back wrapped in a
			// RuntimeException.
			try {
				return PacketJson.readValue(data, ZoneDto.class);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class BattleMarkDto {
		/**
		 * id, position and timeStart are primitives whose has* methods always return true; avatar1
		 * and avatar2 may be null, which hasAvatar1 and hasAvatar2 report.
		 */
		private long id;
		private int position;
		private long timeStart;
		private Avatars.AvatarDto avatar1;
		private Avatars.AvatarDto avatar2;
		public BattleMarkDto build() {
			return this;
		}
		public long getId() {
			return id;
		}
		public BattleMarkDto setId(long v) {
			this.id = v;
			return this;
		}
		@JsonIgnore
		public boolean hasId() {
			return true;
		}
		public int getPosition() {
			return position;
		}
		public BattleMarkDto setPosition(int v) {
			this.position = v;
			return this;
		}
		@JsonIgnore
		public boolean hasPosition() {
			return true;
		}
		public long getTimeStart() {
			return timeStart;
		}
		public BattleMarkDto setTimeStart(long v) {
			this.timeStart = v;
			return this;
		}
		@JsonIgnore
		public boolean hasTimeStart() {
			return true;
		}
		public Avatars.AvatarDto getAvatar1() {
			return avatar1;
		}
		public BattleMarkDto setAvatar1(Avatars.AvatarDto v) {
			this.avatar1 = v;
			return this;
		}
		@JsonIgnore
		public boolean hasAvatar1() {
			return avatar1 != null;
		}
		public Avatars.AvatarDto getAvatar2() {
			return avatar2;
		}
		public BattleMarkDto setAvatar2(Avatars.AvatarDto v) {
			this.avatar2 = v;
			return this;
		}
		@JsonIgnore
		public boolean hasAvatar2() {
			return avatar2 != null;
		}
		public static final class Builder extends BattleMarkDto {
			@Override
			public Builder setId(long v) {
				super.setId(v);
				return this;
			}
			@Override
			public Builder setPosition(int v) {
				super.setPosition(v);
				return this;
			}
			@Override
			public Builder setTimeStart(long v) {
				super.setTimeStart(v);
				return this;
			}
			@Override
			public Builder setAvatar1(Avatars.AvatarDto v) {
				super.setAvatar1(v);
				return this;
			}
			@Override
			public Builder setAvatar2(Avatars.AvatarDto v) {
				super.setAvatar2(v);
				return this;
			}
			@Override
			public BattleMarkDto build() {
				BattleMarkDto copy = new BattleMarkDto();
				copy.setId(this.getId());
				copy.setPosition(this.getPosition());
				copy.setTimeStart(this.getTimeStart());
				// Copies each avatar only when it is present, which avoids calling toBuilder() on
				// null; a missing avatar stays null in the copy.
				if (getAvatar1() != null) {
					copy.setAvatar1(getAvatar1().toBuilder().build());
				}
				if (getAvatar2() != null) {
					copy.setAvatar2(getAvatar2().toBuilder().build());
				}
				return copy;
			}
		}
		/**
		 * Passes both avatar objects through unchanged, so the builder and this mark share them
		 * until the builder's build() makes copies.
		 */
		public Builder toBuilder() {
			Builder b = newBuilder();
			b.setId(this.getId());
			b.setPosition(this.getPosition());
			b.setTimeStart(this.getTimeStart());
			b.setAvatar1(this.getAvatar1());
			b.setAvatar2(this.getAvatar2());
			return b;
		}
		public static Builder newBuilder() {
			return new Builder();
		}
		public static BattleMarkDto getDefaultInstance() {
			return new BattleMarkDto();
		}
		public static BattleMarkDto parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, BattleMarkDto.class);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ZoneEventBattleRemove {
		/**
		 * battleId is a primitive long, so a payload without it produces 0 and hasBattleId still
		 * returns true.
		 */
		private long battleId;
		public ZoneEventBattleRemove build() {
			return this;
		}
		public long getBattleId() {
			return battleId;
		}
		public ZoneEventBattleRemove setBattleId(long v) {
			this.battleId = v;
			return this;
		}
		@JsonIgnore
		public boolean hasBattleId() {
			return true;
		}
		public static final class Builder extends ZoneEventBattleRemove {
			@Override
			public Builder setBattleId(long v) {
				super.setBattleId(v);
				return this;
			}
			@Override
			public ZoneEventBattleRemove build() {
				ZoneEventBattleRemove copy = new ZoneEventBattleRemove();
				copy.setBattleId(this.getBattleId());
				return copy;
			}
		}
		public Builder toBuilder() {
			Builder b = newBuilder();
			b.setBattleId(this.getBattleId());
			return b;
		}
		public static Builder newBuilder() {
			return new Builder();
		}
		public static ZoneEventBattleRemove getDefaultInstance() {
			return new ZoneEventBattleRemove();
		}
		public static ZoneEventBattleRemove parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, ZoneEventBattleRemove.class);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ZoneEventAvatarMove {
		/**
		 * Both fields are primitives, so an event with neither key parses as avatar 0 at position
		 * 0.
		 */
		private long avatarId;
		private int position;
		public ZoneEventAvatarMove build() {
			return this;
		}
		public long getAvatarId() {
			return avatarId;
		}
		public ZoneEventAvatarMove setAvatarId(long v) {
			this.avatarId = v;
			return this;
		}
		@JsonIgnore
		public boolean hasAvatarId() {
			return true;
		}
		public int getPosition() {
			return position;
		}
		public ZoneEventAvatarMove setPosition(int v) {
			this.position = v;
			return this;
		}
		@JsonIgnore
		public boolean hasPosition() {
			return true;
		}
		public static final class Builder extends ZoneEventAvatarMove {
			@Override
			public Builder setAvatarId(long v) {
				super.setAvatarId(v);
				return this;
			}
			@Override
			public Builder setPosition(int v) {
				super.setPosition(v);
				return this;
			}
			@Override
			public ZoneEventAvatarMove build() {
				ZoneEventAvatarMove copy = new ZoneEventAvatarMove();
				copy.setAvatarId(this.getAvatarId());
				copy.setPosition(this.getPosition());
				return copy;
			}
		}
		public Builder toBuilder() {
			Builder b = newBuilder();
			b.setAvatarId(this.getAvatarId());
			b.setPosition(this.getPosition());
			return b;
		}
		public static Builder newBuilder() {
			return new Builder();
		}
		public static ZoneEventAvatarMove getDefaultInstance() {
			return new ZoneEventAvatarMove();
		}
		public static ZoneEventAvatarMove parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, ZoneEventAvatarMove.class);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ZoneEventAvatarRemove {
		/**
		 * The JSON key "avatarId" holds an array of ids; the field stays null until first
		 * accessed.
		 */
		private List<Long> avatarId;
		public ZoneEventAvatarRemove build() {
			return this;
		}
		@JsonProperty("avatarId")
		public List<Long> getAvatarIdList() {
			if (avatarId == null) {
				avatarId = new ArrayList<>();
			}
			return avatarId;
		}
		@JsonIgnore
		public int getAvatarIdCount() {
			return getAvatarIdList().size();
		}
		@JsonIgnore
		public Long getAvatarId(int index) {
			return getAvatarIdList().get(index);
		}
		@JsonIgnore
		public ZoneEventAvatarRemove setAvatarIdList(List<Long> v) {
			this.avatarId = v;
			return this;
		}
		/**
		 * Assigns the same field as setAvatarIdList; Builder only overrides this one, so chaining
		 * on a builder should go through setAvatarId.
		 */
		public ZoneEventAvatarRemove setAvatarId(List<Long> v) {
			this.avatarId = v;
			return this;
		}
		public static final class Builder extends ZoneEventAvatarRemove {
			@Override
			public Builder setAvatarId(List<Long> v) {
				super.setAvatarId(v);
				return this;
			}
			public Builder addAvatarId(Long v) {
				getAvatarIdList().add(v);
				return this;
			}
			public Builder addAllAvatarId(Collection<? extends Long> v) {
				getAvatarIdList().addAll(v);
				return this;
			}
			@Override
			public ZoneEventAvatarRemove build() {
				ZoneEventAvatarRemove copy = new ZoneEventAvatarRemove();
				// The ids are copied into a new list; Long values are immutable, so sharing them
				// between builder and result has no effect.
				copy.setAvatarIdList(new ArrayList<>(getAvatarIdList()));
				return copy;
			}
		}
		public Builder toBuilder() {
			Builder b = newBuilder();
			b.setAvatarIdList(new ArrayList<>(getAvatarIdList()));
			return b;
		}
		public static Builder newBuilder() {
			return new Builder();
		}
		public static ZoneEventAvatarRemove getDefaultInstance() {
			return new ZoneEventAvatarRemove();
		}
		public static ZoneEventAvatarRemove parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, ZoneEventAvatarRemove.class);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class MoveToZone {
		/**
		 * zoneId is a primitive, so hasZoneId always returns true and a missing id reads as 0.
		 */
		private long zoneId;
		public MoveToZone build() {
			return this;
		}
		public long getZoneId() {
			return zoneId;
		}
		public MoveToZone setZoneId(long v) {
			this.zoneId = v;
			return this;
		}
		@JsonIgnore
		public boolean hasZoneId() {
			return true;
		}
		public static final class Builder extends MoveToZone {
			@Override
			public Builder setZoneId(long v) {
				super.setZoneId(v);
				return this;
			}
			@Override
			public MoveToZone build() {
				MoveToZone copy = new MoveToZone();
				copy.setZoneId(this.getZoneId());
				return copy;
			}
		}
		public Builder toBuilder() {
			Builder b = newBuilder();
			b.setZoneId(this.getZoneId());
			return b;
		}
		public static Builder newBuilder() {
			return new Builder();
		}
		public static MoveToZone getDefaultInstance() {
			return new MoveToZone();
		}
		public static MoveToZone parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, MoveToZone.class);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class MoveToPlanet {
		/**
		 * planetId is a primitive, so hasPlanetId always returns true and a missing id reads as 0.
		 */
		private long planetId;
		public MoveToPlanet build() {
			return this;
		}
		public long getPlanetId() {
			return planetId;
		}
		public MoveToPlanet setPlanetId(long v) {
			this.planetId = v;
			return this;
		}
		@JsonIgnore
		public boolean hasPlanetId() {
			return true;
		}
		public static final class Builder extends MoveToPlanet {
			@Override
			public Builder setPlanetId(long v) {
				super.setPlanetId(v);
				return this;
			}
			@Override
			public MoveToPlanet build() {
				MoveToPlanet copy = new MoveToPlanet();
				copy.setPlanetId(this.getPlanetId());
				return copy;
			}
		}
		public Builder toBuilder() {
			Builder b = newBuilder();
			b.setPlanetId(this.getPlanetId());
			return b;
		}
		public static Builder newBuilder() {
			return new Builder();
		}
		public static MoveToPlanet getDefaultInstance() {
			return new MoveToPlanet();
		}
		public static MoveToPlanet parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, MoveToPlanet.class);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class AvatarActionMove {
		/**
		 * position is a primitive int, so a request without it parses as position 0.
		 */
		private int position;
		public AvatarActionMove build() {
			return this;
		}
		public int getPosition() {
			return position;
		}
		public AvatarActionMove setPosition(int v) {
			this.position = v;
			return this;
		}
		@JsonIgnore
		public boolean hasPosition() {
			return true;
		}
		public static final class Builder extends AvatarActionMove {
			@Override
			public Builder setPosition(int v) {
				super.setPosition(v);
				return this;
			}
			@Override
			public AvatarActionMove build() {
				AvatarActionMove copy = new AvatarActionMove();
				copy.setPosition(this.getPosition());
				return copy;
			}
		}
		public Builder toBuilder() {
			Builder b = newBuilder();
			b.setPosition(this.getPosition());
			return b;
		}
		public static Builder newBuilder() {
			return new Builder();
		}
		public static AvatarActionMove getDefaultInstance() {
			return new AvatarActionMove();
		}
		public static AvatarActionMove parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, AvatarActionMove.class);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class AvatarActionAttack {
		/**
		 * targetId is a primitive long, so an attack with no target key parses with targetId 0.
		 */
		private long targetId;
		public AvatarActionAttack build() {
			return this;
		}
		public long getTargetId() {
			return targetId;
		}
		public AvatarActionAttack setTargetId(long v) {
			this.targetId = v;
			return this;
		}
		@JsonIgnore
		public boolean hasTargetId() {
			return true;
		}
		public static final class Builder extends AvatarActionAttack {
			@Override
			public Builder setTargetId(long v) {
				super.setTargetId(v);
				return this;
			}
			@Override
			public AvatarActionAttack build() {
				AvatarActionAttack copy = new AvatarActionAttack();
				copy.setTargetId(this.getTargetId());
				return copy;
			}
		}
		public Builder toBuilder() {
			Builder b = newBuilder();
			b.setTargetId(this.getTargetId());
			return b;
		}
		public static Builder newBuilder() {
			return new Builder();
		}
		public static AvatarActionAttack getDefaultInstance() {
			return new AvatarActionAttack();
		}
		public static AvatarActionAttack parseFrom(byte[] data) {
			// A malformed payload raises a RuntimeException whose cause is the IOException from
			// PacketJson.
			try {
				return PacketJson.readValue(data, AvatarActionAttack.class);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
