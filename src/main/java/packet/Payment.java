/*
 * Holds two payment messages, one with three string fields and one with an order id and a numeric
 * position id. Each works like the other message classes: build the message through its Builder,
 * copy it back with toBuilder(), or read it from JSON bytes with parseFrom(), where unknown keys
 * are ignored.
 */
package packet;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.garririx.net.json.PacketJson;

import java.io.IOException;

public final class Payment {
	private Payment() {}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class PaymentTransaction {
		/**
		 * All three fields are strings that start as null, so each has* method returns false until
		 * its value is set, and setting null clears it again.
		 */
		private String orderId;
		private String identifier;
		private String storeName;
		public PaymentTransaction build() {
			return this;
		}
		public String getOrderId() {
			return orderId;
		}
		public PaymentTransaction setOrderId(String v) {
			this.orderId = v;
			return this;
		}
		@JsonIgnore
		public boolean hasOrderId() {
			return orderId != null;
		}
		public String getIdentifier() {
			return identifier;
		}
		public PaymentTransaction setIdentifier(String v) {
			this.identifier = v;
			return this;
		}
		@JsonIgnore
		public boolean hasIdentifier() {
			return identifier != null;
		}
		public String getStoreName() {
			return storeName;
		}
		public PaymentTransaction setStoreName(String v) {
			this.storeName = v;
			return this;
		}
		@JsonIgnore
		public boolean hasStoreName() {
			return storeName != null;
		}
		public static final class Builder extends PaymentTransaction {
			@Override
			public Builder setOrderId(String v) {
				super.setOrderId(v);
				return this;
			}
			@Override
			public Builder setIdentifier(String v) {
				super.setIdentifier(v);
				return this;
			}
			@Override
			public Builder setStoreName(String v) {
				super.setStoreName(v);
				return this;
			}
			@Override
			public PaymentTransaction build() {
				PaymentTransaction copy = new PaymentTransaction();
				copy.setOrderId(this.getOrderId());
				copy.setIdentifier(this.getIdentifier());
				copy.setStoreName(this.getStoreName());
				return copy;
			}
		}
		public Builder toBuilder() {
			Builder b = newBuilder();
			b.setOrderId(this.getOrderId());
			b.setIdentifier(this.getIdentifier());
			b.setStoreName(this.getStoreName());
			return b;
		}
		public static Builder newBuilder() {
			return new Builder();
		}
		public static PaymentTransaction getDefaultInstance() {
			return new PaymentTransaction();
		}
		public static PaymentTransaction parseFrom(byte[] data) {
			// A malformed or unreadable payload surfaces as a RuntimeException that wraps the
			// IOException.
			try {
				return PacketJson.readValue(data, PaymentTransaction.class);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class PaymentDto {
		private String orderId;
		/**
		 * positionId is a primitive long, so hasPositionId is always true and an absent position
		 * reads as 0.
		 */
		private long positionId;
		public PaymentDto build() {
			return this;
		}
		public String getOrderId() {
			return orderId;
		}
		public PaymentDto setOrderId(String v) {
			this.orderId = v;
			return this;
		}
		@JsonIgnore
		public boolean hasOrderId() {
			return orderId != null;
		}
		public long getPositionId() {
			return positionId;
		}
		public PaymentDto setPositionId(long v) {
			this.positionId = v;
			return this;
		}
		@JsonIgnore
		public boolean hasPositionId() {
			return true;
		}
		public static final class Builder extends PaymentDto {
			@Override
			public Builder setOrderId(String v) {
				super.setOrderId(v);
				return this;
			}
			@Override
			public Builder setPositionId(long v) {
				super.setPositionId(v);
				return this;
			}
			@Override
			public PaymentDto build() {
				// orderId keeps its null state in the copy, so hasOrderId on the built object
				// matches the builder.
				PaymentDto copy = new PaymentDto();
				copy.setOrderId(this.getOrderId());
				copy.setPositionId(this.getPositionId());
				return copy;
			}
		}
		public Builder toBuilder() {
			Builder b = newBuilder();
			b.setOrderId(this.getOrderId());
			b.setPositionId(this.getPositionId());
			return b;
		}
		public static Builder newBuilder() {
			return new Builder();
		}
		public static PaymentDto getDefaultInstance() {
			return new PaymentDto();
		}
		public static PaymentDto parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, PaymentDto.class);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
