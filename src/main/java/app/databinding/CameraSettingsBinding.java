/*
 * Binds a device header layout to state held in the DeviceDetailBinding parent: the title shows
 * the device data name, the subtitle's background, text and visibility follow two Boolean LiveData
 * values, and three views get click listeners. Each setter stores its value, sets a bit in
 * dirtyFlags under the object lock and requests a rebind. executeBindings later takes a snapshot
 * of those bits, clears them and refreshes only the views whose bits are set. LiveData changes
 * arrive through onFieldChange and set the same bits. Clicks pass through ClickHandler into
 * _internalCallbackOnClick, which dispatches by callback id to the activity or to the status
 * listener.
 */
package app.databinding;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickHandler;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import app.livestream.StateListener;

public class CameraSettingsBinding extends DeviceDetailBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // mapBindings puts the camera_settings view at index 5 of the bindings array, and the
        // constructor passes that entry to the parent as the first ImageView.
        viewsWithIds.put(R.id.camera_settings, 5);
    }

    @Nullable
    public final View.OnClickListener primaryClickListener;
    @Nullable
    public final View.OnClickListener backClickListener;
    @Nullable
    public final View.OnClickListener secondaryClickListener;

    /**
     * Bits: 0x1 showProgress, 0x2 showEmpty, 0x4 count, 0x8 device, 0x20 status, 0x40 activity,
     * 0x80 full invalidation. Bits from 0x100 to 0x2000 only record which branch executeBindings
     * took. The field starts at -1 (every bit set) until the constructor's invalidateAll replaces
     * it with 0x80. Read and write it only under synchronized(this).
     */
    public long dirtyFlags = -1L;

    public CameraSettingsBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings fills a six-slot array from the root: index 0 is the root RelativeLayout, 1
        // to 4 are the tagged views, and 5 comes from viewsWithIds.
        this(component, root, mapBindings(component, root, 6, null, viewsWithIds));
    }

    private CameraSettingsBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 3 is the number of local observable slots, matching localFieldId 0 to 2 in
        // onFieldChange.
        super(
                component,
                root,
                3,
                (ImageView) bindings[5],
                (TextView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (ImageView) bindings[1]
        );
        // Tags used by mapBindings to find views are cleared once the views are held in fields.
        titleView.setTag(null);
        iconView.setTag(null);
        subtitleView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        actionView.setTag(null);
        setRootTag(root);
        // Callback ids here must match the cases in _internalCallbackOnClick: 1 calls the
        // activity's onBackPressed, and 2 and 3 call status.onHeaderClicked.
        primaryClickListener = new ClickHandler(this, 2);
        backClickListener = new ClickHandler(this, 1);
        secondaryClickListener = new ClickHandler(this, 3);
        // Sets 0x80, which every mask in executeBindings contains, so the first pass fills all
        // views and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Copying and zeroing under the lock means a setter that runs during the pass adds its bit
        // for the next pass and the bit is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Device device = this.device;
        LiveData<Boolean> showProgress = this.showProgress;
        LiveData<Boolean> showEmpty = this.showEmpty;

        String deviceDataName = null;
        // Mask 0x88 is the device bit or full invalidation. A null device or null device data
        // leaves the name null, and the title then gets null text.
        if (0L != (dirtyFlags & 0x88L)) {
            boolean deviceNull = device != null;
            DeviceList.DeviceData deviceData = null;
            if (deviceNull) {
                deviceData = device.getDeviceData();
            }
            if (deviceData != null) {
                deviceDataName = deviceData.getName();
            }
        }

        int showProgressInt0 = 0;
        boolean showProgressBooleanSafeUnbox = false;
        // Mask 0x81 is the showProgress bit or full invalidation. safeUnbox turns a null LiveData
        // or a null value into false. Example: value true gives View.GONE and records bit 0x800;
        // null gives View.VISIBLE.
        boolean showProgressBoolean1Int0 = 0L != (dirtyFlags & 0x81L);

        if (showProgressBoolean1Int0) {
            showProgressBooleanSafeUnbox = ViewDataBinding.safeUnbox(showProgress != null ? showProgress.getValue() : null);
            if (showProgressBoolean1Int0) {
                if (showProgressBooleanSafeUnbox) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            showProgressInt0 = showProgressBooleanSafeUnbox
                    ? View.GONE
                    : View.VISIBLE;
        }
        String showEmptyRecLiveDescription = null;
        Drawable showEmptyVfRecBgVfLiveBg = null;
        boolean showEmptyBoolean1 = false;
        // Mask 0x82 is the showEmpty bit or full invalidation. True picks the rec drawable and
        // string; false or null picks the live ones.
        boolean showEmptyBoolean1Int0 = 0L != (dirtyFlags & 0x82L);
        if (showEmptyBoolean1Int0) {
            showEmptyBoolean1 = ViewDataBinding.safeUnbox(showEmpty != null ? showEmpty.getValue() : null);
            if (showEmptyBoolean1Int0) {
                if (showEmptyBoolean1) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                }
            }

            Context context = subtitleView.getContext();
            // AppCompatResources resolves the drawable with the subtitle view's context, so the
            // view's theme applies.
            showEmptyVfRecBgVfLiveBg = AppCompatResources.getDrawable(context, showEmptyBoolean1 ? R.drawable.vf_rec_bg : R.drawable.vf_live_bg);
            showEmptyRecLiveDescription = subtitleView.getResources().getString(showEmptyBoolean1 ? R.string.rec : R.string.live);
        }
        if ((0x88L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(titleView, deviceDataName);
        }
        // The listener fields are final, so attaching them on full invalidation alone is enough.
        if ((0x80L & dirtyFlags) != 0L) {
            titleView.setOnClickListener(primaryClickListener);
            this.iconView.setOnClickListener(secondaryClickListener);
            this.actionView.setOnClickListener(backClickListener);
        }
        if ((0x82L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(subtitleView, showEmptyVfRecBgVfLiveBg);
            TextViewBindingAdapter.setText(subtitleView, showEmptyRecLiveDescription);
        }
        if ((0x81L & dirtyFlags) != 0L) {
            // showProgressInt0 is computed under the same 0x81 mask, so the value applied here is
            // always freshly computed.
            this.subtitleView.setVisibility(showProgressInt0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps binding variable ids to setters and returns false for any other id. A value of the
        // wrong type throws ClassCastException at the cast.
        if (114 == variableId) {
            setDevice((Device) variable);
        } else if (309 == variableId) {
            setShowProgress((LiveData<Boolean>)variable);
        } else if (349 == variableId) {
            setShowEmpty((LiveData<Boolean>)variable);
        } else if (115 == variableId) {
            setAdapter((ArrayAdapter)variable);
        } else if (74 == variableId) {
            setStatus((StateListener)variable);
        } else if (544 == variableId) {
            setCount((MutableLiveData<Integer>)variable);
        } else if (6 == variableId) {
            setActivity((Activity)variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setActivity(@Nullable Activity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setDevice(@Nullable Device device) {
        this.device = device;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setShowProgress(@Nullable LiveData<Boolean> showProgress) {
        // Moves the observer in slot 0 from the old LiveData to the new one, so later value
        // changes reach onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, showProgress);
        this.showProgress = showProgress;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(309);
        super.requestRebind();
    }

    @Override
    public void setShowEmpty(@Nullable LiveData<Boolean> showEmpty) {
        updateLiveDataRegistration(1, showEmpty);
        this.showEmpty = showEmpty;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(349);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable ArrayAdapter adapter) {}

    @Override
    public void setStatus(@Nullable StateListener status) {
        this.status = status;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable MutableLiveData<Integer> count) {}

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: pending bits are replaced by 0x80, and since every mask
            // includes 0x80 nothing is skipped.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId
    ) {
        // localFieldId is the registration slot: 0 showProgress, 1 showEmpty, 2 count. Returning
        // true signals that a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0: {
                return onChangeShowProgress((LiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeShowEmpty((LiveData<Boolean>) object, fieldId);
            }
            case 2: {
                return onChangeCount((MutableLiveData<Integer>) object, fieldId);
            }
        }
        return false;
    }

    // fieldId 0 means the whole observable changed
    private boolean onChangeShowProgress(LiveData<Boolean> ShowProgress, int fieldId) {
        // Any other field id is ignored and reports no change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeShowEmpty(LiveData<Boolean> ShowEmpty, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeCount(MutableLiveData<Integer> Count, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View v) {
        // Each case reads the field at click time, so the most recently set activity or status
        // gets the click. If that field is null, the click does nothing.
        switch (callbackId) {
            case 1: {
                Activity activity = this.activity;
                boolean activityNull = activity != null;
                if (activityNull) {
                    activity.onBackPressed();
                }
                break;
            }
            case 2: {
                StateListener status = this.status;
                boolean statusNull = status != null;
                if (statusNull) {
                    status.onHeaderClicked();
                }
                break;
            }
            case 3: {
                StateListener status = this.status;
                boolean statusNull = status != null;
                if (statusNull) {
                    status.onHeaderClicked();
                }
                break;
            }
        }
    }
}
