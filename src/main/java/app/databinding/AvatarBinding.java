/*
 * Abstract data-binding base for a layout with a name TextView; the constructor hands the
 * component, root and local field count to ViewDataBinding and keeps only nameView for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AvatarBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameView;

    public AvatarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerView,
            TextView nameView, TextView subtitleView, CircleImageView baseView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
    }
}
