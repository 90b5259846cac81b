/*
 * Binds the team-member screen. The title and list adapter pass through setters that raise dirty
 * bits, and executeBindings pushes them to the toolbar, the subtitle and the list. A header click
 * is routed back through _internalCallbackOnClick. That method reads the bound fragment's device
 * and plan state at click time and either opens the subscription promo dialog with a bundle of
 * arguments or prepares the shared view model and moves to the add-member screen. The fragment
 * variable is read only in that click, never during binding.
 */
package app.databinding;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.adapter.TeamMemberAdapter;
import callback.ClickHandler;
import com.jalbebex.android.app.ui.account.ShareViewModel;
import com.jalbebex.android.app.ui.sharedDevices.TeamMemberFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.User;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import app.plan.FreeTrialDialogHelper;
import app.config.PermissionUtils;
import app.config.SubscriptionState;

public class TeamMemberFragmentBindingImpl extends TeamMemberFragmentBinding implements ClickHandler.ClickCallback {

    /**
     * Only the members card lacks a binding expression; it is found by id and placed in slot 5.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.members_list_view, 5);
    }
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    /**
     * Bits: 0x2 fragment, 0x4 title, 0x8 adapter, 0x10 full rebind; the constructor replaces the
     * initial all-ones value through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public TeamMemberFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private TeamMemberFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.headerText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.subtitleText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Id 1 is the only source id here, and _internalCallbackOnClick does not look at it.
        mCallback6 = new ClickHandler(this, 1);
        // Sets 0x10 so the first pass binds the header listener, the adapter, the subtitle and the
        // toolbar title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids not listed leave variableSet false and store nothing; the 660 branch only casts its
        // value.
        if (660 == variableId) {
            User user = (User) variable;
        }
        else if (205 == variableId) {
            setFragment((TeamMemberFragment) variable);
        }
        else if (136 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (566 == variableId) {
            setViewModel((TeamMemberAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // The field is written before bit 0x4 is raised, so the rebind that follows reads the new
        // title for both the subtitle and the toolbar.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable TeamMemberAdapter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(566);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable TeamMemberFragment Fragment) {
        // Bit 0x2 is never tested by executeBindings, so a new fragment changes nothing on screen;
        // the click handler picks it up from mFragment when the header is tapped.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(205);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the flags are cleared; a setter that runs meanwhile raises its bit
        // again and so forces another pass.
        java.lang.String title = mTitle;
        java.lang.String shareText = null;
        TeamMemberAdapter viewModel = mViewModel;

        // 0x14 means the title changed or a full rebind is due; a title of "Home" is passed as the
        // format argument of team_member_desc.
        if ((dirtyFlags & 0x14L) != 0) {
            shareText = this.subtitleText.getResources().getString(R.string.team_member_desc, title);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.headerText.setOnClickListener(mCallback6);
        }
        // 0x18 covers an adapter change or a full rebind, and a null adapter is passed through as
        // is.
        if ((dirtyFlags & 0x18L) != 0) {
            this.recyclerView.setAdapter(viewModel);
        }
        // The subtitle and the toolbar share the 0x14 mask because both are derived from the same
        // title.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, shareText);
            this.toolbar.setTitle(title);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        TeamMemberFragment fragment = mFragment;
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            // Refreshes the fragment's device from the shared view model first, because every
            // branch below reads deviceData from it.
            fragment.device = fragment.sharedDeviceViewModel.device;
            DeviceList.DeviceData deviceData = fragment.device.getDeviceData();
            fragment.device.getSubscriptionPlanInfo();
            // Three cases are handled: a freemium device with an active plan, a freemium device
            // without one, and a device that is not on a freemium plan.
            if (fragment.mUserProperty.planStatus.active && FreeTrialDialogHelper.isFreemium(deviceData.getPlanId())) {
                // Promo dialogs go through the activity-level controller of the
                // monitorBottomNavFragment host, not through the fragment's own controller.
                NavController controller = Navigation.findNavController(fragment.requireActivity(),
                        R.id.monitorBottomNavFragment);
                Bundle bundle = new Bundle();
                bundle.putString("device_registration_id", deviceData.getRegistrationId());
                bundle.putString("device_fw_version", deviceData.getFirmwareVersion());
                bundle.putBoolean("is_baby_camera", fragment.isBabyCamera(PermissionUtils.getModelFromRegistrationId(deviceData.getRegistrationId())));
                // Offer the free trial while quota is left and the trial has not expired
                if (deviceData.getFreeTrialQuota() > 0
                        && (deviceData.getDeviceFreeTrial() == null || !DeviceTrialChecker.isTrialStatus(deviceData, "expired"))) {
                    // Trial case: a quota of 2 with a trial that has not expired gives type 13 and
                    // includes the trial days left.
                    bundle.putBoolean("is_free_plan_promotion", true);
                    bundle.putInt("free_trial_days", deviceData.getFreeTrialDaysLeft());
                    bundle.putInt("plan_promotion_type", 13);
                } else {
                    // A quota of 0, or an expired trial, falls back to type 16 and sends no trial
                    // days.
                    bundle.putBoolean("is_free_plan_promotion", false);
                    bundle.putInt("plan_promotion_type", 16);
                }
                bundle.putString("source", "ds");
                controller.navigate(R.id.subscription_promo_dialog, bundle);
            } else if (FreeTrialDialogHelper.isFreemium(deviceData.getPlanId())) {
                NavController controller = Navigation.findNavController(fragment.requireActivity(),
                        R.id.monitorBottomNavFragment);
                Bundle bundle = new Bundle();
                bundle.putString("device_registration_id", deviceData.getRegistrationId());
                bundle.putString("device_fw_version", deviceData.getFirmwareVersion());
                bundle.putBoolean("is_free_plan_promotion", false);
                bundle.putBoolean("is_baby_camera", fragment.isBabyCamera(PermissionUtils.getModelFromRegistrationId(deviceData.getRegistrationId())));
                // A plan count above zero selects type 14, otherwise 15; this branch reports the
                // source as sharing rather than ds.
                if (fragment.mUserProperty.planStatus.count > 0) {
                    bundle.putInt("plan_promotion_type", 14);
                } else {
                    bundle.putInt("plan_promotion_type", 15);
                }
                bundle.putString("source", "sharing");
                controller.navigate(R.id.subscription_promo_dialog, bundle);
            } else {
                SubscriptionState userProperty = fragment.mUserProperty;
                // The promo with type 15 appears only when the user has neither an active plan nor
                // any plans in the subscription info.
                if (!userProperty.planStatus.active && !userProperty.subscriptionInfo.plans) {
                    NavController controller = Navigation.findNavController(fragment.requireActivity(),
                            R.id.monitorBottomNavFragment);
                    Bundle bundle = new Bundle();
                    bundle.putString("device_registration_id", deviceData.getRegistrationId());
                    bundle.putString("device_fw_version", deviceData.getFirmwareVersion());
                    bundle.putBoolean("is_free_plan_promotion", false);
                    bundle.putBoolean("is_baby_camera", fragment.isBabyCamera(PermissionUtils.getModelFromRegistrationId(deviceData.getRegistrationId())));
                    bundle.putInt("plan_promotion_type", 15);
                    bundle.putString("source", "ds");
                    controller.navigate(R.id.subscription_promo_dialog, bundle);
                } else {
                    // Otherwise the shared view model gets the device, is reset, and is flagged as
                    // coming from the member list before the fragment's own controller opens the
                    // add-member screen.
                    ShareViewModel accountInfo = fragment.sharedDeviceViewModel;
                    accountInfo.device = fragment.device;
                    accountInfo.reset();
                    fragment.sharedDeviceViewModel.fromMemberList = true;
                    ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.showAddTeamMemberFragment);
                    NavHostFragment.findNavController(fragment).navigate(directions);
                }
            }
        }
    }
}
