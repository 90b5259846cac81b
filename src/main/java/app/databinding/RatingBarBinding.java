/*
 * Abstract base for a rating bar binding: it holds the RatingBar view and three @Bindable inputs,
 * and leaves their setters to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.rating.RatingActions;
import app.rating.RatingStyle;

public abstract class RatingBarBinding extends ViewDataBinding {
    @NonNull
    public final RatingBar ratingBar;
    @Bindable
    public RatingActions mPrimaryItem;
    @Bindable
    public RatingStyle mSecondaryItem;
    @Bindable
    public Integer mRatingValue;

    public RatingBarBinding(Object _bindingComponent, View _root, int _localFieldCount, RatingBar ratingBar) {
        // The local field count goes straight to ViewDataBinding, which sizes its observed-field
        // slots from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingBar = ratingBar;
    }

    public abstract void setPrimaryItem(@Nullable RatingActions PrimaryItem);
    public abstract void setSecondaryItem(@Nullable RatingStyle SecondaryItem);
    public abstract void setRatingValue(@Nullable Integer RatingValue);
}
