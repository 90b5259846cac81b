/*
 * Holds references to a layout with three buttons, a title and an image, plus three bindable
 * variables: a text label, a selection flag and the hosting MotionEventInteractionActivity. The
 * constructor stores the located views; setters are declared only for activity and label, so
 * selected has no abstract setter in this type.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.events.MotionEventInteractionActivity;

/**
 * Abstract, so a subclass must supply setActivity and setLabel before instances can exist.
 */
public abstract class MotionEventBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button firstButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final Button thirdButton;
    // variables
    @Bindable
    public String label;
    /**
     * selected is a boxed Boolean, so it can hold null as well as true or false.
     */
    @Bindable
    public Boolean selected;
    @Bindable
    public MotionEventInteractionActivity activity;

    public MotionEventBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button firstButton
            , android.widget.TextView titleText
            , android.widget.Button secondButton
            , android.widget.ImageView imageView
            , android.widget.Button thirdButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.titleText = titleText;
        this.secondButton = secondButton;
        this.imageView = imageView;
        this.thirdButton = thirdButton;
    }

    public abstract void setActivity(@Nullable MotionEventInteractionActivity activity);

    /**
     * The parameter is named cameraName although it supplies the value for label.
     */
    public abstract void setLabel(@Nullable String cameraName);

}
