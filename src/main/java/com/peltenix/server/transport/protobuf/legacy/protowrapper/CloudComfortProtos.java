/*
 * Bed sensor messages decoded through ProtoWire; the alarm is also encoded. Only CCAlaramConfig
 * can be built and written; the others come only from parseFrom. Each parseFrom starts from an
 * empty object, stores each field the parser reports, and returns false for unknown numbers.
 * CCHistoryData decodes two nested messages from the embedded bytes of its fields 1 and 2.
 * CCHistoryDetail hands each repeated field's own list to ProtoWire.readInts. Getters never return
 * null for nested messages: an absent one comes back as a new empty object.
 */
package com.peltenix.server.transport.protobuf.legacy.protowrapper;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Messages of the bed sensor (its alarm settings, battery, live and history readings), in the protobuf
 * wire format. Field numbers: CCAlaramConfig 1 enable, 2 hour, 3 minute, 4 duration;
 * BatteryInfo 1 charging_state, 2 quantity; CCRealTimeData 1 breath_rate, 2 heart_rate, 3 status, 4 status_value;
 * CCHistoryData 1 summary, 2 detail; CCHistorySummary 1 start_time, 2 read_count;
 * CCHistoryDetail 1 breath_rate, 2 heart_rate, 3 status, 4 status_value (repeated int32, packed or not).
 * The numbers of the last four messages follow the order of their readers (app/device/DeviceSession); no caller
 * gives them, so a device's own numbering may differ.
 */
public final class CloudComfortProtos {

    /**
     * Holder for the nested types only; never instantiated.
     */
    private CloudComfortProtos() {
    }

    /** An alarm of the bed sensor: on or off, its time of day and how long it lasts. */
    public static final class CCAlaramConfig {
        /**
         * Plain ints and a boolean, so an unset field reads as 0 or false and cannot be told apart
         * from one sent as 0 or false.
         */
        private boolean enable;
        private int hour;
        private int minute;
        private int duration;

        private CCAlaramConfig() {
        }

        /**
         * Returns a new empty instance on each call, with all fields at 0 and false.
         */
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
            // Writes all four fields in number order whatever their values, straight to the stream
            // writer rather than through ProtoWire helpers.
            return ProtoWire.toBytes(out -> {
                out.writeBool(1, enable);
                out.writeInt32(2, hour);
                out.writeInt32(3, minute);
                out.writeInt32(4, duration);
            });
        }

        public static CCAlaramConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
            CCAlaramConfig config = new CCAlaramConfig();
            // Each case overwrites, so a repeated field keeps its last value. Numbers other than 1
            // to 4 return false to the parser.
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

        /**
         * Unlike the clone-based builders, this one keeps its own copy of each field, and build
         * creates a new message from them. Each build is therefore independent, and the builder
         * can be reused.
         */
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

    /** The sensor's battery: whether it charges, and its charge level. */
    public static final class BatteryInfo {
        /**
         * Both stay 0 when the reply omits them; what the numbers mean is left to callers.
         */
        private int chargingState;
        private int quantity;

        private BatteryInfo() {
        }

        public static BatteryInfo getDefaultInstance() {
            return new BatteryInfo();
        }

        public int getChargingState() {
            return chargingState;
        }

        public int getQuantity() {
            return quantity;
        }

