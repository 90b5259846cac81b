/*
 * Abstract binding that holds a check box and two image views of a prenatal video item layout. The
 * constructor assigns them once for subclasses and callers to use, and the class declares no
 * variables.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PrenatalVideoItemViewBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    public PrenatalVideoItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 CheckBox checkBox,
                                 ImageView leftIcon,
                                 ImageView rightIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }
}
