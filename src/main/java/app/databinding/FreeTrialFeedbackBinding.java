/*
 * Base binding for a free-trial feedback dialog: a text input, a title, five radio options with
 * their RadioGroup and a submit button, with a Boolean selection flag and the owning
 * FreeTrialFeedbackDialog as bindable values. The constructor forwards component, root view and
 * observed-field count to ViewDataBinding, then keeps references to the views callers read later.
 * Subclasses implement setDialog and setSelected to feed the bindable values into the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.subs.FreeTrialFeedbackDialog;

public abstract class FreeTrialFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText feedbackInput;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final RadioButton optionA;

    @NonNull
    public final RadioButton optionB;

    @NonNull
    public final RadioButton optionC;

    @NonNull
    public final RadioButton optionD;

    @NonNull
    public final RadioButton optionE;

    @NonNull
    public final RadioGroup optionGroup;

    @NonNull
    public final AppCompatButton submitButton;

    /**
     * mSelected is a boxed Boolean and its setter accepts null, so it has three states: true,
     * false and unset.
     */
    @Bindable
    public Boolean mSelected;
    /**
     * Reference to the dialog that owns this layout; it stays null until setDialog is called.
     */
    @Bindable
    public FreeTrialFeedbackDialog mDialog;

    public FreeTrialFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AppCompatEditText feedbackInput,
                                    AppCompatTextView titleText, AppCompatTextView textview1,
                                    AppCompatImageView background, RadioButton optionA,
                                    RadioButton optionB, RadioButton optionC,
                                    RadioButton optionD, RadioButton optionE,
                                    RadioGroup optionGroup, AppCompatButton submitButton) {
        // The super call has to run first; it attaches the binding to the root view and prepares
        // observer slots for _localFieldCount fields before any view reference is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.feedbackInput = feedbackInput;
        this.titleText = titleText;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.optionE = optionE;
        this.optionGroup = optionGroup;
        this.submitButton = submitButton;
    }

    public abstract void setDialog(@Nullable FreeTrialFeedbackDialog dialog);
    public abstract void setSelected(@Nullable Boolean selected);
}
