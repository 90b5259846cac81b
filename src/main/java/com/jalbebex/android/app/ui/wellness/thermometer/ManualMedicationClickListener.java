/*
 * Routes a view click to a fragment companion handler chosen by a selector fixed at construction:
 * 0 calls the save handler, and any other value calls the submit handler.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import android.view.View;

public final class ManualMedicationClickListener implements View.OnClickListener {
    public final int selector;
    public final ManualMedicationFragment fragment;

    public ManualMedicationClickListener(ManualMedicationFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                ManualMedicationFragment.Companion.onSaveClick(fragment, view);
                break;
            // Every selector other than 0, including negatives, ends up here.
            default:
                ManualMedicationFragment.Companion.onSubmitClick(fragment, view);
                break;
        }
    }
}
