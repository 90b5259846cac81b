/*
 * Binds the free-trial promo layout. Eight setters each store a value for the base binding class,
 * set one dirty bit and request a rebind. executeBindings later reads and clears those bits under
 * the instance lock, formats strings from resources, and applies text, visibility and click
 * listeners to the views. Two ClickHandler objects send subscribeButton and daysText clicks back
 * into _internalCallbackOnClick, which acts on the dialog stored by setDialog. Bit 0x100, set by
 * invalidateAll, is part of every mask tested in executeBindings, so a full rebind refreshes every
 * view; derived bits from 0x200 upward are only added to the local copy of the flags during one
 * pass.
 */
package app.databinding;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.jalbebex.android.app.ui.subs.FreeTrailPromoDialog;
import com.jalbebex.care.R;

import callback.ClickHandler;

public class FreeTrialBinding extends FreeTrialPromoBinding implements ClickHandler.ClickCallback {

    /**
     * Maps view ids to slots 10 to 13 of the array that mapBindings fills. Slot 10 reaches the
     * base class as the image view, and slots 11 to 13 reach it as text views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_mask_group_subscription_iv, 10);
        sViewsWithIds.put(R.id.total_peace_tv, 11);
        sViewsWithIds.put(R.id.smart_zone_tv, 12);
        sViewsWithIds.put(R.id.video_event_history_tv, 13);
    }

    /**
     * Both listeners are built once in the constructor and attached only during a full rebind (bit
     * 0x100). Each one passes a click to _internalCallbackOnClick together with the id it was
     * created with.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    // bit set of the bound values that still have to be applied
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * @param bindingComponent The bindings for supported adapter classes.
     * @param root             The root View to bind.
     */
    public FreeTrialBinding(@Nullable DataBindingComponent bindingComponent,
                            @NonNull View root) {
        // Asks mapBindings for a 14-slot array that covers the tagged views plus the four ids in
        // sViewsWithIds, then passes that array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private FreeTrialBinding(@Nullable DataBindingComponent bindingComponent,
                             @NonNull View root, Object[] bindings) {
        // Casts each slot to the widget type the base class expects. The slot indices must match
        // what mapBindings filled, so moving a view or an argument breaks these casts.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatButton) bindings[6], (androidx.appcompat.widget.AppCompatImageView) bindings[10], (androidx.constraintlayout.widget.Group) bindings[9], (com.airbnb.lottie.LottieAnimationView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[12], (androidx.appcompat.widget.AppCompatTextView) bindings[11], (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        );

        // Clears the tags the layout used to locate these views now that they are mapped;
        // setRootTag then attaches this binding to the root.
        this.titleText.setTag(null);

        this.subtitleText.setTag(null);

        this.priceText.setTag(null);

        this.subscribeButton.setTag(null);

        this.detailsGroup.setTag(null);

        this.animation.setTag(null);


        ((ConstraintLayout) bindings[0]).setTag(null);

        this.daysText.setTag(null);

        this.footerText.setTag(null);

        this.cancelText.setTag(null);
        setRootTag(root);
        // Id 1 is wired to subscribeButton and id 2 to daysText on a full rebind. _internalCallbackOnClick
        // branches on these ids.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Replaces the all-ones initial flags with 0x100, so the first executeBindings runs a full
        // pass, including the one that attaches the click listeners.
        invalidateAll();
    }

