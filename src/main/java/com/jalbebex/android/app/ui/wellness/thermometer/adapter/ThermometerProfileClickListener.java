/*
 * Forwards a click on a thermometer profile row to the profile adapter, along with the profile
 * captured when the listener was made. Index 0 goes to the profile-click handler and any other
 * index to the edit-profile handler.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.adapter;

import android.view.View;

import com.jalbebex.android.app.ui.wellness.thermometer.helper.MultipleProfileHelper;

public final /* synthetic */ class ThermometerProfileClickListener implements View.OnClickListener {
    public final /* synthetic */ int caseIndex;
    public final ThermometerProfileAdapter adapter;
    public final MultipleProfileHelper profile;

    public /* synthetic */ ThermometerProfileClickListener(ThermometerProfileAdapter thermometerProfileAdapter, MultipleProfileHelper multipleProfileHelper, int i) {
        this.caseIndex = i;
        this.adapter = thermometerProfileAdapter;
        this.profile = multipleProfileHelper;
    }

    @Override
    public final void onClick(View view) {
        // The test is against 0 rather than 1, so every nonzero index goes to the edit handler.
        if (this.caseIndex != 0) {
            ThermometerProfileAdapter.onEditProfileClick(this.adapter, this.profile, view);
        } else {
            ThermometerProfileAdapter.onProfileClick(this.adapter, this.profile, view);
        }
    }
}
