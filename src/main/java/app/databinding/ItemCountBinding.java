/*
 * Base binding for a row showing a title, subtitle, a value with its unit and a label, driven by a
 * RatingStyle, a RatingActions object and an Integer count. The five text views are final and
 * fixed at construction; the three bindable values change only through the abstract setters, each
 * of which accepts null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.rating.RatingActions;
import app.rating.RatingStyle;

public abstract class ItemCountBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView unitText;

    @NonNull
    public final AppCompatTextView labelText;

    @Bindable
    public RatingStyle mPrimaryItem;
    @Bindable
    public RatingActions mSecondaryItem;
    /**
     * mCount is a boxed Integer, so it can be unset (null) as well as zero or any other number.
     */
    @Bindable
    public Integer mCount;

    public ItemCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            AppCompatTextView titleText, AppCompatTextView subtitleText,
                            AppCompatTextView valueText, AppCompatTextView unitText,
                            AppCompatTextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.labelText = labelText;
    }

    public abstract void setSecondaryItem(@Nullable RatingActions secondaryItem);

    public abstract void setPrimaryItem(@Nullable RatingStyle primaryItem);

    public abstract void setCount(@Nullable Integer count);
}
