/*
 * Holds a message TextView and two Buttons together with a bindable RatingMode view state and a
 * RatingActions handler. No setters are declared here, so both fields are public and start null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.rating.RatingActions;
import app.rating.RatingMode;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    @NonNull
    public final TextView messageText;
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final Button negativeButton;
    @Bindable
    public RatingMode mViewState;
    @Bindable
    public RatingActions mHandler;

    /**
     * The titleText argument is accepted but not kept.
     */
    public DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView messageText, Button positiveButton, Button negativeButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }
}
