/*
 * This abstract base implements neither onRatingChanged nor onDismiss, so subclasses must supply
 * both. RatingMode names its rating modes.
 */
package rating;

import android.widget.PopupWindow;
import android.widget.RatingBar;

public abstract class RatingListener implements RatingBar.OnRatingBarChangeListener,
        PopupWindow.OnDismissListener {
    public enum RatingMode {
        RATE_MODE, POSITIVE_RATE_MODE, NEGETIVE_RATE_MODE, INFO_MODE
    }
}
