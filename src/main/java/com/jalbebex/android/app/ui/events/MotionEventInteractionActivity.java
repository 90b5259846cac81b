/*
 * Shows a small untitled window holding a recorded event's image and the camera name, both taken
 * from the launching intent's extras, with the layout bound to this activity for its buttons.
 */
package com.jalbebex.android.app.ui.events;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.jalbebex.android.app.ui.SecurityActivity;
import com.jalbebex.care.R;

import app.databinding.MotionEventBinding;

public class MotionEventInteractionActivity extends SecurityActivity {

    public MotionEventBinding binding;
    public String eventImageUrl;

    public MotionEventInteractionActivity() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_motion_event_interaction);
        // Setting WRAP_CONTENT after the content is set sizes the window to its layout, so it
        // shows like a dialog.
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT); // Setting the window size
        // The buttons act on this activity (close, open the app), and the title names the camera.
        binding.setActivity(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            extras.getString("event_device_reg_id");
            extras.getString("event_code");
            eventImageUrl = extras.getString("event_image_url");
            binding.setLabel(extras.getString("event_device_name"));
            // Glide loads the image only for a non-empty URL; otherwise the layout's own image
            // stays.
            if (eventImageUrl != null && !eventImageUrl.isEmpty()) {
                Glide.with(this).load(eventImageUrl).centerCrop().placeholder(R.drawable.ic_eventdefault).into(binding.imageView);
            }
        }
    }

}
