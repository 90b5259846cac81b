/*
 * Serves as one click listener shared by many screens. Each constructor stores its screen object
 * and a distinct kind code, and onClick switches on that code to run the matching action. Most
 * kinds trigger the activity's back press, some after closing a loading or progress dialog. Others
 * restart device discovery, stop pending handler work before leaving an upgrade screen, hide the
 * keyboard, dismiss a bottom sheet, open app settings or forward a click to a LinkClickListener.
 * Because target is stored as Object, each case casts it back, so kind and target type must stay
 * paired exactly as the constructors set them.
 */
package prenatal.tracker;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.ui.adapter.RemoteDeviceAdapter;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.prenatal.tracker.WaterTrackerFragment;
import com.jalbebex.android.app.ui.prenatal.tracker.WaterTrendsFragment;
import com.jalbebex.android.app.ui.prenatal.tracker.WeightTrackerFragment;
import com.jalbebex.android.app.ui.settings.DeviceSettingsFragment;
import com.jalbebex.android.app.ui.settings.MVRAddEditScheduleFragment;
import com.jalbebex.android.app.ui.settings.MVRScheduleFragment;
import com.jalbebex.android.app.ui.settings.SupportSettingsFragment;
import com.jalbebex.android.app.ui.setup.DeviceCategoryListFragment;
import com.jalbebex.android.app.ui.setup.DeviceDiscoverFragment;
import com.jalbebex.android.app.ui.setup.DeviceDiscoverSuccessFragment;
import com.jalbebex.android.app.ui.setup.DeviceRegisterSuccessFragment;
import com.jalbebex.android.app.ui.setup.DeviceSupportInfoFragment;
import com.jalbebex.android.app.ui.setup.DeviceUpgradeFragment;
import com.jalbebex.android.app.ui.setup.HBDeviceSupportInfoFragment;
import com.jalbebex.android.app.ui.setup.MotherProfileCreationFragment;
import com.jalbebex.android.app.ui.setup.PairInstructionsFragment;
import com.jalbebex.android.app.ui.setup.PowerInstructionsFragment;
import com.jalbebex.android.app.ui.setup.PrenatalDeviceListFragment;
import com.jalbebex.android.app.ui.setup.QRCodeCompatibilityFragment;
import com.jalbebex.android.app.ui.setup.QrCodeInstructionsFragment;
import com.jalbebex.android.app.ui.setup.WifiChooseFragment;
import com.jalbebex.android.app.ui.sharedDevices.AddTeamMemberFragment;
import com.jalbebex.android.app.ui.sharedDevices.MemberRestrictionFragment;
import com.jalbebex.android.app.ui.sharedDevices.ShareInviteSuccessFragment;
import com.jalbebex.android.app.ui.sharedDevices.TeamMemberDetailsFragment;
import com.jalbebex.android.app.ui.sharedDevices.TeamMemberFragment;
import com.jalbebex.android.app.ui.pelrerex.BabyWellnessFragment;
import com.jalbebex.sdk.model.vo.Status;
import app.config.LoadingDialog;
import app.navigation2.DeviceDiscoverTimer;
import app.device.LinkClickListener;
import sharing.ShareDialogController;

public final class FragmentClickHandler implements View.OnClickListener {
    /**
     * Holds whatever object the constructor received. onClick casts it to the type its kind
     * implies, so a mismatched pair would throw ClassCastException.
     */
    public final Object target;
    /**
     * Codes run from 0 to 29 with one code per constructor. They are not in constructor order,
     * since 9, 25 and 29 are set by the last three constructors, and only 29 is meant to reach the
     * default branch.
     */
    public final int kind;

    /**
     * Each constructor pairs one screen type with a fixed kind. A new screen needs an unused code
     * and a matching case in onClick. Otherwise its click falls into the default branch, and the
     * LinkClickListener cast there fails.
     */
    public FragmentClickHandler(WaterTrackerFragment fragment) {
        this.kind = 0;
        this.target = fragment;
    }

