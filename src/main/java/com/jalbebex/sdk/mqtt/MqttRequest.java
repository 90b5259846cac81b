/*
 * Builds request packets for devices, with one static factory method per command. Each public
 * method puts any payload it needs (a schedule, an alarm config, or plain value, mode, setup or
 * duration strings) into CommandAttributes. It then hands that to one of the private builders.
 * Each builder fills a header with the request type, the command, the firmware version, an
 * optional registration id, an authentication token and a fresh random transaction id. The static
 * parentDevice, set through setParentDevice, changes how the getPacket builders address the
 * target. The getCCPacket and getBaseUnitPacket builders ignore it and always use the given MAC as
 * the token.
 */
package com.jalbebex.sdk.mqtt;

import com.jalbebex.sdk.model.device.Device;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.AttributeTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CloudComfortProtos;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.IotPacket;

import java.util.UUID;

/**
 * Keeps no per-instance state, since every member is static. A packet's contents therefore depend
 * only on the call's arguments and on parentDevice at the moment of the call.
 */
public class MqttRequest {

    /**
     * Shared by every caller of the getPacket overloads; null means the given MAC is used directly
     * as the authentication token. It is a plain static with no synchronization, so a change
     * through setParentDevice affects every packet built afterwards, from any caller, until it is
     * changed again.
     */
    private static Device parentDevice;

