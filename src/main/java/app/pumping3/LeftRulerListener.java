/*
 * Mirrors the left ruler into AddEditPumpingFragment: the label follows every scroll step, while
 * leftValue changes only when the ruler settles.
 */
package app.pumping3;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.rulerpicker.RulerValueListener;

public class LeftRulerListener implements RulerValueListener {

    public final AddEditPumpingFragment fragment;

    public LeftRulerListener(AddEditPumpingFragment addEditPumpingFragment) {
        fragment = addEditPumpingFragment;
    }

    @Override
    public void onValueSettled(float v) {
        fragment.quantityLeftText.setText(NorleRaUtils.spanWithUnit(v, fragment.unitLabel));
        fragment.leftValue = v;
    }

    @Override
    public void onValueScrolled(float v) {
        fragment.quantityLeftText.setText(NorleRaUtils.spanWithUnit(v, fragment.unitLabel));
        fragment.hideKeyboard();
    }
}
