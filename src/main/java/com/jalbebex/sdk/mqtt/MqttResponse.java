package com.jalbebex.sdk.mqtt;

import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.IotPacket;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

import java.util.List;

/**
 * Holds what one MQTT message decoded to. Each parser fills only the fields it knows, so the
 * getters of all other fields return null.
 */
public class MqttResponse {
    private String topic;
    private String regId;
    private List<DeviceSettings> deviceSettings;
    private String childMacAddress;
    private ResponseCodes.StatusCodes statusCodes;
    private String stringResponse;
    /**
     * Defaults to CAMERA, so a parser that never calls setResponseType yields a CAMERA response.
     */
    private RESPONSE_TYPE responseType = RESPONSE_TYPE.CAMERA;
    /**
     * packet and packetV2 are set independently; either or both may stay null.
     */
    private IotPacket.Packet packet;
    private IotPacket.PacketV2 packetV2;
    /**
     * Filled from the "macAddress" key of BLE status messages; kept apart from childMacAddress.
     */
    private String macAddress;
    public enum RESPONSE_TYPE{
        CAMERA,
        LUX_CC
    }

    /**
     * @return the stringResponse
     */
    public String getStringResponse() {
        return stringResponse;
    }
    /**
     * @return the responseType
     */
    public RESPONSE_TYPE getResponseType() {
        return responseType;
    }
    /**
     * @return the statusCodes
     */
    public ResponseCodes.StatusCodes getStatusCodes() {
        return statusCodes;
    }
    /**
     * @return the childMacAddress
     */
    public String getChildMacAddress() {
        return childMacAddress;
    }
    /**
     * @return the deviceSettings
     */
    public List<DeviceSettings> getDeviceSettings() {
        return deviceSettings;
    }
    /**
     * @return the regId
     */
    public String getRegId() {
        return regId;
    }
    /**
     * @return the topic
     */
    public String getTopic() {
        return topic;
    }
    /**
     * @return the packet
     */
    public IotPacket.Packet getPacket() {
        return packet;
    }

    public void setStringResponse(String stringResponse) {
        this.stringResponse = stringResponse;
    }

    public void setResponseType(RESPONSE_TYPE responseType) {
        this.responseType = responseType;
    }

    public void setStatusCodes(ResponseCodes.StatusCodes statusCodes) {
        this.statusCodes = statusCodes;
    }

    public void setChildMacAddress(String childMacAddress) {
        this.childMacAddress = childMacAddress;
    }

    /**
     * The list reference is stored as given, so later changes made through the caller's list show
     * here too.
     */
    public void setDeviceSettings(List<DeviceSettings> deviceSettings) {
        this.deviceSettings = deviceSettings;
    }

    /**
     * @param regId the regId to set
     */
    public void setRegId(String regId) {
        this.regId = regId;
    }

    /**
     * @param topic the topic to set
     */
    public void setTopic(String topic) {
        this.topic = topic;
    }

    /**
     * @param packet the packet to set
     */
    public void setPacket(IotPacket.Packet packet) {
        this.packet = packet;
    }

    /**
     * @return the packetV2
     */
    public IotPacket.PacketV2 getPacketV2() {
        return packetV2;
    }

    /**
     * @param packet the packetV2 to set
     */
    public void setPacketV2(IotPacket.PacketV2 packet) {
        this.packetV2 = packet;
    }

    /**
     * To set mac address of the device
     *
     * @param macAddress mac address of device
     */
    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    /**
     * To get mac address of the device
     *
     * @return mac address of device
     */
    public String getMacAddress() {
        return macAddress;
    }
}
