package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jalbebex.care.R;
import app.databinding.DeviceSettingsBinding;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;
import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.sdk.model.device.Device;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;
import app.livestream.PlayerCallback;

/**
 * Binding of layout/fragment_multi_stream as DeviceSettingsBinding: mapBindings finds its views by id or binding tag; the layout binds no
 * expression, so a pass only clears the dirty flags.
 */
public class FragmentMultiStreamBindingImpl extends DeviceSettingsBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.controls_layout, 6);
        sViewsWithIds.put(R.id.status_text, 8);
        sViewsWithIds.put(R.id.animation_view, 11);
        sViewsWithIds.put(R.id.video_view, 15);
    }
    public long mDirtyFlags = -1L;

    public FragmentMultiStreamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentMultiStreamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (LinearLayout) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatImageView) bindings[9]
                , (RelativeLayout) bindings[10]
                , (LottieAnimationView) bindings[11]
                , (AppCompatImageView) bindings[12]
                , (AppCompatTextView) bindings[13]
                , (RelativeLayout) bindings[14]
                , (FFMpegMovieViewAndroid) bindings[15]
                , (LinearLayout) bindings[16]
                , (AppCompatImageView) bindings[17]
                );
        ((LinearLayout) bindings[0]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[9]).setTag(null);
        ((View) bindings[10]).setTag(null);
        ((View) bindings[12]).setTag(null);
        ((View) bindings[13]).setTag(null);
        ((View) bindings[14]).setTag(null);
        ((View) bindings[16]).setTag(null);
        ((View) bindings[17]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1fffL;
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
        if (282 == variableId) {
            setLoadingData((LiveData<Boolean>) variable);
        }
        else if (673 == variableId) {
            setViewModel((PlayerCallback) variable);
        }
        else if (114 == variableId) {
            setDevice((Device) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoadingData(@Nullable LiveData<Boolean> loadingData) {
        this.loadingData = loadingData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public void setEnabledData(@Nullable LiveData<Boolean> enabledData) {
        this.enabledData = enabledData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PlayerCallback viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(673);
        super.requestRebind();
    }

    @Override
    public void setVisibleData(@Nullable LiveData<Boolean> visibleData) {
        this.visibleData = visibleData;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setCheckedData(@Nullable LiveData<Boolean> checkedData) {
        this.checkedData = checkedData;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public void setOnlineData(@Nullable LiveData<Boolean> onlineData) {
        this.onlineData = onlineData;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    @Override
    public void setRecordingData(@Nullable LiveData<Boolean> recordingData) {
        this.recordingData = recordingData;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        super.requestRebind();
    }

    @Override
    public void setPlayingData(@Nullable LiveData<Boolean> playingData) {
        this.playingData = playingData;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        super.requestRebind();
    }

    @Override
    public void setConnectedData(@Nullable LiveData<Boolean> connectedData) {
        this.connectedData = connectedData;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        super.requestRebind();
    }

    @Override
    public void setNameData(@Nullable LiveData<String> nameData) {
        this.nameData = nameData;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        super.requestRebind();
    }

    @Override
    public void setCountData(@Nullable LiveData<Integer> countData) {
        this.countData = countData;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        super.requestRebind();
    }

    @Override
    public void setDevice(@Nullable Device device) {
        this.device = device;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}