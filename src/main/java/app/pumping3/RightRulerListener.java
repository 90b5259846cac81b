/*
 * Mirrors the right ruler into AddEditPumpingFragment: the label follows every scroll step, while
 * rightValue changes only when the ruler settles.
 */
package app.pumping3;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.rulerpicker.RulerValueListener;

public class RightRulerListener implements RulerValueListener {

    public final AddEditPumpingFragment fragment;

    public RightRulerListener(AddEditPumpingFragment addEditPumpingFragment) {
        fragment = addEditPumpingFragment;
    }

    @Override
    public void onValueSettled(float v) {
        fragment.quantityRightText.setText(NorleRaUtils.spanWithUnit(v, fragment.unitLabel));
        fragment.rightValue = v;
    }

    @Override
    public void onValueScrolled(float v) {
        fragment.quantityRightText.setText(NorleRaUtils.spanWithUnit(v, fragment.unitLabel));
        fragment.hideKeyboard();
    }
}
