package app.prenatal;

import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import app.databinding.SettingsCheckBoxBinding;

import com.jalbebex.android.app.ui.prenatal.RooLicenseAgreement;

import subscription.PlanConfig;
import subscription.SelectPlansAdapter;

/**
 * One listener class serves two targets, chosen by kind. Kind 0 is the license agreement and kind
 * 1 is the plans adapter.
 */
public final /* synthetic */ class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                ((RooLicenseAgreement) this.target).agreementChecked.setValue(isChecked);
                return;
            default:
                // The adapter's row binding is the one that holds this check box.
                SettingsCheckBoxBinding binding = DataBindingUtil.findBinding(compoundButton);
                // The switch may only be turned on for an eligible plan: the second row, or a trial
                if (PlanConfig.INSTANCE.getSelectedIndex() != 1 && !PlanConfig.INSTANCE.getTrialEnabled()) {
                    // Unchecking fires this listener again with false. That call takes the same
                    // branch and changes nothing more, so it does not loop.
                    compoundButton.setChecked(false);
                    binding.setChecked(Boolean.FALSE);
                } else {
                    binding.setChecked(isChecked);
                }
                return;
        }
    }

    public /* synthetic */ CheckChangeListener(RooLicenseAgreement agreement) {
        this.kind = 0;
        this.target = agreement;
    }

    public /* synthetic */ CheckChangeListener(SelectPlansAdapter adapter) {
        this.kind = 1;
        this.target = adapter;
    }
}
