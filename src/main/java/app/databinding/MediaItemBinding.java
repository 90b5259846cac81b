/*
 * Declares the views of a media list item and three bindable inputs: a profile view model, a
 * visibility flag and an item model. Subclasses implement their setters. The constructor stores
 * the located views as final fields for those subclasses to update.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.prenatal.ItemModel;
import app.prenatal.ProfileViewModel;

public abstract class MediaItemBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final ImageView statusView;
    /**
     * These three values are read by a subclass when it binds; this class only declares them.
     */
    @Bindable
    public ProfileViewModel mMediaState;
    @Bindable
    public Boolean mVisible;
    @Bindable
    public ItemModel mMediaItem;

    /**
     * The views come in already cast to their widget types, and each one is kept in the field of
     * the matching name.
     */
    public MediaItemBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout rootLayout,
            ImageView iconView, RelativeLayout contentLayout, ImageView badgeView, TextView titleText,
            AppCompatImageView imageView, RelativeLayout footerLayout, ImageView statusView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.badgeView = badgeView;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.statusView = statusView;
    }

    /**
     * Each input has an abstract setter; the subclass decides which views react to it.
     */
    public abstract void setVisible(@Nullable Boolean Visible);
    public abstract void setMediaState(@Nullable ProfileViewModel MediaState);
    public abstract void setMediaItem(@Nullable ItemModel MediaItem);
}
