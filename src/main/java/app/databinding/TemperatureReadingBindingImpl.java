/*
 * Binds the temperature reading screen: the profile list's adapter, the toolbar title, and a save
 * button whose enabled state follows fetchStatus and whose click goes to the fragment. Seven
 * setters each store a value, set one dirty bit and request a rebind; only adapter, fragment and
 * unitLabel have variable ids and notify property changes. executeBindings takes and clears the
 * bits, then updates each view whose own bit or the full-rebind bit 0x80 is set. The click
 * listener is attached on each full rebind, and it reads the fragment at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jalbebex.care.R;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.jalbebex.android.app.ui.wellness.thermometer.TemperatureReadingFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.ReadingProfileAdapter;
import com.jalbebex.sdk.model.vo.Status;
import callback.ClickHandler;

/**
 * Binding of layout/fragment_temperature_reading as TemperatureReadingBinding: mapBindings finds its views by id or binding tag.
 * Dirty bits are 0x1 lowerBound, 0x2 saveStatus, 0x4 adapter, 0x8 fetchStatus, 0x10 fragment, 0x20 unitLabel, 0x40 upperBound
 * and 0x80 full rebind. The profile adapter fills the profile list, unitLabel is the toolbar title, the save button submits
 * the readings through the fragment and is disabled while that submit (fetchStatus) is loading. The bounds and saveStatus
 * drive no view here.
 */
public class TemperatureReadingBindingImpl extends TemperatureReadingBinding implements ClickHandler.Listener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Hint, status text, scroll view and toolbar are found by id; slots 1, 4, 5, 8 and 9 are
        // found by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hint_text, 2);
        sViewsWithIds.put(R.id.status_text, 3);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
    }
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener mCallback1;

    public TemperatureReadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 covers slots 0 to 9, the root included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TemperatureReadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 5 and 8 are all RecyclerViews, so their position in this argument list alone
        // decides which base field each one becomes.
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (RecyclerView) bindings[4]
                , (RecyclerView) bindings[5]
                , (NestedScrollView) bindings[6]
                , (Toolbar) bindings[7]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[9]
                );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[8]).setTag(null);
        ((View) bindings[9]).setTag(null);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick, which does not check it because
        // there is only one button.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0xff sets all seven variable bits plus the full-rebind bit 0x80.
            mDirtyFlags = 0xffL;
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
        // Any id other than 8, 205 and 141 returns false; the bounds, saveStatus and fetchStatus
        // are set only through their setters.
        if (8 == variableId) {
            setAdapter((ReadingProfileAdapter) variable);
        }
        else if (205 == variableId) {
            setFragment((TemperatureReadingFragment) variable);
        }
        else if (141 == variableId) {
            setUnitLabel((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLowerBound(@Nullable Integer lowerBound) {
        // lowerBound, upperBound and saveStatus set bits (0x1, 0x40, 0x2) that no executeBindings
        // mask reads, so they trigger a pass that changes no view.
        this.mLowerBound = lowerBound;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setSaveStatus(@Nullable Status saveStatus) {
        this.mSaveStatus = saveStatus;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable ReadingProfileAdapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setFetchStatus(@Nullable Status fetchStatus) {
        // Has no variable id and no notifyPropertyChanged, unlike setAdapter, but the button state
        // still follows it on the next pass.
        this.mFetchStatus = fetchStatus;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable TemperatureReadingFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            // No mask reads 0x10, because the fragment is used only at click time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }

    @Override
    public void setUnitLabel(@Nullable String unitLabel) {
        this.mUnitLabel = unitLabel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public void setUpperBound(@Nullable Integer upperBound) {
        this.mUpperBound = upperBound;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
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
        ReadingProfileAdapter adapter = this.mAdapter;
        Status fetchStatus = this.mFetchStatus;
        String unitLabel = this.mUnitLabel;

        if ((dirtyFlags & 0x80L) != 0) {
            // Attaches the single listener only on a full rebind; a setter change alone never
            // reattaches it.
            this.saveButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // Runs when the adapter bit 0x4 or the full-rebind bit is set; a null adapter detaches
            // the list's current adapter.
            this.profileList.setAdapter(adapter);
        }
        // A null status counts as not loading.
        if ((dirtyFlags & 0x88L) != 0) {
            // For example, with dirty bits 0x8 and fetchStatus LOADING, the button is disabled;
            // any other status, or null, enables it.
            this.saveButton.setEnabled(fetchStatus != Status.LOADING);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // 0xa0 is the unitLabel bit 0x20 plus full rebind, and the label is passed to the
            // toolbar as its title even when it is null.
            this.toolbar.setTitle(unitLabel);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // With no fragment set the click is dropped.
        TemperatureReadingFragment fragment = this.mFragment;
        if (fragment != null) {
            fragment.submitReading();
        }
    }
}
