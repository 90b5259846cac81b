/*
 * Turns a camera's audio output on with an HTTP command, streams audio from an AudioSource to the
 * camera over a TCP socket, then turns the output off with a second command. Both commands use
 * Basic auth for user "camera" and go to the KeyStoreUtils host URL. They use a local port that
 * the DeviceApi stored under deviceKey maps from the device's port 80. The constructor only
 * gathers state. run does all the work on the calling thread and posts integer result codes to
 * handler. Streaming lasts while the shared flag sending stays true, so other code ends a session
 * by clearing it.
 */
package talkback;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import app.storage2.DeviceKeys;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.tls.KeyStoreUtils;
import com.zenvivio.libm2m.manager.DeviceApi;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import logging.AppLogger;

/**
 * This class sends the talkback on command to the camera and will then send
 * audio data from the phone to the device.
 */
public class TalkbackTask implements Runnable {
    /**
     * The command paths post to it without a null check; only the socket-failure path tolerates
     * null.
     */
    public Handler handler;
    /**
     * Password half of the Basic credentials; never null after construction.
     */
    public String password;

    public Device localDevice;
    public Device remoteDevice;
    /**
     * Device-side audio port; run maps it to a local port through the DeviceApi before opening the
     * socket.
     */
    public int audioPort;
    /**
     * Set when the audio socket connects. Cleared when the off command connects or when the on
     * attempt fails.
     */
    public boolean talkbackOn;
    public Socket socket;
    public AudioSource audioSource;
    /**
     * The streaming loop continues only while this is true, and the loop clears it itself after a
     * socket write fails. It is false after construction, so it must be set before run reaches the
     * loop.
     */
    public boolean sending;
    /**
     * Key into deviceApiMap; stays null when neither device carries the string the constructor
     * checks.
     */
    public String deviceKey;

    public TalkbackTask(Device localDevice, Device remoteDevice, AudioSource audioSource, String password, int port, Handler handler) {
        this.localDevice = localDevice;
        this.remoteDevice = remoteDevice;
        // The key comes from localDevice when its data has this string, otherwise from
        // remoteDevice if that exists and has it.
        if (localDevice.getDeviceData().getHubbleStr() == null) {
            if (this.remoteDevice != null && this.remoteDevice.getDeviceData().getHubbleStr() != null) {
                deviceKey = DeviceKeys.getHubbleKey(this.remoteDevice);
            }
        } else {
            deviceKey = DeviceKeys.getHubbleKey(this.localDevice);
        }
        String ip = localDevice.getDeviceData().getDeviceLocation().getLocalIp();
        int commandPort = 0;
        // An empty local port leaves commandPort at 0; a non-numeric one makes the constructor
        // throw NumberFormatException.
        if (!TextUtils.isEmpty(localDevice.getDeviceData().getDeviceLocation().getLocalPort1())) {
            commandPort = Integer.parseInt(localDevice.getDeviceData().getDeviceLocation().getLocalPort1());
        }
        audioPort = port;

        socket = null;
        this.audioSource = audioSource;

        sending = false;
        talkbackOn = false;

        String session = SessionUuid.sessionId;

        this.password = password;

        // A null password becomes empty, giving credentials "camera:".
        if (password == null)
            this.password = "";

        String deviceId = this.localDevice.getDeviceData().getRegistrationId();
        String firmware = this.localDevice.getDeviceData().getFirmwareVersion();

        this.handler = handler;
    }

