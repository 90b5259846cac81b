/*
 * Holds the button of a rating action layout and two bindable slots, a RatingMode and a
 * RatingActions presenter. Concrete subclasses implement the two setters that supply these values
 * to the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.rating.RatingActions;
import app.rating.RatingMode;

public abstract class ActionButtonBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @Bindable
    public RatingMode mMode;
    @Bindable
    public RatingActions mPresenter;
    public ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, TextView talkaboutlove, TextView thumb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }
    public abstract void setMode(@Nullable RatingMode Mode);
    public abstract void setPresenter(@Nullable RatingActions Presenter);
}