    /**
     * Ids other than 1 and 2 fall through and do nothing. Each branch reads mDialog at click time,
     * so a dialog set after the listeners were attached is still used, and a null dialog turns the
     * click into a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int localFieldId, android.view.View callbackArg_0) {
        switch (localFieldId) {
            case 1: {
                FreeTrailPromoDialog dialog = mDialog;
                boolean dialogJavaLangObjectNull = false;


                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    // Cleared before activateFreeTrial runs, so that call already sees autoPopUp
                    // as false.
                    dialog.autoPopUp = false;
                    // In plan flow this opens the plans screen; otherwise it requests the trial.
                    dialog.activateFreeTrial(true);
                }
                break;
            }
            case 2: {
                FreeTrailPromoDialog dialog = mDialog;
                boolean dialogJavaLangObjectNull = false;


                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    // Set before dismiss(), so that call already sees autoPopUp as false.
                    dialog.autoPopUp = false;
                    dialog.dismiss();
                    // The controller is looked up from the dialog after dismiss() has been called
                    // on it. navigate then opens webPageFragment with two string arguments: the
                    // privacy_policy_url text under "url" and the privacy_policy text under
                    // "title".
                    NavController controller = NavHostFragment.findNavController(dialog);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", dialog.getString(R.string.privacy_policy_url));
                    bundle.putString("title", dialog.getString(R.string.privacy_policy));
                    controller.navigate(R.id.webPageFragment, bundle);
                }
                break;
            }
        }
    }

    /**
     * Every setter follows the same order: store the value, set its own dirty bit under the lock,
     * notify observers with the property id that setVariable also uses, then request a rebind so
     * executeBindings sees the bit. Here bit 0x1 affects only titleText.
     */
    @Override
    public void setDayCount(@Nullable Integer DayCount) {
        this.mDayCount = DayCount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(71);

        super.requestRebind();
    }

