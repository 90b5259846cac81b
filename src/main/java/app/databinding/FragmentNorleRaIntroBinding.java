/*
 * Binds the intro screen's views to a ProfileViewModel and a NorleRaIntroFragment, tracking what
 * has changed in the bit set mDirtyFlags. Setters and LiveData change callbacks set bits and
 * request a rebind. executeBindings then takes and clears the bits and refreshes only the views
 * whose mask matches. The view model's progress LiveData picks the button text, and its result
 * LiveData drives the included loading layout, whose binding is invalidated, given the lifecycle
 * owner and executed together with this one. Clicks from the two listeners come back through
 * _internalCallbackOnClick, which reads the fragment at the moment of the click.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.prenatal.tracker.NorleRaIntroFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.request.account.MergeFields;
import com.jalbebex.sdk.model.vo.request.account.RedeemDiscount;

import prenatal.tracker.NorleRaIntroResponseCallback;
import prenatal.tracker.ProfileViewModel;

/**
 * Implements the click callback so that both view listeners route to _internalCallbackOnClick with
 * their source ids 1 and 2.
 */
public class FragmentNorleRaIntroBinding extends NorleRaIntroBinding implements callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are thirteen binding slots in all. Slot 1, the ConstraintLayout, holds one
        // included layout, loading_animation, whose binding lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"loading_animation"},
            new int[] {4},
            new int[] {com.jalbebex.care.R.layout.loading_animation});
        // Maps layout ids to slots 5 to 12 so mapBindings can place those views; the constructor
        // hands them to the parent in its own order, starting with slot 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalbebex.care.R.id.baby_wrapper, 5);
        sViewsWithIds.put(androidx.media.R.id.title, 6);
        sViewsWithIds.put(com.jalbebex.care.R.id.desc, 7);
        sViewsWithIds.put(com.jalbebex.care.R.id.baby_info_image, 8);
        sViewsWithIds.put(com.jalbebex.care.R.id.advertise_card, 9);
        sViewsWithIds.put(com.jalbebex.care.R.id.halo_cam, 10);
        sViewsWithIds.put(com.jalbebex.care.R.id.loyalty_prog_title, 11);
        sViewsWithIds.put(com.jalbebex.care.R.id.loyalty_prog_desc, 12);
    }
    /**
     * Dirty bits are 0x1 for a result LiveData change, 0x2 for a progress LiveData change, 0x4 for
     * a new view model, 0x8 for a new fragment and 0x10 for full invalidation. The field starts as
     * all ones until the constructor's invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;
    /**
     * Holds the binding of the included loading layout; every invalidate, pending check, lifecycle
     * owner and execute pass is forwarded to it.
     */
    @Nullable
    public final app.databinding.LottieLoadingBinding mboundView41;
    /**
     * This is the listener for source id 1, attached to iconView; mCallback4 is source id 2,
     * attached to titleText.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    public FragmentNorleRaIntroBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 13-slot array that the private
        // constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentNorleRaIntroBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching LiveData slots 0 and 1 used by
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clearing the tags removes the markers mapBindings used to find the two bound views and
        // the two container views.
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        this.mboundView41 = (app.databinding.LottieLoadingBinding) bindings[4];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView41);
        setRootTag(root);
        // listeners
        mCallback3 = new callback.OnClickListener(this, 1);
        mCallback4 = new callback.OnClickListener(this, 2);
        // Sets bit 0x10 so the first pass binds the listeners, the button text and the loading
        // state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped; nothing is lost, because
                // 0x10 falls inside every mask in executeBindings.
                mDirtyFlags = 0x10L;
        }
        mboundView41.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if any own bit is set or the included binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 30 is the view model and 29 the fragment; any other id returns false so the caller
        // knows this layout has no such variable.
        boolean variableSet = true;
        if (30 == variableId) {
            setViewModel((ProfileViewModel) variable);
        }
        else if (29 == variableId) {
            setFragment((com.jalbebex.android.app.ui.prenatal.tracker.NorleRaIntroFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProfileViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in all three masks 0x17, 0x15 and 0x16, so a new view model re-registers
            // both LiveData and rebinds both the text and the loading state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.jalbebex.android.app.ui.prenatal.tracker.NorleRaIntroFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x8, so setting the fragment changes no view;
            // the click handler reads this.fragment only when a click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner to the included binding keeps its LiveData observers on the same
        // lifecycle.
        mboundView41.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration: 0 for the result
        // LiveData and 1 for progress. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResultLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelProgressLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelResultLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelResultLiveData, int fieldId) {
        // Only field id 0 counts here. A true return reports the change as relevant, so the next
        // pass sees bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProgressLiveData, int fieldId) {
        // Follows the same rule as the result handler, but for slot 1, and sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits inside the lock means a change arriving during this
            // pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<java.lang.Boolean> viewModelResultLiveData = null;
        java.lang.String textUtilsConcatViewModelProgressLiveDataViewModelProgressLiveDataGetValueBooleanTrueViewRootResourcesGetStringRStringKnowMoreStrViewRootResourcesGetStringRStringRedeemDiscount = null;
        ProfileViewModel viewModel = this.viewModel;

        // Mask 0x17 covers result, progress, view model and full invalidation, so a fragment-only
        // change (0x8) skips this whole block.
        if ((dirtyFlags & 0x17L) != 0) {
                // Mask 0x15 covers result, view model and full invalidation. For example, after
                // setViewModel the flags are 0x4, and 0x4 & 0x15 is 0x4, so this block runs.
                if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // default the flag to false before it is bound
                        if (viewModel.resultLiveData.getValue() == null) {
                            viewModel.resultLiveData.setValue(java.lang.Boolean.FALSE);
                        }
                        viewModelResultLiveData = viewModel.resultLiveData;
                    }
                    // Registering even when the LiveData is null drops any observer that an
                    // earlier view model left in slot 0.
                    updateLiveDataRegistration(0, viewModelResultLiveData);
                    if(viewModelResultLiveData!=null) {
                        // read viewModel.resultLiveData.getValue()
                        viewModelResultLiveData.getValue();
                    }
                }

                // Mask 0x16 covers progress, view model and full invalidation, so a result-only
                // change (0x1) leaves the button text alone.
                if ((dirtyFlags & 0x16L) != 0) {
                    // safeUnbox turns a null LiveData or null value into false. With no view model
                    // the text becomes redeem_discount; when progress is true it becomes
                    // know_more_str.
                    LiveData<java.lang.Boolean> viewModelProgressLiveData = null;
                    if (viewModel != null) {
                        if (viewModel.progressLiveData.getValue() == null) {
                            viewModel.progressLiveData.setValue(java.lang.Boolean.FALSE);
                        }
                        viewModelProgressLiveData = viewModel.progressLiveData;
                    }
                    updateLiveDataRegistration(1, viewModelProgressLiveData);

                    // read ViewModel.progressLiveData.getValue()
                    boolean viewModelProgressLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressLiveData != null ? viewModelProgressLiveData.getValue() : null);
                    if((dirtyFlags & 0x16L) != 0) {
                        if(viewModelProgressLiveDataGetValue) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                    // read ViewModel.progressLiveData.getValue() ? @string/know_more_str : @string/redeem_discount
                    textUtilsConcatViewModelProgressLiveDataViewModelProgressLiveDataGetValueBooleanTrueViewRootResourcesGetStringRStringKnowMoreStrViewRootResourcesGetStringRStringRedeemDiscount = ((viewModelProgressLiveDataGetValue) ? (this.titleText.getResources().getString(R.string.know_more_str)) : (this.titleText.getResources().getString(R.string.redeem_discount)));
                }
        }
        // Listeners are attached only on a full invalidation pass, which happens after
        // construction or after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.iconView.setOnClickListener(mCallback3);
            this.titleText.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, textUtilsConcatViewModelProgressLiveDataViewModelProgressLiveDataGetValueBooleanTrueViewRootResourcesGetStringRStringKnowMoreStrViewRootResourcesGetStringRStringRedeemDiscount);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The included layout receives the result LiveData itself, or null when there is no
            // view model, not its current value.
            this.mboundView41.setLoading(viewModelResultLiveData);
        }
        // Runs the included binding's pending pass after this binding's own views are set.
        executeBindingsOn(mboundView41);
    }
    // Listener Stub Implementations
    // 1: back button, 2: redeem / know-more button
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the back action and source 2 the redeem or know-more action; any other id
        // does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                NorleRaIntroFragment fragment = this.fragment;
                if (fragment != null) {
                    // Reads the fragment's own view model, not the one set on this binding, so the
                    // two can differ.
                    ProfileViewModel viewModel = fragment.viewModel;
                    if (viewModel.progressLiveData.getValue() == null) {
                        viewModel.progressLiveData.setValue(java.lang.Boolean.FALSE);
                    }
                    // Progress false sends the coupon request; progress true instead opens the
                    // loyalty offer page.
                    if (!viewModel.progressLiveData.getValue().booleanValue()) {
                        // send the coupon code to the user's e-mail address
                        fragment.viewModel.setLoading(true);
                        ProfileViewModel profileViewModel = fragment.viewModel;
                        RedeemDiscount discount = new RedeemDiscount();
                        discount.setEmailAddress(fragment.trackerHelper.email);
                        // The request carries the status "subscribed" and the first name from the
                        // pregnancy info, with the last name always sent empty.
                        discount.setStatus("subscribed");
                        MergeFields fields = new MergeFields();
                        fields.setFNAME(fragment.pregnancyInfo.name);
                        fields.setLNAME("");
                        discount.setMergeFields(fields);
                        // The call runs asynchronously, and NorleRaIntroResponseCallback receives
                        // its outcome along with the fragment.
                        profileViewModel.accountRepository.sendCouponCodeToEmail(discount).enqueue(new NorleRaIntroResponseCallback(fragment));
                    } else if (fragment.isAdded()) {
                        // This runs only while the fragment is added, since requireContext and
                        // getString need it attached. The link is read from the remote config key
                        // roo_loyalty_promo_link.
                        PrenatalUtils.openWebView(fragment.mHubbleRemoteConfigUtil.getString("roo_loyalty_promo_link"), fragment.getString(R.string.loyalty_offer), fragment.requireContext());
                    }
                }
            }
        } else {
            Fragment fragment = this.fragment;
            if (fragment != null) {
                // requireActivity throws if the fragment is no longer attached to an activity.
                fragment.requireActivity().onBackPressed();
            }
        }
    }
}
