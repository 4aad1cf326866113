/*
 * Defines the player messages: a token update, an email change, and a player record holding an id,
 * an email and two integer counts. Each class is a mutable message with a Builder subclass that
 * narrows setter return types for chaining. The builder's build() returns a separate instance,
 * toBuilder() copies the fields back into a builder, and parseFrom() reads JSON bytes through
 * PacketJson, rethrowing read failures unchecked.
 */
package packet;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.garririx.net.json.PacketJson;

import java.io.IOException;

/**
 * The class is final with a private constructor and serves only to group the nested types.
 */
public final class Player {
	private Player() {}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class PlayerUpdateToken {
		/**
		 * Starts as null, so hasToken returns false until setToken is called with a non-null
		 * value.
		 */
		private String token;
		public PlayerUpdateToken build() {
			return this;
		}
		public String getToken() {
			return token;
		}
		public PlayerUpdateToken setToken(String v) {
			this.token = v;
			return this;
		}
		@JsonIgnore
		public boolean hasToken() {
			return token != null;
		}
		public static final class Builder extends PlayerUpdateToken {
			@Override
			public Builder setToken(String v) {
				super.setToken(v);
				return this;
			}
			@Override
			public PlayerUpdateToken build() {
				// Builds a separate PlayerUpdateToken, so later setToken calls on the builder do
				// not reach messages already built.
				PlayerUpdateToken copy = new PlayerUpdateToken();
				copy.setToken(this.getToken());
				return copy;
			}
		}
		public Builder toBuilder() {
			Builder b = newBuilder();
			b.setToken(this.getToken());
			return b;
		}
		public static Builder newBuilder() {
			return new Builder();
		}
		public static PlayerUpdateToken getDefaultInstance() {
			return new PlayerUpdateToken();
		}
		public static PlayerUpdateToken parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, PlayerUpdateToken.class);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ChangeEmail {
		/**
		 * The email may be null, and hasEmail reports whether it is present; no format check is
		 * made on the value.
		 */
		private String email;
		public ChangeEmail build() {
			return this;
		}
		public String getEmail() {
			return email;
		}
		public ChangeEmail setEmail(String v) {
			this.email = v;
			return this;
		}
		@JsonIgnore
		public boolean hasEmail() {
			return email != null;
		}
		public static final class Builder extends ChangeEmail {
			@Override
			public Builder setEmail(String v) {
				super.setEmail(v);
				return this;
			}
			@Override
			public ChangeEmail build() {
				ChangeEmail copy = new ChangeEmail();
				copy.setEmail(this.getEmail());
				return copy;
			}
		}
		public Builder toBuilder() {
			Builder b = newBuilder();
			b.setEmail(this.getEmail());
			return b;
		}
		public static Builder newBuilder() {
			return new Builder();
		}
		public static ChangeEmail getDefaultInstance() {
			return new ChangeEmail();
		}
		public static ChangeEmail parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, ChangeEmail.class);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class PlayerDto {
		/**
		 * id, crystals and availNumAvatars are primitives, so their has* methods always return
		 * true and an unset value reads as 0; only hasEmail can be false.
		 */
		private long id;
		private String email;
		private int crystals;
		private int availNumAvatars;
		public PlayerDto build() {
			return this;
		}
		public long getId() {
			return id;
		}
		public PlayerDto setId(long v) {
			this.id = v;
			return this;
		}
		@JsonIgnore
		public boolean hasId() {
			return true;
		}
		public String getEmail() {
			return email;
		}
		public PlayerDto setEmail(String v) {
			this.email = v;
			return this;
		}
		@JsonIgnore
		public boolean hasEmail() {
			return email != null;
		}
		public int getCrystals() {
			return crystals;
		}
		public PlayerDto setCrystals(int v) {
			this.crystals = v;
			return this;
		}
		@JsonIgnore
		public boolean hasCrystals() {
			return true;
		}
		public int getAvailNumAvatars() {
			return availNumAvatars;
		}
		public PlayerDto setAvailNumAvatars(int v) {
			this.availNumAvatars = v;
			return this;
		}
		@JsonIgnore
		public boolean hasAvailNumAvatars() {
			return true;
		}
		public static final class Builder extends PlayerDto {
			@Override
			public Builder setId(long v) {
				super.setId(v);
				return this;
			}
			@Override
			public Builder setEmail(String v) {
				super.setEmail(v);
				return this;
			}
			@Override
			public Builder setCrystals(int v) {
				super.setCrystals(v);
				return this;
			}
			@Override
			public Builder setAvailNumAvatars(int v) {
				super.setAvailNumAvatars(v);
				return this;
			}
			@Override
			public PlayerDto build() {
				// Copies all four fields, so a PlayerDto built from a builder with crystals 10
				// still reports 10 after the builder is set to 20.
				PlayerDto copy = new PlayerDto();
				copy.setId(this.getId());
				copy.setEmail(this.getEmail());
				copy.setCrystals(this.getCrystals());
				copy.setAvailNumAvatars(this.getAvailNumAvatars());
				return copy;
			}
		}
		public Builder toBuilder() {
			// Loads each field into a new builder, so changing the builder leaves this record
			// unchanged.
			Builder b = newBuilder();
			b.setId(this.getId());
			b.setEmail(this.getEmail());
			b.setCrystals(this.getCrystals());
			b.setAvailNumAvatars(this.getAvailNumAvatars());
			return b;
		}
		public static Builder newBuilder() {
			return new Builder();
		}
		public static PlayerDto getDefaultInstance() {
			return new PlayerDto();
		}
		public static PlayerDto parseFrom(byte[] data) {
			// Keys missing from the JSON leave their fields at the defaults, 0 for the numbers and
			// null for email, and keys with no matching property are skipped.
			try {
				return PacketJson.readValue(data, PlayerDto.class);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
