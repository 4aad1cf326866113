/*
 * Defines JSON-mapped message classes for time-warp purchases and listings. Each one pairs a
 * mutable DTO with a nested Builder subclass, and Jackson maps both through PacketJson. A value is
 * built either with fluent setters on the DTO itself or through newBuilder()/toBuilder().
 * Builder.build() then copies the fields into a fresh plain instance, so later builder changes do
 * not reach it. In TimeWarpList each entry is rebuilt the same way. Any of the four classes can be
 * read from bytes with its parseFrom.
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
 * Namespace only: the private constructor blocks instances, and the nested static classes carry
 * all behaviour.
 */
public final class TimeWarp {
	
	private TimeWarp() {
	}
	
	/**
	 * Because unknown properties are ignored, JSON keys other than avatarId and timeWarpTypeId are
	 * dropped when reading, with no error.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class TimeWarpActionBuy {
		
		private long avatarId;
		
		private long timeWarpTypeId;
		
		/**
		 * Returns this same object rather than a copy; only Builder.build() detaches the result.
		 */
		public TimeWarpActionBuy build() {
			return this;
		}
		
		public long getAvatarId() {
			return avatarId;
		}
		
		public TimeWarpActionBuy setAvatarId(long avatarId) {
			this.avatarId = avatarId;
			return this;
		}
		
		@JsonIgnore
		public boolean hasAvatarId() {
			return true;
		}
		
		public long getTimeWarpTypeId() {
			return timeWarpTypeId;
		}
		
		public TimeWarpActionBuy setTimeWarpTypeId(long timeWarpTypeId) {
			this.timeWarpTypeId = timeWarpTypeId;
			return this;
		}
		
		@JsonIgnore
		public boolean hasTimeWarpTypeId() {
			return true;
		}
		
		/**
		 * Copies each field into a new Builder, so edits to the builder leave this object
		 * untouched.
		 */
		public Builder toBuilder() {
			Builder res = newBuilder();
			res.setAvatarId(getAvatarId());
			res.setTimeWarpTypeId(getTimeWarpTypeId());
			return res;
		}
		
		public static Builder newBuilder() {
			return new Builder();
		}
		
		/**
		 * Each call returns a new instance with both ids at 0, so callers may mutate it without
		 * affecting other callers.
		 */
		public static TimeWarpActionBuy getDefaultInstance() {
			return new TimeWarpActionBuy();
		}
		
		/**
		 * Extends the message so that it inherits the fields and getters. The overrides only
		 * narrow the return type, which keeps chained calls typed as Builder.
		 */
		public static final class Builder extends TimeWarpActionBuy {
			
			@Override
			public packet.TimeWarp.TimeWarpActionBuy.Builder setAvatarId(long avatarId) {
				super.setAvatarId(avatarId);
				return this;
			}
			
			@Override
			public packet.TimeWarp.TimeWarpActionBuy.Builder setTimeWarpTypeId(long timeWarpTypeId) {
				super.setTimeWarpTypeId(timeWarpTypeId);
				return this;
			}
			
			/**
			 * Returns a plain TimeWarpActionBuy, not a Builder, holding copies of both ids.
			 */
			@Override
			public TimeWarpActionBuy build() {
				TimeWarpActionBuy dto = new TimeWarpActionBuy();
				dto.setAvatarId(getAvatarId());
				dto.setTimeWarpTypeId(getTimeWarpTypeId());
				return dto;
			}
		}
		
