/*
 * Declares the views of a profile header row and three bindable variables (a LullabyItem, a count
 * and an AudioItemListener) that a concrete subclass fills through the abstract setters. The
 * constructor keeps four of the views it receives as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import lullaby.AudioItemListener;
import lullaby.LullabyItem;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final ImageView arrow;

    @Bindable
    public LullabyItem mProfile;

    /**
     * Boxed so it may be null, as setCount allows.
     */
    @Bindable
    public Integer mCount;

    @Bindable
    public AudioItemListener mAvatar;

    public ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView iconView, TextView subtitleText, CircleImageView avatarView, TextView nameText, ImageView badge, ImageView arrow) {
        // Hands the root and the field count to ViewDataBinding before any field is assigned,
        // since Java requires the super call to run first.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.nameText = nameText;
        this.badge = badge;
        this.arrow = arrow;
    }

    public abstract void setProfile(@Nullable LullabyItem profile);

    public abstract void setCount(@Nullable Integer count);

    public abstract void setAvatar(@Nullable AudioItemListener avatar);

}
