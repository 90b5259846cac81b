/*
 * Declares the view references and five bindable variables for a temperature trend row: a data
 * item, a selection flag, a title, a ChildAge value and a Status. The constructor hands the
 * binding component, root and slot count to the base class, then stores the views in final fields.
 * Concrete subclasses implement the five abstract setters that fill the variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.norlera.util.ChildAge;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.TemperatureTrendsDataItem;
import com.jalbebex.android.app.util.BorderedCircleImageView;
import com.jalbebex.sdk.model.vo.Status;

public abstract class TemperatureTrendListItemBinding extends ViewDataBinding  {

    @Bindable
    public TemperatureTrendsDataItem mItem;
    /**
     * Boxed Boolean, so it can be null as well as true or false.
     */
    @Bindable
    public Boolean mIsSelected;
    @Bindable
    public String mTitle;
    @Bindable
    public ChildAge mUser;
    /**
     * A Status value bound alongside the item; this class only holds it.
     */
    @Bindable
    public Status mStatus;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView badgeView;
    /**
     * A BorderedCircleImageView, a custom image view type, rather than a plain ImageView.
     */
    @NonNull
    public final BorderedCircleImageView profileImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final View divider;

    /**
     * The views arrive already resolved by the caller; this constructor only passes values on and
     * stores fields.
     */
    public TemperatureTrendListItemBinding(Object bindingComponent, View root, int localFieldCount, View bottomDivider,
            ImageView iconView, ProgressBar progressBar, ImageView badgeView, Guideline startGuideline,
            Guideline endGuideline, BorderedCircleImageView profileImage, TextView titleText, TextView valueText,
            View divider) {
        // localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(bindingComponent, root, localFieldCount);
        this.bottomDivider = bottomDivider;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.badgeView = badgeView;
        this.profileImage = profileImage;
        this.titleText = titleText;
        this.valueText = valueText;
        this.divider = divider;
    }

    public abstract void setTitle(@Nullable String Title);
    public abstract void setIsSelected(@Nullable Boolean IsSelected);
    public abstract void setUser(@Nullable ChildAge User);
    public abstract void setStatus(@Nullable Status Status);
    public abstract void setItem(@Nullable TemperatureTrendsDataItem Item);
}
