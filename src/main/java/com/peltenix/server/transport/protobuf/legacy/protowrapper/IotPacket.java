/*
 * Message classes for the MQTT packets, encoded and decoded with ProtoWire. An outgoing command is
 * built inside out: CommandAttributes.Builder, then Header.Builder with setAttribute, then
 * Packet.Builder with setHeader. Packet.toByteArray then embeds each nested message through
 * ProtoWire.writeMessage. Incoming bytes go the other way: Packet.parseFrom or PacketV2.parseFrom
 * hands each embedded message's bytes to the nested parseFrom. Unknown enum numbers leave the
 * field unchanged, unknown field numbers return false to the parser, and nested getters return a
 * new empty object when nothing was received.
 */
package com.peltenix.server.transport.protobuf.legacy.protowrapper;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The packets that the app and its devices exchange over MQTT, in the protobuf wire format.
 * Field numbers:
 * Packet 1 header, 2 response; Response 1 body; PacketV2 1 headerv2;
 * Header 1 request_type, 2 command, 3 firmware_version, 4 reg_id, 5 authentication_token,
 * 6 child_mac_address, 7 transaction_id, 8 code, 9 attribute;
 * HeaderV2 1 command, 2 code, 3 response_code, 4 registration_id, 5 attribute;
 * CommandAttributes 1 value, 2 mode, 3 setup, 4 sum, 5 dur, 6 duration, 7 start_time,
 * 8 mvr_schedule, 9 mvr_toggle_attribute, 10 cc_alaram_config, 11 mvr_response,
 * 12 device_status_attribute (repeated), 13 settings (repeated);
 * the bed sensor's replies 14 battery_info, 15 cc_real_time_data, 16 cc_history_data: only read, never sent;
 * their numbers are not known from any caller (the next free ones), a device's own numbering may differ.
 */
public final class IotPacket {

    /**
     * Holder only; never instantiated.
     */
    private IotPacket() {
    }

    /**
     * Marks a header as request or response; the wire carries 0 or 1.
     */
    public enum RequestType implements Internal.EnumLite {
        REQUEST(0),
        RESPONSE(1);

        private final int value;

        RequestType(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            return value;
        }

        public static RequestType forNumber(int value) {
            // Any number but 0 or 1 gives null, which Header.parseFrom treats as absent, keeping
            // REQUEST or an earlier value.
            return value == 0 ? REQUEST : value == 1 ? RESPONSE : null;
        }
    }

    /** A command to a device, or a device's reply to it. */
    public static final class Packet implements Cloneable {
        /**
         * Both are null until set by the builder or parseFrom. The builder sets only the header,
         * so a response comes only from a received packet.
         */
        private Header header;
        private Response response;

        private Packet() {
        }

        /**
         * Returns a new default Header when none is stored. For a packet without a header,
         * getHeader().getCommand() therefore yields GET_SESSION_KEY, so compare field values, not
         * object identity.
         */
        public Header getHeader() {
            return header != null ? header : new Header();
        }

