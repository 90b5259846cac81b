/*
 * Declares the views and the fragment variable for the dialog_wifi_ssid_layout layout and leaves
 * setFragment to a subclass. The constructor hands the component, root and third argument to
 * ViewDataBinding and keeps six of the views in final fields. inflate builds the layout through
 * DataBindingUtil, which returns the generated subclass bound to it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.setup.DeviceDiscoverSuccessFragment;
import com.jalbebex.care.R;

public abstract class DialogWifiSsidLayoutBinding extends ViewDataBinding {
    @Bindable
    public DeviceDiscoverSuccessFragment mFragment;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final AppCompatSpinner countrySpinner;
    @NonNull
    public final View divider;
    public static final int defaultValue = 0;
    /**
     * Views are assigned by position, so callers must keep this order: the first text view becomes
     * titleText, the first edit text emailInput, the second edit text passwordInput, and the
     * fourth text view footerText.
     */
    public DialogWifiSsidLayoutBinding(Object component, View view, int visibility, AppCompatTextView appCompatTextView, View view2, AppCompatTextView appCompatTextView1, TextInputEditText textInputEditText, TextInputLayout textInputLayout, AppCompatTextView appCompatTextView2, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, AppCompatTextView appCompatTextView3, AppCompatSpinner appCompatSpinner) {
        super(component, view, visibility);
        this.titleText = appCompatTextView;
        this.divider = view2;
        this.emailInput = textInputEditText;
        this.passwordInput = textInputEditText2;
        this.footerText = appCompatTextView3;
        this.countrySpinner = appCompatSpinner;
    }
    public abstract void setFragment(@Nullable DeviceDiscoverSuccessFragment fragment);

    /**
     * Inflates dialog_wifi_ssid_layout with no parent, for the dialog that shows it.
     */
    @NonNull
    public static DialogWifiSsidLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the root comes back detached, and its
        // layout_ attributes are not resolved against any parent.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_wifi_ssid_layout, null, false);
    }
}
