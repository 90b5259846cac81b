/*
 * Drives a firmware-upgrade screen: showProgress, showRetry, fragment and title become the title
 * text, an instruction icon and the visibility of two view pairs, and a click on descText can move
 * the user to the dashboard. Each setter stores its value, sets one dirty bit under the instance
 * lock, notifies the property and requests a rebind. executeBindings reads the bits once and
 * recomputes only the outputs whose inputs changed. Extra bits above 0x20 are added during that
 * pass to record which branch of showProgress or showRetry was taken, so only the string that will
 * be shown is built.
 */
package app.databinding;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickHandler;
import analytics.EventTracker;
import app.navigation2.WifiSetupViewModel;
import app.config.PermissionUtils;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;

/**
 * Implementing ClickHandler.ClickCallback lets this binding be passed to ClickHandler as the
 * target of its click listener.
 */
public class FirmwareUpdateBindingImpl extends DeviceUpgradeBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views found only by id occupy slots 6 to 14. Slots 0 to 5 are the root and the five
        // views with binding expressions, hence the 15 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.guide_line, 7);
        sViewsWithIds.put(R.id.one, 8);
        sViewsWithIds.put(R.id.divider1, 9);
        sViewsWithIds.put(R.id.two, 10);
        sViewsWithIds.put(R.id.divider2, 11);
        sViewsWithIds.put(R.id.three, 12);
        sViewsWithIds.put(R.id.card_view, 13);
        sViewsWithIds.put(R.id.image_background_view, 14);
    }
    /**
     * A single listener built once in the constructor with callback id 1 and attached to descText
     * in executeBindings.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public FirmwareUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private FirmwareUpdateBindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // The 0 means there are no observed local fields, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (android.view.View) bindings[14]
                , (com.airbnb.lottie.LottieAnimationView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.Toolbar) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        );
        // Clears the tags mapBindings used to locate the bound views.
        this.buttonText.setTag(null);
        this.descText.setTag(null);
        this.iconView.setTag(null);
        this.animationView.setTag(null);
        androidx.constraintlayout.widget.ConstraintLayout mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the listener already exists when the scheduled full
        // bind attaches it.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the all bit 0x20 is set, and every mask in executeBindings contains it, so a
            // full pass recomputes text, icon, visibilities and the click listener.
            mDirtyFlags = 0x20L;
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
        // Id 559 only casts the value: nothing is stored and no bit is set, but true is still
        // returned, and a value of the wrong type still throws ClassCastException.
        if (559 == variableId) {
            WifiSetupViewModel viewModel = (WifiSetupViewModel) variable;
        }
        else if (384 == variableId) {
            setShowProgress((java.lang.Boolean) variable);
        }
        else if (657 == variableId) {
            setShowRetry((java.lang.Boolean) variable);
        }
        else if (145 == variableId) {
            setFragment((com.jalbebex.android.app.ui.setup.DeviceUpgradeFragment) variable);
        }
        else if (134 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WifiSetupViewModel ViewModel) {
    }
    @Override
    public void setShowProgress(@Nullable java.lang.Boolean ShowProgress) {
        // Bit 0x2 makes executeBindings redo both the title text (mask 0x36) and the visibilities
        // (mask 0x22).
        this.showProgress = ShowProgress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(384);
        super.requestRebind();
    }
    @Override
    public void setShowRetry(@Nullable java.lang.Boolean ShowRetry) {
        // Bit 0x4 only reaches the title text: it is in mask 0x36 but not in 0x22 or 0x28.
        this.showRetry = ShowRetry;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(657);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.jalbebex.android.app.ui.setup.DeviceUpgradeFragment Fragment) {
        // Bit 0x8 drives only the instruction icon, through mask 0x28.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Bit 0x10 feeds the title text, but the title string itself is used only while
        // showProgress is true.
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and reset under the lock, so changes made while this pass
            // runs are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showProgress = this.showProgress;
        java.lang.Boolean showRetry = this.showRetry;
        com.jalbebex.android.app.ui.setup.DeviceUpgradeFragment fragment = this.fragment;
        java.lang.String title = this.title;

        boolean showProgressValue = false;
        boolean notInProgress = false;
        boolean showRetryValue = false;
        int idleVisibility = 0;
        int progressVisibility = 0;
        java.lang.String updateResultString = null;
        java.lang.String firmwareUpdateDescString = null;
        java.lang.String titleTextValue = null;
        Drawable instructionDrawable = null;

        // Mask 0x36 covers showProgress, showRetry, title and all, which are the inputs of the
        // title text. safeUnbox turns a null Boolean into false, so an unset showProgress counts
        // as not in progress.
        if ((dirtyFlags & 0x36L) != 0) {
            // read safeUnbox(showProgress)
            showProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(showProgress);
            if((dirtyFlags & 0x36L) != 0) {
                // 0x200 marks the progress branch (format the description) and 0x100 marks the
                // idle branch (pick the result string); only the marked string is built below.
                if(showProgressValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x22L) != 0) {
                if(showProgressValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // Visibilities are recomputed only for showProgress or all. Example: showProgress true
            // gives idleVisibility GONE and progressVisibility VISIBLE, which hides descText and
            // iconView and shows buttonText and animationView.
            if ((dirtyFlags & 0x22L) != 0) {
                // read !safeUnbox(showProgress)
                notInProgress = !showProgressValue;
                if(notInProgress) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // read !safeUnbox(showProgress) ? View.VISIBLE : View.GONE
                idleVisibility = ((notInProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(showProgress) ? View.VISIBLE : View.GONE
                progressVisibility = ((showProgressValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // A null fragment leaves the drawable null, which clears the icon. The drawable comes
            // from the selected device of the fragment's setupViewModel, resolved with the
            // fragment's context; requireContext throws if the fragment is not attached.
            if (fragment != null) {
                // read fragment.setupViewModel.selectedDevice.getInstruction1Drawable(fragment.requireContext())
                instructionDrawable = fragment.setupViewModel.selectedDevice.getInstruction1Drawable(fragment.requireContext());
            }
        }
        // Reached only on the idle branch. Example: showProgress false and showRetry true give
        // update_completed; showRetry false or null gives update_failed.
        if ((dirtyFlags & 0x100L) != 0) {
            // read safeUnbox(showRetry)
            showRetryValue = androidx.databinding.ViewDataBinding.safeUnbox(showRetry);
            if((dirtyFlags & 0x100L) != 0) {
                if(showRetryValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read safeUnbox(showRetry) ? @string/update_completed : @string/update_failed
            updateResultString = ((showRetryValue) ? (this.titleText.getResources().getString(R.string.update_completed)) : (this.titleText.getResources().getString(R.string.update_failed)));
        }
        // Reached only on the progress branch; String.format inserts the title into the
        // firmware_update_desc resource string.
        if ((dirtyFlags & 0x200L) != 0) {
            // read String.format(@string/firmware_update_desc, title)
            firmwareUpdateDescString = java.lang.String.format(this.titleText.getResources().getString(R.string.firmware_update_desc), title);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            // Example: after setShowRetry(true) alone, dirtyFlags is 0x4, showProgressValue is
            // false and bit 0x100 is added, so the title becomes the update_completed string. The
            // visibility and icon blocks are skipped because 0x4 misses masks 0x22 and 0x28.
            titleTextValue = ((showProgressValue) ? (firmwareUpdateDescString) : (updateResultString));
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.descText.setVisibility(idleVisibility);
            this.iconView.setVisibility(idleVisibility);
            this.buttonText.setVisibility(progressVisibility);
            this.animationView.setVisibility(progressVisibility);
        }
        // The click listener never changes, so it is attached only on a full bind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.descText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, instructionDrawable);
        }
    }

    /**
     * Without a fragment, a click does nothing. Every click reports the device setup, but the
     * dashboard is opened only once, guarded by navigatedToHome.
     */
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // fragment
        com.jalbebex.android.app.ui.setup.DeviceUpgradeFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            EventTracker.getInstance().trackDeviceSetup(PermissionUtils.getDeviceModel(fragment.registerViewModel.deviceRegistrationId), true, fragment.registerViewModel.deviceRegistrationId);
            // open the dashboard only once
            if (!fragment.navigatedToHome) {
                fragment.mqttViewModel.clearMaps();
                // The flag is set before the new activity starts, so a second click while this
                // screen is finishing still tracks the setup but skips navigation.
                fragment.navigatedToHome = true;
                // Drops keep-screen-on before leaving; the later finish removes this activity, so
                // going back does not return to the upgrade screen.
                fragment.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                Intent intent = new Intent(fragment.requireActivity(), MainActivity.class);
                intent.putExtra("from_camera_setup", true);
                fragment.requireActivity().startActivity(intent);
                fragment.requireActivity().finish();
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): showProgress
        flag 2 (0x4L): showRetry
        flag 3 (0x8L): fragment
        flag 4 (0x10L): title
        flag 5 (0x20L): all
    flag mapping end*/
}
