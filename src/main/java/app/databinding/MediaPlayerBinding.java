/*
 * Binds a media-player control bar. A progress label LiveData sets the percent text and switches
 * the pause button's icon. Four buttons and the seek bar report to a PlayerControlListener. Each
 * setter stores a value, sets a dirty bit and requests a rebind. executeBindings snapshots and
 * clears the bits, while the click and seek callbacks read the listener when they fire. The label
 * is the one observable field, so its value changes reach onFieldChange and set bit 0x1 again.
 */
package app.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.lifecycle.LiveData;

import callback.ClickHandler;
import callback.SeekBarListener;
import app.livestream.PlayerControlListener;

import com.jalbebex.care.R;

public class MediaPlayerBinding extends SeekBarBinding implements ClickHandler.ClickCallback, SeekBarListener.SeekBarHandler {
    @Nullable
    public final View.OnClickListener forwardListener;
    @Nullable
    public final View.OnClickListener backListener;
    @Nullable
    public final View.OnClickListener playPauseListener;
    @Nullable
    public final View.OnClickListener stopListener;
    @Nullable
    public final SeekBarBindingAdapter.OnStopTrackingTouch seekBarListener;
    /**
     * Bits are 0x1 progress label, 0x2 progress state and 0x4 full rebind. The constructor sets
     * -1, then invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags;

    public MediaPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private MediaPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which setProgressLabel fills with
        // the LiveData.
        super(bindingComponent, root, 1,
                (android.widget.RelativeLayout) bindings[0], (android.widget.TextView) bindings[6],
                (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[2],
                (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[3],
                (android.widget.SeekBar) bindings[1]);
        this.mDirtyFlags = -1L;
        this.containerLayout.setTag(null);
        this.percentText.setTag(null);
        this.playButton.setTag(null);
        this.pauseButton.setTag(null);
        this.stopButton.setTag(null);
        this.muteButton.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        this.forwardListener = new ClickHandler(this, 5);
        // Together with forwardListener's 5, the ids 4, 2 and 3 given here are the cases that
        // _internalCallbackOnClick switches on.
        this.backListener = new ClickHandler(this, 4);
        this.playPauseListener = new ClickHandler(this, 2);
        this.stopListener = new ClickHandler(this, 3);
        // This handler covers only the stop-tracking callback. executeBindings passes null for the
        // start-tracking and progress-changed callbacks.
        this.seekBarListener = new SeekBarListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnStopTrackingTouch(int id, SeekBar seekBar) {
        // A null listener makes the end of a seek a no-op. The seek bar's position is not passed
        // on; only onNightMode is called.
        final PlayerControlListener progressState = mProgressState;
        final boolean progressStateJavaLangObjectNull = (progressState) != (null);
        if (progressStateJavaLangObjectNull) {
            progressState.onNightMode();
        }
    }

    @Override
    public final void _internalCallbackOnClick(int id, android.view.View arg1) {
        // Traced through the wiring in executeBindings: pause button (2) calls onReset, mute
        // button (3) calls onFullscreenToggled, play button (4) calls onZoomOut and stop button
        // (5) calls onMicToggled. Any other id does nothing, and each case skips a null listener.
        switch (id) {
            case 2: {
                final PlayerControlListener progressState = mProgressState;
                final boolean progressStateJavaLangObjectNull = (progressState) != (null);
                if (progressStateJavaLangObjectNull) {
                    progressState.onReset();
                }
                break;
            }
            case 3: {
                final PlayerControlListener progressState = mProgressState;
                final boolean progressStateJavaLangObjectNull = (progressState) != (null);
                if (progressStateJavaLangObjectNull) {
                    progressState.onFullscreenToggled();
                }
                break;
            }
            case 4: {
                final PlayerControlListener progressState = mProgressState;
                final boolean progressStateJavaLangObjectNull = (progressState) != (null);
                if (progressStateJavaLangObjectNull) {
                    progressState.onZoomOut();
                }
                break;
            }
            case 5: {
                final PlayerControlListener progressState = mProgressState;
                final boolean progressStateJavaLangObjectNull = (progressState) != (null);
                if (progressStateJavaLangObjectNull) {
                    progressState.onMicToggled();
                }
                break;
            }
        }
    }

    @Override
    public void setProgressState(@Nullable PlayerControlListener ProgressState) {
        this.mProgressState = ProgressState;
        synchronized (this) {
            // No mask in executeBindings tests bit 0x2, because the listener is read only from the
            // callbacks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String progressLabelAndroidXDatabindingViewDataBindingSafeUnboxProgressLabelGetValue = null;
        boolean progressLabelAndroidXDatabindingViewDataBindingSafeUnboxProgressLabelGetValueJavaLangObjectNull = false;
        android.graphics.drawable.Drawable pauseButtonAndroidContentContextObjectAndroidRIdDrawableIcPauseCastToDrawableFromPauseButtonAndroidContentContextObjectAndroidRIdDrawableIcPauseProgressLabelGetValueJavaLangObjectNull = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released, so this is the current field, not a snapshot taken with
        // the bits.
        androidx.lifecycle.LiveData<String> progressLabel = mProgressLabel;

        // Mask 0x5 matches when the label changed (set or emitted) or on a full rebind. A null
        // LiveData and a LiveData holding null both count as no label.
        if ((dirtyFlags & 0x5L) != 0) {

            progressLabelAndroidXDatabindingViewDataBindingSafeUnboxProgressLabelGetValue = ((progressLabel != null) ? progressLabel.getValue() : null);

            progressLabelAndroidXDatabindingViewDataBindingSafeUnboxProgressLabelGetValueJavaLangObjectNull = (progressLabelAndroidXDatabindingViewDataBindingSafeUnboxProgressLabelGetValue) != (null);
            if ((dirtyFlags & 0x5L) != 0) {
                if (progressLabelAndroidXDatabindingViewDataBindingSafeUnboxProgressLabelGetValueJavaLangObjectNull) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // pause icon while a label is shown, play icon otherwise
            pauseButtonAndroidContentContextObjectAndroidRIdDrawableIcPauseCastToDrawableFromPauseButtonAndroidContentContextObjectAndroidRIdDrawableIcPauseProgressLabelGetValueJavaLangObjectNull = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.pauseButton.getContext(), progressLabelAndroidXDatabindingViewDataBindingSafeUnboxProgressLabelGetValueJavaLangObjectNull ? R.drawable.ic_pause : R.drawable.ic_play);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: a LiveData holding null shows the empty string "" rather than null, and a
            // non-null string is shown unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentText, progressLabelAndroidXDatabindingViewDataBindingSafeUnboxProgressLabelGetValueJavaLangObjectNull ? progressLabelAndroidXDatabindingViewDataBindingSafeUnboxProgressLabelGetValue : "");
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.pauseButton, pauseButtonAndroidContentContextObjectAndroidRIdDrawableIcPauseCastToDrawableFromPauseButtonAndroidContentContextObjectAndroidRIdDrawableIcPauseProgressLabelGetValueJavaLangObjectNull);
        }
        // Full-rebind only: the button and seek bar listeners are set once, not on every label
        // change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.playButton.setOnClickListener(backListener);
            this.pauseButton.setOnClickListener(playPauseListener);
            this.stopButton.setOnClickListener(forwardListener);
            this.muteButton.setOnClickListener(stopListener);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.progressBar, (SeekBarBindingAdapter.OnStartTrackingTouch)null, this.seekBarListener, (SeekBarBindingAdapter.OnProgressChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }

    @Override
    public void setProgressLabel(@Nullable LiveData<String> ProgressLabel) {
        // Registration comes before the field write and moves the slot-0 observer to the new
        // LiveData. Value changes reach onFieldChange only while the binding has a lifecycle
        // owner.
        updateLiveDataRegistration(0, ProgressLabel);
        this.mProgressLabel = ProgressLabel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(436);
        super.requestRebind();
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
            // 0x4 overlaps both the 0x5 mask and the 0x4 test, so a full pass refreshes the text
            // and icon and attaches all listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the progress label. Any other field returns false, which means no
        // rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeProgressLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProgressLabel(androidx.lifecycle.LiveData<java.lang.String> ProgressLabel, int fieldId) {
        // field id 0 means the whole value changed
        if (fieldId == 0) {
            // Setting bit 0x1 and returning true makes the next pass read getValue() again. Any
            // other field id is ignored.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing. A wrongly typed value for a known id
        // throws ClassCastException.
        if (72 == variableId) {
            setProgressState((PlayerControlListener) variable);
        } else if (436 == variableId) {
            setProgressLabel((androidx.lifecycle.LiveData<java.lang.String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
