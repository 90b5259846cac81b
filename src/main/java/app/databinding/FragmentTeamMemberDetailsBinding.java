/*
 * Defines the binding contract for the team member details screen. It holds the name, email,
 * phone, role, access and remove text views and the toolbar, plus bindable slots for the user
 * being shown, a status LiveData and a share dialog controller. A concrete subclass passes the
 * views in through the constructor and implements the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jalbebex.android.app.ui.sharedDevices.TeamMemberDetailsFragment;
import com.jalbebex.sdk.model.device.User;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import sharing.ShareDialogController;

public abstract class FragmentTeamMemberDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView roleText;

    @NonNull
    public final TextView accessText;

    @NonNull
    public final TextView removeText;

    /**
     * The setters below write these bindable fields, and each setter accepts null, so any of these
     * fields may be null.
     */
    @Bindable
    public User mUser;
    /**
     * This is a LiveData rather than a plain value, so its current value can change after the
     * LiveData itself has been set.
     */
    @Bindable
    public LiveData<Resource<Status>> mStatus;
    @Bindable
    public ShareDialogController mDetails;

    /**
     * The binding component, root view and count of observed local fields go to ViewDataBinding.
     * Only the views that the screen reaches directly are then kept as fields.
     */
    public FragmentTeamMemberDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView nameText, Toolbar toolbar, TextView emailLabel,
                              TextView phoneLabel, TextView emailText, TextView roleLabel,
                              TextView phoneText, TextView roleText, TextView accessText,
                              TextView removeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.toolbar = toolbar;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.roleText = roleText;
        this.accessText = accessText;
        this.removeText = removeText;
    }

    /**
     * Each setter is abstract, so the concrete binding decides how the value is stored and
     * applied. Every parameter may be null.
     */
    public abstract void setFragment(@Nullable TeamMemberDetailsFragment fragment);
    public abstract void setDetails(@Nullable ShareDialogController details);
    public abstract void setStatus(@Nullable LiveData<Resource<Status>> status);
    public abstract void setUser(@Nullable User user);
}
