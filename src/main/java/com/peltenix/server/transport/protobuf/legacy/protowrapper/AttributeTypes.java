/*
 * Message classes that encode and decode attribute payloads through ProtoWire's writer and its
 * field-by-field parser. Each parseFrom starts from an empty instance and lets the parser call
 * back with each field number. The switch stores the value and returns true, or returns false for
 * a number it does not know. The two sent messages have a Builder whose setters refuse null and
 * whose build returns a shallow copy, so one builder can yield several independent objects. The
 * two only-received messages have parseFrom alone. String fields stay null until set or read, and
 * their getters pass them through ProtoWire.orEmpty.
 */
package com.peltenix.server.transport.protobuf.legacy.protowrapper;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Internal;

import java.util.Objects;

/**
 * Attribute messages that a command carries (MVR schedules, motion zones, device statuses and
 * key/value settings), in the protobuf wire format. Field numbers:
 * MVRSchedule 1 id, 2 start_time, 3 duration, 4 day, 5 enable;
 * MvrToggleAttributes 1 zone, 2 grid; DeviceStatusAttribute 1 mac_address, 2 status;
 * MapAttributes 1 key, 2 value.
 */
public final class AttributeTypes {

    /**
     * Only a holder for the nested types; the private constructor keeps it from being
     * instantiated.
     */
    private AttributeTypes() {
    }

    /** One scheduled motion-video recording: when it starts, for how long, on which day. */
    public static final class MVRSchedule implements Cloneable {
        /**
         * The strings stay null until a Builder setter or parseFrom assigns them; duration starts
         * at 0 and enable at false.
         */
        private String id;
        private String startTime;
        private int duration;
        private String day;
        private boolean enable;

        /**
         * Private, so instances come only from the Builder or from parseFrom.
         */
        private MVRSchedule() {
        }

        public String getId() {
            return ProtoWire.orEmpty(id);
        }

        public String getStartTime() {
            return ProtoWire.orEmpty(startTime);
        }

        public int getDuration() {
            return duration;
        }

        public String getDay() {
            return ProtoWire.orEmpty(day);
        }

