/*
 * Holds five bound variables behind a settings screen, turns them into text, span text and
 * visibility on its views, and wires ten clickable views to numbered listeners. Each setter stores
 * its value, ORs its own bit into dirtyFlags under the lock, notifies the variable id and requests
 * a rebind, while invalidateAll sets only bit 0x20. executeBindings takes and clears the bits,
 * then updates just the views whose mask matches, with 0x20 in every mask so a full rebind
 * refreshes all of them. Clicks arrive in _internalCallbackOnClick with the listener's id and act
 * through the fragment held at that moment: navigating, showing a toast or dialog, checking
 * firmware, starting an activity or requesting device data.
 */
package app.databinding;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.navigation.NavController;

import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.pelrerex.PelrerexSettingsFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.entity.MideNix;

import app.config.PermissionUtils;
import callback.OnClickListener;
import app.prefs.AppPreferences;
import app.pelrerex.PelrerexDismissErrorListener;
import app.pelrerex.PelrerexDeviceRegistrationListener;
import app.pelrerex.PelrerexSettingsObserver;
import app.pelrerex.PelrerexStoragePermissionListener;
import app.pelrerex.PelrerexStoragePermissionRetryListener;
import app.util.BindingAdapters;
import app.util.ToolbarScrollListener;
import app.util.ViewUtils;

/**
 * Binds the Pelrerex settings screen: text and visibility come from the bound variables, and ten
 * click listeners all dispatch to onClick by id and act through pelrerexFragment.
 */
public class PelrerexSettingsBindingImpl extends PelrerexSettingsBinding implements OnClickListener.Listener {
    /**
     * Maps the ids of views that carry no binding tag to bindings slots 19 to 34; the other slots,
     * 0 to 18, are filled by tag, and the constructor clears those tags with setTag(null).
     */
    @Nullable
    public static final SparseIntArray idMap = new SparseIntArray();
    /**
     * Bits set by the setters: 0x1 setMideNix, 0x2 setDeviceName, 0x4 setEnabled, 0x8
     * setPelrerexFragment, 0x10 setSummary, plus 0x20 from invalidateAll. The starting all-ones
     * value is replaced in the constructor, and reads and writes happen under the lock on this.
     */
    public long dirtyFlags = -1L;
    /**
     * Each of the ten listeners holds a fixed id, given in the constructor, that picks its case in
     * _internalCallbackOnClick; executeBindings decides which view each one is attached to.
     */
    @Nullable
    public final View.OnClickListener sleepScoreClickListener;
    @Nullable
    public final View.OnClickListener apneaAlertClickListener;
    @Nullable
    public final View.OnClickListener deleteDeviceClickListener;
    @Nullable
    public final View.OnClickListener userManualClickListener;
    @Nullable
    public final View.OnClickListener outOfBedClickListener;
    @Nullable
    public final View.OnClickListener licenceAgreementClickListener;
    @Nullable
    public final View.OnClickListener firmwareUpdateClickListener;
    @Nullable
    public final View.OnClickListener batteryStatusClickListener;
    @Nullable
    public final View.OnClickListener editProfileClickListener;
    @Nullable
    public final View.OnClickListener sendLogsClickListener;
    static {
        idMap.put(R.id.scrollView, 19);
        idMap.put(R.id.first_divider, 20);
        idMap.put(R.id.apnea_alert_image, 21);
        idMap.put(R.id.second_divider, 22);
        idMap.put(R.id.out_of_bed_image, 23);
        idMap.put(R.id.third_divider, 24);
        idMap.put(R.id.device_id_text, 25);
        idMap.put(R.id.device_id, 26);
        idMap.put(R.id.fifth_divider, 27);
        idMap.put(R.id.seventh_divider, 28);
        idMap.put(R.id.battery_percentage, 29);
        idMap.put(R.id.eighth_divider, 30);
        idMap.put(R.id.ninth_divider, 31);
        idMap.put(R.id.eleventh_divider, 32);
        idMap.put(R.id.twelve_divider, 33);
        idMap.put(R.id.thirteenth_divider, 34);
    }

