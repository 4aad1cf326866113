/*
 * Defines the artefact messages as plain Jackson-mapped classes with a protobuf-like API: fluent
 * setters, newBuilder and toBuilder, build, and parseFrom, which reads JSON through PacketJson.
 * Each Builder subclasses its message and overrides the setters to return the builder type. A
 * Builder's build returns a fresh plain copy, while build on a plain instance returns that same
 * instance. The has methods always return true, and unknown JSON fields are ignored on read.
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

public final class Artefact {
	/**
	 * Cannot be instantiated; the class only groups the nested message types.
	 */
	private Artefact() {}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ArtefactActionBuy {
		private long artefactTypeId;
		private int count;
		/**
		 * On a plain instance, build returns this object, not a copy.
		 */
		public ArtefactActionBuy build() {
			return this;
		}
		public long getArtefactTypeId() {
			return artefactTypeId;
		}
		public ArtefactActionBuy setArtefactTypeId(long v) {
			this.artefactTypeId = v;
			return this;
		}
		/**
		 * Always true: a primitive field cannot be absent, so an unset value reads as 0.
		 */
		@JsonIgnore
		public boolean hasArtefactTypeId() {
			return true;
		}
		public int getCount() {
			return count;
		}
		public ArtefactActionBuy setCount(int v) {
			this.count = v;
			return this;
		}
		@JsonIgnore
		public boolean hasCount() {
			return true;
		}
		/**
		 * Setters write into the builder itself; the message is only detached when build copies
		 * it.
		 */
		public static final class Builder extends ArtefactActionBuy {
			@Override
			public Builder setArtefactTypeId(long v) {
				super.setArtefactTypeId(v);
				return this;
			}
			@Override
			public Builder setCount(int v) {
				super.setCount(v);
				return this;
			}
			@Override
			public ArtefactActionBuy build() {
				// Copies field by field, so later changes to the builder do not reach the built
				// message.
				ArtefactActionBuy copy = new ArtefactActionBuy();
				copy.setArtefactTypeId(this.getArtefactTypeId());
				copy.setCount(this.getCount());
				return copy;
			}
		}
		public Builder toBuilder() {
			Builder b = newBuilder();
			b.setArtefactTypeId(this.getArtefactTypeId());
			b.setCount(this.getCount());
			return b;
		}
		public static Builder newBuilder() {
			return new Builder();
		}
		public static ArtefactActionBuy getDefaultInstance() {
			return new ArtefactActionBuy();
		}
		public static ArtefactActionBuy parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, ArtefactActionBuy.class);
			} catch (IOException e) {
				// Read errors surface as an unchecked RuntimeException that wraps the IOException.
				throw new RuntimeException(e);
			}
		}
	}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ArtefactActionRemove {
		private long id;
		public ArtefactActionRemove build() {
			return this;
		}
		public long getId() {
			return id;
		}
		public ArtefactActionRemove setId(long v) {
			this.id = v;
			return this;
		}
		@JsonIgnore
		public boolean hasId() {
			return true;
		}
		public static final class Builder extends ArtefactActionRemove {
			@Override
			public Builder setId(long v) {
				super.setId(v);
				return this;
			}
			@Override
			public ArtefactActionRemove build() {
				ArtefactActionRemove copy = new ArtefactActionRemove();
				copy.setId(this.getId());
				return copy;
			}
		}
		public Builder toBuilder() {
			Builder b = newBuilder();
			b.setId(this.getId());
			return b;
		}
		public static Builder newBuilder() {
			return new Builder();
		}
		public static ArtefactActionRemove getDefaultInstance() {
			return new ArtefactActionRemove();
		}
		public static ArtefactActionRemove parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, ArtefactActionRemove.class);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ArtefactActionBuySlot {
		public ArtefactActionBuySlot build() {
			return this;
		}
		public static final class Builder extends ArtefactActionBuySlot {
			@Override
			public ArtefactActionBuySlot build() {
				// There are no fields, so build just returns a new empty instance.
				ArtefactActionBuySlot copy = new ArtefactActionBuySlot();
				return copy;
			}
		}
		public Builder toBuilder() {
			Builder b = newBuilder();
			return b;
		}
		public static Builder newBuilder() {
			return new Builder();
		}
		public static ArtefactActionBuySlot getDefaultInstance() {
			return new ArtefactActionBuySlot();
		}
		public static ArtefactActionBuySlot parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, ArtefactActionBuySlot.class);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ArtefactList {
		private List<ArtefactDto> artefacts;
		public ArtefactList build() {
			return this;
		}
		@JsonProperty("artefacts")
		public List<ArtefactDto> getArtefactsList() {
			// Created on first access so the getter never returns null, even for JSON that lacks
			// the field or sets it to null.
			if (artefacts == null) {
				artefacts = new ArrayList<>();
			}
			return artefacts;
		}
		/**
		 * Ignored so that Jackson does not write an artefactsCount property.
		 */
		@JsonIgnore
		public int getArtefactsCount() {
			return getArtefactsList().size();
		}
		@JsonIgnore
		public ArtefactDto getArtefacts(int index) {
			// Throws IndexOutOfBoundsException when index is not below the count.
			return getArtefactsList().get(index);
		}
		/**
		 * Hidden from Jackson, which fills the list through setArtefacts instead.
		 */
		@JsonIgnore
		public ArtefactList setArtefactsList(List<ArtefactDto> v) {
			this.artefacts = v;
			return this;
		}
		/**
		 * Keeps the reference, so later changes to the passed list show through here.
		 */
		public ArtefactList setArtefacts(List<ArtefactDto> v) {
			this.artefacts = v;
			return this;
		}
		public static final class Builder extends ArtefactList {
			@Override
			public Builder setArtefacts(List<ArtefactDto> v) {
				super.setArtefacts(v);
				return this;
			}
			/**
			 * Appends to the builder's own list, creating it on first use.
			 */
			public Builder addArtefacts(ArtefactDto v) {
				getArtefactsList().add(v);
				return this;
			}
			public Builder addAllArtefacts(Collection<? extends ArtefactDto> v) {
				getArtefactsList().addAll(v);
				return this;
			}
			@Override
			public ArtefactList build() {
				ArtefactList copy = new ArtefactList();
				for (ArtefactDto item : getArtefactsList()) {
					// Copies each element through toBuilder().build(), so the built list shares no
					// elements with the builder; null entries stay null.
					copy.getArtefactsList().add(item != null ? item.toBuilder().build() : null);
				}
				return copy;
			}
		}
		public Builder toBuilder() {
			Builder b = newBuilder();
			// A new list holding the same element objects, so adding to the builder leaves this
			// list alone, but editing an element affects both.
			b.setArtefactsList(new ArrayList<>(getArtefactsList()));
			return b;
		}
		public static Builder newBuilder() {
			return new Builder();
		}
		public static ArtefactList getDefaultInstance() {
			return new ArtefactList();
		}
		public static ArtefactList parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, ArtefactList.class);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ArtefactDto {
		/**
		 * All three fields default to 0 until they are set or read from JSON.
		 */
		private long id;
		private long artefactTypeId;
		private int count;
		public ArtefactDto build() {
			return this;
		}
		public long getId() {
			return id;
		}
		public ArtefactDto setId(long v) {
			this.id = v;
			return this;
		}
		@JsonIgnore
		public boolean hasId() {
			return true;
		}
		public long getArtefactTypeId() {
			return artefactTypeId;
		}
		public ArtefactDto setArtefactTypeId(long v) {
			this.artefactTypeId = v;
			return this;
		}
		@JsonIgnore
		public boolean hasArtefactTypeId() {
			return true;
		}
		public int getCount() {
			return count;
		}
		public ArtefactDto setCount(int v) {
			this.count = v;
			return this;
		}
		@JsonIgnore
		public boolean hasCount() {
			return true;
		}
		public static final class Builder extends ArtefactDto {
			@Override
			public Builder setId(long v) {
				super.setId(v);
				return this;
			}
			@Override
			public Builder setArtefactTypeId(long v) {
				super.setArtefactTypeId(v);
				return this;
			}
			@Override
			public Builder setCount(int v) {
				super.setCount(v);
				return this;
			}
			@Override
			public ArtefactDto build() {
				ArtefactDto copy = new ArtefactDto();
				copy.setId(this.getId());
				copy.setArtefactTypeId(this.getArtefactTypeId());
				copy.setCount(this.getCount());
				return copy;
			}
		}
		/**
		 * For example, toBuilder().setCount(5).build() yields a new DTO with this id and type id
		 * and a count of 5, and leaves this one unchanged.
		 */
		public Builder toBuilder() {
			Builder b = newBuilder();
			b.setId(this.getId());
			b.setArtefactTypeId(this.getArtefactTypeId());
			b.setCount(this.getCount());
			return b;
		}
		public static Builder newBuilder() {
			return new Builder();
		}
		/**
		 * Returns a new all-default instance on each call rather than a shared one.
		 */
		public static ArtefactDto getDefaultInstance() {
			return new ArtefactDto();
		}
		/**
		 * Fields missing from the JSON keep their value of 0.
		 */
		public static ArtefactDto parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, ArtefactDto.class);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
