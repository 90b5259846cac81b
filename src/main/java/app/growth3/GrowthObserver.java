/*
 * Observer for the Boolean result of saving a growth entry, which reports back to
 * GrowthAddEditFragment. Kind 1 logs the result, then dismisses with it and sends the
 * "tracker_growth" analytics event only when it is true. On false it dismisses without logging.
 * Kind 0 and every other kind pass the value straight to onDialogDismissed and always log the
 * event.
 */
package app.growth3;

import android.util.Log;

import androidx.lifecycle.Observer;

/** Observes the result of saving a growth entry; kind 1 logs only a successful add. */
public final class GrowthObserver implements Observer {
    public final int kind;
    public final GrowthAddEditFragment f;
    public GrowthObserver(GrowthAddEditFragment f, int kind) {
        this.kind = kind;
        this.f = f;
    }
    @Override public final void onChanged(Object v) {
        switch (kind) {
            case 0: f.onDialogDismissed((Boolean) v);
                f.hubbleAnalyticsManager.logBasicEvent(
                    "tracker_growth");
                return;
            case 1: {
                GrowthAddEditFragment f = this.f;
                Boolean result = (Boolean) v;
                Log.d("testGrowth", "result of onadd"+result);
                // Unboxing the Boolean here throws NullPointerException if the observed value is
                // null.
                if(result) {
                    f.onDialogDismissed(result );
                    f.hubbleAnalyticsManager.logBasicEvent(
                            "tracker_growth");
                } else {
                    f.onDialogDismissed(false);
                }
                return;
            }
            // Kind 2, used by GrowthDataObserver, lands in this branch.
            default: f.onDialogDismissed((Boolean) v);
                f.hubbleAnalyticsManager.logBasicEvent(
                    "tracker_growth");
                return;
        }
    }
}
