/*
 * Binds the account settings screen: it maps the views of the inflated layout, keeps the variables
 * set on it (flags, strings, a fragment, click callbacks, a view model with LiveData inputs) and
 * pushes their values into text, visibility, click and switch state. Setters and observed LiveData
 * changes OR a bit into mDirtyFlags2 and request a rebind. executeBindings later takes and clears
 * those bits under the lock, derives further bits from the values it reads, and updates only the
 * views whose inputs changed. Clicks from the eighteen ClickHandlers wrappers come back through
 * _internalCallbackOnClick, which uses the source number to call the settings callbacks or the
 * fragment. The included loading layout, deleteLoader, shares the lifecycle owner, invalidation
 * and pending state, and is executed at the end of each bind, while RooSwitchListener turns
 * notificationPman changes into a profile update request.
 */
package app.databinding;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.accounts.ProfileSettingsViewModel;
import app.accounts.DeviceActionCallbacks;
import app.accounts.DismissClickListener;
import app.accounts.ImagePickerClickListener;
import app.accounts.PrenatalProfileObserver;
import app.accounts.ResolveAppAdapter;
import app.accounts.SettingsToggleListener;
import app.prenatal.MotherProfile;
import app.ui.adapter.DeviceDisplayAdapter;
import callback.ClickHandlers;

import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.AccountSettingsFragment;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.request.profile.RegisterProfile;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements ClickCallback so the ClickHandlers wrappers built in the constructor can hand clicks
 * back by source number; the view fields themselves are declared in FragmentAccountSettingsBinding
 * and filled by the super call.
 */
public class AccountSettingsBindingImpl extends FragmentAccountSettingsBinding implements ClickHandlers.ClickCallback {

    /**
     * Describes the one include: slot 1, the ConstraintLayout, holds the loading_state layout,
     * whose binding lands at index 30 of the views array and becomes deleteLoader.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions, mapped from resource id to their slot (31 to
     * 50) so mapBindings can put them in the views array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Listener kept across binds by executeBindings. It is created the first time a non-null
     * fragment is bound and afterwards only retargeted.
     */
    public RooSwitchListener roo_switch_listener;
    /**
     * Pending-change bits, guarded by synchronized (this). It starts at -1, every bit set, so the
     * binding reads as dirty until invalidateAll at the end of the constructor narrows it to the
     * full-rebind bit 0x2000000.
     */
    public long mDirtyFlags2 = -1;
    /**
     * Source 7, attached to footerTxtTermAndPrivacy; the click calls
     * settingsUser.onDialogDismissed.
     */
    @Nullable
    public final View.OnClickListener mClickListener7;
    /**
     * Source 8, attached to remoteAlertIconLabel; the click calls settingsUser.onRetry.
     */
    @Nullable
    public final View.OnClickListener mClickListener8;
    /**
     * Source 17, attached to accountInfoLabel; the click calls settingsUser.onBackPressed.
     */
    @Nullable
    public final View.OnClickListener mClickListener17;
    /**
     * Source 5, attached to cloudLabel; the click calls settingsUser.onToggled(true).
     */
    @Nullable
    public final View.OnClickListener mClickListener5;
    /**
     * Source 1, attached to indicatorLogoLabel with clickability set from isMotherAvailable; opens
     * the add-profile flow when a network is present.
     */
    @Nullable
    public final View.OnClickListener mClickListener1;
    /**
     * Source 18, attached to cloudInvoicesIcon; the click calls settingsUser.onToggled(false).
     */
    @Nullable
    public final View.OnClickListener mClickListener18;
    /**
     * Source 6, attached to logOut; the click calls settingsUser.onResumed.
     */
    @Nullable
    public final View.OnClickListener mClickListener6;
    /**
     * Source 2, attached to changePassword; the click calls settingsUser.onSettingsOpened.
     */
    @Nullable
    public final View.OnClickListener mClickListener2;
    /**
     * Source 15, attached to remoteAlertIcon; the click calls settingsUser.onPositionSelected(4).
     */
    @Nullable
    public final View.OnClickListener mClickListener15;
    /**
     * Source 3, attached to accountUserNameLabel; the click calls settingsUser.onClear.
     */
    @Nullable
    public final View.OnClickListener mClickListener3;
    /**
     * Source 11, attached to accountUsernameValue; the click calls settingsUser.onLoadStarted.
     */
    @Nullable
    public final View.OnClickListener mClickListener11;
    /**
     * Source 4, attached to deviceNotificationMessage; the click calls accountState.onReset.
     */
    @Nullable
    public final View.OnClickListener mClickListener4;
    /**
     * Source 16, attached to accountImage; the click builds and shows the camera or gallery picker
     * dialog.
     */
    @Nullable
    public final View.OnClickListener mClickListener16;
    /**
     * Source 12, attached to contactAndEmailAddress; the click calls
     * settingsUser.onPositionSelected(1).
     */
    @Nullable
    public final View.OnClickListener mClickListener12;
    /**
     * Source 9, attached to developerOptionCategory; the click calls settingsUser.onStarted.
     */
    @Nullable
    public final View.OnClickListener mClickListener9;
    /**
     * Source 13, attached to cloudSettingIcon; the click calls settingsUser.onPositionSelected(2).
     */
    @Nullable
    public final View.OnClickListener mClickListener13;
    /**
     * Source 10, attached to addMultipleCameraDesc, which is clickable only while verifiedFlag is
     * true; the click calls settingsUser.onDialogDismissed.
     */
    @Nullable
    public final View.OnClickListener mClickListener10;
    /**
     * Source 14, attached to deviceLogo; the click calls settingsUser.onPositionSelected(3).
     */
    @Nullable
    public final View.OnClickListener mClickListener14;

