/*
 * Starts DailySummaryPlaybackActivity with the extras the summary list passes and runs it through
 * setup() to a resumed state. The date is checked as rendered text. The VideoView's URI is read
 * through its Robolectric shadow. Clicking the 0.5x button must set playbackSpeed to SLOWER, and
 * its selected state must follow once bindings are flushed.
 */
package com.jalbebex.android.app.ui.dailysummary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.entity.DailySummaryDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A daily summary's video, started with the extras the summary list hands it: its date, its video and its speeds. */
@RunWith(RobolectricTestRunner.class)
public class DailySummaryPlaybackTest {

    @Test
    public void theSummaryPlaysUnderItsDateAtTheSpeedPicked() {
        DailySummaryDetail summary = new DailySummaryDetail();
        summary.setDeviceRegID("010644AABBCC01");
        summary.setDate("20261218");
        summary.setSummaryVideoUrlPath("https://summaries.example/20261218.mp4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailySummaryPlaybackActivity.class)
                .putExtra("daily_summary_detail", summary)
                .putExtra("ds_fw_version", "01.19.20")
                .putExtra("ds_reg_id", "010644AABBCC01")
                .putExtra("ds_plan_id", "freemium");
        DailySummaryPlaybackActivity playback = Robolectric.buildActivity(DailySummaryPlaybackActivity.class, intent).setup().get();

        // The summary date "20261218" is shown as "18 Dec,2026".
        assertEquals("18 Dec,2026", ((TextView) playback.findViewById(R.id.message_text)).getText().toString());
        // The video plays from the summary's URL (host: its server).
        assertEquals("https://summaries.example/20261218.mp4", shadowOf(playback.binding.videoView).getVideoURIString());

        // The 0.5x speed button carries the id share_button.
        Button half = playback.findViewById(R.id.share_button);
        assertEquals("0.5x", half.getText().toString());
        half.performClick();
        assertEquals(DailySummaryPlaybackActivity.PlaybackSpeed.SLOWER, playback.playbackSpeed.getValue());
        // Data binding applies the selected state lazily. Flushing pending bindings makes
        // isSelected reflect SLOWER.
        playback.binding.executePendingBindings();
        assertTrue(half.isSelected());
    }
}
