/*
 * Declares the abstract data-binding class for a layout that exposes a button, a divider, a text
 * view and a plain view to callers, plus one bindable fragment variable that a concrete subclass
 * stores through setAddRooFragment.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.prenatal.AddRooFragment;

public abstract class AddRooFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final View view;

    /**
     * Assigned through setAddRooFragment, which only a concrete subclass of this abstract binding
     * implements.
     */
    @Bindable
    public AddRooFragment addRooFragment;

    public AddRooFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatButton button
            , View divider
            , View view
            , AppCompatTextView processDetected
            , AppCompatTextView textView
            , AppCompatImageView information, AppCompatImageView imageView) {
        // Hands the binding component, the inflated root and the count of observed fields to
        // ViewDataBinding before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.divider = divider;
        this.view = view;
        this.textView = textView;
    }

    public abstract void setAddRooFragment(@Nullable AddRooFragment addRooFragment);
}
