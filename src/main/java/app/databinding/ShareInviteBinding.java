/*
 * Defines the binding contract for a share-invite success screen with an image, subtitle,
 * description, toolbar and primary and secondary buttons. It also holds bindable slots for the
 * hosting fragment, a share view model and a title string. A concrete binding supplies the views
 * through the constructor and implements the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.account.ShareViewModel;
import com.jalbebex.android.app.ui.sharedDevices.ShareInviteSuccessFragment;

public abstract class ShareInviteBinding extends ViewDataBinding {
    @NonNull
    public final Button primaryButton;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView description;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public ShareInviteSuccessFragment mFragment;
    @Bindable
    public ShareViewModel mAccount;
    /**
     * The title string may be null, since setTitle accepts null.
     */
    @Bindable
    public String mTitle;

    /**
     * The binding component, root view and observed field count go to ViewDataBinding, and the
     * views used directly are stored.
     */
    public ShareInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              Button primaryButton, ImageView image, TextView description,
                              Button secondaryButton, TextView subtitle, Toolbar toolbar, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.image = image;
        this.description = description;
        this.secondaryButton = secondaryButton;
        this.subtitle = subtitle;
        this.toolbar = toolbar;
    }

    /**
     * These setters are implemented by the concrete binding, and each of them accepts null.
     */
    public abstract void setFragment(@Nullable ShareInviteSuccessFragment fragment);
    public abstract void setTitle(@Nullable String title);
    public abstract void setAccount(@Nullable ShareViewModel account);
}
