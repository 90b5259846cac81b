/*
 * Drives the single quantity ruler of PumpingTrackerFragment, where the left and right buttons
 * choose which side the ruler edits; the large quantity label follows every scroll step.
 */
package app.pumping3;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.care.R;

public class PumpingRulerListener implements com.jalbebex.android.app.ui.rulerpicker.RulerValueListener {

    public final PumpingTrackerFragment fragment;

    public PumpingRulerListener(PumpingTrackerFragment pumpingTrackerFragment) {
        fragment = pumpingTrackerFragment;
    }

    @Override
    public void onValueSettled(float value) {
        fragment.pumpingQuantityText.setText(NorleRaUtils.spanWithUnit(value, fragment.unitLabel));
        if (fragment.leftButton.isSelected()) {
            fragment.leftQuantity = value;
            fragment.leftQuantityText.setText(fragment.getResources().getString(R.string.left_text) + NorleRaUtils.spanWithUnit(value, fragment.unitLabel));
        } else if (fragment.rightButton.isSelected()) {
            fragment.rightQuantity = value;
            fragment.rightQuantityText.setText(fragment.getResources().getString(R.string.right_text) + NorleRaUtils.spanWithUnit(value, fragment.unitLabel));
        }
    }

    @Override
    public void onValueScrolled(float value) {
        fragment.pumpingQuantityText.setText(NorleRaUtils.spanWithUnit(value, fragment.unitLabel));
    }
}
