/*
 * Starts ImageZoomActivity with the four extras a bump photo carries, then checks that the
 * description extra becomes the title text.
 */
package com.jalbebex.android.app.ui.image;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A bump photo opened full screen with the extras the bump tracker hands it. */
@RunWith(RobolectricTestRunner.class)
public class ImageZoomTest {

    @Test
    public void theBumpPhotoShowsUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageZoomActivity.class)
                .putExtra("image_url_zoom", "https://bumps.example/a1b2.jpg")
                .putExtra("image_thumb_nail", "https://bumps.example/a1b2_thumb.jpg")
                .putExtra("image_id", "4")
                .putExtra("image_description", "week 20");
        // setup runs create, start and resume, so the binding is filled before the title is read.
        ImageZoomActivity zoom = Robolectric.buildActivity(ImageZoomActivity.class, intent).setup().get();

        assertEquals("week 20", zoom.binding.titleText.getText().toString());
    }
}
