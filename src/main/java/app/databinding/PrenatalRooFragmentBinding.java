/*
 * Keeps the prenatal home dashboard's views in step with one profile view model and a few
 * standalone LiveData values, and turns taps on its cards into navigation or a dialog. Setters
 * store a source, register any LiveData in a numbered slot and set that source's dirty bit. Later
 * LiveData changes come back through onFieldChange, which sets the same bit. executeBindings then
 * snapshots the bits, reads the sources, derives visibilities, texts and drawables, and writes
 * only the views whose masks match. Clicks depend on the fragment variable: each click case reads
 * it at tap time and does nothing while it is null.
 */
package app.databinding;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalFragment;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalHomeDirections;
import com.jalbebex.care.R;

import callback.ClickHandler;
import app.prenatal.ProfileViewModel;
import app.prenatal.ShortcutsAdapter;
import app.prenatal.ui.DialogDismissClickListener;
import app.prenatal.ui.ShowEditProfileDirections;
import app.util.ViewUtils;
import logging.AppLogger;
import app.prefs.UserPreferences;
import prenatal.tracker.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

/**
 * Binds the prenatal home dashboard to a ProfileViewModel record, title, loading and error
 * LiveData, a shortcuts adapter and the hosting PrenatalFragment. Each observed source owns one
 * dirty bit. executeBindings recomputes and writes only the views whose bits are set, and every
 * click listener routes back through _internalCallbackOnClick.
 */
public class PrenatalRooFragmentBinding extends PrenatalFragmentBinding implements ClickHandler.Listener {

    /**
     * Views without a binding tag are found by resource id instead. Each entry maps one id to its
     * index in the bindings array, here 36 to 52. mapBindings fills those slots while it walks the
     * layout, next to the tagged views in the lower indices.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.roo_dashboard_view, 36);
        sViewsWithIds.put(R.id.roo_image, 37);
        sViewsWithIds.put(R.id.baby_heart_rate_card_title, 38);
        sViewsWithIds.put(R.id.baby_heart_rate_card_history, 39);
        sViewsWithIds.put(R.id.baby_heart_rate_card_navigate_arrow, 40);
        sViewsWithIds.put(R.id.baby_heart_rate_card_video_title, 41);
        sViewsWithIds.put(R.id.baby_heart_rate_card_video_history, 42);
        sViewsWithIds.put(R.id.baby_heart_rate_card_video_navigate_arrow, 43);
        sViewsWithIds.put(R.id.roo_mother_profile_card_due_image, 44);
        sViewsWithIds.put(R.id.due_date_divider, 45);
        sViewsWithIds.put(R.id.roo_baby_shower_title, 46);
        sViewsWithIds.put(R.id.roo_baby_shower_desc, 47);
        sViewsWithIds.put(R.id.baby_shower_next, 48);
        sViewsWithIds.put(R.id.roo_baby_onboard_card_title, 49);
        sViewsWithIds.put(R.id.roo_baby_onboard_card_image, 50);
        sViewsWithIds.put(R.id.roo_baby_onboard_card_navigate_arrow, 51);
        sViewsWithIds.put(R.id.roo_mother_tips_card_image, 52);
    }
    /**
     * Both words start with every bit set, so hasPendingBindings reports work even before the
     * first pass. The constructor's invalidateAll then narrows mDirtyFlags to the single
     * full-refresh bit 0x80000 and zeroes mDirtyFlags_1.
     */
    public long mDirtyFlags = -1L;
    public long mDirtyFlags_1 = -1L;
    // views
    @NonNull
    public final AppCompatImageView mboundView10;
    /**
     * mboundView10 and mboundView27 are image views that this class only wires to click ids 2 and
     * 11. mboundView4 and mboundView5 below are plain views whose visibility follows the loading
     * state, along with the other content views.
     */
    @NonNull
    public final AppCompatImageView mboundView27;
    @NonNull
    public final View mboundView4;
    @NonNull
    public final View mboundView5;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback289;
    /**
     * Each listener field holds a ClickHandler whose id is the field's number minus 280. For
     * example, mCallback289 carries id 9. executeBindings attaches them only on passes that carry
     * the full-refresh bit.
     */
    @Nullable
    public final View.OnClickListener mCallback290;
    @Nullable
    public final View.OnClickListener mCallback283;
    @Nullable
    public final View.OnClickListener mCallback286;
    @Nullable
    public final View.OnClickListener mCallback288;
    @Nullable
    public final View.OnClickListener mCallback287;
    @Nullable
    public final View.OnClickListener mCallback281;
    @Nullable
    public final View.OnClickListener mCallback293;
    @Nullable
    public final View.OnClickListener mCallback284;
    @Nullable
    public final View.OnClickListener mCallback282;
    @Nullable
    public final View.OnClickListener mCallback285;
    @Nullable
    public final View.OnClickListener mCallback291;
    @Nullable
    public final View.OnClickListener mCallback292;

