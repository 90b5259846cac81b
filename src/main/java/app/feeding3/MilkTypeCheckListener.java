/*
 * Updates the feeding form's milk type when one of its check buttons becomes checked. Kind 0
 * writes BreastMilk into the owner's milkTypeName, and every other kind writes FormulaMilk. An
 * uncheck changes nothing, so the stored value follows the last button that became checked.
 */
package app.feeding3;

import android.widget.CompoundButton;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;

import java.util.Objects;

public final class MilkTypeCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Chosen by the constructor's int argument; only 0 is special, and any other value is treated
     * as the formula option.
     */
    public final int kind;
    public final AddEditFeedingFragment owner;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                AddEditFeedingFragment addEditFeedingFragment = owner;
                Objects.requireNonNull(addEditFeedingFragment);
                if (isChecked) {
                    addEditFeedingFragment.milkTypeName = NorleRaUtils.SolidFoodType.BreastMilk.toString();
                    return;
                }
                return;
            default:
                AddEditFeedingFragment addEditFeedingFragment2 = owner;
                int i2 = AddEditFeedingFragment.DEFAULT_POSITION;
                Objects.requireNonNull(addEditFeedingFragment2);
                if (isChecked) {
                    addEditFeedingFragment2.milkTypeName = NorleRaUtils.SolidFoodType.FormulaMilk.toString();
                    return;
                }
                return;
        }
    }

    public MilkTypeCheckListener(AddEditFeedingFragment addEditFeedingFragment, int i) {
        this.kind = i;
        this.owner = addEditFeedingFragment;
    }
}
