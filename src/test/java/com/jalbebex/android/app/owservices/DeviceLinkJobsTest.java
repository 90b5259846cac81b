package com.jalbebex.android.app.owservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;

import app.livestream.TalkbackViewModel;
import app.navigation2.SwitchRunnable;
import app.navigation2.WifiSetupViewModel;
import app.testing.Host;

import com.jalbebex.android.app.model.baby.Halo;
import com.jalbebex.android.app.model.baby.MBP3855;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.sdk.discover.WiFiDiscovery;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.tls.LocalDevice;
import com.zenvivio.libm2m.common.CameraInfo;
import com.zenvivio.libm2m.manager.DeviceApi;
import com.zenvivio.m2m.ORBConnectObject;
import com.zenvivio.m2m.ORBConnectTask;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import logging.AppLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLog;

/**
 * The links to cameras: finding a camera's own Wi-Fi network during setup, P2P tunnels per camera,
 * talkback through a tunnel and commands to a camera on the local network. Each runs to its result or
 * its host: the tunnel library, and the addresses that native code holds.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceLinkJobsTest {
    /**
     * The Robolectric application, used for system services, broadcasts, receivers and
     * permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds an MBP3855 whose data carries the name, the key string (sid) with its password, a
     * fixed local IP, and a registration id made of a fixed prefix plus sid; the service tests key
     * their maps by sid and read the password and name back from camera info.
     */
    private static Device camera(String sid, String name, String password) {
        DeviceList.HubbleStr str = new DeviceList.HubbleStr();
        str.setKey(sid);
        str.setValue(password);
        DeviceList.DeviceLocation location = new DeviceList.DeviceLocation();
        location.setLocalIp("192.168.1.20");
        DeviceList.DeviceData data = new DeviceList.DeviceData();
        data.setRegistrationId("010855" + sid);
        data.setName(name);
        data.setHubbleStr(str);
        data.setDeviceLocation(location);
        Device camera = new MBP3855();
        camera.setDeviceData(data);
        return camera;
    }

    @Test
    public void setupSearchListsEachCameraHotspotOnce() {
        WifiSetupViewModel setup = new Host().component.wifiSetupViewModelProvider.get();
        setup.selectedDevice = new Halo();
        WiFiDiscovery discovery = setup.wifiDiscovery;
        List<String> shown = new ArrayList<>();
        // The latest scan's list: each scan lists the hotspots it finds again.
        discovery.devices.observeForever(found -> {
            // Cleared on each delivery, so shown holds only the most recent list.
            shown.clear();
            found.forEach(device -> shown.add(device.ssid));
        });
        // As the setup screen's search starts it (WifiChooseBinding): a 60 s search for the model's prefix.
        discovery.lastStartScanTime = -2L;
        discovery.scanInterval = 60000L;
        discovery.lastScanTime = System.currentTimeMillis();
        discovery.stopped = false;
        discovery.ssidPrefix = setup.selectedDevice.getSSIDPrefix();
        discovery.secondarySsidPrefix = setup.selectedDevice.getSSIDPrefix1();
        discovery.wifiReceiver = discovery.new WifiBroadcastReceiver();
        IntentFilter filter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // Registered on the application, so the scan broadcast sent below reaches the search's
        // receiver.
        app.registerReceiver(discovery.wifiReceiver, filter);
        discovery.device = setup.selectedDevice;
        // The runnable goes to the callback's single-thread executor, as the setup screen's search
        // would hand it over.
        discovery.callback.singleThreadExecutor.execute(new SwitchRunnable(discovery));

        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Four results: one SSID repeated, one without the camera prefix; all share one BSSID, so
        // the two kept entries show the list is not reduced to one per BSSID.
        shadowOf(wifi).setScanResults(Arrays.asList(hotspot("CameraHD-0945-A1B2"), hotspot("HomeWifi"),
                hotspot("CameraHD-0945-C3D4"), hotspot("CameraHD-0945-A1B2")));
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        Host.waitFor(() -> !shown.isEmpty());
        // Only prefixed SSIDs remain, each once, in the order first seen.
        assertEquals(Arrays.asList("CameraHD-0945-A1B2", "CameraHD-0945-C3D4"), shown);
    }

    /** Job 146: a second scan lists the hotspot again, and the search, once stopped, hands on what it found. */
    @Test
    public void setupSearchKeepsItsHotspotOverScansAndOnceStopped() {
        WiFiDiscovery discovery = new Host().component.wifiSetupViewModelProvider.get().wifiDiscovery;
        discovery.device = new Halo();
        discovery.ssidPrefix = discovery.device.getSSIDPrefix();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(Arrays.asList(hotspot("CameraHD-0945-A1B2"), hotspot("HomeWifi")));
        // The same scan results are read twice; the hotspot keeps a single entry.
        discovery.updateDeviceList(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        discovery.updateDeviceList(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        assertEquals("[CameraHD-0945-A1B2]", discovery.devices.getValue().toString());
        discovery.stopped = true;
        // With stopped set, an update carrying a null action leaves the found list in place.
        discovery.updateDeviceList(null);
        assertEquals("[CameraHD-0945-A1B2]", discovery.devices.getValue().toString());
    }

    /**
     * Builds a scan result with only SSID and BSSID set; every hotspot gets the same BSSID.
     */
    private static ScanResult hotspot(String ssid) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = "00:11:22:33:44:55";
        return result;
    }

    @Test
    public void eachCameraGetsATunnelThatANewPasswordReplaces() {
        StrConnectService service = Robolectric.buildService(StrConnectService.class).create().get();
        service.devices = new ArrayList<>(Arrays.asList(camera("SID-1", "Nursery", "pw-1"), camera("SID-2", "Hall", "pw-2")));
        // One DeviceApi and one CameraInfo are made per camera, each keyed by its sid.
        service.syncDevices();

        assertEquals(2, service.deviceApiMap.size());
        assertEquals("Nursery", service.cameraInfoMap.get("SID-1").name);
        assertEquals("pw-2", service.cameraInfoMap.get("SID-2").password);
        // The stored password still matches, so no reconnect is needed.
        assertFalse(service.needsReconnect(service.devices.get(0).getDeviceData()));
        // Changing the device's password makes the stored camera info out of date.
        service.devices.get(1).getDeviceData().getHubbleStr().setValue("pw-new");
        assertTrue(service.needsReconnect(service.devices.get(1).getDeviceData()));
        // The check that reported the mismatch also dropped that camera's tunnel from the map.
        assertFalse(service.deviceApiMap.containsKey("SID-2"));
    }

    @Test
    public void leavingTheForegroundKeepsTheTunnelsOfListedCamerasOnly() {
        StrConnectService service = Robolectric.buildService(StrConnectService.class).create().get();
        service.devices = new ArrayList<>(Arrays.asList(camera("SID-1", "Nursery", "pw-1"), camera("SID-2", "Hall", "pw-2")));
        service.syncDevices();
        // Kept so the test can later check that this exact instance survives.
        DeviceApi nursery = service.deviceApiMap.get("SID-1");

        service.cameraInfoMap.get("SID-1").p2pType = CameraInfo.P2P_TYPE_LAN; // its tunnel is up
        // Hall leaves the device list before the foreground-stop broadcast.
        service.devices.remove(1);
        // As the app sends it when it goes to the background.
        app.sendBroadcast(new Intent("neo_connection_stop_foreground_action"));
        // The receiver runs on the main looper; idling it delivers the broadcast.
        shadowOf(Looper.getMainLooper()).idle();
        // The same instance remains, so a listed camera with a live tunnel is not rebuilt.
        assertSame(nursery, service.deviceApiMap.get("SID-1"));
        assertFalse(service.cameraInfoMap.containsKey("SID-2"));
    }

    @Test
    public void talkbackAsksTheCamerasTunnelAndFailsAtItsHiddenAddress() {
        StrConnectService service = Robolectric.buildService(StrConnectService.class).create().get();
        Device nursery = camera("SID-1", "Nursery", "pw-1");
        service.devices = new ArrayList<>(List.of(nursery));
        service.syncDevices();
        // Static field through which the talkback code reaches the service.
        MainActivity.connectService = service;
        List<String> log = new ArrayList<>();
        // Collects every logged message, so the talkback path can be checked by its log lines.
        AppLogger.logger.setListener((level, tag, message, error) -> log.add(message));
        // Granted so that recording can start.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                // Each read reports the full requested size, so capture never sees a short read.
                return sizeInBytes;
            }
        });

        TalkbackViewModel talkback = new Host().component.talkbackViewModelProvider.get();
        List<Integer> states = new ArrayList<>();
        talkback.talkbackState.observeForever(states::add);
        talkback.createSession(nursery, null);
        talkback.startTalkback();
        // Polls until state 3 appears.
        Host.waitFor(() -> states.contains(3));

        // Connecting, then the error: the command's address is built from hidden strings (null here).
        assertEquals(Arrays.asList(1, 3), states.subList(0, 2));
        // The command that was sent shows up in the log, and the line after shows the IO error
        // that followed.
        assertTrue(log.contains("Sending talkback on cmd: audio_out1&value=3"));
        assertTrue(log.contains("IO exception on sending talkback on command"));
        // The logger is static, so its listener is cleared to keep later tests out of this list.
        AppLogger.logger.setListener(null);
    }

    @Test
    public void commandsTryTlsPskThenGoOverHttpAndStopAtTheirHosts() {
        LocalDevice camera = new LocalDevice(app, "192.168.193.1", "010855AABBCC", "02.10.00", "psk-secret", "psk-id");
        // The PSK handshake is native code (no answer here), so the camera is not taken for a TLS one.
        assertNull(camera.performTestBlock());
        // A null test block leaves the camera marked as not supporting TLS.
        assertFalse(camera.isSupportTLS());
        // Both command calls return null, since the camera gives no answer.
        assertNull(camera.sendCommandAndGetResponse("action=command&command=get_version"));
        assertNull(camera.sendCommandAndGetValue("action=command&command=value_melody"));

        List<String> branches = new ArrayList<>();
        // LocalDevice log messages in the order written; the first names the HTTP branch, and its
        // spaces are part of the text compared.
        ShadowLog.getLogsForTag("LocalDevice").forEach(item -> branches.add(item.msg));
        assertEquals("sendCommandAndGetResponse  HTTP ", branches.get(0));
    }

    @Test
    public void aTunnelLoginAnsweredInTwoPiecesLogsIn() throws Exception {
        ORBConnectObject link = new ORBConnectObject();
        link.SessionID = "SID-1";
        link.rdz_ip = "127.0.0.1";
        link.mPorts = new ArrayList<>();
        link.m2m_account = "admin";
        link.m2m_password = "pw-1";
        LinkedBlockingQueue<Integer> results = new LinkedBlockingQueue<>();
        // Port 0 picks a free port; the backlog of 1 and the loopback address keep the socket
        // local to this test.
        try (ServerSocket camera = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            // The result callback queues the error code, and no speed-test callback is passed.
            ORBConnectTask task = new ORBConnectTask(app, 8, link, (t, error) -> results.add(error.error_code), null, "test");
            // The tunnel is up (native), with the camera's login port mapped to this machine.
            task.getMappingPort().put(9001, camera.getLocalPort());
            // Reporting completion with 0 lets the task go on to log in over the mapped port.
            task.m2mListener.onComplete(0);
            try (Socket login = camera.accept()) {
                // The login request is read before replying, so the reply comes after it.
                login.getInputStream().read(new byte[1024]);
                // The camera's reply as a host sends it: the header first, its text and NUL a moment later.
                byte[] text = "{\"CMD_ID\":\"P2P_USER_PASSWORD_RSP\",\"STATUS\":\"0\"}\0".getBytes("ISO-8859-1");
                OutputStream out = login.getOutputStream();
                // The header is type 1, then the payload length, as two little-endian ints in 8
                // bytes.
                out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putInt(1).putInt(text.length).array());
                out.flush();
                // The pause sends the header apart from the payload, so the reader has to wait for
                // the rest of the frame.
                Thread.sleep(300);
                out.write(text);
                out.flush();
                // An error code of 0 means the login was accepted; poll returns null after 20 s
                // without a result, which fails the assertion.
                assertEquals(Integer.valueOf(0), results.poll(20, TimeUnit.SECONDS));
            }
        }
    }

    /** The speed test over a tunnel's command port: the camera answers each of ten PINGs with a PONG. */
    @Test
    public void aTunnelSpeedTestCountsEachPongTheCameraSends() throws Exception {
        assertEquals(Integer.valueOf(10), pongsCounted(false));
    }

    /** A header of another type than a reply, sent before the first reply, leaves the count going. */
    @Test
    public void aTunnelSpeedTestCountsThePongsAfterAHeaderOfAnotherType() throws Exception {
        assertEquals(Integer.valueOf(10), pongsCounted(true));
    }

    /**
     * Plays the camera's side of the command-port speed test and returns the receive count that
     * the task reports, or null if none arrives within 20 s.
     */
    private Integer pongsCounted(boolean otherHeaderFirst) throws Exception {
        ORBConnectObject link = new ORBConnectObject();
        link.SessionID = "SID-1";
        link.rdz_ip = "127.0.0.1";
        link.mPorts = new ArrayList<>();
        LinkedBlockingQueue<Integer> pongs = new LinkedBlockingQueue<>();
        try (ServerSocket camera = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            // No result callback; the speed callback queues speedObject.ReceiveCount.
            ORBConnectTask task = new ORBConnectTask(app, 8, link, null, t -> pongs.add(t.speedObject.ReceiveCount), "test");
            // The tunnel is up (native), with the camera's command port mapped to this machine.
            task.getMappingPort().put(9002, camera.getLocalPort());
            task.m2mConnectionType = 1;
            task.StartCMDTest();
            try (Socket cmd = camera.accept()) {
                DataInputStream in = new DataInputStream(cmd.getInputStream());
                OutputStream out = cmd.getOutputStream();
                // A type 2 header with length 0 and no payload, written before any request is
                // read.
                if (otherHeaderFirst) {
                    out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putInt(2).putInt(0).array());
                }
                for (int i = 0; i < 10; i++) {
                    byte[] header = new byte[8];
                    in.readFully(header);
                    // The payload length sits at offset 4 of the header; reading the whole request
                    // first keeps each reply paired with one request.
                    in.readFully(new byte[ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN).getInt(4)]);
                    // Replies are numbered 0 to 9 in their MSG field.
                    byte[] text = ("{\"CMD_ID\":\"PONG\",\"MSG\":\"" + i + "\"}\0").getBytes("ISO-8859-1");
                    out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putInt(1).putInt(text.length).array());
                    out.write(text);
                    out.flush();
                }
                // The value returned is the first receive count the callback queued.
                return pongs.poll(20, TimeUnit.SECONDS);
            }
        }
    }
}
