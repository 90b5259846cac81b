/*
 * Reacts to each new summary list by having the fragment record the video names, then the
 * thumbnail names, that the list holds. A null list is ignored.
 */
package app.summary;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.dailysummary.DailySummaryFragment;

import java.util.List;

public class SummaryListObserver implements Observer {
    public final DailySummaryFragment fragment;

    public SummaryListObserver(DailySummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        List summaries = (List) o;
        if (summaries != null) {
            this.fragment.rememberVideoNames(summaries);
            this.fragment.rememberThumbnailNames(summaries);
        }
    }
}
