/*
 * Setters and the titleLive observer set bits under the lock and request a rebind. executeBindings
 * takes and clears those bits, updates the title when its LiveData or everything changed, and
 * attaches the click listener only on a full pass. The title LiveData is the one observed source,
 * registered as local field 0, so its emissions come back through onFieldChange. The view model
 * feeds no view; it is read when the icon is tapped.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandlers;
import com.jalbebex.care.R;
import app.databinding.LottieStatusBinding3;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.lifecycle.LiveData;
import com.airbnb.lottie.LottieAnimationView;
import lullaby.LibraryEventListener;

/**
 * Binding of layout/record_transfer_layout as LottieStatusBinding3: mapBindings finds its views by id or binding tag. The
 * recording time (titleLive) fills the title, and a tap on the icon hands the record/pause toggle to the view model's
 * onError2. progressLive is stored but drives no view.
 */
public class RecordTransferLayoutBinding extends LottieStatusBinding3 implements ClickHandlers.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Four views are found by id; the other slots (root, 1, 3, 6, 8) carry binding tags, which
        // the constructor clears after mapping.
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.loading_animation, 4);
        sViewsWithIds.put(R.id.message_text, 5);
        sViewsWithIds.put(R.id.divider, 7);
    }
    @Nullable
    public final View.OnClickListener mCallback1;
    // bits: 0x1 viewModel, 0x2 progressLive, 0x4 titleLive, 0x8 all
    public long mDirtyFlags = -1L;

    public RecordTransferLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count, 0 to 8, with slot 0 the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RecordTransferLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData: titleLive is local field 0.
        super(bindingComponent, root, 1
                , (View) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (LottieAnimationView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (View) bindings[7]
                , (TextView) bindings[8]
                );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[8]).setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandlers(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0xfL;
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
        // 673 is the only id this layout accepts; progressLive and titleLive are set through their
        // own setters, not through setVariable.
        if (673 == variableId) {
            setViewModel((LibraryEventListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LibraryEventListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Unlike the LiveData setters, this one also notifies listeners of the view model
        // property.
        notifyPropertyChanged(673);
        super.requestRebind();
    }

    @Override
    public void setProgressLive(@Nullable LiveData<Integer> progressLive) {
        this.progressLive = progressLive;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setTitleLive(@Nullable LiveData<String> titleLive) {
        // Registers an observer on the new LiveData under local field 0 and drops the one on any
        // previous LiveData, so after a swap only the new source drives the title; passing null
        // only unregisters.
        updateLiveDataRegistration(0, titleLive);
        this.titleLive = titleLive;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only registered one, so any other id reports no change.
                return onChangeTitleLive((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLive(LiveData<String> TitleLive, int fieldId) {
        // fieldId 0 is what a LiveData emission reports. Returning true lets the base class
        // schedule a rebind, after which the new value, such as a recording time, is read and set
        // as the title.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> titleLive = this.titleLive;
        // Read at bind time through getValue, so several emissions before one pass show only the
        // latest value.
        String titleLiveValue = null;
        // 0xc: titleLive or everything is dirty. A null LiveData or value leaves the title empty.
        if ((dirtyFlags & 0xcL) != 0) {
            if (titleLive != null) {
                titleLiveValue = titleLive.getValue();
            }
            TextViewBindingAdapter.setText(this.titleText, titleLiveValue);
        }
        // 0x8 is set only by invalidateAll and the starting flags, so the listener is attached on
        // a full pass rather than on every title update.
        if ((dirtyFlags & 0x8L) != 0) {
            this.iconView.setOnClickListener(mCallback1);
        }
    }

    /**
     * sourceId is not consulted. The view model is taken from the field at tap time, so a model
     * set after the first pass still receives taps without the listener being attached again.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        LibraryEventListener viewModel = this.viewModel;
        // Until a view model is set, taps do nothing.
        if (viewModel != null) {
            viewModel.onError2();
        }
    }
}
