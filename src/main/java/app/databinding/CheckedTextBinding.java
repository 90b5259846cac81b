/*
 * Abstract data-binding holder for a layout built around one CheckedTextView, exposing a
 * StringCallback state, an Integer position and a String text as bindable variables whose setters
 * a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.util.StringCallback;

public abstract class CheckedTextBinding extends ViewDataBinding {
    @NonNull
    public final CheckedTextView mCheckedView;

    @Bindable
    public StringCallback mState;

    @Bindable
    public Integer mPosition;

    @Bindable
    public String mText;

    public CheckedTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 CheckedTextView checkedView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mCheckedView = checkedView;
    }

    /**
     * All three setters accept null, and each concrete binding decides which dirty bit to mark and
     * when to rebind.
     */
    public abstract void setState(@Nullable StringCallback state);

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setText(@Nullable String text);

}
