/*
 * Hides the detail fragment's summary text by setting it to View.GONE (8) when posted to run
 * later. If the fragment's view binding has already been cleared, it does nothing.
 */
package app.pelrerex;

import app.databinding.PelrerexDetailBinding;

import com.jalbebex.android.app.ui.pelrerex.PelrerexDetailFragment;

public class HideBannerTask implements Runnable {
    public final PelrerexDetailFragment fragment;

    public HideBannerTask(PelrerexDetailFragment pelrerexDetailFragment) {
        this.fragment = pelrerexDetailFragment;
    }

    @Override
    public void run() {
        // The binding holder becomes null once the fragment's view is destroyed, so this check
        // keeps a delayed run from touching views that no longer exist.
        PelrerexDetailBinding binding = this.fragment.binding.value;
        if (binding != null) {
            binding.summaryText.setVisibility(8);
        }
    }
}
