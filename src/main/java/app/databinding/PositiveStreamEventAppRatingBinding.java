/*
 * Gives a layout binding one bindable field, mSettings, which holds a RatingActions value. It
 * exposes no views and declares no setter, and the constructor only passes its arguments upward.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.rating.RatingActions;

public abstract class PositiveStreamEventAppRatingBinding extends ViewDataBinding {

    @Bindable
    public RatingActions mSettings;

    public PositiveStreamEventAppRatingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
