package com.peltenix.server.transport.protobuf.legacy.protowrapper;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Messages of the bed sensor (its alarm settings), in the protobuf wire format. Field numbers:
 * CCAlaramConfig 1 enable, 2 hour, 3 minute, 4 duration.
 */
public final class CloudComfortProtos {

    private CloudComfortProtos() {
    }

    /** An alarm of the bed sensor: on or off, its time of day and how long it lasts. */
    public static final class CCAlaramConfig {
        private boolean enable;
        private int hour;
        private int minute;
        private int duration;

        private CCAlaramConfig() {
        }

        public static CCAlaramConfig getDefaultInstance() {
            return new CCAlaramConfig();
        }

        public boolean getEnable() {
            return enable;
        }

        public int getHour() {
            return hour;
        }

        public int getMinute() {
            return minute;
        }

        public int getDuration() {
            return duration;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public byte[] toByteArray() {
            return ProtoWire.toBytes(out -> {
                out.writeBool(1, enable);
                out.writeInt32(2, hour);
                out.writeInt32(3, minute);
                out.writeInt32(4, duration);
            });
        }

        public static CCAlaramConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
            CCAlaramConfig config = new CCAlaramConfig();
            ProtoWire.parse(data, (field, in) -> {
                switch (field) {
                    case 1: config.enable = in.readBool(); return true;
                    case 2: config.hour = in.readInt32(); return true;
                    case 3: config.minute = in.readInt32(); return true;
                    case 4: config.duration = in.readInt32(); return true;
                    default: return false;
                }
            });
            return config;
        }

        public static final class Builder {
            private boolean enable;
            private int hour;
            private int minute;
            private int duration;

            public Builder setEnable(boolean enable) {
                this.enable = enable;
                return this;
            }

            public Builder setHour(int hour) {
                this.hour = hour;
                return this;
            }

            public Builder setMinute(int minute) {
                this.minute = minute;
                return this;
            }

            public Builder setDuration(int duration) {
                this.duration = duration;
                return this;
            }

            public CCAlaramConfig build() {
                CCAlaramConfig config = new CCAlaramConfig();
                config.enable = enable;
                config.hour = hour;
                config.minute = minute;
                config.duration = duration;
                return config;
            }
        }
    }
}
