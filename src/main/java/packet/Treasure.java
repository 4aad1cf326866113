/*
 * Defines JSON-mapped message classes for treasure actions, treasure records, rewards and status.
 * Each class is a mutable DTO whose setters return this. Each also has a nested Builder subclass
 * that narrows those setters to return Builder. Builder.build() copies every field into a new
 * plain instance, and toBuilder() goes the other way. parseFrom reads a class from bytes through
 * PacketJson, and any IOException is rethrown as a RuntimeException.
 */
package packet;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.garririx.net.json.PacketJson;

import java.io.IOException;

/**
 * Holder only: the private constructor prevents instances.
 */
public final class Treasure {
	
	private Treasure() {
	}
	
	/**
	 * Carries a single long id. JSON keys other than id are skipped when reading.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class TreasureActionDig {
		
		private long id;
		
		/**
		 * Returns this object unchanged. A separate copy comes only from Builder.build() or
		 * toBuilder().build().
		 */
		public TreasureActionDig build() {
			return this;
		}
		
		public long getId() {
			return id;
		}
		
		public TreasureActionDig setId(long id) {
			this.id = id;
			return this;
		}
		
		/**
		 * Always true, since id is a primitive; an id of 0 cannot be told apart from a missing id.
		 */
		@JsonIgnore
		public boolean hasId() {
			return true;
		}
		
		public Builder toBuilder() {
			Builder res = newBuilder();
			res.setId(getId());
			return res;
		}
		
		public static Builder newBuilder() {
			return new Builder();
		}
		
		/**
		 * Returns a fresh instance with id 0 on each call, so mutating it affects no one else.
		 */
		public static TreasureActionDig getDefaultInstance() {
			return new TreasureActionDig();
		}
		
		/**
		 * Because it subclasses the message, a Builder can be passed wherever a TreasureActionDig
		 * is expected, but it stays mutable. Calling build() gives a detached plain instance.
		 */
		public static final class Builder extends TreasureActionDig {
			
			@Override
			public packet.Treasure.TreasureActionDig.Builder setId(long id) {
				super.setId(id);
				return this;
			}
			
			@Override
			public TreasureActionDig build() {
				TreasureActionDig dto = new TreasureActionDig();
				dto.setId(getId());
				return dto;
			}
		}
		