		/**
		 * An IOException from PacketJson is rethrown wrapped in an unchecked RuntimeException, so
		 * callers need no throws clause.
		 */
		public static TimeWarpActionBuy parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, TimeWarpActionBuy.class);
			}
			catch (IOException ex) {
				throw new RuntimeException(ex);
			}
		}
	}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class TimeWarpPurchased {
		
		/**
		 * Unlike the primitive fields elsewhere, this field can be null, which is its value on a
		 * default instance.
		 */
		private java.lang.String name;
		
		public TimeWarpPurchased build() {
			return this;
		}
		
		public java.lang.String getName() {
			return name;
		}
		
		public TimeWarpPurchased setName(java.lang.String name) {
			this.name = name;
			return this;
		}
		
		/**
		 * True only when name is non-null, so an empty string still counts as present.
		 */
		@JsonIgnore
		public boolean hasName() {
			return name != null;
		}
		
		public Builder toBuilder() {
			Builder res = newBuilder();
			res.setName(getName());
			return res;
		}
		
		public static Builder newBuilder() {
			return new Builder();
		}
		
		public static TimeWarpPurchased getDefaultInstance() {
			return new TimeWarpPurchased();
		}
		
		public static final class Builder extends TimeWarpPurchased {
			
			@Override
			public packet.TimeWarp.TimeWarpPurchased.Builder setName(java.lang.String name) {
				super.setName(name);
				return this;
			}
			
			@Override
			public TimeWarpPurchased build() {
				TimeWarpPurchased dto = new TimeWarpPurchased();
				dto.setName(getName());
				return dto;
			}
		}
		
		public static TimeWarpPurchased parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, TimeWarpPurchased.class);
			}
			catch (IOException ex) {
				throw new RuntimeException(ex);
			}
		}
	}
	
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class TimeWarpList {
		
		/**
		 * Stays null until the first call to getTimeWarpList, and then holds a new ArrayList.
		 */
		private List<packet.TimeWarp.TimeWarpDto> timeWarp;
		
		public TimeWarpList build() {
			return this;
		}
		
		/**
		 * Lazily creates the list, so this never returns null, even right after
		 * setTimeWarpList(null). The annotation maps the getter to the JSON key timeWarp.
		 */
		@JsonProperty(value = "timeWarp")
		public List<packet.TimeWarp.TimeWarpDto> getTimeWarpList() {
			if (timeWarp == null)
				timeWarp = new ArrayList<packet.TimeWarp.TimeWarpDto>();
			return timeWarp;
		}
		
		@JsonIgnore
		public int getTimeWarpCount() {
			return getTimeWarpList().size();
		}
		
		@JsonIgnore
		public packet.TimeWarp.TimeWarpDto getTimeWarp(int index) {
			return getTimeWarpList().get(index);
		}
		
		@JsonIgnore
		public TimeWarpList setTimeWarpList(List<packet.TimeWarp.TimeWarpDto> timeWarp) {
			this.timeWarp = timeWarp;
			return this;
		}
		
		public TimeWarpList setTimeWarp(List<packet.TimeWarp.TimeWarpDto> timeWarp) {
			this.timeWarp = timeWarp;
			return this;
		}
		
		/**
		 * The new builder gets its own ArrayList, but the list elements are shared until build()
		 * rebuilds them.
		 */
		public Builder toBuilder() {
			Builder res = newBuilder();
			res.setTimeWarpList(new ArrayList<packet.TimeWarp.TimeWarpDto>(getTimeWarpList()));
			return res;
		}
		
		public static Builder newBuilder() {
			return new Builder();
		}
		
		public static TimeWarpList getDefaultInstance() {
			return new TimeWarpList();
		}
		
		public static final class Builder extends TimeWarpList {
			
			@Override
			public packet.TimeWarp.TimeWarpList.Builder setTimeWarp(List<packet.TimeWarp.TimeWarpDto> timeWarp) {
				super.setTimeWarp(timeWarp);
				return this;
			}
			
			/**
			 * Appends to the lazily created list. It fails if the list was set to one that does
			 * not support add.
			 */
			public packet.TimeWarp.TimeWarpList.Builder addTimeWarp(packet.TimeWarp.TimeWarpDto timeWarp) {
				getTimeWarpList().add(timeWarp);
				return this;
			}
			
			public packet.TimeWarp.TimeWarpList.Builder addAllTimeWarp(Collection<? extends packet.TimeWarp.TimeWarpDto> timeWarp) {
				getTimeWarpList().addAll(timeWarp);
				return this;
				
			}
			
			/**
			 * Example: a builder list of [a, null] yields a new list of size 2, holding a copy of
			 * a from a.toBuilder().build() and then null.
			 */
			@Override
			public TimeWarpList build() {
				TimeWarpList dto = new TimeWarpList();
				List<packet.TimeWarp.TimeWarpDto> timeWarp = getTimeWarpList();
				// The null test always passes after getTimeWarpList. When the list is empty, dto
				// keeps a null list, which its getter later replaces with an empty one.
				if (timeWarp != null && !timeWarp.isEmpty()) {
					// deep copy so the built list is detached from this builder
					List<packet.TimeWarp.TimeWarpDto> tmp = new ArrayList<packet.TimeWarp.TimeWarpDto>(timeWarp.size());
					for (packet.TimeWarp.TimeWarpDto val: timeWarp) {
						tmp.add(val != null ? val.toBuilder().build() : null);
					}
					dto.setTimeWarpList(tmp);
				}
				return dto;
			}
		}
		
		public static TimeWarpList parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, TimeWarpList.class);
			}
			catch (IOException ex) {
				throw new RuntimeException(ex);
			}
		}
	}
	
	/**
	 * Every field is a long, and JSON keys other than the four field names are ignored when
	 * reading.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class TimeWarpDto {
		
		private long id;
		
		private long typeId;
		
		private long avatarId;
		
		private long activationTime;
		
		public TimeWarpDto build() {
			return this;
		}
		
		public long getId() {
			return id;
		}
		
		public TimeWarpDto setId(long id) {
			this.id = id;
			return this;
		}
		
		@JsonIgnore
		public boolean hasId() {
			return true;
		}
		
		public long getTypeId() {
			return typeId;
		}
		
		public TimeWarpDto setTypeId(long typeId) {
			this.typeId = typeId;
			return this;
		}
		
		@JsonIgnore
		public boolean hasTypeId() {
			return true;
		}
		
		public long getAvatarId() {
			return avatarId;
		}
		
		public TimeWarpDto setAvatarId(long avatarId) {
			this.avatarId = avatarId;
			return this;
		}
		
		@JsonIgnore
		public boolean hasAvatarId() {
			return true;
		}
		
		public long getActivationTime() {
			return activationTime;
		}
		
		public TimeWarpDto setActivationTime(long activationTime) {
			this.activationTime = activationTime;
			return this;
		}
		
		@JsonIgnore
		public boolean hasActivationTime() {
			return true;
		}
		
		/**
		 * Copies all four fields, so toBuilder().build() gives an independent copy.
		 * TimeWarpList.Builder.build relies on this for each entry.
		 */
		public Builder toBuilder() {
			Builder res = newBuilder();
			res.setId(getId());
			res.setTypeId(getTypeId());
			res.setAvatarId(getAvatarId());
			res.setActivationTime(getActivationTime());
			return res;
		}
		
		public static Builder newBuilder() {
			return new Builder();
		}
		
		public static TimeWarpDto getDefaultInstance() {
			return new TimeWarpDto();
		}
		
		public static final class Builder extends TimeWarpDto {
			
			@Override
			public packet.TimeWarp.TimeWarpDto.Builder setId(long id) {
				super.setId(id);
				return this;
			}
			
			@Override
			public packet.TimeWarp.TimeWarpDto.Builder setTypeId(long typeId) {
				super.setTypeId(typeId);
				return this;
			}
			
			@Override
			public packet.TimeWarp.TimeWarpDto.Builder setAvatarId(long avatarId) {
				super.setAvatarId(avatarId);
				return this;
			}
			
			@Override
			public packet.TimeWarp.TimeWarpDto.Builder setActivationTime(long activationTime) {
				super.setActivationTime(activationTime);
				return this;
			}
			
			/**
			 * Creates a plain TimeWarpDto, so the result is not a Builder and does not change when
			 * this builder does.
			 */
			@Override
			public TimeWarpDto build() {
				TimeWarpDto dto = new TimeWarpDto();
				dto.setId(getId());
				dto.setTypeId(getTypeId());
				dto.setAvatarId(getAvatarId());
				dto.setActivationTime(getActivationTime());
				return dto;
			}
		}
		
		public static TimeWarpDto parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, TimeWarpDto.class);
			}
			catch (IOException ex) {
				throw new RuntimeException(ex);
			}
		}
	}
}
