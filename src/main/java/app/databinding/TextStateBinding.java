/*
 * Base binding with a title and a subtitle TextView, fed by a String, a Boolean visibility flag
 * and a SelectionCallback through three abstract setters that each accept null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.accounts.SelectionCallback;

public abstract class TextStateBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @Bindable
    public String mText;
    @Bindable
    public Boolean mVisible;
    @Bindable
    public SelectionCallback mState;

    public TextStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            TextView layoutTitle, TextView layoutSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // The layoutTitle and layoutSubtitle parameters are exposed as titleText and subtitleText.
        this.titleText = layoutTitle;
        this.subtitleText = layoutSubtitle;
    }

    public abstract void setText(@Nullable String text);

    public abstract void setVisible(@Nullable Boolean visible);

    public abstract void setState(@Nullable SelectionCallback state);
}