        public Response getResponse() {
            return response != null ? response : new Response();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * An absent header or response is passed to writeMessage as null rather than encoded as an
         * empty message.
         */
        public byte[] toByteArray() {
            return ProtoWire.toBytes(out -> {
                ProtoWire.writeMessage(out, 1, header != null ? header.toByteArray() : null);
                ProtoWire.writeMessage(out, 2, response != null ? response.toByteArray() : null);
            });
        }

        public static Packet parseFrom(byte[] data) throws InvalidProtocolBufferException {
            Packet packet = new Packet();
            ProtoWire.parse(data, (field, in) -> {
                switch (field) {
                    // The header's bytes are decoded as a separate message, and a repeated field 1
                    // replaces the earlier header.
                    case 1: packet.header = Header.parseFrom(in.readByteArray()); return true;
                    case 2: packet.response = Response.parseFrom(in.readByteArray()); return true;
                    default: return false;
                }
            });
            return packet;
        }

        public static final class Builder {
            /**
             * Template copied by build; Packet implements Cloneable, so clone cannot fail. The
             * copy is shallow, so built packets share the Header object passed to setHeader.
             */
            private final Packet packet = new Packet();

            public Builder setHeader(Header header) {
                // Null throws a NullPointerException, which keeps null meaning "no header".
                packet.header = Objects.requireNonNull(header);
                return this;
            }

            public Packet build() {
                try {
                    return (Packet) packet.clone();
                } catch (CloneNotSupportedException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    /** The text a device answers with. */
    public static final class Response {
        /**
         * Set only by parseFrom; no builder sets it.
         */
        private String body;

        private Response() {
        }

        public String getBody() {
            return ProtoWire.orEmpty(body);
        }

        /**
         * Package-private: used by Packet.toByteArray to embed the response as field 2.
         */
        byte[] toByteArray() {
            return ProtoWire.toBytes(out -> ProtoWire.writeString(out, 1, body));
        }

        public static Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
            Response response = new Response();
            ProtoWire.parse(data, (field, in) -> {
                // Only field 1 is known; every other number returns false.
                if (field == 1) {
                    response.body = in.readString();
                    return true;
                }
                return false;
            });
            return response;
        }
    }

    /** Who a packet is for and from, the command, its status and its attributes. */
    public static final class Header implements Cloneable {
        /**
         * The three enum defaults are the values a header keeps when the field is absent or its
         * number is unknown.
         */
        private RequestType requestType = RequestType.REQUEST;
        private CommandTypes.Commands command = CommandTypes.Commands.GET_SESSION_KEY;
        /**
         * Strings are null until set. hasChildMacAddress tests that null directly, so a received
         * empty string still counts as present.
         */
        private String firmwareVersion;
        private String regId;
        private String authenticationToken;
        private String childMacAddress;
        private String transactionId;
        private ResponseCodes.StatusCodes code = ResponseCodes.StatusCodes.OK;
        private CommandAttributes attribute;

        private Header() {
        }

        public CommandTypes.Commands getCommand() {
            return command;
        }

        public ResponseCodes.StatusCodes getCode() {
            return code;
        }

        public String getAuthenticationToken() {
            return ProtoWire.orEmpty(authenticationToken);
        }

        public boolean hasChildMacAddress() {
            return childMacAddress != null;
        }

        public String getChildMacAddress() {
            return ProtoWire.orEmpty(childMacAddress);
        }

        public boolean hasAttribute() {
            return attribute != null;
        }

        /**
         * Returns a new empty CommandAttributes when none was received; hasAttribute tells absence
         * apart from an empty message.
         */
        public CommandAttributes getAttribute() {
            return attribute != null ? attribute : new CommandAttributes();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        byte[] toByteArray() {
            // Enum fields 1, 2 and 8 are always written with their numbers, defaults included.
            // Strings and the attribute go through ProtoWire helpers, with null passed for any
            // that are unset.
            return ProtoWire.toBytes(out -> {
                out.writeEnum(1, requestType.getNumber());
                out.writeEnum(2, command.getNumber());
                ProtoWire.writeString(out, 3, firmwareVersion);
                ProtoWire.writeString(out, 4, regId);
                ProtoWire.writeString(out, 5, authenticationToken);
                ProtoWire.writeString(out, 6, childMacAddress);
                ProtoWire.writeString(out, 7, transactionId);
                out.writeEnum(8, code.getNumber());
                ProtoWire.writeMessage(out, 9, attribute != null ? attribute.toByteArray() : null);
            });
        }

        static Header parseFrom(byte[] data) throws InvalidProtocolBufferException {
            Header header = new Header();
            ProtoWire.parse(data, (field, in) -> {
                switch (field) {
                    case 1:
                        // An unrecognized request type keeps the current value: REQUEST, unless an
                        // earlier field 1 set another.
                        RequestType requestType = RequestType.forNumber(in.readEnum());
                        header.requestType = requestType != null ? requestType : header.requestType;
                        return true;
                    case 2:
                        // A null from Commands.forNumber keeps the existing command; the same
                        // holds for the code in field 8.
                        CommandTypes.Commands command = CommandTypes.Commands.forNumber(in.readEnum());
                        header.command = command != null ? command : header.command;
                        return true;
                    case 3: header.firmwareVersion = in.readString(); return true;
                    case 4: header.regId = in.readString(); return true;
                    case 5: header.authenticationToken = in.readString(); return true;
                    case 6: header.childMacAddress = in.readString(); return true;
                    case 7: header.transactionId = in.readString(); return true;
                    case 8:
                        ResponseCodes.StatusCodes code = ResponseCodes.StatusCodes.forNumber(in.readEnum());
                        header.code = code != null ? code : header.code;
                        return true;
                    // The attribute bytes are decoded as a whole CommandAttributes, and a second
                    // field 9 replaces the first.
                    case 9: header.attribute = CommandAttributes.parseFrom(in.readByteArray()); return true;
                    default: return false;
                }
            });
            return header;
        }

        public static final class Builder {
            /**
             * Template copied by build. Each setter refuses null, so leaving a setter uncalled is
             * the only way to keep a string or the attribute null.
             */
            private final Header header = new Header();

            public Builder setRequestType(RequestType requestType) {
                header.requestType = Objects.requireNonNull(requestType);
                return this;
            }

            public Builder setCommand(CommandTypes.Commands command) {
                header.command = Objects.requireNonNull(command);
                return this;
            }

            public Builder setFirmwareVersion(String firmwareVersion) {
                header.firmwareVersion = Objects.requireNonNull(firmwareVersion);
                return this;
            }

            public Builder setRegId(String regId) {
                header.regId = Objects.requireNonNull(regId);
                return this;
            }

            public Builder setAuthenticationToken(String authenticationToken) {
                header.authenticationToken = Objects.requireNonNull(authenticationToken);
                return this;
            }

            public Builder setChildMacAddress(String childMacAddress) {
                header.childMacAddress = Objects.requireNonNull(childMacAddress);
                return this;
            }

            public Builder setTransactionId(String transactionId) {
                header.transactionId = Objects.requireNonNull(transactionId);
                return this;
            }

            public Builder setAttribute(CommandAttributes attribute) {
                header.attribute = Objects.requireNonNull(attribute);
                return this;
            }

            /**
             * Shallow clone: the built header shares the CommandAttributes object, whose builder
             * has already copied it out.
             */
            public Header build() {
                try {
                    return (Header) header.clone();
                } catch (CloneNotSupportedException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    /** A message of the server (registration and device status), with its own header. */
    public static final class PacketV2 {
        /**
         * Null until field 1 arrives. PacketV2 is only received, with no builder or toByteArray.
         */
        private HeaderV2 headerv2;

        private PacketV2() {
        }

        /**
         * Returns a new empty HeaderV2 when none was received, so its command and code read as
         * GET_SESSION_KEY and OK.
         */
        public HeaderV2 getHeaderv2() {
            return headerv2 != null ? headerv2 : new HeaderV2();
        }

        public static PacketV2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
            PacketV2 packet = new PacketV2();
            ProtoWire.parse(data, (field, in) -> {
                if (field == 1) {
                    packet.headerv2 = HeaderV2.parseFrom(in.readByteArray());
                    return true;
                }
                return false;
            });
            return packet;
        }
    }

    /**
     * Received-only header of PacketV2, with the same defaults and unknown-number handling as
     * Header.
     */
    public static final class HeaderV2 {
        private CommandTypes.Commands command = CommandTypes.Commands.GET_SESSION_KEY;
        private ResponseCodes.StatusCodes code = ResponseCodes.StatusCodes.OK;
        /**
         * Text field 3, kept alongside the enum code of field 2; both are stored as received.
         */
        private String responseCode;
        private String registrationId;
        private CommandAttributes attribute;

        private HeaderV2() {
        }

        public CommandTypes.Commands getCommand() {
            return command;
        }

        public ResponseCodes.StatusCodes getCode() {
            return code;
        }

        public String getResponseCode() {
            return ProtoWire.orEmpty(responseCode);
        }

        public String getRegistrationId() {
            return ProtoWire.orEmpty(registrationId);
        }

        public CommandAttributes getAttribute() {
            return attribute != null ? attribute : new CommandAttributes();
        }

        /**
         * Package-private: reached only from PacketV2.parseFrom.
         */
        static HeaderV2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
            HeaderV2 header = new HeaderV2();
            ProtoWire.parse(data, (field, in) -> {
                switch (field) {
                    case 1:
                        // A null from forNumber keeps the prior command.
                        CommandTypes.Commands command = CommandTypes.Commands.forNumber(in.readEnum());
                        header.command = command != null ? command : header.command;
                        return true;
                    case 2:
                        ResponseCodes.StatusCodes code = ResponseCodes.StatusCodes.forNumber(in.readEnum());
                        header.code = code != null ? code : header.code;
                        return true;
                    case 3: header.responseCode = in.readString(); return true;
                    case 4: header.registrationId = in.readString(); return true;
                    case 5: header.attribute = CommandAttributes.parseFrom(in.readByteArray()); return true;
                    default: return false;
                }
            });
            return header;
        }
    }

    /** The values a command carries, and those a reply brings back. */
    public static final class CommandAttributes implements Cloneable {
        /**
         * Mode, sum, dur, duration and startTime have no getter here; they are only set by the
         * builder and written, or read and stored.
         */
        private String value;
        private String mode;
        private String setup;
        private String sum;
        private String dur;
        private String duration;
        private String startTime;
        private AttributeTypes.MVRSchedule mvrSchedule;
        private AttributeTypes.MvrToggleAttributes mvrToggleAttribute;
        private CloudComfortProtos.CCAlaramConfig ccAlaramConfig;
        private String mvrResponse;
        /**
         * Fields 14 to 16 are set only by parseFrom; no builder setter or toByteArray step touches
         * them.
         */
        private CloudComfortProtos.BatteryInfo batteryInfo;
        private CloudComfortProtos.CCRealTimeData ccRealTimeData;
        private CloudComfortProtos.CCHistoryData ccHistoryData;
        /**
         * Repeated fields 12 and 13: each occurrence on the wire appends one element, in arrival
         * order.
         */
        private List<AttributeTypes.DeviceStatusAttribute> deviceStatusAttribute = new ArrayList<>();
        private List<AttributeTypes.MapAttributes> settings = new ArrayList<>();

        private CommandAttributes() {
        }

        public String getValue() {
            return ProtoWire.orEmpty(value);
        }

        public String getSetup() {
            return ProtoWire.orEmpty(setup);
        }

        /**
         * Tests the stored reference, so a schedule received with no fields inside still counts as
         * present.
         */
        public boolean hasMvrSchedule() {
            return mvrSchedule != null;
        }

        public AttributeTypes.MvrToggleAttributes getMvrToggleAttribute() {
            // An absent nested message comes back as a new default instance; among the nested
            // messages, only the schedule has a has method to tell absence apart.
            return mvrToggleAttribute != null ? mvrToggleAttribute : AttributeTypes.MvrToggleAttributes.getDefaultInstance();
        }

        public CloudComfortProtos.CCAlaramConfig getCcAlaramConfig() {
            return ccAlaramConfig != null ? ccAlaramConfig : CloudComfortProtos.CCAlaramConfig.getDefaultInstance();
        }

        public CloudComfortProtos.BatteryInfo getBatteryInfo() {
            return batteryInfo != null ? batteryInfo : CloudComfortProtos.BatteryInfo.getDefaultInstance();
        }

        public CloudComfortProtos.CCRealTimeData getCcRealTimeData() {
            return ccRealTimeData != null ? ccRealTimeData : CloudComfortProtos.CCRealTimeData.getDefaultInstance();
        }

        public CloudComfortProtos.CCHistoryData getCcHistoryData() {
            return ccHistoryData != null ? ccHistoryData : CloudComfortProtos.CCHistoryData.getDefaultInstance();
        }

        public boolean hasMvrResponse() {
            return mvrResponse != null;
        }

        public String getMvrResponse() {
            return ProtoWire.orEmpty(mvrResponse);
        }

        /**
         * A read-only view over the list, not a copy; writes through it throw
         * UnsupportedOperationException.
         */
        public List<AttributeTypes.DeviceStatusAttribute> getDeviceStatusAttributeList() {
            return Collections.unmodifiableList(deviceStatusAttribute);
        }

        public List<AttributeTypes.MapAttributes> getSettingsList() {
            return Collections.unmodifiableList(settings);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        byte[] toByteArray() {
            // Writes fields 1 to 11 only. The lists of fields 12 and 13 and the sensor replies 14
            // to 16 are never written, so re-encoding a parsed instance leaves them out.
            return ProtoWire.toBytes(out -> {
                ProtoWire.writeString(out, 1, value);
                ProtoWire.writeString(out, 2, mode);
                ProtoWire.writeString(out, 3, setup);
                ProtoWire.writeString(out, 4, sum);
                ProtoWire.writeString(out, 5, dur);
                ProtoWire.writeString(out, 6, duration);
                ProtoWire.writeString(out, 7, startTime);
                ProtoWire.writeMessage(out, 8, mvrSchedule != null ? mvrSchedule.toByteArray() : null);
                ProtoWire.writeMessage(out, 9, mvrToggleAttribute != null ? mvrToggleAttribute.toByteArray() : null);
                ProtoWire.writeMessage(out, 10, ccAlaramConfig != null ? ccAlaramConfig.toByteArray() : null);
                ProtoWire.writeString(out, 11, mvrResponse);
            });
        }

        /**
         * Package-private: reached from Header.parseFrom and HeaderV2.parseFrom.
         */
        static CommandAttributes parseFrom(byte[] data) throws InvalidProtocolBufferException {
            CommandAttributes attributes = new CommandAttributes();
            ProtoWire.parse(data, (field, in) -> {
                switch (field) {
                    case 1: attributes.value = in.readString(); return true;
                    case 2: attributes.mode = in.readString(); return true;
                    case 3: attributes.setup = in.readString(); return true;
                    case 4: attributes.sum = in.readString(); return true;
                    case 5: attributes.dur = in.readString(); return true;
                    case 6: attributes.duration = in.readString(); return true;
                    case 7: attributes.startTime = in.readString(); return true;
                    case 8: attributes.mvrSchedule = AttributeTypes.MVRSchedule.parseFrom(in.readByteArray()); return true;
                    case 9: attributes.mvrToggleAttribute = AttributeTypes.MvrToggleAttributes.parseFrom(in.readByteArray()); return true;
                    case 10: attributes.ccAlaramConfig = CloudComfortProtos.CCAlaramConfig.parseFrom(in.readByteArray()); return true;
                    case 11: attributes.mvrResponse = in.readString(); return true;
                    // Each field 12 adds one status instead of replacing the last. For example,
                    // three field 12 entries give a list of three, in wire order; field 13 works
                    // the same for settings.
                    case 12: attributes.deviceStatusAttribute.add(AttributeTypes.DeviceStatusAttribute.parseFrom(in.readByteArray())); return true;
                    case 13: attributes.settings.add(AttributeTypes.MapAttributes.parseFrom(in.readByteArray())); return true;
                    case 14: attributes.batteryInfo = CloudComfortProtos.BatteryInfo.parseFrom(in.readByteArray()); return true;
                    case 15: attributes.ccRealTimeData = CloudComfortProtos.CCRealTimeData.parseFrom(in.readByteArray()); return true;
                    case 16: attributes.ccHistoryData = CloudComfortProtos.CCHistoryData.parseFrom(in.readByteArray()); return true;
                    default: return false;
                }
            });
            return attributes;
        }

        public static final class Builder {
            /**
             * Template copied by build; setters refuse null, so null keeps meaning "not set".
             */
            private final CommandAttributes attributes = new CommandAttributes();

            public Builder setValue(String value) {
                attributes.value = Objects.requireNonNull(value);
                return this;
            }

            public Builder setMode(String mode) {
                attributes.mode = Objects.requireNonNull(mode);
                return this;
            }

            public Builder setSetup(String setup) {
                attributes.setup = Objects.requireNonNull(setup);
                return this;
            }

            public Builder setSum(String sum) {
                attributes.sum = Objects.requireNonNull(sum);
                return this;
            }

            public Builder setDur(String dur) {
                attributes.dur = Objects.requireNonNull(dur);
                return this;
            }

            public Builder setDuration(String duration) {
                attributes.duration = Objects.requireNonNull(duration);
                return this;
            }

            public Builder setStartTime(String startTime) {
                attributes.startTime = Objects.requireNonNull(startTime);
                return this;
            }

            public Builder setMvrSchedule(AttributeTypes.MVRSchedule mvrSchedule) {
                attributes.mvrSchedule = Objects.requireNonNull(mvrSchedule);
                return this;
            }

            public Builder setMvrToggleAttribute(AttributeTypes.MvrToggleAttributes mvrToggleAttribute) {
                attributes.mvrToggleAttribute = Objects.requireNonNull(mvrToggleAttribute);
                return this;
            }

            public Builder setCcAlaramConfig(CloudComfortProtos.CCAlaramConfig ccAlaramConfig) {
                attributes.ccAlaramConfig = Objects.requireNonNull(ccAlaramConfig);
                return this;
            }

            /**
             * Shallow clone: the built copy shares the two list objects with the builder's
             * template. No builder method adds to them, so both stay empty.
             */
            public CommandAttributes build() {
                try {
                    return (CommandAttributes) attributes.clone();
                } catch (CloneNotSupportedException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }
}