        /**
         * Only received: the battery has no builder or toByteArray.
         */
        public static BatteryInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            BatteryInfo info = new BatteryInfo();
            ProtoWire.parse(data, (field, in) -> {
                switch (field) {
                    case 1: info.chargingState = in.readInt32(); return true;
                    case 2: info.quantity = in.readInt32(); return true;
                    default: return false;
                }
            });
            return info;
        }
    }

    /** One live reading: breaths and beats per minute, and the sleep status with its value. */
    public static final class CCRealTimeData {
        /**
         * Held as int, wider than the short rates and byte status of RealTimeData. A cast into
         * those types keeps only the low bits; for example, a status of 300 becomes 44 as a byte.
         */
        private int breathRate;
        private int heartRate;
        private int status;
        private int statusValue;

        private CCRealTimeData() {
        }

        public static CCRealTimeData getDefaultInstance() {
            return new CCRealTimeData();
        }

        public int getBreathRate() {
            return breathRate;
        }

        public int getHeartRate() {
            return heartRate;
        }

        public int getStatus() {
            return status;
        }

        public int getStatusValue() {
            return statusValue;
        }

        /**
         * Same last-value-wins parse as the alarm; absent fields read as 0.
         */
        public static CCRealTimeData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            CCRealTimeData realTimeData = new CCRealTimeData();
            ProtoWire.parse(data, (field, in) -> {
                switch (field) {
                    case 1: realTimeData.breathRate = in.readInt32(); return true;
                    case 2: realTimeData.heartRate = in.readInt32(); return true;
                    case 3: realTimeData.status = in.readInt32(); return true;
                    case 4: realTimeData.statusValue = in.readInt32(); return true;
                    default: return false;
                }
            });
            return realTimeData;
        }
    }

    /** The readings of the last 24 hours: when they start and how many, and the samples. */
    public static final class CCHistoryData {
        /**
         * Null until field 1 or 2 arrives. The getters then substitute a new empty message, so
         * callers need no null check but get a different object on each call while the part is
         * absent.
         */
        private CCHistorySummary summary;
        private CCHistoryDetail detail;

        private CCHistoryData() {
        }

        public static CCHistoryData getDefaultInstance() {
            return new CCHistoryData();
        }

        public CCHistorySummary getSummary() {
            return summary != null ? summary : new CCHistorySummary();
        }

        public CCHistoryDetail getDetail() {
            return detail != null ? detail : new CCHistoryDetail();
        }

        public static CCHistoryData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            CCHistoryData historyData = new CCHistoryData();
            ProtoWire.parse(data, (field, in) -> {
                switch (field) {
                    // readByteArray yields the embedded message's bytes, which the nested
                    // parseFrom decodes on its own. A second field 1 replaces the first summary
                    // rather than merging with it.
                    case 1: historyData.summary = CCHistorySummary.parseFrom(in.readByteArray()); return true;
                    case 2: historyData.detail = CCHistoryDetail.parseFrom(in.readByteArray()); return true;
                    default: return false;
                }
            });
            return historyData;
        }
    }

    /**
     * Start time and count of a history block; it is obtained only through CCHistoryData, since
     * its constructor is private and its parseFrom package-private.
     */
    public static final class CCHistorySummary {
        private int startTime;
        private int readCount;

        private CCHistorySummary() {
        }

        /** Unix time of the first sample. */
        public int getStartTime() {
            return startTime;
        }

        public int getReadCount() {
            return readCount;
        }

        /**
         * Package-private: reached only from CCHistoryData.parseFrom.
         */
        static CCHistorySummary parseFrom(byte[] data) throws InvalidProtocolBufferException {
            CCHistorySummary summary = new CCHistorySummary();
            ProtoWire.parse(data, (field, in) -> {
                switch (field) {
                    // Each case overwrites; absent fields read as 0.
                    case 1: summary.startTime = in.readInt32(); return true;
                    case 2: summary.readCount = in.readInt32(); return true;
                    default: return false;
                }
            });
            return summary;
        }
    }

    public static final class CCHistoryDetail {
        /**
         * Four lists, each filled only from its own field number. Nothing here checks that they
         * are the same length or that the length matches the summary's read count.
         */
        private final List<Integer> breathRate = new ArrayList<>();
        private final List<Integer> heartRate = new ArrayList<>();
        private final List<Integer> status = new ArrayList<>();
        private final List<Integer> statusValue = new ArrayList<>();

        private CCHistoryDetail() {
        }

        /**
         * A read-only view over the live list, not a copy; writes through it throw
         * UnsupportedOperationException.
         */
        public List<Integer> getBreathRateList() {
            return Collections.unmodifiableList(breathRate);
        }

        public List<Integer> getHeartRateList() {
            return Collections.unmodifiableList(heartRate);
        }

        public List<Integer> getStatusList() {
            return Collections.unmodifiableList(status);
        }

        public List<Integer> getStatusValueList() {
            return Collections.unmodifiableList(statusValue);
        }

        static CCHistoryDetail parseFrom(byte[] data) throws InvalidProtocolBufferException {
            CCHistoryDetail detail = new CCHistoryDetail();
            ProtoWire.parse(data, (field, in) -> {
                switch (field) {
                    // Each field passes its own final list to ProtoWire.readInts; parseFrom never
                    // clears or replaces these lists.
                    case 1: ProtoWire.readInts(in, detail.breathRate); return true;
                    case 2: ProtoWire.readInts(in, detail.heartRate); return true;
                    case 3: ProtoWire.readInts(in, detail.status); return true;
                    case 4: ProtoWire.readInts(in, detail.statusValue); return true;
                    default: return false;
                }
            });
            return detail;
        }
    }
}
