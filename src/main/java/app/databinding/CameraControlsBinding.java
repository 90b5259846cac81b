/*
 * Binds the camera view-port layout's controls to a PlayerControlListener and forwards clicks on
 * four views to it. The constructor resolves 50 binding slots from the inflated root and passes
 * the views to the base class. It also creates four click callbacks, numbered 1 to 4, that route
 * back into _internalCallbackOnClick. Rebinding is driven by mDirtyFlags: invalidateAll sets bit
 * 8, and executeBindings then attaches the callbacks to the root, fullscreen, forward and next
 * views. Each click reads the current listener when it fires, so replacing or clearing the
 * listener needs no re-attachment.
 */
package app.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.livestream.PlayerControlListener;
import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;

/**
 * Implements the click-callback listener interface so that each callback built in the constructor
 * calls back into _internalCallbackOnClick with its own source id.
 */
public class CameraControlsBinding extends FragmentCameraViewPortBinding implements callback.OnClickListener.Listener {
    /**
     * Maps layout view ids to their slot in the bindings array; slots 5 to 49 come from here,
     * while slots 0 to 4 are not listed and are resolved by mapBindings on its own.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.temp_img, 5);
        sViewsWithIds.put(R.id.temp_text, 6);
        sViewsWithIds.put(R.id.temp_hum_sep, 7);
        sViewsWithIds.put(R.id.humidity_img, 8);
        sViewsWithIds.put(R.id.humidity_text, 9);
        sViewsWithIds.put(R.id.mute_img, 10);
        sViewsWithIds.put(R.id.mute_hd_sep, 11);
        sViewsWithIds.put(R.id.hd_img, 12);
        sViewsWithIds.put(R.id.stream_view, 13);
        sViewsWithIds.put(R.id.fullscreen_img, 14);
        sViewsWithIds.put(R.id.evrivo, 15);
        sViewsWithIds.put(R.id.emergency_img, 16);
        sViewsWithIds.put(R.id.progress_animation_view, 17);
        sViewsWithIds.put(R.id.controls_layout, 18);
        sViewsWithIds.put(R.id.talkback_cam_sep, 19);
        sViewsWithIds.put(R.id.capture_melody_sep, 20);
        sViewsWithIds.put(R.id.melody_talkback_sep, 21);
        sViewsWithIds.put(R.id.talkback, 22);
        sViewsWithIds.put(R.id.capture_bg, 23);
        sViewsWithIds.put(R.id.record, 24);
        sViewsWithIds.put(R.id.record_text, 25);
        sViewsWithIds.put(R.id.capture, 26);
        sViewsWithIds.put(R.id.capture_text, 27);
        sViewsWithIds.put(R.id.gallery, 28);
        sViewsWithIds.put(R.id.gallery_text, 29);
        sViewsWithIds.put(R.id.melody_bg, 30);
        sViewsWithIds.put(R.id.volume_seekbar, 31);
        sViewsWithIds.put(R.id.play, 32);
        sViewsWithIds.put(R.id.previous, 33);
        sViewsWithIds.put(R.id.next, 34);
        sViewsWithIds.put(R.id.playlist, 35);
        sViewsWithIds.put(R.id.melody_text, 36);
        sViewsWithIds.put(R.id.pan_tilt_bg, 37);
        sViewsWithIds.put(R.id.pan_tilt_center, 38);
        sViewsWithIds.put(R.id.pan_tilt_down, 39);
        sViewsWithIds.put(R.id.pan_tilt_up, 40);
        sViewsWithIds.put(R.id.pan_tilt_right, 41);
        sViewsWithIds.put(R.id.pan_tilt_left, 42);
        sViewsWithIds.put(R.id.event_card, 43);
        sViewsWithIds.put(R.id.melody_group, 44);
        sViewsWithIds.put(R.id.capture_group, 45);
        sViewsWithIds.put(R.id.pan_tilt_group, 46);
        sViewsWithIds.put(R.id.temp_group, 47);
        sViewsWithIds.put(R.id.humidity_group, 48);
        sViewsWithIds.put(R.id.guideline_stream_view, 49);
    }

    /**
     * Built once in the constructor with source ids 1 to 4; the id, not the view, tells
     * _internalCallbackOnClick which listener method to call.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    /**
     * Pending-rebind bits: it starts with every bit set and is overwritten with 8 by invalidateAll
     * in the constructor. Bit 8 means the click listeners must be attached, and bit 4 means the
     * player variable changed.
     */
    public long mDirtyFlags = -1L;

