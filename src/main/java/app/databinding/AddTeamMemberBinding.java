/*
 * Holds typed references to the views of the add-team-member screen and four bindable variables
 * that tie it to a fragment, a share view model, a status stream and a sharing controller. The
 * constructor only stores the views it is handed. The four setters are abstract, so a subclass
 * must supply them along with the ViewDataBinding work of writing values into these views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.account.ShareViewModel;
import com.jalbebex.android.app.ui.sharedDevices.AddTeamMemberFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

import sharing.ShareDialogController;

public abstract class AddTeamMemberBinding extends ViewDataBinding {

    /**
     * Each view field is final and marked non-null, so it is set once in the constructor and
     * callers can use it without a null check.
     */
    @NonNull
    public final View backgroundView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final SwitchCompat ownerSwitch;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final AppCompatTextView errorText;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final View overlayView;
    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final View dividerView;
    @NonNull
    public final Toolbar toolbar;

    @Bindable public AddTeamMemberFragment mFragment;
    @Bindable public ShareViewModel mAccountViewModel;
    @Bindable public LiveData<Resource<Status>> mStatusLiveData;
    @Bindable public ShareDialogController mTeamMemberModel;

    /**
     * The view parameters come in a different order from the fields, so a caller must pass views
     * in the parameter order shown here, not the field order.
     */
    public AddTeamMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   View backgroundView, View dividerView, View overlayView,
                                   AppCompatTextView headerText, TextInputEditText emailInput,
                                   TextInputLayout emailLayout, TextInputEditText nameInput,
                                   TextInputLayout nameLayout, TextInputEditText phoneInput,
                                   TextInputLayout phoneLayout, AppCompatTextView errorText,
                                   TextView titleText, Button submitButton,
                                   SwitchCompat ownerSwitch, Toolbar toolbar) {
        // _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.dividerView = dividerView;
        this.overlayView = overlayView;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.errorText = errorText;
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.ownerSwitch = ownerSwitch;
        this.toolbar = toolbar;
    }

    /**
     * Every setter accepts null, because each variable stays nullable until the host assigns it.
     */
    public abstract void setFragment(@Nullable AddTeamMemberFragment fragment);
    public abstract void setAccountViewModel(@Nullable ShareViewModel accountViewModel);
    public abstract void setStatusLiveData(@Nullable LiveData<Resource<Status>> statusLiveData);
    public abstract void setTeamMemberModel(@Nullable ShareDialogController teamMemberModel);

}
