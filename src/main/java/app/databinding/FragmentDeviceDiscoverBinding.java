/*
 * Binds the device discovery screen. The constructor resolves nineteen view slots and the included
 * empty layout, passes them to the base, then calls invalidateAll to schedule a first full pass.
 * Each setter stores its variable, sets one dirty bit and requests a rebind; setLoading also
 * registers its LiveData as local field 0, so a change of value reaches onFieldChange and sets the
 * loading bit again. executeBindings takes and clears the bits under the lock, updates only the
 * views whose bits are set, and then rebinds the included layout. Every read or write of the
 * dirty-flag field is synchronized, because setters and binding passes share it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jalbebex.care.R;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.adapter.RemoteDeviceAdapter;
import app.util.ViewUtils;
import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.setup.DeviceDiscoverFragment;

/**
 * Binding of layout/fragment_device_discover as DeviceDiscoverBinding: mapBindings finds its views by id or binding tag. loading
 * shows the loading animation, showEmpty shows the included empty layout and deviceState is the device list's adapter;
 * fragment is stored but drives no view.
 */
public class FragmentDeviceDiscoverBinding extends DeviceDiscoverBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots in all. The root at index 0 holds the device_discover_error include, and
        // mapBindings places that include's binding at index 18, which is passed to the base as
        // the empty layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[] {"device_discover_error"}, new int[] {18}, new int[] {R.layout.device_discover_error});
        // These views are found by id and mapped to their slot in the bindings array; the
        // remaining slots are found by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.loading_animation, 9);
        sViewsWithIds.put(R.id.hint_text, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.icon, 15);
    }
    // bits: 0x1 fragment, 0x2 loading, 0x4 showEmpty, 0x8 deviceState, 0x10 all
    public long mDirtyFlags = -1L;

    public FragmentDeviceDiscoverBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 is the length of the bindings array, so it must cover index 18, the highest used
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentDeviceDiscoverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData: loading is local field 0.
        super(bindingComponent, root, 1
                , (CardView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (CardTitleBinding) bindings[18]
                , (Guideline) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (RecyclerView) bindings[8]
                , (LottieAnimationView) bindings[9]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[11]
                , (Toolbar) bindings[12]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[14]
                , (ImageView) bindings[15]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[17]
                );
        // Links the included empty layout's binding to this binding as a contained child.
        setContainedBinding((ViewDataBinding) bindings[18]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[8]).setTag(null);
        ((View) bindings[10]).setTag(null);
        ((View) bindings[13]).setTag(null);
        ((View) bindings[14]).setTag(null);
        ((View) bindings[16]).setTag(null);
        ((View) bindings[17]).setTag(null);
        // The binding tags are cleared above, then setRootTag stores this binding on the root, so
        // a later lookup on the root finds this object.
        setRootTag(root);
        // Sets every bit, so the first executeBindings writes every bound view even though no
        // variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1f sets all four variable bits plus the full-rebind bit 0x10.
            mDirtyFlags = 0x1fL;
        }
        // The included layout keeps its own dirty state, so it has to be invalidated separately.
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, because executeBindings rebinds it at
        // the end of each pass.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id is the data-binding property id of one layout variable. An unknown id returns
        // false, which tells the caller that this layout has no such variable.
        if (205 == variableId) {
            setFragment((DeviceDiscoverFragment) variable);
        }
        else if (363 == variableId) {
            setLoading((LiveData<Boolean>) variable);
        }
        else if (349 == variableId) {
            setShowEmpty((Boolean) variable);
        }
        else if (607 == variableId) {
            setDeviceState((RemoteDeviceAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable DeviceDiscoverFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The fragment bit 0x1 is in none of the executeBindings masks (0x12, 0x14, 0x18), so this
        // rebind writes no view.
        notifyPropertyChanged(205);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable LiveData<Boolean> loading) {
        // Registers the new LiveData as local field 0 in place of any earlier one, so later value
        // changes reach onFieldChange.
        updateLiveDataRegistration(0, loading);
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(363);
        super.requestRebind();
    }

    @Override
    public void setShowEmpty(@Nullable Boolean showEmpty) {
        this.showEmpty = showEmpty;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(349);
        super.requestRebind();
    }

    @Override
    public void setDeviceState(@Nullable RemoteDeviceAdapter deviceState) {
        this.deviceState = deviceState;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(607);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the loading LiveData, is the only observed field; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(LiveData<Boolean> Loading, int fieldId) {
        // fieldId 0 is the whole-object change that a LiveData reports when its value changes.
        // Returning true tells the framework that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the bits in one locked step. A setter that runs during the pass
            // then sets bits for the next pass, and they are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read into locals once, so the whole pass works on one set of values.
        LiveData<Boolean> loading = this.loading;
        Boolean showEmpty = this.showEmpty;
        RemoteDeviceAdapter deviceState = this.deviceState;
        Boolean loadingValue = null;
        // 0x12: loading or everything is dirty. A null LiveData or value counts as false.
        if ((dirtyFlags & 0x12L) != 0) {
            if (loading != null) {
                loadingValue = loading.getValue();
            }
            // For example, if loading holds TRUE, true is passed. If the LiveData has no value
            // yet, loadingValue stays null and false is passed.
            ViewUtils.setVisible(this.loadingAnimation, ViewDataBinding.safeUnbox(loadingValue));
        }
        // 0x14: showEmpty or everything is dirty.
        if ((dirtyFlags & 0x14L) != 0) {
            ViewUtils.setVisible(this.emptyLayout.getRoot(), ViewDataBinding.safeUnbox(showEmpty));
        }
        // 0x18: deviceState or everything is dirty.
        if ((dirtyFlags & 0x18L) != 0) {
            // A null deviceState detaches whatever adapter the list had.
            this.deviceList.setAdapter(deviceState);
        }
        // Runs the included layout's pending bindings after this layout's own views, on every
        // pass.
        executeBindingsOn(emptyLayout);
    }
}
