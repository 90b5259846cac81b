/*
 * Declares the bindable inputs and fixed view references for a large device-control layout. The
 * layout has a zone view, a seek bar, several Lottie animations and an included
 * DeviceDetailBinding. Most inputs are LiveData values; the rest are plain objects: a spinner
 * adapter, an activity, a device, two listeners and a title string. Concrete subclasses implement
 * each abstract setter to store its value and refresh the dependent views. This class only keeps
 * the fields and the view references assigned once in the constructor.
 */
package app.databinding;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.livestream.PlayerControlListener;
import app.livestream.StateListener;
import app.livestream.StreamStatus;
import app.pumping.model.Alignment;
import app.pumping.model.ZoneStatus;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.evrivo.ZoneView;
import com.jalbebex.sdk.model.device.Device;

/**
 * Every view field is final and non-null and is assigned once in the constructor, so views cannot
 * be swapped after creation. Only the bindable fields change, through the setters.
 */
public abstract class EvriVoBinding extends ViewDataBinding {
    @Bindable
    public ArrayAdapter mSpinnerAdapter;
    /**
     * The only MutableLiveData among the inputs, so anyone holding this reference can also write
     * values into it. The other LiveData fields are exposed only through the read-only LiveData
     * type.
     */
    @Bindable
    public MutableLiveData<Integer> mZoneLevel;
    /**
     * Typed PlayerControlListener despite its name, and mZoneInfo below is a StateListener. Match
     * these fields by type when wiring callers.
     */
    @Bindable
    public PlayerControlListener mZoneSettings;
    @Bindable
    public Activity mActivity;
    /**
     * Under the data binding library, expressions that read LiveData fields update only while a
     * lifecycle owner is set on the binding.
     */
    @Bindable
    public LiveData<Boolean> mIsNightMode;
    @Bindable
    public LiveData<String> mSubtitleLive;
    @Bindable
    public LiveData<Boolean> mIsRecording;
    @Bindable
    public StateListener mZoneInfo;
    @Bindable
    public LiveData<String> mLevelLive;
    @Bindable
    public LiveData<Boolean> mIsEvriVoEnabled;
    @Bindable
    public LiveData<Boolean> mEnabledLive;
    @Bindable
    public Device mDevice;
    /**
     * A LiveData of Boolean can hold null as well as true and false, so code reading these flags
     * has three cases to handle.
     */
    @Bindable
    public LiveData<Boolean> mIsZoneActive;
    @Bindable
    public LiveData<Boolean> mIsPremium;
    @Bindable
    public LiveData<Integer> mProgress;
    @Bindable
    public LiveData<Boolean> mOnlineLive;
    @Bindable
    public LiveData<Boolean> mIsSoundEnabled;
    @Bindable
    public LiveData<Boolean> mIsAlarmOn;
    @Bindable
    public LiveData<Boolean> mIsChecked;
    /**
     * Field names and value types do not line up by theme: mZoneConfig carries StreamStatus,
     * mZoneStatusLive carries Alignment and mZoneRecord carries ZoneStatus. Check the type before
     * passing a value.
     */
    @Bindable
    public LiveData<StreamStatus> mZoneConfig;
    /**
     * A plain String, not LiveData, so a new title needs another call to setTitle.
     */
    @Bindable
    public String mTitle;
    @Bindable
    public LiveData<Alignment> mZoneStatusLive;
    @Bindable
    public LiveData<String> mDeviceNameLive;
    @Bindable
    public LiveData<Boolean> mIsLoading;
    @Bindable
    public LiveData<Boolean> mIsMotionDetected;
    @Bindable
    public LiveData<Boolean> mIsEditable;
    @Bindable
    public LiveData<ZoneStatus> mZoneRecord;
    @Bindable
    public LiveData<Boolean> mIsVisible;
    @NonNull
    public final LottieAnimationView alertAnimation;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final AppCompatImageView cameraIcon;
    @NonNull
    public final AppCompatImageView chevronIcon;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final LinearLayout extraLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final AppCompatImageView micIcon;
    @NonNull
    public final View separatorView;
    @NonNull
    public final ZoneView zoneView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView minText;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final AppCompatImageView fullscreenIcon;
    @NonNull
    public final LinearLayout controlsLayout;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final RelativeLayout overlayLayout;
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final AppCompatImageView playIcon;
    @NonNull
    public final LinearLayout sliderLayout;
    @NonNull
    public final ImageView lockIcon;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final AppCompatImageView pauseIcon;
    @NonNull
    public final AppCompatTextView sliderLabel;
    @NonNull
    public final LottieAnimationView spinnerAnimation;
    @NonNull
    public final LottieAnimationView progressAnimation;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final ImageView bellIcon;
    @NonNull
    public final ImageView speakerIcon;
    @NonNull
    public final View dividerView;
    /**
     * Binding of an included layout. Its views are reached through this object rather than through
     * fields of this class.
     */
    @NonNull
    public final DeviceDetailBinding includedBinding;
    @NonNull
    public final TextView maxText;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final LottieAnimationView recordAnimation;
    @NonNull
    public final AppCompatImageView muteIcon;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final ImageView editIcon;