    /**
     * Takes a snapshot of the pending bits and clears them in one locked step. A setter that runs
     * during this pass sets a fresh bit and causes another pass, so its change is not lost. Each
     * view update below is gated by a mask made of the bits it depends on plus 0x100.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each field is read once into a local, so each value stays the same for the rest of this
        // pass.
        java.lang.Integer dayCount = mDayCount;
        java.lang.Integer daysLeft = mDaysLeft;
        java.lang.Boolean showDiscount = mShowDiscount;
        java.lang.Boolean showBanner = mShowBanner;
        java.lang.Integer discountPercent = mDiscountPercent;
        java.lang.Boolean trialActive = mTrialActive;
        java.lang.Boolean showPromo = mShowPromo;

        // Example: setDayCount(3) sets 0x1, mask 0x101 matches, and connected_camera is formatted
        // with 3. When neither bit is set the value stays null and titleText is left alone.
        String titleTextValue = (dirtyFlags & 0x101L) != 0
                ? String.format(titleText.getResources().getString(R.string.connected_camera), dayCount) : null;
        String footerTextValue = (dirtyFlags & 0x102L) != 0
                ? String.format(footerText.getResources().getString(R.string.storage_duration_free_trial), daysLeft) : null;

        int showDiscountSafeUnboxViewVISIBLEViewGONE;
        // A null showDiscount unboxes to false, so detailsGroup is GONE unless the value is true.
        if ((dirtyFlags & 0x108L) != 0) {
            boolean showDiscountSafeUnbox = ViewDataBinding.safeUnbox(showDiscount);
            if ((dirtyFlags & 0x108L) != 0) {
                dirtyFlags |= showDiscountSafeUnbox ? 0x100000L : 0x80000L;
            }
            showDiscountSafeUnboxViewVISIBLEViewGONE = showDiscountSafeUnbox ? View.VISIBLE : View.GONE;
        } else {
            showDiscountSafeUnboxViewVISIBLEViewGONE = 0;
        }

        String priceTextValue;
        // showBanner chooses between two resource strings for priceText. A null value counts as
        // false and selects daily_summary.
        if ((dirtyFlags & 0x110L) != 0) {
            boolean showBannerSafeUnbox = ViewDataBinding.safeUnbox(showBanner);
            if ((dirtyFlags & 0x110L) != 0) {
                dirtyFlags |= showBannerSafeUnbox ? 0x1000L : 0x800L;
            }
            Resources resources;
            int stringId;
            if (showBannerSafeUnbox) {
                resources = priceText.getResources();
                stringId = R.string.baby_video_sleep_dairy;
            } else {
                resources = priceText.getResources();
                stringId = R.string.daily_summary;
            }
            priceTextValue = resources.getString(stringId);
        } else {
            priceTextValue = null;
        }

        boolean trialActiveSafeUnbox;
        int trialActiveSafeUnboxViewINVISIBLEViewVISIBLE;
        // Mask 0x160 also matches when only discountPercent (0x20) changed, because cancelText
        // depends on both values. The subtitle visibility is computed only under the narrower mask
        // 0x140.
        if ((dirtyFlags & 0x160L) != 0) {
            trialActiveSafeUnbox = ViewDataBinding.safeUnbox(trialActive);
            if ((dirtyFlags & 0x140L) != 0) {
                dirtyFlags |= trialActiveSafeUnbox ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x160L) != 0) {
                // Bit 0x20000 marks an inactive trial in this pass; it is the bit tested when
                // building the discount version of cancelText.
                if (trialActiveSafeUnbox) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x140L) != 0) {
                // An active trial hides subtitleText with INVISIBLE, which keeps its space in the
                // layout, instead of GONE.
                trialActiveSafeUnboxViewINVISIBLEViewVISIBLE = trialActiveSafeUnbox ? View.INVISIBLE : View.VISIBLE;
            } else {
                trialActiveSafeUnboxViewINVISIBLEViewVISIBLE = 0;
            }
        } else {
            trialActiveSafeUnbox = false;
            trialActiveSafeUnboxViewINVISIBLEViewVISIBLE = 0;
        }

        int showPromoSafeUnboxViewVISIBLEViewINVISIBLE;
        int showPromoSafeUnboxViewGONEViewVISIBLE;
        // showPromo drives two views in opposite directions. True makes subscribeButton VISIBLE
        // and the animation GONE; false or null makes the button INVISIBLE and the animation
        // VISIBLE.
        if ((dirtyFlags & 0x180L) != 0) {
            boolean showPromoSafeUnbox = ViewDataBinding.safeUnbox(showPromo);
            if ((dirtyFlags & 0x180L) != 0) {
                dirtyFlags |= showPromoSafeUnbox ? 0x4000L : 0x2000L;
            }
            showPromoSafeUnboxViewVISIBLEViewINVISIBLE = showPromoSafeUnbox ? View.VISIBLE : View.INVISIBLE;
            boolean showPromoSafeUnboxNot = !showPromoSafeUnbox;
            if ((dirtyFlags & 0x180L) != 0) {
                dirtyFlags |= showPromoSafeUnboxNot ? 0x400L : 0x200L;
            }
            showPromoSafeUnboxViewGONEViewVISIBLE = showPromoSafeUnboxNot ? View.VISIBLE : View.GONE;
        } else {
            showPromoSafeUnboxViewGONEViewVISIBLE = 0;
            showPromoSafeUnboxViewVISIBLEViewINVISIBLE = 0;
        }

        // the discount text is only built when the trial is not active
        Spanned cancelTextValue = (dirtyFlags & 0x20000L) != 0
                ? Html.fromHtml(String.format(cancelText.getResources().getString(R.string.try_secure_recording), discountPercent)) : null;
        // Example: with trialActive false and discountPercent 20, bit 0x20000 is set and
        // try_secure_recording formatted with 20 is kept. With trialActive true the IAP string
        // replaces it. When neither value changed and no full rebind is pending, the value becomes
        // null and cancelText is not written.
        if ((dirtyFlags & 0x160L) != 0) {
            if (trialActiveSafeUnbox) {
                cancelTextValue = Html.fromHtml(cancelText.getResources().getString(R.string.try_secure_recording_IAP));
            }
        } else {
            cancelTextValue = null;
        }

        if ((dirtyFlags & 0x101L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
        // Only a full rebind reaches this block. It sets the fixed HTML texts of subtitleText and
        // daysText and attaches both click listeners, so clicks do nothing until invalidateAll's
        // pass has run.
        if ((dirtyFlags & 0x100L) != 0) {
            TextView subtitle = this.subtitleText;
            TextViewBindingAdapter.setText(subtitle, Html.fromHtml(subtitle.getResources().getString(R.string.no_credit_card)));
            this.subscribeButton.setOnClickListener(mCallback1);
            this.daysText.setOnClickListener(mCallback2);
            TextView days = this.daysText;
            TextViewBindingAdapter.setText(days,
                    Html.fromHtml(days.getResources().getString(R.string.cloud_video_recording_service)));
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.subtitleText.setVisibility(trialActiveSafeUnboxViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, priceTextValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.subscribeButton.setVisibility(showPromoSafeUnboxViewVISIBLEViewINVISIBLE);
            this.animation.setVisibility(showPromoSafeUnboxViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.detailsGroup.setVisibility(showDiscountSafeUnboxViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, footerTextValue);
        }
        // Uses the same 0x160 mask as the value computation, so cancelText is written only in a
        // pass that just built its value.
        if ((dirtyFlags & 0x160L) != 0) {
            TextViewBindingAdapter.setText(this.cancelText, cancelTextValue);
        }
    }

    @Override
    public void setDaysLeft(@Nullable Integer DaysLeft) {
        this.mDaysLeft = DaysLeft;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(86);

        super.requestRebind();
    }

    @Override
    public void setShowPromo(@Nullable Boolean ShowPromo) {
        this.mShowPromo = ShowPromo;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }

        notifyPropertyChanged(168);

        super.requestRebind();
    }

    @Override
    public void setDiscountPercent(@Nullable Integer DiscountPercent) {
        this.mDiscountPercent = DiscountPercent;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }

        notifyPropertyChanged(208);

        super.requestRebind();
    }

    /**
     * Reports true for any set bit, including 0x4 from setDialog, even though no view depends on
     * that bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setDialog(@Nullable FreeTrailPromoDialog Dialog) {
        this.mDialog = Dialog;
        synchronized (this) {
            // No mask in executeBindings includes 0x4. The dialog is read only in _internalCallbackOnClick.
            mDirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(213);

        super.requestRebind();
    }

    /**
     * Assigns instead of OR-ing, which drops any single pending bits. Nothing is lost, because
     * 0x100 is part of every mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }

        requestRebind();
    }

    @Override
    public void setShowBanner(@Nullable Boolean ShowBanner) {
        this.mShowBanner = ShowBanner;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(256);

        super.requestRebind();
    }

    @Override
    public void setShowDiscount(@Nullable Boolean ShowDiscount) {
        this.mShowDiscount = ShowDiscount;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(338);

        super.requestRebind();
    }

    @Override
    public void setTrialActive(@Nullable Boolean TrialActive) {
        this.mTrialActive = TrialActive;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }

        notifyPropertyChanged(574);

        super.requestRebind();
    }

    /**
     * The base class was given zero observed fields, so there is never a field change to handle
     * here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Dispatches on the same property ids the setters pass to notifyPropertyChanged. An unknown id
     * returns false and changes nothing. A value of the wrong type for a known id throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (71 == variableId) {
            setDayCount((java.lang.Integer) variable);
        } else if (86 == variableId) {
            setDaysLeft((java.lang.Integer) variable);
        } else if (213 == variableId) {
            setDialog((FreeTrailPromoDialog) variable);
        } else if (338 == variableId) {
            setShowDiscount((java.lang.Boolean) variable);
        } else if (256 == variableId) {
            setShowBanner((java.lang.Boolean) variable);
        } else if (208 == variableId) {
            setDiscountPercent((java.lang.Integer) variable);
        } else if (574 == variableId) {
            setTrialActive((java.lang.Boolean) variable);
        } else if (168 == variableId) {
            setShowPromo((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