    /**
     * Sends the audio_out0 command that switches the camera's audio output off. A missing port or
     * a timeout posts the off-failure code; any other I/O error is only logged. run calls it after
     * streaming, and during cleanup when the on command was accepted.
     */
    public final void sendTalkbackOff() {
        HttpURLConnection connection = null;
        BufferedReader br;

        String userPwd = String.format("%s:%s", "camera", password);

        try {
            AppLogger.writer.log("Sending talkback off cmd: audio_out0&value=3");
            int port = -1;
            DeviceApi deviceApi = MainActivity.connectService.deviceApiMap.get(deviceKey);
            // Maps the device's HTTP port 80 to its local port; without a DeviceApi the port stays
            // -1.
            port = deviceApi == null ? -1 : deviceApi.getLocalPort(80);

            String cmdStr;

            if (port == -1) {
                this.handler.sendMessage(Message.obtain(this.handler, -570425337));
                return;
            }

            // store connection data here
            String connectionData = KeyStoreUtils.getZenviVioHostUrl() + ":" + port;

            cmdStr = KeyStoreUtils.getTransferProtocol() + connectionData + "/?action=command&command=audio_out0&value=3";

            URL checkUrl = new URL(cmdStr);
            connection = (HttpURLConnection) checkUrl.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);

            // NO_WRAP stops Base64 from adding a line break inside the header value.
            byte[] authEncBytes = Base64.encode(userPwd.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            String basicAuthStr = "Basic " + new String(authEncBytes);
            connection.setRequestProperty("Authorization", basicAuthStr);
            connection.setRequestProperty("Connection", "close");
            connection.connect();

            AppLogger.writer.log("Sending Talkback off cmd DONE");

            // Cleared once the connection opens, before the reply is read, so a later read error
            // still leaves it false.
            talkbackOn = false;

            // Only the first reply line is read, and only for the log; its content does not change
            // the outcome.
            br = new BufferedReader(new InputStreamReader((connection.getInputStream())));
            String output = br.readLine();
            AppLogger.writer.log("Talkback off response: " + output);
            br.close();
        } catch (SocketTimeoutException e) {
            AppLogger.writer.e(Log.getStackTraceString(e));
            AppLogger.writer.log("Error in sending talkback off command");
            this.handler.sendMessage(Message.obtain(this.handler, -570425337));
        } catch (IOException e) {
            AppLogger.writer.e(Log.getStackTraceString(e));
            AppLogger.writer.log("Error in sending talkback off command");
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Waits for audio, sends the on command, opens the audio socket, streams until sending is
     * cleared, then drains the source, closes the stream and socket and sends the off command. Any
     * failure before streaming jumps to the cleanup branch instead.
     */
    @Override
    public void run() {

        int ret;
        boolean success = false;
        HttpURLConnection connection = null;
        byte[] buffer = new byte[4096];

        int dataRead = 0;

        // Polls every 125 ms until the source returns something other than -1, ignoring
        // interrupts. This first read's buffer and dataRead are the first bytes written to the
        // socket.
        do {
            dataRead = audioSource.read(buffer, 4096);

            try {
                Thread.sleep(125);
            } catch (InterruptedException e) {
            }
        } while (dataRead == -1);

        // send start talkback command
        try {
            String cmdStr;

            AppLogger.writer.log("Sending talkback on cmd: audio_out1&value=3");

            // Starts as "" so an exception before the reply is read still fails the prefix check
            // below.
            String response = "";
            BufferedReader br;
            int port = -1;
            DeviceApi deviceApi = MainActivity.connectService.deviceApiMap.get(deviceKey);
            port = deviceApi == null ? -1 : deviceApi.getLocalPort(80);

            if (port == -1) {
                ret = -1;
                talkbackOn = false;
                this.handler.sendMessage(Message.obtain(this.handler, -559038742));
            } else {
                String userPwd = String.format("%s:%s", "camera", password);
                // store connection data here
                String connectionData = KeyStoreUtils.getZenviVioHostUrl() + ":" + port;
                cmdStr = KeyStoreUtils.getTransferProtocol() + connectionData + "/?action=command&command=audio_out1&value=3";

                try {
                    URL checkUrl = new URL(cmdStr);
                    connection = (HttpURLConnection) checkUrl.openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);

                    byte[] authEncBytes = Base64.encode(userPwd.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);

                    String basicAuthStr = "Basic " + new String(authEncBytes);
                    connection.setRequestProperty("Authorization", basicAuthStr);
                    connection.setRequestProperty("Connection", "close");
                    connection.connect();

                    // Marks only that the connection opened; the reply prefix decides the outcome.
                    success = true;

                    br = new BufferedReader(new InputStreamReader((connection.getInputStream())));
                    response = br.readLine();
                    AppLogger.writer.log("Talkback response: " + response);
                    br.close();
                } catch (SocketTimeoutException e) {
                    AppLogger.writer.e(Log.getStackTraceString(e));
                    AppLogger.writer.log("Talback exception..Socket exception on sending talkback on command");
                    this.handler.sendMessage(Message.obtain(this.handler, -559038742));
                    success = false;
                } catch (IOException e) {
                    AppLogger.writer.e(Log.getStackTraceString(e));
                    AppLogger.writer.log("IO exception on sending talkback on command");
                    this.handler.sendMessage(Message.obtain(this.handler, -559038742));
                    success = false;
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }

                // The camera accepted the command only if its first reply line starts with
                // "audio_out1: 0". An empty body (null line) or any other text counts as failure.
                if (response == null || !response.startsWith("audio_out1: 0")) {
                    success = false;
                }

                if (success) {
                    // A socket connect failure or the 10-second timeout throws IOException into
                    // the outer catch while success is still true. Cleanup then sends the off
                    // command.
                    socket = new Socket();
                    int talkBackPort = -1;
                    talkBackPort = deviceApi == null ? -1 : deviceApi.getLocalPort(audioPort);
                    if (talkBackPort != -1) {
                        // send start talk
                        socket.connect(new InetSocketAddress(KeyStoreUtils.getZenviVioHostUrl(), talkBackPort), 10000);
                        talkbackOn = true;
                        ret = 0;
                        this.handler.sendMessage(Message.obtain(this.handler, -559038741));
                        AppLogger.writer.log("Talkback success");
                    } else {
                        ret = -1;
                        talkbackOn = false;
                        this.handler.sendMessage(Message.obtain(this.handler, -559038742));
                        AppLogger.writer.log("Talkback failed because of invalid zenvivio device");
                    }
                } else {
                    ret = -1;
                    talkbackOn = false;
                    this.handler.sendMessage(Message.obtain(this.handler, -559038742));
                    AppLogger.writer.log("Talkback on command failed");
                }

            }

        } catch (IOException ce) {
            AppLogger.writer.e(Log.getStackTraceString(ce));
            ret = -1;
            AppLogger.writer.log("Talkback on command failed");
            this.handler.sendMessage(Message.obtain(this.handler, -559038742));
        }

        // On failure the source is stopped, read until it returns -1, and released. The method
        // returns without streaming; the off command is sent only if the on command was accepted.
        if (ret == -1) {
            // audio route wasn't successful
            if (talkbackOn || success)
                sendTalkbackOff();

            audioSource.stop();
            AppLogger.writer.log("Pushing out last bit of audio");
            do {
                dataRead = audioSource.read(buffer, 4096);
            } while (dataRead != -1);
            AppLogger.writer.log("Finish flushing audio hardware buffer");
            audioSource.release();
            return;
        }

        // A missing socket or a failed getOutputStream leaves output null; reading continues but
        // nothing is written.
        DataOutputStream output = null;
        success = true;
        try {
            if (socket != null)
                output = new DataOutputStream(socket.getOutputStream());
        } catch (IOException e) {
            // continue without an output stream
        }

        // If this first write fails, success goes false. The first loop pass then only resets it,
        // so streaming still starts.
        if (output != null) {
            try {
                output.write(buffer, 0, dataRead);
            } catch (IOException e1) {
                success = false;
            }
        }

        // Each pass reads up to 4096 bytes, writes them and sleeps 125 ms. A SocketException posts
        // the send-failure code and clears sending, so the next pass breaks out. Other
        // IOExceptions are logged and the loop carries on. An interrupt during the sleep sets
        // success false, which costs one pass because the else branch resets it. The only exit is
        // the break taken when sending is false.
        while (true) {
            if (success) {
                if (sending) {
                    try {
                        dataRead = audioSource.read(buffer, 4096);

                        if ((dataRead != -1) && (output != null))
                            output.write(buffer, 0, dataRead);
                    } catch (SocketException e) {
                        AppLogger.writer.e(Log.getStackTraceString(e));
                        AppLogger.writer.log("Send audio data to socket failed");
                        if (this.handler != null) {
                            this.handler.sendMessage(Message.obtain(this.handler, -559038736));
                        }
                        sending = false;
                    } catch (IOException e) {
                        AppLogger.writer.e(Log.getStackTraceString(e));
                        // do nothing and maintain current state
                    }
                    try{
                        Thread.sleep(125);
                    } catch (InterruptedException e){
                        success = false;
                    }
                }   else {
                    // stop sending; the talkback off command is sent after the socket is closed
                    break;
                }
            } else {
                success = true;
            }
        }

        // Drains only if sending is still false. Remaining bytes are written when output exists
        // and write errors are ignored. The loop ends only once read returns -1, after which the
        // source is released.
        if (!sending) {
            AppLogger.writer.log("Pushing out last bit of audio");
            do {
                try {
                    dataRead = audioSource.read(buffer, 4096);
                    if ((dataRead != -1) && (output != null))
                        output.write(buffer, 0, dataRead);
                } catch (IOException e) {
                    // keep draining the audio buffer
                }
            } while (dataRead != -1);
            AppLogger.writer.log("Finish flushing audio hardware buffer");
            audioSource.release();
        }

        // wait before closing the stream and the socket
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }

        // The stream is flushed and closed before the socket, and each close failure is only
        // logged so the off command still goes out.
        if (output != null) {
            try {
                output.flush();
                output.close();
            } catch (IOException e) {
                AppLogger.writer.e(Log.getStackTraceString(e));
            }
        }

        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                AppLogger.writer.e(Log.getStackTraceString(e));
            }
        }
        // Reached only on the streaming path, so every session whose on command succeeded ends
        // with the off command.
        sendTalkbackOff();
    }
}