    static {
        // 51 is the total slot count. It has to equal the count passed to mapBindings in the
        // public constructor, which is the highest slot used (50) plus one.
        sIncludes = new ViewDataBinding.IncludedLayouts(51);
        // The include sits in slot 1 and its binding is stored at slot 30; the private constructor
        // casts that slot to LottieResourceBinding for deleteLoader.
        sIncludes.setIncludes(1, new String[]{"loading_state"}, new int[]{30}, new int[]{R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        // Slots 31 to 50 follow the bound views 0 to 30. The Toolbar at 31 through the edit icon
        // at 50 reach the base class only through these positions.
        sViewsWithIds.put(R.id.toolbar, 31);
        sViewsWithIds.put(R.id.profile_background, 32);
        sViewsWithIds.put(R.id.camera_sharing_view, 33);
        sViewsWithIds.put(R.id.camera_sharing_desc, 34);
        sViewsWithIds.put(R.id.app_settings_background_view, 35);
        sViewsWithIds.put(R.id.parent_ui_after_title, 36);
        sViewsWithIds.put(R.id.app_settings_divider, 37);
        sViewsWithIds.put(R.id.emergency_contact_divider, 38);
        sViewsWithIds.put(R.id.suggestion_comment_divider, 39);
        sViewsWithIds.put(R.id.rate_app_store_divider, 40);
        sViewsWithIds.put(R.id.support_divider, 41);
        sViewsWithIds.put(R.id.privacy_policy_divider, 42);
        sViewsWithIds.put(R.id.app_version_divider, 43);
        sViewsWithIds.put(R.id.hubble_store_divider, 44);
        sViewsWithIds.put(R.id.social_bg_view, 45);
        sViewsWithIds.put(R.id.say_hi_tv, 46);
        sViewsWithIds.put(R.id.social_bg_view_divider, 47);
        sViewsWithIds.put(R.id.empty_view, 48);
        sViewsWithIds.put(R.id.account_profile_edit_bg, 49);
        sViewsWithIds.put(R.id.user_profile_edit, 50);
    }

    public AccountSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the already inflated root and fills a 51-slot array, using view tags,
        // the id table above and the include entry. The private constructor then unpacks that
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }

    private AccountSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The 10 passed here is the number of observable local slots, matching cases 0 to 9 in
        // onFieldChange. Each cast has to match the class of the view at that index, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 10, (androidx.appcompat.widget.AppCompatTextView) views[26], (androidx.appcompat.widget.AppCompatImageView) views[49], (de.hdodenhof.circleimageview.CircleImageView) views[25], (androidx.appcompat.widget.AppCompatTextView) views[27], (View) views[35], (View) views[37], (androidx.appcompat.widget.AppCompatTextView) views[8], (androidx.appcompat.widget.AppCompatTextView) views[19], (View) views[43], (androidx.appcompat.widget.AppCompatTextView) views[18], (androidx.appcompat.widget.AppCompatTextView) views[20], (TextView) views[34], (CardView) views[33], (androidx.appcompat.widget.AppCompatTextView) views[6], (View) views[7], (android.widget.ImageView) views[13], (androidx.appcompat.widget.AppCompatImageView) views[29], (View) views[38], (androidx.appcompat.widget.AppCompatTextView) views[12], (androidx.appcompat.widget.AppCompatTextView) views[11], (View) views[48], (android.widget.ImageView) views[22], (View) views[44], (androidx.appcompat.widget.AppCompatTextView) views[21], (LottieResourceBinding) views[30], (android.widget.ImageView) views[23], (View) views[10], (androidx.appcompat.widget.AppCompatTextView) views[9], (View) views[36], (View) views[42], (androidx.appcompat.widget.AppCompatTextView) views[17], (View) views[32], (androidx.appcompat.widget.AppCompatTextView) views[28], (androidx.appcompat.widget.AppCompatTextView) views[2], (View) views[40], (androidx.appcompat.widget.AppCompatTextView) views[15], (androidx.appcompat.widget.AppCompatTextView) views[4], (androidx.appcompat.widget.AppCompatTextView) views[46], (androidx.recyclerview.widget.RecyclerView) views[3], (View) views[45], (View) views[47], (View) views[39], (androidx.appcompat.widget.AppCompatTextView) views[14], (View) views[41], (androidx.appcompat.widget.AppCompatTextView) views[16], (SwitchCompat) views[5], (androidx.appcompat.widget.Toolbar) views[31], (androidx.appcompat.widget.AppCompatImageView) views[50], (android.widget.ImageView) views[24]);
        // Bound views carry the layout tags that mapBindings used to find them. Once each view is
        // held in a field, its tag is cleared.
        this.accountBilling.setTag(null);
        this.accountImage.setTag(null);
        this.accountInfoLabel.setTag(null);
        this.accountUserNameLabel.setTag(null);
        this.accountUsernameValue.setTag(null);
        this.addMultipleCameraDesc.setTag(null);
        this.addOrRemoveDevices.setTag(null);
        this.changePassword.setTag(null);
        this.changePasswordTopDivider.setTag(null);
        this.changePasswordIcon.setTag(null);
        this.cloudInvoicesIcon.setTag(null);
        this.cloudInvoices.setTag(null);
        this.cloudLabel.setTag(null);
        this.cloudSettingIcon.setTag(null);
        this.contactAndEmailAddress.setTag(null);
        // Registers the included loading binding as a child of this one, so it is rebound and
        // invalidated along with it.
        setContainedBinding(this.deleteLoader);
        this.deviceLogo.setTag(null);
        this.deviceNotificationTopDivider.setTag(null);
        this.deviceNotificationMessage.setTag(null);
        ((LinearLayout) views[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) views[1]).setTag(null);
        this.developerOptionCategory.setTag(null);
        this.disconnect.setTag(null);
        this.footerAppVersionAndTimeSinceLastUpdate.setTag(null);
        this.footerTxtTermAndPrivacy.setTag(null);
        this.indicatorLogoLabel.setTag(null);
        this.deviceRecycler.setTag(null);
        this.logOut.setTag(null);
        this.remoteAlertIconLabel.setTag(null);
        this.notificationPman.setTag(null);
        this.remoteAlertIcon.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mClickListener7 = new ClickHandlers(this, 7);
        mClickListener8 = new ClickHandlers(this, 8);
        mClickListener17 = new ClickHandlers(this, 17);
        mClickListener5 = new ClickHandlers(this, 5);
        mClickListener1 = new ClickHandlers(this, 1);
        mClickListener18 = new ClickHandlers(this, 18);
        mClickListener6 = new ClickHandlers(this, 6);
        mClickListener2 = new ClickHandlers(this, 2);
        mClickListener15 = new ClickHandlers(this, 15);
        mClickListener3 = new ClickHandlers(this, 3);
        mClickListener11 = new ClickHandlers(this, 11);
        mClickListener4 = new ClickHandlers(this, 4);
        mClickListener16 = new ClickHandlers(this, 16);
        mClickListener12 = new ClickHandlers(this, 12);
        mClickListener9 = new ClickHandlers(this, 9);
        mClickListener13 = new ClickHandlers(this, 13);
        mClickListener10 = new ClickHandlers(this, 10);
        mClickListener14 = new ClickHandlers(this, 14);
        // Schedules the first full bind. Each guard in executeBindings that updates a view
        // includes bit 0x2000000, so every view gets its starting value.
        invalidateAll();
    }

    @Override
    public void setSettingsUser(@Nullable DeviceActionCallbacks settingsUser) {
        this.settingsUser = settingsUser;
        synchronized (this) {
            // No mask in executeBindings contains 0x10000, so no view property depends on this
            // callback. Each click case reads the field at the moment the click arrives.
            mDirtyFlags2 |= 0x10000L;
        }
        // The id matches the one setVariable dispatches to this setter, so property observers of
        // this binding can tell which variable changed.
        notifyPropertyChanged(3);
        // requestRebind schedules a later executeBindings pass rather than running it now, so
        // several setters called in a row end in one bind.
        super.requestRebind();
    }