    /**
     * Goes through getCCPacket with no attributes, so the given MAC is the token even while
     * parentDevice is set. Note the argument order here is regId, fwVersion, macAddress.
     */
    public static IotPacket.Packet DisconnectCCDeviceRequest(String regId, String fwVersion, String macAddress) {
        return getCCPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.DISCONNECT_CC, fwVersion, regId, macAddress, null);
    }

    /**
     * The schedule is sent without an id and with enable forced to true, so the caller cannot
     * create a disabled entry. updateMVRRequest and deleteMVRRequest are the ones that carry an
     * id. The packet uses the parent-aware getPacket that takes attributes.
     */
    public static IotPacket.Packet addMVRRequest(String regId, String fwVersion, String macAddress, String startTime, int duration, String day) {
        AttributeTypes.MVRSchedule mvrSchedule =
                AttributeTypes.MVRSchedule.newBuilder()
                        .setStartTime(startTime)
                        .setDuration(duration)
                        .setDay(day)
                        .setEnable(true)
                        .build();

        IotPacket.CommandAttributes commandAttributes =
                IotPacket.CommandAttributes.newBuilder()
                        .setMvrSchedule(mvrSchedule)
                        .build();

        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.ADD_MVR, fwVersion, regId, macAddress, commandAttributes);
    }

    /**
     * Same shape as the disconnect request: CC builder, no attributes, parentDevice ignored.
     */
    public static IotPacket.Packet connectCCDeviceRequest(String regId, String fwVersion, String macAddress) {
        return getCCPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.CONNECT_CC, fwVersion, regId, macAddress, null);
    }

    /**
     * Only the id is set on the schedule; start time, duration, day and enable keep their protobuf
     * defaults, so only the id identifies what is removed.
     */
    public static IotPacket.Packet deleteMVRRequest(String regId, String fwVersion, String macAddress, String id) {
        AttributeTypes.MVRSchedule mvrSchedule =
                AttributeTypes.MVRSchedule.newBuilder()
                        .setId(id)
                        .build();

        IotPacket.CommandAttributes commandAttributes =
                IotPacket.CommandAttributes.newBuilder()
                        .setMvrSchedule(mvrSchedule)
                        .build();

        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.DELETE_MVR, fwVersion, regId, macAddress, commandAttributes);
    }

    /**
     * Takes fwVersion first, unlike most methods here, which start with regId; swapping the two
     * would silently mislabel both header fields. It resolves to the no-attribute getPacket, so it
     * sends no child MAC when macAddress equals the parent's MAC.
     */
    public static IotPacket.Packet disableVoxRequest(String fwVersion, String regId, String macAddress) {
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.VOX_DISABLE, fwVersion, regId, macAddress);
    }

    public static IotPacket.Packet enableVoxRequest(String fwVersion, String regId, String macAddress) {
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.VOX_ENABLE, fwVersion, regId, macAddress);
    }

    /**
     * Read-only alarm query through the CC builder with no attributes; setApneaAlarm is its write
     * counterpart.
     */
    public static IotPacket.Packet getApneaAlarm(String regId, String fwVersion, String macAddress) {
        return getCCPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.GET_BREATH_PAUSE_ALARAM, fwVersion, regId, macAddress, null);
    }

    /**
     * Builds the same header as getCCPacket but never sets attributes and never consults
     * parentDevice. Only getBatteryRequest uses it.
     */
    private static IotPacket.Packet getBaseUnitPacket(IotPacket.RequestType requestType, CommandTypes.Commands command, String fwVersion, String regId, String macAddress) {
        IotPacket.Packet.Builder pb = IotPacket.Packet.newBuilder();
        IotPacket.Header.Builder hb = IotPacket.Header.newBuilder();
        hb.setRequestType(requestType);
        hb.setCommand(command);
        hb.setFirmwareVersion(fwVersion);
        hb.setRegId(regId);
        hb.setAuthenticationToken(macAddress);
        // A new random UUID per packet gives every request its own transaction id. Two otherwise
        // identical requests built back to back still differ in this field.
        hb.setTransactionId(UUID.randomUUID().toString());

        pb.setHeader(hb.build());
        return pb.build();
    }

    /**
     * Uses the base-unit builder, so the token is always the given MAC; getCCBatteryInfoRequest
     * sends a different command through the CC builder.
     */
    public static IotPacket.Packet getBatteryRequest(String regId, String fwVersion, String macAddress) {
        return getBaseUnitPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.GET_BATTERY_VALUE, fwVersion, regId, macAddress);
    }

    /**
     * Query counterpart of setBitRateRequest; it sends no attributes and takes the parent-aware
     * path.
     */
    public static IotPacket.Packet getBitRateRequest(String regId, String fwVersion, String macAddress) {
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.GET_VIDEO_BITRATE, fwVersion, regId, macAddress);
    }

    /**
     * Sends GET_BATTERY_INFO through the CC builder rather than GET_BATTERY_VALUE through the
     * base-unit builder.
     */
    public static IotPacket.Packet getCCBatteryInfoRequest(String regId, String fwVersion, String macAddress) {
        return getCCPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.GET_BATTERY_INFO, fwVersion, regId, macAddress, null);
    }

    public static IotPacket.Packet getCCDeviceInfoRequest(String regId, String fwVersion, String macAddress) {
        return getCCPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.GET_CC_DEVICE_INFO, fwVersion, regId, macAddress, null);
    }

    public static IotPacket.Packet getCCDeviceVersionRequest(String regId, String fwVersion, String macAddress) {
        return getCCPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.GET_CC_DEVICE_VERSION, fwVersion, regId, macAddress, null);
    }

    /**
     * Accepts null attributes, which most CC callers pass. Only getLast24HoursDataRequest,
     * setApneaAlarm and setOutOfBedAlarm supply a payload. parentDevice is never read here, so
     * child addressing does not apply to these commands.
     */
    private static IotPacket.Packet getCCPacket(IotPacket.RequestType requestType, CommandTypes.Commands command, String fwVersion, String regId, String macAddress, IotPacket.CommandAttributes commandAttributes) {
        IotPacket.Packet.Builder pb = IotPacket.Packet.newBuilder();
        IotPacket.Header.Builder hb = IotPacket.Header.newBuilder();
        hb.setRequestType(requestType);
        hb.setCommand(command);
        hb.setFirmwareVersion(fwVersion);
        hb.setRegId(regId);
        hb.setAuthenticationToken(macAddress);
        hb.setTransactionId(UUID.randomUUID().toString());
        // Protobuf builder setters throw NullPointerException on a null message, so the attribute
        // is set only when one is given. A packet built with null simply has no attribute.
        if (commandAttributes != null) {
            hb.setAttribute(commandAttributes);
        }
        pb.setHeader(hb.build());
        return pb.build();
    }

    /**
     * No attributes; it asks for the current value and goes through the parent-aware path.
     */
    public static IotPacket.Packet getCurrentMelodyRequest(String regId, String fwVersion, String macAddress) {
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.VALUE_MELODY, fwVersion, regId, macAddress);
    }

    /**
     * Takes fwVersion before regId, like the other settings getters below.
     */
    public static IotPacket.Packet getDeviceParameterSettings(String fwVersion, String regId, String macAddress) {
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.CAMERA_PARAMETER_SETTING, fwVersion, regId, macAddress);
    }

    /**
     * Same argument order and shape as getDeviceParameterSettings, differing only in the command.
     */
    public static IotPacket.Packet getDeviceSettings2(String fwVersion, String regId, String macAddress) {
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.CAMERA_SETTING2, fwVersion, regId, macAddress);
    }

    /**
     * startTime and duration go as strings straight onto CommandAttributes rather than into a
     * nested message. No format or range check is made here, so whatever text the caller passes is
     * sent as is.
     */
    public static IotPacket.Packet getLast24HoursDataRequest(String regId, String fwVersion, String macAddress, String startTime, String duration) {
        IotPacket.CommandAttributes commandAttributes =
                IotPacket.CommandAttributes.newBuilder()
                        .setStartTime(startTime)
                        .setDuration(duration)
                        .build();
        // Sent through the CC builder, so parentDevice is ignored and the given MAC is the token.
        return getCCPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.GET_LAST_24HOURS_DATA, fwVersion, regId, macAddress, commandAttributes);
    }

    /**
     * Lists schedules; the add, update and delete methods change them.
     */
    public static IotPacket.Packet getMVRScheduleRequest(String regId, String fwVersion, String macAddress) {
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.GET_MVR_SCHEDULE, fwVersion, regId, macAddress);
    }

    public static IotPacket.Packet getMotionDetectionRequest(String regId, String fwVersion, String macAddress) {
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.GET_SMART_MOTION, fwVersion, regId, macAddress);
    }

    public static IotPacket.Packet getMotionSensitivityRequest(String regId, String fwVersion, String macAddress) {
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.VALUE_MOTION_SENSITIVITY, fwVersion, regId, macAddress);
    }

    /**
     * Read counterpart of setOutOfBedAlarm, with no attributes.
     */
    public static IotPacket.Packet getOutOfBedAlarm(String regId, String fwVersion, String macAddress) {
        return getCCPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.GET_OUT_OF_BED_ALARAM, fwVersion, regId, macAddress, null);
    }

    /**
     * Parent-aware builder for packets that carry both a regId and attributes. Unlike the
     * no-attribute overload, it sets the child MAC whenever parentDevice is present, even if
     * macAddress equals the parent's MAC. Example: with parent MAC A and macAddress A, this sends
     * token A and child A, while the no-attribute overload sends token A only.
     */
    private static IotPacket.Packet getPacket(IotPacket.RequestType requestType, CommandTypes.Commands command, String fwVersion, String regId, String macAddress, IotPacket.CommandAttributes commandAttributes) {
        IotPacket.Packet.Builder pb = IotPacket.Packet.newBuilder();
        IotPacket.Header.Builder hb = IotPacket.Header.newBuilder();
        hb.setRequestType(requestType);
        hb.setCommand(command);
        hb.setFirmwareVersion(fwVersion);
        hb.setRegId(regId);
        if (parentDevice != null) {
            hb.setAuthenticationToken(parentDevice.getDeviceData().getMacAddress());
            hb.setChildMacAddress(macAddress);
        } else {
            hb.setAuthenticationToken(macAddress);
        }
        hb.setTransactionId(UUID.randomUUID().toString());
        // Set without a null check; every caller in this class passes a non-null attributes
        // object, and a null here would make the protobuf setter throw.
        hb.setAttribute(commandAttributes);

        pb.setHeader(hb.build());
        return pb.build();
    }

    /**
     * The caller supplies the command, so any Commands value is sent as a plain no-attribute
     * request; nothing here limits it to pan or tilt commands.
     */
    public static IotPacket.Packet getPanTiltStatus(String regId, String fwVersion, String macAddress, CommandTypes.Commands command) {
        return getPacket(IotPacket.RequestType.REQUEST, command, fwVersion, regId, macAddress);
    }

    public static IotPacket.Packet getPlayingMedia(String regId, String fwVersion, String macAddress) {
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.GET_PLAYING_MEDIA, fwVersion, regId, macAddress);
    }

    /**
     * The setup field is always the fixed string "0"; callers cannot vary it. The packet goes
     * through the parent-aware path with attributes.
     */
    public static IotPacket.Packet getRebootRequest(String regId, String fwVersion, String macAddress) {
        IotPacket.CommandAttributes commandAttributes =
                IotPacket.CommandAttributes.newBuilder()
                        .setSetup("0")
                        .build();
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.REBOOT, fwVersion, regId, macAddress, commandAttributes);
    }

    /**
     * Read counterpart of setRecordingPlanRequest.
     */
    public static IotPacket.Packet getRecordingPlanRequest(String regId, String fwVersion, String macAddress) {
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.GET_RECORDING_PLAN, fwVersion, regId, macAddress);
    }

    /**
     * No attributes are sent; the command alone carries the request.
     */
    public static IotPacket.Packet getRequestFwUpgrade2(String regId, String fwVersion, String macAddress) {
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.REQUEST_FW_UPGRADE2, fwVersion, regId, macAddress);
    }

    /**
     * The four SD card queries here differ only in the command they send.
     */
    public static IotPacket.Packet getSDCardCapRequest(String regId, String fwVersion, String macAddress) {
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.SD_CARD_CAP, fwVersion, regId, macAddress);
    }

    public static IotPacket.Packet getSDCardFreeRequest(String regId, String fwVersion, String macAddress) {
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.SD_CARD_FREE, fwVersion, regId, macAddress);
    }

    public static IotPacket.Packet getSDCardMountRequest(String regId, String fwVersion, String macAddress) {
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.GET_SD_MOUNTING_STATUS, fwVersion, regId, macAddress);
    }

    public static IotPacket.Packet getSDCardRequest(String regId, String fwVersion, String macAddress) {
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.SD_CARD_INFO, fwVersion, regId, macAddress);
    }

    public static IotPacket.Packet getSocVersionRequest(String regId, String fwVersion, String macAddress) {
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.GET_SOC_VERSION, fwVersion, regId, macAddress);
    }

    /**
     * Read counterpart of the temperature threshold and enable setters further down.
     */
    public static IotPacket.Packet getTemperatureRequest(String regId, String fwVersion, String macAddress) {
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.VALUE_TEMPERATURE, fwVersion, regId, macAddress);
    }

    /**
     * Read counterpart of setVolumeRequest.
     */
    public static IotPacket.Packet getVolumeRequest(String regId, String fwVersion, String macAddress) {
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.GET_SPK_VOLUME, fwVersion, regId, macAddress);
    }

    /**
     * Takes fwVersion first, matching enableVoxRequest and disableVoxRequest.
     */
    public static IotPacket.Packet getVoxStatusRequest(String fwVersion, String regId, String macAddress) {
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.VOX_GET_STATUS, fwVersion, regId, macAddress);
    }

    public static IotPacket.Packet getWifiStrengthRequest(String regId, String fwVersion, String macAddress) {
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.GET_WIFI_STRENGTH, fwVersion, regId, macAddress);
    }

    /**
     * Takes fwVersion first, unlike the neighbouring getters that start with regId.
     */
    public static IotPacket.Packet requestLog(String fwVersion, String regId, String macAddress) {
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.REQUEST_LOG, fwVersion, regId, macAddress);
    }

    /**
     * value and mode are passed through as given; mode is sent alongside value with no check that
     * they go together.
     */
    public static IotPacket.Packet sendAudioDeleteRequest(String regId, String fwVersion, String macAddress, String value, String mode) {
        IotPacket.CommandAttributes commandAttributes =
                IotPacket.CommandAttributes.newBuilder()
                        .setValue(value)
                        .setMode(mode)
                        .build();
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.DEL_MEDIA_FILE, fwVersion, regId, macAddress, commandAttributes);
    }

    /**
     * Sets all four generic fields (value, mode, setup, sum) as given; the checksum-like sum is
     * not computed or checked here.
     */
    public static IotPacket.Packet sendAudioDownloadRequest(String regId, String fwVersion, String macAddress, String value, String setup, String mode, String sum) {
        IotPacket.CommandAttributes commandAttributes =
                IotPacket.CommandAttributes.newBuilder()
                        .setValue(value)
                        .setMode(mode)
                        .setSetup(setup)
                        .setSum(sum)
                        .build();
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.DEVICE_DOWLOAD_AUDIO, fwVersion, regId, macAddress, commandAttributes);
    }

    /**
     * Sends MEDIA_STOP with no attributes, so nothing identifies which media item is stopped.
     */
    public static IotPacket.Packet sendAudioPauseRequest(String regId, String fwVersion, String macAddress) {
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.MEDIA_STOP, fwVersion, regId, macAddress);
    }

    /**
     * Carries the same value and mode attributes as the next and previous requests; only the
     * command differs.
     */
    public static IotPacket.Packet sendAudioPlayRequest(String regId, String fwVersion, String macAddress, String value, String mode) {
        IotPacket.CommandAttributes commandAttributes =
                IotPacket.CommandAttributes.newBuilder()
                        .setValue(value)
                        .setMode(mode)
                        .build();
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.MEDIA_PLAY, fwVersion, regId, macAddress, commandAttributes);
    }

    /**
     * The single value is turned into attributes by CommandAttributesHelper; sendNightLightRequest
     * instead fills value, mode and dur itself.
     */
    public static IotPacket.Packet sendNightLightOnOffRequest(String regId, String fwVersion, String macAddress, String value) {
        IotPacket.CommandAttributes commandAttributes = CommandAttributesHelper.createCommandAttributes(value);
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.SET_SOC_NIGHT_LIGHT_ON, fwVersion, regId, macAddress, commandAttributes);
    }

    /**
     * The duration argument is sent in the dur field, not the duration field used by
     * getLast24HoursDataRequest.
     */
    public static IotPacket.Packet sendNightLightRequest(String regId, String fwVersion, String macAddress, String value, String mode, String duration) {
        IotPacket.CommandAttributes commandAttributes =
                IotPacket.CommandAttributes.newBuilder()
                        .setValue(value)
                        .setMode(mode)
                        .setDur(duration)
                        .build();
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.SET_SOC_NIGHT_LIGHT, fwVersion, regId, macAddress, commandAttributes);
    }

    /**
     * Both the command and its value come from the caller; the value goes through
     * CommandAttributesHelper like the other single-value setters.
     */
    public static IotPacket.Packet sendPanTiltRequest(String regId, String fwVersion, String macAddress, CommandTypes.Commands command, String val) {
        IotPacket.CommandAttributes commandAttributes = CommandAttributesHelper.createCommandAttributes(val);
        return getPacket(IotPacket.RequestType.REQUEST, command, fwVersion, regId, macAddress, commandAttributes);
    }

    /**
     * Differs from sendPlayPrevMediaRequest and sendAudioPlayRequest only in the command.
     */
    public static IotPacket.Packet sendPlayNextMediaRequest(String regId, String fwVersion, String macAddress, String value, String mode) {
        IotPacket.CommandAttributes commandAttributes =
                IotPacket.CommandAttributes.newBuilder()
                        .setValue(value)
                        .setMode(mode)
                        .build();
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.MEDIA_NEXT, fwVersion, regId, macAddress, commandAttributes);
    }

    public static IotPacket.Packet sendPlayPrevMediaRequest(String regId, String fwVersion, String macAddress, String value, String mode) {
        IotPacket.CommandAttributes commandAttributes =
                IotPacket.CommandAttributes.newBuilder()
                        .setValue(value)
                        .setMode(mode)
                        .build();
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.MEDIA_PREVIOUS, fwVersion, regId, macAddress, commandAttributes);
    }

    public static IotPacket.Packet sendSDCardEjectRequest(String regId, String fwVersion, String macAddress) {
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.EJECT_SDCARD, fwVersion, regId, macAddress);
    }

    /**
     * hour, min and duration are copied into the config without range checks. The packet goes
     * through the CC builder, so parentDevice does not affect its token.
     */
    public static IotPacket.Packet setApneaAlarm(String regId, String fwVersion, String macAddress, boolean enable, int hour, int min, int duration) {
        CloudComfortProtos.CCAlaramConfig alaramConfig =
                CloudComfortProtos.CCAlaramConfig.newBuilder()
                        .setHour(hour)
                        .setDuration(duration)
                        .setMinute(min)
                        .setEnable(enable)
                        .build();
        IotPacket.CommandAttributes commandAttributes =
                IotPacket.CommandAttributes.newBuilder()
                        .setCcAlaramConfig(alaramConfig)
                        .build();
        return getCCPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.SET_BREATH_PAUSE_ALARAM, fwVersion, regId, macAddress, commandAttributes);
    }

    /**
     * Builds the same packet as setVideoBitRateRequest, with the same command and helper
     * attributes; only the random transaction id differs between them.
     */
    public static IotPacket.Packet setBitRateRequest(String regId, String fwVersion, String macAddress, String bitRate) {
        IotPacket.CommandAttributes commandAttributes = CommandAttributesHelper.createCommandAttributes(bitRate);
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.SET_VIDEO_BITRATE, fwVersion, regId, macAddress, commandAttributes);
    }

    /**
     * With a String fwVersion, a String regId and attributes, this resolves to the five-argument
     * getPacket that takes attributes. That overload sets no regId field and uses its fourth
     * argument, here regId, as the MAC for the token or child MAC.
     */
    public static IotPacket.Packet setBlinkLedRequest(String fwVersion, String regId, String val) {
        IotPacket.CommandAttributes commandAttributes = CommandAttributesHelper.createCommandAttributes(val);
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.SET_BLINK_LED, fwVersion, regId, commandAttributes);
    }

    /**
     * Resolves to the same attribute-only overload as setBlinkLedRequest, so regId fills the MAC
     * position and no regId field is set.
     */
    public static IotPacket.Packet setBrightnessRequest(String fwVersion, String regId, String brightness) {
        IotPacket.CommandAttributes commandAttributes = CommandAttributesHelper.createCommandAttributes(brightness);
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.SET_BRIGHTNESS, fwVersion, regId, commandAttributes);
    }

    /**
     * Parent-aware path with a regId; the time zone string passes through CommandAttributesHelper
     * unchanged in form here.
     */
    public static IotPacket.Packet setCityTimeZoneRequest(String regId, String fwVersion, String macAddress, String timeZone) {
        IotPacket.CommandAttributes commandAttributes = CommandAttributesHelper.createCommandAttributes(timeZone);
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.SET_CITY_TIMEZONE, fwVersion, regId, macAddress, commandAttributes);
    }

    /**
     * Same attribute-only overload and argument placement as setBlinkLedRequest.
     */
    public static IotPacket.Packet setFlipUpRequest(String fwVersion, String regId, String val) {
        IotPacket.CommandAttributes commandAttributes = CommandAttributesHelper.createCommandAttributes(val);
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.SET_FLIPUP, fwVersion, regId, commandAttributes);
    }

    public static IotPacket.Packet setLedFlickerRequest(String regId, String fwVersion, String macAddress, String ledFlicker) {
        IotPacket.CommandAttributes commandAttributes = CommandAttributesHelper.createCommandAttributes(ledFlicker);
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.SET_FLICKER, fwVersion, regId, macAddress, commandAttributes);
    }

    /**
     * recordingPlan "-1" selects the helper-built attributes from val alone. Any other value is
     * sent as the mode next to val. The packet uses the attribute-only getPacket, so regId takes
     * the MAC position.
     */
    public static IotPacket.Packet setMVRDestinationRequest(String fwVersion, String regId, String val, String recordingPlan) {
        IotPacket.CommandAttributes commandAttributes;
        // Example: recordingPlan "-1" gives the same attributes as
        // setRecordingParameterRequest(val). recordingPlan "2" gives value=val and mode="2". A
        // null recordingPlan fails this equals and reaches setMode in the else branch.
        if ("-1".equals(recordingPlan)) {
            commandAttributes = CommandAttributesHelper.createCommandAttributes(val);
        } else {
            commandAttributes = IotPacket.CommandAttributes.newBuilder()
                    .setValue(val)
                    .setMode(recordingPlan)
                    .build();

        }
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.SET_RECORDING_PARAMETER, fwVersion, regId, commandAttributes);

    }

    /**
     * zones and grid are sent as opaque strings in the toggle attributes; their format is not
     * checked here.
     */
    public static IotPacket.Packet setMotionDetectionToggleRequest(String regId, String fwVersion, String macAddress, String zones, String grid) {
        AttributeTypes.MvrToggleAttributes mvrToggle =
                AttributeTypes.MvrToggleAttributes.newBuilder()
                        .setZone(zones)
                        .setGrid(grid)
                        .build();
        IotPacket.CommandAttributes commandAttributes =
                IotPacket.CommandAttributes.newBuilder()
                        .setMvrToggleAttribute(mvrToggle)
                        .build();
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.SET_MOTION_AREA, fwVersion, regId, macAddress, commandAttributes);
    }

    /**
     * Sets the setup field directly instead of using CommandAttributesHelper, just as
     * setVolumeRequest does.
     */
    public static IotPacket.Packet setMotionSensitivityRequest(String regId, String fwVersion, String macAddress, String setup) {
        IotPacket.CommandAttributes commandAttributes =
                IotPacket.CommandAttributes.newBuilder()
                        .setSetup(setup)
                        .build();
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.SET_MOTION_SENSITIVITY, fwVersion, regId, macAddress, commandAttributes);
    }

    public static IotPacket.Packet setMotionSource(String regId, String fwVersion, String macAddress, String motionSource) {
        IotPacket.CommandAttributes commandAttributes = CommandAttributesHelper.createCommandAttributes(motionSource);
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.SET_MOTION_SOURCE, fwVersion, regId, macAddress, commandAttributes);
    }

    /**
     * Uses the attribute-only overload, like setBlinkLedRequest, so regId goes where the MAC goes.
     */
    public static IotPacket.Packet setNightLightStatusRequest(String fwVersion, String regId, String val) {
        IotPacket.CommandAttributes commandAttributes = CommandAttributesHelper.createCommandAttributes(val);
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.SET_NIGHT_LIGHT_STATUS, fwVersion, regId, commandAttributes);
    }

    /**
     * Same overload and argument placement as setNightLightStatusRequest.
     */
    public static IotPacket.Packet setNightVisionRequest(String fwVersion, String regId, String val) {
        IotPacket.CommandAttributes commandAttributes = CommandAttributesHelper.createCommandAttributes(val);
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.SET_NIGHT_VISION, fwVersion, regId, commandAttributes);
    }

    /**
     * Builds the same alarm config as setApneaAlarm; the two differ only in the command.
     */
    public static IotPacket.Packet setOutOfBedAlarm(String regId, String fwVersion, String macAddress, boolean enable, int hour, int min, int duration) {
        CloudComfortProtos.CCAlaramConfig alaramConfig =
                CloudComfortProtos.CCAlaramConfig.newBuilder()
                        .setHour(hour)
                        .setDuration(duration)
                        .setMinute(min)
                        .setEnable(enable)
                        .build();
        IotPacket.CommandAttributes commandAttributes =
                IotPacket.CommandAttributes.newBuilder()
                        .setCcAlaramConfig(alaramConfig)
                        .build();
        return getCCPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.SET_OUT_OF_BED_ALARAM, fwVersion, regId, macAddress, commandAttributes);
    }

    /**
     * Replaces the shared parent for every later getPacket call, and passing null returns to
     * direct addressing. Packets already built keep the header values they were given.
     */
    public static void setParentDevice(Device device) {
        parentDevice = device;
    }

    /**
     * Sends PRIVACY_ENABLE with a regId and a MAC. setPrivacyOnRequest and setPrivacyOffRequest
     * use other commands and the attribute-only overload.
     */
    public static IotPacket.Packet setPrivacyModeRequest(String regId, String fwVersion, String macAddress, String setup) {
        IotPacket.CommandAttributes commandAttributes = CommandAttributesHelper.createCommandAttributes(setup);
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.PRIVACY_ENABLE, fwVersion, regId, macAddress, commandAttributes);
    }

    /**
     * Attribute-only overload: regId fills the MAC position, and no regId field is set.
     */
    public static IotPacket.Packet setPrivacyOffRequest(String fwVersion, String regId, String setup) {
        IotPacket.CommandAttributes commandAttributes = CommandAttributesHelper.createCommandAttributes(setup);
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.SET_PRIVACY_OFF, fwVersion, regId, commandAttributes);
    }

    public static IotPacket.Packet setPrivacyOnRequest(String fwVersion, String regId, String setup) {
        IotPacket.CommandAttributes commandAttributes = CommandAttributesHelper.createCommandAttributes(setup);
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.SET_PRIVACY_ON, fwVersion, regId, commandAttributes);
    }

    /**
     * Same command and attribute source as setMVRDestinationRequest called with recordingPlan
     * "-1".
     */
    public static IotPacket.Packet setRecordingParameterRequest(String fwVersion, String regId, String recordingParameter) {
        IotPacket.CommandAttributes commandAttributes = CommandAttributesHelper.createCommandAttributes(recordingParameter);
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.SET_RECORDING_PARAMETER, fwVersion, regId, commandAttributes);
    }

    /**
     * Read back through getRecordingPlanRequest.
     */
    public static IotPacket.Packet setRecordingPlanRequest(String regId, String fwVersion, String macAddress, String val) {
        IotPacket.CommandAttributes commandAttributes = CommandAttributesHelper.createCommandAttributes(val);
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.SET_RECORDING_PLAN, fwVersion, regId, macAddress, commandAttributes);
    }

    /**
     * The enable flags and the thresholds for high and low temperature each go as a single
     * helper-built value, each with its own command.
     */
    public static IotPacket.Packet setTempHiEnableRequest(String regId, String fwVersion, String macAddress, String setup) {
        IotPacket.CommandAttributes commandAttributes = CommandAttributesHelper.createCommandAttributes(setup);
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.SET_TEMP_HI_ENABLE, fwVersion, regId, macAddress, commandAttributes);
    }

    public static IotPacket.Packet setTempHiThresholdRequest(String regId, String fwVersion, String macAddress, String hiThreshold) {
        IotPacket.CommandAttributes commandAttributes = CommandAttributesHelper.createCommandAttributes(hiThreshold);
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.SET_TEMP_HI_THRESHOLD, fwVersion, regId, macAddress, commandAttributes);
    }

    public static IotPacket.Packet setTempLoThresholdRequest(String regId, String fwVersion, String macAddress, String lowThreshold) {
        IotPacket.CommandAttributes commandAttributes = CommandAttributesHelper.createCommandAttributes(lowThreshold);
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.SET_TEMP_LO_THRESHOLD, fwVersion, regId, macAddress, commandAttributes);
    }

    public static IotPacket.Packet setTempLowEnableRequest(String regId, String fwVersion, String macAddress, String setup) {
        IotPacket.CommandAttributes commandAttributes = CommandAttributesHelper.createCommandAttributes(setup);
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.SET_TEMP_LO_ENABLE, fwVersion, regId, macAddress, commandAttributes);
    }

    /**
     * Duplicates setBitRateRequest in command and attributes.
     */
    public static IotPacket.Packet setVideoBitRateRequest(String regId, String fwVersion, String macAddress, String bitRate) {
        IotPacket.CommandAttributes commandAttributes = CommandAttributesHelper.createCommandAttributes(bitRate);
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.SET_VIDEO_BITRATE, fwVersion, regId, macAddress, commandAttributes);
    }

    /**
     * The quality string passes through CommandAttributesHelper; it is not validated here.
     */
    public static IotPacket.Packet setVideoQualityRequest(String regId, String fwVersion, String macAddress, String quality) {
        IotPacket.CommandAttributes commandAttributes = CommandAttributesHelper.createCommandAttributes(quality);
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.SET_VIDEO_QUALITY, fwVersion, regId, macAddress, commandAttributes);
    }

    /**
     * Attribute-only overload, like setBlinkLedRequest.
     */
    public static IotPacket.Packet setVideoResolutionRequest(String fwVersion, String regId, String res) {
        IotPacket.CommandAttributes commandAttributes = CommandAttributesHelper.createCommandAttributes(res);
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.SET_RESOLUTION, fwVersion, regId, commandAttributes);
    }

    /**
     * Sets the setup field directly, as setMotionSensitivityRequest does.
     */
    public static IotPacket.Packet setVolumeRequest(String regId, String fwVersion, String macAddress, String setup) {
        IotPacket.CommandAttributes commandAttributes =
                IotPacket.CommandAttributes.newBuilder()
                        .setSetup(setup)
                        .build();
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.SET_SPK_VOLUME, fwVersion, regId, macAddress, commandAttributes);
    }

    /**
     * Attribute-only overload: regId is used as the MAC, and no regId field is set.
     */
    public static IotPacket.Packet setVoxThresholdRequest(String fwVersion, String regId, String val) {
        IotPacket.CommandAttributes commandAttributes = CommandAttributesHelper.createCommandAttributes(val);
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.VOX_SET_THRESHOLD, fwVersion, regId, commandAttributes);
    }

    /**
     * The melody to play is chosen by the command value itself, not by an attribute.
     */
    public static IotPacket.Packet startMelody(String regId, String fwVersion, String macAddress, CommandTypes.Commands melodyType) {
        return getPacket(IotPacket.RequestType.REQUEST, melodyType, fwVersion, regId, macAddress);
    }

    /**
     * CC builder with no attributes; stopRealTimeDataRequest sends the matching stop command.
     */
    public static IotPacket.Packet startRealTimeDataRequest(String regId, String fwVersion, String macAddress) {
        return getCCPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.START_REAL_TIME_DATA, fwVersion, regId, macAddress, null);
    }

    /**
     * A single stop command with no attributes, whichever melody was started.
     */
    public static IotPacket.Packet stopMelody(String regId, String fwVersion, String macAddress) {
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.MELODYSTOP, fwVersion, regId, macAddress);
    }

    public static IotPacket.Packet stopRealTimeDataRequest(String regId, String fwVersion, String macAddress) {
        return getCCPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.STOP_REAL_TIME_DATA, fwVersion, regId, macAddress, null);
    }

    /**
     * Sends the full schedule with the caller's id and enable flag. Unlike addMVRRequest, this can
     * disable an entry.
     */
    public static IotPacket.Packet updateMVRRequest(String regId, String fwVersion, String macAddress, String id, String startTime, int duration, String day, boolean enable) {
        AttributeTypes.MVRSchedule mvrSchedule =
                AttributeTypes.MVRSchedule.newBuilder()
                        .setId(id)
                        .setStartTime(startTime)
                        .setDuration(duration)
                        .setDay(day)
                        .setEnable(enable)
                        .build();
        IotPacket.CommandAttributes commandAttributes =
                IotPacket.CommandAttributes.newBuilder()
                        .setMvrSchedule(mvrSchedule)
                        .build();
        return getPacket(IotPacket.RequestType.REQUEST, CommandTypes.Commands.UPDATE_MVR, fwVersion, regId, macAddress, commandAttributes);
    }

    /**
     * Parent-aware builder for packets without attributes. It differs from the attribute overloads
     * by sending the child MAC only when macAddress is not the parent's own MAC.
     */
    private static IotPacket.Packet getPacket(IotPacket.RequestType requestType, CommandTypes.Commands command, String fwVersion, String regId, String macAddress) {
        IotPacket.Packet.Builder pb = IotPacket.Packet.newBuilder();
        IotPacket.Header.Builder hb = IotPacket.Header.newBuilder();
        hb.setRequestType(requestType);
        hb.setCommand(command);
        hb.setFirmwareVersion(fwVersion);
        hb.setRegId(regId);

        // A child device is addressed through its parent's MAC address
        if (parentDevice != null) {
            // Example: parent MAC A with macAddress B gives token A plus child B, while macAddress
            // A gives token A alone. The equals call is made on macAddress, so a null macAddress
            // throws while a parent is set.
            if (!macAddress.equals(parentDevice.getDeviceData().getMacAddress())) {
                hb.setAuthenticationToken(parentDevice.getDeviceData().getMacAddress());
                hb.setChildMacAddress(macAddress);
            } else {
                hb.setAuthenticationToken(parentDevice.getDeviceData().getMacAddress());
            }
        } else {
            hb.setAuthenticationToken(macAddress);
        }

        // As in the other builders, each packet gets its own random transaction id.
        hb.setTransactionId(UUID.randomUUID().toString());

        pb.setHeader(hb.build());
        return pb.build();
    }

    /**
     * Attribute-only builder with no regId parameter; its fourth argument is used as the MAC.
     * Callers such as setBlinkLedRequest pass their regId argument in that position, so that value
     * becomes the token, or the child MAC when a parent is set.
     */
    private static IotPacket.Packet getPacket(IotPacket.RequestType requestType, CommandTypes.Commands command, String fwVersion, String macAddress, IotPacket.CommandAttributes commandAttributes) {
        IotPacket.Packet.Builder pb = IotPacket.Packet.newBuilder();
        IotPacket.Header.Builder hb = IotPacket.Header.newBuilder();
        hb.setRequestType(requestType);
        hb.setCommand(command);
        hb.setFirmwareVersion(fwVersion);

        // While a parent is set, the child MAC is always sent, even if it matches the parent's
        // MAC; this mirrors the six-argument overload.
        if (parentDevice != null) {
            hb.setAuthenticationToken(parentDevice.getDeviceData().getMacAddress());
            hb.setChildMacAddress(macAddress);
        } else {
            hb.setAuthenticationToken(macAddress);
        }

        hb.setTransactionId(UUID.randomUUID().toString());
        // Set without a null check; every caller passes attributes built just before the call.
        hb.setAttribute(commandAttributes);

        pb.setHeader(hb.build());
        return pb.build();
    }
}
