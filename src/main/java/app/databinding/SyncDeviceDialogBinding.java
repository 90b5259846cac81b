/*
 * Abstract binding for a device sync dialog: it holds a card, a title text and an image, and has
 * one bindable variable, the dialog itself. A subclass implements setDialog and fills the views
 * from it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.setup.SyncDeviceDialog;

public abstract class SyncDeviceDialogBinding extends ViewDataBinding {
    @NonNull public final CardView cardView;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final ImageView imageView;

    @Bindable public SyncDeviceDialog mDialog;

    /**
     * Five text views are accepted, but only the first is kept, as titleText; the other four are
     * not stored.
     */
    public SyncDeviceDialogBinding(Object obj, View view, int i, CardView cardView, AppCompatTextView appCompatTextView,
            AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4,
            AppCompatTextView appCompatTextView5, ImageView imageView) {
        super(obj, view, i);
        this.cardView = cardView;
        this.titleText = appCompatTextView;
        this.imageView = imageView;
    }

    /**
     * The subclass stores the given dialog in mDialog and schedules a rebind.
     */
    public abstract void setDialog(@Nullable SyncDeviceDialog syncDeviceDialog);
}