		/**
		 * Wraps an IOException from PacketJson in a RuntimeException, so bad input surfaces as an
		 * unchecked exception.
		 */
		public static TreasureActionDig parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, TreasureActionDig.class);
			}
			catch (IOException ex) {
				throw new RuntimeException(ex);
			}
		}
	}
	/**
	 * Has the same shape as TreasureActionDig, a single long id, but is a separate type, so the
	 * two cannot be used in place of each other.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class TreasureActionStop {
		
		private long id;
		
		public TreasureActionStop build() {
			return this;
		}
		
		public long getId() {
			return id;
		}
		
		public TreasureActionStop setId(long id) {
			this.id = id;
			return this;
		}
		
		@JsonIgnore
		public boolean hasId() {
			return true;
		}
		
		public Builder toBuilder() {
			Builder res = newBuilder();
			res.setId(getId());
			return res;
		}
		
		public static Builder newBuilder() {
			return new Builder();
		}
		
		public static TreasureActionStop getDefaultInstance() {
			return new TreasureActionStop();
		}
		
		public static final class Builder extends TreasureActionStop {
			
			@Override
			public packet.Treasure.TreasureActionStop.Builder setId(long id) {
				super.setId(id);
				return this;
			}
			
			@Override
			public TreasureActionStop build() {
				TreasureActionStop dto = new TreasureActionStop();
				dto.setId(getId());
				return dto;
			}
		}
		
		public static TreasureActionStop parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, TreasureActionStop.class);
			}
			catch (IOException ex) {
				throw new RuntimeException(ex);
			}
		}
	}
	
	/**
	 * Unknown JSON keys are ignored, and fields missing from the JSON keep their Java defaults: 0
	 * for numbers and false for isNew.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class TreasureDto {
		
		private long id;
		
		private long avatarId;
		
		private long planetId;
		
		private long zoneId;
		
		/**
		 * Held as an int while the ids are longs, so a JSON value outside int range cannot fit
		 * this field.
		 */
		private int position;
		
		/**
		 * Exposed through getIsNew and setIsNew rather than an is-prefixed getter, so Jackson
		 * derives the property name isNew from them.
		 */
		private boolean isNew;
		
		public TreasureDto build() {
			return this;
		}
		
		public long getId() {
			return id;
		}
		
		public TreasureDto setId(long id) {
			this.id = id;
			return this;
		}
		
		@JsonIgnore
		public boolean hasId() {
			return true;
		}
		
		public long getAvatarId() {
			return avatarId;
		}
		
		public TreasureDto setAvatarId(long avatarId) {
			this.avatarId = avatarId;
			return this;
		}
		
		@JsonIgnore
		public boolean hasAvatarId() {
			return true;
		}
		
		public long getPlanetId() {
			return planetId;
		}
		
		public TreasureDto setPlanetId(long planetId) {
			this.planetId = planetId;
			return this;
		}
		
		@JsonIgnore
		public boolean hasPlanetId() {
			return true;
		}
		
		public long getZoneId() {
			return zoneId;
		}
		
		public TreasureDto setZoneId(long zoneId) {
			this.zoneId = zoneId;
			return this;
		}
		
		@JsonIgnore
		public boolean hasZoneId() {
			return true;
		}
		
		public int getPosition() {
			return position;
		}
		
		public TreasureDto setPosition(int position) {
			this.position = position;
			return this;
		}
		
		@JsonIgnore
		public boolean hasPosition() {
			return true;
		}
		
		public boolean getIsNew() {
			return isNew;
		}
		
		public TreasureDto setIsNew(boolean isNew) {
			this.isNew = isNew;
			return this;
		}
		
		/**
		 * Like every has-method in this file, it returns true whatever the value, so false here
		 * does not mean the flag was unset.
		 */
		@JsonIgnore
		public boolean hasIsNew() {
			return true;
		}
		
		/**
		 * Copies all six fields into a new Builder. Changing the builder afterwards does not alter
		 * this DTO.
		 */
		public Builder toBuilder() {
			Builder res = newBuilder();
			res.setId(getId());
			res.setAvatarId(getAvatarId());
			res.setPlanetId(getPlanetId());
			res.setZoneId(getZoneId());
			res.setPosition(getPosition());
			res.setIsNew(getIsNew());
			return res;
		}
		
		public static Builder newBuilder() {
			return new Builder();
		}
		
		public static TreasureDto getDefaultInstance() {
			return new TreasureDto();
		}
		
		public static final class Builder extends TreasureDto {
			
			@Override
			public packet.Treasure.TreasureDto.Builder setId(long id) {
				super.setId(id);
				return this;
			}
			
			@Override
			public packet.Treasure.TreasureDto.Builder setAvatarId(long avatarId) {
				super.setAvatarId(avatarId);
				return this;
			}
			
			@Override
			public packet.Treasure.TreasureDto.Builder setPlanetId(long planetId) {
				super.setPlanetId(planetId);
				return this;
			}
			
			@Override
			public packet.Treasure.TreasureDto.Builder setZoneId(long zoneId) {
				super.setZoneId(zoneId);
				return this;
			}
			
			@Override
			public packet.Treasure.TreasureDto.Builder setPosition(int position) {
				super.setPosition(position);
				return this;
			}
			
			@Override
			public packet.Treasure.TreasureDto.Builder setIsNew(boolean isNew) {
				super.setIsNew(isNew);
				return this;
			}
			
			/**
			 * Builds a new plain TreasureDto from the builder's current values, so later setter
			 * calls on the builder do not reach it.
			 */
			@Override
			public TreasureDto build() {
				TreasureDto dto = new TreasureDto();
				dto.setId(getId());
				dto.setAvatarId(getAvatarId());
				dto.setPlanetId(getPlanetId());
				dto.setZoneId(getZoneId());
				dto.setPosition(getPosition());
				dto.setIsNew(getIsNew());
				return dto;
			}
		}
		
		public static TreasureDto parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, TreasureDto.class);
			}
			catch (IOException ex) {
				throw new RuntimeException(ex);
			}
		}
	}
	
	/**
	 * Holds three int amounts that are set independently; nothing here checks sign or range.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class TreasureRewardDto {
		
		private int energy;
		
		private int experience;
		
		private int upgradePoints;
		
		public TreasureRewardDto build() {
			return this;
		}
		
		public int getEnergy() {
			return energy;
		}
		
		public TreasureRewardDto setEnergy(int energy) {
			this.energy = energy;
			return this;
		}
		
		@JsonIgnore
		public boolean hasEnergy() {
			return true;
		}
		
		public int getExperience() {
			return experience;
		}
		
		public TreasureRewardDto setExperience(int experience) {
			this.experience = experience;
			return this;
		}
		
		@JsonIgnore
		public boolean hasExperience() {
			return true;
		}
		
		public int getUpgradePoints() {
			return upgradePoints;
		}
		
		public TreasureRewardDto setUpgradePoints(int upgradePoints) {
			this.upgradePoints = upgradePoints;
			return this;
		}
		
		@JsonIgnore
		public boolean hasUpgradePoints() {
			return true;
		}
		
		/**
		 * Copies energy, experience and upgradePoints into a new Builder. For example, values 5,
		 * 10 and 0 give a builder whose getters return 5, 10 and 0.
		 */
		public Builder toBuilder() {
			Builder res = newBuilder();
			res.setEnergy(getEnergy());
			res.setExperience(getExperience());
			res.setUpgradePoints(getUpgradePoints());
			return res;
		}
		
		public static Builder newBuilder() {
			return new Builder();
		}
		
		public static TreasureRewardDto getDefaultInstance() {
			return new TreasureRewardDto();
		}
		
		public static final class Builder extends TreasureRewardDto {
			
			@Override
			public packet.Treasure.TreasureRewardDto.Builder setEnergy(int energy) {
				super.setEnergy(energy);
				return this;
			}
			
			@Override
			public packet.Treasure.TreasureRewardDto.Builder setExperience(int experience) {
				super.setExperience(experience);
				return this;
			}
			
			@Override
			public packet.Treasure.TreasureRewardDto.Builder setUpgradePoints(int upgradePoints) {
				super.setUpgradePoints(upgradePoints);
				return this;
			}
			
			/**
			 * Returns a plain TreasureRewardDto, so the result is not a Builder and does not
			 * follow later builder edits.
			 */
			@Override
			public TreasureRewardDto build() {
				TreasureRewardDto dto = new TreasureRewardDto();
				dto.setEnergy(getEnergy());
				dto.setExperience(getExperience());
				dto.setUpgradePoints(getUpgradePoints());
				return dto;
			}
		}
		
		public static TreasureRewardDto parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, TreasureRewardDto.class);
			}
			catch (IOException ex) {
				throw new RuntimeException(ex);
			}
		}
	}
	
	/**
	 * Groups timeEnd (a long) with timeout and status (both ints). The code attaches no units or
	 * value set to them.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class TreasureStatusDto {
		
		private long timeEnd;
		
		private int timeout;
		
		private int status;
		
		public TreasureStatusDto build() {
			return this;
		}
		
		public long getTimeEnd() {
			return timeEnd;
		}
		
		public TreasureStatusDto setTimeEnd(long timeEnd) {
			this.timeEnd = timeEnd;
			return this;
		}
		
		@JsonIgnore
		public boolean hasTimeEnd() {
			return true;
		}
		
		public int getTimeout() {
			return timeout;
		}
		
		public TreasureStatusDto setTimeout(int timeout) {
			this.timeout = timeout;
			return this;
		}
		
		@JsonIgnore
		public boolean hasTimeout() {
			return true;
		}
		
		public int getStatus() {
			return status;
		}
		
		public TreasureStatusDto setStatus(int status) {
			this.status = status;
			return this;
		}
		
		@JsonIgnore
		public boolean hasStatus() {
			return true;
		}
		
		/**
		 * Copies all three fields into a new Builder for editing, which leaves this instance
		 * unchanged.
		 */
		public Builder toBuilder() {
			Builder res = newBuilder();
			res.setTimeEnd(getTimeEnd());
			res.setTimeout(getTimeout());
			res.setStatus(getStatus());
			return res;
		}
		
		public static Builder newBuilder() {
			return new Builder();
		}
		
		public static TreasureStatusDto getDefaultInstance() {
			return new TreasureStatusDto();
		}
		
		public static final class Builder extends TreasureStatusDto {
			
			@Override
			public packet.Treasure.TreasureStatusDto.Builder setTimeEnd(long timeEnd) {
				super.setTimeEnd(timeEnd);
				return this;
			}
			
			@Override
			public packet.Treasure.TreasureStatusDto.Builder setTimeout(int timeout) {
				super.setTimeout(timeout);
				return this;
			}
			
			@Override
			public packet.Treasure.TreasureStatusDto.Builder setStatus(int status) {
				super.setStatus(status);
				return this;
			}
			
			/**
			 * Produces a detached plain TreasureStatusDto holding the builder's current timeEnd,
			 * timeout and status.
			 */
			@Override
			public TreasureStatusDto build() {
				TreasureStatusDto dto = new TreasureStatusDto();
				dto.setTimeEnd(getTimeEnd());
				dto.setTimeout(getTimeout());
				dto.setStatus(getStatus());
				return dto;
			}
		}
		
		/**
		 * Reads the bytes through PacketJson. A read failure is rethrown as a RuntimeException
		 * that wraps the original IOException.
		 */
		public static TreasureStatusDto parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, TreasureStatusDto.class);
			}
			catch (IOException ex) {
				throw new RuntimeException(ex);
			}
		}
	}
}
