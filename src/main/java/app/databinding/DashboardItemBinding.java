/*
 * Declares the thumbnail and card views of a dashboard item, fixed at construction, plus five
 * bindable variables: icon, title, subtitle, label and click callback. These are set through
 * abstract setters that a concrete subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DashboardItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView thumbnail;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    // variables
    @Bindable
    public android.graphics.drawable.Drawable mIcon;
    @Bindable
    public String mTitle;
    @Bindable
    public String mSubtitle;
    @Bindable
    public com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback mClickCallback;
    @Bindable
    public String mLabel;

    /**
     * Both views arrive already resolved, and _localFieldCount is handed unchanged to
     * ViewDataBinding.
     */
    public DashboardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView thumbnail
        , androidx.cardview.widget.CardView cardView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.cardView = cardView;
    }
    public abstract void setIcon(@Nullable android.graphics.drawable.Drawable Icon);
    public abstract void setTitle(@Nullable String Title);
    public abstract void setSubtitle(@Nullable String Subtitle);
    public abstract void setClickCallback(@Nullable com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback ClickCallback);
    public abstract void setLabel(@Nullable String Label);
}
