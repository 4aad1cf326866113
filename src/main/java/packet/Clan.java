/*
 * Defines the JSON packet types for clan actions, clan queries and their result records, all as
 * static nested classes inside a holder that cannot be instantiated. Each type is a mutable bean
 * whose setters return the object for chaining, paired with a Builder subclass whose build()
 * produces a fresh, separate copy; toBuilder() goes the other way by copying the fields into a new
 * Builder. Incoming bytes become objects through each type's parseFrom, which hands off to
 * PacketJson and rethrows any IOException unchecked. List fields are created lazily on first read,
 * so their getters never return null. The Builders that hold lists copy each element through that
 * element's own toBuilder().build() pair.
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

public final class Clan {
  /**
   * Private, so the holder is never instantiated; only its nested static types are used.
   */
  private Clan() {
  }

  /**
   * ignoreUnknown = true makes Jackson skip JSON properties that have no matching field or setter
   * instead of failing the parse. The same annotation sits on every packet type here, so extra
   * properties are always dropped silently.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class ClanActionCreate {
    private String name;

    private String description;

    private String tag;

    /**
     * Primitive int, so a JSON object without this property leaves it at 0, and hasEnterPrice
     * cannot tell that apart from an explicit 0.
     */
    private int enterPrice;

    /**
     * Boxed Boolean rather than boolean, so "not set" (null) can be told apart from false;
     * hasAutoApproval reports exactly that distinction.
     */
    private Boolean autoApproval;

    /**
     * On the plain type, build() returns this without copying. Only Builder.build() creates a new
     * object. Either way the caller gets a ClanActionCreate, so code can call build() without
     * knowing which one it holds.
     */
    public ClanActionCreate build() {
      return this;
    }

    public String getName() {
      return name;
    }

    /**
     * Returns this so calls can be chained. Builder overrides it with a covariant return, so
     * chaining on a Builder keeps the Builder type.
     */
    public ClanActionCreate setName(String v) {
      this.name = v;
      return this;
    }

    @JsonIgnore
    public boolean hasName() {
      return name != null;
    }

    public String getDescription() {
      return description;
    }

    public ClanActionCreate setDescription(String v) {
      this.description = v;
      return this;
    }

    @JsonIgnore
    public boolean hasDescription() {
      return description != null;
    }

    public String getTag() {
      return tag;
    }

    public ClanActionCreate setTag(String v) {
      this.tag = v;
      return this;
    }

    @JsonIgnore
    public boolean hasTag() {
      return tag != null;
    }

    public int getEnterPrice() {
      return enterPrice;
    }

    public ClanActionCreate setEnterPrice(int v) {
      this.enterPrice = v;
      return this;
    }

    /**
     * Always true, because enterPrice is a primitive int with no unset state; a value of 0 may be
     * explicit or simply the default.
     */
    @JsonIgnore
    public boolean hasEnterPrice() {
      return true;
    }

    public Boolean getAutoApproval() {
      return autoApproval;
    }

    public ClanActionCreate setAutoApproval(Boolean v) {
      this.autoApproval = v;
      return this;
    }

    @JsonIgnore
    public boolean hasAutoApproval() {
      // False only when the Boxed field is null, i.e. never set and absent from parsed JSON; an
      // explicit false still counts as present.
      return autoApproval != null;
    }

    /**
     * Copies every field into a fresh Builder, so edits made through the builder leave this object
     * untouched. The copied values are Strings, an int and a Boolean, all immutable, so sharing
     * them between the two objects is harmless.
     */
    public Builder toBuilder() {
      final Builder b = newBuilder();
      b.setName(getName());
      b.setDescription(getDescription());
      b.setTag(getTag());
      b.setEnterPrice(getEnterPrice());
      b.setAutoApproval(getAutoApproval());
      return b;
    }

    /**
     * Returns a new, empty Builder with every field at its Java default: null for the references
     * and 0 for enterPrice.
     */
    public static Builder newBuilder() {
      return new Builder();
    }

    /**
     * Creates a new instance on every call rather than handing out a shared singleton. A caller
     * that mutates the result through its setters therefore affects no one else.
     */
    public static ClanActionCreate getDefaultInstance() {
      return new ClanActionCreate();
    }

    /**
     * Builder extends the message type itself, so a Builder can be passed wherever a
     * ClanActionCreate is expected, and the inherited getters read its state. The overrides below
     * only narrow the return type for chaining.
     */
    public static final class Builder extends ClanActionCreate {
      @Override
      public Builder setName(String v) {
        super.setName(v);
        return this;
      }

      @Override
      public Builder setDescription(String v) {
        super.setDescription(v);
        return this;
      }

      @Override
      public Builder setTag(String v) {
        super.setTag(v);
        return this;
      }

      @Override
      public Builder setEnterPrice(int v) {
        super.setEnterPrice(v);
        return this;
      }

      @Override
      public Builder setAutoApproval(Boolean v) {
        super.setAutoApproval(v);
        return this;
      }

      @Override
      public ClanActionCreate build() {
        final ClanActionCreate result = new ClanActionCreate();
        result.setName(getName());
        result.setDescription(getDescription());
        result.setTag(getTag());
        result.setEnterPrice(getEnterPrice());
        result.setAutoApproval(getAutoApproval());
        return result;
      }
    }

    /**
     * Reads the bytes into a ClanActionCreate via PacketJson. Any IOException it throws is wrapped
     * in an unchecked RuntimeException with the original as the cause, so callers need no throws
     * clause but must expect a runtime failure.
     */
    public static ClanActionCreate parseFrom(final byte[] data) {
      try {
        return PacketJson.readValue(data, ClanActionCreate.class);
      } catch (final IOException e) {
        throw new RuntimeException(e);
      }
    }
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class ClanActionInvite {
    /**
     * The only payload field. It stays null until it is set or parsed, which hasName reports.
     */
    private String name;

    public ClanActionInvite build() {
      return this;
    }

    public String getName() {
      return name;
    }

    public ClanActionInvite setName(String v) {
      this.name = v;
      return this;
    }

    @JsonIgnore
    public boolean hasName() {
      return name != null;
    }

    /**
     * Copies the single field into a new Builder; since String is immutable, the builder and this
     * object are independent from then on.
     */
    public Builder toBuilder() {
      final Builder b = newBuilder();
      b.setName(getName());
      return b;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static ClanActionInvite getDefaultInstance() {
      return new ClanActionInvite();
    }

    public static final class Builder extends ClanActionInvite {
      @Override
      public Builder setName(String v) {
        super.setName(v);
        return this;
      }

      @Override
      public ClanActionInvite build() {
        final ClanActionInvite result = new ClanActionInvite();
        result.setName(getName());
        return result;
      }
    }

    /**
     * Parse failures surface as a RuntimeException wrapping the IOException, the same convention
     * as every other parseFrom in this file.
     */
    public static ClanActionInvite parseFrom(final byte[] data) {
      try {
        return PacketJson.readValue(data, ClanActionInvite.class);
      } catch (final IOException e) {
        throw new RuntimeException(e);
      }
    }
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class ClanActionExclude {
    private String name;

    /**
     * Returns the same instance, not a copy; mutating the returned object also mutates this one.
     */
    public ClanActionExclude build() {
      return this;
    }

    public String getName() {
      return name;
    }

    public ClanActionExclude setName(String v) {
      this.name = v;
      return this;
    }

    @JsonIgnore
    public boolean hasName() {
      // True only after a non-null name has been set or parsed.
      return name != null;
    }

    /**
     * The new Builder gets the same name reference; nothing is shared beyond that immutable
     * String.
     */
    public Builder toBuilder() {
      final Builder b = newBuilder();
      b.setName(getName());
      return b;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static ClanActionExclude getDefaultInstance() {
      return new ClanActionExclude();
    }

    public static final class Builder extends ClanActionExclude {
      @Override
      public Builder setName(String v) {
        super.setName(v);
        return this;
      }

      @Override
      public ClanActionExclude build() {
        final ClanActionExclude result = new ClanActionExclude();
        result.setName(getName());
        return result;
      }
    }

    /**
     * Wraps the checked IOException in RuntimeException; the caller sees no checked exception.
     */
    public static ClanActionExclude parseFrom(final byte[] data) {
      try {
        return PacketJson.readValue(data, ClanActionExclude.class);
      } catch (final IOException e) {
        throw new RuntimeException(e);
      }
    }
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class ClanActionLeave {
    private String name;

    /**
     * No copy: the returned object is this instance.
     */
    public ClanActionLeave build() {
      return this;
    }

    public String getName() {
      return name;
    }

    public ClanActionLeave setName(String v) {
      this.name = v;
      return this;
    }

    @JsonIgnore
    public boolean hasName() {
      // Null check only; an empty string still counts as present.
      return name != null;
    }

    /**
     * Fresh Builder carrying this object's name; later setName on the builder leaves this object
     * unchanged.
     */
    public Builder toBuilder() {
      final Builder b = newBuilder();
      b.setName(getName());
      return b;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static ClanActionLeave getDefaultInstance() {
      return new ClanActionLeave();
    }

    public static final class Builder extends ClanActionLeave {
      @Override
      public Builder setName(String v) {
        super.setName(v);
        return this;
      }

      @Override
      public ClanActionLeave build() {
        final ClanActionLeave result = new ClanActionLeave();
        result.setName(getName());
        return result;
      }
    }

    /**
     * Same delegation to PacketJson and the same unchecked wrapping of IOException as the other
     * types.
     */
    public static ClanActionLeave parseFrom(final byte[] data) {
      try {
        return PacketJson.readValue(data, ClanActionLeave.class);
      } catch (final IOException e) {
        throw new RuntimeException(e);
      }
    }
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class ClanActionJoin {
    /**
     * Primitive long: a JSON object without clanId parses with the value 0.
     */
    private long clanId;

    public ClanActionJoin build() {
      return this;
    }

    public long getClanId() {
      return clanId;
    }

    public ClanActionJoin setClanId(long v) {
      this.clanId = v;
      return this;
    }

    @JsonIgnore
    public boolean hasClanId() {
      // Always true because a long field has no absent state; 0 is indistinguishable from "not
      // sent".
      return true;
    }

    public Builder toBuilder() {
      final Builder b = newBuilder();
      b.setClanId(getClanId());
      return b;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static ClanActionJoin getDefaultInstance() {
      return new ClanActionJoin();
    }

    public static final class Builder extends ClanActionJoin {
      @Override
      public Builder setClanId(long v) {
        super.setClanId(v);
        return this;
      }

      @Override
      public ClanActionJoin build() {
        final ClanActionJoin result = new ClanActionJoin();
        result.setClanId(getClanId());
        return result;
      }
    }

    /**
     * Any IOException from PacketJson becomes a RuntimeException.
     */
    public static ClanActionJoin parseFrom(final byte[] data) {
      try {
        return PacketJson.readValue(data, ClanActionJoin.class);
      } catch (final IOException e) {
        throw new RuntimeException(e);
      }
    }
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class ClanActionTake {
    /**
     * Primitive long, defaulting to 0 when missing from the JSON.
     */
    private long avatarId;

    public ClanActionTake build() {
      return this;
    }

    public long getAvatarId() {
      return avatarId;
    }

    public ClanActionTake setAvatarId(long v) {
      this.avatarId = v;
      return this;
    }

    @JsonIgnore
    public boolean hasAvatarId() {
      // Constant true, as for every primitive field in this file.
      return true;
    }

    public Builder toBuilder() {
      final Builder b = newBuilder();
      b.setAvatarId(getAvatarId());
      return b;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static ClanActionTake getDefaultInstance() {
      return new ClanActionTake();
    }

    public static final class Builder extends ClanActionTake {
      @Override
      public Builder setAvatarId(long v) {
        super.setAvatarId(v);
        return this;
      }

      @Override
      public ClanActionTake build() {
        final ClanActionTake result = new ClanActionTake();
        result.setAvatarId(getAvatarId());
        return result;
      }
    }

    public static ClanActionTake parseFrom(final byte[] data) {
      try {
        return PacketJson.readValue(data, ClanActionTake.class);
      } catch (final IOException e) {
        throw new RuntimeException(e);
      }
    }
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class ClanActionApply {
    /**
     * Nullable String; null until set or parsed.
     */
    private String tag;

    public ClanActionApply build() {
      return this;
    }

    public String getTag() {
      return tag;
    }

    public ClanActionApply setTag(String v) {
      this.tag = v;
      return this;
    }

    /**
     * Reports whether tag is non-null.
     */
    @JsonIgnore
    public boolean hasTag() {
      return tag != null;
    }

    public Builder toBuilder() {
      final Builder b = newBuilder();
      b.setTag(getTag());
      return b;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static ClanActionApply getDefaultInstance() {
      return new ClanActionApply();
    }

    public static final class Builder extends ClanActionApply {
      @Override
      public Builder setTag(String v) {
        super.setTag(v);
        return this;
      }

      @Override
      public ClanActionApply build() {
        final ClanActionApply result = new ClanActionApply();
        result.setTag(getTag());
        return result;
      }
    }

    public static ClanActionApply parseFrom(final byte[] data) {
      try {
        return PacketJson.readValue(data, ClanActionApply.class);
      } catch (final IOException e) {
        throw new RuntimeException(e);
      }
    }
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class GetClanApplicationList {
    /**
     * Carries no fields, so returning this is equivalent to a copy in practice.
     */
    public GetClanApplicationList build() {
      return this;
    }

    /**
     * Nothing to copy; the result is just a new empty Builder.
     */
    public Builder toBuilder() {
      final Builder b = newBuilder();
      return b;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static GetClanApplicationList getDefaultInstance() {
      return new GetClanApplicationList();
    }

    public static final class Builder extends GetClanApplicationList {
      @Override
      public GetClanApplicationList build() {
        final GetClanApplicationList result = new GetClanApplicationList();
        return result;
      }
    }

    /**
     * The packet has no properties, and ignoreUnknown means any properties present in the bytes
     * are discarded rather than rejected.
     */
    public static GetClanApplicationList parseFrom(final byte[] data) {
      try {
        return PacketJson.readValue(data, GetClanApplicationList.class);
      } catch (final IOException e) {
        throw new RuntimeException(e);
      }
    }
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class ClanApplicationList {
    /**
     * May stay null until first read; all reads go through getAppsList, which fills it in.
     */
    private List<ClanApplicationDto> apps;

    public ClanApplicationList build() {
      return this;
    }

    @JsonProperty("apps")
    public List<ClanApplicationDto> getAppsList() {
      if (apps == null){
        apps = new ArrayList<>();
      }
      return apps;
    }

    /**
     * Goes through getAppsList, so on an unset list it allocates the empty list and returns 0
     * instead of throwing.
     */
    @JsonIgnore
    public int getAppsCount() {
      return getAppsList().size();
    }

    /**
     * The index must lie in 0..count-1; otherwise List.get throws IndexOutOfBoundsException.
     * Example: with 2 apps, index 2 throws.
     */
    @JsonIgnore
    public ClanApplicationDto getApps(final int index) {
      return getAppsList().get(index);
    }

    @JsonIgnore
    public ClanApplicationList setAppsList(List<ClanApplicationDto> v) {
      this.apps = v;
      return this;
    }

    /**
     * Performs the same assignment as setAppsList but is visible to Jackson under the bean name
     * "apps". Builder overrides this one for chaining and not setAppsList, so setAppsList called
     * on a Builder returns the base type.
     */
    public ClanApplicationList setApps(List<ClanApplicationDto> v) {
      this.apps = v;
      return this;
    }

    public Builder toBuilder() {
      final Builder b = newBuilder();
      // Gives the builder its own ArrayList copy, so addApps on the builder does not grow this
      // object's list. The ClanApplicationDto elements are still shared until the builder's
      // build() copies them.
      b.setAppsList(new ArrayList<>(getAppsList()));
      return b;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static ClanApplicationList getDefaultInstance() {
      return new ClanApplicationList();
    }

    public static final class Builder extends ClanApplicationList {
      @Override
      public Builder setApps(List<ClanApplicationDto> v) {
        super.setApps(v);
        return this;
      }

      /**
       * Appends to the lazily created internal list. If the list passed to setApps does not
       * support add (for example one from List.of), this throws UnsupportedOperationException.
       */
      public Builder addApps(ClanApplicationDto v) {
        getAppsList().add(v);
        return this;
      }

      /**
       * Adds the elements in the collection's iteration order. A null collection makes addAll
       * throw NullPointerException; null elements inside it are accepted and kept.
       */
      public Builder addAllApps(Collection<? extends ClanApplicationDto> v) {
        getAppsList().addAll(v);
        return this;
      }

      @Override
      public ClanApplicationList build() {
        final ClanApplicationList result = new ClanApplicationList();
        final List<ClanApplicationDto> list = getAppsList();
        // An empty list is not copied, so the result keeps apps null; its getter turns that into
        // an empty list on first read.
        if (list != null && !list.isEmpty()) {
          final List<ClanApplicationDto> copied = new ArrayList<>(list.size());
          for(final ClanApplicationDto tmp : list) {
            copied.add(tmp != null ? tmp.toBuilder().build() : null);
      	  }
          result.setAppsList(copied);
        }
        return result;
      }
    }

    /**
     * Deserialises via PacketJson; a list element of the wrong shape makes the whole parse fail
     * with a RuntimeException around the IOException.
     */
    public static ClanApplicationList parseFrom(final byte[] data) {
      try {
        return PacketJson.readValue(data, ClanApplicationList.class);
      } catch (final IOException e) {
        throw new RuntimeException(e);
      }
    }
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class GetClanInvitationList {
    /**
     * Field-less request; returning this is the whole build.
     */
    public GetClanInvitationList build() {
      return this;
    }

    /**
     * A field-less type has nothing to carry over, so a new Builder suffices.
     */
    public Builder toBuilder() {
      final Builder b = newBuilder();
      return b;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static GetClanInvitationList getDefaultInstance() {
      return new GetClanInvitationList();
    }

    public static final class Builder extends GetClanInvitationList {
      @Override
      public GetClanInvitationList build() {
        // New empty GetClanInvitationList, separate from the builder object.
        final GetClanInvitationList result = new GetClanInvitationList();
        return result;
      }
    }

    /**
     * Any properties in the bytes are ignored; only malformed input makes this throw.
     */
    public static GetClanInvitationList parseFrom(final byte[] data) {
      try {
        return PacketJson.readValue(data, GetClanInvitationList.class);
      } catch (final IOException e) {
        throw new RuntimeException(e);
      }
    }
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class ClanInvitationList {
    /**
     * Null until first accessed through getInvsList or set directly.
     */
    private List<ClanInvitationDto> invs;

    public ClanInvitationList build() {
      return this;
    }

    /**
     * Creates and stores an empty ArrayList on first call when unset, so the result is never null.
     * The list is the live field: adding to it changes this object. It serialises under the "invs"
     * name.
     */
    @JsonProperty("invs")
    public List<ClanInvitationDto> getInvsList() {
      if (invs == null){
        invs = new ArrayList<>();
      }
      return invs;
    }

    /**
     * Returns 0 for an unset list, allocating the empty list as a side effect.
     */
    @JsonIgnore
    public int getInvsCount() {
      return getInvsList().size();
    }

    /**
     * Throws IndexOutOfBoundsException for index < 0 or index >= getInvsCount().
     */
    @JsonIgnore
    public ClanInvitationDto getInvs(final int index) {
      return getInvsList().get(index);
    }

    /**
     * Keeps the given list by reference, so the caller and this object share it. Null makes the
     * field unset until the next read.
     */
    @JsonIgnore
    public ClanInvitationList setInvsList(List<ClanInvitationDto> v) {
      this.invs = v;
      return this;
    }

    /**
     * Same assignment, left visible to Jackson under the "invs" bean name; this is the one Builder
     * overrides.
     */
    public ClanInvitationList setInvs(List<ClanInvitationDto> v) {
      this.invs = v;
      return this;
    }

    public Builder toBuilder() {
      final Builder b = newBuilder();
      // The copied ArrayList keeps the builder's list apart from this object's list, while the
      // ClanInvitationDto elements are shared until build().
      b.setInvsList(new ArrayList<>(getInvsList()));
      return b;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static ClanInvitationList getDefaultInstance() {
      return new ClanInvitationList();
    }

    public static final class Builder extends ClanInvitationList {
      @Override
      public Builder setInvs(List<ClanInvitationDto> v) {
        super.setInvs(v);
        return this;
      }

      /**
       * Appends to the builder's list; this fails if a list supplied through setInvs is
       * unmodifiable.
       */
      public Builder addInvs(ClanInvitationDto v) {
        getInvsList().add(v);
        return this;
      }

      /**
       * Appends all elements in iteration order; a null argument throws NullPointerException.
       */
      public Builder addAllInvs(Collection<? extends ClanInvitationDto> v) {
        getInvsList().addAll(v);
        return this;
      }

      @Override
      public ClanInvitationList build() {
        final ClanInvitationList result = new ClanInvitationList();
        final List<ClanInvitationDto> list = getInvsList();
        // When the builder's list is empty, the result's field stays null; reads still see an
        // empty list through the getter.
        if (list != null && !list.isEmpty()) {
          final List<ClanInvitationDto> copied = new ArrayList<>(list.size());
          for(final ClanInvitationDto tmp : list) {
            copied.add(tmp != null ? tmp.toBuilder().build() : null);
      	  }
          result.setInvsList(copied);
        }
        return result;
      }
    }

    /**
     * Unchecked wrapping of IOException, as elsewhere.
     */
    public static ClanInvitationList parseFrom(final byte[] data) {
      try {
        return PacketJson.readValue(data, ClanInvitationList.class);
      } catch (final IOException e) {
        throw new RuntimeException(e);
      }
    }
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class GetClanData {
    /**
     * Primitive long; 0 when the JSON omits it.
     */
    private long id;

    public GetClanData build() {
      return this;
    }

    public long getId() {
      return id;
    }

    public GetClanData setId(long v) {
      this.id = v;
      return this;
    }

    @JsonIgnore
    public boolean hasId() {
      // Constant true; a 0 id cannot be told apart from a missing one.
      return true;
    }

    public Builder toBuilder() {
      final Builder b = newBuilder();
      // Copies the id by value; the builder is fully independent.
      b.setId(getId());
      return b;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static GetClanData getDefaultInstance() {
      return new GetClanData();
    }

    public static final class Builder extends GetClanData {
      @Override
      public Builder setId(long v) {
        super.setId(v);
        return this;
      }

      @Override
      public GetClanData build() {
        final GetClanData result = new GetClanData();
        result.setId(getId());
        return result;
      }
    }

    /**
     * Parse errors are rethrown as RuntimeException.
     */
    public static GetClanData parseFrom(final byte[] data) {
      try {
        return PacketJson.readValue(data, GetClanData.class);
      } catch (final IOException e) {
        throw new RuntimeException(e);
      }
    }
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class GetClanList {
    /**
     * Has no state, so this is the same as building a copy.
     */
    public GetClanList build() {
      return this;
    }

    public Builder toBuilder() {
      // Returns a new empty Builder; there are no fields to copy.
      final Builder b = newBuilder();
      return b;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static GetClanList getDefaultInstance() {
      return new GetClanList();
    }

    public static final class Builder extends GetClanList {
      @Override
      public GetClanList build() {
        // New, empty, independent of the builder.
        final GetClanList result = new GetClanList();
        return result;
      }
    }

    /**
     * Reads a field-less packet; extra JSON properties are dropped by ignoreUnknown.
     */
    public static GetClanList parseFrom(final byte[] data) {
      try {
        return PacketJson.readValue(data, GetClanList.class);
      } catch (final IOException e) {
        throw new RuntimeException(e);
      }
    }
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class ClanList {
    /**
     * Stays null until read or set; the getter creates it on demand.
     */
    private List<ClanDto> clans;

    public ClanList build() {
      return this;
    }

    /**
     * Lazily stores and returns an empty ArrayList when unset, so callers never receive null.
     * Changes to the returned list change this object. The list serialises under "clans".
     */
    @JsonProperty("clans")
    public List<ClanDto> getClansList() {
      if (clans == null){
        clans = new ArrayList<>();
      }
      return clans;
    }

    @JsonIgnore
    public int getClansCount() {
      // Never throws on an unset list; it allocates the empty list and reports 0.
      return getClansList().size();
    }

    @JsonIgnore
    public ClanDto getClans(final int index) {
      // List.get semantics: an out-of-range index throws IndexOutOfBoundsException.
      return getClansList().get(index);
    }

    @JsonIgnore
    public ClanList setClansList(List<ClanDto> v) {
      // Shares the caller's list instead of copying it; null resets the field to unset.
      this.clans = v;
      return this;
    }

    /**
     * Jackson-visible twin of setClansList; Builder overrides this one to return the Builder.
     */
    public ClanList setClans(List<ClanDto> v) {
      this.clans = v;
      return this;
    }

    public Builder toBuilder() {
      final Builder b = newBuilder();
      // The new ArrayList separates the builder's list from this one, but each ClanDto element,
      // with its master and top list, is shared until build() copies it.
      b.setClansList(new ArrayList<>(getClansList()));
      return b;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static ClanList getDefaultInstance() {
      return new ClanList();
    }

    public static final class Builder extends ClanList {
      @Override
      public Builder setClans(List<ClanDto> v) {
        super.setClans(v);
        return this;
      }

      /**
       * Adds to the builder's own list; a list supplied via setClans must be mutable for this to
       * work.
       */
      public Builder addClans(ClanDto v) {
        getClansList().add(v);
        return this;
      }

      /**
       * Bulk append in iteration order; a null collection throws NullPointerException.
       */
      public Builder addAllClans(Collection<? extends ClanDto> v) {
        getClansList().addAll(v);
        return this;
      }

      @Override
      public ClanList build() {
        final ClanList result = new ClanList();
        final List<ClanDto> list = getClansList();
        if (list != null && !list.isEmpty()) {
          final List<ClanDto> copied = new ArrayList<>(list.size());
          for(final ClanDto tmp : list) {
            // Each ClanDto goes through ClanDto.Builder.build(), which rebuilds its top entries
            // and its master through their own toBuilder().build(), so the copy reaches down
            // through every clan.
            copied.add(tmp != null ? tmp.toBuilder().build() : null);
      	  }
          result.setClansList(copied);
        }
        return result;
      }
    }

    /**
     * Unchecked RuntimeException on any IOException from PacketJson.
     */
    public static ClanList parseFrom(final byte[] data) {
      try {
        return PacketJson.readValue(data, ClanList.class);
      } catch (final IOException e) {
        throw new RuntimeException(e);
      }
    }
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class ClanDeleteInvitation {
    /**
     * Primitive long; absent JSON leaves 0.
     */
    private long inviteId;

    public ClanDeleteInvitation build() {
      return this;
    }

    public long getInviteId() {
      return inviteId;
    }

    public ClanDeleteInvitation setInviteId(long v) {
      this.inviteId = v;
      return this;
    }

    @JsonIgnore
    public boolean hasInviteId() {
      // Always true because the field is a primitive.
      return true;
    }

    public Builder toBuilder() {
      final Builder b = newBuilder();
      b.setInviteId(getInviteId());
      return b;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static ClanDeleteInvitation getDefaultInstance() {
      return new ClanDeleteInvitation();
    }

    public static final class Builder extends ClanDeleteInvitation {
      @Override
      public Builder setInviteId(long v) {
        super.setInviteId(v);
        return this;
      }

      @Override
      public ClanDeleteInvitation build() {
        final ClanDeleteInvitation result = new ClanDeleteInvitation();
        result.setInviteId(getInviteId());
        return result;
      }
    }

    /**
     * IOException is rethrown unchecked.
     */
    public static ClanDeleteInvitation parseFrom(final byte[] data) {
      try {
        return PacketJson.readValue(data, ClanDeleteInvitation.class);
      } catch (final IOException e) {
        throw new RuntimeException(e);
      }
    }
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class ClanDeleteApplication {
    /**
     * Primitive long with default 0.
     */
    private long applicationId;

    public ClanDeleteApplication build() {
      return this;
    }

    public long getApplicationId() {
      return applicationId;
    }

    public ClanDeleteApplication setApplicationId(long v) {
      this.applicationId = v;
      return this;
    }

    @JsonIgnore
    public boolean hasApplicationId() {
      // Constant true; it cannot detect a missing applicationId.
      return true;
    }

    public Builder toBuilder() {
      final Builder b = newBuilder();
      b.setApplicationId(getApplicationId());
      return b;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static ClanDeleteApplication getDefaultInstance() {
      return new ClanDeleteApplication();
    }

    public static final class Builder extends ClanDeleteApplication {
      @Override
      public Builder setApplicationId(long v) {
        super.setApplicationId(v);
        return this;
      }

      @Override
      public ClanDeleteApplication build() {
        final ClanDeleteApplication result = new ClanDeleteApplication();
        result.setApplicationId(getApplicationId());
        return result;
      }
    }

    /**
     * Unchecked wrapping, like every parseFrom here.
     */
    public static ClanDeleteApplication parseFrom(final byte[] data) {
      try {
        return PacketJson.readValue(data, ClanDeleteApplication.class);
      } catch (final IOException e) {
        throw new RuntimeException(e);
      }
    }
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class ClanChangeDescription {
    /**
     * Null until set or parsed; hasDescription checks this.
     */
    private String description;

    public ClanChangeDescription build() {
      return this;
    }

    public String getDescription() {
      return description;
    }

    public ClanChangeDescription setDescription(String v) {
      this.description = v;
      return this;
    }

    @JsonIgnore
    public boolean hasDescription() {
      // Reports only non-null; an empty string counts as present.
      return description != null;
    }

    public Builder toBuilder() {
      final Builder b = newBuilder();
      b.setDescription(getDescription());
      return b;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static ClanChangeDescription getDefaultInstance() {
      return new ClanChangeDescription();
    }

    public static final class Builder extends ClanChangeDescription {
      @Override
      public Builder setDescription(String v) {
        super.setDescription(v);
        return this;
      }

      @Override
      public ClanChangeDescription build() {
        final ClanChangeDescription result = new ClanChangeDescription();
        result.setDescription(getDescription());
        return result;
      }
    }

    /**
     * Parse failures come out as RuntimeException.
     */
    public static ClanChangeDescription parseFrom(final byte[] data) {
      try {
        return PacketJson.readValue(data, ClanChangeDescription.class);
      } catch (final IOException e) {
        throw new RuntimeException(e);
      }
    }
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class ClanActionSearch {
    /**
     * Nullable String, the only field of this packet.
     */
    private String tag;

    public ClanActionSearch build() {
      return this;
    }

    public String getTag() {
      return tag;
    }

    public ClanActionSearch setTag(String v) {
      this.tag = v;
      return this;
    }

    @JsonIgnore
    public boolean hasTag() {
      // True whenever tag is non-null, including an empty string.
      return tag != null;
    }

    public Builder toBuilder() {
      final Builder b = newBuilder();
      b.setTag(getTag());
      return b;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static ClanActionSearch getDefaultInstance() {
      return new ClanActionSearch();
    }

    public static final class Builder extends ClanActionSearch {
      @Override
      public Builder setTag(String v) {
        super.setTag(v);
        return this;
      }

      @Override
      public ClanActionSearch build() {
        final ClanActionSearch result = new ClanActionSearch();
        result.setTag(getTag());
        return result;
      }
    }

    /**
     * Wraps IOException in RuntimeException.
     */
    public static ClanActionSearch parseFrom(final byte[] data) {
      try {
        return PacketJson.readValue(data, ClanActionSearch.class);
      } catch (final IOException e) {
        throw new RuntimeException(e);
      }
    }
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class ClanChangeAutoApproval {
    /**
     * Primitive boolean, unlike the boxed Boolean in ClanActionCreate: a JSON object without
     * autoApproval parses as false.
     */
    private boolean autoApproval;

    public ClanChangeAutoApproval build() {
      return this;
    }

    public boolean getAutoApproval() {
      return autoApproval;
    }

    public ClanChangeAutoApproval setAutoApproval(boolean v) {
      this.autoApproval = v;
      return this;
    }

    @JsonIgnore
    public boolean hasAutoApproval() {
      // Always true; a false value may be explicit or the default.
      return true;
    }

    public Builder toBuilder() {
      final Builder b = newBuilder();
      b.setAutoApproval(getAutoApproval());
      return b;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static ClanChangeAutoApproval getDefaultInstance() {
      return new ClanChangeAutoApproval();
    }

    public static final class Builder extends ClanChangeAutoApproval {
      @Override
      public Builder setAutoApproval(boolean v) {
        super.setAutoApproval(v);
        return this;
      }

      @Override
      public ClanChangeAutoApproval build() {
        final ClanChangeAutoApproval result = new ClanChangeAutoApproval();
        result.setAutoApproval(getAutoApproval());
        return result;
      }
    }

    /**
     * IOException becomes an unchecked RuntimeException.
     */
    public static ClanChangeAutoApproval parseFrom(final byte[] data) {
      try {
        return PacketJson.readValue(data, ClanChangeAutoApproval.class);
      } catch (final IOException e) {
        throw new RuntimeException(e);
      }
    }
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class ClanDto {
    private long id;

    private long fractionId;

    /**
     * Nested Avatars.AvatarDto reference, null until set; toBuilder shares it, while Builder.build
     * copies it.
     */
    private Avatars.AvatarDto master;

    private String name;

    private String description;

    private String tag;

    private int enterPrice;

    private int size;

    private int coffers;

    private long rating;

    /**
     * Lazily created list, null until first read through getTopList or a direct set.
     */
    private List<RatingDto> top;

    /**
     * Primitive boolean; absent JSON reads as false.
     */
    private boolean autoApproval;

    public ClanDto build() {
      return this;
    }

    public long getId() {
      return id;
    }

    public ClanDto setId(long v) {
      this.id = v;
      return this;
    }

    @JsonIgnore
    public boolean hasId() {
      // Always true for this primitive long.
      return true;
    }

    public long getFractionId() {
      return fractionId;
    }

    public ClanDto setFractionId(long v) {
      this.fractionId = v;
      return this;
    }

    @JsonIgnore
    public boolean hasFractionId() {
      return true;
    }

    public Avatars.AvatarDto getMaster() {
      return master;
    }

    public ClanDto setMaster(Avatars.AvatarDto v) {
      this.master = v;
      return this;
    }

    @JsonIgnore
    public boolean hasMaster() {
      // The only reference-type has* check here besides the String fields; it is false until a
      // master is set or parsed.
      return master != null;
    }

    public String getName() {
      return name;
    }

    public ClanDto setName(String v) {
      this.name = v;
      return this;
    }

    @JsonIgnore
    public boolean hasName() {
      return name != null;
    }

    public String getDescription() {
      return description;
    }

    public ClanDto setDescription(String v) {
      this.description = v;
      return this;
    }

    @JsonIgnore
    public boolean hasDescription() {
      return description != null;
    }

    public String getTag() {
      return tag;
    }

    public ClanDto setTag(String v) {
      this.tag = v;
      return this;
    }

    @JsonIgnore
    public boolean hasTag() {
      return tag != null;
    }

    public int getEnterPrice() {
      return enterPrice;
    }

    public ClanDto setEnterPrice(int v) {
      this.enterPrice = v;
      return this;
    }

    @JsonIgnore
    public boolean hasEnterPrice() {
      // Constant true, like the other has* methods for int and long fields.
      return true;
    }

    public int getSize() {
      return size;
    }

    public ClanDto setSize(int v) {
      this.size = v;
      return this;
    }

    @JsonIgnore
    public boolean hasSize() {
      // Always true; a size of 0 cannot be told apart from an unset one.
      return true;
    }

    public int getCoffers() {
      return coffers;
    }

    public ClanDto setCoffers(int v) {
      this.coffers = v;
      return this;
    }

    @JsonIgnore
    public boolean hasCoffers() {
      // Always true, because coffers is a primitive int.
      return true;
    }

    public long getRating() {
      return rating;
    }

    public ClanDto setRating(long v) {
      this.rating = v;
      return this;
    }

    @JsonIgnore
    public boolean hasRating() {
      // Always true; rating is a primitive long.
      return true;
    }

    @JsonProperty("top")
    public List<RatingDto> getTopList() {
      if (top == null){
        top = new ArrayList<>();
      }
      return top;
    }

    @JsonIgnore
    public int getTopCount() {
      // Returns 0 for an unset list without throwing.
      return getTopList().size();
    }

    @JsonIgnore
    public RatingDto getTop(final int index) {
      // Throws IndexOutOfBoundsException for an index outside 0..getTopCount()-1.
      return getTopList().get(index);
    }

    @JsonIgnore
    public ClanDto setTopList(List<RatingDto> v) {
      this.top = v;
      return this;
    }

    /**
     * Jackson-visible setter for "top"; Builder overrides this one and not setTopList.
     */
    public ClanDto setTop(List<RatingDto> v) {
      this.top = v;
      return this;
    }

    public boolean getAutoApproval() {
      return autoApproval;
    }

    public ClanDto setAutoApproval(boolean v) {
      this.autoApproval = v;
      return this;
    }

    @JsonIgnore
    public boolean hasAutoApproval() {
      // Always true for the primitive boolean.
      return true;
    }

    public Builder toBuilder() {
      final Builder b = newBuilder();
      b.setId(getId());
      b.setFractionId(getFractionId());
      // The master reference is shared with the builder here, not copied; only Builder.build()
      // copies it.
      b.setMaster(getMaster());
      b.setName(getName());
      b.setDescription(getDescription());
      b.setTag(getTag());
      b.setEnterPrice(getEnterPrice());
      b.setSize(getSize());
      b.setCoffers(getCoffers());
      b.setRating(getRating());
      // The list is copied so the builder can add entries without touching this object, but the
      // RatingDto elements are shared until build().
      b.setTopList(new ArrayList<>(getTopList()));
      b.setAutoApproval(getAutoApproval());
      return b;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static ClanDto getDefaultInstance() {
      return new ClanDto();
    }

    /**
     * Covariant overrides for every setter, plus addTop/addAllTop for the list, so every call in a
     * chain stays on the Builder.
     */
    public static final class Builder extends ClanDto {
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
      public Builder setMaster(Avatars.AvatarDto v) {
        super.setMaster(v);
        return this;
      }

      @Override
      public Builder setName(String v) {
        super.setName(v);
        return this;
      }

      @Override
      public Builder setDescription(String v) {
        super.setDescription(v);
        return this;
      }

      @Override
      public Builder setTag(String v) {
        super.setTag(v);
        return this;
      }

      @Override
      public Builder setEnterPrice(int v) {
        super.setEnterPrice(v);
        return this;
      }

      @Override
      public Builder setSize(int v) {
        super.setSize(v);
        return this;
      }

      @Override
      public Builder setCoffers(int v) {
        super.setCoffers(v);
        return this;
      }

      @Override
      public Builder setRating(long v) {
        super.setRating(v);
        return this;
      }

      @Override
      public Builder setTop(List<RatingDto> v) {
        super.setTop(v);
        return this;
      }

      public Builder addTop(RatingDto v) {
        // Appends to the builder's top list; this fails with UnsupportedOperationException if
        // setTop was given an unmodifiable list.
        getTopList().add(v);
        return this;
      }

      public Builder addAllTop(Collection<? extends RatingDto> v) {
        // Bulk append in iteration order; a null collection throws NullPointerException.
        getTopList().addAll(v);
        return this;
      }

      @Override
      public Builder setAutoApproval(boolean v) {
        super.setAutoApproval(v);
        return this;
      }

      @Override
      public ClanDto build() {
        final ClanDto result = new ClanDto();
        result.setId(getId());
        result.setFractionId(getFractionId());
        // A null master stays null. Otherwise it is copied through AvatarDto's own
        // toBuilder().build() pair rather than shared.
        if (getMaster() != null) {
          result.setMaster(getMaster().toBuilder().build());
        }
        result.setName(getName());
        result.setDescription(getDescription());
        result.setTag(getTag());
        result.setEnterPrice(getEnterPrice());
        result.setSize(getSize());
        result.setCoffers(getCoffers());
        result.setRating(getRating());
        // Rebuilds each RatingDto via toBuilder().build(), keeping nulls in place. An empty
        // builder list leaves the result's top null, which the getter later shows as empty.
        final List<RatingDto> list = getTopList();
        if (list != null && !list.isEmpty()) {
          final List<RatingDto> copied = new ArrayList<>(list.size());
          for(final RatingDto tmp : list) {
            copied.add(tmp != null ? tmp.toBuilder().build() : null);
      	  }
          result.setTopList(copied);
        }
        result.setAutoApproval(getAutoApproval());
        return result;
      }
    }

    /**
     * Reads a ClanDto, including its nested master and top list, from JSON; any IOException is
     * rethrown unchecked.
     */
    public static ClanDto parseFrom(final byte[] data) {
      try {
        return PacketJson.readValue(data, ClanDto.class);
      } catch (final IOException e) {
        throw new RuntimeException(e);
      }
    }
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class RatingDto {
    private long id;

    private long avatarId;

    private String name;

    private int level;

    private int score;

    /**
     * Boxed Integer, so an absent rank stays null and hasRank returns false; an explicit 0 counts
     * as present.
     */
    private Integer rank;

    public RatingDto build() {
      return this;
    }

    public long getId() {
      return id;
    }

    public RatingDto setId(long v) {
      this.id = v;
      return this;
    }

    @JsonIgnore
    public boolean hasId() {
      // Always true for the primitive id.
      return true;
    }

    public long getAvatarId() {
      return avatarId;
    }

    public RatingDto setAvatarId(long v) {
      this.avatarId = v;
      return this;
    }

    @JsonIgnore
    public boolean hasAvatarId() {
      return true;
    }

    public String getName() {
      return name;
    }

    public RatingDto setName(String v) {
      this.name = v;
      return this;
    }

    @JsonIgnore
    public boolean hasName() {
      return name != null;
    }

    public int getLevel() {
      return level;
    }

    public RatingDto setLevel(int v) {
      this.level = v;
      return this;
    }

    @JsonIgnore
    public boolean hasLevel() {
      // Constant true for the int level.
      return true;
    }

    public int getScore() {
      return score;
    }

    public RatingDto setScore(int v) {
      this.score = v;
      return this;
    }

    @JsonIgnore
    public boolean hasScore() {
      // Always true; a score of 0 cannot be told from an unset one.
      return true;
    }

    public Integer getRank() {
      return rank;
    }

    public RatingDto setRank(Integer v) {
      this.rank = v;
      return this;
    }

    @JsonIgnore
    public boolean hasRank() {
      // The only has* check in this type besides hasName that can return false; it tests the boxed
      // rank for null.
      return rank != null;
    }

    /**
     * Copies all six fields into a new Builder; the values are primitives or immutable objects, so
     * the builder shares nothing mutable with this object.
     */
    public Builder toBuilder() {
      final Builder b = newBuilder();
      b.setId(getId());
      b.setAvatarId(getAvatarId());
      b.setName(getName());
      b.setLevel(getLevel());
      b.setScore(getScore());
      b.setRank(getRank());
      return b;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static RatingDto getDefaultInstance() {
      return new RatingDto();
    }

    public static final class Builder extends RatingDto {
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
      public Builder setScore(int v) {
        super.setScore(v);
        return this;
      }

      @Override
      public Builder setRank(Integer v) {
        super.setRank(v);
        return this;
      }

      @Override
      public RatingDto build() {
        final RatingDto result = new RatingDto();
        result.setId(getId());
        result.setAvatarId(getAvatarId());
        result.setName(getName());
        result.setLevel(getLevel());
        result.setScore(getScore());
        result.setRank(getRank());
        return result;
      }
    }

    /**
     * Unchecked wrapping of parse errors.
     */
    public static RatingDto parseFrom(final byte[] data) {
      try {
        return PacketJson.readValue(data, RatingDto.class);
      } catch (final IOException e) {
        throw new RuntimeException(e);
      }
    }
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class ClanInvitationDto {
    private long id;

    private long clanId;

    private long avatarId;

    private String tag;

    private long invitationTime;

    private String clanName;

    /**
     * Boxed Integer, unlike ClanDto's int enterPrice, so a missing value is null rather than 0.
     */
    private Integer entryPrice;

    public ClanInvitationDto build() {
      return this;
    }

    public long getId() {
      return id;
    }

    public ClanInvitationDto setId(long v) {
      this.id = v;
      return this;
    }

    @JsonIgnore
    public boolean hasId() {
      // Always true for the primitive id.
      return true;
    }

    public long getClanId() {
      return clanId;
    }

    public ClanInvitationDto setClanId(long v) {
      this.clanId = v;
      return this;
    }

    @JsonIgnore
    public boolean hasClanId() {
      return true;
    }

    public long getAvatarId() {
      return avatarId;
    }

    public ClanInvitationDto setAvatarId(long v) {
      this.avatarId = v;
      return this;
    }

    @JsonIgnore
    public boolean hasAvatarId() {
      // Constant true, as avatarId is a primitive long.
      return true;
    }

    public String getTag() {
      return tag;
    }

    public ClanInvitationDto setTag(String v) {
      this.tag = v;
      return this;
    }

    @JsonIgnore
    public boolean hasTag() {
      return tag != null;
    }

    public long getInvitationTime() {
      return invitationTime;
    }

    public ClanInvitationDto setInvitationTime(long v) {
      this.invitationTime = v;
      return this;
    }

    @JsonIgnore
    public boolean hasInvitationTime() {
      // Always true; invitationTime is a primitive long that defaults to 0.
      return true;
    }

    public String getClanName() {
      return clanName;
    }

    public ClanInvitationDto setClanName(String v) {
      this.clanName = v;
      return this;
    }

    @JsonIgnore
    public boolean hasClanName() {
      // False until a non-null clanName is set or parsed.
      return clanName != null;
    }

    public Integer getEntryPrice() {
      return entryPrice;
    }

    public ClanInvitationDto setEntryPrice(Integer v) {
      this.entryPrice = v;
      return this;
    }

    @JsonIgnore
    public boolean hasEntryPrice() {
      // False when entryPrice is null, i.e. not present in the JSON or never set.
      return entryPrice != null;
    }

    /**
     * Copies all seven fields; every value is a primitive, String or Integer, so the builder is
     * independent.
     */
    public Builder toBuilder() {
      final Builder b = newBuilder();
      b.setId(getId());
      b.setClanId(getClanId());
      b.setAvatarId(getAvatarId());
      b.setTag(getTag());
      b.setInvitationTime(getInvitationTime());
      b.setClanName(getClanName());
      b.setEntryPrice(getEntryPrice());
      return b;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static ClanInvitationDto getDefaultInstance() {
      return new ClanInvitationDto();
    }

    public static final class Builder extends ClanInvitationDto {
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
      public Builder setAvatarId(long v) {
        super.setAvatarId(v);
        return this;
      }

      @Override
      public Builder setTag(String v) {
        super.setTag(v);
        return this;
      }

      @Override
      public Builder setInvitationTime(long v) {
        super.setInvitationTime(v);
        return this;
      }

      @Override
      public Builder setClanName(String v) {
        super.setClanName(v);
        return this;
      }

      @Override
      public Builder setEntryPrice(Integer v) {
        super.setEntryPrice(v);
        return this;
      }

      @Override
      public ClanInvitationDto build() {
        final ClanInvitationDto result = new ClanInvitationDto();
        result.setId(getId());
        result.setClanId(getClanId());
        result.setAvatarId(getAvatarId());
        result.setTag(getTag());
        result.setInvitationTime(getInvitationTime());
        result.setClanName(getClanName());
        result.setEntryPrice(getEntryPrice());
        return result;
      }
    }

    /**
     * IOException is rethrown as RuntimeException.
     */
    public static ClanInvitationDto parseFrom(final byte[] data) {
      try {
        return PacketJson.readValue(data, ClanInvitationDto.class);
      } catch (final IOException e) {
        throw new RuntimeException(e);
      }
    }
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class ClanApplicationDto {
    private long id;

    private long clanId;

    private long avatarId;

    private String name;

    private int level;

    private long timeApplication;

    public ClanApplicationDto build() {
      return this;
    }

    public long getId() {
      return id;
    }

    public ClanApplicationDto setId(long v) {
      this.id = v;
      return this;
    }

    @JsonIgnore
    public boolean hasId() {
      // Always true for the primitive id.
      return true;
    }

    public long getClanId() {
      return clanId;
    }

    public ClanApplicationDto setClanId(long v) {
      this.clanId = v;
      return this;
    }

    @JsonIgnore
    public boolean hasClanId() {
      return true;
    }

    public long getAvatarId() {
      return avatarId;
    }

    public ClanApplicationDto setAvatarId(long v) {
      this.avatarId = v;
      return this;
    }

    @JsonIgnore
    public boolean hasAvatarId() {
      // Constant true, since avatarId is a primitive long.
      return true;
    }

    public String getName() {
      return name;
    }

    public ClanApplicationDto setName(String v) {
      this.name = v;
      return this;
    }

    @JsonIgnore
    public boolean hasName() {
      // True once name is non-null.
      return name != null;
    }

    public int getLevel() {
      return level;
    }

    public ClanApplicationDto setLevel(int v) {
      this.level = v;
      return this;
    }

    @JsonIgnore
    public boolean hasLevel() {
      // Always true; level is a primitive int.
      return true;
    }

    public long getTimeApplication() {
      return timeApplication;
    }

    public ClanApplicationDto setTimeApplication(long v) {
      this.timeApplication = v;
      return this;
    }

    @JsonIgnore
    public boolean hasTimeApplication() {
      // Always true; timeApplication is a primitive long with default 0.
      return true;
    }

    /**
     * Copies every field into a new Builder; none of them are mutable objects, so nothing is
     * shared.
     */
    public Builder toBuilder() {
      final Builder b = newBuilder();
      b.setId(getId());
      b.setClanId(getClanId());
      b.setAvatarId(getAvatarId());
      b.setName(getName());
      b.setLevel(getLevel());
      b.setTimeApplication(getTimeApplication());
      return b;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static ClanApplicationDto getDefaultInstance() {
      return new ClanApplicationDto();
    }

    public static final class Builder extends ClanApplicationDto {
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
      public Builder setAvatarId(long v) {
        super.setAvatarId(v);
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
      public Builder setTimeApplication(long v) {
        super.setTimeApplication(v);
        return this;
      }

      @Override
      public ClanApplicationDto build() {
        final ClanApplicationDto result = new ClanApplicationDto();
        result.setId(getId());
        result.setClanId(getClanId());
        result.setAvatarId(getAvatarId());
        result.setName(getName());
        result.setLevel(getLevel());
        result.setTimeApplication(getTimeApplication());
        return result;
      }
    }

    /**
     * Parses one ClanApplicationDto. Parse failures are rethrown unchecked, like every other
     * parseFrom in this file.
     */
    public static ClanApplicationDto parseFrom(final byte[] data) {
      try {
        return PacketJson.readValue(data, ClanApplicationDto.class);
      } catch (final IOException e) {
        throw new RuntimeException(e);
      }
    }
  }
}
