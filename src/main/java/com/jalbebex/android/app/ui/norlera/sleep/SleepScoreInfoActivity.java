/*
 * Shows the sleep score information layout with its toolbar title set from a string resource; the
 * toolbar back image is the only view given this activity as click listener, and clicking it
 * finishes the activity.
 */
package com.jalbebex.android.app.ui.norlera.sleep;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalbebex.care.R;

public class SleepScoreInfoActivity extends AppCompatActivity implements View.OnClickListener{


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sleep_score_info);

        String title = getString(R.string.sleep_score);
        TextView titleTextView = findViewById(R.id.tv_toolbar_title);
        titleTextView.setText(title);

        ImageView backImageView = findViewById(R.id.tv_toolbar_back);
        backImageView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
