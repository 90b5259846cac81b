/*
 * Abstract base for a device support info binding: keeps the action button, icon, description and
 * toolbar views, plus a bindable fragment that a concrete subclass sets through setFragment.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.setup.HBDeviceSupportInfoFragment;

public abstract class HBDeviceSupportInfoBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView mActionButton;

    @NonNull
    public final ImageView mIcon;

    @NonNull
    public final TextView mDescription;

    @NonNull
    public final Toolbar mToolbar;

    @Bindable
    public HBDeviceSupportInfoFragment mFragment;

    public HBDeviceSupportInfoBinding(
            Object binding,
            View view,
            int bindingLocalFieldCount,
            CardView cardview3,
            AppCompatTextView actionButton,
            AppCompatTextView appCompatTextView3,
            ImageView mIcon,
            TextView mDescription,
            TextView mHeader,
            TextView mTitle,
            Toolbar mToolbar) {
        // bindingLocalFieldCount tells ViewDataBinding how many observable slots the subclass may
        // register; only four of the views passed in are stored in fields.
        super(binding, view, bindingLocalFieldCount);
        this.mActionButton = actionButton;
        this.mIcon = mIcon;
        this.mDescription = mDescription;
        this.mToolbar = mToolbar;
    }

    /**
     * Implementations store the fragment in mFragment and schedule a rebind.
     */
    public abstract void setFragment(@Nullable HBDeviceSupportInfoFragment fragment);
}
