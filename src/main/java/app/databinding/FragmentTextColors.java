/*
 * Sets a TextView's text colour from a colour resource id, which is resolved through the given
 * fragment's Resources.
 */
package app.databinding;

import android.widget.TextView;

import com.jalbebex.android.app.ui.settings.MVRAddEditScheduleFragment;

public final class FragmentTextColors {

    public static void setTextColorFromResource(MVRAddEditScheduleFragment mvrAddEditScheduleFragment,
                                                int id, TextView endRec) {
        endRec.setTextColor(mvrAddEditScheduleFragment.getResources().getColor(id));
    }
}