    @NonNull
    public final TextView nameView;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LottieAnimationView wifiAnimation;

    /**
     * Views arrive by position and are assigned in a different order from the field declarations.
     * For example, the first AppCompatTextView becomes titleView and the second becomes
     * sliderLabel, while textview13 becomes hintText and textview12 becomes labelText. Reordering
     * the parameter list without updating the assignments would wire the wrong views.
     */
    public EvriVoBinding(Object component, View view, int visibility, AppCompatTextView appCompatTextView, TextView textview, AppCompatImageView appCompatImageView, LinearLayout linearLayout, ImageView imageview, LinearLayout linearLayout1, TextView textview1, Button button, TextView textview2, TextView textview3, AppCompatImageView appCompatImageView2, RelativeLayout relativeLayout, LinearLayout linearLayout2, TextView textview4, ImageView imageview1, AppCompatImageView appCompatImageView3, ImageView imageview2, LinearLayout linearLayout3, TextView textview5, TextView textview6, AppCompatImageView appCompatImageView4, RelativeLayout relativeLayout1, LottieAnimationView lottieAnimationView, AppCompatImageView appCompatImageView5, LottieAnimationView lottieAnimationView1, AppCompatImageView appCompatImageView6, LottieAnimationView lottieAnimationView2, LinearLayout linearLayout4, AppCompatImageView appCompatImageView7, LottieAnimationView lottieAnimationView3, LinearLayout linearLayout5, AppCompatImageView appCompatImageView8, LottieAnimationView lottieAnimationView4, ImageView imageview3, AppCompatImageView appCompatImageView9, AppCompatImageView appCompatImageView10, LottieAnimationView lottieAnimationView5, 
ImageView imageview4, TextView textview7, ImageView imageview5, ImageView imageview6, AppCompatImageView appCompatImageView11, LinearLayout linearLayout6, TextView textview8, DeviceDetailBinding deviceDetailBinding, SeekBar seekBar, AppCompatTextView appCompatTextView1, LinearLayout linearLayout7, TextView textview9, TextView textview10, View view6, LinearLayout linearLayout8, TextView textview11, TextView textview13, View view7, TextView textview12, ZoneView zoneView) {
        super(component, view, visibility);
        this.titleView = appCompatTextView;
        this.nameView = textview;
        this.iconView = appCompatImageView;
        this.headerLayout = linearLayout;
        this.statusIcon = imageview;
        this.contentLayout = linearLayout1;
        this.descriptionView = textview1;
        this.actionButton = button;
        this.timeView = textview2;
        this.dateView = textview3;
        this.closeIcon = appCompatImageView2;
        this.footerLayout = relativeLayout;
        this.infoLayout = linearLayout2;
        this.countText = textview4;
        this.arrowIcon = imageview1;
        this.chevronIcon = appCompatImageView3;
        this.bellIcon = imageview2;
        this.controlsLayout = linearLayout3;
        this.playIcon = appCompatImageView4;
        this.overlayLayout = relativeLayout1;
        this.loadingAnimation = lottieAnimationView;
        this.pauseIcon = appCompatImageView5;
        this.progressAnimation = lottieAnimationView1;
        this.backIcon = appCompatImageView6;
        this.spinnerAnimation = lottieAnimationView2;
        this.buttonsLayout = linearLayout4;
        this.muteIcon = appCompatImageView7;
        this.recordAnimation = lottieAnimationView3;
        this.bottomLayout = linearLayout5;
        this.micIcon = appCompatImageView8;
        this.alertAnimation = lottieAnimationView4;
        this.speakerIcon = imageview3;
        this.cameraIcon = appCompatImageView9;
        this.fullscreenIcon = appCompatImageView10;
        this.wifiAnimation = lottieAnimationView5;
        this.lockIcon = imageview4;
        this.minText = textview7;
        this.shareIcon = imageview5;
        this.editIcon = imageview6;
        this.rootLayout = linearLayout6;
        this.footerText = textview8;
        this.includedBinding = deviceDetailBinding;
        this.seekBar = seekBar;
        this.sliderLabel = appCompatTextView1;
        this.sliderLayout = linearLayout7;
        this.maxText = textview9;
        this.valueText = textview10;
        this.dividerView = view6;
        this.extraLayout = linearLayout8;
        this.hintText = textview13;
        this.separatorView = view7;
        this.labelText = textview12;
        this.zoneView = zoneView;
    }

