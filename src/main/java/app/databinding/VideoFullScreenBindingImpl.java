/*
 * Binds the full-screen video screen. Two LiveData values, loading and controlsVisible, decide the
 * visibility of the title, the toolbar and the back and share buttons, and a fragment reference is
 * used by the two click handlers. The LiveData setters register each value under local field 0 or
 * 1, set a dirty bit and request a rebind; later value changes arrive through onFieldChange, which
 * sets the same bits. executeBindings reads the current LiveData values, derives the visibilities
 * and applies them. Clicks on the two buttons run _internalCallbackOnClick against whatever
 * fragment is set at that moment.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.gallery.VideoFullScreenFragment;
import com.jalbebex.care.R;

import callback.ClickHandler;
import app.constants.DismissClickListener;
import app.gallery.GalleryUtils;
import app.util.ViewUtils;

import java.io.File;
import java.util.ArrayList;

public class VideoFullScreenBindingImpl extends VideoFullScreenBinding implements ClickHandler.ClickCallback {

    /**
     * Slots 5 to 8 of the nine-slot array are filled by id, in the listed order: the movie view,
     * the image view, the play button and the progress animation.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.movieView, 5);
        sViewsWithIds.put(R.id.image_view, 6);
        sViewsWithIds.put(R.id.video_play, 7);
        sViewsWithIds.put(R.id.progress, 8);
    }


    /**
     * Both listeners are attached only during a full rebind (bit 0x8); each passes a click on with
     * the id it was created with.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    // bit set of the bound values that still have to be applied
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * @param bindingComponent The bindings for supported adapter classes.
     * @param root             The root View to bind.
     */
    public VideoFullScreenBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private VideoFullScreenBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root, Object[] bindings) {
        // The 2 reserves two observed fields, one for each LiveData. The slot casts must match
        // what mapBindings filled.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[2], (android.widget.ImageButton) bindings[4], (android.widget.ImageView) bindings[6], (com.media.ffmpeg.android.FFMpegMovieViewAndroid) bindings[5], (com.airbnb.lottie.LottieAnimationView) bindings[8], (android.widget.ImageButton) bindings[3], (androidx.appcompat.widget.Toolbar) bindings[1], (android.widget.ImageButton) bindings[7]
        );

        this.titleText.setTag(null);

        this.backButton.setTag(null);

        ((RelativeLayout) bindings[0]).setTag(null);

        this.shareButton.setTag(null);

        this.toolbar.setTag(null);
        setRootTag(root);
        // These ids select the branch in _internalCallbackOnClick. Id 2 is wired to backButton and id 1 to
        // shareButton.
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        // Sets 0x8, so the first pass attaches the listeners and computes every visibility.
        invalidateAll();
    }

    /**
     * Each branch reads mFragment at click time and does nothing when it is null; ids other than 1
     * and 2 are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            // A backButton click opens a delete confirmation with deleteSelectedVideo as the confirm action.
            case 2: {
                VideoFullScreenFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // The title, message and both button labels come from the fragment's
                    // resources, and requireContext throws if the fragment has no context at click
                    // time.
                    DialogHelper.showFullDialog(fragment.requireContext(),
                            fragment.getResources().getString(R.string.delete),
                            fragment.getResources().getString(R.string.delete_video_confirmation),
                            fragment.getResources().getString(R.string.yes_delete),
                            fragment.getResources().getString(R.string.cancel),
                            (dialog, which) -> fragment.deleteSelectedVideo(), DismissClickListener.INSTANCE,
                            false, null, true);
                }
                break;
            }
            case 1: {
                VideoFullScreenFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Paths that contain .mp4 or .flv anywhere, such as /x/clip.mp4 or
                    // /x/a.flv.part, go to startConversion as a one-item list. Every other path is
                    // shared through its uri instead.
                    String path = fragment.viewModel.getSelectedVideo().getPath();
                    if (path != null && (path.contains(".mp4") || path.contains(".flv"))) {
                        // share the downloaded copy when there is one, else the original path
                        File file = fragment.localFile;
                        if (file != null && file.exists()) {
                            String absolutePath = fragment.localFile.getAbsolutePath();
                            ArrayList<String> list = new ArrayList<>();
                            list.add(absolutePath);
                            fragment.startConversion(list);
                        } else {
                            String videoPath = fragment.currentPath;
                            ArrayList<String> list = new ArrayList<>();
                            list.add(videoPath);
                            fragment.startConversion(list);
                        }
                    } else {
                        Uri uri = null;
                        // The uri is read only while the fragment has a context, and a null uri
                        // means nothing is shared.
                        if (fragment.getContext() != null) {
                            uri = fragment.viewModel.getSelectedVideo().getUri();
                        }
                        if (uri != null) {
                            GalleryUtils.shareImage(fragment.requireContext(), uri);
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Registers the LiveData under local field 0 before storing it, so later value changes call
     * onFieldChange(0, ...) and set bit 0x1 again.
     */
    @Override
    public void setLoading(@Nullable LiveData<Boolean> Loading) {
        updateLiveDataRegistration(0, Loading);

        this.mLoading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(271);

        super.requestRebind();
    }

    /**
     * Bit 0x1 is loading, 0x2 controlsVisible and 0x8 a full rebind. Bits 0x40/0x80 record
     * controlsVisible false/true and 0x10/0x20 record buttons shown/gone, only in the local copy.
     * The title and toolbar depend on controlsVisible alone (mask 0xa); the buttons depend on both
     * values (mask 0xb).
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> playing = mLoading;
        androidx.lifecycle.LiveData<java.lang.Boolean> visible = mControlsVisible;

        boolean visibleSafeUnbox;
        boolean visibleSafeUnboxNot;

        if ((dirtyFlags & 0xbL) != 0) {
            // A null LiveData or a null value counts as false.
            visibleSafeUnbox = ViewDataBinding.safeUnbox(visible != null ? visible.getValue() : null);
            if ((dirtyFlags & 0xbL) != 0) {
                if (visibleSafeUnbox) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                visibleSafeUnboxNot = !visibleSafeUnbox;
            } else {
                visibleSafeUnboxNot = false;
            }
        } else {
            visibleSafeUnbox = false;
            visibleSafeUnboxNot = false;
        }
        boolean buttonsGone = true;
        // loading is read only when bit 0x40 was just set, meaning controlsVisible is false;
        // otherwise playingNot stays false and is not used.
        boolean playingNot = (dirtyFlags & 0x40L) != 0
                ? !ViewDataBinding.safeUnbox(playing != null ? playing.getValue() : null) : false;
        int buttonsVisibility;
        // Example: controlsVisible false with loading true gives buttonsGone false, so both
        // buttons are VISIBLE. controlsVisible false with loading false or null gives GONE.
        // controlsVisible true leaves buttonsGone at true, which also gives GONE.
        if ((dirtyFlags & 0xbL) != 0) {
            // the buttons are gone while visible is true or playing is false
            if (!visibleSafeUnbox) {
                buttonsGone = playingNot;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= buttonsGone ? 0x20L : 0x10L;
            }
            buttonsVisibility = buttonsGone ? View.GONE : View.VISIBLE;
        } else {
            buttonsVisibility = 0;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Both views get the negation of controlsVisible; a change to loading alone (0x1) does
            // not reach them.
            ViewUtils.updateVisibility(this.titleText, visibleSafeUnboxNot);
            ViewUtils.updateVisibility(this.toolbar, visibleSafeUnboxNot);
        }
        // Listeners are set only on a full rebind and stay attached through later passes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.backButton.setOnClickListener(mCallback2);
            this.shareButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.backButton.setVisibility(buttonsVisibility);
            this.shareButton.setVisibility(buttonsVisibility);
        }
    }

    /**
     * Uses local field 1, so later value changes come back through ChangeVisible and set 0x2.
     */
    @Override
    public void setControlsVisible(@Nullable LiveData<Boolean> ControlsVisible) {
        updateLiveDataRegistration(1, ControlsVisible);

        this.mControlsVisible = ControlsVisible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(305);

        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable VideoFullScreenFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // No mask in executeBindings includes 0x4. The fragment is read only in _internalCallbackOnClick,
            // so no view is updated.
            mDirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(670);

        super.requestRebind();
    }

    /**
     * Also true when only 0x4 from setFragment is set, even though that bit updates no view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigning 0x8 replaces any pending bits. Nothing is lost, because 0x8 is in every mask that
     * updates a view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }

        requestRebind();
    }

    /**
     * localFieldId 0 is the loading LiveData and 1 is controlsVisible, matching the ids passed to
     * updateLiveDataRegistration.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return ChangePlaying(
                        (androidx.lifecycle.LiveData<java.lang.Boolean>) object,
                        fieldId);
            case 1:
                return ChangeVisible(
                        (androidx.lifecycle.LiveData<java.lang.Boolean>) object,
                        fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 counts as a change. It sets bit 0x1, the same bit setLoading sets, and
     * returning true tells the base class a rebind is needed.
     */
    private boolean ChangePlaying(androidx.lifecycle.LiveData<java.lang.Boolean> Playing,
                                  int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Works like ChangePlaying but for controlsVisible, setting bit 0x2.
     */
    private boolean ChangeVisible(androidx.lifecycle.LiveData<java.lang.Boolean> Visible,
                                  int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * An unknown id returns false and changes nothing. The LiveData casts do not check the element
     * type, and a wrong non-generic type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (271 == variableId) {
            setLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        } else if (670 == variableId) {
            setFragment((VideoFullScreenFragment) variable);
        } else if (305 == variableId) {
            setControlsVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
