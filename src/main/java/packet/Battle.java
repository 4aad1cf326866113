/*
 * Defines the battle message types as nested classes that Jackson maps to and from JSON. Each
 * class reads itself back from bytes through PacketJson.readValue in its parseFrom. Every message
 * class pairs a mutable object with a nested Builder that extends it, so a Builder is itself a
 * message whose chained setters return the Builder type. Copying goes through two steps: toBuilder
 * copies scalars and gives each repeated field a fresh ArrayList holding the same elements, and
 * Builder.build then makes a new plain instance in which each list element is rebuilt through its
 * own toBuilder().build(). Repeated fields start null and are created on first read, so list
 * getters hand back an empty list instead of null.
 */
package packet;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.garririx.net.json.PacketJson;
import packet.Avatars.AvatarDto;
import packet.Unit.UnitDto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Serves only as a namespace for the nested message classes; the private constructor keeps it from
 * being instantiated.
 */
public final class Battle {
	private Battle() {}
	/**
	 * Carries two repeated fields, unit attacks and artefact uses. Unknown JSON properties are
	 * skipped instead of failing the read because of ignoreUnknown.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class BattleActionAttack {
		/**
		 * Both lists stay null until a getter or setter touches them. Outside its own null check
		 * the class reads them only through the list getters, so null never leaks out.
		 */
		private List<UnitAttackDto> unitsAttack;
		private List<UseArtefactDto> useArtefacts;
		/**
		 * On a plain instance build returns the same object without copying, so later setter calls
		 * still change what the caller holds. Only Builder overrides it to return a fresh
		 * instance.
		 */
		public BattleActionAttack build() {
			return this;
		}
		/**
		 * Serialized under the name unitsAttack. Reading mutates the object: a null field is
		 * replaced by a new empty ArrayList, so the first call on a fresh object both allocates
		 * and stores the list. The returned list is the live field, and callers can add to it.
		 */
		@JsonProperty("unitsAttack")
		public List<UnitAttackDto> getUnitsAttackList() {
			if (unitsAttack == null) {
				unitsAttack = new ArrayList<UnitAttackDto>();
			}
			return unitsAttack;
		}
		@JsonIgnore
		public int getUnitsAttackCount() {
			return getUnitsAttackList().size();
		}
		@JsonIgnore
		public UnitAttackDto getUnitsAttack(int index) {
			return getUnitsAttackList().get(index);
		}
		/**
		 * Stores the caller's list by reference, not a copy, so later changes to that list show
		 * here. Passing null resets the field, and the next getter call replaces it with a new
		 * empty list.
		 */
		@JsonIgnore
		public BattleActionAttack setUnitsAttackList(List<UnitAttackDto> v) {
			unitsAttack = v;
			return this;
		}
		/**
		 * Same assignment as setUnitsAttackList; Builder overrides this name so that chained calls
		 * keep the Builder type.
		 */
		public BattleActionAttack setUnitsAttack(List<UnitAttackDto> v) {
			unitsAttack = v;
			return this;
		}
		/**
		 * Same lazy creation as the attack list, serialized as useArtefacts; the first read stores
		 * a new empty ArrayList in the field.
		 */
		@JsonProperty("useArtefacts")
		public List<UseArtefactDto> getUseArtefactsList() {
			if (useArtefacts == null) {
				useArtefacts = new ArrayList<UseArtefactDto>();
			}
			return useArtefacts;
		}
		@JsonIgnore
		public int getUseArtefactsCount() {
			return getUseArtefactsList().size();
		}
		@JsonIgnore
		public UseArtefactDto getUseArtefacts(int index) {
			return getUseArtefactsList().get(index);
		}
		/**
		 * Keeps the given list by reference; null is turned back into an empty list on the next
		 * read.
		 */
		@JsonIgnore
		public BattleActionAttack setUseArtefactsList(List<UseArtefactDto> v) {
			useArtefacts = v;
			return this;
		}
		public BattleActionAttack setUseArtefacts(List<UseArtefactDto> v) {
			useArtefacts = v;
			return this;
		}
		/**
		 * Mutable builder that inherits all fields and getters from the message, so a Builder can
		 * be passed wherever a BattleActionAttack is expected. Its setters only narrow the return
		 * type for chaining. Its build is the one place that produces a separate copy.
		 */
		public static final class Builder extends BattleActionAttack {
			public Builder() {
			}
			/**
			 * Calls the inherited setter, which stores the list by reference. A later
			 * addUnitsAttack therefore appends to the caller's own list rather than a private one.
			 */
			public BattleActionAttack.Builder setUnitsAttack(List<UnitAttackDto> v) {
				super.setUnitsAttack(v);
				return this;
			}
			/**
			 * Appends through the list getter, creating the list first if it is null. Null
			 * elements are accepted and are later kept as null by build.
			 */
			public BattleActionAttack.Builder addUnitsAttack(UnitAttackDto v) {
				getUnitsAttackList().add(v);
				return this;
			}
			/**
			 * Appends every element in the collection's iteration order onto the stored list. The
			 * list is shared in the same way as with addUnitsAttack when it came from
			 * setUnitsAttack.
			 */
			public BattleActionAttack.Builder addAllUnitsAttack(Collection<? extends UnitAttackDto> v) {
				getUnitsAttackList().addAll(v);
				return this;
			}
			public BattleActionAttack.Builder setUseArtefacts(List<UseArtefactDto> v) {
				super.setUseArtefacts(v);
				return this;
			}
			/**
			 * Appends one artefact use, creating the list on demand like addUnitsAttack.
			 */
			public BattleActionAttack.Builder addUseArtefacts(UseArtefactDto v) {
				getUseArtefactsList().add(v);
				return this;
			}
			public BattleActionAttack.Builder addAllUseArtefacts(Collection<? extends UseArtefactDto> v) {
				getUseArtefactsList().addAll(v);
				return this;
			}
			/**
			 * Creates a new plain BattleActionAttack and fills it from this builder, so further
			 * changes to the builder do not reach the result. Each list element is replaced by the
			 * result of its own toBuilder().build(), and a null element stays null at the same
			 * position.
			 */
			@Override
			public BattleActionAttack build() {
				BattleActionAttack copy = new BattleActionAttack();
				{
					// The getter never returns null here because it creates the list when the
					// field is null. The isEmpty test decides whether the copy gets a list at all.
					final List<UnitAttackDto> src = getUnitsAttackList();
					// An empty list is not copied, so the new object keeps a null field and
					// creates its own empty list on first read. For example, a builder with no
					// attacks yields a copy whose count is 0.
					if (src != null && !src.isEmpty()) {
						// Presized to the source length; a source of [a, null, b] gives a
						// three-slot result [a', null, b'] in the same order.
						final List<UnitAttackDto> dst = new ArrayList<UnitAttackDto>(src.size());
						for (UnitAttackDto item : src) {
							// UnitAttackDto's Builder.build creates a new UnitAttackDto with the
							// same two ids, so the copy does not share attack objects with the
							// builder.
							dst.add(item != null ? item.toBuilder().build() : null);
						}
						// Hands the freshly made list to the copy through the JSON-ignored setter,
						// which stores it directly.
						copy.setUnitsAttackList(dst);
					}
				}
				{
					// Artefact uses follow the same copy rule: only a non-empty list is rebuilt
					// element by element.
					final List<UseArtefactDto> src = getUseArtefactsList();
					if (src != null && !src.isEmpty()) {
						final List<UseArtefactDto> dst = new ArrayList<UseArtefactDto>(src.size());
						for (UseArtefactDto item : src) {
							// UseArtefactDto's build likewise yields a fresh object with the same
							// type id and unit id.
							dst.add(item != null ? item.toBuilder().build() : null);
						}
						copy.setUseArtefactsList(dst);
					}
				}
				return copy;
			}
		}
		/**
		 * Starts a builder from this object's current values. The lists are wrapped in new
		 * ArrayLists, so adds on the builder do not change this object's lists, but the element
		 * objects are shared until build rebuilds them. Because the getters are used, calling
		 * toBuilder also stores empty lists in this object's null fields.
		 */
		public BattleActionAttack.Builder toBuilder() {
			final BattleActionAttack.Builder b = BattleActionAttack.newBuilder();
			b.setUnitsAttackList(new ArrayList<>(getUnitsAttackList()));
			b.setUseArtefactsList(new ArrayList<>(getUseArtefactsList()));
			return b;
		}
		/**
		 * Returns an empty builder with both lists unset; each call creates a separate builder.
		 */
		public static BattleActionAttack.Builder newBuilder() {
			return new BattleActionAttack.Builder();
		}
		/**
		 * Returns a new empty instance on each call rather than a shared one, so changing the
		 * result does not affect other callers.
		 */
		public static BattleActionAttack getDefaultInstance() {
			return new BattleActionAttack();
		}
		/**
		 * Reads a BattleActionAttack from the bytes through PacketJson.readValue. An IOException
		 * is wrapped in an unchecked RuntimeException that keeps it as the cause, so callers do
		 * not declare it. Any other runtime error passes through unchanged.
		 */
		public static BattleActionAttack parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, BattleActionAttack.class);
			}
			catch (IOException err) {
				throw new RuntimeException(err);
			}
		}
	}
	/**
	 * Holds no data; an instance carries nothing beyond its class, and unknown JSON properties are
	 * ignored when reading it.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class BattleActionExit {
		public BattleActionExit build() {
			return this;
		}
		public static final class Builder extends BattleActionExit {
			public Builder() {
			}
			/**
			 * With no fields to copy, build only allocates a fresh empty instance, unlike the
			 * plain build, which returns this.
			 */
			@Override
			public BattleActionExit build() {
				BattleActionExit copy = new BattleActionExit();
				return copy;
			}
		}
		/**
		 * Returns a fresh empty builder, since there is no state to carry over.
		 */
		public BattleActionExit.Builder toBuilder() {
			final BattleActionExit.Builder b = BattleActionExit.newBuilder();
			return b;
		}
		public static BattleActionExit.Builder newBuilder() {
			return new BattleActionExit.Builder();
		}
		public static BattleActionExit getDefaultInstance() {
			return new BattleActionExit();
		}
		/**
		 * Wraps an IOException into a RuntimeException like the other parseFrom methods.
		 */
		public static BattleActionExit parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, BattleActionExit.class);
			}
			catch (IOException err) {
				throw new RuntimeException(err);
			}
		}
	}
	/**
	 * Shaped exactly like BattleActionExit: no fields, an empty builder and a build that allocates
	 * a new empty object.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class BattleActionEscape {
		public BattleActionEscape build() {
			return this;
		}
		public static final class Builder extends BattleActionEscape {
			public Builder() {
			}
			@Override
			public BattleActionEscape build() {
				BattleActionEscape copy = new BattleActionEscape();
				return copy;
			}
		}
		public BattleActionEscape.Builder toBuilder() {
			final BattleActionEscape.Builder b = BattleActionEscape.newBuilder();
			return b;
		}
		public static BattleActionEscape.Builder newBuilder() {
			return new BattleActionEscape.Builder();
		}
		public static BattleActionEscape getDefaultInstance() {
			return new BattleActionEscape();
		}
		/**
		 * A failed read surfaces as a RuntimeException whose cause is the original IOException.
		 */
		public static BattleActionEscape parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, BattleActionEscape.class);
			}
			catch (IOException err) {
				throw new RuntimeException(err);
			}
		}
	}
	/**
	 * Carries one primitive id. As a long it is never null, and it stays 0 when not set or absent
	 * from the JSON.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class BattleActionJoin {
		private long id;
		public BattleActionJoin build() {
			return this;
		}
		public long getId() {
			return id;
		}
		public BattleActionJoin setId(long v) {
			this.id = v;
			return this;
		}
		/**
		 * Returns true unconditionally because a primitive field cannot be unset. An id of 0 also
		 * reports true, so callers cannot use this to detect a missing id.
		 */
		@JsonIgnore
		public boolean hasId() {
			return true;
		}
		public static final class Builder extends BattleActionJoin {
			public Builder() {
			}
			public BattleActionJoin.Builder setId(long v) {
				super.setId(v);
				return this;
			}
			/**
			 * Copies the id into a new instance; a builder with id 42 yields a separate
			 * BattleActionJoin whose getId is 42.
			 */
			@Override
			public BattleActionJoin build() {
				BattleActionJoin copy = new BattleActionJoin();
				copy.setId(getId());
				return copy;
			}
		}
		/**
		 * Copies the id into a new builder; the builder and this object can then change
		 * independently.
		 */
		public BattleActionJoin.Builder toBuilder() {
			final BattleActionJoin.Builder b = BattleActionJoin.newBuilder();
			b.setId(getId());
			return b;
		}
		public static BattleActionJoin.Builder newBuilder() {
			return new BattleActionJoin.Builder();
		}
		public static BattleActionJoin getDefaultInstance() {
			return new BattleActionJoin();
		}
		/**
		 * Same IOException wrapping as the other parseFrom methods.
		 */
		public static BattleActionJoin parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, BattleActionJoin.class);
			}
			catch (IOException err) {
				throw new RuntimeException(err);
			}
		}
	}
	/**
	 * Carries one primitive avatar id; like BattleActionJoin it defaults to 0, and hasAvatarId
	 * reports true regardless.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class BattleEventReady {
		private long avatarId;
		public BattleEventReady build() {
			return this;
		}
		public long getAvatarId() {
			return avatarId;
		}
		public BattleEventReady setAvatarId(long v) {
			this.avatarId = v;
			return this;
		}
		@JsonIgnore
		public boolean hasAvatarId() {
			return true;
		}
		public static final class Builder extends BattleEventReady {
			public Builder() {
			}
			public BattleEventReady.Builder setAvatarId(long v) {
				super.setAvatarId(v);
				return this;
			}
			/**
			 * Produces an independent instance holding the same avatar id.
			 */
			@Override
			public BattleEventReady build() {
				BattleEventReady copy = new BattleEventReady();
				copy.setAvatarId(getAvatarId());
				return copy;
			}
		}
		public BattleEventReady.Builder toBuilder() {
			final BattleEventReady.Builder b = BattleEventReady.newBuilder();
			b.setAvatarId(getAvatarId());
			return b;
		}
		public static BattleEventReady.Builder newBuilder() {
			return new BattleEventReady.Builder();
		}
		public static BattleEventReady getDefaultInstance() {
			return new BattleEventReady();
		}
		public static BattleEventReady parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, BattleEventReady.class);
			}
			catch (IOException err) {
				throw new RuntimeException(err);
			}
		}
	}
	/**
	 * Field-less type, built and parsed the same way as the empty action classes.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class GetBattleChronicles {
		public GetBattleChronicles build() {
			return this;
		}
		public static final class Builder extends GetBattleChronicles {
			public Builder() {
			}
			@Override
			public GetBattleChronicles build() {
				GetBattleChronicles copy = new GetBattleChronicles();
				return copy;
			}
		}
		public GetBattleChronicles.Builder toBuilder() {
			final GetBattleChronicles.Builder b = GetBattleChronicles.newBuilder();
			return b;
		}
		public static GetBattleChronicles.Builder newBuilder() {
			return new GetBattleChronicles.Builder();
		}
		public static GetBattleChronicles getDefaultInstance() {
			return new GetBattleChronicles();
		}
		public static GetBattleChronicles parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, GetBattleChronicles.class);
			}
			catch (IOException err) {
				throw new RuntimeException(err);
			}
		}
	}
	/**
	 * Wraps a single list of chronicle entries under the JSON name chronicles, created lazily on
	 * first read like the other repeated fields.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class BattleChronicles {
		private List<BattleChronicleDto> chronicles;
		public BattleChronicles build() {
			return this;
		}
		/**
		 * Replaces a null field with a new empty list and returns the live list, so callers can
		 * append to it directly.
		 */
		@JsonProperty("chronicles")
		public List<BattleChronicleDto> getChroniclesList() {
			if (chronicles == null) {
				chronicles = new ArrayList<BattleChronicleDto>();
			}
			return chronicles;
		}
		@JsonIgnore
		public int getChroniclesCount() {
			return getChroniclesList().size();
		}
		@JsonIgnore
		public BattleChronicleDto getChronicles(int index) {
			return getChroniclesList().get(index);
		}
		/**
		 * Stores the list reference as given; null reverts to an empty list on the next read.
		 */
		@JsonIgnore
		public BattleChronicles setChroniclesList(List<BattleChronicleDto> v) {
			chronicles = v;
			return this;
		}
		public BattleChronicles setChronicles(List<BattleChronicleDto> v) {
			chronicles = v;
			return this;
		}
		public static final class Builder extends BattleChronicles {
			public Builder() {
			}
			public BattleChronicles.Builder setChronicles(List<BattleChronicleDto> v) {
				super.setChronicles(v);
				return this;
			}
			/**
			 * Appends to the stored list, creating it if needed; the list may be one passed in
			 * through setChronicles.
			 */
			public BattleChronicles.Builder addChronicles(BattleChronicleDto v) {
				getChroniclesList().add(v);
				return this;
			}
			public BattleChronicles.Builder addAllChronicles(Collection<? extends BattleChronicleDto> v) {
				getChroniclesList().addAll(v);
				return this;
			}
			/**
			 * Builds a separate BattleChronicles whose entries are each rebuilt through
			 * BattleChronicleDto's toBuilder().build(), which copies all twelve of its fields.
			 * Null entries are kept, and an empty list leaves the copy's field null.
			 */
			@Override
			public BattleChronicles build() {
				BattleChronicles copy = new BattleChronicles();
				{
					final List<BattleChronicleDto> src = getChroniclesList();
					if (src != null && !src.isEmpty()) {
						final List<BattleChronicleDto> dst = new ArrayList<BattleChronicleDto>(src.size());
						for (BattleChronicleDto item : src) {
							dst.add(item != null ? item.toBuilder().build() : null);
						}
						copy.setChroniclesList(dst);
					}
				}
				return copy;
			}
		}
		/**
		 * Gives the builder its own ArrayList over the same entry objects, so adding entries on
		 * the builder leaves this object unchanged.
		 */
		public BattleChronicles.Builder toBuilder() {
			final BattleChronicles.Builder b = BattleChronicles.newBuilder();
			b.setChroniclesList(new ArrayList<>(getChroniclesList()));
			return b;
		}
		public static BattleChronicles.Builder newBuilder() {
			return new BattleChronicles.Builder();
		}
		public static BattleChronicles getDefaultInstance() {
			return new BattleChronicles();
		}
		public static BattleChronicles parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, BattleChronicles.class);
			}
			catch (IOException err) {
				throw new RuntimeException(err);
			}
		}
	}
	/**
	 * Holds two avatars, two unit lists and several pairs of values suffixed 1 and 2. The five
	 * primitive fields default to 0 and their has methods return true. The other fields are
	 * objects or boxed types whose has methods test for null, so an unset value can be told apart
	 * from a zero or false.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class BattleDto {
		/**
		 * Primitive fields: never null, 0 when unset, copied by value.
		 */
		private long id;
		private long timeStart;
		private long startRoundTime;
		private int round;
		private int position;
		/**
		 * Nested avatar objects held by reference; setAvatar1 and toBuilder share the given
		 * object, and only Builder.build replaces it with a rebuilt one.
		 */
		private AvatarDto avatar1;
		private AvatarDto avatar2;
		/**
		 * Repeated unit lists, null until first read like the other lists.
		 */
		private List<UnitDto> units1;
		private List<UnitDto> units2;
		/**
		 * Boxed fields where null means unset. Getters may return null, so unboxing a null value
		 * into a primitive throws NullPointerException.
		 */
		private Boolean avatar1Ready;
		private Boolean avatar2Ready;
		private Long artefactTypeId1;
		private Long artefactTypeId2;
		private Long planetId;
		private Long zoneId;
		private Integer type;
		private Integer timeout;
		public BattleDto build() {
			return this;
		}
		public long getId() {
			return id;
		}
		public BattleDto setId(long v) {
			this.id = v;
			return this;
		}
		/**
		 * Returns true without checking, because a primitive id of 0 cannot be told apart from one
		 * never set.
		 */
		@JsonIgnore
		public boolean hasId() {
			return true;
		}
		public long getTimeStart() {
			return timeStart;
		}
		public BattleDto setTimeStart(long v) {
			this.timeStart = v;
			return this;
		}
		@JsonIgnore
		public boolean hasTimeStart() {
			return true;
		}
		public long getStartRoundTime() {
			return startRoundTime;
		}
		public BattleDto setStartRoundTime(long v) {
			this.startRoundTime = v;
			return this;
		}
		@JsonIgnore
		public boolean hasStartRoundTime() {
			return true;
		}
		public int getRound() {
			return round;
		}
		public BattleDto setRound(int v) {
			this.round = v;
			return this;
		}
		@JsonIgnore
		public boolean hasRound() {
			return true;
		}
		public int getPosition() {
			return position;
		}
		public BattleDto setPosition(int v) {
			this.position = v;
			return this;
		}
		@JsonIgnore
		public boolean hasPosition() {
			return true;
		}
		public AvatarDto getAvatar1() {
			return avatar1;
		}
		public BattleDto setAvatar1(AvatarDto v) {
			this.avatar1 = v;
			return this;
		}
		/**
		 * Unlike the primitive fields, presence here is real: this returns false until an avatar
		 * object is set.
		 */
		@JsonIgnore
		public boolean hasAvatar1() {
			return avatar1 != null;
		}
		public AvatarDto getAvatar2() {
			return avatar2;
		}
		public BattleDto setAvatar2(AvatarDto v) {
			this.avatar2 = v;
			return this;
		}
		@JsonIgnore
		public boolean hasAvatar2() {
			return avatar2 != null;
		}
		/**
		 * Same lazy list creation; the element type written as Unit.UnitDto is the same type as
		 * the imported UnitDto.
		 */
		@JsonProperty("units1")
		public List<UnitDto> getUnits1List() {
			if (units1 == null) {
				units1 = new ArrayList<Unit.UnitDto>();
			}
			return units1;
		}
		@JsonIgnore
		public int getUnits1Count() {
			return getUnits1List().size();
		}
		@JsonIgnore
		public UnitDto getUnits1(int index) {
			return getUnits1List().get(index);
		}
		@JsonIgnore
		public BattleDto setUnits1List(List<UnitDto> v) {
			units1 = v;
			return this;
		}
		/**
		 * Keeps the given list by reference, so later edits to it are visible here.
		 */
		public BattleDto setUnits1(List<UnitDto> v) {
			units1 = v;
			return this;
		}
		@JsonProperty("units2")
		public List<UnitDto> getUnits2List() {
			if (units2 == null) {
				units2 = new ArrayList<Unit.UnitDto>();
			}
			return units2;
		}
		@JsonIgnore
		public int getUnits2Count() {
			return getUnits2List().size();
		}
		@JsonIgnore
		public UnitDto getUnits2(int index) {
			return getUnits2List().get(index);
		}
		@JsonIgnore
		public BattleDto setUnits2List(List<UnitDto> v) {
			units2 = v;
			return this;
		}
		public BattleDto setUnits2(List<UnitDto> v) {
			units2 = v;
			return this;
		}
		/**
		 * May return null; check hasAvatar1Ready or compare with Boolean.TRUE before unboxing.
		 */
		public Boolean getAvatar1Ready() {
			return avatar1Ready;
		}
		public BattleDto setAvatar1Ready(Boolean v) {
			this.avatar1Ready = v;
			return this;
		}
		@JsonIgnore
		public boolean hasAvatar1Ready() {
			return avatar1Ready != null;
		}
		public Boolean getAvatar2Ready() {
			return avatar2Ready;
		}
		public BattleDto setAvatar2Ready(Boolean v) {
			this.avatar2Ready = v;
			return this;
		}
		@JsonIgnore
		public boolean hasAvatar2Ready() {
			return avatar2Ready != null;
		}
		public Long getArtefactTypeId1() {
			return artefactTypeId1;
		}
		public BattleDto setArtefactTypeId1(Long v) {
			this.artefactTypeId1 = v;
			return this;
		}
		@JsonIgnore
		public boolean hasArtefactTypeId1() {
			return artefactTypeId1 != null;
		}
		public Long getArtefactTypeId2() {
			return artefactTypeId2;
		}
		public BattleDto setArtefactTypeId2(Long v) {
			this.artefactTypeId2 = v;
			return this;
		}
		@JsonIgnore
		public boolean hasArtefactTypeId2() {
			return artefactTypeId2 != null;
		}
		public Long getPlanetId() {
			return planetId;
		}
		public BattleDto setPlanetId(Long v) {
			this.planetId = v;
			return this;
		}
		@JsonIgnore
		public boolean hasPlanetId() {
			return planetId != null;
		}
		public Long getZoneId() {
			return zoneId;
		}
		public BattleDto setZoneId(Long v) {
			this.zoneId = v;
			return this;
		}
		@JsonIgnore
		public boolean hasZoneId() {
			return zoneId != null;
		}
		/**
		 * Nullable Integer; null means no value was set and is distinct from 0.
		 */
		public Integer getType() {
			return type;
		}
		public BattleDto setType(Integer v) {
			this.type = v;
			return this;
		}
		@JsonIgnore
		public boolean hasType() {
			return type != null;
		}
		public Integer getTimeout() {
			return timeout;
		}
		public BattleDto setTimeout(Integer v) {
			this.timeout = v;
			return this;
		}
		@JsonIgnore
		public boolean hasTimeout() {
			return timeout != null;
		}
		/**
		 * Builder for BattleDto. Every setter forwards to the inherited one and returns the
		 * builder for chaining, and the add methods append to the lazily created unit lists.
		 */
		public static final class Builder extends BattleDto {
			public Builder() {
			}
			public BattleDto.Builder setId(long v) {
				super.setId(v);
				return this;
			}
			public BattleDto.Builder setTimeStart(long v) {
				super.setTimeStart(v);
				return this;
			}
			public BattleDto.Builder setStartRoundTime(long v) {
				super.setStartRoundTime(v);
				return this;
			}
			public BattleDto.Builder setRound(int v) {
				super.setRound(v);
				return this;
			}
			public BattleDto.Builder setPosition(int v) {
				super.setPosition(v);
				return this;
			}
			/**
			 * Stores the avatar reference unchanged; the copy is made later in build.
			 */
			public BattleDto.Builder setAvatar1(AvatarDto v) {
				super.setAvatar1(v);
				return this;
			}
			public BattleDto.Builder setAvatar2(AvatarDto v) {
				super.setAvatar2(v);
				return this;
			}
			public BattleDto.Builder setUnits1(List<UnitDto> v) {
				super.setUnits1(v);
				return this;
			}
			/**
			 * Appends one unit to the stored list, creating it on demand; null units are allowed
			 * and survive build as null.
			 */
			public BattleDto.Builder addUnits1(UnitDto v) {
				getUnits1List().add(v);
				return this;
			}
			public BattleDto.Builder addAllUnits1(Collection<? extends UnitDto> v) {
				getUnits1List().addAll(v);
				return this;
			}
			public BattleDto.Builder setUnits2(List<UnitDto> v) {
				super.setUnits2(v);
				return this;
			}
			public BattleDto.Builder addUnits2(UnitDto v) {
				getUnits2List().add(v);
				return this;
			}
			public BattleDto.Builder addAllUnits2(Collection<? extends UnitDto> v) {
				getUnits2List().addAll(v);
				return this;
			}
			public BattleDto.Builder setAvatar1Ready(Boolean v) {
				super.setAvatar1Ready(v);
				return this;
			}
			public BattleDto.Builder setAvatar2Ready(Boolean v) {
				super.setAvatar2Ready(v);
				return this;
			}
			public BattleDto.Builder setArtefactTypeId1(Long v) {
				super.setArtefactTypeId1(v);
				return this;
			}
			public BattleDto.Builder setArtefactTypeId2(Long v) {
				super.setArtefactTypeId2(v);
				return this;
			}
			public BattleDto.Builder setPlanetId(Long v) {
				super.setPlanetId(v);
				return this;
			}
			public BattleDto.Builder setZoneId(Long v) {
				super.setZoneId(v);
				return this;
			}
			public BattleDto.Builder setType(Integer v) {
				super.setType(v);
				return this;
			}
			public BattleDto.Builder setTimeout(Integer v) {
				super.setTimeout(v);
				return this;
			}
			/**
			 * Copies this builder into a new BattleDto. Primitives and boxed values are assigned
			 * directly. Avatars and unit entries are each passed through their own
			 * toBuilder().build().
			 */
			@Override
			public BattleDto build() {
				BattleDto copy = new BattleDto();
				copy.setId(getId());
				copy.setTimeStart(getTimeStart());
				copy.setStartRoundTime(getStartRoundTime());
				copy.setRound(getRound());
				copy.setPosition(getPosition());
				// A null avatar is skipped, leaving the copy's field null so hasAvatar1 stays
				// false; calling toBuilder on null would throw.
				if (getAvatar1() != null) {
					copy.setAvatar1(getAvatar1().toBuilder().build());
				}
				if (getAvatar2() != null) {
					copy.setAvatar2(getAvatar2().toBuilder().build());
				}
				{
					// A non-empty unit list gets a new presized list of rebuilt entries. An empty
					// list leaves the copy's field null, which reads back as an empty list.
					final List<UnitDto> src = getUnits1List();
					if (src != null && !src.isEmpty()) {
						final List<UnitDto> dst = new ArrayList<UnitDto>(src.size());
						for (UnitDto item : src) {
							dst.add(item != null ? item.toBuilder().build() : null);
						}
						copy.setUnits1List(dst);
					}
				}
				{
					// The second unit list is copied with the same rule; entries never move
					// between the two lists.
					final List<UnitDto> src = getUnits2List();
					if (src != null && !src.isEmpty()) {
						final List<UnitDto> dst = new ArrayList<UnitDto>(src.size());
						for (UnitDto item : src) {
							dst.add(item != null ? item.toBuilder().build() : null);
						}
						copy.setUnits2List(dst);
					}
				}
				// The boxed values are assigned as they are. Boolean, Long and Integer objects are
				// immutable, so sharing them does not tie the copy to the builder. Nulls carry
				// over, so each has method on the copy gives the same answer as on the builder.
				copy.setAvatar1Ready(getAvatar1Ready());
				copy.setAvatar2Ready(getAvatar2Ready());
				copy.setArtefactTypeId1(getArtefactTypeId1());
				copy.setArtefactTypeId2(getArtefactTypeId2());
				copy.setPlanetId(getPlanetId());
				copy.setZoneId(getZoneId());
				copy.setType(getType());
				copy.setTimeout(getTimeout());
				return copy;
			}
		}
		/**
		 * Fills a new builder with this object's values. Avatars are passed by reference, and the
		 * unit lists are wrapped in new ArrayLists holding the same units; the deeper copying
		 * waits for build. Reading the unit lists through their getters also creates empty lists
		 * in this object when they were null.
		 */
		public BattleDto.Builder toBuilder() {
			final BattleDto.Builder b = BattleDto.newBuilder();
			b.setId(getId());
			b.setTimeStart(getTimeStart());
			b.setStartRoundTime(getStartRoundTime());
			b.setRound(getRound());
			b.setPosition(getPosition());
			b.setAvatar1(getAvatar1());
			b.setAvatar2(getAvatar2());
			b.setUnits1List(new ArrayList<>(getUnits1List()));
			b.setUnits2List(new ArrayList<>(getUnits2List()));
			b.setAvatar1Ready(getAvatar1Ready());
			b.setAvatar2Ready(getAvatar2Ready());
			b.setArtefactTypeId1(getArtefactTypeId1());
			b.setArtefactTypeId2(getArtefactTypeId2());
			b.setPlanetId(getPlanetId());
			b.setZoneId(getZoneId());
			b.setType(getType());
			b.setTimeout(getTimeout());
			return b;
		}
		public static BattleDto.Builder newBuilder() {
			return new BattleDto.Builder();
		}
		/**
		 * Each call returns a separate empty BattleDto with zeros, null avatars and null in every
		 * boxed field.
		 */
		public static BattleDto getDefaultInstance() {
			return new BattleDto();
		}
		/**
		 * Same IOException wrapping as the other parseFrom methods.
		 */
		public static BattleDto parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, BattleDto.class);
			}
			catch (IOException err) {
				throw new RuntimeException(err);
			}
		}
	}
	/**
	 * Holds a time and a round number, two unit-attack lists and two artefact-use lists
	 * distinguished by the suffixes 1 and 2, plus two nullable artefact type ids.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class BattleRoundDto {
		/**
		 * Primitive fields defaulting to 0; hasTime and hasRound report true regardless.
		 */
		private long time;
		private int round;
		/**
		 * Four independent repeated fields, each null until first read and each serialized under
		 * its own JSON name.
		 */
		private List<UnitAttackDto> unitsAttack1;
		private List<UnitAttackDto> unitsAttack2;
		private List<UseArtefactDto> useArtefacts1;
		private List<UseArtefactDto> useArtefacts2;
		/**
		 * Nullable ids; null means no value was set, and their has methods report false for it.
		 */
		private Long artefactTypeId1;
		private Long artefactTypeId2;
		public BattleRoundDto build() {
			return this;
		}
		public long getTime() {
			return time;
		}
		public BattleRoundDto setTime(long v) {
			this.time = v;
			return this;
		}
		@JsonIgnore
		public boolean hasTime() {
			return true;
		}
		public int getRound() {
			return round;
		}
		public BattleRoundDto setRound(int v) {
			this.round = v;
			return this;
		}
		@JsonIgnore
		public boolean hasRound() {
			return true;
		}
		/**
		 * Creates and stores an empty list if the field is null, then returns the live list.
		 */
		@JsonProperty("unitsAttack1")
		public List<UnitAttackDto> getUnitsAttack1List() {
			if (unitsAttack1 == null) {
				unitsAttack1 = new ArrayList<UnitAttackDto>();
			}
			return unitsAttack1;
		}
		@JsonIgnore
		public int getUnitsAttack1Count() {
			return getUnitsAttack1List().size();
		}
		@JsonIgnore
		public UnitAttackDto getUnitsAttack1(int index) {
			return getUnitsAttack1List().get(index);
		}
		@JsonIgnore
		public BattleRoundDto setUnitsAttack1List(List<UnitAttackDto> v) {
			unitsAttack1 = v;
			return this;
		}
		/**
		 * Stores the list as given, shared with the caller.
		 */
		public BattleRoundDto setUnitsAttack1(List<UnitAttackDto> v) {
			unitsAttack1 = v;
			return this;
		}
		@JsonProperty("unitsAttack2")
		public List<UnitAttackDto> getUnitsAttack2List() {
			if (unitsAttack2 == null) {
				unitsAttack2 = new ArrayList<UnitAttackDto>();
			}
			return unitsAttack2;
		}
		@JsonIgnore
		public int getUnitsAttack2Count() {
			return getUnitsAttack2List().size();
		}
		@JsonIgnore
		public UnitAttackDto getUnitsAttack2(int index) {
			return getUnitsAttack2List().get(index);
		}
		@JsonIgnore
		public BattleRoundDto setUnitsAttack2List(List<UnitAttackDto> v) {
			unitsAttack2 = v;
			return this;
		}
		public BattleRoundDto setUnitsAttack2(List<UnitAttackDto> v) {
			unitsAttack2 = v;
			return this;
		}
		@JsonProperty("useArtefacts1")
		public List<UseArtefactDto> getUseArtefacts1List() {
			if (useArtefacts1 == null) {
				useArtefacts1 = new ArrayList<UseArtefactDto>();
			}
			return useArtefacts1;
		}
		@JsonIgnore
		public int getUseArtefacts1Count() {
			return getUseArtefacts1List().size();
		}
		@JsonIgnore
		public UseArtefactDto getUseArtefacts1(int index) {
			return getUseArtefacts1List().get(index);
		}
		@JsonIgnore
		public BattleRoundDto setUseArtefacts1List(List<UseArtefactDto> v) {
			useArtefacts1 = v;
			return this;
		}
		public BattleRoundDto setUseArtefacts1(List<UseArtefactDto> v) {
			useArtefacts1 = v;
			return this;
		}
		@JsonProperty("useArtefacts2")
		public List<UseArtefactDto> getUseArtefacts2List() {
			if (useArtefacts2 == null) {
				useArtefacts2 = new ArrayList<UseArtefactDto>();
			}
			return useArtefacts2;
		}
		@JsonIgnore
		public int getUseArtefacts2Count() {
			return getUseArtefacts2List().size();
		}
		@JsonIgnore
		public UseArtefactDto getUseArtefacts2(int index) {
			return getUseArtefacts2List().get(index);
		}
		@JsonIgnore
		public BattleRoundDto setUseArtefacts2List(List<UseArtefactDto> v) {
			useArtefacts2 = v;
			return this;
		}
		public BattleRoundDto setUseArtefacts2(List<UseArtefactDto> v) {
			useArtefacts2 = v;
			return this;
		}
		public Long getArtefactTypeId1() {
			return artefactTypeId1;
		}
		public BattleRoundDto setArtefactTypeId1(Long v) {
			this.artefactTypeId1 = v;
			return this;
		}
		@JsonIgnore
		public boolean hasArtefactTypeId1() {
			return artefactTypeId1 != null;
		}
		public Long getArtefactTypeId2() {
			return artefactTypeId2;
		}
		public BattleRoundDto setArtefactTypeId2(Long v) {
			this.artefactTypeId2 = v;
			return this;
		}
		@JsonIgnore
		public boolean hasArtefactTypeId2() {
			return artefactTypeId2 != null;
		}
		/**
		 * Builder for a round. The add methods append to the matching lazily created list, and the
		 * setters forward to the inherited ones.
		 */
		public static final class Builder extends BattleRoundDto {
			public Builder() {
			}
			public BattleRoundDto.Builder setTime(long v) {
				super.setTime(v);
				return this;
			}
			public BattleRoundDto.Builder setRound(int v) {
				super.setRound(v);
				return this;
			}
			public BattleRoundDto.Builder setUnitsAttack1(List<UnitAttackDto> v) {
				super.setUnitsAttack1(v);
				return this;
			}
			/**
			 * Appends to the first attack list only; entries added here never appear in
			 * unitsAttack2.
			 */
			public BattleRoundDto.Builder addUnitsAttack1(UnitAttackDto v) {
				getUnitsAttack1List().add(v);
				return this;
			}
			public BattleRoundDto.Builder addAllUnitsAttack1(Collection<? extends UnitAttackDto> v) {
				getUnitsAttack1List().addAll(v);
				return this;
			}
			public BattleRoundDto.Builder setUnitsAttack2(List<UnitAttackDto> v) {
				super.setUnitsAttack2(v);
				return this;
			}
			public BattleRoundDto.Builder addUnitsAttack2(UnitAttackDto v) {
				getUnitsAttack2List().add(v);
				return this;
			}
			public BattleRoundDto.Builder addAllUnitsAttack2(Collection<? extends UnitAttackDto> v) {
				getUnitsAttack2List().addAll(v);
				return this;
			}
			public BattleRoundDto.Builder setUseArtefacts1(List<UseArtefactDto> v) {
				super.setUseArtefacts1(v);
				return this;
			}
			public BattleRoundDto.Builder addUseArtefacts1(UseArtefactDto v) {
				getUseArtefacts1List().add(v);
				return this;
			}
			public BattleRoundDto.Builder addAllUseArtefacts1(Collection<? extends UseArtefactDto> v) {
				getUseArtefacts1List().addAll(v);
				return this;
			}
			public BattleRoundDto.Builder setUseArtefacts2(List<UseArtefactDto> v) {
				super.setUseArtefacts2(v);
				return this;
			}
			public BattleRoundDto.Builder addUseArtefacts2(UseArtefactDto v) {
				getUseArtefacts2List().add(v);
				return this;
			}
			public BattleRoundDto.Builder addAllUseArtefacts2(Collection<? extends UseArtefactDto> v) {
				getUseArtefacts2List().addAll(v);
				return this;
			}
			public BattleRoundDto.Builder setArtefactTypeId1(Long v) {
				super.setArtefactTypeId1(v);
				return this;
			}
			public BattleRoundDto.Builder setArtefactTypeId2(Long v) {
				super.setArtefactTypeId2(v);
				return this;
			}
			/**
			 * Creates a new BattleRoundDto and rebuilds all four lists element by element, each
			 * only when non-empty. The two ids and two scalars are copied directly.
			 */
			@Override
			public BattleRoundDto build() {
				BattleRoundDto copy = new BattleRoundDto();
				copy.setTime(getTime());
				copy.setRound(getRound());
				{
					// Each block works on one list. A builder with two entries in unitsAttack1 and
					// none elsewhere gives a copy whose unitsAttack1 has two rebuilt entries,
					// while the other three list fields stay null and read back empty.
					final List<UnitAttackDto> src = getUnitsAttack1List();
					if (src != null && !src.isEmpty()) {
						final List<UnitAttackDto> dst = new ArrayList<UnitAttackDto>(src.size());
						for (UnitAttackDto item : src) {
							dst.add(item != null ? item.toBuilder().build() : null);
						}
						copy.setUnitsAttack1List(dst);
					}
				}
				{
					final List<UnitAttackDto> src = getUnitsAttack2List();
					if (src != null && !src.isEmpty()) {
						final List<UnitAttackDto> dst = new ArrayList<UnitAttackDto>(src.size());
						for (UnitAttackDto item : src) {
							dst.add(item != null ? item.toBuilder().build() : null);
						}
						copy.setUnitsAttack2List(dst);
					}
				}
				{
					final List<UseArtefactDto> src = getUseArtefacts1List();
					if (src != null && !src.isEmpty()) {
						final List<UseArtefactDto> dst = new ArrayList<UseArtefactDto>(src.size());
						for (UseArtefactDto item : src) {
							// Null entries stay null in place.
							dst.add(item != null ? item.toBuilder().build() : null);
						}
						copy.setUseArtefacts1List(dst);
					}
				}
				{
					final List<UseArtefactDto> src = getUseArtefacts2List();
					if (src != null && !src.isEmpty()) {
						final List<UseArtefactDto> dst = new ArrayList<UseArtefactDto>(src.size());
						for (UseArtefactDto item : src) {
							dst.add(item != null ? item.toBuilder().build() : null);
						}
						copy.setUseArtefacts2List(dst);
					}
				}
				// Long values are immutable, so assigning them directly keeps the copy independent
				// of the builder.
				copy.setArtefactTypeId1(getArtefactTypeId1());
				copy.setArtefactTypeId2(getArtefactTypeId2());
				return copy;
			}
		}
		/**
		 * Copies the scalars and wraps each of the four lists in its own new ArrayList; the
		 * entries stay shared with this object until build rebuilds them.
		 */
		public BattleRoundDto.Builder toBuilder() {
			final BattleRoundDto.Builder b = BattleRoundDto.newBuilder();
			b.setTime(getTime());
			b.setRound(getRound());
			b.setUnitsAttack1List(new ArrayList<>(getUnitsAttack1List()));
			b.setUnitsAttack2List(new ArrayList<>(getUnitsAttack2List()));
			b.setUseArtefacts1List(new ArrayList<>(getUseArtefacts1List()));
			b.setUseArtefacts2List(new ArrayList<>(getUseArtefacts2List()));
			b.setArtefactTypeId1(getArtefactTypeId1());
			b.setArtefactTypeId2(getArtefactTypeId2());
			return b;
		}
		public static BattleRoundDto.Builder newBuilder() {
			return new BattleRoundDto.Builder();
		}
		public static BattleRoundDto getDefaultInstance() {
			return new BattleRoundDto();
		}
		public static BattleRoundDto parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, BattleRoundDto.class);
			}
			catch (IOException err) {
				throw new RuntimeException(err);
			}
		}
	}
	/**
	 * Holds two primitive ids, nullable exp and energy amounts, a lazily created list of artefact
	 * rewards and a nullable flag.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class BattleResultDto {
		/**
		 * Primitive ids default to 0, and their has methods return true, so a 0 id cannot be told
		 * from an unset one.
		 */
		private long winnerId;
		private long loserId;
		/**
		 * Boxed values where null means absent; check hasExp or hasEnergy before unboxing.
		 */
		private Integer exp;
		private Integer energy;
		private List<ArtefactRewardDto> artefacts;
		private Boolean expLimitReached;
		public BattleResultDto build() {
			return this;
		}
		public long getWinnerId() {
			return winnerId;
		}
		public BattleResultDto setWinnerId(long v) {
			this.winnerId = v;
			return this;
		}
		@JsonIgnore
		public boolean hasWinnerId() {
			return true;
		}
		public long getLoserId() {
			return loserId;
		}
		public BattleResultDto setLoserId(long v) {
			this.loserId = v;
			return this;
		}
		@JsonIgnore
		public boolean hasLoserId() {
			return true;
		}
		public Integer getExp() {
			return exp;
		}
		public BattleResultDto setExp(Integer v) {
			this.exp = v;
			return this;
		}
		@JsonIgnore
		public boolean hasExp() {
			return exp != null;
		}
		public Integer getEnergy() {
			return energy;
		}
		public BattleResultDto setEnergy(Integer v) {
			this.energy = v;
			return this;
		}
		@JsonIgnore
		public boolean hasEnergy() {
			return energy != null;
		}
		/**
		 * Lazily creates and stores the reward list on first read, so it never returns null.
		 */
		@JsonProperty("artefacts")
		public List<ArtefactRewardDto> getArtefactsList() {
			if (artefacts == null) {
				artefacts = new ArrayList<ArtefactRewardDto>();
			}
			return artefacts;
		}
		@JsonIgnore
		public int getArtefactsCount() {
			return getArtefactsList().size();
		}
		@JsonIgnore
		public ArtefactRewardDto getArtefacts(int index) {
			return getArtefactsList().get(index);
		}
		@JsonIgnore
		public BattleResultDto setArtefactsList(List<ArtefactRewardDto> v) {
			artefacts = v;
			return this;
		}
		public BattleResultDto setArtefacts(List<ArtefactRewardDto> v) {
			artefacts = v;
			return this;
		}
		/**
		 * Returns null when the flag was never set, so hasExpLimitReached separates unset from
		 * false.
		 */
		public Boolean getExpLimitReached() {
			return expLimitReached;
		}
		public BattleResultDto setExpLimitReached(Boolean v) {
			this.expLimitReached = v;
			return this;
		}
		@JsonIgnore
		public boolean hasExpLimitReached() {
			return expLimitReached != null;
		}
		public static final class Builder extends BattleResultDto {
			public Builder() {
			}
			public BattleResultDto.Builder setWinnerId(long v) {
				super.setWinnerId(v);
				return this;
			}
			public BattleResultDto.Builder setLoserId(long v) {
				super.setLoserId(v);
				return this;
			}
			public BattleResultDto.Builder setExp(Integer v) {
				super.setExp(v);
				return this;
			}
			public BattleResultDto.Builder setEnergy(Integer v) {
				super.setEnergy(v);
				return this;
			}
			public BattleResultDto.Builder setArtefacts(List<ArtefactRewardDto> v) {
				super.setArtefacts(v);
				return this;
			}
			/**
			 * Appends a reward to the stored list, creating it on demand.
			 */
			public BattleResultDto.Builder addArtefacts(ArtefactRewardDto v) {
				getArtefactsList().add(v);
				return this;
			}
			public BattleResultDto.Builder addAllArtefacts(Collection<? extends ArtefactRewardDto> v) {
				getArtefactsList().addAll(v);
				return this;
			}
			public BattleResultDto.Builder setExpLimitReached(Boolean v) {
				super.setExpLimitReached(v);
				return this;
			}
			/**
			 * Builds an independent result. Ids and boxed values are copied directly. Reward
			 * entries are rebuilt through ArtefactRewardDto's toBuilder().build(), which copies
			 * the type id and count into a new object.
			 */
			@Override
			public BattleResultDto build() {
				BattleResultDto copy = new BattleResultDto();
				copy.setWinnerId(getWinnerId());
				copy.setLoserId(getLoserId());
				copy.setExp(getExp());
				copy.setEnergy(getEnergy());
				{
					final List<ArtefactRewardDto> src = getArtefactsList();
					// An empty reward list leaves the copy's field null, which reads back as
					// empty.
					if (src != null && !src.isEmpty()) {
						final List<ArtefactRewardDto> dst = new ArrayList<ArtefactRewardDto>(src.size());
						for (ArtefactRewardDto item : src) {
							dst.add(item != null ? item.toBuilder().build() : null);
						}
						copy.setArtefactsList(dst);
					}
				}
				copy.setExpLimitReached(getExpLimitReached());
				return copy;
			}
		}
		/**
		 * New builder with the same scalar values and a new ArrayList over the same reward
		 * objects.
		 */
		public BattleResultDto.Builder toBuilder() {
			final BattleResultDto.Builder b = BattleResultDto.newBuilder();
			b.setWinnerId(getWinnerId());
			b.setLoserId(getLoserId());
			b.setExp(getExp());
			b.setEnergy(getEnergy());
			b.setArtefactsList(new ArrayList<>(getArtefactsList()));
			b.setExpLimitReached(getExpLimitReached());
			return b;
		}
		public static BattleResultDto.Builder newBuilder() {
			return new BattleResultDto.Builder();
		}
		public static BattleResultDto getDefaultInstance() {
			return new BattleResultDto();
		}
		public static BattleResultDto parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, BattleResultDto.class);
			}
			catch (IOException err) {
				throw new RuntimeException(err);
			}
		}
	}
	/**
	 * Pairs two primitive unit ids. Their has methods return true, and both default to 0 when
	 * unset or missing from the JSON.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class UnitAttackDto {
		private long unitId;
		private long unitTargetId;
		public UnitAttackDto build() {
			return this;
		}
		public long getUnitId() {
			return unitId;
		}
		public UnitAttackDto setUnitId(long v) {
			this.unitId = v;
			return this;
		}
		@JsonIgnore
		public boolean hasUnitId() {
			return true;
		}
		public long getUnitTargetId() {
			return unitTargetId;
		}
		public UnitAttackDto setUnitTargetId(long v) {
			this.unitTargetId = v;
			return this;
		}
		@JsonIgnore
		public boolean hasUnitTargetId() {
			return true;
		}
		public static final class Builder extends UnitAttackDto {
			public Builder() {
			}
			public UnitAttackDto.Builder setUnitId(long v) {
				super.setUnitId(v);
				return this;
			}
			public UnitAttackDto.Builder setUnitTargetId(long v) {
				super.setUnitTargetId(v);
				return this;
			}
			/**
			 * New instance with both ids; BattleActionAttack and BattleRoundDto both reach this
			 * through toBuilder().build() when they rebuild attack lists.
			 */
			@Override
			public UnitAttackDto build() {
				UnitAttackDto copy = new UnitAttackDto();
				copy.setUnitId(getUnitId());
				copy.setUnitTargetId(getUnitTargetId());
				return copy;
			}
		}
		/**
		 * Builder pre-filled with both ids; changes to it do not affect this object.
		 */
		public UnitAttackDto.Builder toBuilder() {
			final UnitAttackDto.Builder b = UnitAttackDto.newBuilder();
			b.setUnitId(getUnitId());
			b.setUnitTargetId(getUnitTargetId());
			return b;
		}
		public static UnitAttackDto.Builder newBuilder() {
			return new UnitAttackDto.Builder();
		}
		public static UnitAttackDto getDefaultInstance() {
			return new UnitAttackDto();
		}
		public static UnitAttackDto parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, UnitAttackDto.class);
			}
			catch (IOException err) {
				throw new RuntimeException(err);
			}
		}
	}
	/**
	 * Pairs an artefact type id with a unit id, both primitive longs defaulting to 0.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class UseArtefactDto {
		private long artefactTypeId;
		private long unitId;
		public UseArtefactDto build() {
			return this;
		}
		public long getArtefactTypeId() {
			return artefactTypeId;
		}
		public UseArtefactDto setArtefactTypeId(long v) {
			this.artefactTypeId = v;
			return this;
		}
		@JsonIgnore
		public boolean hasArtefactTypeId() {
			return true;
		}
		public long getUnitId() {
			return unitId;
		}
		public UseArtefactDto setUnitId(long v) {
			this.unitId = v;
			return this;
		}
		@JsonIgnore
		public boolean hasUnitId() {
			return true;
		}
		public static final class Builder extends UseArtefactDto {
			public Builder() {
			}
			public UseArtefactDto.Builder setArtefactTypeId(long v) {
				super.setArtefactTypeId(v);
				return this;
			}
			public UseArtefactDto.Builder setUnitId(long v) {
				super.setUnitId(v);
				return this;
			}
			/**
			 * Copies both ids into a new instance; attack and round messages use it when they
			 * rebuild their artefact-use lists.
			 */
			@Override
			public UseArtefactDto build() {
				UseArtefactDto copy = new UseArtefactDto();
				copy.setArtefactTypeId(getArtefactTypeId());
				copy.setUnitId(getUnitId());
				return copy;
			}
		}
		public UseArtefactDto.Builder toBuilder() {
			final UseArtefactDto.Builder b = UseArtefactDto.newBuilder();
			b.setArtefactTypeId(getArtefactTypeId());
			b.setUnitId(getUnitId());
			return b;
		}
		public static UseArtefactDto.Builder newBuilder() {
			return new UseArtefactDto.Builder();
		}
		public static UseArtefactDto getDefaultInstance() {
			return new UseArtefactDto();
		}
		public static UseArtefactDto parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, UseArtefactDto.class);
			}
			catch (IOException err) {
				throw new RuntimeException(err);
			}
		}
	}
	/**
	 * One reward entry: a primitive artefact type id and an int count, both 0 when unset.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ArtefactRewardDto {
		private long artefactTypeId;
		private int count;
		public ArtefactRewardDto build() {
			return this;
		}
		public long getArtefactTypeId() {
			return artefactTypeId;
		}
		public ArtefactRewardDto setArtefactTypeId(long v) {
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
		/**
		 * The setter performs no range check, so the stored count is whatever was last set or
		 * parsed.
		 */
		public ArtefactRewardDto setCount(int v) {
			this.count = v;
			return this;
		}
		@JsonIgnore
		public boolean hasCount() {
			return true;
		}
		public static final class Builder extends ArtefactRewardDto {
			public Builder() {
			}
			public ArtefactRewardDto.Builder setArtefactTypeId(long v) {
				super.setArtefactTypeId(v);
				return this;
			}
			public ArtefactRewardDto.Builder setCount(int v) {
				super.setCount(v);
				return this;
			}
			/**
			 * Copies the type id and count into a new instance, as used by BattleResultDto's
			 * build.
			 */
			@Override
			public ArtefactRewardDto build() {
				ArtefactRewardDto copy = new ArtefactRewardDto();
				copy.setArtefactTypeId(getArtefactTypeId());
				copy.setCount(getCount());
				return copy;
			}
		}
		public ArtefactRewardDto.Builder toBuilder() {
			final ArtefactRewardDto.Builder b = ArtefactRewardDto.newBuilder();
			b.setArtefactTypeId(getArtefactTypeId());
			b.setCount(getCount());
			return b;
		}
		public static ArtefactRewardDto.Builder newBuilder() {
			return new ArtefactRewardDto.Builder();
		}
		public static ArtefactRewardDto getDefaultInstance() {
			return new ArtefactRewardDto();
		}
		public static ArtefactRewardDto parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, ArtefactRewardDto.class);
			}
			catch (IOException err) {
				throw new RuntimeException(err);
			}
		}
	}
	/**
	 * Chronicle entry with an id, a start time, two nullable name strings, pairs of primitive
	 * values suffixed 1 and 2, and rounds, energy, experience and flags.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class BattleChronicleDto {
		private long id;
		private long startTime;
		/**
		 * The strings are the only nullable fields here; hasName1 and hasName2 test for null,
		 * while every other has method returns true.
		 */
		private String name1;
		private String name2;
		private long fractionId1;
		private long fractionId2;
		private int level1;
		private int level2;
		private int rounds;
		private int energy;
		private int experience;
		/**
		 * Stored as a plain int and passed through unchanged; nothing in this class interprets its
		 * bits.
		 */
		private int flags;
		public BattleChronicleDto build() {
			return this;
		}
		public long getId() {
			return id;
		}
		public BattleChronicleDto setId(long v) {
			this.id = v;
			return this;
		}
		@JsonIgnore
		public boolean hasId() {
			return true;
		}
		public long getStartTime() {
			return startTime;
		}
		public BattleChronicleDto setStartTime(long v) {
			this.startTime = v;
			return this;
		}
		@JsonIgnore
		public boolean hasStartTime() {
			return true;
		}
		public String getName1() {
			return name1;
		}
		public BattleChronicleDto setName1(String v) {
			this.name1 = v;
			return this;
		}
		@JsonIgnore
		public boolean hasName1() {
			return name1 != null;
		}
		public String getName2() {
			return name2;
		}
		public BattleChronicleDto setName2(String v) {
			this.name2 = v;
			return this;
		}
		@JsonIgnore
		public boolean hasName2() {
			return name2 != null;
		}
		public long getFractionId1() {
			return fractionId1;
		}
		public BattleChronicleDto setFractionId1(long v) {
			this.fractionId1 = v;
			return this;
		}
		@JsonIgnore
		public boolean hasFractionId1() {
			return true;
		}
		public long getFractionId2() {
			return fractionId2;
		}
		public BattleChronicleDto setFractionId2(long v) {
			this.fractionId2 = v;
			return this;
		}
		@JsonIgnore
		public boolean hasFractionId2() {
			return true;
		}
		public int getLevel1() {
			return level1;
		}
		public BattleChronicleDto setLevel1(int v) {
			this.level1 = v;
			return this;
		}
		@JsonIgnore
		public boolean hasLevel1() {
			return true;
		}
		public int getLevel2() {
			return level2;
		}
		public BattleChronicleDto setLevel2(int v) {
			this.level2 = v;
			return this;
		}
		@JsonIgnore
		public boolean hasLevel2() {
			return true;
		}
		public int getRounds() {
			return rounds;
		}
		public BattleChronicleDto setRounds(int v) {
			this.rounds = v;
			return this;
		}
		@JsonIgnore
		public boolean hasRounds() {
			return true;
		}
		public int getEnergy() {
			return energy;
		}
		public BattleChronicleDto setEnergy(int v) {
			this.energy = v;
			return this;
		}
		@JsonIgnore
		public boolean hasEnergy() {
			return true;
		}
		public int getExperience() {
			return experience;
		}
		public BattleChronicleDto setExperience(int v) {
			this.experience = v;
			return this;
		}
		@JsonIgnore
		public boolean hasExperience() {
			return true;
		}
		public int getFlags() {
			return flags;
		}
		public BattleChronicleDto setFlags(int v) {
			this.flags = v;
			return this;
		}
		@JsonIgnore
		public boolean hasFlags() {
			return true;
		}
		public static final class Builder extends BattleChronicleDto {
			public Builder() {
			}
			public BattleChronicleDto.Builder setId(long v) {
				super.setId(v);
				return this;
			}
			public BattleChronicleDto.Builder setStartTime(long v) {
				super.setStartTime(v);
				return this;
			}
			public BattleChronicleDto.Builder setName1(String v) {
				super.setName1(v);
				return this;
			}
			public BattleChronicleDto.Builder setName2(String v) {
				super.setName2(v);
				return this;
			}
			public BattleChronicleDto.Builder setFractionId1(long v) {
				super.setFractionId1(v);
				return this;
			}
			public BattleChronicleDto.Builder setFractionId2(long v) {
				super.setFractionId2(v);
				return this;
			}
			public BattleChronicleDto.Builder setLevel1(int v) {
				super.setLevel1(v);
				return this;
			}
			public BattleChronicleDto.Builder setLevel2(int v) {
				super.setLevel2(v);
				return this;
			}
			public BattleChronicleDto.Builder setRounds(int v) {
				super.setRounds(v);
				return this;
			}
			public BattleChronicleDto.Builder setEnergy(int v) {
				super.setEnergy(v);
				return this;
			}
			public BattleChronicleDto.Builder setExperience(int v) {
				super.setExperience(v);
				return this;
			}
			public BattleChronicleDto.Builder setFlags(int v) {
				super.setFlags(v);
				return this;
			}
			/**
			 * Copies all twelve fields into a new instance. Strings are immutable, so assigning
			 * them directly keeps the copy independent. BattleChronicles uses this build for each
			 * entry.
			 */
			@Override
			public BattleChronicleDto build() {
				BattleChronicleDto copy = new BattleChronicleDto();
				copy.setId(getId());
				copy.setStartTime(getStartTime());
				copy.setName1(getName1());
				copy.setName2(getName2());
				copy.setFractionId1(getFractionId1());
				copy.setFractionId2(getFractionId2());
				copy.setLevel1(getLevel1());
				copy.setLevel2(getLevel2());
				copy.setRounds(getRounds());
				copy.setEnergy(getEnergy());
				copy.setExperience(getExperience());
				copy.setFlags(getFlags());
				return copy;
			}
		}
		/**
		 * Builder pre-filled with every field; since all fields are primitives or strings, no list
		 * or nested object is shared.
		 */
		public BattleChronicleDto.Builder toBuilder() {
			final BattleChronicleDto.Builder b = BattleChronicleDto.newBuilder();
			b.setId(getId());
			b.setStartTime(getStartTime());
			b.setName1(getName1());
			b.setName2(getName2());
			b.setFractionId1(getFractionId1());
			b.setFractionId2(getFractionId2());
			b.setLevel1(getLevel1());
			b.setLevel2(getLevel2());
			b.setRounds(getRounds());
			b.setEnergy(getEnergy());
			b.setExperience(getExperience());
			b.setFlags(getFlags());
			return b;
		}
		public static BattleChronicleDto.Builder newBuilder() {
			return new BattleChronicleDto.Builder();
		}
		public static BattleChronicleDto getDefaultInstance() {
			return new BattleChronicleDto();
		}
		/**
		 * Same IOException wrapping as the other parseFrom methods; a failed read surfaces as a
		 * RuntimeException with the original as its cause.
		 */
		public static BattleChronicleDto parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, BattleChronicleDto.class);
			}
			catch (IOException err) {
				throw new RuntimeException(err);
			}
		}
	}
}
