/*
 * Holds the views of a checkable row, a CheckBox and its label TextView, and the CheckableItem
 * they display. Both views are fixed at construction and never null; the item starts null and is
 * supplied later through the abstract setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.CheckableItem;

public abstract class CheckBoxItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView labelText;
    @Bindable
    public CheckableItem mItem;

    public CheckBoxItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.labelText = labelText;
    }

    public abstract void setItem(@Nullable CheckableItem Item);
}
