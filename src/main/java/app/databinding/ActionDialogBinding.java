/*
 * Declares the abstract binding for a dialog layout. It keeps two views as final references and
 * four bindable values, each paired with an abstract setter that a concrete ViewDataBinding
 * subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.accounts.SelectionCallback;

public abstract class ActionDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
    @Bindable
    public Integer primaryCount, secondaryCount;
    @NonNull
    public final TextView messageText;
    @Bindable
    public SelectionCallback state;
    @Bindable
    public Boolean isVisible;

    public ActionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button primaryButton, Guideline rightGuideline, TextView menuText) {
        // The superclass records the root view and reserves _localFieldCount observable slots
        // before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = primaryButton;
        this.messageText = menuText;
    }

    public abstract void setState(@Nullable SelectionCallback state);

    public abstract void setPrimaryCount(@Nullable Integer primaryCount);

    public abstract void setSecondaryCount(@Nullable Integer secondaryCount);

    public abstract void setIsVisible(@Nullable Boolean visible);
}
