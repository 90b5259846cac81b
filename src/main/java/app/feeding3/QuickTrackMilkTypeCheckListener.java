/*
 * Keeps the fragment's formulaType in step with the quick-track milk type buttons, where mode 0
 * stands for breast milk and every other mode for formula milk.
 */
package app.feeding3;

import android.widget.CompoundButton;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;

import java.util.Objects;

public final class QuickTrackMilkTypeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final FeedingTrackerFragment owner;
    public final int mode;

    public QuickTrackMilkTypeCheckListener(FeedingTrackerFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (mode) {
            case 0: {
                Objects.requireNonNull(owner);
                // Only a check writes the field and an uncheck leaves it alone, so formulaType
                // follows whichever button was checked last.
                if (isChecked) {
                    owner.formulaType = NorleRaUtils.SolidFoodType.BreastMilk.toString();
                }
                break;
            }
            default: {
                Objects.requireNonNull(owner);
                if (isChecked) {
                    owner.formulaType = NorleRaUtils.SolidFoodType.FormulaMilk.toString();
                }
            }
        }
    }
}