    @Override
    public void setAccountSettingsFragment(@Nullable AccountSettingsFragment accountSettingsFragment) {
        this.accountSettingsFragment = accountSettingsFragment;
        synchronized (this) {
            // 0x40000 guards only the hand-over of RooSwitchListener to notificationPman. Clicks 1
            // and 16 read the fragment field directly when they happen.
            mDirtyFlags2 |= 0x40000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setAccountInfo(@Nullable ProfileSettingsViewModel accountInfo) {
        this.accountInfo = accountInfo;
        synchronized (this) {
            // 0x800000 is part of every view-model mask. A new view model therefore makes the next
            // pass re-read its LiveData fields and move the registrations (slots 0 to 6 and 9,
            // plus 7 when passwordInput is null) to the new objects.
            mDirtyFlags2 |= 0x800000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setAccountState(@Nullable SettingsToggleListener accountState) {
        this.accountState = accountState;
        synchronized (this) {
            // No mask contains 0x8000. accountState is used only by click source 4.
            mDirtyFlags2 |= 0x8000L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any bit is set here, or if the included loading binding has its own
        // changes queued.
        synchronized (this) {
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        // Checked outside the lock, because the included binding guards its own flags.
        if (deleteLoader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setUserName(@Nullable java.lang.String userName) {
        this.userName = userName;
        synchronized (this) {
            mDirtyFlags2 |= 0x200000L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only the full-rebind bit, which each view-update
            // guard includes, so one pass rewrites every view.
            mDirtyFlags2 = 0x2000000L;
        }
        // The included binding is invalidated as well. executeBindingsOn at the end of
        // executeBindings then runs its pending work.
        deleteLoader.invalidateAll();
        requestRebind();
    }

    @Override
    public void setEnabledFlag(@Nullable java.lang.Boolean enabledFlag) {
        this.isEnabledFlag = enabledFlag;
        synchronized (this) {
            // 0x400 feeds only the visibility of accountInfoLabel, through mask 0x3080c00.
            mDirtyFlags2 |= 0x400L;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }

    @Override
    public void setVisibleFlag(@Nullable java.lang.Boolean visibleFlag) {
        this.isVisibleFlag = visibleFlag;
        synchronized (this) {
            // 0x80000 reaches several outputs: the five views in the visible group, the
            // changePassword pair (combined with linkedFlag), cloudInvoicesIcon (combined with
            // isFormValid) and accountInfoLabel.
            mDirtyFlags2 |= 0x80000L;
        }
        notifyPropertyChanged(351);
        super.requestRebind();
    }

    @Override
    public void setLinkedFlag(@Nullable java.lang.Boolean linkedFlag) {
        this.isLinkedFlag = linkedFlag;
        synchronized (this) {
            // 0x20000 is read only for the visibility of changePassword and
            // changePasswordTopDivider.
            mDirtyFlags2 |= 0x20000L;
        }
        notifyPropertyChanged(370);
        super.requestRebind();
    }

    @Override
    public void setVerifiedFlag(@Nullable java.lang.Boolean verifiedFlag) {
        this.isVerifiedFlag = verifiedFlag;
        synchronized (this) {
            // 0x1000 controls whether addOrRemoveDevices is shown and whether
            // addMultipleCameraDesc is clickable.
            mDirtyFlags2 |= 0x1000L;
        }
        notifyPropertyChanged(383);
        super.requestRebind();
    }

    @Override
    public void setDeviceSettings(@Nullable DeviceDisplayAdapter deviceSettings) {
        this.deviceSettings = deviceSettings;
        synchronized (this) {
            // 0x4000 makes the next pass hand this adapter to deviceRecycler; a null adapter is
            // passed through as is.
            mDirtyFlags2 |= 0x4000L;
        }
        notifyPropertyChanged(565);
        super.requestRebind();
    }

    @Override
    public void setBusyFlag(@Nullable java.lang.Boolean busyFlag) {
        this.isBusyFlag = busyFlag;
        synchronized (this) {
            // 0x1000000 sets the visibility of accountBilling and contactAndEmailAddress, and also
            // feeds the visibility of accountInfoLabel.
            mDirtyFlags2 |= 0x1000000L;
        }
        notifyPropertyChanged(582);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot under which an observable was registered. Each handler marks
        // the bit 1 shifted left by that slot (slot 4 gives 0x10), and a true return tells the
        // caller that a rebind is needed. Any slot not listed returns false.
        switch (localFieldId) {
            case 0:
                return onChangeAccountISSUBMITTING((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeResourceStatus((LiveData<Resource<Status>>) object, fieldId);
            case 2:
                return onChangeAccountINDNAMEINPUT((LiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeAccountINDEMAILINPUT((LiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeAccountISMOTHERAVAILABLE((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5:
                return onChangeAccountINDPWDINPUT((LiveData<java.lang.String>) object, fieldId);
            case 6:
                return onChangeAccountISFORMVALID((LiveData<java.lang.Boolean>) object, fieldId);
            case 7:
                return onChangeAccountINDPHONEINPUT((LiveData<java.lang.String>) object, fieldId);
            case 8:
                return onChangeSettingsItem((LottieResourceBinding) object, fieldId);
            case 9:
                return onChangeAccountISREFRESHING((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAccountISSUBMITTING(MutableLiveData<java.lang.Boolean> AccountISSUBMITTING, int fieldId) {
        // Only fieldId 0 counts as a change. Any other id returns false and leaves the flags
        // untouched; the same rule holds in every handler below.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags2 |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeResourceStatus(LiveData<Resource<Status>> ResourceStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags2 |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAccountINDNAMEINPUT(LiveData<java.lang.String> AccountINDNAMEINPUT, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags2 |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAccountINDEMAILINPUT(LiveData<java.lang.String> AccountINDEMAILINPUT, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags2 |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAccountISMOTHERAVAILABLE(MutableLiveData<java.lang.Boolean> AccountISMOTHERAVAILABLE, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags2 |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAccountINDPWDINPUT(LiveData<java.lang.String> AccountINDPWDINPUT, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags2 |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAccountISFORMVALID(LiveData<java.lang.Boolean> AccountISFORMVALID, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags2 |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAccountINDPHONEINPUT(LiveData<java.lang.String> AccountINDPHONEINPUT, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags2 |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSettingsItem(LottieResourceBinding SettingsItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // No mask in executeBindings contains 0x100. The included binding is executed at
                // the end of every pass whatever this bit says.
                mDirtyFlags2 |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAccountISREFRESHING(MutableLiveData<java.lang.Boolean> AccountISREFRESHING, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags2 |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setResourceStatus(@Nullable LiveData<Resource<Status>> ResourceStatus) {
        // The LiveData object itself is observed in slot 1, so later value changes also set bit
        // 0x2 through onChangeResourceStatus. Registering a new object here replaces the
        // observation of the previous one.
        updateLiveDataRegistration(1, ResourceStatus);
        this.resourceStatus = ResourceStatus;
        synchronized (this) {
            mDirtyFlags2 |= 0x2L;
        }
        notifyPropertyChanged(605);
        super.requestRebind();
    }

    @Override
    public void setEmailAddress(@Nullable java.lang.String emailAddress) {
        this.emailAddress = emailAddress;
        synchronized (this) {
            // 0x400000 guards only the formatted text of accountBilling.
            mDirtyFlags2 |= 0x400000L;
        }
        notifyPropertyChanged(661);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so its LiveData observations follow the
        // lifecycle of this screen.
        super.setLifecycleOwner(lifecycleOwner);
        deleteLoader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stays true unless the id matches no branch. A false return tells the caller that this
        // layout declares no such variable.
        boolean variableSet = true;
        if (253 == variableId) {
            setEnabledFlag((java.lang.Boolean) variable);
        } else if (331 == variableId) {
            // isSwitchOnFlag has no setter of its own. It is stored here with bit 0x800, which
            // only the accountInfoLabel visibility reads, and in executeBindings it becomes the
            // local nameVisible.
            isSwitchOnFlag = (java.lang.Boolean) variable;
            synchronized (this) {
                mDirtyFlags2 |= 0x800L;
            }
            notifyPropertyChanged(331);
            super.requestRebind();
        } else if (383 == variableId) {
            setVerifiedFlag((java.lang.Boolean) variable);
        } else if (352 == variableId) {
            // declared by the layout but not bound to any view
            java.lang.Boolean ignoredValue = (java.lang.Boolean) variable;
        } else if (565 == variableId) {
            setDeviceSettings((DeviceDisplayAdapter) variable);
        } else if (18 == variableId) {
            setAccountState((SettingsToggleListener) variable);
        } else if (3 == variableId) {
            setSettingsUser((DeviceActionCallbacks) variable);
        } else if (370 == variableId) {
            setLinkedFlag((java.lang.Boolean) variable);
        } else if (4 == variableId) {
            setAccountSettingsFragment((AccountSettingsFragment) variable);
        } else if (351 == variableId) {
            setVisibleFlag((java.lang.Boolean) variable);
        } else if (605 == variableId) {
            setResourceStatus((LiveData<Resource<Status>>) variable);
        } else if (267 == variableId) {
            // declared by the layout but not bound to any view
            java.lang.Boolean ignoredValue = (java.lang.Boolean) variable;
        } else if (19 == variableId) {
            setUserName((java.lang.String) variable);
        } else if (661 == variableId) {
            setEmailAddress((java.lang.String) variable);
        } else if (5 == variableId) {
            setAccountInfo((ProfileSettingsViewModel) variable);
        } else if (582 == variableId) {
            setBusyFlag((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 7: {
                // localize variables for thread safety
                // settingsUser
                DeviceActionCallbacks settingsUser = this.settingsUser;
                // settingsUser != null
                boolean settingsUserJavaLangObjectNull = false;
                // settingsUser
                settingsUserJavaLangObjectNull = (settingsUser) != (null);
                if (settingsUserJavaLangObjectNull) {
                    // Sources 7 and 10 end in the same call; 7 comes from footerTxtTermAndPrivacy
                    // and 10 from addMultipleCameraDesc.
                    settingsUser.onDialogDismissed();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // settingsUser
                DeviceActionCallbacks settingsUser = this.settingsUser;
                // settingsUser != null
                boolean settingsUserJavaLangObjectNull = false;
                // settingsUser
                settingsUserJavaLangObjectNull = (settingsUser) != (null);
                if (settingsUserJavaLangObjectNull) {
                    settingsUser.onRetry();
                }
                break;
            }
            case 17: {
                // localize variables for thread safety
                // settingsUser
                DeviceActionCallbacks settingsUser = this.settingsUser;
                // settingsUser != null
                boolean settingsUserJavaLangObjectNull = false;
                // settingsUser
                settingsUserJavaLangObjectNull = (settingsUser) != (null);
                if (settingsUserJavaLangObjectNull) {
                    settingsUser.onBackPressed();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // settingsUser != null
                boolean settingsUserJavaLangObjectNull = false;
                // settingsUser
                DeviceActionCallbacks settingsUser = this.settingsUser;


                settingsUserJavaLangObjectNull = (settingsUser) != (null);
                if (settingsUserJavaLangObjectNull) {
                    // cloudLabel (source 5) passes true and cloudInvoicesIcon (source 18) passes
                    // false to the same onToggled callback.
                    settingsUser.onToggled((true));
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // accountSettingsFragment != null
                boolean accountSettingsFragmentJavaLangObjectNull = false;
                // accountSettingsFragment
                AccountSettingsFragment accountSettingsFragment = this.accountSettingsFragment;
                // accountSettingsFragment
                accountSettingsFragmentJavaLangObjectNull = (accountSettingsFragment) != (null);
                // Without a network, a message is shown and the fragment is told, and the break
                // leaves the switch. The baby-profile flow opens only when a network is available.
                if (accountSettingsFragmentJavaLangObjectNull) {
                    // requireContext throws if the fragment is not attached to a context. The null
                    // check above does not cover that case.
                    if (!NetworkMonitor.isNetworkConnected(accountSettingsFragment.requireContext())) {
                        SnackbarUtils.showSnackbar(accountSettingsFragment.requireContext(), R.string.no_network_msg, 0);
                        break;
                    }
                    // indicatorLogoLabel is made clickable only while isMotherAvailable is false,
                    // which is the state in which this path is meant to run.
                    accountSettingsFragment.openNorleRaAddProfile();
                }
                break;
            }
            case 18: {
                // localize variables for thread safety
                // settingsUser
                DeviceActionCallbacks settingsUser = this.settingsUser;
                // settingsUser != null
                boolean settingsUserJavaLangObjectNull = false;
                // settingsUser
                settingsUserJavaLangObjectNull = (settingsUser) != (null);
                if (settingsUserJavaLangObjectNull) {
                    settingsUser.onToggled((false));
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // settingsUser != null
                boolean settingsUserJavaLangObjectNull = false;
                // settingsUser
                DeviceActionCallbacks settingsUser = this.settingsUser;


                settingsUserJavaLangObjectNull = (settingsUser) != (null);
                if (settingsUserJavaLangObjectNull) {
                    settingsUser.onResumed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // settingsUser != null
                boolean settingsUserJavaLangObjectNull = false;
                // settingsUser
                DeviceActionCallbacks settingsUser = this.settingsUser;


                settingsUserJavaLangObjectNull = (settingsUser) != (null);
                if (settingsUserJavaLangObjectNull) {
                    settingsUser.onSettingsOpened();
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                // settingsUser != null
                boolean settingsUserJavaLangObjectNull = false;
                // settingsUser
                DeviceActionCallbacks settingsUser = this.settingsUser;


                settingsUserJavaLangObjectNull = (settingsUser) != (null);
                if (settingsUserJavaLangObjectNull) {
                    // The four position clicks pass fixed numbers: contactAndEmailAddress 1,
                    // cloudSettingIcon 2, deviceLogo 3, remoteAlertIcon 4.
                    settingsUser.onPositionSelected(4);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // settingsUser != null
                boolean settingsUserJavaLangObjectNull = false;
                // settingsUser
                DeviceActionCallbacks settingsUser = this.settingsUser;


                settingsUserJavaLangObjectNull = (settingsUser) != (null);
                if (settingsUserJavaLangObjectNull) {
                    settingsUser.onClear();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // settingsUser != null
                boolean settingsUserJavaLangObjectNull = false;
                // settingsUser
                DeviceActionCallbacks settingsUser = this.settingsUser;


                settingsUserJavaLangObjectNull = (settingsUser) != (null);
                if (settingsUserJavaLangObjectNull) {
                    settingsUser.onLoadStarted();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // accountState
                SettingsToggleListener accountState = this.accountState;
                // accountState != null
                boolean accountStateJavaLangObjectNull = false;
                // accountState
                accountStateJavaLangObjectNull = (accountState) != (null);
                if (accountStateJavaLangObjectNull) {
                    // The only click routed to accountState rather than settingsUser. It comes
                    // from deviceNotificationMessage.
                    accountState.onReset();
                }
                break;
            }
            case 16: {
                // localize variables for thread safety
                // accountSettingsFragment
                AccountSettingsFragment accountSettingsFragment = this.accountSettingsFragment;
                // accountSettingsFragment != null
                boolean accountSettingsFragmentJavaLangObjectNull = false;


                accountSettingsFragmentJavaLangObjectNull = (accountSettingsFragment) != (null);
                // accountSettingsFragment != null && accountSettingsFragment.getContext() != null
                boolean accountSettingsFragmentGetContextJavaLangObjectNull = false;


                // Short-circuit && keeps getContext() from being called on a null fragment.
                accountSettingsFragmentGetContextJavaLangObjectNull = (accountSettingsFragmentJavaLangObjectNull) && ((accountSettingsFragment.getContext()) != (null));
                if (accountSettingsFragmentGetContextJavaLangObjectNull) {


                    PackageManager packageManager = accountSettingsFragment.getContext().getPackageManager();
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    Intent pickIntent = new Intent(Intent.ACTION_PICK);
                    pickIntent.setType("image/*");
                    // camera and gallery activities share one list, in the same order as finalIntents
                    List<ResolveInfo> resolveInfos = new ArrayList<>();
                    // Flag 0 asks for every matching activity, with no extra match flags.
                    List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
                    List<Intent> finalIntents = new ArrayList<>();
                    for (ResolveInfo currentInfo : activities) {
                        Intent finalIntent = new Intent(intent);
                        // Each copy is pinned to exactly one activity, so every entry of
                        // finalIntents names a single target.
                        finalIntent.setComponent(new ComponentName(currentInfo.activityInfo.packageName, currentInfo.activityInfo.name));
                        finalIntents.add(finalIntent);
                        // Adding to both lists in the same step keeps index i of resolveInfos
                        // (shown by the adapter) and of finalIntents (given to
                        // ImagePickerClickListener) on the same activity.
                        resolveInfos.add(currentInfo);
                    }
                    // Gallery matches are appended after the camera ones. With 2 camera apps and 3
                    // gallery apps, rows 0 and 1 are camera entries and rows 2 to 4 are gallery
                    // entries.
                    activities = packageManager.queryIntentActivities(pickIntent, 0);
                    for (ResolveInfo currentInfo : activities) {
                        Intent finalIntent = new Intent(pickIntent);
                        finalIntent.setComponent(new ComponentName(currentInfo.activityInfo.packageName, currentInfo.activityInfo.name));
                        finalIntents.add(finalIntent);
                        resolveInfos.add(currentInfo);
                    }
                    // accountSettingsFragment.getContext()
                    Context context = accountSettingsFragment.getContext();


                    // The context is read again before the dialog is built. If the fragment has
                    // lost it by now, no dialog appears.
                    boolean accountSettingsFragmentGetContextJavaLangObjectNull_1 = (context) != (null);
                    if (accountSettingsFragmentGetContextJavaLangObjectNull_1) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(accountSettingsFragment.getContext());
                        alertDialog.setTitle(accountSettingsFragment.getString(R.string.select));
                        // resolveInfos is passed for both list arguments. Rows use the
                        // capture_list_view_option layout with the title id from the
                        // androidx.media R class.
                        ResolveAppAdapter listAdapter = new ResolveAppAdapter(accountSettingsFragment, accountSettingsFragment.getContext(), R.layout.capture_list_view_option, androidx.media.R.id.title, resolveInfos, resolveInfos);
                        alertDialog.setAdapter(listAdapter, new ImagePickerClickListener(accountSettingsFragment, finalIntents));
                        // accountSettingsFragment.getContext().getResources().getString(R.string.cancel)
                        alertDialog.setNegativeButton(accountSettingsFragment.getContext().getResources().getString(R.string.cancel), new DismissClickListener(accountSettingsFragment));
                        alertDialog.setCancelable(true);
                        // The dialog is shown even when both queries found nothing, in which case
                        // it holds only the title and the cancel button.
                        alertDialog.show();
                    }
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // settingsUser != null
                boolean settingsUserJavaLangObjectNull = false;
                // settingsUser
                DeviceActionCallbacks settingsUser = this.settingsUser;


                settingsUserJavaLangObjectNull = (settingsUser) != (null);
                if (settingsUserJavaLangObjectNull) {
                    settingsUser.onPositionSelected(1);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // settingsUser != null
                boolean settingsUserJavaLangObjectNull = false;
                // settingsUser
                DeviceActionCallbacks settingsUser = this.settingsUser;


                settingsUserJavaLangObjectNull = (settingsUser) != (null);
                if (settingsUserJavaLangObjectNull) {
                    settingsUser.onStarted();
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // settingsUser != null
                boolean settingsUserJavaLangObjectNull = false;
                // settingsUser
                DeviceActionCallbacks settingsUser = this.settingsUser;


                settingsUserJavaLangObjectNull = (settingsUser) != (null);
                if (settingsUserJavaLangObjectNull) {
                    settingsUser.onPositionSelected(3);
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // settingsUser != null
                boolean settingsUserJavaLangObjectNull = false;
                // settingsUser
                DeviceActionCallbacks settingsUser = this.settingsUser;


                settingsUserJavaLangObjectNull = (settingsUser) != (null);
                if (settingsUserJavaLangObjectNull) {
                    settingsUser.onPositionSelected(2);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // settingsUser != null
                boolean settingsUserJavaLangObjectNull = false;
                // settingsUser
                DeviceActionCallbacks settingsUser = this.settingsUser;


                settingsUserJavaLangObjectNull = (settingsUser) != (null);
                if (settingsUserJavaLangObjectNull) {
                    settingsUser.onDialogDismissed();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // each bit of dirtyFlags marks a changed variable or LiveData, or a derived value to recompute
        long dirtyFlags;
        // Flags are copied and cleared under the lock. A change that arrives during this pass sets
        // fresh bits and is handled by the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags2;
            mDirtyFlags2 = 0L;
        }
        // Each variable is read once into a local, and the rest of the pass works only on this
        // snapshot.
        java.lang.Boolean enabledFlag = this.isEnabledFlag;
        java.lang.Boolean nameVisible = this.isSwitchOnFlag;
        java.lang.Boolean verifiedFlag = this.isVerifiedFlag;
        DeviceDisplayAdapter deviceSettings = this.deviceSettings;
        java.lang.Boolean linkedFlag = this.isLinkedFlag;
        AccountSettingsFragment accountSettingsFragment = this.accountSettingsFragment;
        java.lang.Boolean visibleFlag = this.isVisibleFlag;
        LiveData<Resource<Status>> resourceStatus = this.resourceStatus;
        java.lang.String userName = this.userName;
        java.lang.String emailAddress = this.emailAddress;
        ProfileSettingsViewModel accountInfo = this.accountInfo;
        java.lang.Boolean busyFlag = this.isBusyFlag;
        // 0x3080c00 combines full rebind, busyFlag, visibleFlag, isSwitchOnFlag and enabledFlag,
        // which are the inputs of the accountInfoLabel visibility.
        long enabledDirty = dirtyFlags & 0x3080c00L;
        boolean enabled;
        if (enabledDirty != 0L) {
            // safeUnbox turns a null Boolean into false, here and in every later call.
            enabled = ViewDataBinding.safeUnbox(enabledFlag);
            if (enabledDirty != 0L) {
                if (enabled) {
                    // Bit 49 records enabled true and bit 48 enabled false. Bit 48 later triggers
                    // the visibleFlag re-read, the busy and visible step, and the nameVisible
                    // fallback.
                    dirtyFlags |= 0x2000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000L;
                }
            }
        } else {
            enabled = false;
        }
        // GONE; indicatorLogoLabel uses it when both isSubmitting and isMotherAvailable are false.
        int goneVisibility = 8;
        long verifiedDirty = dirtyFlags & 0x2001000L;
        int actionTextVisibility;
        boolean verified;
        if (verifiedDirty != 0L) {
            verified = ViewDataBinding.safeUnbox(verifiedFlag);
            if (verifiedDirty != 0L) {
                dirtyFlags |= verified ? 2305843009213693952L : 1152921504606846976L;
            }
            // VISIBLE (0) for verified and GONE (8) otherwise; the result is applied to
            // addOrRemoveDevices.
            actionTextVisibility = verified ? 0 : 8;
        } else {
            verified = false;
            actionTextVisibility = 0;
        }
        // 0x20a0000 combines full rebind, visibleFlag and linkedFlag.
        long linkedDirty = dirtyFlags & 0x20a0000L;
        boolean linked;
        if (linkedDirty != 0L) {
            linked = ViewDataBinding.safeUnbox(linkedFlag);
            if (linkedDirty != 0L) {
                // Bit 27 records linked and bit 26 not linked. Bit 26 is one of the triggers of
                // the visibleFlag re-read at the 0x1200004000000 check.
                dirtyFlags |= linked ? 134217728L : 67108864L;
            }
        } else {
            linked = false;
        }
        RooSwitchListener switchListener;
        // One RooSwitchListener is kept and reused across binds, and only its fragment is
        // replaced. When accountSettingsFragment is null, null is handed to notificationPman and the
        // stored listener keeps its old fragment.
        if ((dirtyFlags & 0x2040000L) != 0L && accountSettingsFragment != null) {
            switchListener = roo_switch_listener;
            if (switchListener == null) {
                switchListener = new RooSwitchListener();
                roo_switch_listener = switchListener;
            }
            switchListener.fragment = accountSettingsFragment;
        } else {
            switchListener = null;
        }
        // The mapping is inverse: visibleFlag true makes the five visible-group views GONE, and
        // false makes them VISIBLE.
        long visibleDirty = dirtyFlags & 0x2080000L;
        boolean visible;
        int visibleGroupVisibility;
        if (visibleDirty != 0L) {
            visible = ViewDataBinding.safeUnbox(visibleFlag);
            if (visibleDirty != 0L) {
                if (visible) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
            if (visible) {
                visibleGroupVisibility = 8;
            } else {
                visibleGroupVisibility = 0;
            }
        } else {
            visibleGroupVisibility = 0;
            visible = false;
        }
        Resource<Status> resourceStatusValue;
        // The current value of the status LiveData is read only under bit 0x2 or a full rebind. A
        // null LiveData yields a null Resource, which is still passed to deleteLoader.
        if ((dirtyFlags & 0x2000002L) != 0L) {
            if (resourceStatus != null) {
                resourceStatusValue = resourceStatus.getValue();
            } else {
                resourceStatusValue = null;
            }
        } else {
            resourceStatusValue = null;
        }
        java.lang.String currentPlanText;
        // emailAddress is formatted into the current_plan_name string for accountBilling, not shown
        // raw.
        if ((dirtyFlags & 0x2400000L) != 0L) {
            // The current_plan_name resource supplies the format and emailAddress is its argument;
            // the format is applied with the default locale.
            currentPlanText = String.format(accountBilling.getResources().getString(R.string.current_plan_name), emailAddress);
        } else {
            currentPlanText = null;
        }
        long motherAvailableFlag = 8796093022208L;
        java.lang.String nameInputValue;
        boolean motherAvailable;
        java.lang.Boolean motherAvailableValue;
        java.lang.String passwordInputValue;
        boolean formValid;
        boolean refreshing;
        int rooSwitchVisibility;
        boolean submitting;
        java.lang.String rooActionTextValue;
        boolean rooActionClickable;
        Drawable rooActionDrawable;
        boolean hasPasswordInput;
        java.lang.String emailInputValue;
        MutableLiveData<java.lang.Boolean> motherAvailableData;
        // 0x28802fd gathers the view-model LiveData bits 0x1, 0x4 to 0x80 and 0x200, plus
        // accountInfo, visibleFlag and full rebind. When none is set, every view-model output
        // takes the defaults in the else-branch.
        if ((dirtyFlags & 0x28802fdL) != 0L) {
            long submittingDirty = dirtyFlags & 0x2800011L;
            if (submittingDirty != 0L) {
                MutableLiveData<java.lang.Boolean> submittingData;
                if (accountInfo != null) {
                    MutableLiveData<java.lang.Boolean> currentSubmitting = accountInfo.isSubmitting;
                    // A null value is replaced by FALSE in the view model itself before the read,
                    // so other observers of isSubmitting see FALSE from then on as well.
                    if (currentSubmitting != null && currentSubmitting.getValue() == null) {
                        accountInfo.isSubmitting.setValue(Boolean.FALSE);
                    }
                    submittingData = accountInfo.isSubmitting;
                } else {
                    submittingData = null;
                }
                // Slot 0. Observing the LiveData routes its later changes to
                // onChangeAccountISSUBMITTING, which marks 0x1.
                updateLiveDataRegistration(0, submittingData);
                submitting = ViewDataBinding.safeUnbox(submittingData != null ? submittingData.getValue() : null);
                if (submittingDirty != 0L) {
                    // Bit 51 records submitting and bit 50 not submitting. Bit 50 triggers the
                    // second isMotherAvailable read further down.
                    dirtyFlags |= submitting ? 2251799813685248L : 1125899906842624L;
                }
            } else {
                submitting = false;
            }
            if ((dirtyFlags & 0x2800004L) != 0L) {
                LiveData<java.lang.String> nameInputData;
                if (accountInfo != null) {
                    nameInputData = accountInfo.nameInput;
                } else {
                    nameInputData = null;
                }
                // Slot 2. The value becomes the text of footerAppVersionAndTimeSinceLastUpdate.
                updateLiveDataRegistration(2, nameInputData);
                if (nameInputData != null) {
                    nameInputValue = nameInputData.getValue();
                } else {
                    nameInputValue = null;
                }
            } else {
                nameInputValue = null;
            }
            if ((dirtyFlags & 0x2800008L) != 0L) {
                LiveData<java.lang.String> emailInputData;
                if (accountInfo != null) {
                    emailInputData = accountInfo.emailInput;
                } else {
                    emailInputData = null;
                }
                // Slot 3. The value becomes the text of disconnect.
                updateLiveDataRegistration(3, emailInputData);
                if (emailInputData != null) {
                    emailInputValue = emailInputData.getValue();
                } else {
                    emailInputValue = null;
                }
            } else {
                emailInputValue = null;
            }
            long motherDirty = dirtyFlags & 0x2800010L;
            if (motherDirty != 0L) {
                if (accountInfo != null) {
                    MutableLiveData<java.lang.Boolean> currentMother = accountInfo.isAvailable;
                    if (currentMother != null && currentMother.getValue() == null) {
                        accountInfo.isAvailable.setValue(Boolean.FALSE);
                    }
                    motherAvailableData = accountInfo.isAvailable;
                } else {
                    motherAvailableData = null;
                }
                // Slot 4. The later read under bit 50 registers the same slot, so isAvailable
                // stays observed whichever path runs.
                updateLiveDataRegistration(4, motherAvailableData);
                if (motherAvailableData != null) {
                    motherAvailableValue = motherAvailableData.getValue();
                } else {
                    motherAvailableValue = null;
                }
                motherAvailable = ViewDataBinding.safeUnbox(motherAvailableValue);
                if (motherDirty != 0L) {
                    long visibilityFlags;
                    long drawableFlags;
                    if (motherAvailable) {
                        visibilityFlags = dirtyFlags | 0x200000000L;
                        drawableFlags = 8796093022208L;
                    } else {
                        visibilityFlags = dirtyFlags | 0x100000000L;
                        drawableFlags = 4398046511104L;
                    }
                    dirtyFlags = visibilityFlags | drawableFlags;
                }
                // A true isMotherAvailable shows switch_to_roo with an empty_view drawable.
                // indicatorLogoLabel is then not clickable and notificationPman is VISIBLE. A false value
                // shows my_baby_arrived with an arrow, makes the text clickable (click source 1)
                // and hides notificationPman (GONE).
                if (motherAvailable) {
                    rooActionTextValue = indicatorLogoLabel.getResources().getString(R.string.switch_to_roo);
                } else {
                    rooActionTextValue = indicatorLogoLabel.getResources().getString(R.string.my_baby_arrived);
                }
                rooSwitchVisibility = motherAvailable ? 0 : 8;
                boolean motherUnavailable = !motherAvailable;
                if ((dirtyFlags & 0x2800010L) != 0L) {
                    dirtyFlags |= motherUnavailable ? 140737488355328L : 70368744177664L;
                }
                // Equal to motherUnavailable. The value boxed here is never null, so the unbox
                // adds nothing.
                rooActionClickable = ViewDataBinding.safeUnbox(Boolean.valueOf(motherUnavailable));
                rooActionDrawable = AppCompatResources.getDrawable(indicatorLogoLabel.getContext(),
                        motherUnavailable ? R.drawable.ic_right_back_32dp : R.drawable.empty_view);
            } else {
                rooActionDrawable = null;
                motherAvailableValue = null;
                rooSwitchVisibility = 0;
                motherAvailable = false;
                motherAvailableData = null;
                rooActionTextValue = null;
                rooActionClickable = false;
            }
            // 0x28000a0 includes the phoneInput bit 0x80, so a phone change also re-reads
            // passwordInput, because the caption choice depends on both.
            long passwordDirty = dirtyFlags & 0x28000a0L;
            if (passwordDirty != 0L) {
                LiveData<java.lang.String> passwordInputData;
                if (accountInfo != null) {
                    passwordInputData = accountInfo.passwordInput;
                } else {
                    passwordInputData = null;
                }
                // Slot 5. The value may become the text of cloudInvoices.
                updateLiveDataRegistration(5, passwordInputData);
                if (passwordInputData != null) {
                    passwordInputValue = passwordInputData.getValue();
                } else {
                    passwordInputValue = null;
                }
                // Only null counts as "no password input"; any non-null string, whatever its
                // length, is shown in cloudInvoices.
                hasPasswordInput = passwordInputValue != null;
                if (passwordDirty != 0L) {
                    // Bit 37 records a non-null password value and bit 36 a null one. Bit 36 is
                    // what causes phoneInput to be read and observed below.
                    dirtyFlags |= hasPasswordInput ? 137438953472L : 68719476736L;
                }
            } else {
                passwordInputValue = null;
                hasPasswordInput = false;
            }
            // 0x2880040 includes visibleFlag, because the visibility of cloudInvoicesIcon combines
            // isFormValid with visibleFlag.
            long formValidDirty = dirtyFlags & 0x2880040L;
            if (formValidDirty != 0L) {
                LiveData<java.lang.Boolean> formValidData;
                if (accountInfo != null) {
                    formValidData = accountInfo.isFormValid;
                } else {
                    formValidData = null;
                }
                updateLiveDataRegistration(6, formValidData);
                formValid = ViewDataBinding.safeUnbox(formValidData != null ? formValidData.getValue() : null);
                if (formValidDirty != 0L) {
                    // Bit 45 on a valid form triggers the visibleFlag re-read, and bit 44 is set
                    // otherwise.
                    dirtyFlags |= formValid ? 35184372088832L : 17592186044416L;
                }
            } else {
                formValid = false;
            }
            if ((dirtyFlags & 0x2800200L) != 0L) {
                MutableLiveData<java.lang.Boolean> refreshingData;
                if (accountInfo != null) {
                    refreshingData = accountInfo.isRefreshing;
                } else {
                    refreshingData = null;
                }
                // Slot 9. The value sets the checked state of notificationPman.
                updateLiveDataRegistration(9, refreshingData);
                refreshing = ViewDataBinding.safeUnbox(refreshingData != null ? refreshingData.getValue() : null);
            } else {
                refreshing = false;
            }
        } else {
            formValid = false;
            submitting = false;
            emailInputValue = null;
            hasPasswordInput = false;
            rooActionClickable = false;
            nameInputValue = null;
            motherAvailable = false;
            motherAvailableData = null;
            motherAvailableValue = null;
            passwordInputValue = null;
            rooSwitchVisibility = 0;
            refreshing = false;
            rooActionDrawable = null;
            rooActionTextValue = null;
        }
        long busyFlagBit = 576460752303423488L;
        // 0x3000000 combines full rebind and busyFlag.
        long busyDirty = dirtyFlags & 0x3000000L;
        int hintVisibility;
        int titleVisibility;
        boolean busy;
        if (busyDirty != 0L) {
            busy = ViewDataBinding.safeUnbox(busyFlag);
            if (busyDirty != 0L) {
                long stateFlags;
                long visibilityFlags;
                if (busy) {
                    stateFlags = dirtyFlags | 0x20000000000L;
                    visibilityFlags = 576460752303423488L;
                } else {
                    stateFlags = dirtyFlags | 0x10000000000L;
                    visibilityFlags = 288230376151711744L;
                }
                dirtyFlags = stateFlags | visibilityFlags;
            }
            // A true busyFlag makes accountBilling and contactAndEmailAddress VISIBLE. A false one makes accountBilling
            // INVISIBLE (keeping its space) and contactAndEmailAddress GONE.
            hintVisibility = busy ? 0 : 8;
            titleVisibility = busy ? 0 : 4;
        } else {
            hintVisibility = 0;
            titleVisibility = 0;
            busy = false;
        }
        boolean notVisible;
        // Bits 48 (enabled false), 45 (form valid) and 26 (not linked) mark the cases in which a
        // later step needs visibleFlag even when the visibleDirty block above left it false, so
        // the flag is read again here.
        if ((dirtyFlags & 0x1200004000000L) != 0L) {
            visible = ViewDataBinding.safeUnbox(visibleFlag);
            if ((dirtyFlags & 0x2080000L) != 0L) {
                if (visible) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
            // 0x1200000000000 is bits 48 and 45, the only consumers of notVisible.
            if ((dirtyFlags & 0x1200000000000L) != 0L) {
                notVisible = !visible;
                if ((dirtyFlags & 0x1000000000000L) != 0L) {
                    dirtyFlags |= notVisible ? 34359738368L : 17179869184L;
                }
            } else {
                notVisible = false;
            }
        } else {
            notVisible = false;
        }
        int nameTextVisibility;
        // Bit 50 means isSubmitting was false, so the visibility of indicatorLogoLabel depends on
        // isMotherAvailable. It is read again here, and the LiveData registered, even when only
        // isSubmitting changed. As above, a null value is forced to FALSE in the view model.
        if ((dirtyFlags & 0x4000000000000L) != 0L) {
            if (accountInfo != null) {
                MutableLiveData<java.lang.Boolean> currentMother = accountInfo.isAvailable;
                if (currentMother != null && currentMother.getValue() == null) {
                    accountInfo.isAvailable.setValue(Boolean.FALSE);
                }
                motherAvailableData = accountInfo.isAvailable;
            }
            // Starts as INVISIBLE (4). It is replaced by the fallback computed further down only
            // when enabledFlag is false.
            nameTextVisibility = 4;
            updateLiveDataRegistration(4, motherAvailableData);
            // If accountInfo is null, motherAvailableData keeps what the earlier block left, and
            // the earlier value is the fallback.
            motherAvailable = ViewDataBinding.safeUnbox(motherAvailableData != null ? motherAvailableData.getValue() : motherAvailableValue);
            if ((dirtyFlags & 0x2800010L) != 0L) {
                long visibilityFlags;
                if (motherAvailable) {
                    visibilityFlags = dirtyFlags | 0x200000000L;
                } else {
                    visibilityFlags = dirtyFlags | 0x100000000L;
                    motherAvailableFlag = 4398046511104L;
                }
                dirtyFlags = visibilityFlags | motherAvailableFlag;
            }
        } else {
            nameTextVisibility = 4;
        }
        java.lang.String phoneInputValue;
        // Only bit 36 leads here, so phoneInput is read and registered on slot 7 only when the
        // value of passwordInput is null.
        if ((dirtyFlags & 0x1000000000L) != 0L) {
            LiveData<java.lang.String> phoneInputData;
            if (accountInfo != null) {
                phoneInputData = accountInfo.phoneInput;
            } else {
                phoneInputData = null;
            }
            updateLiveDataRegistration(7, phoneInputData);
            if (phoneInputData != null) {
                phoneInputValue = phoneInputData.getValue();
            } else {
                phoneInputValue = null;
            }
        } else {
            phoneInputValue = null;
        }
        // changePassword and changePasswordTopDivider are GONE when linkedFlag or visibleFlag is true, and VISIBLE only
        // when both are false. When linkedFlag is false, visible comes from the lazy re-read
        // above.
        long linkedVisibleDirty = dirtyFlags & 0x20a0000L;
        int detailVisibility;
        if (linkedVisibleDirty != 0L) {
            if (linked) {
                visible = true;
            }
            if (linkedVisibleDirty != 0L) {
                dirtyFlags |= visible ? 9007199254740992L : 4503599627370496L;
            }
            if (visible) {
                detailVisibility = 8;
            } else {
                detailVisibility = 0;
            }
        } else {
            detailVisibility = 0;
        }
        // cloudInvoices shows passwordInput whenever its value is non-null, and phoneInput only when
        // passwordInput's value is null.
        java.lang.String captionTextValue = (dirtyFlags & 0x28000a0L) != 0L ? hasPasswordInput ? passwordInputValue : phoneInputValue : null;
        // cloudInvoicesIcon is VISIBLE only when isFormValid is true and visibleFlag is false. Otherwise
        // it is GONE. notVisible is filled in only because bit 45 was set for a valid form.
        long formDirty = dirtyFlags & 0x2880040L;
        int iconVisibility;
        if (formDirty != 0L) {
            boolean showIcon;
            if (formValid) {
                showIcon = notVisible;
            } else {
                showIcon = false;
            }
            if (formDirty != 0L) {
                dirtyFlags |= showIcon ? 2147483648L : 1073741824L;
            }
            iconVisibility = showIcon ? 0 : 8;
        } else {
            iconVisibility = 0;
        }
        // indicatorLogoLabel is VISIBLE when isSubmitting or isMotherAvailable is true, and GONE when
        // both are false. Example: submitting=false, mother=false gives GONE (8). Either one true
        // gives VISIBLE (0).
        long rooActionDirty = dirtyFlags & 0x2800011L;
        int rooActionVisibility;
        if (rooActionDirty != 0L) {
            if (submitting) {
                motherAvailable = true;
            }
            if (rooActionDirty != 0L) {
                dirtyFlags |= motherAvailable ? 144115188075855872L : 72057594037927936L;
            }
            // goneVisibility is 8, so this yields VISIBLE (0) or GONE (8).
            rooActionVisibility = motherAvailable ? 0 : goneVisibility;
        } else {
            rooActionVisibility = 0;
        }
        // Bit 35 is set only when enabled is false and visibleFlag is false. busyFlag is then
        // re-read here even if busyFlag itself did not change. This keeps the accountInfoLabel expression
        // from using the false default assigned in the busyDirty else-branch.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            busy = ViewDataBinding.safeUnbox(busyFlag);
            if ((dirtyFlags & 0x3000000L) != 0L) {
                long stateFlags;
                if (busy) {
                    stateFlags = dirtyFlags | 0x20000000000L;
                } else {
                    stateFlags = dirtyFlags | 0x10000000000L;
                    busyFlagBit = 288230376151711744L;
                }
                dirtyFlags = stateFlags | busyFlagBit;
            }
        }
        // Under bit 48 (enabled false), busy becomes busyFlag && !visibleFlag. With enabled true,
        // busy is forced to false because the label visibility then ignores it.
        long enabledOffDirty = dirtyFlags & 0x1000000000000L;
        if (enabledOffDirty != 0L) {
            if (!notVisible) {
                busy = false;
            }
            if (enabledOffDirty != 0L) {
                // Bit 55 records that busy && !visible holds and bit 54 that it does not. Bit 54
                // makes isSwitchOnFlag get read next.
                dirtyFlags |= busy ? 36028797018963968L : 18014398509481984L;
            }
        } else {
            busy = false;
        }
        boolean showName;
        // isSwitchOnFlag is read only when the busy condition failed, which short-circuits the OR
        // computed below.
        if ((dirtyFlags & 0x40000000000000L) != 0L) {
            showName = ViewDataBinding.safeUnbox(nameVisible);
        } else {
            showName = false;
        }
        long nameDirty = dirtyFlags & 0x1000000000000L;
        int nameFallbackVisibility;
        if (nameDirty != 0L) {
            // showName is (busyFlag && !visibleFlag) || isSwitchOnFlag.
            if (busy) {
                showName = true;
            }
            if (nameDirty != 0L) {
                dirtyFlags |= showName ? 536870912L : 268435456L;
            }
            if (!showName) {
                nameFallbackVisibility = 4;
            } else {
                nameFallbackVisibility = 0;
            }
        } else {
            nameFallbackVisibility = 0;
        }
        // accountInfoLabel visibility: if enabledFlag is true the view is INVISIBLE. Otherwise it is
        // VISIBLE when nameVisible is true or when (busyFlag && !visibleFlag), and INVISIBLE in
        // all other cases. Null Booleans unbox to false. Example: enabledFlag=false,
        // busyFlag=true, visibleFlag=false, nameVisible=null gives VISIBLE (0). Setting
        // enabledFlag=true gives INVISIBLE (4).
        long nameVisibilityDirty = dirtyFlags & 0x3080c00L;
        if (nameVisibilityDirty != 0L) {
            if (!enabled) {
                nameTextVisibility = nameFallbackVisibility;
            }
        } else {
            // This value is never applied, because the setVisibility call for accountInfoLabel
            // checks the same mask.
            nameTextVisibility = 0;
        }
        if ((dirtyFlags & 0x3000000L) != 0L) {
            this.accountBilling.setVisibility(titleVisibility);
            this.contactAndEmailAddress.setVisibility(hintVisibility);
        }
        if ((dirtyFlags & 0x2400000L) != 0L) {
            // TextViewBindingAdapter.setText skips the call when the new text equals the current
            // one.
            TextViewBindingAdapter.setText(this.accountBilling, currentPlanText);
        }
        // Runs only on a full rebind. The wrappers never change, so listeners are set once after
        // each invalidateAll.
        if ((0x2000000L & dirtyFlags) != 0L) {
            this.accountImage.setOnClickListener(mClickListener16);
            this.accountInfoLabel.setOnClickListener(mClickListener17);
            this.accountUserNameLabel.setOnClickListener(mClickListener3);
            this.accountUsernameValue.setOnClickListener(mClickListener11);
            this.changePassword.setOnClickListener(mClickListener2);
            this.cloudInvoicesIcon.setOnClickListener(mClickListener18);
            this.cloudLabel.setOnClickListener(mClickListener5);
            this.cloudSettingIcon.setOnClickListener(mClickListener13);
            this.contactAndEmailAddress.setOnClickListener(mClickListener12);
            this.deviceLogo.setOnClickListener(mClickListener14);
            this.deviceNotificationMessage.setOnClickListener(mClickListener4);
            this.developerOptionCategory.setOnClickListener(mClickListener9);
            this.footerTxtTermAndPrivacy.setOnClickListener(mClickListener7);
            this.logOut.setOnClickListener(mClickListener6);
            this.remoteAlertIconLabel.setOnClickListener(mClickListener8);
            this.remoteAlertIcon.setOnClickListener(mClickListener15);
        }
        if (nameVisibilityDirty != 0L) {
            this.accountInfoLabel.setVisibility(nameTextVisibility);
        }
        if ((0x2200000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.accountUsernameValue, userName);
        }
        if ((dirtyFlags & 0x2001000L) != 0L) {
            // addMultipleCameraDesc gets click source 10 and is clickable only while verifiedFlag is true.
            // addOrRemoveDevices is VISIBLE only in that same case.
            ViewBindingAdapter.setOnClick(this.addMultipleCameraDesc, mClickListener10, verified);
            this.addOrRemoveDevices.setVisibility(actionTextVisibility);
        }
        if ((dirtyFlags & 0x20a0000L) != 0L) {
            this.changePassword.setVisibility(detailVisibility);
            this.changePasswordTopDivider.setVisibility(detailVisibility);
        }
        if ((dirtyFlags & 0x2080000L) != 0L) {
            this.changePasswordIcon.setVisibility(visibleGroupVisibility);
            this.cloudInvoices.setVisibility(visibleGroupVisibility);
            this.cloudLabel.setVisibility(visibleGroupVisibility);
            this.deviceNotificationTopDivider.setVisibility(visibleGroupVisibility);
            this.deviceNotificationMessage.setVisibility(visibleGroupVisibility);
        }
        if ((dirtyFlags & 0x2880040L) != 0L) {
            this.cloudInvoicesIcon.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x28000a0L) != 0L) {
            TextViewBindingAdapter.setText(this.cloudInvoices, captionTextValue);
        }
        if ((dirtyFlags & 0x2000002L) != 0L) {
            // Passes the Resource, possibly null, into the included loading layout.
            this.deleteLoader.setResource(resourceStatusValue);
        }
        if ((dirtyFlags & 0x2800008L) != 0L) {
            TextViewBindingAdapter.setText(this.disconnect, emailInputValue);
        }
        if ((dirtyFlags & 0x2800004L) != 0L) {
            TextViewBindingAdapter.setText(this.footerAppVersionAndTimeSinceLastUpdate, nameInputValue);
        }
        if ((dirtyFlags & 0x2800011L) != 0L) {
            this.indicatorLogoLabel.setVisibility(rooActionVisibility);
        }
        if ((dirtyFlags & 0x2800010L) != 0L) {
            // The drawable goes on the right side and the other three sides are cleared.
            this.indicatorLogoLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, rooActionDrawable, null);
            TextViewBindingAdapter.setText(this.indicatorLogoLabel, rooActionTextValue);
            // Keeps mClickListener1 attached but sets clickability from rooActionClickable, which
            // is true only when isMotherAvailable is false.
            ViewBindingAdapter.setOnClick(this.indicatorLogoLabel, mClickListener1, rooActionClickable);
            this.notificationPman.setVisibility(rooSwitchVisibility);
        }
        if ((0x2004000L & dirtyFlags) != 0L) {
            this.deviceRecycler.setAdapter(deviceSettings);
        }
        if ((dirtyFlags & 0x2800200L) != 0L) {
            // setChecked notifies any OnCheckedChangeListener already attached, so a change of
            // isRefreshing can reach RooSwitchListener. On the first bind nothing is attached yet,
            // because the listener block below runs after this one.
            CompoundButtonBindingAdapter.setChecked(this.notificationPman, refreshing);
        }
        // A null switchListener (no fragment set) is passed through, so no RooSwitchListener is
        // attached to notificationPman.
        if ((dirtyFlags & 0x2040000L) != 0L) {
            // The null third argument means no attribute-change listener is installed alongside
            // the checked-change one.
            CompoundButtonBindingAdapter.setListeners(this.notificationPman, switchListener, null);
        }
        // Runs the pending work of the included binding last, after its resource was set above.
        ViewDataBinding.executeBindingsOn(deleteLoader);
    }

    /**
     * Checked-change handler placed on notificationPman by executeBindings. Its public fragment
     * field lets the binding retarget one instance instead of creating a new listener each pass.
     */
    public static class RooSwitchListener implements CompoundButton.OnCheckedChangeListener {
        /**
         * Must be non-null when a change arrives, because onCheckedChanged throws a
         * NullPointerException otherwise.
         */
        public AccountSettingsFragment fragment;

        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            AccountSettingsFragment accountSettingsFragment = fragment;
            Objects.requireNonNull(accountSettingsFragment);
            // Only a button whose id is switch_to_roo starts the update; any other id does
            // nothing.
            if (button.getId() == R.id.switch_to_roo) {
                MotherProfile motherProfile = accountSettingsFragment.pregnancyProfile;
                // Checked means the baby has arrived (drinks holds hasBabyArrived). The profile object is changed in place before the
                // update request is sent.
                motherProfile.drinks = isChecked;
                // The request model is built after the in-place change, so the request carries the
                // new checked value.
                RegisterProfile profile = PrenatalUtils.toRegisterProfile(motherProfile);
                // The progress dialog opens before the request is sent.
                PrenatalUtils.showProgressDialog(accountSettingsFragment.requireContext(), accountSettingsFragment.getString(R.string.loading));
                ProfileSettingsViewModel viewModel = accountSettingsFragment.accountViewModel;
                // The second argument comes from pregnancyProfile.doctorName and the third from
                // mUserProperty.authToken, with "IS_MOTHER_PROFILE" passed as a fixed string.
                String profileId = accountSettingsFragment.pregnancyProfile.doctorName;
                String authToken = accountSettingsFragment.mUserProperty.authToken;
                // The returned LiveData is observed with the fragment as lifecycle owner, so
                // results stop arriving once the fragment is destroyed. The false flag is handed
                // to PrenatalProfileObserver.
                viewModel.profileRepository.updateUserProfile(profile, profileId, authToken, "IS_MOTHER_PROFILE")
                        .observe(accountSettingsFragment, new PrenatalProfileObserver(accountSettingsFragment, false));
            }
        }
    }
}
