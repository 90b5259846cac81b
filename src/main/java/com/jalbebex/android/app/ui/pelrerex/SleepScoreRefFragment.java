/*
 * Shows the sleep score reference layout, sets its toolbar title, and uses the fragment itself as
 * the back button's click listener.
 */
package com.jalbebex.android.app.ui.pelrerex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jalbebex.care.R;

/**
 * Implements OnClickListener so the toolbar back view can use this fragment as its listener.
 */
public class SleepScoreRefFragment extends Fragment implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.sleep_score_info, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String title = getString(R.string.sleep_score);
        // The title and back views are looked up only when the view exists.
        if (getView() != null) {
            TextView tvTitle = getView().findViewById(R.id.tv_toolbar_title);
            tvTitle.setText(title);
            ImageView ivToolbarBack = getView().findViewById(R.id.tv_toolbar_back);
            // Any click on this view reaches onClick below.
            ivToolbarBack.setOnClickListener(this);
        }

    }

    @Override
    public void onClick(View view) {
        // Delegates to the activity's back handling; nothing happens if the fragment is detached.
        if (getActivity() != null)
            getActivity().onBackPressed();
    }
}
