/*
 * Each test starts MainActivity through the Cameras helper with device records, navigates to the
 * camera view with the first record's registration id, and reads the shown CameraViewFragment.
 * Controls are worked by clicking views or calling fragment methods, and the command sent is read
 * back as an IotPacket through Cameras.lastSent. Camera replies are fed straight into a
 * CameraObserver's onChanged as Events that reply() builds. Where a flow reaches a stream URL or
 * server path, the test expects a NullPointerException, pins it by stack frame, and then checks
 * the state reached before it.
 */
package com.jalbebex.android.app.ui.cameraview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.jalbebex.android.app.owservices.StrConnectService;
import com.jalbebex.android.app.ui.cameraview.streaming.MultiViewFragment;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.repository.EvriVoRepository;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;
import com.jalbebex.sdk.model.vo.response.evrivo.EvriVo;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.IotPacket;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.accounts.ShowCameraViewDirections;
import app.camera.observer.CameraObserver;
import app.livestream.ConnectionReceiver;
import app.livestream.FloatingStreamManager;
import app.livestream.LiveViewFragment;
import app.prefs.DevicePreferences;
import app.support2.AnalyticsEvent;
import app.pumping.model.ZoneStatus;
import app.testing.Cameras;
import app.testing.Screens;

/**
 * The live view of a camera, opened from the device list (ShowCameraViewDirections): its stream,
 * the controls that command the camera over MQTT, its melodies and its smart zone, and how it
 * takes the camera's replies.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraViewTest {

    /**
     * Holds the current test's activity so snackbar text can be read from it.
     */
    private MainActivity activity;

    @After
    public void close() {
        // Runs after every test, pass or fail, so the helper's teardown is never skipped by a
        // failing assertion.
        Cameras.close();
    }

    /**
     * Only the first camera is opened; the rest just fill the device list. Calling with no cameras
     * throws ArrayIndexOutOfBoundsException at cameras[0].
     */
    private CameraViewFragment open(DeviceList.DeviceData... cameras) {
        activity = Cameras.start(cameras);
        Cameras.monitor(activity).navigate(new ShowCameraViewDirections(cameras[0].getRegistrationId()));
        return Cameras.shown(activity);
    }

    /**
     * The name takes the id from index 12 on. For "010644AABBCC02" that gives "02", hence "Cam
     * 02". Ids shorter than 12 characters make substring throw.
     */
    private static DeviceList.DeviceData ease(String registrationId, boolean online) {
        return Cameras.data(registrationId, "Cam " + registrationId.substring(12), online);
    }

    @Test
    public void anOnlineCameraStreamsThroughItsTunnel() {
        // The first record streams, so opening it reaches the stream URL. The offline second one
        // only fills the list.
        activity = Cameras.start(Cameras.streamingData("010644AABBCC01", "Cam 01"), ease("010644AABBCC02", false));
        // The tunnel has its local port: the stream's URL is a hidden string (host: P2P and FFmpeg).
        NullPointerException hiddenUrl = assertThrows(NullPointerException.class, () -> {
            Cameras.monitor(activity).navigate(new ShowCameraViewDirections("010644AABBCC01"));
            Cameras.shown(activity);
        });
        // Matching both class and method ties the exception to the fragment's getStreamUrl, so a
        // NullPointerException raised anywhere else fails the test.
        assertTrue(Arrays.stream(hiddenUrl.getStackTrace()).anyMatch(frame ->
                frame.getClassName().equals(CameraViewFragment.class.getName()) && frame.getMethodName().equals("getStreamUrl")));
        // The streaming service opened the camera's P2P session.
        assertTrue(MainActivity.connectService.deviceApiMap.containsKey("SID-AABBCC01"));
        // The fragment is still shown after the stop. Loading stays TRUE because the stream never
        // started.
        CameraViewFragment view = Cameras.shown(activity);
        assertEquals("Cam 01", view.device.getDeviceData().getName());
        assertEquals(Boolean.TRUE, view.isLoading.getValue());
    }

    @Test
    public void anOfflineCameraShowsOffline() {
        CameraViewFragment view = open(ease("010644AABBCC02", false));

        // An offline camera sets offlineLiveData and clears loading, so the view does not wait for
        // a stream.
        assertEquals(Boolean.TRUE, view.offlineLiveData.getValue());
        assertEquals(Boolean.FALSE, view.isLoading.getValue());
    }

    @Test
    public void panTiltAndVolumeControlsCommandTheCamera() {
        // This record, whose id starts differently from the others, is one whose pan-tilt controls
        // are shown. That is asserted before they are clicked.
        CameraViewFragment view = open(Cameras.data("016335AABBCC03", "Nursery", false));
        Device camera = view.device;
        View root = view.getView();
        assertTrue(root.findViewById(R.id.pan_tilt_left).isShown());

        root.findViewById(R.id.pan_tilt_left).performClick();
        IotPacket.Packet sent = Cameras.lastSent(camera);
        assertSame(CommandTypes.Commands.MOVE_LEFT, sent.getHeader().getCommand());
        // The token is the last eight characters of the registration id: "016335AABBCC03" gives
        // "AABBCC03".
        assertEquals("AABBCC03", sent.getHeader().getAuthenticationToken());

        SeekBar volume = root.findViewById(R.id.volume_seekbar);
        volume.setProgress(4);
        // setProgress alone sends nothing. The command goes out on stop-tracking, which is called
        // directly here because no touch happens.
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        sent = Cameras.lastSent(camera);
        assertSame(CommandTypes.Commands.SET_SPK_VOLUME, sent.getHeader().getCommand());
        // Progress 4 is sent as "5", since the camera's volume is one above the zero-based bar
        // position.
        assertEquals("5", sent.getHeader().getAttribute().getSetup());
    }

    @Test
    public void aMelodyPickedFromThePlaylistPlaysOnTheCamera() {
        CameraViewFragment view = open(ease("010644AABBCC01", false));
        Device camera = view.device;

        view.getView().findViewById(R.id.playlist).performClick();
        // The dialog is posted to the main looper. Idling lets it appear before getLatestDialog is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        // List position 1 holds "Melody 2", so positions run one below melody numbers, and
        // clicking position 1 sends MELODY2.
        assertEquals("Melody 2", list.getListView().getAdapter().getItem(1));
        shadowOf(list.getListView()).performItemClick(1);

        assertSame(CommandTypes.Commands.MELODY2, Cameras.lastSent(camera).getHeader().getCommand());
    }

    @Test
    public void theZoneControlEditsTheCamerasZone() throws Exception {
        CameraViewFragment view = open(ease("010644AABBCC01", false));
        Device camera = view.device;
        EvriVo zone = new EvriVo();
        zone.setZoneId("zone-1");
        zone.setRegistrationId("010644AABBCC01");
        zone.setName("Cot");
        zone.setStatus(1);
        zone.setDetectors(Arrays.asList(1, 2));
        EvriVo.Coordinates area = new EvriVo.Coordinates();
        area.setXcord(10);
        area.setYcord(20);
        area.setWidth(120);
        area.setHeight(90);
        zone.setCoordinate(area);
        // The zone as the server's list stores it; the live view reads it from the table.
        EvriVoRepository zones = view.evriVoViewModel.repository;
        // The insert runs on its own thread and is joined, because Room refuses database work on
        // the main thread by default. The join guarantees the row is stored before the wait
        // starts.
        Thread store = new Thread(() -> zones.evriVoDao.insert(zone));
        store.start();
        store.join();
        // The table read comes back asynchronously, so the main looper is run until zoneStatus
        // reports ZONE_EXISTS.
        Cameras.idleUntil(() -> view.zoneStatus.getValue() == ZoneStatus.ZONE_EXISTS);
        assertEquals(ZoneStatus.ZONE_EXISTS, view.zoneStatus.getValue());

        View control = view.getView().findViewById(R.id.evrivo);
        // The first click enters editing: the zone view shows at the stored top-left corner (10,
        // 20).
        control.performClick();
        assertEquals(View.VISIBLE, view.zoneView.getVisibility());
        assertEquals(10, view.zoneView.topLeft.x);
        assertEquals(20, view.zoneView.topLeft.y);
        // Saving updates the zone on the server, whose path is a hidden string (host).
        NullPointerException hiddenPath = assertThrows(NullPointerException.class, control::performClick);
        assertTrue(Arrays.stream(hiddenPath.getStackTrace()).anyMatch(frame ->
                frame.getClassName().equals(EvriVoRepository.class.getName()) && frame.getMethodName().equals("updateEvriVo")));
    }

    @Test
    public void aLongPressOnTheZoneControlAsksBeforeDeleting() {
        CameraViewFragment view = open(ease("010644AABBCC01", false));
        // The zone is set on the fragment directly, with only its id, skipping the table read the
        // previous test waits for.
        view.evriVo = new EvriVo();
        view.evriVo.setZoneId("zone-1");

        view.getView().findViewById(R.id.evrivo).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This confirmation is a platform android.app.AlertDialog, unlike the playlist's appcompat
        // one. Casting to the wrong type would throw ClassCastException.
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // zoneDeleteState is TRUE while the confirmation is open, before any answer.
        assertEquals(Boolean.TRUE, view.zoneDeleteState.getValue());
        // The delete goes to the server, whose path is a hidden string (host).
        NullPointerException hiddenPath = assertThrows(NullPointerException.class, () -> {
            confirm.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        });
        assertTrue(Arrays.stream(hiddenPath.getStackTrace()).anyMatch(frame ->
                frame.getClassName().equals(EvriVoRepository.class.getName()) && frame.getMethodName().equals("deleteEvriVo")));
    }

    /**
     * Builds a reply whose packet header carries only the command, plus the given status. A single
     * DeviceSettings entry is added only when setting is non-null; otherwise no settings list is
     * set at all.
     */
    private static Event<MqttResponse> reply(CommandTypes.Commands command, ResponseCodes.StatusCodes status, String setting, String value) {
        MqttResponse response = new MqttResponse();
        response.setPacket(IotPacket.Packet.newBuilder().setHeader(IotPacket.Header.newBuilder().setCommand(command).build()).build());
        response.setStatusCodes(status);
        if (setting != null) {
            DeviceSettings deviceSetting = new DeviceSettings();
            deviceSetting.setSettingName(setting);
            deviceSetting.setSettingValue(value);
            response.setDeviceSettings(Collections.singletonList(deviceSetting));
        }
        return new Event<>(response);
    }

    @Test
    public void theCamerasVolumeRepliesMoveTheVolumeBar() {
        CameraViewFragment view = open(ease("010644AABBCC01", false));
        // The observer wraps the fragment directly, so each onChanged call is handled at once,
        // with no MQTT.
        CameraObserver replies = new CameraObserver(view, 2);

        replies.onChanged(reply(CommandTypes.Commands.SET_SPK_VOLUME, ResponseCodes.StatusCodes.OK, "vl", "6"));
        // The camera's "vl" value 6 becomes currentVolume 6 and bar position 5, the reverse of the
        // send mapping.
        assertEquals(6, view.currentVolume);
        assertEquals(5, view.volumeSeekBar.getProgress());

        // A volume the camera refuses puts the bar back to the volume it confirmed.
        view.volumeSeekBar.setProgress(9);
        // With currentVolume still 6, a non-OK status puts the bar from 9 back to 5 and shows
        // "Volume failed".
        replies.onChanged(reply(CommandTypes.Commands.SET_SPK_VOLUME, ResponseCodes.StatusCodes.MVR_QUOTA_EXCEEDED, null, null));
        assertEquals(5, view.volumeSeekBar.getProgress());
        assertEquals("Volume failed", Screens.snackbarText(activity));
    }

    @Test
    public void melodyRepliesNameTheMelodyPlaying() {
        CameraViewFragment view = open(ease("010644AABBCC01", false));
        CameraObserver replies = new CameraObserver(view, 2);

        replies.onChanged(reply(CommandTypes.Commands.MELODY3, ResponseCodes.StatusCodes.OK, null, null));
        // An OK MELODY3 reply names "Melody 3".
        assertEquals("Melody 3", view.currentMelody.getValue());
        // A failed stop puts the melody that played before back.
        view.previousMelodyIndex = 3;
        // A failed stop restores the name from previousMelodyIndex 3.
        replies.onChanged(reply(CommandTypes.Commands.MELODYSTOP, ResponseCodes.StatusCodes.MVR_QUOTA_EXCEEDED, null, null));
        assertEquals("Melody 3", view.currentMelody.getValue());
        replies.onChanged(reply(CommandTypes.Commands.MELODYSTOP, ResponseCodes.StatusCodes.OK, null, null));
        assertNull(view.currentMelody.getValue());
        // A melody number the camera does not have clears the name.
        replies.onChanged(reply(CommandTypes.Commands.VALUE_MELODY, ResponseCodes.StatusCodes.OK, "melody", "7"));
        // Melody 7 lies beyond the five melodies that next and previous cycle through, so both the
        // name and the index are cleared.
        assertNull(view.currentMelody.getValue());
        assertEquals(0, view.currentMelodyIndex);
    }

    @Test
    public void nextAndPreviousWrapRoundTheMelodies() {
        CameraViewFragment view = open(ease("010644AABBCC01", false));
        Device camera = view.device;
        // From index 5, next wraps to MELODY1; from index 1, previous wraps to MELODY5.
        view.currentMelodyIndex = 5;

        view.getView().findViewById(R.id.next).performClick();
        assertSame(CommandTypes.Commands.MELODY1, Cameras.lastSent(camera).getHeader().getCommand());
        view.currentMelodyIndex = 1;
        view.getView().findViewById(R.id.previous).performClick();
        assertSame(CommandTypes.Commands.MELODY5, Cameras.lastSent(camera).getHeader().getCommand());
    }

    @Test
    public void panTiltWaitsForTheCamerasReply() {
        CameraViewFragment view = open(Cameras.data("016335AABBCC03", "Nursery", false));
        Device camera = view.device;

        // The first move sets panTiltBusy, and the second move is dropped: the last packet is
        // still MOVE_LEFT.
        view.panTilt(CommandTypes.Commands.MOVE_LEFT);
        assertTrue(view.panTiltBusy);
        view.panTilt(CommandTypes.Commands.MOVE_RIGHT);
        assertSame(CommandTypes.Commands.MOVE_LEFT, Cameras.lastSent(camera).getHeader().getCommand());
        new CameraObserver(view, 2).onChanged(reply(CommandTypes.Commands.MOVE_LEFT, ResponseCodes.StatusCodes.OK, null, null));
        // The reply's effect is posted to the main looper. Idling two seconds of looper time runs
        // it, after which panTiltBusy is false.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertFalse(view.panTiltBusy);
    }

    /** A camera's reply that centering started asks for its status 3 s later, without holding the screen meanwhile. */
    @Test
    public void centeringAsksForItsStatusWithoutHoldingTheScreen() {
        CameraViewFragment view = open(Cameras.data("016335AABBCC03", "Nursery", false));
        long start = System.nanoTime();
        new CameraObserver(view, 2).onChanged(reply(CommandTypes.Commands.SET_H_CRUISE, ResponseCodes.StatusCodes.OK, null, null));
        // A wall-clock time under three seconds shows onChanged does not sleep on the main thread.
        // The three-second wait is posted and only runs when the looper is idled.
        assertTrue(System.nanoTime() - start < 3_000_000_000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After three seconds of looper time, the status request GET_H_CRUISE has gone out.
        assertSame(CommandTypes.Commands.GET_H_CRUISE, Cameras.lastSent(view.device).getHeader().getCommand());
    }

    @Test
    public void theMultiViewStreamsEveryOnlineCamera() {
        // Two streaming cameras and one offline; the multi-view should list only the two.
        activity = Cameras.start(Cameras.streamingData("010644AABBCC01", "Cam 01"), Cameras.streamingData("010644AABBCC02", "Cam 02"),
                ease("010644AABBCC03", false));
        // The camera list's multi-view request (FlavourBaseActivity, its menu's multi-view item).
        // Each tile's stream URL is a hidden string (host: P2P and FFmpeg): each tile stops there as it
        // starts, in the same pass as the screen or a later one. A tile that such a stop left before
        // its start (where it takes its camera) hears the tunnels' news on its receiver, which then
        // stops at the camera it does not have yet: the same host's stop, one step on.
        EventBus.getDefault().post(new AnalyticsEvent(8198, 0));
        MultiViewFragment multi = null;
        // Each pass may stop at one tile's NullPointerException; later passes let the rest start.
        // If all ten stop, multi stays null and the assertion below throws, failing the test.
        for (int pass = 0; multi == null && pass < 10; pass++) {
            try {
                multi = Cameras.shown(activity);
            } catch (NullPointerException hiddenUrl) {
                // Only stops from LiveViewFragment or ConnectionReceiver are tolerated. Any other
                // NullPointerException is rethrown.
                if (Arrays.stream(hiddenUrl.getStackTrace()).noneMatch(frame -> frame.getClassName().equals(LiveViewFragment.class.getName())
                        || frame.getClassName().equals(ConnectionReceiver.class.getName()))) {
                    throw hiddenUrl;
                }
            }
        }
        // Registration ids are listed in device-list order, without the offline camera.
        assertEquals(Arrays.asList("010644AABBCC01", "010644AABBCC02"), multi.deviceRegIds);
        // The multi-view switches the activity to landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void theFloatingStreamShowsOverTheApp() {
        activity = Cameras.start(Cameras.streamingData("010644AABBCC01", "Cam 01"));
        FloatingStreamManager floating = FloatingStreamManager.getInstance();
        // As the sleep monitor's screen shows it (BabyWellnessFragment.startStreamView). The
        // tunnel has its local port: the stream's URL is a hidden string (host: P2P and FFmpeg).
        NullPointerException hiddenUrl = assertThrows(NullPointerException.class, () -> {
            // Idling for one second lets the queued start reach buildRtspUrl, which is matched by
            // method name only.
            floating.show(activity, Cameras.device(activity, "010644AABBCC01"), activity.storageUtil, new DevicePreferences(activity));
            Cameras.idle(Duration.ofSeconds(1));
        });
        assertTrue(Arrays.stream(hiddenUrl.getStackTrace()).anyMatch(frame -> frame.getMethodName().equals("buildRtspUrl")));
        // isShowing is true and the view has a parent even though the stream stopped, so the
        // window is added before the URL is built.
        assertTrue(floating.isShowing);
        // Its window is added over the app.
        assertTrue(floating.floatingView.getParent() != null);
    }
}
