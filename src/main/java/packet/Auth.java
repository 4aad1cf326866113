/*
 * Defines the request messages for account signup, login, logout and password reset as plain
 * mutable objects mapped to JSON, each nested in a holder class that cannot be instantiated. Every
 * message class follows one pattern: fluent setters that return the receiver, has-checks that
 * compare a field with null, and a nested Builder subclass whose build() makes a detached copy.
 * toBuilder() goes from a message back to a builder, and parseFrom() turns JSON bytes into an
 * instance through PacketJson. No state is shared between classes; each instance owns its own
 * fields.
 */
package packet;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.garririx.net.json.PacketJson;

public final class Auth {
	/**
	 * The private constructor leaves the holder usable only as a namespace for the nested message
	 * types.
	 */
	private Auth() {}
	/**
	 * Jackson skips JSON properties that have no matching field instead of failing, so a payload
	 * with extra keys, such as a stray macAddress, still parses into a Signup.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Signup {
		/**
		 * Fields stay null until they are set or read from JSON. The has methods treat null as
		 * absent, so a field explicitly set to null also reads as absent.
		 */
		private String username;
		private String password;
		private String email;
		/**
		 * On a plain Signup, build() returns the same object rather than a copy, so later setter
		 * calls still change the result; only Builder.build() detaches.
		 */
		public Signup build() {
			return this;
		}
		public String getUsername() {
			return username;
		}
		/**
		 * Mutates this instance and returns it for chaining. A null argument clears the field,
		 * which makes hasUsername() return false.
		 */
		public Signup setUsername(String v) {
			this.username = v;
			return this;
		}
		@JsonIgnore
		public boolean hasUsername() {
			return username != null;
		}
		public String getPassword() {
			return password;
		}
		public Signup setPassword(String v) {
			this.password = v;
			return this;
		}
		@JsonIgnore
		public boolean hasPassword() {
			return password != null;
		}
		public String getEmail() {
			return email;
		}
		public Signup setEmail(String v) {
			this.email = v;
			return this;
		}
		@JsonIgnore
		public boolean hasEmail() {
			return email != null;
		}
		/**
		 * Builder subclasses Signup, so it carries the same fields. Its overrides only narrow the
		 * return type to Builder, which keeps chains like newBuilder().setUsername(a).setEmail(b)
		 * Builder-typed while the writes still go through the parent setters.
		 */
		public static final class Builder extends Signup {
			@Override
			public Builder setUsername(String v) {
				super.setUsername(v);
				return this;
			}
			@Override
			public Builder setPassword(String v) {
				super.setPassword(v);
				return this;
			}
			@Override
			public Builder setEmail(String v) {
				super.setEmail(v);
				return this;
			}
			@Override
			public Signup build() {
				Signup copy = new Signup();
				copy.setUsername(this.getUsername());
				copy.setPassword(this.getPassword());
				copy.setEmail(this.getEmail());
				return copy;
			}
		}
		/**
		 * Returns a new Builder seeded with this instance's values; editing the builder afterwards
		 * leaves this instance untouched. It also works when called on a Builder, since a Builder
		 * is a Signup.
		 */
		public Builder toBuilder() {
			Builder b = newBuilder();
			b.setUsername(this.getUsername());
			b.setPassword(this.getPassword());
			b.setEmail(this.getEmail());
			return b;
		}
		public static Builder newBuilder() {
			return new Builder();
		}
		/**
		 * Returns a fresh empty instance on every call rather than a shared one, so a caller who
		 * mutates it affects nobody else; every field reads as absent.
		 */
		public static Signup getDefaultInstance() {
			return new Signup();
		}
		/**
		 * Maps the bytes to a Signup through PacketJson and rethrows any IOException wrapped in an
		 * unchecked RuntimeException. Callers therefore need no checked-exception handling, but
		 * they must expect a runtime failure on unreadable input.
		 */
		public static Signup parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, Signup.class);
			} catch (java.io.IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	/**
	 * Uses the same pattern as Signup, carrying vkUid, vkKey and macAddress; unknown JSON keys are
	 * ignored.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class SignupVk {
		private String vkUid;
		private String vkKey;
		private String macAddress;
		/**
		 * Returns this same instance, not a snapshot; only the Builder override copies.
		 */
		public SignupVk build() {
			return this;
		}
		public String getVkUid() {
			return vkUid;
		}
		public SignupVk setVkUid(String v) {
			this.vkUid = v;
			return this;
		}
		@JsonIgnore
		public boolean hasVkUid() {
			return vkUid != null;
		}
		public String getVkKey() {
			return vkKey;
		}
		public SignupVk setVkKey(String v) {
			this.vkKey = v;
			return this;
		}
		@JsonIgnore
		public boolean hasVkKey() {
			return vkKey != null;
		}
		public String getMacAddress() {
			return macAddress;
		}
		public SignupVk setMacAddress(String v) {
			this.macAddress = v;
			return this;
		}
		@JsonIgnore
		public boolean hasMacAddress() {
			return macAddress != null;
		}
		public static final class Builder extends SignupVk {
			@Override
			public Builder setVkUid(String v) {
				super.setVkUid(v);
				return this;
			}
			@Override
			public Builder setVkKey(String v) {
				super.setVkKey(v);
				return this;
			}
			@Override
			public Builder setMacAddress(String v) {
				super.setMacAddress(v);
				return this;
			}
			@Override
			public SignupVk build() {
				SignupVk copy = new SignupVk();
				copy.setVkUid(this.getVkUid());
				copy.setVkKey(this.getVkKey());
				copy.setMacAddress(this.getMacAddress());
				return copy;
			}
		}
		/**
		 * Seeds the new builder with all three fields, so toBuilder().build() yields a
		 * field-by-field equal but separate object.
		 */
		public Builder toBuilder() {
			Builder b = newBuilder();
			b.setVkUid(this.getVkUid());
			b.setVkKey(this.getVkKey());
			b.setMacAddress(this.getMacAddress());
			return b;
		}
		public static Builder newBuilder() {
			return new Builder();
		}
		public static SignupVk getDefaultInstance() {
			return new SignupVk();
		}
		/**
		 * Wraps an IOException from PacketJson in a RuntimeException, as every parseFrom in this
		 * file does.
		 */
		public static SignupVk parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, SignupVk.class);
			} catch (java.io.IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	/**
	 * A two-field variant of the pattern, holding fbUid and fbKey. Either one may be absent, and
	 * no method here requires both.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class SignupFb {
		private String fbUid;
		private String fbKey;
		public SignupFb build() {
			return this;
		}
		public String getFbUid() {
			return fbUid;
		}
		public SignupFb setFbUid(String v) {
			this.fbUid = v;
			return this;
		}
		@JsonIgnore
		public boolean hasFbUid() {
			return fbUid != null;
		}
		public String getFbKey() {
			return fbKey;
		}
		public SignupFb setFbKey(String v) {
			this.fbKey = v;
			return this;
		}
		@JsonIgnore
		public boolean hasFbKey() {
			return fbKey != null;
		}
		public static final class Builder extends SignupFb {
			@Override
			public Builder setFbUid(String v) {
				super.setFbUid(v);
				return this;
			}
			@Override
			public Builder setFbKey(String v) {
				super.setFbKey(v);
				return this;
			}
			@Override
			public SignupFb build() {
				SignupFb copy = new SignupFb();
				copy.setFbUid(this.getFbUid());
				copy.setFbKey(this.getFbKey());
				return copy;
			}
		}
		public Builder toBuilder() {
			Builder b = newBuilder();
			b.setFbUid(this.getFbUid());
			b.setFbKey(this.getFbKey());
			return b;
		}
		public static Builder newBuilder() {
			return new Builder();
		}
		public static SignupFb getDefaultInstance() {
			return new SignupFb();
		}
		/**
		 * A JSON payload that lacks fbKey parses with fbKey null, so hasFbKey() returns false
		 * rather than the parse failing.
		 */
		public static SignupFb parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, SignupFb.class);
			} catch (java.io.IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	/**
	 * The Login message holds username, password and macAddress, with the same fluent setters,
	 * null-based has-checks and copy-on-build Builder as Signup.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Login {
		private String username;
		private String password;
		private String macAddress;
		public Login build() {
			return this;
		}
		public String getUsername() {
			return username;
		}
		public Login setUsername(String v) {
			this.username = v;
			return this;
		}
		@JsonIgnore
		public boolean hasUsername() {
			return username != null;
		}
		public String getPassword() {
			return password;
		}
		public Login setPassword(String v) {
			this.password = v;
			return this;
		}
		@JsonIgnore
		public boolean hasPassword() {
			return password != null;
		}
		public String getMacAddress() {
			return macAddress;
		}
		public Login setMacAddress(String v) {
			this.macAddress = v;
			return this;
		}
		@JsonIgnore
		public boolean hasMacAddress() {
			return macAddress != null;
		}
		/**
		 * The setter overrides exist only so that chained calls return Builder; the stored values
		 * are the same as on a plain Login.
		 */
		public static final class Builder extends Login {
			@Override
			public Builder setUsername(String v) {
				super.setUsername(v);
				return this;
			}
			@Override
			public Builder setPassword(String v) {
				super.setPassword(v);
				return this;
			}
			@Override
			public Builder setMacAddress(String v) {
				super.setMacAddress(v);
				return this;
			}
			@Override
			public Login build() {
				Login copy = new Login();
				copy.setUsername(this.getUsername());
				copy.setPassword(this.getPassword());
				copy.setMacAddress(this.getMacAddress());
				return copy;
			}
		}
		public Builder toBuilder() {
			Builder b = newBuilder();
			b.setUsername(this.getUsername());
			b.setPassword(this.getPassword());
			b.setMacAddress(this.getMacAddress());
			return b;
		}
		public static Builder newBuilder() {
			return new Builder();
		}
		public static Login getDefaultInstance() {
			return new Login();
		}
		/**
		 * Malformed bytes surface as a RuntimeException whose cause is the IOException.
		 */
		public static Login parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, Login.class);
			} catch (java.io.IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	/**
	 * LoginVk adds vkBonusCode to vkUid, vkKey and macAddress, so its Builder, build() and
	 * toBuilder() each handle four fields.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class LoginVk {
		private String vkUid;
		private String vkKey;
		private String vkBonusCode;
		private String macAddress;
		public LoginVk build() {
			return this;
		}
		public String getVkUid() {
			return vkUid;
		}
		public LoginVk setVkUid(String v) {
			this.vkUid = v;
			return this;
		}
		@JsonIgnore
		public boolean hasVkUid() {
			return vkUid != null;
		}
		public String getVkKey() {
			return vkKey;
		}
		public LoginVk setVkKey(String v) {
			this.vkKey = v;
			return this;
		}
		@JsonIgnore
		public boolean hasVkKey() {
			return vkKey != null;
		}
		public String getVkBonusCode() {
			return vkBonusCode;
		}
		public LoginVk setVkBonusCode(String v) {
			this.vkBonusCode = v;
			return this;
		}
		@JsonIgnore
		public boolean hasVkBonusCode() {
			return vkBonusCode != null;
		}
		public String getMacAddress() {
			return macAddress;
		}
		public LoginVk setMacAddress(String v) {
			this.macAddress = v;
			return this;
		}
		@JsonIgnore
		public boolean hasMacAddress() {
			return macAddress != null;
		}
		public static final class Builder extends LoginVk {
			@Override
			public Builder setVkUid(String v) {
				super.setVkUid(v);
				return this;
			}
			@Override
			public Builder setVkKey(String v) {
				super.setVkKey(v);
				return this;
			}
			@Override
			public Builder setVkBonusCode(String v) {
				super.setVkBonusCode(v);
				return this;
			}
			@Override
			public Builder setMacAddress(String v) {
				super.setMacAddress(v);
				return this;
			}
			@Override
			public LoginVk build() {
				LoginVk copy = new LoginVk();
				copy.setVkUid(this.getVkUid());
				copy.setVkKey(this.getVkKey());
				copy.setVkBonusCode(this.getVkBonusCode());
				copy.setMacAddress(this.getMacAddress());
				return copy;
			}
		}
		/**
		 * A bonus code left null on this instance stays null on the builder, so hasVkBonusCode()
		 * still reports absent after the round trip.
		 */
		public Builder toBuilder() {
			Builder b = newBuilder();
			b.setVkUid(this.getVkUid());
			b.setVkKey(this.getVkKey());
			b.setVkBonusCode(this.getVkBonusCode());
			b.setMacAddress(this.getMacAddress());
			return b;
		}
		public static Builder newBuilder() {
			return new Builder();
		}
		public static LoginVk getDefaultInstance() {
			return new LoginVk();
		}
		public static LoginVk parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, LoginVk.class);
			} catch (java.io.IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	/**
	 * LoginFb carries fbUid, fbKey and fbBonusCode under the same pattern; it has no macAddress
	 * field, unlike LoginVk, so such a key is ignored when parsing.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class LoginFb {
		private String fbUid;
		private String fbKey;
		private String fbBonusCode;
		public LoginFb build() {
			return this;
		}
		public String getFbUid() {
			return fbUid;
		}
		public LoginFb setFbUid(String v) {
			this.fbUid = v;
			return this;
		}
		@JsonIgnore
		public boolean hasFbUid() {
			return fbUid != null;
		}
		public String getFbKey() {
			return fbKey;
		}
		public LoginFb setFbKey(String v) {
			this.fbKey = v;
			return this;
		}
		@JsonIgnore
		public boolean hasFbKey() {
			return fbKey != null;
		}
		public String getFbBonusCode() {
			return fbBonusCode;
		}
		public LoginFb setFbBonusCode(String v) {
			this.fbBonusCode = v;
			return this;
		}
		@JsonIgnore
		public boolean hasFbBonusCode() {
			return fbBonusCode != null;
		}
		public static final class Builder extends LoginFb {
			@Override
			public Builder setFbUid(String v) {
				super.setFbUid(v);
				return this;
			}
			@Override
			public Builder setFbKey(String v) {
				super.setFbKey(v);
				return this;
			}
			@Override
			public Builder setFbBonusCode(String v) {
				super.setFbBonusCode(v);
				return this;
			}
			@Override
			public LoginFb build() {
				LoginFb copy = new LoginFb();
				copy.setFbUid(this.getFbUid());
				copy.setFbKey(this.getFbKey());
				copy.setFbBonusCode(this.getFbBonusCode());
				return copy;
			}
		}
		public Builder toBuilder() {
			Builder b = newBuilder();
			b.setFbUid(this.getFbUid());
			b.setFbKey(this.getFbKey());
			b.setFbBonusCode(this.getFbBonusCode());
			return b;
		}
		public static Builder newBuilder() {
			return new Builder();
		}
		public static LoginFb getDefaultInstance() {
			return new LoginFb();
		}
		public static LoginFb parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, LoginFb.class);
			} catch (java.io.IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	/**
	 * Logout has no fields, so its JSON form is an empty object and any keys sent with it are
	 * ignored. The Builder exists only to keep the common API.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Logout {
		public Logout build() {
			return this;
		}
		public static final class Builder extends Logout {
			@Override
			public Logout build() {
				Logout copy = new Logout();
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
		public static Logout getDefaultInstance() {
			return new Logout();
		}
		/**
		 * ignoreUnknown drops every key of a JSON object, so a successful parse always yields an
		 * empty Logout.
		 */
		public static Logout parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, Logout.class);
			} catch (java.io.IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	/**
	 * ResetPassword carries no fields, like Logout: toBuilder() returns a new empty Builder, and
	 * build() on that Builder returns a new empty ResetPassword.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ResetPassword {
		public ResetPassword build() {
			return this;
		}
		public static final class Builder extends ResetPassword {
			@Override
			public ResetPassword build() {
				ResetPassword copy = new ResetPassword();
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
		public static ResetPassword getDefaultInstance() {
			return new ResetPassword();
		}
		/**
		 * Only the type of the message is conveyed, because any keys in the payload are discarded.
		 */
		public static ResetPassword parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, ResetPassword.class);
			} catch (java.io.IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	/**
	 * LoginGoogle holds googleUid, googleKey and email under the same pattern of null-based
	 * has-checks and a copying Builder.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class LoginGoogle {
		private String googleUid;
		private String googleKey;
		private String email;
		public LoginGoogle build() {
			return this;
		}
		public String getGoogleUid() {
			return googleUid;
		}
		public LoginGoogle setGoogleUid(String v) {
			this.googleUid = v;
			return this;
		}
		@JsonIgnore
		public boolean hasGoogleUid() {
			return googleUid != null;
		}
		public String getGoogleKey() {
			return googleKey;
		}
		public LoginGoogle setGoogleKey(String v) {
			this.googleKey = v;
			return this;
		}
		@JsonIgnore
		public boolean hasGoogleKey() {
			return googleKey != null;
		}
		public String getEmail() {
			return email;
		}
		public LoginGoogle setEmail(String v) {
			this.email = v;
			return this;
		}
		@JsonIgnore
		public boolean hasEmail() {
			return email != null;
		}
		public static final class Builder extends LoginGoogle {
			@Override
			public Builder setGoogleUid(String v) {
				super.setGoogleUid(v);
				return this;
			}
			@Override
			public Builder setGoogleKey(String v) {
				super.setGoogleKey(v);
				return this;
			}
			@Override
			public Builder setEmail(String v) {
				super.setEmail(v);
				return this;
			}
			@Override
			public LoginGoogle build() {
				LoginGoogle copy = new LoginGoogle();
				copy.setGoogleUid(this.getGoogleUid());
				copy.setGoogleKey(this.getGoogleKey());
				copy.setEmail(this.getEmail());
				return copy;
			}
		}
		public Builder toBuilder() {
			Builder b = newBuilder();
			b.setGoogleUid(this.getGoogleUid());
			b.setGoogleKey(this.getGoogleKey());
			b.setEmail(this.getEmail());
			return b;
		}
		public static Builder newBuilder() {
			return new Builder();
		}
		public static LoginGoogle getDefaultInstance() {
			return new LoginGoogle();
		}
		/**
		 * Unknown keys are skipped and IOException is rethrown unchecked, as in the other
		 * parseFrom methods.
		 */
		public static LoginGoogle parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, LoginGoogle.class);
			} catch (java.io.IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	/**
	 * LoginVkId holds vkUid, vkKey and email, which is the same shape as LoginGoogle under
	 * different names; it has no macAddress or bonus code, unlike LoginVk.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class LoginVkId {
		private String vkUid;
		private String vkKey;
		private String email;
		public LoginVkId build() {
			return this;
		}
		public String getVkUid() {
			return vkUid;
		}
		public LoginVkId setVkUid(String v) {
			this.vkUid = v;
			return this;
		}
		@JsonIgnore
		public boolean hasVkUid() {
			return vkUid != null;
		}
		public String getVkKey() {
			return vkKey;
		}
		public LoginVkId setVkKey(String v) {
			this.vkKey = v;
			return this;
		}
		@JsonIgnore
		public boolean hasVkKey() {
			return vkKey != null;
		}
		public String getEmail() {
			return email;
		}
		public LoginVkId setEmail(String v) {
			this.email = v;
			return this;
		}
		@JsonIgnore
		public boolean hasEmail() {
			return email != null;
		}
		public static final class Builder extends LoginVkId {
			@Override
			public Builder setVkUid(String v) {
				super.setVkUid(v);
				return this;
			}
			@Override
			public Builder setVkKey(String v) {
				super.setVkKey(v);
				return this;
			}
			@Override
			public Builder setEmail(String v) {
				super.setEmail(v);
				return this;
			}
			@Override
			public LoginVkId build() {
				LoginVkId copy = new LoginVkId();
				copy.setVkUid(this.getVkUid());
				copy.setVkKey(this.getVkKey());
				copy.setEmail(this.getEmail());
				return copy;
			}
		}
		public Builder toBuilder() {
			Builder b = newBuilder();
			b.setVkUid(this.getVkUid());
			b.setVkKey(this.getVkKey());
			b.setEmail(this.getEmail());
			return b;
		}
		public static Builder newBuilder() {
			return new Builder();
		}
		public static LoginVkId getDefaultInstance() {
			return new LoginVkId();
		}
		/**
		 * Maps the JSON bytes to a LoginVkId; a field missing from the payload stays null.
		 */
		public static LoginVkId parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, LoginVkId.class);
			} catch (java.io.IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
