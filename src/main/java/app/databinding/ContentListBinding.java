/*
 * Base binding for a device list screen: it exposes the root layout, an action button, an
 * empty-state text, the RecyclerView and a title, plus a visibility flag and the LuxDeviceAdapter
 * to show. Concrete subclasses implement the two setters that move these values into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.device.LuxDeviceAdapter;

public abstract class ContentListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView titleText;

    /**
     * mVisible is a boxed Boolean, so besides true and false it can be null before setVisible
     * runs; mContent is the adapter for the list and may also be null.
     */
    @Bindable
    public Boolean mVisible;
    @Bindable
    public LuxDeviceAdapter mContent;

    public ContentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ConstraintLayout root, Button button, TextView button1,
                              RecyclerView list, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.button = button;
        // The TextView passed in as button1 is the one exposed as emptyText.
        this.emptyText = button1;
        this.list = list;
        this.titleText = titleText;
    }

    public abstract void setContent(@Nullable LuxDeviceAdapter content);

    public abstract void setVisible(@Nullable Boolean visible);
}
