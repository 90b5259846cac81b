/*
 * Declares an abstract binding with two text views and three bindable variables, two strings and a
 * Boolean flag, which a concrete subclass sets through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView firstLabel;
    @NonNull
    public final android.widget.TextView secondLabel;
    // variables
    @Bindable
    public String mFirstText;
    /**
     * mFlag is a boxed Boolean, so it starts as null and may be set to null.
     */
    @Bindable
    public Boolean mFlag;
    @Bindable
    public String mSecondText;

    public TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView firstLabel
        , android.widget.TextView secondLabel
    ) {
        // _localFieldCount goes unchanged to ViewDataBinding, and both labels are stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
    public abstract void setFirstText(@Nullable String FirstText);
    public abstract void setFlag(@Nullable Boolean Flag);
    public abstract void setSecondText(@Nullable String SecondText);
}