        public boolean getEnable() {
            return enable;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public byte[] toByteArray() {
            // Writes fields 1 to 5 in number order. Duration and enable go to the stream writer
            // directly; the strings go through ProtoWire.writeString, which also receives them
            // while still null.
            return ProtoWire.toBytes(out -> {
                ProtoWire.writeString(out, 1, id);
                ProtoWire.writeString(out, 2, startTime);
                out.writeInt32(3, duration);
                ProtoWire.writeString(out, 4, day);
                out.writeBool(5, enable);
            });
        }

        public static MVRSchedule parseFrom(byte[] data) throws InvalidProtocolBufferException {
            MVRSchedule schedule = new MVRSchedule();
            // A field seen twice keeps the later value, because each case overwrites. Returning
            // false reports an unknown field number back to ProtoWire.parse.
            ProtoWire.parse(data, (field, in) -> {
                switch (field) {
                    case 1: schedule.id = in.readString(); return true;
                    case 2: schedule.startTime = in.readString(); return true;
                    case 3: schedule.duration = in.readInt32(); return true;
                    case 4: schedule.day = in.readString(); return true;
                    case 5: schedule.enable = in.readBool(); return true;
                    default: return false;
                }
            });
            return schedule;
        }

        public static final class Builder {
            /**
             * One template instance per builder. Setters change it and build copies it, so later
             * setter calls do not change schedules already built.
             */
            private final MVRSchedule schedule = new MVRSchedule();

            public Builder setId(String id) {
                // Null is refused with a NullPointerException, so a built schedule's strings are
                // null only when their setter was never called.
                schedule.id = Objects.requireNonNull(id);
                return this;
            }

            public Builder setStartTime(String startTime) {
                schedule.startTime = Objects.requireNonNull(startTime);
                return this;
            }

            public Builder setDuration(int duration) {
                schedule.duration = duration;
                return this;
            }

            public Builder setDay(String day) {
                schedule.day = Objects.requireNonNull(day);
                return this;
            }

            public Builder setEnable(boolean enable) {
                schedule.enable = enable;
                return this;
            }

            public MVRSchedule build() {
                // Object.clone makes a shallow field copy. The class implements Cloneable, so the
                // exception cannot occur here, and the catch turns it into an AssertionError.
                try {
                    return (MVRSchedule) schedule.clone();
                } catch (CloneNotSupportedException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    /** The motion zones and grid a camera watches. */
    public static final class MvrToggleAttributes implements Cloneable {
        private String zone;
        private String grid;

        private MvrToggleAttributes() {
        }

        /**
         * Returns a fresh empty instance on every call, not a shared one.
         * CommandAttributes.getMvrToggleAttribute falls back to it when no toggle was received.
         */
        public static MvrToggleAttributes getDefaultInstance() {
            return new MvrToggleAttributes();
        }

        public String getZone() {
            return ProtoWire.orEmpty(zone);
        }

        public String getGrid() {
            return ProtoWire.orEmpty(grid);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public byte[] toByteArray() {
            return ProtoWire.toBytes(out -> {
                ProtoWire.writeString(out, 1, zone);
                ProtoWire.writeString(out, 2, grid);
            });
        }

        public static MvrToggleAttributes parseFrom(byte[] data) throws InvalidProtocolBufferException {
            MvrToggleAttributes toggle = new MvrToggleAttributes();
            ProtoWire.parse(data, (field, in) -> {
                switch (field) {
                    case 1: toggle.zone = in.readString(); return true;
                    case 2: toggle.grid = in.readString(); return true;
                    default: return false;
                }
            });
            return toggle;
        }

        public static final class Builder {
            /**
             * Same template-and-clone scheme as MVRSchedule.Builder: setters refuse null, and
             * build returns an independent copy.
             */
            private final MvrToggleAttributes toggle = new MvrToggleAttributes();

            public Builder setZone(String zone) {
                toggle.zone = Objects.requireNonNull(zone);
                return this;
            }

            public Builder setGrid(String grid) {
                toggle.grid = Objects.requireNonNull(grid);
                return this;
            }

            public MvrToggleAttributes build() {
                try {
                    return (MvrToggleAttributes) toggle.clone();
                } catch (CloneNotSupportedException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    /** The state of one device, named by its MAC address, as the server reports it. */
    public static final class DeviceStatusAttribute {
        private String macAddress;
        /**
         * Starts as ONLINE, number 0, so a message without field 2, or with only unknown numbers
         * in it, reads as ONLINE.
         */
        private Status status = Status.ONLINE;

        private DeviceStatusAttribute() {
        }

        public String getMacAddress() {
            return ProtoWire.orEmpty(macAddress);
        }

        public Status getStatus() {
            return status;
        }

        public static DeviceStatusAttribute parseFrom(byte[] data) throws InvalidProtocolBufferException {
            DeviceStatusAttribute attribute = new DeviceStatusAttribute();
            ProtoWire.parse(data, (field, in) -> {
                switch (field) {
                    case 1: attribute.macAddress = in.readString(); return true;
                    case 2:
                        // forNumber returns null for any number outside 0 to 7, and the check then
                        // keeps the earlier status. For example, 9 alone leaves ONLINE, and 9
                        // after a 1 leaves OFFLINE.
                        Status status = Status.forNumber(in.readEnum());
                        if (status != null) {
                            attribute.status = status;
                        }
                        return true;
                    default: return false;
                }
            });
            return attribute;
        }

        /**
         * Each constant carries its wire number, which getNumber returns for Internal.EnumLite.
         */
        public enum Status implements Internal.EnumLite {
            ONLINE(0),
            OFFLINE(1),
            REGISTERED(2),
            DELETED(3),
            DEVICE_REGISTRATION_FAILED(4),
            FIRMWARE_UPGRADE_IN_PROGRESS(5),
            FIRMWARE_UPGRADE_COMPLETED(6),
            FIRMWARE_UPGRADE_FAILED(7);

            private final int value;

            Status(int value) {
                this.value = value;
            }

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Linear search through values(), which builds a new array on each call. It returns
             * null rather than throwing for an unknown number, and the parser then keeps its
             * default.
             */
            public static Status forNumber(int value) {
                for (Status status : values()) {
                    if (status.value == value) {
                        return status;
                    }
                }
                return null;
            }
        }
    }

    /** One setting of a device as a key and its value. */
    public static final class MapAttributes {
        /**
         * Only received: there is neither a Builder nor a toByteArray, so these fields are set
         * only by parseFrom.
         */
        private String key;
        private String value;

        private MapAttributes() {
        }

        public String getKey() {
            return ProtoWire.orEmpty(key);
        }

        public String getValue() {
            return ProtoWire.orEmpty(value);
        }

        /**
         * Key and value each keep the last occurrence seen, and an absent one stays null.
         */
        public static MapAttributes parseFrom(byte[] data) throws InvalidProtocolBufferException {
            MapAttributes map = new MapAttributes();
            ProtoWire.parse(data, (field, in) -> {
                switch (field) {
                    case 1: map.key = in.readString(); return true;
                    case 2: map.value = in.readString(); return true;
                    default: return false;
                }
            });
            return map;
        }
    }
}
