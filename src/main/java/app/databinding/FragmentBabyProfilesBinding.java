/*
 * Holds four variables (enabled, context, bleDevice and viewModel), set through their setters or
 * through setVariable. Each setter stores its value, sets its dirty bit, notifies property
 * listeners and requests a rebind. In executeBindings only viewModel reaches a view: the profile
 * list adapter is put on the recycler view when its bit or the full-rebind bit is set, while the
 * other three values mark themselves dirty but are not applied here. The constructor fills seven
 * binding slots, four found by view id and three by binding tag, and then marks everything dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jalbebex.care.R;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.jalbebex.sdk.model.device.BleDeviceWrapper;
import bratadex.viewholder.ProfileListAdapter;

/**
 * Binding of layout/fragment_baby_profiles as BleDeviceListBinding: mapBindings finds its views by id or binding tag. Dirty bits
 * are 0x1 enabled, 0x2 context, 0x4 bleDevice, 0x8 viewModel and 0x10 full rebind; the profile list adapter (viewModel) fills
 * the recycler view.
 */
public class FragmentBabyProfilesBinding extends BleDeviceListBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1, 3, 4 and 6 are found by view id. Slots 0, 2 and 5 are found by binding tag,
        // which is why only those three have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.status_text, 6);
    }
    /**
     * Starts with every bit set until invalidateAll sets exactly the five bits in use.
     */
    public long mDirtyFlags = -1L;

    public FragmentBabyProfilesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, matching the indexes used in the private constructor and in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentBabyProfilesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields: none of the four variables is observed, so onFieldChange returns false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (View) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[5]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1f sets all five bits, from 0x1 enabled up to 0x10 full rebind.
            mDirtyFlags = 0x1fL;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (264 == variableId) {
            // Each branch casts the value to its setter's type; a value of another type throws
            // ClassCastException, and null is passed through.
            setEnabled((Boolean) variable);
        }
        else if (91 == variableId) {
            setContext((Context) variable);
        }
        else if (44 == variableId) {
            setBleDevice((BleDeviceWrapper) variable);
        }
        else if (673 == variableId) {
            setViewModel((ProfileListAdapter) variable);
        }
        else {
            // An id this layout does not declare returns false, so the caller can tell the
            // variable was not taken.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        // Property listeners are notified after the dirty bit is set; the same order holds in all
        // four setters.
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    @Override
    public void setContext(@Nullable Context context) {
        this.context = context;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setBleDevice(@Nullable BleDeviceWrapper bleDevice) {
        this.bleDevice = bleDevice;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ProfileListAdapter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(673);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The adapter is read once into a local, so the whole pass uses one value even if
        // setViewModel runs at the same time.
        ProfileListAdapter viewModel = this.viewModel;

        // A null adapter leaves the list empty.
        if ((dirtyFlags & 0x18L) != 0) {
            // 0x18 is the viewModel bit 0x8 or the full-rebind bit 0x10. For example, a pass after
            // only setEnabled has flags 0x1, and 0x1 & 0x18 = 0 leaves the current adapter in
            // place.
            this.recyclerView.setAdapter(viewModel);
        }
    }
}
