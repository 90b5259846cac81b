/*
 * Opens MediaListActivity for one stored camera and exercises its lullaby, audio book, library and
 * recording fragments. The open helper stores the camera, builds the activity and runs setup. It
 * catches the NullPointerException that stops the startup and keeps it in hiddenPath, then idles
 * the main looper until the audio book fragment has its MQTT wrapper and an exception has been
 * seen. Tests then feed media lists straight into the fragments, click cards after a layout pass,
 * and check either the last packet sent through Cameras.lastSent or the effect of camera replies
 * fed to LullabyResponseObserver. close tears the controller down and clears the static loading
 * dialog.
 */
package com.jalbebex.android.app.ui.medialist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.sdk.model.repository.MediaRepository;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.IotPacket;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;

import app.config.LoadingDialog;
import app.config.PermissionUtils;
import app.databinding.ProfileHeaderBinding;
import app.testing.Cameras;
import app.ui.adapter.MediaListAdapter;
import lullaby.LullabyItem;
import lullaby.LullabyResponseObserver;

/**
 * The media hub of a camera (MediaListActivity, started with the camera's registration id): the
 * camera's lullabies, audio books and recordings, played, deleted, sent and recorded.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaHubTest {

    /**
     * Kept so that close can pause, stop and destroy the activity. It stays null if a test fails
     * before open.
     */
    private ActivityController<MediaListActivity> controller;
    /** Where opening the hub stopped: its media lists are on its server, at hidden paths (host). */
    private NullPointerException hiddenPath;

    @After
    public void close() {
        // Guarded because a test may fail before open assigns the controller.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Also cleared after the test, so a later test does not find this one's dialog.
        forgetPleaseWait();
    }

    /** The "Please wait" dialog is kept in a static field, which outlives the test that showed it. */
    private static void forgetPleaseWait() {
        // Sets the static field progressDialog to null by reflection. ReflectionHelpers throws if
        // LoadingDialog has no field of that name.
        ReflectionHelpers.setStaticField(LoadingDialog.class, "progressDialog", null);
    }

    private MediaListActivity open() {
        // Cleared first, so a dialog left by an earlier test in the same JVM does not carry into
        // this hub.
        forgetPleaseWait();
        // The camera is stored before the activity is built, because the hub looks it up by the
        // registration id in the intent.
        Cameras.store(Cameras.data("010644AABBCC01", "Cam 1", true));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaListActivity.class)
                .putExtra("registration_id", "010644AABBCC01").putExtra("fw_version", "01.19.20");
        controller = Robolectric.buildActivity(MediaListActivity.class, intent);
        // setup can stop with a NullPointerException. It is recorded rather than rethrown, so the
        // test still gets the activity as far as it started.
        try {
            controller.setup();
        } catch (NullPointerException stop) {
            hiddenPath = stop;
        }
        MediaListActivity hub = controller.get();
        // The loop stops when the audio book fragment's mqttWrapper is set and an exception has
        // been recorded, or after 100 rounds of idle plus 20 ms, about two seconds. The hub is
        // returned either way, and the test's assertions then report an incomplete start.
        for (int i = 0; i < 100 && (hub.firmwareAudioBookFragment.mqttWrapper == null || hiddenPath == null); i++) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            } catch (NullPointerException stop) {
                // An exception thrown by a task run while idling is recorded the same way as one
                // from setup.
                hiddenPath = stop;
            } catch (InterruptedException e) {
                // Interruption becomes an unchecked failure, so open needs no throws clause.
                throw new IllegalStateException(e);
            }
        }
        return hub;
    }

    /**
     * Builds a LullabyItem from the given title, file and type code, with a fixed size and an md5
     * made from the file name.
     */
    private static LullabyItem item(String title, String file, String type) {
        LullabyItem item = new LullabyItem();
        item.title = title;
        item.file = file;
        item.type = type;
        // aLibraryLullabyIsSentToTheCamera expects this size back as the text "1024.0" in the sent
        // command.
        item.size = 1024;
        item.md5 = "md5-" + file;
        return item;
    }

    /** The camera's reply to a media command, with one setting. */
    private static Event<MqttResponse> reply(CommandTypes.Commands command, String value) {
        MqttResponse response = new MqttResponse();
        // The packet carries only a header holding the command. Status OK and a single setting
        // named "media" hold the reply's value, and the Event wraps the response as the observer
        // receives it.
        response.setPacket(IotPacket.Packet.newBuilder().setHeader(IotPacket.Header.newBuilder().setCommand(command).build()).build());
        response.setStatusCodes(ResponseCodes.StatusCodes.OK);
        DeviceSettings setting = new DeviceSettings();
        setting.setSettingName("media");
        setting.setSettingValue(value);
        response.setDeviceSettings(Collections.singletonList(setting));
        return new Event<>(response);
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Measures and lays out the list at a fixed 480 by 800, so the RecyclerView creates and
        // binds its rows. Without a layout pass, findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void theHubLoadsItsCameraAndAsksItsServerForTheMedia() {
        MediaListActivity hub = open();

        // The hub's device is the stored camera, named Cam 1.
        assertEquals("Cam 1", hub.device.getDeviceData().getName());
        assertNotNull(hub.lullabyFragment.mqttWrapper);
        // The recorded exception's stack must pass through MediaRepository.getPreloadedMediaList,
        // so the start stopped there and not at some other point.
        assertTrue(Arrays.stream(hiddenPath.getStackTrace()).anyMatch(frame ->
                frame.getClassName().equals(MediaRepository.class.getName()) && frame.getMethodName().equals("getPreloadedMediaList")));
    }

    @Test
    public void aLullabyOnTheCameraPlaysAndIsDeleted() {
        MediaListActivity hub = open();
        // The camera's lullabies as the hub hands them on once its server lists them.
        hub.lullabyFragment.loadMediaList(Arrays.asList(item("Brahms Lullaby", "brahms.mp3", "00"), item("Rain Sounds", "rain_10.mp3", "10")), "00");
        // Row 1 is the second item, Rain Sounds. Its holder's binding is cast to
        // ProfileHeaderBinding to reach the card's views.
        ProfileHeaderBinding card = (ProfileHeaderBinding) ((MediaListAdapter.ItemHolder) row(hub.lullabyFragment.binding.recyclerView, 1)).binding;
        assertEquals("Rain Sounds", card.nameText.getText().toString());

        card.badge.performClick();
        IotPacket.Packet play = Cameras.lastSent(hub.device);
        assertSame(CommandTypes.Commands.MEDIA_PLAY, play.getHeader().getCommand());
        // The badge click sends MEDIA_PLAY with the file name as the header attribute's value.
        assertEquals("rain_10.mp3", play.getHeader().getAttribute().getValue());

        card.iconView.performClick();
        IotPacket.Packet delete = Cameras.lastSent(hub.device);
        assertSame(CommandTypes.Commands.DEL_MEDIA_FILE, delete.getHeader().getCommand());
        // The icon click sends DEL_MEDIA_FILE for the same file.
        assertEquals("rain_10.mp3", delete.getHeader().getAttribute().getValue());
    }

    @Test
    public void anEmptyAudioBookListShowsItsEmptyTextOnceLoaded() {
        MediaListActivity hub = open();
        hub.firmwareAudioBookFragment.onMediaLoaded(Collections.emptyList(), "12");
        shadowOf(Looper.getMainLooper()).idle();
        // The looper runs the posted updates, and the pending bindings are executed, so the bound
        // visibilities are applied before they are read.
        hub.firmwareAudioBookFragment.binding.executePendingBindings();

        assertEquals(View.VISIBLE, hub.firmwareAudioBookFragment.binding.emptyText.getVisibility());
        assertEquals(View.GONE, hub.firmwareAudioBookFragment.binding.loadingAnimation.getVisibility());
    }

    @Test
    public void anAudioBookOnTheCameraIsDeletedFromItsCard() {
        MediaListActivity hub = open();
        // A single audio book goes in, so its card is at position 0.
        hub.firmwareAudioBookFragment.onMediaLoaded(Arrays.asList(item("Moon Story", "moon.mp3", "02")), "02");
        ProfileHeaderBinding card = (ProfileHeaderBinding) ((MediaListAdapter.ItemHolder) row(hub.firmwareAudioBookFragment.binding.recyclerView, 0)).binding;

        card.iconView.performClick();
        assertSame(CommandTypes.Commands.DEL_MEDIA_FILE, Cameras.lastSent(hub.device).getHeader().getCommand());
    }

    @Test
    public void aLibraryLullabyIsSentToTheCamera() {
        MediaListActivity hub = open();
        hub.binding.backIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling runs any work posted by the click before showLullabyTabs is read.
        assertEquals(Boolean.TRUE, hub.showLullabyTabs.getValue());
        // The library's page as its server lists it (host).
        hub.lullabyRegFragment.items.add(item("Cradle Song", "cradle.mp3", "10"));

        // The size 1024 comes back as the setup text "1024.0", and the file name as the value.
        hub.lullabyRegFragment.onDownloadClicked(0);
        IotPacket.Packet sent = Cameras.lastSent(hub.device);
        assertSame(CommandTypes.Commands.DEVICE_DOWLOAD_AUDIO, sent.getHeader().getCommand());
        assertEquals("cradle.mp3", sent.getHeader().getAttribute().getValue());
        assertEquals("1024.0", sent.getHeader().getAttribute().getSetup());
    }

    @Test
    public void recordingAsksForTheMicrophoneThenRecords() {
        MediaListActivity hub = open();
        // Page 2 is the recording tab. Idling lets its fragment be created before it is used.
        hub.binding.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        hub.recordingFragment.onEmpty();
        // With RECORD_AUDIO not yet granted, onEmpty requests it, and the first permission in that
        // request is checked.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(hub).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.getStoragePermissions());
        // Once the microphone and storage permissions are granted, onEmpty opens the sheet, and
        // onError2 starts recording in state 1 to new_recording.wav.
        hub.recordingFragment.onEmpty();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(hub.recordingFragment.sheetBinding);
        hub.recordingFragment.onError2();
        assertEquals(Integer.valueOf(1), hub.recordingFragment.recordingState.getValue());
        assertEquals("new_recording.wav", hub.recordingFragment.recordingFile.getName());
    }

    @Test
    public void aRecordingHoldsOnlyTheSoundThatWasRead() throws Exception {
        // The microphone gives 100 bytes of sound (7) a read, less than the recorder's buffer.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                // Each read fills exactly 100 bytes from the offset with 7 and sleeps 5 ms, so 200
                // ms of recording gathers many reads.
                Arrays.fill(audioData, offsetInBytes, offsetInBytes + 100, (byte) 7);
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                // Returning 100 reports that only those bytes hold sound.
                return 100;
            }
        });
        MediaListActivity hub = open();
        hub.binding.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.getStoragePermissions());
        hub.recordingFragment.onEmpty();
        shadowOf(Looper.getMainLooper()).idle();
        hub.recordingFragment.onError2();
        // About 200 ms of recording, then onRefreshed ends it and completes the file.
        Thread.sleep(200);
        hub.recordingFragment.onRefreshed();

        byte[] wav = Files.readAllBytes(hub.recordingFragment.recordingFile.toPath());
        // The first 44 bytes are the WAV header. Every byte after it must be 7, so no unfilled
        // part of a buffer reached the file.
        assertTrue(wav.length > 44);
        for (int i = 44; i < wav.length; i++) {
            assertEquals(7, wav[i]);
        }
    }

    @Test
    public void aLullabyTheCameraStoppedIsNoLongerMarkedPlaying() {
        MediaListActivity hub = open();
        hub.lullabyFragment.loadMediaList(Arrays.asList(item("Brahms Lullaby", "brahms.mp3", "00"), item("Rain Sounds", "rain_10.mp3", "10")), "00");
        LullabyResponseObserver replies = new LullabyResponseObserver(hub.lullabyFragment, 1);
        // A MEDIA_PLAY reply naming rain_10.mp3 marks item 1 as playing.
        replies.onChanged(reply(CommandTypes.Commands.MEDIA_PLAY, "n=rain_10.mp3,s=0,d=60"));
        assertTrue(hub.lullabyFragment.visibleItems.get(1).playing);

        replies.onChanged(reply(CommandTypes.Commands.MEDIA_STOP, "0"));
        hub.lullabyFragment.setMenuVisibility(true);
        // After MEDIA_STOP, the camera's stored playing_media is an empty string, and item 1 is no
        // longer marked playing.
        assertEquals("", hub.lullabyFragment.preferences.getDeviceString("010644AABBCC01", "playing_media", null));
        assertFalse(hub.lullabyFragment.visibleItems.get(1).playing);
    }

    @Test
    public void aLullabyDeletedOnTheCameraStaysGoneAfterTheNextLoad() {
        MediaListActivity hub = open();
        hub.lullabyFragment.loadMediaList(Arrays.asList(item("Brahms Lullaby", "brahms.mp3", "00"), item("Rain Sounds", "rain_10.mp3", "10")), "00");
        hub.lullabyFragment.onItemSelected(1);
        // Item 1 is selected, then a DEL_MEDIA_FILE reply for it arrives.
        new LullabyResponseObserver(hub.lullabyFragment, 1).onChanged(reply(CommandTypes.Commands.DEL_MEDIA_FILE, "-2"));

        hub.lullabyFragment.loadMediaList(Arrays.asList(item("Ocean Waves", "ocean_10.mp3", "10")), "10");
        // After reloading with Ocean Waves only, the visible titles are Brahms Lullaby then Ocean
        // Waves, and the deleted Rain Sounds does not come back.
        assertEquals(Arrays.asList("Brahms Lullaby", "Ocean Waves"),
                hub.lullabyFragment.visibleItems.stream().map(item -> item.title).collect(Collectors.toList()));
    }

    @Test
    public void anAudioBookPlayingOnTheCameraIsMarkedWhenItArrivesWithTheSecondLoad() {
        MediaListActivity hub = open();
        // The camera's playing file is stored before either load, so the second load can match
        // moon.mp3 against it.
        hub.firmwareAudioBookFragment.prefs.setDeviceString("010644AABBCC01", "playing_media", "moon.mp3");
        hub.firmwareAudioBookFragment.onMediaLoaded(Arrays.asList(item("Sun Story", "sun.mp3", "02")), "02");
        // The second load then asks the server for thumbnails, at a hidden path (host).
        NullPointerException thumbnails = assertThrows(NullPointerException.class, () ->
                hub.firmwareAudioBookFragment.onMediaLoaded(Arrays.asList(item("Moon Story", "moon.mp3", "12")), "12"));
        // The second load throws, and its stack must pass through getMediaThumbnails. The checks
        // below show the list was already merged and marked by then.
        assertTrue(Arrays.stream(thumbnails.getStackTrace()).anyMatch(frame -> frame.getMethodName().equals("getMediaThumbnails")));

        assertEquals("Moon Story", hub.firmwareAudioBookFragment.mediaList.get(1).title);
        // Moon Story comes second, after Sun Story, and is marked playing because its file equals
        // the stored playing_media.
        assertTrue(hub.firmwareAudioBookFragment.mediaList.get(1).playing);
    }
}
