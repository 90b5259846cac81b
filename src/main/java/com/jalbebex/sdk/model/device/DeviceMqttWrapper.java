/*
 * Queues MQTT commands for one device and, through publish and processNext, sends the next one
 * only after the previous gets a reply or times out. publish queues a packet in requestQueue,
 * merging repeats of a waiting command, and sends it at once when processQueue is empty.
 * addToProcessQueue sends on the "COMMANDS" topic and arms a 10-second timeout on the main looper.
 * A reply on "COMMANDS_RESPONSE", observed only after subscribe, or the timeout firing, clears the
 * in-flight packet before processNext sends the next one. Every reply and every synthetic TIMEOUT
 * reply goes to getMqttResponse observers.
 */
package com.jalbebex.sdk.model.device;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.jalbebex.sdk.mqtt.MqttViewModel;
import com.jalbebex.sdk.mqtt.RequestPacket;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.IotPacket;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

import logging.AppLogger;

import app.support2.DeviceSettingsUtils;
import app.support2.TlsSettings;

import app.camera.observer.MqttCommandUtils;

public class DeviceMqttWrapper implements Serializable {
    private static final int MQTT_REQUEST_TIMEOUT = 10000;
    /**
     * Commands waiting to be sent, with at most one entry per command because publish overwrites
     * or drops repeats; processQueue holds packets already sent and awaiting a reply.
     */
    private Queue<RequestPacket> requestQueue = new LinkedList<>();
    private Queue<IotPacket.Packet> processQueue = new LinkedList<>();
    /**
     * Main-looper handler that runs the timeouts. LiveData observers also run on the main thread,
     * so these callbacks mutate the unsynchronized LinkedList queues there.
     */
    private Handler handler;
    private LifecycleOwner lifecycleOwner;
    private MqttViewModel mqttViewModel;
    private HashMap<String, String> publishTopic;
    private HashMap<String, String> subscribeTopic;
    private MutableLiveData<Event<MqttResponse>> mqttResponseMutableLiveData = new MutableLiveData<>();

