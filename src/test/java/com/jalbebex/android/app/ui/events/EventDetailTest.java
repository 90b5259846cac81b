/*
 * Opens an event's detail screen inside a started main activity and drives its buttons through
 * Robolectric. Each test calls open, which does the following: it starts the camera host with one
 * camera, parses one event from JSON with Gson, navigates to it with ShowEventDirections and
 * returns the EventDetailFragment then shown. Taps are followed by idling the main looper, so
 * posted work and dialogs exist before the assertions read the binding, the requested orientation
 * or ShadowDialog's latest dialog. Cameras.close in @After tears the host down between tests.
 */
package com.jalbebex.android.app.ui.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.accounts.ShowEventDirections;
import app.databinding.EventDetailBinding;
import app.testing.Cameras;

/**
 * An event's detail, opened as a row of the events list opens it (ShowEventDirections): its clip
 * plays in the player, goes full screen, and its image or clip is downloaded or shared.
 */
@RunWith(RobolectricTestRunner.class)
public class EventDetailTest {

    /**
     * Set by each open call, so a test can read the orientation that the detail screen requests
     * from its host activity.
     */
    private MainActivity activity;

    @After
    public void close() {
        // Runs after every test, so the next open starts from a fresh host.
        Cameras.close();
    }

    /**
     * The clip argument becomes the file of the event's only data entry, next to a fixed image. An
     * empty string gives an event whose data carries no clip, which anEventWithoutAClipHasNoPlay
     * depends on.
     */
    private EventDetailFragment open(String clip) {
        activity = Cameras.start(Cameras.data("010644AABBCC01", "Cam 1", false));
        // The device registration id in the JSON is the same one passed to Cameras.data, so the
        // event belongs to the started camera.
        DeviceEventList.Events event = new Gson().fromJson("{\"alert_name\":\"Motion detected\",\"alert\":1,"
                + "\"device_registration_id\":\"010644AABBCC01\",\"device\":{\"name\":\"Cam 1\"},\"time_stamp\":\"2026-12-19T05:12:00Z\",\"id\":301,"
                + "\"data\":[{\"file\":\"" + clip + "\",\"image\":\"https://clips.example/301.jpg\"}]}", DeviceEventList.Events.class);
        // The same directions that a row of the events list uses, with the second argument passed
        // as null.
        Cameras.monitor(activity).navigate(new ShowEventDirections(event, null));
        return Cameras.shown(activity);
    }

    @Test
    public void playShowsTheClipInThePlayer() {
        EventDetailFragment detail = open("https://clips.example/301.flv");
        EventDetailBinding binding = detail.binding;
        // A filled date text and a visible share button must both hold before the play step below.
        assertFalse(((TextView) binding.dateView).getText().toString().isEmpty());
        assertEquals(View.VISIBLE, binding.shareButton.getVisibility());

        binding.shareButton.performClick();
        // Idling applies the player setup queued by the click before the path and visibility are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The clip goes to the ffmpeg player (host: native decoder).
        assertEquals("https://clips.example/301.flv", binding.movieView.getFilePath());
        assertEquals(View.VISIBLE, binding.movieView.getVisibility());
        assertEquals(View.VISIBLE, binding.loadingView.getVisibility());

        binding.playIcon.performClick();
        // Tapping the play icon must switch the activity to sensor landscape, the full-screen
        // mode.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void anEventWithoutAClipHasNoPlay() {
        EventDetailFragment detail = open("");
        // With an empty file the share button is GONE, so the screen offers no play.
        assertEquals(View.GONE, detail.binding.shareButton.getVisibility());
    }

    @Test
    public void downloadOffersImageOrClipAndFetchesTheChoice() {
        EventDetailFragment detail = open("https://clips.example/301.flv");

        detail.binding.backButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // The choice list holds four entries, and index 1 is the video download that is clicked
        // next.
        assertEquals(4, choice.getListView().getAdapter().getCount());
        assertEquals("Download video", choice.getListView().getAdapter().getItem(1));
        shadowOf(choice.getListView()).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();

        // The clip's download has started (host: its server).
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog's text is the sign that the chosen file began downloading.
        assertEquals("Downloading", ((TextView) progress.findViewById(R.id.progress_text)).getText().toString());
    }

    @Test
    public void shareFetchesTheClipToShare() {
        EventDetailFragment detail = open("https://clips.example/301.flv");

        detail.binding.menuButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog progress = ShadowDialog.getLatestDialog();
        // The share path opens the same downloading dialog, so its progress text alone shows the
        // fetch began.
        assertEquals("Downloading", ((TextView) progress.findViewById(R.id.progress_text)).getText().toString());
    }
}
