/*
 * Wires the four controls of a floating stream window to a FloatingStreamManager. The constructor
 * creates one ClickHandlers listener per source id, and executeBindings attaches them only on a
 * full invalidation. Each click reads the current manager and acts on it; with a null manager,
 * every click does nothing. Setting the manager marks a bit that no view update depends on,
 * because no view value is drawn from it.
 */
package app.databinding;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import callback.ClickHandlers;

import app.livestream.FloatingStreamManager;
import app.livestream.PositionAnimatorListener;
import app.livestream.RemoveViewListener;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;

import java.util.Objects;

import logging.AppLogger;

/**
 * Floating stream window binding. No view values are bound; every action goes through _internalCallbackOnClick
 * to FloatingStreamManager.
 */
public class LiveStreamBinding extends StreamFloatingWindowLayoutBinding implements ClickHandlers.ClickCallback {
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    @Nullable
    public final View.OnClickListener muteClickListener;
    @Nullable
    public final View.OnClickListener streamClickListener;
    @Nullable
    public final View.OnClickListener fullScreenClickListener;
    @Nullable
    public final View.OnClickListener backClickListener;
    /**
     * 0x1 marks the view model and 0x2 a full invalidation.
     */
    public long dirtyFlags = -1L;

    static {
        // Slots 5 to 8 hold views found by id with no bound expression. Slots 1 to 4 are the
        // clickable views whose tags the constructor clears, and slot 0 is the root.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.stream_view, 5);
        VIEWS_WITH_IDS.put(R.id.preview_image, 6);
        VIEWS_WITH_IDS.put(R.id.progress_animation_view, 7);
        VIEWS_WITH_IDS.put(R.id.offline, 8);
    }

    public LiveStreamBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9
                , null, VIEWS_WITH_IDS));
    }

    private LiveStreamBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (AppCompatImageButton) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[4]
                , (AppCompatTextView) bindings[8]
                , (ImageView) bindings[6]
                , (LottieAnimationView) bindings[7]
                , (FFMpegMovieViewAndroid) bindings[5]);
        this.backButton.setTag(null);
        this.pauseView.setTag(null);
        this.playView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.thumbnailView.setTag(null);
        setRootTag(root);
        // listeners
        muteClickListener = new ClickHandlers(this, 4);
        // Source ids: 1 is the play view (retry), 2 the back button (dismiss), 3 the pause view
        // (full screen) and 4 the thumbnail view (mute). These ids must match the cases in
        // _internalCallbackOnClick.
        streamClickListener = new ClickHandlers(this, 1);
        fullScreenClickListener = new ClickHandlers(this, 3);
        backClickListener = new ClickHandlers(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only this bit attaches the listeners in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (200 == variableId) {
            setVideoViewModel((FloatingStreamManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVideoViewModel(
            @Nullable FloatingStreamManager videoViewModel) {
        this.mVideoViewModel = videoViewModel;
        synchronized (this) {
            // No mask in executeBindings tests 0x1. The bit only keeps hasPendingBindings true
            // until the next pass, because clicks read mVideoViewModel directly.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(200);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are set once per full invalidation; replacing the view model later needs no
        // reattachment.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(backClickListener);
            this.pauseView.setOnClickListener(fullScreenClickListener);
            this.playView.setOnClickListener(streamClickListener);
            this.thumbnailView.setOnClickListener(muteClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // localize variables for thread safety
        FloatingStreamManager viewModel = this.mVideoViewModel;
        boolean viewModelJavaLangObjectNull = false;


        switch (sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Retrying is handed entirely to the manager.
                    viewModel.retryViewCamera();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dismiss();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    Objects.requireNonNull(viewModel);
                    Object[] args = new Object[0];
                    AppLogger.Logger logger = AppLogger.logger;
                    logger.log("switchToFullScreen", args);
                    // animate the floating window towards the bottom centre of the screen
                    int targetY = viewModel.screenSize.y - viewModel.context.getResources()
                            .getDimensionPixelSize(R.dimen.floating_window_animation_margin);
                    // Example: a 2000 px tall screen with a 100 px margin gives targetY 1900. A
                    // 1080 px wide screen with a 480 px window gives targetX (1080 − 480) / 2 =
                    // 300.
                    int targetX = (viewModel.screenSize.x - viewModel.context.getResources()
                            .getDimensionPixelSize(R.dimen.floating_stream_window_width)) / 2;
                    logger.log("animating to " + targetX + "," + targetY);
                    // The stream, both receivers and the connection timer are shut down before the
                    // animation starts and the activity opens.
                    viewModel.isSuspended = true;
                    viewModel.stopStreaming();
                    viewModel.unregisterNeoReceiver();
                    viewModel.unregisterNetworkStatusReceiver();
                    CountDownTimer controlsTimer = viewModel.connectionTimer;
                    // connectionTimer may be null.
                    if (controlsTimer != null) {
                        controlsTimer.cancel();
                    }
                    // Animates from the window's current layout position to the target;
                    // PositionAnimatorListener receives each update.
                    ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(PropertyValuesHolder.ofInt("x",
                            viewModel.layoutParams.x, targetX), PropertyValuesHolder.ofInt("y",
                            viewModel.layoutParams.y, targetY));
                    animator.addUpdateListener(new PositionAnimatorListener(viewModel));
                    // A null interpolator makes ValueAnimator interpolate linearly, over the 1200
                    // ms set next.
                    animator.setInterpolator(null);
                    animator.setDuration(1200L);
                    animator.start();
                    animator.addListener(new RemoveViewListener(viewModel));
                    // MainActivity receives load_stream set to true and this manager's
                    // registration id.
                    Intent intent = new Intent(viewModel.context, MainActivity.class);
                    intent.putExtra("load_stream", true);
                    intent.putExtra("deviceRegId", viewModel.registrationId);
                    viewModel.context.startActivity(intent);
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // XOR with true flips the flag: false becomes true and true becomes false.
                    viewModel.muted ^= true;
                    // The new state is saved under audio_muted for the device's registration id,
                    // then applied to the player and the icon.
                    viewModel.settings.setDeviceBoolean(viewModel.device.getDeviceData().getRegistrationId(),
                            "audio_muted", viewModel.muted);
                    viewModel.movieView.muteAudio(viewModel.muted);
                    // ic_soundoff is shown while muted and ic_soundon otherwise.
                    viewModel.binding.thumbnailView.setImageResource(viewModel.muted
                            ? R.drawable.ic_soundoff : R.drawable.ic_soundon);
                }
                break;
            }
        }
    }
}
