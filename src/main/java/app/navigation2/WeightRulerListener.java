package app.navigation2;

import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.rulerpicker.RulerValueListener;
import com.jalbebex.android.app.ui.setup.MotherProfileCreationFragment;

/**
 * Keeps the chosen weight and its summary text in step with the ruler.
 */
public class WeightRulerListener implements RulerValueListener {

    public final MotherProfileCreationFragment fragment;

    public WeightRulerListener(MotherProfileCreationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueScrolled(float value) {
        fragment.motherProfileViewModel.weight = value;
        // True is the standard (LB) ruler and formats as lb and oz, false as kg. Scrolling and
        // settling do the same work, so the summary tracks the ruler while it moves.
        if (fragment.motherProfileViewModel.getOrInitFlag().getValue()) {
            // postValue allows calls off the main thread; only the latest pending value is
            // delivered.
            fragment.motherProfileViewModel.summaryText.postValue(PrenatalUtils.formatWeightLbOz(value, fragment.requireContext()).toString());
        } else {
            fragment.motherProfileViewModel.summaryText.postValue(PrenatalUtils.formatWeightKg(value, fragment.requireContext()).toString());
        }
    }

    @Override
    public void onValueSettled(float value) {
        fragment.motherProfileViewModel.weight = value;
        if (fragment.motherProfileViewModel.getOrInitFlag().getValue()) {
            fragment.motherProfileViewModel.summaryText.postValue(PrenatalUtils.formatWeightLbOz(value, fragment.requireContext()).toString());
        } else {
            fragment.motherProfileViewModel.summaryText.postValue(PrenatalUtils.formatWeightKg(value, fragment.requireContext()).toString());
        }
    }
}