    public CameraControlsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 50 is the slot count: indexes 0 to 49 cover the five unlisted views and the 45 views in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 50, null, sViewsWithIds));
    }

    // The bound views are mapped once and then handed to the base class.
    private CameraControlsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[26], (View) bindings[23], (Group) bindings[45],
                (ImageView) bindings[2], (View) bindings[20], (TextView) bindings[27], (LinearLayout) bindings[18],
                (AppCompatImageView) bindings[16], (CardView) bindings[43], (AppCompatImageView) bindings[14],
                (AppCompatImageView) bindings[28], (TextView) bindings[29], (Guideline) bindings[49],
                (AppCompatImageView) bindings[12], (Group) bindings[48], (AppCompatImageView) bindings[8],
                (TextView) bindings[9], (View) bindings[30], (Group) bindings[44], (ImageView) bindings[3],
                (View) bindings[21], (TextView) bindings[36], (View) bindings[11], (AppCompatImageView) bindings[10],
                (AppCompatImageView) bindings[34], (ImageView) bindings[37], (AppCompatImageView) bindings[38],
                (AppCompatImageView) bindings[39], (Group) bindings[46], (ImageView) bindings[4],
                (AppCompatImageView) bindings[42], (AppCompatImageView) bindings[41], (AppCompatImageView) bindings[40],
                (AppCompatImageView) bindings[32], (AppCompatImageView) bindings[35], (AppCompatImageView) bindings[33],
                (LottieAnimationView) bindings[17], (AppCompatImageView) bindings[24], (TextView) bindings[25],
                (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[15], (FFMpegMovieViewAndroid) bindings[13],
                (AppCompatImageView) bindings[22], (View) bindings[19], (ImageView) bindings[1], (Group) bindings[47],
                (View) bindings[7], (AppCompatImageView) bindings[5], (TextView) bindings[6], (SeekBar) bindings[31]);
        // Clears the view tags of the views the base class holds as fields, then marks root as
        // belonging to this binding.
        this.fullscreenImage.setTag(null);
        this.forwardImage.setTag(null);
        this.nextImage.setTag(null);
        this.playImage.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // The view-to-callback pairing in executeBindings must match the case order in
        // _internalCallbackOnClick, because only the source id decides the action.
        this.mCallback1 = new callback.OnClickListener(this, 1);
        this.mCallback3 = new callback.OnClickListener(this, 3);
        this.mCallback2 = new callback.OnClickListener(this, 2);
        this.mCallback4 = new callback.OnClickListener(this, 4);
        // Schedules the first bind, which attaches the four click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them; 8 is the only bit executeBindings checks,
            // so a full invalidation means re-attaching the listeners.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bit 4 from setVariable, even though
            // executeBindings acts only on bit 8.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (72 == variableId) {
            this.player = (PlayerControlListener) variable;
            synchronized (this) {
                // Bit 4 does not overlap the mask 8 in executeBindings, so a new player leaves the
                // listeners as they are; clicks still pick up the new value because each handler
                // reads this.player when it runs.
                mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(72);
            super.requestRebind();
        } else if (6 == variableId) {
            // IDs 6 and 114 are accepted, so the method returns true for them; the cast throws
            // ClassCastException if the value has a different type.
            Activity activity = (Activity) variable;
        } else if (114 == variableId) {
            Device device = (Device) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the base constructor got 0 as the field count), so
        // there is nothing to react to and no rebind is requested.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setter running during binding sets
            // fresh bits for a later pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction dirtyFlags is 8, 8 & 8 is nonzero, and all four listeners
        // are set. After only setVariable(72) it is 4, 4 & 8 is 0, and nothing is redone.
        if ((dirtyFlags & 8) != 0) {
            this.fullscreenImage.setOnClickListener(mCallback2);
            this.forwardImage.setOnClickListener(mCallback3);
            this.nextImage.setOnClickListener(mCallback4);
            this.root.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Routes a click by the callback's source id: 1 is the root, 2 fullscreen, 3 forward and 4
        // next. Any other id does nothing.
        switch (sourceId) {
            case 1: {
                PlayerControlListener player = this.player;
                boolean playerJavaLangObjectNull = false;
                // A null player means no listener has been set or it was cleared, and the click is
                // dropped.
                playerJavaLangObjectNull = (player) != (null);
                if (playerJavaLangObjectNull) {
                    player.onRootClicked();
                }
                break;
            }
            // Source 2 belongs to fullscreenImage.
            case 2: {
                PlayerControlListener player = this.player;
                boolean playerJavaLangObjectNull = false;
                playerJavaLangObjectNull = (player) != (null);
                if (playerJavaLangObjectNull) {
                    player.onFullscreenToggled();
                }
                break;
            }
            // Source 3 belongs to forwardImage.
            case 3: {
                PlayerControlListener player = this.player;
                boolean playerJavaLangObjectNull = false;
                playerJavaLangObjectNull = (player) != (null);
                if (playerJavaLangObjectNull) {
                    player.onForwardClicked();
                }
                break;
            }
            // Source 4 belongs to nextImage, and case 1 belongs to the root view, as paired in
            // executeBindings.
            case 4: {
                PlayerControlListener player = this.player;
                boolean playerJavaLangObjectNull = false;
                playerJavaLangObjectNull = (player) != (null);
                if (playerJavaLangObjectNull) {
                    player.onNextClicked();
                }
                break;
            }
        }
    }
}
