/*
 * Abstract binding base for a layout with a text label. It exposes a nullable Boolean flag and a
 * SelectionCallback config as bindable variables, which concrete subclasses apply through the two
 * abstract setters. The constructor keeps the label view passed to it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.accounts.SelectionCallback;

abstract public class FlagBinding extends ViewDataBinding {

    @Bindable
    public Boolean flag;
    @Bindable
    public SelectionCallback config;
    @NonNull
    public final AppCompatTextView label;
    public abstract void setFlag(@Nullable Boolean flag);
    public abstract void setConfig(@Nullable SelectionCallback config);

    public FlagBinding(
            Object __storeInvalidationClear, View __internalLooks, int __nodeID, AppCompatTextView label, AppCompatImageView iconView
            ) {
        // Passes the binding component, root view and count of local observable slots to
        // ViewDataBinding.
        super(__storeInvalidationClear, __internalLooks, __nodeID);
        this.label = label;
    }
}