    public FragmentClickHandler(WaterTrendsFragment fragment) {
        this.kind = 1;
        this.target = fragment;
    }

    public FragmentClickHandler(WeightTrackerFragment target) {
        this.kind = 2;
        this.target = target;
    }

    public FragmentClickHandler(DeviceSettingsFragment deviceSettingsFragment) {
        this.kind = 3;
        this.target = deviceSettingsFragment;
    }

    public FragmentClickHandler(MVRAddEditScheduleFragment fragment) {
        this.kind = 4;
        this.target = fragment;
    }

    public FragmentClickHandler(MVRScheduleFragment mvrScheduleFragment) {
        this.kind = 5;
        this.target = mvrScheduleFragment;
    }

    public FragmentClickHandler(SupportSettingsFragment supportSettingsFragment) {
        this.kind = 6;
        this.target = supportSettingsFragment;
    }

    public FragmentClickHandler(DeviceCategoryListFragment fragment) {
        this.kind = 7;
        this.target = fragment;
    }

    public FragmentClickHandler(DeviceDiscoverFragment fragment) {
        this.kind = 8;
        this.target = fragment;
    }

    public FragmentClickHandler(DeviceDiscoverSuccessFragment fragment) {
        this.kind = 10;
        this.target = fragment;
    }

    public FragmentClickHandler(DeviceRegisterSuccessFragment fragment) {
        this.kind = 11;
        this.target = fragment;
    }

    public FragmentClickHandler(DeviceSupportInfoFragment fragment) {
        this.kind = 12;
        this.target = fragment;
    }

    public FragmentClickHandler(DeviceUpgradeFragment fragment) {
        this.kind = 13;
        this.target = fragment;
    }

    public FragmentClickHandler(HBDeviceSupportInfoFragment target) {
        this.kind = 14;
        this.target = target;
    }

    public FragmentClickHandler(MotherProfileCreationFragment target) {
        this.kind = 15;
        this.target = target;
    }

    public FragmentClickHandler(PairInstructionsFragment target) {
        this.kind = 16;
        this.target = target;
    }

    public FragmentClickHandler(PowerInstructionsFragment target) {
        this.kind = 17;
        this.target = target;
    }

    public FragmentClickHandler(PrenatalDeviceListFragment target) {
        this.kind = 18;
        this.target = target;
    }

    public FragmentClickHandler(QRCodeCompatibilityFragment target) {
        this.kind = 19;
        this.target = target;
    }

    public FragmentClickHandler(QrCodeInstructionsFragment target) {
        this.kind = 20;
        this.target = target;
    }

    public FragmentClickHandler(WifiChooseFragment target) {
        this.kind = 21;
        this.target = target;
    }

    public FragmentClickHandler(AddTeamMemberFragment addTeamMemberFragment) {
        this.kind = 22;
        this.target = addTeamMemberFragment;
    }

    public FragmentClickHandler(MemberRestrictionFragment memberRestrictionFragment) {
        this.kind = 23;
        this.target = memberRestrictionFragment;
    }

    public FragmentClickHandler(ShareInviteSuccessFragment shareInviteSuccessFragment) {
        this.kind = 24;
        this.target = shareInviteSuccessFragment;
    }

    public FragmentClickHandler(TeamMemberDetailsFragment target) {
        this.kind = 26;
        this.target = target;
    }

    public FragmentClickHandler(TeamMemberFragment target) {
        this.kind = 27;
        this.target = target;
    }

    public FragmentClickHandler(BabyWellnessFragment babyWellnessFragment) {
        this.kind = 28;
        this.target = babyWellnessFragment;
    }

    /**
     * Kind 9 wraps the timer rather than a fragment; the click reaches the discovery fragment
     * through the timer's fragment field.
     */
    public FragmentClickHandler(DeviceDiscoverTimer deviceDiscoverTimer) {
        this.kind = 9;
        this.target = deviceDiscoverTimer;
    }

    /**
     * Kind 25 only dismisses this controller's bottom sheet; it never presses back.
     */
    public FragmentClickHandler(ShareDialogController changePsswdController) {
        this.kind = 25;
        this.target = changePsswdController;
    }

