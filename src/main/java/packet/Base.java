/*
 * Defines two general reply messages, an error holding an int code and a description, and a
 * success marker with no fields. Both use the same pattern as the other packet classes: fluent
 * setters, a Builder subclass whose build() copies into a fresh instance, toBuilder(), and
 * parseFrom() over PacketJson with IOException rethrown unchecked.
 */
package packet;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.garririx.net.json.PacketJson;

public final class Base {
	private Base() {}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ErrorMsg {
		/**
		 * This is a primitive int, so it defaults to 0 when unset or missing from the JSON and is
		 * never absent.
		 */
		private int code;
		private String description;
		public ErrorMsg build() {
			return this;
		}
		public int getCode() {
			return code;
		}
		public ErrorMsg setCode(int v) {
			this.code = v;
			return this;
		}
		/**
		 * Always returns true because an int field has no unset state; a code of 0 cannot be told
		 * apart from one that was never set.
		 */
		@JsonIgnore
		public boolean hasCode() {
			return true;
		}
		public String getDescription() {
			return description;
		}
		public ErrorMsg setDescription(String v) {
			this.description = v;
			return this;
		}
		@JsonIgnore
		public boolean hasDescription() {
			return description != null;
		}
		public static final class Builder extends ErrorMsg {
			@Override
			public Builder setCode(int v) {
				super.setCode(v);
				return this;
			}
			@Override
			public Builder setDescription(String v) {
				super.setDescription(v);
				return this;
			}
			@Override
			public ErrorMsg build() {
				ErrorMsg copy = new ErrorMsg();
				// Copies the code and description into a fresh ErrorMsg. For example,
				// newBuilder().setCode(5).build() gives code 5 with a null description, so
				// hasDescription() returns false.
				copy.setCode(this.getCode());
				copy.setDescription(this.getDescription());
				return copy;
			}
		}
		public Builder toBuilder() {
			Builder b = newBuilder();
			b.setCode(this.getCode());
			b.setDescription(this.getDescription());
			return b;
		}
		public static Builder newBuilder() {
			return new Builder();
		}
		public static ErrorMsg getDefaultInstance() {
			return new ErrorMsg();
		}
		public static ErrorMsg parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, ErrorMsg.class);
			} catch (java.io.IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	/**
	 * OkMsg has no fields; its Builder and toBuilder() only produce new empty instances.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class OkMsg {
		public OkMsg build() {
			return this;
		}
		public static final class Builder extends OkMsg {
			@Override
			public OkMsg build() {
				OkMsg copy = new OkMsg();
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
		public static OkMsg getDefaultInstance() {
			return new OkMsg();
		}
		/**
		 * Wraps any IOException in a RuntimeException. Unknown keys are dropped, so a parsed OkMsg
		 * is always empty.
		 */
		public static OkMsg parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, OkMsg.class);
			} catch (java.io.IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
