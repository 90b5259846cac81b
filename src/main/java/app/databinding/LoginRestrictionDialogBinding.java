/*
 * Drives a bottom sheet's views from its bindable variables and routes three clicks back to the
 * dialog fragment. Setters store a value, set its dirty bit and request a rebind. executeBindings
 * snapshots and clears the bits, derives visibility and text from the Boolean flags, and writes
 * only to views whose inputs changed. The dialog variable affects no view and is read only by
 * _internalCallbackOnClick, where it closes the sheet, swaps its two cards, or navigates to a
 * plans or manage screen.
 */
package app.databinding;

import app.config.PermissionUtils;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jalbebex.care.R;

import callback.ClickHandler;

import java.util.Objects;

/**
 * Binds the login restriction sheet. Views come from the dialog fields, the device adapter and the
 * boolean flags. Clicks come back here through three ClickHandler objects whose ids 1 to 3 are the
 * cases in _internalCallbackOnClick.
 */
public class LoginRestrictionDialogBinding extends LoginRestrictionBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Lists views that have an id but no binding expression, mapped to slots 7 to 16 so
        // mapBindings can place them. Slots 1 to 6 are found by layout tag and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.restriction_dialog, 7);
        sViewsWithIds.put(R.id.restriction_title, 8);
        sViewsWithIds.put(R.id.botton_sheet, 9);
        sViewsWithIds.put(R.id.exception_title, 10);
        sViewsWithIds.put(R.id.exception_img, 11);
        sViewsWithIds.put(R.id.or_tv, 12);
        sViewsWithIds.put(R.id.restriction_dialog_device_list, 13);
        sViewsWithIds.put(R.id.sign_in_devices_title, 14);
        sViewsWithIds.put(R.id.sign_in_device, 15);
        sViewsWithIds.put(R.id.loading, 16);
    }
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;

    public LoginRestrictionDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots, 0 to 16, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private LoginRestrictionDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields: none of the variables is observed, so
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.logoImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        androidx.constraintlayout.widget.ConstraintLayout view0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        view0.setTag(null);
        this.itemList.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Each ClickHandler carries the id that _internalCallbackOnClick switches on: 1 closes the
        // sheet, 2 swaps the cards, 3 navigates. executeBindings attaches them to the logo, the
        // action text and the footer text.
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        // Must run after the callbacks exist, because the first pass attaches them under the
        // invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is invalidate-all and appears in every mask in executeBindings. Bits 0x1
                // to 0x80 belong to the setters. Bits from 0x400 up are set only on the local copy
                // during a pass.
                mDirtyFlags = 0x200L;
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
        // An unrecognised id changes nothing and returns false. The casts throw ClassCastException
        // on a value of the wrong type.
        if (205 == variableId) {
            setDialog((com.jalbebex.android.app.LoginRestrictionDialog) variable);
        }
        else if (301 == variableId) {
            setSecondaryActionEnabled((java.lang.Boolean) variable);
        }
        else if (425 == variableId) {
            setProfile((app.ui.adapter.DevicesAdapter) variable);
        }
        else if (173 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (578 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (574 == variableId) {
            setDismissable((java.lang.Boolean) variable);
        }
        else if (296 == variableId) {
            setPrimaryActionEnabled((java.lang.Boolean) variable);
        }
        else if (111 == variableId) {
            setMessageText((android.text.Spanned) variable);
        }
        else if (454 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.jalbebex.android.app.LoginRestrictionDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            // Bit 0x1 is in no mask in executeBindings, so setting the dialog never touches a
            // view; it only makes the fragment available to the click callbacks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }
    @Override
    public void setSecondaryActionEnabled(@Nullable java.lang.Boolean SecondaryActionEnabled) {
        this.isSecondaryActionEnabled = SecondaryActionEnabled;
        synchronized(this) {
            // Bit 0x2 feeds only the footer visibility, under mask 0x212.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(301);
        super.requestRebind();
    }
    @Override
    public void setProfile(@Nullable app.ui.adapter.DevicesAdapter Profile) {
        this.profile = Profile;
        synchronized(this) {
            // Bit 0x4 feeds only the RecyclerView adapter, under mask 0x204.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(425);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
    }
    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.isChecked = Checked;
        synchronized(this) {
            // Bit 0x10 feeds the title, subtitle and footer visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(578);
        super.requestRebind();
    }
    @Override
    public void setDismissable(@Nullable java.lang.Boolean Dismissable) {
        this.isDismissable = Dismissable;
        synchronized(this) {
            // Bit 0x20 feeds only the subtitle visibility, under mask 0x270.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(574);
        super.requestRebind();
    }
    @Override
    public void setPrimaryActionEnabled(@Nullable java.lang.Boolean PrimaryActionEnabled) {
        this.isPrimaryActionEnabled = PrimaryActionEnabled;
        synchronized(this) {
            // Bit 0x40 feeds the footer text and the subtitle visibility.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(296);
        super.requestRebind();
    }
    @Override
    public void setMessageText(@Nullable android.text.Spanned MessageText) {
        this.messageText = MessageText;
        synchronized(this) {
            // Bit 0x80 feeds only the title text, under mask 0x280.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter that runs during the pass
            // leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean secondaryActionEnabled = this.isSecondaryActionEnabled;
        app.ui.adapter.DevicesAdapter profile = this.profile;
        java.lang.Boolean checked = this.isChecked;
        java.lang.Boolean dismissable = this.isDismissable;
        java.lang.Boolean primaryActionEnabled = this.isPrimaryActionEnabled;
        android.text.Spanned messageText = this.messageText;
        // Derived values start at false or 0, so any branch that is skipped leaves its default.
        // Each value is written to a view only under a mask no wider than the one that computes
        // it.
        boolean checkedBoundBoolean = false;
        int dismissableBoundViewVISIBLEViewGONE = 0;
        boolean notDismissable = false;
        boolean primaryActionEnabledBoundInt = false;
        java.lang.String primaryActionEnabledDynamicBoolean1FooterTextResourcesGetStringRStringActiveFreeTrialFooterTextResourcesGetStringRStringUpgradeYourPlan = null;
        boolean checkedDismissableBoundChecked = false;
        boolean boundDismissableChecked = false;
        int boolean3BoundViewGONEViewVISIBLE = 0;
        int checkedDynamicBoolean1ViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x212L) != 0) {

                    // read checked
                    checkedBoundBoolean = androidx.databinding.ViewDataBinding.safeUnbox(checked);
                // Bits from 0x1000 up record which branch each Boolean took. They live only in
                // this local copy and gate the later re-reads below; safeUnbox turns a null
                // checked into false.
                if((dirtyFlags & 0x210L) != 0) {
                        if(checkedBoundBoolean) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                }
                // When only secondaryActionEnabled changed (0x2), the title visibility computed
                // below comes out VISIBLE but is never applied, since its apply mask is 0x210.
                if((dirtyFlags & 0x212L) != 0) {
                        if(checkedBoundBoolean) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                }


                    // the title is hidden only while checked is false
                    dismissableBoundViewVISIBLEViewGONE = (((dirtyFlags & 0x210L) != 0) && !checkedBoundBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }

        // A null dismissable unboxes to false, which makes notDismissable true. Bit 0x80000 marks
        // that case so checked gets read even when the block above was skipped.
        if ((dirtyFlags & 0x270L) != 0) {

                    // read !dismissable
                    notDismissable = !androidx.databinding.ViewDataBinding.safeUnbox(dismissable);
                if((dirtyFlags & 0x270L) != 0) {
                        if(notDismissable) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                }
        }

        // Runs when primaryActionEnabled changes. The footer string is picked here, before the
        // subtitle logic further down overwrites primaryActionEnabledBoundInt.
        if ((dirtyFlags & 0x240L) != 0) {

                    // read primaryActionEnabled
                    primaryActionEnabledBoundInt = androidx.databinding.ViewDataBinding.safeUnbox(primaryActionEnabled);
                if((dirtyFlags & 0x240L) != 0) {
                        if(primaryActionEnabledBoundInt) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                }


                    primaryActionEnabledDynamicBoolean1FooterTextResourcesGetStringRStringActiveFreeTrialFooterTextResourcesGetStringRStringUpgradeYourPlan = footerText.getResources().getString((primaryActionEnabledBoundInt) ? (R.string.active_free_trial) : (R.string.upgrade_your_plan));
        }

        // Re-reads checked when only dismissable changed. Example: dirty bits 0x20 skip the first
        // block and leave checkedBoundBoolean false, but a non-dismissable sheet still needs the
        // real value for the subtitle.
        if ((dirtyFlags & 0x80000L) != 0) {

                    // read checked
                    checkedBoundBoolean = androidx.databinding.ViewDataBinding.safeUnbox(checked);
                if((dirtyFlags & 0x210L) != 0) {
                        if(checkedBoundBoolean) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                }
                if((dirtyFlags & 0x212L) != 0) {
                        if(checkedBoundBoolean) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                }
        }

        if ((dirtyFlags & 0x270L) != 0) {

                    // read !dismissable ? checked : false
                    checkedDismissableBoundChecked = (notDismissable) ? (checkedBoundBoolean) : (false);
                // Bit 0x800000 marks a true result, so primaryActionEnabled is read below even if
                // its own block was skipped.
                if((dirtyFlags & 0x270L) != 0) {
                        if(checkedDismissableBoundChecked) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                }
        }

        // Bit 0x20000 is set only when checked was read as true inside the 0x212 block, so
        // secondaryActionEnabled is read only when it can matter. A null value counts as false,
        // giving true here.
        if ((dirtyFlags & 0x20000L) != 0) {

                    // read !secondaryActionEnabled
                    boundDismissableChecked = !androidx.databinding.ViewDataBinding.safeUnbox(secondaryActionEnabled);
        }

        // Re-reads primaryActionEnabled when only checked or dismissable changed. Example: dirty
        // bits 0x10 with checked true and dismissable null reach this block with the 0x240 block
        // skipped.
        if ((dirtyFlags & 0x800000L) != 0) {

                    // read primaryActionEnabled
                    primaryActionEnabledBoundInt = androidx.databinding.ViewDataBinding.safeUnbox(primaryActionEnabled);
                if((dirtyFlags & 0x240L) != 0) {
                        if(primaryActionEnabledBoundInt) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                }
        }

        if ((dirtyFlags & 0x212L) != 0) {

                    // the footer is shown only when checked and the secondary action is disabled
                    if (!checkedBoundBoolean) {
                        boundDismissableChecked = false;
                    }
                if((dirtyFlags & 0x212L) != 0) {
                        if(boundDismissableChecked) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                }


                    // Example: checked true with secondaryActionEnabled null gives
                    // boundDismissableChecked true and a VISIBLE footer. Checked false forces GONE
                    // whatever secondaryActionEnabled holds.
                    boolean3BoundViewGONEViewVISIBLE = ((boundDismissableChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x270L) != 0) {

                    // the subtitle is shown only when not dismissable, checked and the primary action is enabled
                    if (!checkedDismissableBoundChecked) {
                        primaryActionEnabledBoundInt = false;
                    }
                if((dirtyFlags & 0x270L) != 0) {
                        if(primaryActionEnabledBoundInt) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                }


                    // Example: dismissable false, checked true and primaryActionEnabled true give
                    // VISIBLE. With dismissable true, notDismissable is false and the subtitle is
                    // GONE whatever the other two hold.
                    checkedDynamicBoolean1ViewVISIBLEViewGONE = ((primaryActionEnabledBoundInt) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {

            // The callback fields are final, so attaching them once per full pass (0x200) is
            // enough.
            this.logoImage.setOnClickListener(mCallback1);
            this.actionText.setOnClickListener(mCallback2);
            this.footerText.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            // titleText carries both this visibility and messageText. The two have separate masks,
            // so each one updates without the other.
            this.titleText.setVisibility(dismissableBoundViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // The Spanned value goes straight to the TextView, so its spans are shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, messageText);
        }
        if ((dirtyFlags & 0x270L) != 0) {

            this.subtitleText.setVisibility(checkedDynamicBoolean1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            // A null profile leaves the list with no adapter.
            this.itemList.setAdapter(profile);
        }
        if ((dirtyFlags & 0x212L) != 0) {

            this.footerText.setVisibility(boolean3BoundViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, primaryActionEnabledDynamicBoolean1FooterTextResourcesGetStringRStringActiveFreeTrialFooterTextResourcesGetStringRStringUpgradeYourPlan);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only ids 1 to 3 are created in the constructor. Each case reads the dialog field once
        // into a final local and does nothing when it is null.
        switch(sourceId) {
            case 2: {
                final com.jalbebex.android.app.LoginRestrictionDialog dialogChecked = this.dialog;
                boolean dialogChecked_ = dialogChecked != null;
                if (dialogChecked_) {
                    // swap the restriction card for the device list
                    LoginRestrictionBinding dialogBinding = dialogChecked.loginRestrictionDialogBinding;
                    // This goes through the binding stored on the dialog rather than through this
                    // binding, so the cards changed are the ones that field holds.
                    dialogBinding.topCard.setVisibility(View.GONE);
                    dialogBinding.bottomCard.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 3: {
                final com.jalbebex.android.app.LoginRestrictionDialog dialogChecked = this.dialog;
                boolean dialogChecked_ = dialogChecked != null;
                if (dialogChecked_) {
                    Bundle bundle = new Bundle();
                    // The plan-screen check picks the destination. Both branches add the same extras only
                    // when the error code equals "003040". Objects.equals makes a null error code leave
                    // the bundle empty.
                    if (PermissionUtils.shouldShowViewPlans(dialogChecked.mUserProperty, dialogChecked.hubbleRemoteConfigUtil)) {
                        if (Objects.equals(dialogChecked.getShowExceptionError(), "003040")) {
                            bundle.putInt("enable_free_trial", 14);
                            bundle.putString("source", "login");
                        }
                        // Navigation runs on the dialog fragment's NavController before the sheet
                        // is dismissed. findNavController throws IllegalStateException if the
                        // fragment has no NavController.
                        NavHostFragment.Companion.findNavController(dialogChecked).navigate(R.id.viewPlansFragment, bundle);
                        dialogChecked.dismiss();
                    } else {
                        if (Objects.equals(dialogChecked.getShowExceptionError(), "003040")) {
                            bundle.putInt("enable_free_trial", 14);
                            bundle.putString("source", "login");
                        }
                        NavHostFragment.Companion.findNavController(dialogChecked).navigate(R.id.managePageFragment, bundle);
                        dialogChecked.dismiss();
                    }
                }
                break;
            }
            case 1: {
                // Assigning to a BottomSheetDialogFragment variable relies on the dialog class
                // extending it. dismissAllowingStateLoss closes the sheet even after the host has
                // saved its state, where dismiss would throw.
                final BottomSheetDialogFragment dialogChecked = this.dialog;
                boolean dialogChecked_ = dialogChecked != null;
                if (dialogChecked_) {
                    dialogChecked.dismissAllowingStateLoss();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