    public DeviceMqttWrapper(HashMap<String, String> publishTopic, HashMap<String, String> subscribeTopic,
                             MqttViewModel mqttViewModel, LifecycleOwner lifecycleOwner) {
        this.publishTopic = publishTopic;
        this.subscribeTopic = subscribeTopic;
        this.mqttViewModel = mqttViewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Linear scan returning the last waiting request with the given command, or null; since
     * publish keeps one per command, that is the only match.
     */
    private RequestPacket getRequestPacket(CommandTypes.Commands command) {
        RequestPacket requestPacket = null;
        for (RequestPacket packet : requestQueue) {
            if (packet.getCommand() == command) {
                requestPacket = packet;
            }
        }
        return requestPacket;
    }

    /**
     * Runs 10 s after a send. It drops the head of processQueue, reports it as a TIMEOUT reply and
     * sends the next request; it does nothing if processQueue is already empty.
     */
    private void processTimeout() {
        if (processQueue.peek() != null) {
            publishError(processQueue.poll());
            processNext();
        }
    }

    /**
     * Forwards every reply to observers first. A START_REAL_TIME_DATA reply stops there, leaving
     * the in-flight packet and its timeout in place. Any other reply removes the head of
     * processQueue whatever command it answers, cancels every pending handler callback (the
     * timeout), and sends the next request.
     */
    private void processMqttResponse(Event responseEvent) {
        mqttResponseMutableLiveData.setValue(responseEvent);
        MqttResponse response = (MqttResponse) responseEvent.peekContent();
        CommandTypes.Commands command = MqttCommandUtils.extractCommand(response);
        if (command == CommandTypes.Commands.START_REAL_TIME_DATA)
            return;

        processQueue.poll();
        handler.removeCallbacksAndMessages(null);
        processNext();
    }

    /**
     * Registers only when subscribeTopic is set and the view model already has LiveData for its
     * "COMMANDS_RESPONSE" topic; each call adds another observer bound to lifecycleOwner.
     */
    private void observeMqttResponse() {
        if (subscribeTopic != null && mqttViewModel.getMqttResponse(subscribeTopic.get("COMMANDS_RESPONSE")) != null) {
            mqttViewModel.getMqttResponse(subscribeTopic.get("COMMANDS_RESPONSE")).observe(lifecycleOwner, event -> processMqttResponse(event));
        }
    }


    /**
     * Builds a synthetic reply for an unanswered packet. It carries TIMEOUT status, the packet
     * itself, and its authentication token as the MAC address, plus the LUX_CC response type for
     * connection commands; subscribeTopic must be non-null here.
     */
    private void publishError(IotPacket.Packet command) {
        AppLogger.logWriter.log("Timeout Packet : %s", command.getHeader().getCommand());
        Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0011 - Timeout Packet - " + command.getHeader().getCommand().getNumber());
        MqttResponse response = new MqttResponse();
        if (DeviceSettingsUtils.isConnectionCommand(command.getHeader().getCommand())) {
            response.setResponseType(MqttResponse.RESPONSE_TYPE.LUX_CC);
        }
        response.setTopic(subscribeTopic.get("COMMANDS_RESPONSE"));
        response.setMacAddress(command.getHeader().getAuthenticationToken());
        response.setStatusCodes(ResponseCodes.StatusCodes.TIMEOUT);
        response.setPacket(command);
        mqttResponseMutableLiveData.setValue(new Event<>(response));
    }


    /**
     * When publishTopic is null or empty nothing is sent, but addToProcessQueue still queues the
     * packet and arms the timeout, so it ends as a TIMEOUT reply.
     */
    private void publishWithTimeout(IotPacket.Packet command) {
        AppLogger.logWriter.log("Published Packet : %s", command.getHeader().getCommand());
        Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0011 - Published Packet - " + command.getHeader().getCommand().getNumber());
        if (publishTopic != null && publishTopic.size() > 0) {
            mqttViewModel.publish(publishTopic.get("COMMANDS"), command);
        }
    }

    public void addToProcessQueue(IotPacket.Packet packet) {
        AppLogger.logWriter.log("Processing Packet : %s", packet.getHeader().getCommand());
        Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0011 - Processing Packet - " + packet.getHeader().getCommand().getNumber());
        processQueue.add(packet);
        publishWithTimeout(packet);
        handler.postDelayed(this::processTimeout, MQTT_REQUEST_TIMEOUT);
    }

    public LiveData<Event<MqttResponse>> getMqttResponse() {
        return mqttResponseMutableLiveData;
    }

    public LiveData<MqttStatus> getMqttStatus() {
        return mqttViewModel.getMqttStatus();
    }

    public HashMap<String, String> getPublishTopic() {
        return publishTopic;
    }

    public HashMap<String, String> getSubscribeTopic() {
        return subscribeTopic;
    }

    public boolean isConnected() {
        return mqttViewModel.getMqttConnection().isConnected();
    }

    public MqttStatus isMqttConnected() {
        return mqttViewModel.isMqttConnected();
    }

    public boolean isSubscribed() {
        return mqttViewModel.isSubscribed(subscribeTopic);
    }

    /**
     * Does nothing when requestQueue is empty, so sending pauses until the next publish.
     */
    public void processNext() {
        RequestPacket packet = requestQueue.poll();
        if (packet != null) {
            addToProcessQueue(packet.getPacket());
        }
    }

    public void publish(IotPacket.Packet packet) {
        AppLogger.logWriter.log("Added Packet : %s", packet.getHeader().getCommand());
        Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0011 - Added packet - " + packet.getHeader().getCommand().getNumber());
        if (requestQueue.peek() == null) {
            RequestPacket requestPacket = new RequestPacket();
            requestPacket.setCommand(packet.getHeader().getCommand());
            requestPacket.setPacket(packet);
            requestQueue.add(requestPacket);
        } else {
            RequestPacket requestPacket = getRequestPacket(packet.getHeader().getCommand());
            if (requestPacket != null) {
                AppLogger.logWriter.log("Request packet found");
                Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0011 - Request packet found - " + packet.getHeader().getCommand().getNumber());
                boolean isDuplicate = false;
                CommandTypes.Commands command = packet.getHeader().getCommand();
                // For VALUE_TEMPERATURE, GET_WIFI_STRENGTH and SD_CARD_FREE, a second request is
                // dropped while one is waiting. For other commands the waiting packet is
                // overwritten, so two queued packets of one command send only the later one, in
                // the earlier one's queue position.
                switch (command) {
                    case VALUE_TEMPERATURE:
                    case GET_WIFI_STRENGTH:
                    case SD_CARD_FREE:
                        isDuplicate = true;
                        break;
                }
                if (isDuplicate) {
                    AppLogger.logWriter.log("Request packet ignored");
                    Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0011 - Request packet ignored - " + packet.getHeader().getCommand().getNumber());
                    return;
                }
                requestPacket.setPacket(packet);
            } else {
                AppLogger.logWriter.log("Request packet not found");
                Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0011 - Request packet not found - " + packet.getHeader().getCommand().getNumber());
                RequestPacket request = new RequestPacket();
                request.setCommand(packet.getHeader().getCommand());
                request.setPacket(packet);
                requestQueue.add(request);
            }
        }

        // Nothing awaits a reply, so the head of requestQueue is removed and this packet is sent
        // immediately rather than waiting for processNext.
        if (processQueue.isEmpty()) {
            requestQueue.poll();
            addToProcessQueue(packet);
        }
    }

    public void setPublishTopic(HashMap<String, String> publishTopic) {
        this.publishTopic = publishTopic;
    }

    public void setSubscribeTopic(HashMap<String, String> subscribeTopic) {
        this.subscribeTopic = subscribeTopic;
    }

    /**
     * Must run before replies can be handled, since it subscribes the topics and starts observing
     * "COMMANDS_RESPONSE"; without it every sent command ends in a TIMEOUT reply.
     */
    public void subscribe() {
        if (subscribeTopic != null && subscribeTopic.size() > 0) {
            mqttViewModel.subscribe(subscribeTopic);
            observeMqttResponse();
        }
    }


}
