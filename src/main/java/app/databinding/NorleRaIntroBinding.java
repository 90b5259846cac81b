/*
 * Abstract binding for the intro screen. It exposes the header, icon and title views as final
 * fields, and holds bindable viewModel and fragment variables that subclasses set through the two
 * abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.prenatal.tracker.NorleRaIntroFragment;
import prenatal.tracker.ProfileViewModel;

public abstract class NorleRaIntroBinding extends ViewDataBinding {
    @NonNull
    public final View headerView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView titleText;
    @Bindable
    public ProfileViewModel viewModel;
    @Bindable
    public NorleRaIntroFragment fragment;
    public NorleRaIntroBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView container,
            AppCompatImageView background, View headerView, AppCompatImageView icon, AppCompatTextView message,
            AppCompatImageView questionIcon, AppCompatTextView time, AppCompatTextView timeLabel, AppCompatTextView title,
            AppCompatTextView toolbarTitle) {
        // Registers the root and reserves _localFieldCount observer slots before the three view
        // fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.iconView = icon;
        this.titleText = title;
    }

    public abstract void setFragment(@Nullable NorleRaIntroFragment fragment);

    public abstract void setViewModel(@Nullable ProfileViewModel viewModel);
}