    /**
     * The listener may be null; the default branch in onClick checks for that before forwarding.
     */
    public FragmentClickHandler(LinkClickListener linkClickListener) {
        this.kind = 29;
        this.target = linkClickListener;
    }

    /**
     * Dispatches on kind. Every case returns right after its action, so no case falls through into
     * the next.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            // Cases 0 and 1 dismiss the progress dialog before going back; case 2 goes back without doing
            // so.
            case 0:
                WaterTrackerFragment waterTrackerFragment = (WaterTrackerFragment) this.target;
                PrenatalUtils.dismissProgressDialog();
                waterTrackerFragment.requireActivity().onBackPressed();
                return;
            case 1:
                WaterTrendsFragment waterTrendsFragment = (WaterTrendsFragment) this.target;
                int i2 = WaterTrendsFragment.INITIAL_COUNT;
                PrenatalUtils.dismissProgressDialog();
                waterTrendsFragment.requireActivity().onBackPressed();
                return;
            case 2:
                WeightTrackerFragment weightTrackerFragment = (WeightTrackerFragment) this.target;
                int i3 = WeightTrackerFragment.DEFAULT_INT;
                weightTrackerFragment.requireActivity().onBackPressed();
                return;
            // Cases 3 to 6 close the shared LoadingDialog for the host activity before pressing
            // back, so the dialog is gone before navigation runs. requireActivity throws
            // IllegalStateException if the fragment is no longer attached.
            case 3:
                DeviceSettingsFragment deviceSettingsFragment = (DeviceSettingsFragment) this.target;
                int i4 = DeviceSettingsFragment.NO_FLAGS;
                LoadingDialog.dismiss(deviceSettingsFragment.requireActivity());
                deviceSettingsFragment.requireActivity().onBackPressed();
                return;
            case 4:
                MVRAddEditScheduleFragment mVRAddEditScheduleFragment = (MVRAddEditScheduleFragment) this.target;
                LoadingDialog.dismiss(mVRAddEditScheduleFragment.requireActivity());
                mVRAddEditScheduleFragment.requireActivity().onBackPressed();
                return;
            case 5:
                MVRScheduleFragment mVRScheduleFragment = (MVRScheduleFragment) this.target;
                LoadingDialog.dismiss(mVRScheduleFragment.requireActivity());
                mVRScheduleFragment.requireActivity().onBackPressed();
                return;
            case 6:
                SupportSettingsFragment supportSettingsFragment = (SupportSettingsFragment) this.target;
                LoadingDialog.dismiss(supportSettingsFragment.requireActivity());
                supportSettingsFragment.requireActivity().onBackPressed();
                return;
            // Cases 7, 8, 10, 11, 14, 16 to 24, 26 and 27, like case 2, only press back through
            // requireActivity, which throws if the fragment has been detached.
            case 7:
                DeviceCategoryListFragment deviceCategoryListFragment = (DeviceCategoryListFragment) this.target;
                int i8 = DeviceCategoryListFragment.DEFAULT_VALUE;
                deviceCategoryListFragment.requireActivity().onBackPressed();
                return;
            case 8:
                DeviceDiscoverFragment deviceDiscoverFragment = (DeviceDiscoverFragment) this.target;
                int i9 = DeviceDiscoverFragment.DEFAULT_SETUP_MODE;
                deviceDiscoverFragment.requireActivity().onBackPressed();
                return;
            // Acts as a retry for device discovery. It observes the temporary token again, resets
            // the device list and loading state, then swaps the retry text for the loading
            // animation.
            case 9:
                DeviceDiscoverTimer deviceDiscoverTimer = (DeviceDiscoverTimer) this.target;
                DeviceDiscoverFragment deviceDiscoverFragment2 = deviceDiscoverTimer.fragment;
                int i10 = DeviceDiscoverFragment.DEFAULT_SETUP_MODE;
                deviceDiscoverFragment2.observeTempToken();
                DeviceDiscoverFragment deviceDiscoverFragment3 = deviceDiscoverTimer.fragment;
                RemoteDeviceAdapter remoteDeviceAdapter = deviceDiscoverFragment3.adapter;
                // A null adapter only skips the list reset; the view changes below still run in
                // either case.
                if (remoteDeviceAdapter != null) {
                    remoteDeviceAdapter.clearDevices();
                    deviceDiscoverFragment3.adapter.notifyDataSetChanged();
                    // selectedDevice is cleared along with the list, so no earlier selection
                    // survives the reset.
                    deviceDiscoverFragment3.adapter.selectedDevice = null;
                    // LiveData.setValue must run on the main thread, which is where click
                    // callbacks are delivered.
                    deviceDiscoverFragment3.loadingLiveData.setValue(Boolean.TRUE);
                }
                deviceDiscoverTimer.fragment.viewBinding.value.retryText.setVisibility(View.GONE);
                deviceDiscoverTimer.fragment.viewBinding.value.loadingAnimation.setVisibility(View.VISIBLE);
                // Removing the listener stops further taps on the hidden retry text from starting
                // discovery again until a new listener is set.
                deviceDiscoverTimer.fragment.viewBinding.value.retryText.setOnClickListener(null);
                return;
            case 10:
                DeviceDiscoverSuccessFragment deviceDiscoverSuccessFragment = (DeviceDiscoverSuccessFragment) this.target;
                int i11 = DeviceDiscoverSuccessFragment.DEFAULT_VALUE;
                deviceDiscoverSuccessFragment.requireActivity().onBackPressed();
                return;
            case 11:
                DeviceRegisterSuccessFragment deviceRegisterSuccessFragment = (DeviceRegisterSuccessFragment) this.target;
                int i12 = DeviceRegisterSuccessFragment.NO_VALUE;
                deviceRegisterSuccessFragment.requireActivity().onBackPressed();
                return;
            case 12:
                DeviceSupportInfoFragment deviceSupportInfoFragment = (DeviceSupportInfoFragment) this.target;
                // Unlike most cases, this one uses getActivity with a null check instead of
                // requireActivity, so a click after detachment does nothing instead of throwing.
                ComponentActivity activity = deviceSupportInfoFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            case 13:
                DeviceUpgradeFragment deviceUpgradeFragment = (DeviceUpgradeFragment) this.target;
                Handler handler = deviceUpgradeFragment.handler;
                // A null handler is skipped. Otherwise removeCallbacksAndMessages(null) drops
                // every pending callback and message, so none of them runs after the screen is
                // left.
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                // The flag belongs to the activity's window, not the fragment, so it is cleared
                // before going back to keep it from applying to the screen that follows.
                deviceUpgradeFragment.requireActivity().getWindow().clearFlags(128);
                deviceUpgradeFragment.requireActivity().onBackPressed();
                return;
            case 14:
                HBDeviceSupportInfoFragment hBDeviceSupportInfoFragment = (HBDeviceSupportInfoFragment) this.target;
                int i14 = HBDeviceSupportInfoFragment.DEFAULT_VALUE;
                hBDeviceSupportInfoFragment.requireActivity().onBackPressed();
                return;
            case 15:
                MotherProfileCreationFragment motherProfileCreationFragment = (MotherProfileCreationFragment) this.target;
                // Before data has loaded, a plain back press is used. After loading, back goes
                // through PrenatalUtils.hideKeyboard with the content layout.
                if (!motherProfileCreationFragment.isDataLoaded) {
                    motherProfileCreationFragment.requireActivity().onBackPressed();
                    return;
                } else {
                    // This branch only calls hideKeyboard with the binding root and context; no
                    // onBackPressed call follows here.
                    PrenatalUtils.hideKeyboard(motherProfileCreationFragment.binding.getRoot(), motherProfileCreationFragment.requireContext());
                    return;
                }
            case 16:
                PairInstructionsFragment pairInstructionsFragment = (PairInstructionsFragment) this.target;
                int i15 = PairInstructionsFragment.DEFAULT_VALUE;
                pairInstructionsFragment.requireActivity().onBackPressed();
                return;
            case 17:
                PowerInstructionsFragment powerInstructionsFragment = (PowerInstructionsFragment) this.target;
                int i16 = PowerInstructionsFragment.DEFAULT_VALUE;
                powerInstructionsFragment.requireActivity().onBackPressed();
                return;
            case 18:
                PrenatalDeviceListFragment prenatalDeviceListFragment = (PrenatalDeviceListFragment) this.target;
                int i17 = PrenatalDeviceListFragment.DEFAULT_VALUE;
                prenatalDeviceListFragment.requireActivity().onBackPressed();
                return;
            case 19:
                QRCodeCompatibilityFragment qRCodeCompatibilityFragment = (QRCodeCompatibilityFragment) this.target;
                int i18 = QRCodeCompatibilityFragment.DEFAULT_VALUE;
                qRCodeCompatibilityFragment.requireActivity().onBackPressed();
                return;
            case 20:
                QrCodeInstructionsFragment qrCodeInstructionsFragment = (QrCodeInstructionsFragment) this.target;
                int i19 = QrCodeInstructionsFragment.DEFAULT_VALUE;
                qrCodeInstructionsFragment.requireActivity().onBackPressed();
                return;
            case 21:
                WifiChooseFragment wifiChooseFragment = (WifiChooseFragment) this.target;
                int i20 = WifiChooseFragment.DEFAULT_VALUE;
                wifiChooseFragment.requireActivity().onBackPressed();
                return;
            case 22:
                AddTeamMemberFragment addTeamMemberFragment = (AddTeamMemberFragment) this.target;
                int i21 = AddTeamMemberFragment.DEFAULT_VALUE;
                addTeamMemberFragment.requireActivity().onBackPressed();
                return;
            case 23:
                MemberRestrictionFragment memberRestrictionFragment = (MemberRestrictionFragment) this.target;
                int i22 = MemberRestrictionFragment.DEFAULT_VALUE;
                memberRestrictionFragment.requireActivity().onBackPressed();
                return;
            case 24:
                ShareInviteSuccessFragment shareInviteSuccessFragment = (ShareInviteSuccessFragment) this.target;
                int i23 = ShareInviteSuccessFragment.DEFAULT_VALUE;
                shareInviteSuccessFragment.requireActivity().onBackPressed();
                return;
            case 25:
                ShareDialogController changePsswdController = (ShareDialogController) this.target;
                Dialog dialog = changePsswdController.bottomSheet;
                // The sheet is dismissed only when it exists and is showing; otherwise the click
                // has no effect.
                if (dialog != null && dialog.isShowing()) {
                    changePsswdController.bottomSheet.dismiss();
                    return;
                }
                return;
            case 26:
                TeamMemberDetailsFragment teamMemberDetailsFragment = (TeamMemberDetailsFragment) this.target;
                int i24 = TeamMemberDetailsFragment.DEFAULT_VALUE;
                teamMemberDetailsFragment.requireActivity().onBackPressed();
                return;
            case 27:
                TeamMemberFragment teamMemberFragment = (TeamMemberFragment) this.target;
                int i25 = TeamMemberFragment.DEFAULT_VALUE;
                teamMemberFragment.requireActivity().onBackPressed();
                return;
            case 28:
                BabyWellnessFragment babyWellnessFragment = (BabyWellnessFragment) this.target;
                // Closes whatever DialogHelper holds as its current dialog, then opens app
                // settings for the host activity.
                DialogHelper.dismissCurrentDialog();
                DialogHelper.openAppSettings(babyWellnessFragment.requireActivity());
                return;
            // Reached only for kind 29. It passes null and true to onItemClick, and a null
            // listener makes the click a no-op.
            default:
                LinkClickListener linkClickListener = (LinkClickListener) this.target;
                if (linkClickListener != null) {
                    linkClickListener.onItemClick(null, true);
                    return;
                }
                return;
        }
    }
}
