/*
 * Holds the views of a tracker layout: toolbar, month text, left and right icons, add and share
 * buttons, a swipe-to-refresh container, a Lottie loading view, quantity, unit, goal and
 * percentage texts, a spinner and an error icon. It also declares bindable slots for the fragment,
 * several LiveData values and a unit string. The constructor stores chosen view arguments under
 * field names that mostly differ from the parameter names. A subclass implements the setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.prenatal.tracker.WaterTrackerFragment;

public abstract class WaterTrackerBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final AppCompatImageView btnShare;
    @NonNull
    public final AppCompatTextView currentMonth;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final AppCompatImageView editMn;
    @NonNull
    public final AppCompatImageView btnAdd;
    @NonNull
    public final SwipeRefreshLayout swipeContainer;
    @NonNull
    public final Toolbar toolbarMain;
    @NonNull
    public final AppCompatImageView feedInfoButton;
    @NonNull
    public final LottieAnimationView loading;
    @NonNull
    public final AppCompatTextView quantity;
    @NonNull
    public final AppCompatTextView tvUnit;
    @NonNull
    public final AppCompatTextView goal;
    @NonNull
    public final AppCompatSpinner volumeSpinner;
    @NonNull
    public final AppCompatTextView percentage;
    @NonNull
    public final AppCompatTextView supportText;
    @NonNull
    public final AppCompatImageView errorIcon;
    @Bindable
    public WaterTrackerFragment mFragment;
    @Bindable
    public LiveData<Boolean> mSyncState;
    @Bindable
    public LiveData<Boolean> mError;
    /**
     * The only MutableLiveData slot, so code holding the binding can write a new quantity through
     * it; the other LiveData slots are read-only from here.
     */
    @Bindable
    public MutableLiveData<Integer> mQuantity;
    @Bindable
    public LiveData<Boolean> mIsPastDay;
    @Bindable
    public LiveData<String> mPercentage;
    @Bindable
    public LiveData<Integer> mTarget;
    @Bindable
    public LiveData<Integer> mTimeStamp;
    @Bindable
    public LiveData<String> mLabel;
    /**
     * A plain String, not LiveData: there is nothing to observe, so a changed unit has to be
     * passed through setUnit again.
     */
    @Bindable
    public String mUnit;
    /**
     * Views arrive in a fixed order, and the field each view lands in is set by the assignments
     * below, not by the parameter name.
     */
    public WaterTrackerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backWater, AppCompatImageView btnShare, AppCompatTextView textView2, Guideline guideline1, AppCompatImageView viewBabyIcon, AppCompatImageView deleteWaterIcon, AppCompatImageView s, AppCompatImageView btnAdd, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbarMain, AppCompatTextView imageView, AppCompatImageView feedInfoButton, LottieAnimationView loading, AppCompatTextView quantityChunk, AppCompatTextView quantityChunk4, AppCompatTextView tvWaterGlass, AppCompatSpinner sleepNotificationSwitch, AppCompatTextView switchCell, AppCompatTextView percentage0, AppCompatTextView sleepLib, AppCompatImageView volumeSpinner0) {
        super(_bindingComponent, _root, _localFieldCount);
        // backWater becomes backIcon, textView2 currentMonth, viewBabyIcon leftIcon,
        // deleteWaterIcon rightIcon and s editMn.
        this.backIcon = backWater;
        this.btnShare = btnShare;
        this.currentMonth = textView2;
        this.leftIcon = viewBabyIcon;
        this.rightIcon = deleteWaterIcon;
        this.editMn = s;
        this.btnAdd = btnAdd;
        // swipeRefreshLayout becomes swipeContainer; btnShare, btnAdd, toolbarMain, feedInfoButton
        // and loading keep their own names.
        this.swipeContainer = swipeRefreshLayout;
        this.toolbarMain = toolbarMain;
        this.feedInfoButton = feedInfoButton;
        this.loading = loading;
        // quantityChunk becomes quantity, quantityChunk4 tvUnit and tvWaterGlass goal.
        this.quantity = quantityChunk;
        this.tvUnit = quantityChunk4;
        this.goal = tvWaterGlass;
        // The AppCompatSpinner arrives as sleepNotificationSwitch. switchCell becomes percentage,
        // percentage0 supportText and the image volumeSpinner0 errorIcon, so the fields percentage
        // and volumeSpinner do not hold the similarly named parameters.
        this.volumeSpinner = sleepNotificationSwitch;
        this.percentage = switchCell;
        this.supportText = percentage0;
        this.errorIcon = volumeSpinner0;
    }
    public abstract void setFragment(@Nullable WaterTrackerFragment Fragment);
    public abstract void setSyncState(@Nullable LiveData<Boolean> SyncState);
    public abstract void setError(@Nullable LiveData<Boolean> Error);
    public abstract void setQuantity(@Nullable MutableLiveData<Integer> Quantity);
    public abstract void setIsPastDay(@Nullable LiveData<Boolean> IsPastDay);
    public abstract void setPercentage(@Nullable LiveData<String> Percentage);
    public abstract void setTarget(@Nullable LiveData<Integer> Target);
    public abstract void setTimeStamp(@Nullable LiveData<Integer> TimeStamp);
    public abstract void setLabel(@Nullable LiveData<String> Label);
    public abstract void setUnit(@Nullable String Unit);
}