    public PelrerexSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 slots: the root, 18 tagged views and the 16 ids in idMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, null, idMap));
    }

    private PelrerexSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Each cast assumes the view found for that slot has that type, so the slot numbers must
        // match the layout tags and idMap.
        super(bindingComponent, root, 0,
                (TextView) bindings[4],
                (ImageView) bindings[21],
                (TextView) bindings[2],
                (TextView) bindings[29],
                (TextView) bindings[12],
                (TextView) bindings[18],
                (TextView) bindings[26],
                (TextView) bindings[25],
                (View) bindings[30],
                (View) bindings[32],
                (View) bindings[27],
                (TextView) bindings[9],
                (TextView) bindings[11],
                (TextView) bindings[10],
                (View) bindings[20],
                (View) bindings[17],
                (TextView) bindings[15],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (View) bindings[31],
                (TextView) bindings[5],
                (ImageView) bindings[23],
                (TextView) bindings[3],
                (ScrollView) bindings[19],
                (View) bindings[22],
                (TextView) bindings[16],
                (View) bindings[28],
                (View) bindings[8],
                (TextView) bindings[13],
                (View) bindings[24],
                (View) bindings[34],
                (Toolbar) bindings[1],
                (View) bindings[33],
                (TextView) bindings[14]);
        this.actionText.setTag(null);
        this.birthText.setTag(null);
        this.doneText.setTag(null);
        this.footerText.setTag(null);
        this.heightText.setTag(null);
        this.hintText.setTag(null);
        this.labelText.setTag(null);
        this.sectionDivider.setTag(null);
        this.nameText.setTag(null);
        this.noteText.setTag(null);
        this.profileText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.sensorText.setTag(null);
        this.statusText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleDivider.setTag(null);
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        this.weightText.setTag(null);
        this.setRootTag(root);
        // listeners
        sleepScoreClickListener = new OnClickListener(this, 6);
        apneaAlertClickListener = new OnClickListener(this, 2);
        deleteDeviceClickListener = new OnClickListener(this, 10);
        userManualClickListener = new OnClickListener(this, 7);
        outOfBedClickListener = new OnClickListener(this, 3);
        licenceAgreementClickListener = new OnClickListener(this, 8);
        firmwareUpdateClickListener = new OnClickListener(this, 4);
        batteryStatusClickListener = new OnClickListener(this, 5);
        editProfileClickListener = new OnClickListener(this, 1);
        sendLogsClickListener = new OnClickListener(this, 9);
        // Comes after the listeners are created, because the first binding pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: every mask in executeBindings includes 0x20, so this one bit
                // already refreshes every view and earlier bits add nothing.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including 0x8, which no binding block tests.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are data binding variable ids; an unknown id returns false and changes nothing,
        // while a value of the wrong type fails with ClassCastException at its cast.
        if (27 == variableId) {
            setMideNix((MideNix) variable);
        }
        else if (133 == variableId) {
            setDeviceName((java.lang.String) variable);
        }
        else if (368 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (556 == variableId) {
            setPelrerexFragment((PelrerexSettingsFragment) variable);
        }
        else if (197 == variableId) {
            setSummary((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMideNix(@Nullable MideNix MideNix) {
        this.mMideNix = MideNix;
        synchronized(this) {
            // The bit is ORed in under the lock before requestRebind, so a pass already queued
            // sees it; every setter below follows the same order with its own bit.
            dirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding that variable 27 changed;
        // requestRebind schedules executeBindings rather than running it at once.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setDeviceName(@Nullable java.lang.String deviceName) {
        this.mDeviceName = deviceName;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Override
    public void setSummary(@Nullable java.lang.String summary) {
        this.mSummary = summary;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean enabled) {
        this.mEnabled = enabled;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(368);
        super.requestRebind();
    }
    @Override
    public void setPelrerexFragment(@Nullable PelrerexSettingsFragment fragment) {
        this.mPelrerexFragment = fragment;
        synchronized(this) {
            // Storing null is allowed; every click case then finds no fragment and does nothing.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(556);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside one lock means a setter that runs during this pass
            // leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MideNix mideNix = this.mMideNix;
        // mDeviceName is read into summary and, two lines down, mSummary into deviceName; the
        // blocks below use these locals, so setDeviceName (bit 0x2) drives noteText, profileText
        // and titleDivider, and setSummary (bit 0x10) drives heightText and labelText.
        java.lang.String summary = this.mDeviceName;
        java.lang.Boolean enabled = this.mEnabled;
        java.lang.String deviceName = this.mSummary;
        // Computed and used under the same 0x21 mask, so statusText gets null only when no mideNix
        // is bound or its name is null.
        java.lang.String mideNixName = null;

        java.lang.String deviceNameResourcesGetStringR_stringFirmware_version_small = null;
        boolean enabledJavaLangBooleanFalse = false;
        boolean summaryJavaLangObjectNull = false;

        // Each mask pairs one field bit with 0x20: 0x21 is mideNix, 0x22 is summary, 0x24 is
        // enabled and 0x30 is deviceName. Bit 0x8 (pelrerexFragment) is never tested, because
        // click handlers read that field when clicked.
        if ((dirtyFlags & 0x21L) != 0) {

                // read mideNix.name
                if (mideNix != null) {
                    mideNixName = mideNix.getName();
                }
        }
        // The flag is true for a non-null mDeviceName, so noteText, profileText and titleDivider
        // are made visible only while a device name string is bound.
        if ((dirtyFlags & 0x22L) != 0) {

                // read summary != null
                summaryJavaLangObjectNull = (summary) != (null);
        }
        // safeUnbox maps a null Boolean to false. Example: after the first pass, setEnabled(true)
        // leaves only 0x4; 0x4 & 0x24 is nonzero and every other mask gives zero, so only
        // sectionDivider and subtitleText change, becoming visible.
        if ((dirtyFlags & 0x24L) != 0) {

                // read safeUnbox(enabled)
                enabledJavaLangBooleanFalse = ViewDataBinding.safeUnbox(enabled);
        }
        // The prefix string comes from heightText's resources, so it is looked up only on a
        // setSummary call or a full rebind.
        if ((dirtyFlags & 0x30L) != 0) {

                // read firmwareVersion.getResources().getString(R.string.firmware_version_small)
                deviceNameResourcesGetStringR_stringFirmware_version_small = this.heightText.getResources().getString(R.string.firmware_version_small);
        }
        // Click and scroll listeners depend on no variable, so they are attached only on a full
        // rebind, which the constructor always requests.
        if ((dirtyFlags & 0x20L) != 0) {
            this.actionText.setOnClickListener(apneaAlertClickListener);
            this.birthText.setOnClickListener(editProfileClickListener);
            this.doneText.setOnClickListener(batteryStatusClickListener);
            this.footerText.setOnClickListener(deleteDeviceClickListener);
            this.hintText.setOnClickListener(firmwareUpdateClickListener);
            this.nameText.setOnClickListener(licenceAgreementClickListener);
            this.sensorText.setOnClickListener(outOfBedClickListener);
            this.subtitleText.setOnClickListener(sendLogsClickListener);
            this.titleText.setOnClickListener(sleepScoreClickListener);
            Toolbar toolbar = this.toolbar;
            ScrollView scrollView = this.scrollContainer;
            // The ToolbarScrollListener gets both the toolbar and the scroll view and is
            // registered on the scroll view's tree observer to follow scroll changes.
            if (scrollView != null) {
                scrollView.getViewTreeObserver().addOnScrollChangedListener(new ToolbarScrollListener(toolbar, scrollView));
            }
            this.weightText.setOnClickListener(userManualClickListener);
        }
        // subtitleText, which carries the send-logs listener, and sectionDivider are not made
        // visible while enabled is null or false.
        if ((dirtyFlags & 0x24L) != 0) {
            ViewUtils.setVisible(this.sectionDivider, enabledJavaLangBooleanFalse);
            ViewUtils.setVisible(this.subtitleText, enabledJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The text is written even when null, and in that case setVisible receives false for
            // all three views.
            TextViewBindingAdapter.setText(this.noteText, summary);
            ViewUtils.setVisible(this.noteText, summaryJavaLangObjectNull);
            ViewUtils.setVisible(this.profileText, summaryJavaLangObjectNull);
            ViewUtils.setVisible(this.titleDivider, summaryJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // heightText combines the looked-up prefix with mSummary using the R.color.grey color;
            // labelText shows mSummary alone.
            BindingAdapters.bindSpanText(this.heightText, deviceNameResourcesGetStringR_stringFirmware_version_small, deviceName, ViewDataBinding.getColorFromResource(this.heightText, R.color.grey), null, null, null, null, 0, null, null, null);
            TextViewBindingAdapter.setText(this.labelText, deviceName);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // statusText receives mideNixName as both text arguments; all other options are null
            // or 0 except Boolean.TRUE.
            BindingAdapters.bindSpanText(this.statusText, mideNixName, mideNixName, null, null, null, null, Boolean.TRUE, 0, null, null, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        // fragment
        PelrerexSettingsFragment fragment = mPelrerexFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        // The first argument is the id given to each OnClickListener in the constructor; an id
        // with no case does nothing. Each case reads pelrerexFragment again and does nothing while
        // it is null.
        switch(callbackArg_0) {
            // Sleep score, on titleText: navigates only when both the fragment and its
            // NavController exist; otherwise the click is dropped without feedback. Cases 7, 8 and
            // 5 follow the same pattern for the user manual (weightText), licence agreement
            // (nameText) and battery status (doneText) screens.
            case 6: {
                // fragment
                PelrerexSettingsFragment fragment1 = mPelrerexFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull1 = false;
                fragmentJavaLangObjectNull1 = (fragment1) != (null);
                if (fragmentJavaLangObjectNull1) {
                    NavController controller = fragment1.getNavController();
                    if (controller != null) {
                        NavActions.navigateTo(R.id.showSleepScoreFragment, controller);
                    }
                }
                break;
            }
            case 2: {
                // fragment
                PelrerexSettingsFragment fragment2 = mPelrerexFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull2 = false;
                fragmentJavaLangObjectNull2 = (fragment2) != (null);
                if (fragmentJavaLangObjectNull2) {
                    // Apnea alert, on actionText: the screen opens when the device is connected or
                    // history items exist; only with neither is the toast shown, and break skips
                    // navigation. For example, a disconnected device with one history item still
                    // navigates.
                    if (!fragment2.sleepViewModel.isConnected() && fragment2.sleepViewModel.historyItems.isEmpty()) {
                        Toast.makeText(fragment2.getContext(), fragment2.getString(R.string.device_not_connected), Toast.LENGTH_LONG)
                                .show();
                        break;
                    }
                    NavController controller = fragment2.getNavController();
                    if (controller != null) {
                        NavActions.navigateTo(R.id.showApenaAlertFragment, controller);
                    }
                }
                break;
            }
            case 10: {
                // fragment
                PelrerexSettingsFragment fragment3 = mPelrerexFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull3 = false;
                fragmentJavaLangObjectNull3 = (fragment3) != (null);
                // Delete device, on footerText: needs a context for the dialog builder. This case
                // only shows the dialog; Yes hands the fragment to
                // PelrerexDeviceRegistrationListener and No to PelrerexDismissErrorListener.
                if (fragmentJavaLangObjectNull3 && fragment3.getContext() != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment3.getContext(),
                            R.style.CustomAlertDialogTheme);
                    builder.setTitle(R.string.delete_device);
                    builder.setMessage(R.string.delete_confirmation)
                            .setPositiveButton(R.string.yes, new PelrerexDeviceRegistrationListener(fragment3))
                            .setNegativeButton(R.string.no, new PelrerexDismissErrorListener(fragment3));
                    // The dialog is created and shown at once, and the case breaks with nothing
                    // else changed.
                    builder.create().show();
                }
                break;
            }
            case 7: {
                // fragment
                PelrerexSettingsFragment fragment4 = mPelrerexFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull4 = false;
                fragmentJavaLangObjectNull4 = (fragment4) != (null);
                if (fragmentJavaLangObjectNull4) {
                    NavController controller = fragment4.getNavController();
                    if (controller != null) {
                        NavActions.navigateTo(R.id.showUserManualFragment, controller);
                    }
                }
                break;
            }
            case 3: {
                // fragment
                PelrerexSettingsFragment fragment5 = mPelrerexFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull5 = false;
                fragmentJavaLangObjectNull5 = (fragment5) != (null);
                if (fragmentJavaLangObjectNull5) {
                    // Out of bed, on sensorText, uses the same connected-or-history gate as apnea
                    // alert.
                    if (!fragment5.sleepViewModel.isConnected() && fragment5.sleepViewModel.historyItems.isEmpty()) {
                        Toast.makeText(fragment5.getContext(), fragment5.getString(R.string.device_not_connected), Toast.LENGTH_LONG)
                                .show();
                        break;
                    }
                    NavController controller = fragment5.getNavController();
                    if (controller != null) {
                        NavActions.navigateTo(R.id.showOutOfBedFragment, controller);
                    }
                }
                break;
            }
            case 8: {
                // fragment
                PelrerexSettingsFragment fragment6 = mPelrerexFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull6 = false;
                fragmentJavaLangObjectNull6 = (fragment6) != (null);
                if (fragmentJavaLangObjectNull6) {
                    NavController controller = fragment6.getNavController();
                    if (controller != null) {
                        NavActions.navigateTo(R.id.showLicenceAgreementFragment, controller);
                    }
                }
                break;
            }
            case 4: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                // Firmware update, on hintText; this case and case 1 use the fragment read once at
                // method entry, not a fresh read.
                if (fragmentJavaLangObjectNull) {
                    // The firmware check needs isConnected alone plus a known deviceData; the
                    // historyItems fallback is not used here. The observer is tied to the view
                    // lifecycle owner.
                    if (fragment.sleepViewModel.isConnected() && fragment.deviceData != null) {
                        // PelrerexSettingsObserver receives the fragment and the fixed value 3;
                        // break then skips the toast.
                        fragment.sleepViewModel.pelrerexRepository.checkFirmwareVersion()
                                .observe(fragment.getViewLifecycleOwner(), new PelrerexSettingsObserver(fragment, 3));
                        break;
                    }
                    // Reached when the device is disconnected or deviceData is null;
                    // requireContext throws IllegalStateException if the fragment has no context.
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.device_not_connected), Toast.LENGTH_LONG)
                            .show();
                }
                break;
            }
            case 5: {
                // fragment
                PelrerexSettingsFragment fragment7 = mPelrerexFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull7 = false;
                fragmentJavaLangObjectNull7 = (fragment7) != (null);
                if (fragmentJavaLangObjectNull7) {
                    NavController controller = fragment7.getNavController();
                    if (controller != null) {
                        NavActions.navigateTo(R.id.showBatteryStatusFragment, controller);
                    }
                }
                break;
            }
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                // Edit profile, on birthText: runs without any connection check, unlike apnea
                // alert, out of bed and firmware update.
                if (fragmentJavaLangObjectNull) {
                    // The profile id is stored under "single_edit_profile" and committed before
                    // NorleRaLaunchActivity starts with the create_profile extra.
                    AppPreferences appSettings = fragment.securePreferences;
                    String profileId = fragment.mideNixId;
                    appSettings.prefEditor.editor.putString("single_edit_profile", profileId);
                    appSettings.prefEditor.commit();
                    Intent intent = new Intent(fragment.getActivity(), NorleRaLaunchActivity.class);
                    intent.putExtra("pelrerex_baby_edit_profile", "create_profile");
                    fragment.startActivity(intent);
                }
                break;
            }
            case 9: {
                // fragment
                PelrerexSettingsFragment fragment8 = mPelrerexFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull8 = false;
                fragmentJavaLangObjectNull8 = (fragment8) != (null);
                // Send logs, on subtitleText, which is made visible only while enabled is true.
                if (fragmentJavaLangObjectNull8) {
                    // the storage permission is only checked on API 23+ when it is still required
                    if (Build.VERSION.SDK_INT >= 23 && !PermissionUtils.isStoragePermissionNotRequired()) {
                        // Without a context neither the permission check nor a dialog can run, so
                        // the click is dropped.
                        if (fragment8.getContext() == null) {
                            break;
                        }
                        if (ContextCompat.checkSelfPermission(fragment8.getContext(),
                                "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                            // Permission already granted: device data is requested with no dialog.
                            fragment8.requestDeviceData();
                            break;
                        }
                        // Both dialogs use the same texts; only the listener differs.
                        // PelrerexStoragePermissionListener is used when a rationale should be
                        // shown, PelrerexStoragePermissionRetryListener otherwise.
                        if (fragment8.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                            DialogHelper.showPermissionDialogSimple(fragment8.getContext(),
                                    fragment8.getResources().getString(R.string.require_storage_permission_title),
                                    fragment8.getResources().getString(R.string.require_write_storage_description),
                                    fragment8.getResources().getString(R.string.require_location_access_btn),
                                    new PelrerexStoragePermissionListener(fragment8));
                            // break keeps the second dialog from also being shown.
                            break;
                        }
                        DialogHelper.showPermissionDialogSimple(fragment8.getContext(),
                                fragment8.getResources().getString(R.string.require_storage_permission_title),
                                fragment8.getResources().getString(R.string.require_write_storage_description),
                                fragment8.getResources().getString(R.string.require_location_access_btn),
                                new PelrerexStoragePermissionRetryListener(fragment8));
                        break;
                    }
                    // Reached below API 23, where permissions are granted at install, or when
                    // isStoragePermissionNotRequired returns true.
                    fragment8.requestDeviceData();
                }
                break;
            }
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): mideNix
        flag 1 (0x2L): summary
        flag 2 (0x4L): enabled
        flag 3 (0x8L): pelrerexFragment
        flag 4 (0x10L): deviceName
        flag 5 (0x20L): null
    flag mapping end*/
}
