/*
 * Holds the energy exchange request and result. Both carry only a position id and are built the
 * same way: builders are mutable subclasses whose build returns a new plain copy. parseFrom reads
 * an instance from bytes through PacketJson and rethrows IOException unchecked.
 */
package packet;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.garririx.net.json.PacketJson;

import java.io.IOException;

/**
 * Namespace holder; the private constructor prevents instances.
 */
public final class Exchanger {
    private Exchanger() {}

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ExchangeEnergyRequest {
        private long positionId;

        /**
         * On a plain request, build returns this same object; use newBuilder or toBuilder and then
         * build to get an independent copy.
         */
        public ExchangeEnergyRequest build() {
            return this;
        }

        public long getPositionId() {
            return positionId;
        }

        public ExchangeEnergyRequest setPositionId(long value) {
            this.positionId = value;
            return this;
        }

        /**
         * Always true because positionId is a primitive long, so 0 and unset cannot be told apart.
         */
        @JsonIgnore
        public boolean hasPositionId() {
            return true;
        }

        public ExchangeEnergyRequest.Builder toBuilder() {
            Builder b = newBuilder();
            b.setPositionId(getPositionId());
            return b;
        }

        public static ExchangeEnergyRequest.Builder newBuilder() {
            return new ExchangeEnergyRequest.Builder();
        }

        public static ExchangeEnergyRequest getDefaultInstance() {
            return new ExchangeEnergyRequest();
        }

        public static final class Builder extends ExchangeEnergyRequest {
            @Override
            public ExchangeEnergyRequest.Builder setPositionId(long value) {
                super.setPositionId(value);
                return this;
            }

            /**
             * Copies positionId into a new plain ExchangeEnergyRequest, which later builder
             * changes do not affect.
             */
            @Override
            public ExchangeEnergyRequest build() {
                ExchangeEnergyRequest copy = new ExchangeEnergyRequest();
                copy.setPositionId(getPositionId());
                return copy;
            }
        }

        public static ExchangeEnergyRequest parseFrom(byte[] bytes) {
            try {
                return PacketJson.readValue(bytes, ExchangeEnergyRequest.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Has the same single positionId field and behaviour as ExchangeEnergyRequest, but as a
     * separate type neither can be passed where the other is expected.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ExchangeEnergyResult {
        private long positionId;

        public ExchangeEnergyResult build() {
            return this;
        }

        public long getPositionId() {
            return positionId;
        }

        public ExchangeEnergyResult setPositionId(long value) {
            this.positionId = value;
            return this;
        }

        /**
         * Always true for the same reason as in the request: a primitive long field cannot be
         * absent.
         */
        @JsonIgnore
        public boolean hasPositionId() {
            return true;
        }

        public ExchangeEnergyResult.Builder toBuilder() {
            Builder b = newBuilder();
            b.setPositionId(getPositionId());
            return b;
        }

        public static ExchangeEnergyResult.Builder newBuilder() {
            return new ExchangeEnergyResult.Builder();
        }

        public static ExchangeEnergyResult getDefaultInstance() {
            return new ExchangeEnergyResult();
        }

        public static final class Builder extends ExchangeEnergyResult {
            @Override
            public ExchangeEnergyResult.Builder setPositionId(long value) {
                super.setPositionId(value);
                return this;
            }

            /**
             * Copies positionId into a new plain ExchangeEnergyResult, so the builder can keep
             * changing without affecting it.
             */
            @Override
            public ExchangeEnergyResult build() {
                ExchangeEnergyResult copy = new ExchangeEnergyResult();
                copy.setPositionId(getPositionId());
                return copy;
            }
        }

        /**
         * Wraps any IOException from PacketJson.readValue in an unchecked RuntimeException.
         */
        public static ExchangeEnergyResult parseFrom(byte[] bytes) {
            try {
                return PacketJson.readValue(bytes, ExchangeEnergyResult.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

}