    /**
     * Walks the inflated layout into a 53-slot array, with one slot per tagged or id-mapped view.
     * It then hands the array to the private constructor, which casts each slot to its view type.
     */
    public PrenatalRooFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 53, null, sViewsWithIds));
    }

    private PrenatalRooFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 16 is the number of LiveData registration slots, ids 0 to 15, matching the cases in
        // onFieldChange. Each bindings index must match the layout's tag and id order, or the cast
        // fails at construction. Slots 33 (the manage-shortcuts label, shown by the error state)
        // and 30 (the daily tip text) go to the base's emptyText and errorText, in that order,
        // since the fragment sets and clicks emptyText as the manage-shortcuts toggle.
        super(bindingComponent, root, 16, (AppCompatImageView) bindings[9], (AppCompatTextView) bindings[11], (CardView) bindings[15],
                (AppCompatImageView) bindings[39], (AppCompatImageView) bindings[40], (AppCompatTextView) bindings[38],
                (AppCompatImageView) bindings[42], (AppCompatImageView) bindings[43], (AppCompatTextView) bindings[41],
                (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[12], (CardView) bindings[16], (AppCompatImageView) bindings[48],
                (AppCompatTextView) bindings[8], (View) bindings[45], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3], (CardView) bindings[6], (LottieAnimationView) bindings[35], (CardView) bindings[28],
                (AppCompatImageView) bindings[50], (AppCompatImageView) bindings[51], (AppCompatTextView) bindings[49], (CardView) bindings[26],
                (AppCompatTextView) bindings[47], (AppCompatTextView) bindings[46], (View) bindings[7], (NestedScrollView) bindings[36],
                (AppCompatImageView) bindings[37], (AppCompatTextView) bindings[24], (AppCompatImageView) bindings[22],
                (AppCompatTextView) bindings[25], (AppCompatTextView) bindings[23], (CardView) bindings[17], (AppCompatTextView) bindings[20],
                (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[18], (AppCompatImageView) bindings[44],
                (AppCompatTextView) bindings[21], (CardView) bindings[29], (AppCompatImageView) bindings[52], (AppCompatTextView) bindings[31],
                (AppCompatTextView) bindings[33], (RecyclerView) bindings[34], (AppCompatTextView) bindings[30],
                (AppCompatTextView) bindings[32], (AppCompatButton) bindings[14], (SwipeRefreshLayout) bindings[0]);
        // Clears the tags that mapBindings used to locate each view, so the views carry no
        // leftover binding markers. setRootTag afterwards points the root at this binding, so the
        // binding can be looked up from the root view.
        actionIcon.setTag(null);
        actionText.setTag(null);
        bottomCard.setTag(null);
        dateText.setTag(null);
        labelText.setTag(null);
        detailCard.setTag(null);
        footerLabel.setTag(null);
        avatarIcon.setTag(null);
        footerText.setTag(null);
        hintText.setTag(null);
        footerCard.setTag(null);
        animationView.setTag(null);
        this.mboundView10 = (AppCompatImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView27 = (AppCompatImageView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        headerCard.setTag(null);
        infoCard.setTag(null);
        spacer.setTag(null);
        statusText.setTag(null);
        hintIcon.setTag(null);
        nameLabel.setTag(null);
        roleText.setTag(null);
        statusCard.setTag(null);
        timeText.setTag(null);
        unitText.setTag(null);
        valueText.setTag(null);
        subtitleText.setTag(null);
        timeCard.setTag(null);
        nameText.setTag(null);
        errorText.setTag(null);
        listView.setTag(null);
        emptyText.setTag(null);
        titleText.setTag(null);
        actionButton.setTag(null);
        refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback289 = new ClickHandler(this, 9);
        mCallback290 = new ClickHandler(this, 10);
        mCallback283 = new ClickHandler(this, 3);
        mCallback286 = new ClickHandler(this, 6);
        mCallback288 = new ClickHandler(this, 8);
        mCallback287 = new ClickHandler(this, 7);
        mCallback281 = new ClickHandler(this, 1);
        mCallback293 = new ClickHandler(this, 13);
        mCallback284 = new ClickHandler(this, 4);
        mCallback282 = new ClickHandler(this, 2);
        mCallback285 = new ClickHandler(this, 5);
        mCallback291 = new ClickHandler(this, 11);
        mCallback292 = new ClickHandler(this, 12);
        // Runs last, so that the first binding pass it requests finds every view field and
        // listener field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
                mDirtyFlags_1 = 0x0L;
        }
        // requestRebind schedules the pass rather than running it here, so several setter calls in
        // a row are folded into one executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads both words under the same lock that the setters and change handlers take. A
            // bit set from another thread is therefore seen here, not a stale value.
            if (mDirtyFlags != 0 || mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (579 == variableId) {
            setErrorState((LiveData<Boolean>) variable);
        }
        else if (136 == variableId) {
            setTitleData((LiveData<java.lang.String>) variable);
        }
        else if (282 == variableId) {
            setLoadingData((LiveData<Boolean>) variable);
        }
        else if (8 == variableId) {
            setViewState((ShortcutsAdapter) variable);
        }
        else if (363 == variableId) {
            setErrorData((LiveData<java.lang.Boolean>) variable);
        }
        else if (483 == variableId) {
            setFragment((PrenatalFragment) variable);
        }
        else if (493 == variableId) {
            setPrenatalRecord((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setErrorState(@Nullable LiveData<Boolean> ErrorState) {
        updateLiveDataRegistration(3, (LiveData<Boolean>) ErrorState);
        this.mErrorState = ErrorState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells property-change callbacks registered on this binding that the variable changed.
        // requestRebind then schedules the view update.
        notifyPropertyChanged(579);
        super.requestRebind();
    }
    @Override
    public void setTitleData(@Nullable LiveData<java.lang.String> TitleData) {
        updateLiveDataRegistration(8, (LiveData<java.lang.String>) TitleData);
        this.mTitleData = TitleData;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    @Override
    public void setLoadingData(@Nullable LiveData<Boolean> LoadingData) {
        updateLiveDataRegistration(11, (LiveData<Boolean>) LoadingData);
        this.mLoadingData = LoadingData;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }
    @Override
    public void setViewState(@Nullable ShortcutsAdapter ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setErrorData(@Nullable LiveData<java.lang.Boolean> ErrorData) {
    }
    @Override
    public void setRefreshingData(@Nullable LiveData<Boolean> RefreshingData) {
    }
    @Override
    public void setFragment(@Nullable PrenatalFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(483);
        super.requestRebind();
    }
    @Override
    public void setPrenatalRecord(@Nullable ProfileViewModel PrenatalRecord) {
        this.mPrenatalRecord = PrenatalRecord;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(493);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePrenatalRecordIsConnected((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangePrenatalRecordDailyTip((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangePrenatalRecordMotherName((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeErrorState((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangePrenatalRecordHasHeartRateVideo((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangePrenatalRecordUserPhoto((MutableLiveData<Drawable>) object, fieldId);
            case 6 :
                return onChangePrenatalRecordDaysToDue((MutableLiveData<Integer>) object, fieldId);
            case 7 :
                return onChangePrenatalRecordHeartBeatCount((MutableLiveData<Integer>) object, fieldId);
            case 8 :
                return onChangeTitleData((LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangePrenatalRecordBatteryLevel((MutableLiveData<Integer>) object, fieldId);
            case 10 :
                return onChangePrenatalRecordPregnancyWeek((MutableLiveData<Integer>) object, fieldId);
            case 11 :
                return onChangeLoadingData((LiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangePrenatalRecordHeartRate((MutableLiveData<Integer>) object, fieldId);
            case 13 :
                return onChangePrenatalRecordDueDate((MutableLiveData<String>) object, fieldId);
            case 14 :
                return onChangeErrorData((LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangePrenatalRecordShowAnimation((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePrenatalRecordIsConnected(MutableLiveData<Boolean> PrenatalRecordIsConnected, int fieldId) {
        // A LiveData source reports a new value with fieldId 0, and only that case sets the bit
        // and returns true. Every handler below has this shape with its own bit, from 0x1 for the
        // connection flag up to 0x8000 for the animation flag. These bits are what the masks in
        // executeBindings test.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrenatalRecordDailyTip(MutableLiveData<String> PrenatalRecordDailyTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrenatalRecordMotherName(MutableLiveData<String> PrenatalRecordMotherName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorState(LiveData<Boolean> ErrorState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrenatalRecordHasHeartRateVideo(MutableLiveData<Boolean> PrenatalRecordHasHeartRateVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrenatalRecordUserPhoto(MutableLiveData<Drawable> PrenatalRecordUserPhoto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrenatalRecordDaysToDue(MutableLiveData<Integer> PrenatalRecordDaysToDue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrenatalRecordHeartBeatCount(MutableLiveData<Integer> PrenatalRecordHeartBeatCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleData(LiveData<java.lang.String> TitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrenatalRecordBatteryLevel(MutableLiveData<Integer> PrenatalRecordBatteryLevel, int fieldId) {
        // Bit 0x200 drives the battery icon. Together with the connection bit 0x1, through mask
        // 0xc0201, it also drives whether actionIcon is visible at all.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrenatalRecordPregnancyWeek(MutableLiveData<Integer> PrenatalRecordPregnancyWeek, int fieldId) {
        // Bit 0x400 feeds the trimester text. Through mask 0xc0c00, shared with the loading bit,
        // it also feeds the onboarding and baby shower card visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingData(LiveData<Boolean> LoadingData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrenatalRecordHeartRate(MutableLiveData<Integer> PrenatalRecordHeartRate, int fieldId) {
        // Bit 0x1000 is tested only by mask 0xc1080, the one that rewrites dateText with the
        // time-ago text.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrenatalRecordDueDate(MutableLiveData<String> PrenatalRecordDueDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorData(LiveData<Boolean> ErrorData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrenatalRecordShowAnimation(MutableLiveData<Boolean> PrenatalRecordShowAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a change that lands during this pass
        // sets a fresh bit and triggers another pass. Without the lock, that change could be wiped
        // by the clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            mDirtyFlags_1 = 0L;
        }
        // Each source is copied to a local once, so a setter running mid-pass cannot mix an old
        // and a new source within one pass.
        LiveData<Boolean> errorState = mErrorState;
        LiveData<java.lang.String> titleData = mTitleData;
        LiveData<Boolean> loadingData = mLoadingData;
        ShortcutsAdapter viewState = mViewState;
        ProfileViewModel prenatalRecord = mPrenatalRecord;
        // Runs on bit 0x8 or the full-refresh bit. For example, errorState holding true gives
        // visibility 0 (VISIBLE) for emptyText. False, a null value or a null LiveData unboxes to
        // false and gives 8 (GONE).
        long errorFlags = dirtyFlags & 0x80008L;
        int errorVisibility;
        if (errorFlags != 0L) {
            boolean hasError = ViewDataBinding.safeUnbox(errorState != null ? errorState.getValue() : null);
            if (errorFlags != 0L) {
                dirtyFlags |= hasError ? 8796093022208L : 4398046511104L;
            }
            if (!hasError) {
                errorVisibility = 8;
            } else {
                errorVisibility = 0;
            }
        } else {
            errorVisibility = 0;
        }
        boolean notLoading;
        int placeholderVisibility;
        int contentVisibility;
        // 0xc0c10 covers loading (0x800), week (0x400) and video (0x10), plus the record and
        // full-refresh bits, because all three card decisions need the loading value. A null value
        // unboxes to false, which counts as not loading.
        if ((0xc0c10L & dirtyFlags) != 0L) {
            boolean loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
            if ((dirtyFlags & 0x80800L) != 0L) {
                dirtyFlags |= loading ? 36028797018963968L : 18014398509481984L;
            }
            notLoading = !loading;
            if ((dirtyFlags & 0xc0c00L) != 0L) {
                long withFirstFlag;
                long secondFlag;
                // When not loading, bits 0x20000000 and 2 to the 49th are set. The later week
                // block tests them before deciding the onboarding and baby shower cards, so both
                // stay off while loading.
                if (notLoading) {
                    withFirstFlag = dirtyFlags | 0x20000000L;
                    secondFlag = 562949953421312L;
                } else {
                    withFirstFlag = dirtyFlags | 0x10000000L;
                    secondFlag = 281474976710656L;
                }
                dirtyFlags = withFirstFlag | secondFlag;
            }
            if ((dirtyFlags & 0xc0810L) != 0L) {
                // Bit 0x8000000000, set only when not loading, is what later allows the video flag
                // to be read at all.
                if (notLoading) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
            if ((dirtyFlags & 0x80800L) != 0L) {
                dirtyFlags |= notLoading ? 2305843009213693952L : 1152921504606846976L;
            }
            long contentFlags = dirtyFlags & 0x80800L;
            // For example, loading true gives contentVisibility 8 (GONE) for the cards and list,
            // and placeholderVisibility 0 (VISIBLE) for avatarIcon, footerText and hintText.
            // Loading false flips both. They are written under the same 0x80800 mask they are
            // computed under.
            if (contentFlags != 0L && !notLoading) {
                contentVisibility = 8;
            } else {
                contentVisibility = 0;
            }
            if (contentFlags != 0L) {
                if (loading) {
                    placeholderVisibility = 0;
                } else {
                    placeholderVisibility = 8;
                }
            } else {
                placeholderVisibility = 0;
            }
        } else {
            placeholderVisibility = 0;
            notLoading = false;
            contentVisibility = 0;
        }
        int heartBeatCountValue;
        int batteryLow;
        Integer batteryLevelValue;
        LiveData batteryLevelData;
        int thirdTrimester;
        LiveData weekData;
        Integer weekValue;
        Drawable connectionDrawable;
        boolean showAnimation;
        String dueDate;
        String dailyTip;
        boolean connected;
        int heartBeatUnitVisibility;
        int noHeartBeat;
        String connectionText;
        String dueDateTitle;
        int daysLeftVisibility;
        Drawable userPhoto;
        String motherName;
        // 0xcb7e7 is the union of the record-field masks below. When only the error, video,
        // loading or adapter bits changed, this whole group is skipped and every derived value
        // keeps the null, zero or false default set in the else branch.
        if ((dirtyFlags & 0xcb7e7L) != 0L) {
            // The connection value is read for the connection bit 0x1 and also for the battery bit
            // 0x200, because battery visibility later depends on being connected.
            if ((dirtyFlags & 0xc0201L) != 0L) {
                LiveData connectedData;
                if (prenatalRecord != null) {
                    // A missing value is replaced with false and written back into the record, so
                    // the record itself then holds a value. The same lazy default is applied to
                    // several other record fields below.
                    if (prenatalRecord.growthFlag.getValue() == null) {
                        prenatalRecord.growthFlag.setValue(Boolean.FALSE);
                    }
                    connectedData = prenatalRecord.growthFlag;
                } else {
                    connectedData = null;
                }
                // Registering slot 0 on each read keeps the observation on the current record's
                // LiveData. A null record unregisters the slot, so a stale record no longer
                // triggers passes.
                updateLiveDataRegistration(0, connectedData);
                Boolean connectedValue;
                if (connectedData != null) {
                    connectedValue = (Boolean) connectedData.getValue();
                } else {
                    connectedValue = null;
                }
                long connectionFlags = dirtyFlags & 0xc0001L;
                // Only the connection bit redraws footerLabel. True gives the green status
                // drawable and the connected string. False or null gives the grey drawable and the
                // not-connected string. Both lookups go through footerLabel's own context and
                // resources.
                if (connectionFlags != 0L) {
                    boolean statusConnected = ViewDataBinding.safeUnbox(connectedValue);
                    if (connectionFlags != 0L) {
                        long withFirstFlag;
                        long secondFlag;
                        if (statusConnected) {
                            withFirstFlag = dirtyFlags | 0x200000000L;
                            secondFlag = 2251799813685248L;
                        } else {
                            withFirstFlag = dirtyFlags | 0x100000000L;
                            secondFlag = 1125899906842624L;
                        }
                        dirtyFlags = withFirstFlag | secondFlag;
                    }
                    Context context;
                    int drawableId;
                    if (statusConnected) {
                        context = this.footerLabel.getContext();
                        drawableId = R.drawable.ic_green_status;
                    } else {
                        context = this.footerLabel.getContext();
                        drawableId = R.drawable.ic_grey_status;
                    }
                    connectionDrawable = AppCompatResources.getDrawable(context, drawableId);
                    Resources resources;
                    int textId;
                    if (statusConnected) {
                        resources = this.footerLabel.getResources();
                        textId = R.string.connected;
                    } else {
                        resources = this.footerLabel.getResources();
                        textId = R.string.ble_not_connected;
                    }
                    connectionText = resources.getString(textId);
                } else {
                    connectionDrawable = null;
                    connectionText = null;
                }
                // connected is computed even when only the battery bit changed. The bit set here
                // when connected, 33554432, is what the battery block later requires before it
                // shows the icon.
                connected = ViewDataBinding.safeUnbox(connectedValue);
                if ((dirtyFlags & 0xc0201L) != 0L) {
                    dirtyFlags |= connected ? 33554432L : 16777216L;
                }
            } else {
                connected = false;
                connectionDrawable = null;
                connectionText = null;
            }
            // The daily tip defaults to an empty string and ends up in errorText. In this layout
            // errorText is the tip text view, as mapped in the constructor.
            if ((dirtyFlags & 0xc0002L) != 0L) {
                LiveData dailyTipData;
                if (prenatalRecord != null) {
                    if (prenatalRecord.labelLive.getValue() == null) {
                        prenatalRecord.labelLive.setValue("");
                    }
                    dailyTipData = prenatalRecord.labelLive;
                } else {
                    dailyTipData = null;
                }
                updateLiveDataRegistration(1, dailyTipData);
                if (dailyTipData != null) {
                    dailyTip = (String) dailyTipData.getValue();
                } else {
                    dailyTip = null;
                }
            } else {
                dailyTip = null;
            }
            // The mother name defaults to an empty string and is written to statusText. A null
            // record leaves the text null.
            if ((dirtyFlags & 0xc0004L) != 0L) {
                LiveData motherNameData;
                if (prenatalRecord != null) {
                    if (prenatalRecord.titleLive.getValue() == null) {
                        prenatalRecord.titleLive.setValue("");
                    }
                    motherNameData = prenatalRecord.titleLive;
                } else {
                    motherNameData = null;
                }
                updateLiveDataRegistration(2, motherNameData);
                if (motherNameData != null) {
                    motherName = (String) motherNameData.getValue();
                } else {
                    motherName = null;
                }
            } else {
                motherName = null;
            }
            // The photo has no lazy default, so a null value clears hintIcon's image rather than
            // keeping the previous one.
            if ((dirtyFlags & 0xc0020L) != 0L) {
                LiveData userPhotoData;
                if (prenatalRecord != null) {
                    userPhotoData = prenatalRecord.photoLive;
                } else {
                    userPhotoData = null;
                }
                updateLiveDataRegistration(5, userPhotoData);
                if (userPhotoData != null) {
                    userPhoto = (Drawable) userPhotoData.getValue();
                } else {
                    userPhoto = null;
                }
            } else {
                userPhoto = null;
            }
            // For example, countLive holding 12 gives the due_date title and daysLeftVisibility 0.
            // Zero, a negative count or null gives due_date_was_on and 4 (INVISIBLE), which hides
            // timeText but keeps its space in the layout.
            long dueFlags = dirtyFlags & 0xc0040L;
            if (dueFlags != 0L) {
                LiveData daysToDueData;
                if (prenatalRecord != null) {
                    daysToDueData = prenatalRecord.countLive;
                } else {
                    daysToDueData = null;
                }
                updateLiveDataRegistration(6, daysToDueData);
                int beforeDueDate;
                if (ViewDataBinding.safeUnbox(daysToDueData != null ? (Integer) daysToDueData.getValue() : null) > 0) {
                    beforeDueDate = 1;
                } else {
                    beforeDueDate = 0;
                }
                if (dueFlags != 0L) {
                    long withFirstFlag;
                    long secondFlag;
                    if (beforeDueDate != 0) {
                        withFirstFlag = dirtyFlags | 0x80000000L;
                        secondFlag = 140737488355328L;
                    } else {
                        withFirstFlag = dirtyFlags | 0x40000000L;
                        secondFlag = 70368744177664L;
                    }
                    dirtyFlags = withFirstFlag | secondFlag;
                }
                // The title string is looked up through valueText's resources, the same view it is
                // written to.
                dueDateTitle = valueText.getResources().getString(beforeDueDate != 0 ? R.string.due_date : R.string.due_date_was_on);
                if (beforeDueDate != 0) {
                    daysLeftVisibility = 0;
                } else {
                    daysLeftVisibility = 4;
                }
            } else {
                daysLeftVisibility = 0;
                dueDateTitle = null;
            }
            // Runs for the count bit (0x80), the title bit (0x100) or the heart rate bit (0x1000).
            // The label uses either the count or the title, and the heart beat line uses either
            // the count or the rate.
            if ((dirtyFlags & 0xc1180L) != 0L) {
                LiveData heartBeatCountData;
                if (prenatalRecord != null) {
                    if (prenatalRecord.profileIdLive.getValue() == null) {
                        prenatalRecord.profileIdLive.setValue(0);
                    }
                    heartBeatCountData = prenatalRecord.profileIdLive;
                } else {
                    heartBeatCountData = null;
                }
                updateLiveDataRegistration(7, heartBeatCountData);
                heartBeatCountValue = ViewDataBinding.safeUnbox(heartBeatCountData != null ? (Integer) heartBeatCountData.getValue() : null);
                // A count of 0, including a null that was defaulted to 0, means no heart beat yet.
                // The bits set next decide what is built later: 0x800000000 lets the title be
                // read, 0x400000000 lets the count be formatted, and 2 to the 52nd enables the
                // heart rate text.
                if (heartBeatCountValue == 0) {
                    noHeartBeat = 1;
                } else {
                    noHeartBeat = 0;
                }
                if ((dirtyFlags & 0xc0180L) != 0L) {
                    if (noHeartBeat != 0) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0xc1080L) != 0L) {
                    dirtyFlags |= noHeartBeat != 0 ? 9007199254740992L : 4503599627370496L;
                }
                if ((dirtyFlags & 0xc0080L) != 0L) {
                    dirtyFlags |= noHeartBeat != 0 ? 576460752303423488L : 288230376151711744L;
                }
                // For example, a count of 0 gives heartBeatUnitVisibility 4, hiding labelText. A
                // count of 5 gives 0, and the label reads 5.
                if ((dirtyFlags & 0xc0080L) != 0L && noHeartBeat != 0) {
                    heartBeatUnitVisibility = 4;
                } else {
                    heartBeatUnitVisibility = 0;
                }
            } else {
                heartBeatCountValue = 0;
                noHeartBeat = 0;
                heartBeatUnitVisibility = 0;
            }
            long batteryLevelFlags = dirtyFlags & 0xc0200L;
            // Battery level 0, or a null value unboxed to 0, counts as low. When it is not low,
            // bit 62 is set so the later battery block picks the full or medium icon. When it is
            // low, the low icon is applied after that block instead.
            if (batteryLevelFlags != 0L) {
                if (prenatalRecord != null) {
                    batteryLevelData = prenatalRecord.getGrowthProgress();
                } else {
                    batteryLevelData = null;
                }
                updateLiveDataRegistration(9, batteryLevelData);
                if (batteryLevelData != null) {
                    batteryLevelValue = (Integer) batteryLevelData.getValue();
                } else {
                    batteryLevelValue = null;
                }
                if (ViewDataBinding.safeUnbox(batteryLevelValue) == 0) {
                    batteryLow = 1;
                } else {
                    batteryLow = 0;
                }
                if (batteryLevelFlags != 0L) {
                    dirtyFlags |= batteryLow != 0 ? Long.MIN_VALUE : 4611686018427387904L;
                }
            } else {
                batteryLevelData = null;
                batteryLevelValue = null;
                batteryLow = 0;
            }
            long weekFlags = dirtyFlags & 0xc0400L;
            // The week comes from getPageCount. For example, week 30 is over 27, so thirdTrimester
            // is 1. Week 20 instead sets bit 44, which lets the later block split it into the
            // first or second trimester.
            if (weekFlags != 0L) {
                if (prenatalRecord != null) {
                    weekData = prenatalRecord.getPageCount();
                } else {
                    weekData = null;
                }
                updateLiveDataRegistration(10, weekData);
                if (weekData != null) {
                    weekValue = (Integer) weekData.getValue();
                } else {
                    weekValue = null;
                }
                if (ViewDataBinding.safeUnbox(weekValue) > 27) {
                    thirdTrimester = 1;
                } else {
                    thirdTrimester = 0;
                }
                if (weekFlags != 0L) {
                    dirtyFlags |= thirdTrimester != 0 ? 35184372088832L : 17592186044416L;
                }
            } else {
                weekData = null;
                weekValue = null;
                thirdTrimester = 0;
            }
            // The due date string is shown in unitText as it stands, with no default, so a null
            // clears the text.
            if ((dirtyFlags & 0xc2000L) != 0L) {
                LiveData dueDateData;
                if (prenatalRecord != null) {
                    dueDateData = prenatalRecord.subtitleLive;
                } else {
                    dueDateData = null;
                }
                updateLiveDataRegistration(13, dueDateData);
                if (dueDateData != null) {
                    dueDate = (String) dueDateData.getValue();
                } else {
                    dueDate = null;
                }
            } else {
                dueDate = null;
            }
            // The animation flag defaults to false and is passed to ViewUtils.bindAnimation with
            // animationView on its own bit 0x8000.
            if ((dirtyFlags & 0xc8000L) != 0L) {
                LiveData showAnimationData;
                if (prenatalRecord != null) {
                    if (prenatalRecord.visibleLive.getValue() == null) {
                        prenatalRecord.visibleLive.setValue(Boolean.FALSE);
                    }
                    showAnimationData = prenatalRecord.visibleLive;
                } else {
                    showAnimationData = null;
                }
                updateLiveDataRegistration(15, showAnimationData);
                showAnimation = ViewDataBinding.safeUnbox(showAnimationData != null ? (Boolean) showAnimationData.getValue() : null);
            } else {
                showAnimation = false;
            }
        } else {
            connectionDrawable = null;
            daysLeftVisibility = 0;
            userPhoto = null;
            connectionText = null;
            heartBeatUnitVisibility = 0;
            showAnimation = false;
            dueDateTitle = null;
            motherName = null;
            connected = false;
            dailyTip = null;
            noHeartBeat = 0;
            heartBeatCountValue = 0;
            dueDate = null;
            thirdTrimester = 0;
            batteryLow = 0;
            batteryLevelData = null;
            batteryLevelValue = null;
            weekData = null;
            weekValue = null;
        }
        String heartBeatTitle;
        // The title is read only when the count block found no heart beat. Otherwise it stays null
        // and the label uses the count text.
        if ((dirtyFlags & 0x800000000L) != 0L && titleData != null) {
            heartBeatTitle = titleData.getValue();
        } else {
            heartBeatTitle = null;
        }
        // The count is turned into text only when a heart beat count exists; for example, 7
        // becomes "7".
        String heartBeatCountText = (dirtyFlags & 0x400000000L) != 0L ? Integer.toString(heartBeatCountValue) : null;
        boolean hasVideo;
        int showBattery;
        int showBabyShower;
        int showOnboard;
        String heartRateText;
        int trimester;
        Drawable batteryDrawable;
        // This mask is the union of the branch bits the blocks below need: video (39), connected
        // (25), battery not low (62), not loading or not third trimester (29, 44, 49) and heart
        // beat present (52). When none are set, every value here falls back to empty.
        if ((dirtyFlags & 0x4012108022000000L) != 0L) {
            // The video flag is read only when not loading. During loading hasVideo stays false,
            // so detailCard stays hidden.
            if ((dirtyFlags & 0x8000000000L) != 0L) {
                LiveData videoData;
                if (prenatalRecord != null) {
                    if (prenatalRecord.agreementLive.getValue() == null) {
                        prenatalRecord.agreementLive.setValue(Boolean.FALSE);
                    }
                    videoData = prenatalRecord.agreementLive;
                } else {
                    videoData = null;
                }
                updateLiveDataRegistration(4, videoData);
                hasVideo = ViewDataBinding.safeUnbox(videoData != null ? (Boolean) videoData.getValue() : null);
            } else {
                hasVideo = false;
            }
            if ((dirtyFlags & 0x4000000002000000L) != 0L) {
                // The level is read again through slot 9 because this block can run from the
                // connected bit alone. For example, connected at level 1 gives showBattery 1 and
                // the medium icon. Level 2 gives the full icon. Level -1 gives showBattery 0.
                LiveData batteryData = prenatalRecord != null ? prenatalRecord.getGrowthProgress() : batteryLevelData;
                updateLiveDataRegistration(9, batteryData);
                int batteryLevel = ViewDataBinding.safeUnbox(batteryData != null ? (Integer) batteryData.getValue() : batteryLevelValue);
                if ((dirtyFlags & 0x2000000L) != 0L && batteryLevel != -1) {
                    showBattery = 1;
                } else {
                    showBattery = 0;
                }
                long batteryIconFlags = dirtyFlags & 0x4000000000000000L;
                if (batteryIconFlags != 0L) {
                    int batteryFull;
                    if (batteryLevel == 2) {
                        batteryFull = 1;
                    } else {
                        batteryFull = 0;
                    }
                    if (batteryIconFlags != 0L) {
                        dirtyFlags |= batteryFull != 0 ? 8388608L : 4194304L;
                    }
                    Context context;
                    int drawableId;
                    if (batteryFull != 0) {
                        context = actionIcon.getContext();
                        drawableId = R.drawable.ic_battery_full;
                    } else {
                        context = actionIcon.getContext();
                        drawableId = R.drawable.ic_battery_medium;
                    }
                    batteryDrawable = AppCompatResources.getDrawable(context, drawableId);
                } else {
                    batteryDrawable = null;
                }
            } else {
                batteryDrawable = null;
                showBattery = 0;
            }
            if ((dirtyFlags & 0x2100020000000L) != 0L) {
                // When the record is null, the week LiveData and value from the earlier block are
                // kept. The trimester and both card checks all need the same week number.
                LiveData weekLiveData = prenatalRecord != null ? prenatalRecord.getPageCount() : weekData;
                updateLiveDataRegistration(10, weekLiveData);
                if (weekLiveData != null) {
                    weekValue = (Integer) weekLiveData.getValue();
                }
                int week = ViewDataBinding.safeUnbox(weekValue);
                // For example, week 15 with bit 44 set is over 12, so trimester is 2, and week 8
                // gives 1. From week 28 bit 44 is not set and trimester stays 0; the text then
                // uses 3 instead.
                long trimesterFlags = dirtyFlags & 0x100000000000L;
                if (trimesterFlags != 0L) {
                    int secondTrimester;
                    if (week > 12) {
                        secondTrimester = 1;
                    } else {
                        secondTrimester = 0;
                    }
                    if (trimesterFlags != 0L) {
                        dirtyFlags |= secondTrimester != 0 ? 2199023255552L : 1099511627776L;
                    }
                    if (secondTrimester != 0) {
                        trimester = 2;
                    } else {
                        trimester = 1;
                    }
                } else {
                    trimester = 0;
                }
                // For example, when not loading, week 22 passes the over-20 test, so
                // showBabyShower is 1. Week 28 also passes the 28-or-more test for showOnboard.
                if ((dirtyFlags & 0x2000000000000L) != 0L && week > 20) {
                    showBabyShower = 1;
                } else {
                    showBabyShower = 0;
                }
                if ((dirtyFlags & 0x20000000L) != 0L) {
                    showOnboard = week >= 28 ? 1 : 0;
                } else {
                    showOnboard = 0;
                }
            } else {
                showOnboard = 0;
                trimester = 0;
                showBabyShower = 0;
            }
            // Runs only when a heart beat count exists. sleepLive defaults to 0 and is turned into
            // text by PrenatalUtils.timeAgo with the root view's context.
            if ((dirtyFlags & 0x10000000000000L) != 0L) {
                LiveData heartRateData;
                if (prenatalRecord != null) {
                    if (prenatalRecord.sleepLive.getValue() == null) {
                        prenatalRecord.sleepLive.setValue(0);
                    }
                    heartRateData = prenatalRecord.sleepLive;
                } else {
                    heartRateData = null;
                }
                updateLiveDataRegistration(12, heartRateData);
                int heartRate = ViewDataBinding.safeUnbox(heartRateData != null ? (Integer) heartRateData.getValue() : null);
                heartRateText = PrenatalUtils.timeAgo(getRoot().getContext(), heartRate);
            } else {
                heartRateText = null;
            }
        } else {
            heartRateText = null;
            batteryDrawable = null;
            trimester = 0;
            showBabyShower = 0;
            showOnboard = 0;
            hasVideo = false;
            showBattery = 0;
        }
        // Rechecked on the connection or battery bits. Disconnected forces showBattery to 0,
        // giving 4 (INVISIBLE). Connected at any level other than -1 gives 0 (VISIBLE); for
        // example, connected at level 0 shows the low icon.
        long batteryVisibilityFlags = dirtyFlags & 0xc0201L;
        int batteryVisibility;
        if (batteryVisibilityFlags != 0L) {
            if (!connected) {
                showBattery = 0;
            }
            if (batteryVisibilityFlags != 0L) {
                dirtyFlags |= showBattery != 0 ? 137438953472L : 68719476736L;
            }
            batteryVisibility = showBattery != 0 ? 0 : 4;
        } else {
            batteryVisibility = 0;
        }
        long cardsFlags = dirtyFlags & 0xc0c00L;
        int babyShowerVisibility;
        int onboardVisibility;
        // While loading, both cards are forced off, so headerCard and infoCard get 8 (GONE)
        // regardless of the week. For example, when not loading at week 24, onboardVisibility is 8
        // and babyShowerVisibility is 0.
        if (cardsFlags != 0L) {
            if (!notLoading) {
                showOnboard = 0;
            }
            if (!notLoading) {
                showBabyShower = 0;
            }
            if (cardsFlags != 0L) {
                dirtyFlags |= showOnboard != 0 ? 144115188075855872L : 72057594037927936L;
            }
            if ((dirtyFlags & 0xc0c00L) != 0L) {
                dirtyFlags |= showBabyShower != 0 ? 134217728L : 67108864L;
            }
            onboardVisibility = showOnboard != 0 ? 0 : 8;
            if (showBabyShower != 0) {
                babyShowerVisibility = 0;
            } else {
                babyShowerVisibility = 8;
            }
        } else {
            onboardVisibility = 0;
            babyShowerVisibility = 0;
        }
        String heartBeatCountLabel;
        // With no heart beat the label is the title from titleData; otherwise it is the formatted
        // count. Either can be null, which clears actionText.
        if ((dirtyFlags & 0xc0180L) != 0L) {
            heartBeatCountLabel = noHeartBeat == 0 ? heartBeatCountText : heartBeatTitle;
        } else {
            heartBeatCountLabel = null;
        }
        long videoCardFlags = dirtyFlags & 0xc0810L;
        int videoCardVisibility;
        // For example, not loading with agreementLive true gives 0 (VISIBLE) for detailCard.
        // Loading, false or null gives 8 (GONE).
        if (videoCardFlags != 0L) {
            if (!notLoading) {
                hasVideo = false;
            }
            if (videoCardFlags != 0L) {
                dirtyFlags |= hasVideo ? 2097152L : 1048576L;
            }
            videoCardVisibility = hasVideo ? 0 : 8;
        } else {
            videoCardVisibility = 0;
        }
        long trimesterTextFlags = dirtyFlags & 0xc0400L;
        String trimesterText;
        if (trimesterTextFlags != 0L) {
            // The trimester string is formatted with the week value and the trimester number. For
            // example, week 30 is formatted with 3, and week 15 with 2.
            int trimesterNumber = thirdTrimester != 0 ? 3 : trimester;
            trimesterText = roleText.getResources().getString(R.string.trimester_string, weekValue, Integer.valueOf(trimesterNumber));
        } else {
            trimesterText = null;
        }
        long heartBeatTextFlags = dirtyFlags & 0xc1080L;
        // With no heart beat, dateText shows the baby_heart_beat string. Otherwise it shows the
        // time-ago text built from sleepLive.
        String heartBeatText = heartBeatTextFlags != 0L ? noHeartBeat != 0 ? dateText.getResources().getString(R.string.baby_heart_beat) : heartRateText : null;
        long batteryDrawableFlags = dirtyFlags & 0xc0200L;
        // The low icon replaces whatever the earlier block chose. When the battery bit is clear
        // the drawable is set to null, and actionIcon's image is not written in that pass either.
        if (batteryDrawableFlags != 0L) {
            if (batteryLow != 0) {
                batteryDrawable = AppCompatResources.getDrawable(actionIcon.getContext(), R.drawable.ic_battery_low);
            }
        } else {
            batteryDrawable = null;
        }
        if (batteryDrawableFlags != 0L) {
            ImageViewBindingAdapter.setImageDrawable(actionIcon, batteryDrawable);
        }
        if ((dirtyFlags & 0xc0201L) != 0L) {
            actionIcon.setVisibility(batteryVisibility);
        }
        if ((dirtyFlags & 0xc0180L) != 0L) {
            TextViewBindingAdapter.setText(this.actionText, heartBeatCountLabel);
        }
        // Listeners are attached only on passes with the full-refresh bit, so ordinary updates
        // leave them as they are. Ids 7 to 10 go to hintIcon, roleText, statusText and nameLabel,
        // which all lead to the same week page.
        if ((0x80000L & dirtyFlags) != 0L) {
            bottomCard.setOnClickListener(mCallback284);
            detailCard.setOnClickListener(this.mCallback285);
            mboundView10.setOnClickListener(mCallback282);
            mboundView27.setOnClickListener(mCallback291);
            headerCard.setOnClickListener(mCallback292);
            spacer.setOnClickListener(mCallback281);
            statusText.setOnClickListener(this.mCallback289);
            hintIcon.setOnClickListener(mCallback287);
            nameLabel.setOnClickListener(mCallback290);
            roleText.setOnClickListener(mCallback288);
            subtitleText.setOnClickListener(this.mCallback286);
            nameText.setOnClickListener(mCallback293);
            actionButton.setOnClickListener(mCallback283);
        }
        // The loading state swaps two groups. The cards, listView, titleText and the two plain
        // views get contentVisibility, while avatarIcon, footerText and hintText get
        // placeholderVisibility.
        if ((dirtyFlags & 0x80800L) != 0L) {
            bottomCard.setVisibility(contentVisibility);
            avatarIcon.setVisibility(placeholderVisibility);
            this.footerText.setVisibility(placeholderVisibility);
            hintText.setVisibility(placeholderVisibility);
            this.footerCard.setVisibility(contentVisibility);
            mboundView4.setVisibility(contentVisibility);
            mboundView5.setVisibility(contentVisibility);
            statusCard.setVisibility(contentVisibility);
            timeCard.setVisibility(contentVisibility);
            listView.setVisibility(contentVisibility);
            titleText.setVisibility(contentVisibility);
        }
        if (heartBeatTextFlags != 0L) {
            TextViewBindingAdapter.setText(dateText, heartBeatText);
        }
        if ((dirtyFlags & 0xc0080L) != 0L) {
            labelText.setVisibility(heartBeatUnitVisibility);
        }
        if ((dirtyFlags & 0xc0810L) != 0L) {
            detailCard.setVisibility(videoCardVisibility);
        }
        // footerLabel's end drawable and text are written together, only on the connection bit, so
        // they always describe the same state.
        if ((dirtyFlags & 0xc0001L) != 0L) {
            TextViewBindingAdapter.setDrawableEnd(this.footerLabel, connectionDrawable);
            TextViewBindingAdapter.setText(this.footerLabel, connectionText);
        }
        if ((dirtyFlags & 0xc8000L) != 0L) {
            ViewUtils.bindAnimation(animationView, showAnimation);
        }
        // headerCard follows the onboarding decision and infoCard follows the baby shower
        // decision, both already forced off while loading.
        if ((dirtyFlags & 0xc0c00L) != 0L) {
            headerCard.setVisibility(onboardVisibility);
            this.infoCard.setVisibility(babyShowerVisibility);
        }
        if ((dirtyFlags & 0xc0004L) != 0L) {
            TextViewBindingAdapter.setText(statusText, motherName);
        }
        if ((dirtyFlags & 0xc0020L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(hintIcon, userPhoto);
        }
        if (trimesterTextFlags != 0L) {
            TextViewBindingAdapter.setText(roleText, trimesterText);
        }
        if ((dirtyFlags & 0xc0040L) != 0L) {
            timeText.setVisibility(daysLeftVisibility);
            TextViewBindingAdapter.setText(valueText, dueDateTitle);
        }
        if ((dirtyFlags & 0xc2000L) != 0L) {
            TextViewBindingAdapter.setText(unitText, dueDate);
        }
        if ((dirtyFlags & 0xc0002L) != 0L) {
            TextViewBindingAdapter.setText(errorText, dailyTip);
        }
        // The adapter is set on a full refresh or after setViewState. A null adapter detaches the
        // list's current adapter.
        if ((0x90000L & dirtyFlags) != 0L) {
            listView.setAdapter(viewState);
        }
        if ((dirtyFlags & 0x80008L) != 0L) {
            emptyText.setVisibility(errorVisibility);
        }
    }

    // Dispatches clicks of the generated listeners by their source id.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1:
                {
                    // Each case reads mFragment at tap time and does nothing while it is null.
                    PrenatalFragment fragment = this.mFragment;
                    if (fragment != null) {
                        fragment.launchPrenatalHome();
                    }
                    break;
                }
            case 2:
                {
                    Fragment fragment = this.mFragment;
                    // isAdded guards requireActivity, which throws when the fragment is not
                    // attached to an activity.
                    if (fragment != null && fragment.isAdded()) {
                        // navigate throws IllegalArgumentException when the action is unknown from
                        // the current destination. This happens when a second tap arrives after
                        // the first tap already navigated, and here it is logged instead of
                        // crashing.
                        try {
                            Navigation.findNavController(fragment.requireActivity(), R.id.prenatalBottomNavFragment)
                                    .navigate(new ActionOnlyNavDirections(R.id.launchRooSettings));
                        } catch (IllegalArgumentException e) {
                            Object[] args = {e.getMessage()};
                            AppLogger.instance.log("Multiple navigation attempts handled for launchRooSettingsFragment. %s", args);
                        }
                    }
                    break;
                }
            case 3:
                {
                    Fragment fragment = this.mFragment;
                    if (fragment != null && fragment.isAdded()) {
                        try {
                            NavController controller = Navigation.findNavController(fragment.requireActivity(),
                                    R.id.prenatalBottomNavFragment);
                            PrenatalHomeDirections.LaunchPrenatalHomeAction action = PrenatalHomeDirections.launchPrenatalHome();
                            // The home action carries isStartListen set to true, so the
                            // destination receives that argument with this tap only.
                            action.setIsStartListen(true);
                            controller.navigate(action);
                        } catch (IllegalArgumentException e) {
                            Object[] args = {e.getMessage()};
                            AppLogger.instance.log("Multiple navigation attempts handled for listenTooRoo. %s", args);
                        }
                    }
                    break;
                }
            case 4:
                {
                    Fragment fragment = this.mFragment;
                    if (fragment != null) {
                        Objects.requireNonNull(fragment);
                        try {
                            // Opens the trends destination with its action argument set to false,
                            // through the same navigation host as the other cases.
                            Navigation.findNavController(fragment.requireActivity(), R.id.prenatalBottomNavFragment)
                                    .navigate(new PrenatalHomeDirections.LaunchTrendsFragmentAction(false));
                        } catch (IllegalArgumentException e) {
                            Object[] args = {e.getMessage()};
                            AppLogger.instance.log("Multiple navigation attempts handled for showTrendsFragment. %s", args);
                        }
                    }
                    break;
                }
            case 5:
                {
                    PrenatalFragment fragment = this.mFragment;
                    if (fragment != null) {
                        // A saved video path under this preference key is moved into the folder
                        // that PrenatalUtils.getHbvFolder returns, and the key is then cleared and
                        // committed. An empty or missing path, or a missing file, skips the move
                        // but still clears the key. If moveFile throws, the catch logs it and the
                        // key stays set.
                        String videoPath = fragment.feedbackPrefs.sharedPreferences.getString("prefs.user.roo_heart_rate_video", null);
                        try {
                            if (!TextUtils.isEmpty(videoPath)) {
                                File file = new File(videoPath);
                                if (file.exists()) {
                                    fragment.requireContext();
                                    FileUtils.moveFile(file, PrenatalUtils.getHbvFolder(fragment.motherProfile.doctorName, fragment.profileRepo));
                                }
                            }
                            UserPreferences preferences = fragment.feedbackPrefs;
                            preferences.editor.sharedEditor.putString("prefs.user.roo_heart_rate_video", null);
                            preferences.editor.commit();
                        } catch (IOException e) {
                            String message = new StringBuilder("Exception in moving the file from one dir to another dir ")
                                    .append(e.getStackTrace()).toString();
                            Object[] args = new Object[0];
                            AppLogger.instance.log(message, args);
                        }
                        // Navigation to the videos page happens only if the fragment is still
                        // added once the file work is done.
                        if (!fragment.isAdded()) {
                            break;
                        }
                        try {
                            Navigation.findNavController(fragment.requireActivity(), R.id.prenatalBottomNavFragment)
                                    .navigate(new ActionOnlyNavDirections(R.id.launchVideosFragment));
                        } catch (IllegalArgumentException e) {
                            Object[] args = {e.getMessage()};
                            AppLogger.instance.log("Multiple navigation attempts handled for launchVideoFragment. %s", args);
                        }
                    }
                    break;
                }
            case 6:
                {
                    Fragment fragment = this.mFragment;
                    if (fragment != null && fragment.isAdded()) {
                        try {
                            Navigation.findNavController(fragment.requireActivity(), R.id.prenatalBottomNavFragment)
                                    .navigate(new ShowEditProfileDirections(null));
                        } catch (IllegalArgumentException e) {
                            Object[] args = {e.getMessage()};
                            AppLogger.instance.log("Multiple navigation attempts handled for launchMotherProfileFragment. %s", args);
                        }
                    }
                    break;
                }
            case 7:
                {
                    // Cases 7 to 10 all open the current week's page through the fragment.
                    PrenatalFragment fragment = this.mFragment;
                    if (fragment != null) {
                        fragment.showPregnancyWeek();
                    }
                    break;
                }
            case 8:
                {
                    PrenatalFragment fragment = this.mFragment;
                    if (fragment != null) {
                        fragment.showPregnancyWeek();
                    }
                    break;
                }
            case 9:
                {
                    PrenatalFragment fragment = this.mFragment;
                    if (fragment != null) {
                        fragment.showPregnancyWeek();
                    }
                    break;
                }
            case 10:
                {
                    PrenatalFragment fragment = this.mFragment;
                    if (fragment != null) {
                        fragment.showPregnancyWeek();
                    }
                    break;
                }
            case 11:
                {
                    Fragment fragment = this.mFragment;
                    if (fragment != null && fragment.isAdded()) {
                        try {
                            // Uses the fragment's own NavController rather than the bottom
                            // navigation host. The bundle passes a fixed url and the app name as
                            // the page title.
                            NavController controller = NavHostFragment.findNavController(fragment);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", "https://www.babylist.com");
                            bundle.putString("title", fragment.getString(R.string.app_name));
                            controller.navigate(R.id.webPageFragment, bundle);
                        } catch (IllegalArgumentException e) {
                            Object[] args = {e.getMessage()};
                            AppLogger.instance.log("Multiple navigation attempts handled for launchBabyShowerUrl. %s", args);
                        }
                    }
                    break;
                }
            case 12:
                {
                    Fragment fragment = this.mFragment;
                    if (fragment != null && fragment.isAdded()) {
                        try {
                            Navigation.findNavController(fragment.requireActivity(), R.id.prenatalBottomNavFragment)
                                    .navigate(new ActionOnlyNavDirections(R.id.launchBabyIntro));
                        } catch (IllegalArgumentException e) {
                            Object[] args = {e.getMessage()};
                            AppLogger.instance.log("Multiple navigation attempts handled for launchBabyIntroFragment. %s", args);
                        }
                    }
                    break;
                }
            case 13:
                {
                    PrenatalFragment fragment = this.mFragment;
                    if (fragment != null) {
                        Objects.requireNonNull(fragment);
                        // Builds the tips dialog from a separately inflated binding and shows it,
                        // then fills its views. The badge shows the current value of
                        // rooViewModel's page count. primaryText dismisses the dialog, and
                        // tertiaryText gets the facts-of-day string.
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                        TipsDialogLayoutBinding dialogBinding = (TipsDialogLayoutBinding) DataBindingUtil.inflate((LayoutInflater) fragment.requireContext()
                                .getSystemService("layout_inflater"), R.layout.tips_dialog_layout, null, false);
                        builder.setView(dialogBinding.getRoot());
                        AlertDialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                        dialogBinding.badgeText.setText(String.valueOf(fragment.rooViewModel.getPageCount().getValue()));
                        dialogBinding.primaryText.setOnClickListener(new DialogDismissClickListener(dialog, 0));
                        // The more button closes the dialog and opens the week's page.
                        dialogBinding.footerText.setOnClickListener(v -> {
                            dialog.dismiss();
                            fragment.showPregnancyWeek();
                        });
                        // 8 is View.GONE, which removes that view from this dialog's layout.
                        dialogBinding.getRoot().findViewById(R.id.ask_alexa).setVisibility(8);
                        TextView tipView = dialogBinding.secondaryText;
                        ProfileViewModel viewModel = fragment.rooViewModel;
                        // The tip uses the same empty-string default as the dashboard, so
                        // secondaryText never receives a null from an unset tip.
                        if (viewModel.labelLive.getValue() == null) {
                            viewModel.labelLive.setValue("");
                        }
                        tipView.setText(viewModel.labelLive.getValue());
                        dialogBinding.tertiaryText.setText(fragment.getString(R.string.preg_facts_of_day));
                    }
                    break;
                }
            // Ids outside 1 to 13 fall through here and do nothing.
            default:
                break;
        }
    }
}
