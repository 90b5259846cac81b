/*
 * Binds a tappable card that forwards a fixed event name to a thermometer dashboard adapter. The
 * constructor maps the layout into two slots, hands the icon to the parent binding, creates one
 * click handler and marks everything dirty so the first executeBindings attaches it. Afterwards
 * setAdapter only stores the adapter and raises property 8; a tap reads whichever adapter is
 * current at that moment, so swapping adapters needs no listener change.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbebex.care.R;

public class ThermometerManagementBinding extends FeverManagementAdviceBinding implements callback.ClickHandler.ClickCallback {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only the icon is looked up by id; it lands in slot 1 of the mapped array, while slot 0
        // holds the root card.
        sViewsWithIds.put(R.id.management_icon, 1);
    }

    /**
     * Bit 0x1 marks a new adapter and 0x2 the full-invalidate state; the initial all-ones value is
     * replaced by 0x2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    public ThermometerManagementBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ThermometerManagementBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1]);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // Source id 1 is what _internalCallbackOnClick receives for taps on this card.
        mCallback4 = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the only variable id this binding accepts; any other id returns false so the caller
        // knows the value was not applied.
        if (8 == variableId) {
            setAdapter((com.jalbebex.android.app.ui.wellness.thermometer.adapter.ThermometerDashboardAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.jalbebex.android.app.ui.wellness.thermometer.adapter.ThermometerDashboardAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-invalidate bit attaches the listener, so it is set once after
        // construction; a pass with only the adapter bit clears the flags without touching the
        // view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cardView.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // adapter
        com.jalbebex.android.app.ui.wellness.thermometer.adapter.ThermometerDashboardAdapter adapter = this.adapter;

        // The adapter was copied to a local first, so a concurrent setAdapter cannot null it
        // between the check and the call; with no adapter the tap does nothing.
        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {
            adapter.clickEventCallBack("fever_management_advice");
        }
    }
}