    /**
     * Raw ArrayAdapter, so the element type of the adapter passed here is unchecked.
     */
    public abstract void setSpinnerAdapter(@Nullable ArrayAdapter spinnerAdapter);

    /**
     * The parameter is named level but fills mZoneLevel, the one MutableLiveData field.
     */
    public abstract void setZoneLevel(@Nullable MutableLiveData<Integer> level);

    public abstract void setZoneSettings(@Nullable PlayerControlListener zoneSettings);

    public abstract void setActivity(@Nullable Activity activity);

    /**
     * Fills mSubtitleLive, a LiveData of String rather than a plain string.
     */
    public abstract void setSubtitleLive(@Nullable LiveData<String> subtitle);

    public abstract void setIsNightMode(@Nullable LiveData<Boolean> nightMode);

    public abstract void setIsRecording(@Nullable LiveData<Boolean> isRecording);

    public abstract void setZoneInfo(@Nullable StateListener zoneInfo);

    public abstract void setIsEvriVoEnabled(@Nullable LiveData<Boolean> isEnabled);

    public abstract void setDevice(@Nullable Device device);

    public abstract void setIsZoneActive(@Nullable LiveData<Boolean> isActive);

    public abstract void setIsPremium(@Nullable LiveData<Boolean> isPremium);

    public abstract void setProgress(@Nullable LiveData<Integer> progress);

    public abstract void setIsSoundEnabled(@Nullable LiveData<Boolean> isSoundEnabled);

    public abstract void setIsAlarmOn(@Nullable LiveData<Boolean> isAlarmOn);

    public abstract void setIsChecked(@Nullable LiveData<Boolean> isChecked);

    public abstract void setZoneConfig(@Nullable LiveData<StreamStatus> zoneConfig);

    /**
     * The only setter that takes a plain value rather than LiveData, apart from the adapter,
     * activity, device and listener setters.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setIsLoading(@Nullable LiveData<Boolean> isLoading);

    public abstract void setIsMotionDetected(@Nullable LiveData<Boolean> isMotionDetected);

    public abstract void setIsEditable(@Nullable LiveData<Boolean> isEditable);

    public abstract void setIsVisible(@Nullable LiveData<Boolean> isVisible);

    /**
     * Each of the remaining setters takes exactly the type declared on its field; for example,
     * setZoneStatusLive needs a LiveData of Alignment and setZoneRecord a LiveData of ZoneStatus.
     */
    public abstract void setEnabledLive(@Nullable LiveData<Boolean> enabledLive);

    public abstract void setDeviceNameLive(@Nullable LiveData<String> deviceNameLive);

    public abstract void setOnlineLive(@Nullable LiveData<Boolean> onlineLive);

    public abstract void setZoneRecord(@Nullable LiveData<ZoneStatus> zoneRecord);

    public abstract void setZoneStatusLive(@Nullable LiveData<Alignment> zoneStatusLive);

    public abstract void setLevelLive(@Nullable LiveData<String> levelLive);
}
