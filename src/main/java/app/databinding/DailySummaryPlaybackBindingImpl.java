/*
 * Binds a video playback screen's views to two strings, five LiveData values and an activity, and
 * sends button clicks back to that activity. Each setter stores its value, sets a bit in
 * dirtyFlags and requests a rebind; LiveData changes arrive through onFieldChange and set the same
 * bits. executeBindings takes a snapshot of the bits, works out visibility, icons, text colors and
 * selected states, and writes only the views whose inputs changed. The click listeners are shared
 * ClickHandler objects that call back into _internalCallbackOnClick with a fixed id. That method
 * either changes the activity's screen orientation or passes a PlaybackSpeed to the activity.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.dailysummary.DailySummaryPlaybackActivity;
import com.jalbebex.android.app.ui.dailysummary.DailySummaryPlaybackActivity.PlaybackSpeed;
import com.jalbebex.care.R;
import callback.ClickHandler;
import app.support2.AlertTypes;

public class DailySummaryPlaybackBindingImpl extends DailySummaryPlaybackBinding implements ClickHandler.ClickCallback {

    /**
     * Maps the two views that have ids but no bound expressions to their slots in the array built
     * by mapBindings, so the constructor can cast bindings[14] and bindings[15].
     */
    @Nullable
    public static final SparseIntArray viewIndexes;

    /**
     * These listeners are built once in the constructor and attached only during a full rebind
     * (bit 8). Their names do not match the speeds they select; the id passed to each ClickHandler
     * decides that.
     */
    @Nullable
    public final View.OnClickListener onSpeedNormalClick;

    @Nullable
    public final View.OnClickListener onSpeedSlowestClick;

    @Nullable
    public final View.OnClickListener onSpeedSlowerClick;

    @Nullable
    public final View.OnClickListener onSpeedNormalClickAlt;

    @Nullable
    public final View.OnClickListener onSpeedSlowClick;

    @Nullable
    public final View.OnClickListener onSpeedSlowerClickAlt;

    @Nullable
    public final View.OnClickListener onSpeedSlowClickAlt;

    @Nullable
    public final View.OnClickListener onFullscreenClick;

    @Nullable
    public final View.OnClickListener onSpeedSlowestClickAlt;

    // Bits 0-4 track the LiveData variables, bits 5-7 the plain variables, bit 8 forces a full rebind.
    public long dirtyFlags;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.video_view, 14);
        viewIndexes.put(R.id.guideline, 15);
    }

    /**
     * Collects the 16 views of the layout into an array, in the slot order that the private
     * constructor's casts expect.
     */
    public DailySummaryPlaybackBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 16, (ViewDataBinding.IncludedLayouts) null, viewIndexes));
    }

    private DailySummaryPlaybackBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The 5 passed to the superclass is the number of LiveData observer slots, numbered 0 to 4
        // to match updateLiveDataRegistration and onFieldChange.
        super(component, root, 5, (TextView) bindings[2], (ImageView) bindings[1], (Group) bindings[13], (Group) bindings[8], (Guideline) bindings[15], (LottieAnimationView) bindings[3], (ConstraintLayout) bindings[0], (Button) bindings[7], (Button) bindings[10], (Button) bindings[6], (Button) bindings[9], (Button) bindings[5], (Button) bindings[11], (Button) bindings[4], (Button) bindings[12], (VideoView) bindings[14]);
        // Starting with every bit set keeps hasPendingBindings true until invalidateAll below sets
        // the state to a single full-rebind bit.
        this.dirtyFlags = -1L;
        // Clearing the binding tags that the layout placed on these views stops them from being
        // seen as unbound later.
        this.messageText.setTag(null);
        this.thumbnailImage.setTag(null);
        this.controlsGroup.setTag(null);
        this.overlayGroup.setTag(null);
        this.loadingAnimation.setTag(null);
        this.rootLayout.setTag(null);
        this.playButton.setTag(null);
        this.pauseButton.setTag(null);
        this.rewindButton.setTag(null);
        this.forwardButton.setTag(null);
        this.shareButton.setTag(null);
        this.downloadButton.setTag(null);
        this.closeButton.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        // The second argument is the id that _internalCallbackOnClick switches on. Ids 4 and 6 both select
        // SLOW, 5 and 7 NORMAL, 3 and 8 SLOWER, and 2 and 9 SLOWEST.
        this.onSpeedNormalClick = new ClickHandler(this, 6);
        this.onSpeedSlowestClick = new ClickHandler(this, 2);
        this.onSpeedSlowerClick = new ClickHandler(this, 3);
        this.onSpeedNormalClickAlt = new ClickHandler(this, 7);
        this.onSpeedSlowClick = new ClickHandler(this, 4);
        this.onSpeedSlowerClickAlt = new ClickHandler(this, 8);
        this.onSpeedSlowClickAlt = new ClickHandler(this, 5);
        this.onFullscreenClick = new ClickHandler(this, 1);
        this.onSpeedSlowestClickAlt = new ClickHandler(this, 9);
        // Sets bit 8 and schedules the first pass, so executeBindings writes every view and
        // attaches every listener once.
        invalidateAll();
    }

    /**
     * Bit 128 is tested by no mask in executeBindings, because no view shows the activity; the
     * click handlers read mPlaybackActivity when a click happens, so storing it is enough.
     */
    @Override
    public void setActivity(@Nullable DailySummaryPlaybackActivity activity) {
        this.mPlaybackActivity = activity;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    /**
     * Any set bit counts as pending, including the full-rebind bit that invalidateAll leaves
     * before the first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces every bit with bit 8 alone rather than adding it; every mask in executeBindings
     * includes 256, so all views are rewritten anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    /**
     * Called when an observed LiveData emits. localFieldId is the slot passed to
     * updateLiveDataRegistration, and slot n sets bit 1 << n (slot 3 sets 8, for example). Only
     * fieldId 0, a change of the whole value, is accepted. Returning true asks for a rebind; other
     * ids and slots return false and leave the bits unchanged.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            return false;
        } else if (localFieldId == 1) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            return false;
        } else if (localFieldId == 2) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            return false;
        } else if (localFieldId == 3) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            }
            return false;
        } else if (localFieldId == 4) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // flags a new rebind instead of being lost.
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String videoTitle = this.mVideoTitle;
        String videoUrl = this.mVideoUrl;
        LiveData<Boolean> errorVisible = this.mErrorVisible;
        LiveData<PlaybackSpeed> playbackStatus = this.mPlaybackStatus;
        LiveData<Boolean> playbackActive = this.mPlaybackActive;
        LiveData<Boolean> controlsVisible = this.mControlsVisible;
        LiveData<Boolean> loadingVisible = this.mLoadingVisible;
        Boolean controlsVisibleValue = null;
        // Mask 352 is 256 + 64 + 32: a full rebind or a change to either string. Both strings are
        // combined into one label, which is written to messageText below.
        String title = (dirtyFlags2 & 352) != 0 ? AlertTypes.formatDate(videoTitle, videoUrl) : null;
        int loadingAnimationVisibility;
        // Mask 257 covers a full rebind or slot 0 (mErrorVisible). safeUnbox turns a missing
        // LiveData or a null value into false, so the loading animation is then GONE.
        if ((dirtyFlags2 & 257) != 0) {
            boolean isErrorValue = ViewDataBinding.safeUnbox(errorVisible != null ? errorVisible.getValue() : null);
            if ((dirtyFlags2 & 257) != 0) {
                dirtyFlags2 = isErrorValue ? dirtyFlags2 | 67108864 : dirtyFlags2 | 33554432;
            }
            loadingAnimationVisibility = isErrorValue ? View.VISIBLE : View.GONE;
        } else {
            // The 0 here is never applied, because the view is written only when the same mask
            // matches.
            loadingAnimationVisibility = 0;
        }
        boolean isNormal;
        boolean isSlow;
        boolean isSlower;
        boolean isSlowest;
        int retryColor;
        int closeColor;
        int rewindColor;
        int forwardColor;
        int downloadColor;
        int shareColor;
        int playColor;
        int pauseColor;
        // Mask 258 covers a full rebind or slot 1 (mPlaybackStatus). A null LiveData or a null
        // value leaves all four flags false, so every speed button is drawn white and unselected.
        if ((dirtyFlags2 & 258) != 0) {
            PlaybackSpeed status;
            if (playbackStatus != null) {
                status = playbackStatus.getValue();
            } else {
                status = null;
            }
            isSlowest = status == PlaybackSpeed.SLOWEST;
            isSlow = status == PlaybackSpeed.SLOW;
            isSlower = status == PlaybackSpeed.SLOWER;
            isNormal = status == PlaybackSpeed.NORMAL;
            if ((dirtyFlags2 & 258) != 0) {
                // These high bits exist only in the local copy and are not tested again in this
                // method; only the four booleans and colors below are used.
                dirtyFlags2 = isSlowest ? dirtyFlags2 | 262144 | 1048576 : dirtyFlags2 | 131072 | 524288;
            }
            if ((dirtyFlags2 & 258) != 0) {
                dirtyFlags2 = isSlow ? dirtyFlags2 | 268435456 | 1073741824 : dirtyFlags2 | 134217728 | 536870912;
            }
            if ((dirtyFlags2 & 258) != 0) {
                dirtyFlags2 = isSlower ? dirtyFlags2 | 4096 | 17179869184L : dirtyFlags2 | 2048 | 8589934592L;
            }
            if ((dirtyFlags2 & 258) != 0) {
                dirtyFlags2 = isNormal ? dirtyFlags2 | 16384 | 4194304 : dirtyFlags2 | 8192 | 2097152;
            }
            // Each speed has two buttons. Both buttons for the current speed get gray_2 text and
            // are selected; all other buttons get white. For example, a status of SLOWER turns
            // shareButton and downloadButton gray, and leaves the other six white.
            retryColor = isSlowest ? ViewDataBinding.getColorFromResource(this.retryButton, R.color.gray_2) : ViewDataBinding.getColorFromResource(this.retryButton, R.color.white);
            closeColor = isSlowest ? ViewDataBinding.getColorFromResource(this.closeButton, R.color.gray_2) : ViewDataBinding.getColorFromResource(this.closeButton, R.color.white);
            rewindColor = isSlow ? ViewDataBinding.getColorFromResource(this.rewindButton, R.color.gray_2) : ViewDataBinding.getColorFromResource(this.rewindButton, R.color.white);
            forwardColor = isSlow ? ViewDataBinding.getColorFromResource(this.forwardButton, R.color.gray_2) : ViewDataBinding.getColorFromResource(this.forwardButton, R.color.white);
            downloadColor = isSlower ? ViewDataBinding.getColorFromResource(this.downloadButton, R.color.gray_2) : ViewDataBinding.getColorFromResource(this.downloadButton, R.color.white);
            shareColor = isSlower ? ViewDataBinding.getColorFromResource(this.shareButton, R.color.gray_2) : ViewDataBinding.getColorFromResource(this.shareButton, R.color.white);
            playColor = isNormal ? ViewDataBinding.getColorFromResource(this.playButton, R.color.gray_2) : ViewDataBinding.getColorFromResource(this.playButton, R.color.white);
            pauseColor = isNormal ? ViewDataBinding.getColorFromResource(this.pauseButton, R.color.gray_2) : ViewDataBinding.getColorFromResource(this.pauseButton, R.color.white);
        } else {
            isNormal = false;
            isSlow = false;
            isSlower = false;
            isSlowest = false;
            retryColor = 0;
            closeColor = 0;
            rewindColor = 0;
            forwardColor = 0;
            downloadColor = 0;
            shareColor = 0;
            playColor = 0;
            pauseColor = 0;
        }
        boolean fullscreen;
        Drawable fullscreenIcon;
        boolean notFullscreen;
        // Mask 284 is 256 + 16 + 8 + 4, covering slots 2, 3 and 4. The value from mLoadingVisible
        // (slot 4, set by setIsFullscreen) is kept as the local fullscreen flag. That flag drives
        // the icon, both groups and whether mPlaybackActive is read.
        if ((dirtyFlags2 & 284) != 0) {
            fullscreen = ViewDataBinding.safeUnbox(loadingVisible != null ? loadingVisible.getValue() : null);
            // Mask 272 (full rebind or slot 4) controls only the thumbnail icon. The icon depends
            // on nothing but the fullscreen flag.
            if ((dirtyFlags2 & 272) != 0) {
                dirtyFlags2 = fullscreen ? dirtyFlags2 | 4294967296L : dirtyFlags2 | 2147483648L;
            }
            if ((dirtyFlags2 & 284) != 0) {
                // Bit 36 (68719476736) is set only when fullscreen is true. It gates the
                // mPlaybackActive read below, so that value is not fetched while not in
                // fullscreen.
                dirtyFlags2 = fullscreen ? dirtyFlags2 | 68719476736L : dirtyFlags2 | 34359738368L;
            }
            if ((dirtyFlags2 & 272) != 0) {
                if (fullscreen) {
                    fullscreenIcon = AppCompatResources.getDrawable(this.thumbnailImage.getContext(), R.drawable.ic_exit_fullscreen);
                } else {
                    fullscreenIcon = AppCompatResources.getDrawable(this.thumbnailImage.getContext(), R.drawable.ic_full);
                }
            } else {
                fullscreenIcon = null;
            }
            // Mask 280 (slots 3 and 4, or a full rebind) is for the overlay group. Bit 10 (1024)
            // is set only when not in fullscreen, and it gates the controlsVisible read that the
            // overlay needs.
            if ((dirtyFlags2 & 280) != 0) {
                notFullscreen = !fullscreen;
                if ((dirtyFlags2 & 280) != 0) {
                    dirtyFlags2 = notFullscreen ? dirtyFlags2 | 1024 : dirtyFlags2 | 512;
                }
            } else {
                notFullscreen = false;
            }
        } else {
            fullscreen = false;
            fullscreenIcon = null;
            notFullscreen = false;
        }
        boolean playing;
        if ((dirtyFlags2 & 68719476736L) != 0) {
            playing = ViewDataBinding.safeUnbox(playbackActive != null ? playbackActive.getValue() : null);
        } else {
            playing = false;
        }
        boolean controlsShown;
        // controlsVisibleValue is kept, so a later step in this pass can reuse it if the LiveData
        // itself is null.
        if ((dirtyFlags2 & 1024) != 0) {
            if (controlsVisible != null) {
                controlsVisibleValue = controlsVisible.getValue();
            }
            controlsShown = ViewDataBinding.safeUnbox(controlsVisibleValue);
        } else {
            controlsShown = false;
        }
        int overlayVisibility;
        if ((dirtyFlags2 & 280) != 0) {
            // The overlay is shown only when not in fullscreen and controls are visible. For
            // example, fullscreen false and controlsVisible true give VISIBLE; fullscreen true
            // always gives GONE.
            boolean showOverlay = notFullscreen ? controlsShown : false;
            if ((dirtyFlags2 & 280) != 0) {
                dirtyFlags2 = showOverlay ? dirtyFlags2 | 65536 : dirtyFlags2 | 32768;
            }
            overlayVisibility = showOverlay ? View.VISIBLE : View.GONE;
        } else {
            overlayVisibility = 0;
        }
        // playing means both fullscreen and mPlaybackActive true. If fullscreen is false, playing
        // is forced false, even if playbackActive is true. Bit 38 (274877906944) is set only when
        // playing is true.
        if ((dirtyFlags2 & 284) != 0) {
            if (!fullscreen) {
                playing = false;
            }
            if ((dirtyFlags2 & 284) != 0) {
                dirtyFlags2 = playing ? dirtyFlags2 | 274877906944L : dirtyFlags2 | 137438953472L;
            }
        } else {
            playing = false;
        }
        // When playing, controlsVisible is read again here, because the earlier read happens only
        // outside fullscreen and so is skipped in this case.
        if ((dirtyFlags2 & 274877906944L) != 0) {
            controlsShown = ViewDataBinding.safeUnbox(controlsVisible != null ? controlsVisible.getValue() : controlsVisibleValue);
        }
        int controlsGroupVisibility;
        // The controls group needs fullscreen, playing and controls visible all true. For example,
        // fullscreen true, playbackActive true and controlsVisible false give GONE.
        if ((dirtyFlags2 & 284) != 0) {
            if (!playing) {
                controlsShown = false;
            }
            if ((dirtyFlags2 & 284) != 0) {
                dirtyFlags2 = controlsShown ? dirtyFlags2 | 16777216 : dirtyFlags2 | 8388608;
            }
            controlsGroupVisibility = controlsShown ? View.VISIBLE : View.GONE;
        } else {
            controlsGroupVisibility = 0;
        }
        if ((dirtyFlags2 & 352) != 0) {
            TextViewBindingAdapter.setText(this.messageText, title);
        }
        if ((dirtyFlags2 & 272) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.thumbnailImage, fullscreenIcon);
        }
        // Listeners are attached only on a full rebind, because they never change after
        // construction. play and pause select NORMAL, rewind and forward SLOW, share and download
        // SLOWER, close and retry SLOWEST, and the thumbnail toggles orientation.
        if ((dirtyFlags2 & 256) != 0) {
            this.thumbnailImage.setOnClickListener(this.onFullscreenClick);
            this.playButton.setOnClickListener(this.onSpeedSlowClickAlt);
            this.pauseButton.setOnClickListener(this.onSpeedNormalClickAlt);
            this.rewindButton.setOnClickListener(this.onSpeedSlowClick);
            this.forwardButton.setOnClickListener(this.onSpeedNormalClick);
            this.shareButton.setOnClickListener(this.onSpeedSlowerClick);
            this.downloadButton.setOnClickListener(this.onSpeedSlowerClickAlt);
            this.closeButton.setOnClickListener(this.onSpeedSlowestClick);
            this.retryButton.setOnClickListener(this.onSpeedSlowestClickAlt);
        }
        // Each write below uses the same mask as the step that computed its value. A view is
        // written only in a pass where its inputs are fresh, and the 0 or null defaults are never
        // applied.
        if ((dirtyFlags2 & 284) != 0) {
            this.controlsGroup.setVisibility(controlsGroupVisibility);
        }
        if ((dirtyFlags2 & 280) != 0) {
            this.overlayGroup.setVisibility(overlayVisibility);
        }
        if ((dirtyFlags2 & 257) != 0) {
            this.loadingAnimation.setVisibility(loadingAnimationVisibility);
        }
        if ((dirtyFlags2 & 258) != 0) {
            this.playButton.setTextColor(playColor);
            this.playButton.setSelected(isNormal);
            this.pauseButton.setTextColor(pauseColor);
            this.pauseButton.setSelected(isNormal);
            this.rewindButton.setTextColor(rewindColor);
            this.rewindButton.setSelected(isSlow);
            this.forwardButton.setTextColor(forwardColor);
            this.forwardButton.setSelected(isSlow);
            this.shareButton.setTextColor(shareColor);
            this.shareButton.setSelected(isSlower);
            this.downloadButton.setTextColor(downloadColor);
            this.downloadButton.setSelected(isSlower);
            this.closeButton.setTextColor(closeColor);
            this.closeButton.setSelected(isSlowest);
            this.retryButton.setTextColor(retryColor);
            this.retryButton.setSelected(isSlowest);
        }
    }

    /**
     * Dispatches a variable id to its typed setter. A value of the wrong type fails its cast with
     * ClassCastException. Ids that this layout does not know return false, and no state changes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (103 == variableId) {
            setSummaryDate((String) variable);
            return true;
        } else if (105 == variableId) {
            setDateFormat((String) variable);
            return true;
        } else if (101 == variableId) {
            setActivity((DailySummaryPlaybackActivity) variable);
            return true;
        } else if (309 == variableId) {
            setIsLoading((LiveData) variable);
            return true;
        } else if (479 == variableId) {
            setPlaybackStatus((LiveData) variable);
            return true;
        } else if (335 == variableId) {
            setPlaybackActive((LiveData) variable);
            return true;
        } else if (336 == variableId) {
            setControlsVisible((LiveData) variable);
            return true;
        } else if (305 != variableId) {
            return false;
        } else {
            setIsFullscreen((LiveData) variable);
            return true;
        }
    }

    /**
     * The parameter is stored as mVideoTitle and sets bit 32. It is one of the two strings
     * combined into the messageText label.
     */
    @Override
    public void setSummaryDate(@Nullable String videoTitle) {
        this.mVideoTitle = videoTitle;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    /**
     * The parameter is stored as mVideoUrl and sets bit 64. It is the second argument of the
     * messageText label.
     */
    @Override
    public void setDateFormat(@Nullable String videoUrl) {
        this.mVideoUrl = videoUrl;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    /**
     * Registering first moves the observer from any previous LiveData in slot 0 to this one, so
     * later emissions reach onFieldChange with localFieldId 0. Passing null leaves the slot with
     * nothing to observe, and the value then reads as false.
     */
    @Override
    public void setIsLoading(@Nullable LiveData<Boolean> errorVisible) {
        updateLiveDataRegistration(0, errorVisible);
        this.mErrorVisible = errorVisible;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(309);
        super.requestRebind();
    }

    /**
     * Slot 1 and bit 2 must stay paired with onFieldChange and mask 258, or speed changes would no
     * longer restyle the buttons.
     */
    @Override
    public void setPlaybackStatus(@Nullable LiveData<PlaybackSpeed> playbackStatus) {
        updateLiveDataRegistration(1, playbackStatus);
        this.mPlaybackStatus = playbackStatus;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(479);
        super.requestRebind();
    }

    /**
     * Slot 2 and bit 4 are included only in mask 284. This value affects only the controls group,
     * and only while in fullscreen.
     */
    @Override
    public void setPlaybackActive(@Nullable LiveData<Boolean> playbackActive) {
        updateLiveDataRegistration(2, playbackActive);
        this.mPlaybackActive = playbackActive;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(335);
        super.requestRebind();
    }

    /**
     * Slot 3 and bit 8 are included in masks 280 and 284, because both the overlay group and the
     * controls group depend on this value.
     */
    @Override
    public void setControlsVisible(@Nullable LiveData<Boolean> controlsVisible) {
        updateLiveDataRegistration(3, controlsVisible);
        this.mControlsVisible = controlsVisible;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(336);
        super.requestRebind();
    }

    /**
     * The value is stored as mLoadingVisible, and executeBindings treats it as the fullscreen
     * flag. Slot 4 and bit 16 are in masks 272, 280 and 284, because it affects the icon and both
     * groups.
     */
    @Override
    public void setIsFullscreen(@Nullable LiveData<Boolean> loadingVisible) {
        updateLiveDataRegistration(4, loadingVisible);
        this.mLoadingVisible = loadingVisible;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(305);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int viewId, View callbackArg_0) {
        switch (viewId) {
            case 1: {
                DailySummaryPlaybackActivity activity = this.mPlaybackActivity;
                // Clicks are ignored until the activity reports isPrepared. In fullscreen the
                // activity requests portrait orientation (1) and sets pendingOrientationRestore;
                // otherwise it requests landscape (0).
                if (activity != null && activity.isPrepared) {
                    if (activity.isFullscreen.getValue().booleanValue()) {
                        activity.setRequestedOrientation(1);
                        activity.pendingOrientationRestore = true;
                        return;
                    }
                    activity.setRequestedOrientation(0);
                }
                return;
            }
            case 2: {
                DailySummaryPlaybackActivity activity = this.mPlaybackActivity;
                if (activity != null) {
                    activity.setPlaybackSpeed(PlaybackSpeed.SLOWEST);
                }
                return;
            }
            case 3: {
                DailySummaryPlaybackActivity activity = this.mPlaybackActivity;
                if (activity != null) {
                    activity.setPlaybackSpeed(PlaybackSpeed.SLOWER);
                }
                return;
            }
            case 4: {
                DailySummaryPlaybackActivity activity = this.mPlaybackActivity;
                if (activity != null) {
                    activity.setPlaybackSpeed(PlaybackSpeed.SLOW);
                }
                return;
            }
            case 5: {
                DailySummaryPlaybackActivity activity = this.mPlaybackActivity;
                if (activity != null) {
                    activity.setPlaybackSpeed(PlaybackSpeed.NORMAL);
                }
                return;
            }
            case 6: {
                DailySummaryPlaybackActivity activity = this.mPlaybackActivity;
                if (activity != null) {
                    activity.setPlaybackSpeed(PlaybackSpeed.SLOW);
                }
                return;
            }
            case 7: {
                DailySummaryPlaybackActivity activity = this.mPlaybackActivity;
                if (activity != null) {
                    activity.setPlaybackSpeed(PlaybackSpeed.NORMAL);
                }
                return;
            }
            case 8: {
                DailySummaryPlaybackActivity activity = this.mPlaybackActivity;
                if (activity != null) {
                    activity.setPlaybackSpeed(PlaybackSpeed.SLOWER);
                }
                return;
            }
            case 9: {
                DailySummaryPlaybackActivity activity = this.mPlaybackActivity;
                if (activity != null) {
                    activity.setPlaybackSpeed(PlaybackSpeed.SLOWEST);
                }
                return;
            }
            // Ids other than 1 to 9 are not created by this class and are ignored.
            default:
                return;
        }
    }
}
