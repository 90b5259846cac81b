/*
 * Binds a thermometer dashboard card. The card root gets one click listener, and a click forwards
 * a fixed event name to the adapter variable. setAdapter only records the adapter and a dirty bit,
 * and the adapter is read at click time rather than during executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import callback.ClickHandlers;
import com.jalbebex.care.R;

public class ThermometerCardBinding extends ThermometerDashboardBinding implements ClickHandlers.ClickCallback {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 1 is the icon passed to the superclass and slot 0 is the card root kept in
        // mboundView0, filling the 2 slots requested from mapBindings.
        sViewsWithIds.put(R.id.medication_icon, 1);
    }

    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ThermometerCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ThermometerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[ 1 ]
        );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[ 0 ];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // ClickHandlers routes clicks back to _internalCallbackOnClick, and id 1 is its only
        // callback.
        mCallback3 = new ClickHandlers(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only one executeBindings tests, so the listener is attached on the
            // first pass and then again only after invalidateAll.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setAdapter((com.jalbebex.android.app.ui.wellness.thermometer.adapter.ThermometerDashboardAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.jalbebex.android.app.ui.wellness.thermometer.adapter.ThermometerDashboardAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            // Bit 0x1 is never tested by executeBindings, so a new adapter changes no view; the
            // existing listener picks it up at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback3);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        // sourceId is not checked because only one callback exists, and with no adapter bound a
        // click does nothing.
        com.jalbebex.android.app.ui.wellness.thermometer.adapter.ThermometerDashboardAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.clickEventCallBack("medication_timeline");
        }
    }
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
