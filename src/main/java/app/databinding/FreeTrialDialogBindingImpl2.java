/*
 * Binds the free-trial dialog's layout to three variables: a count shown inside an HTML-formatted
 * message, a flag that chooses between an animation and the button, and the dialog that handles
 * button clicks. Setters set a dirty bit and request a rebind. executeBindings clears the bits
 * under the lock and updates only the views whose inputs changed. The no-credit-card text and the
 * click listener are applied only on a full rebind, and the click reads the dialog at click time.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickHandler;
import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.subs.SubscriptionFreeTrialDialog;
import com.jalbebex.care.R;
import subscription.BasePlanDialogFragment;

public class FreeTrialDialogBindingImpl2 extends SubscriptionTrialBinding implements ClickHandler.ClickCallback {

    /**
     * Slots 5 to 7 hold the views without binding expressions; slots 0 to 4 are the root and the
     * views bound here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 count, 0x2 flag, 0x4 dialog, 0x8 full rebind; -1 lasts only until invalidateAll in
     * the constructor.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener buttonClickListener;

    static {
        sViewsWithIds.put(R.id.subscription_free_trial_iv, 5);
        sViewsWithIds.put(R.id.subscription_free_trial_content_iv, 6);
        sViewsWithIds.put(R.id.subscription_free_trial_content_2_iv, 7);
    }

    public FreeTrialDialogBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FreeTrialDialogBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[4]
            , (AppCompatButton) bindings[3]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[6]
            , (AppCompatImageView) bindings[5]
            );
        this.animation.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.button.setTag(null);
        this.textPrimary.setTag(null);
        this.textSecondary.setTag(null);
        setRootTag(root);
        // The id 1 is passed back to _internalCallbackOnClick, which ignores it because only the
        // button has a listener.
        buttonClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare; a value of the wrong type for a
        // known id throws from the cast.
        boolean variableSet = true;
            if (208 == variableId) {
                setCount((Integer) variable);
            }
            else if (168 == variableId) {
                setFlag((Boolean) variable);
            }
            else if (610 == variableId) {
                setDialog((SubscriptionFreeTrialDialog) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCount(@Nullable Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }

    @Override
    public void setFlag(@Nullable Boolean Flag) {
        this.mFlag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public void setDialog(@Nullable SubscriptionFreeTrialDialog Dialog) {
        // The dialog bit leads to no view update, since the click reads mDialog when it fires.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(610);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spanned secureRecordingMessage = null;
        Integer count = mCount;
        Boolean flag = mFlag;
        int animationVisibility = 0;

        // Mask 0x9 means the count changed or a full rebind is due: the count is formatted into
        // the secure_recording_message string and the result is parsed as HTML.
        if ((dirtyFlags & 0x9L) != 0) {
            secureRecordingMessage = Html.fromHtml(String.format(
                    textPrimary.getResources().getString(R.string.secure_recording_message), count));
        }
        long flagDirtyFlags = dirtyFlags & 0xaL;
        int buttonVisibility;
        if (flagDirtyFlags != 0) {
            // A null flag unboxes to false, so the button shows and the animation hides.
            boolean flagValue = ViewDataBinding.safeUnbox(flag);
            if (flagDirtyFlags != 0) {
                dirtyFlags |= flagValue ? 0x80L : 0x40L;
            }
            boolean notFlag = !flagValue;
            // the animation shows while the flag is set, the button otherwise
            int flagVisibility = flagValue ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= notFlag ? 0x20L : 0x10L;
            }
            // Trace for flag true: animationVisibility becomes GONE, is copied to
            // buttonVisibility, then replaced by VISIBLE. For flag false it stays 0 (VISIBLE) for
            // the button, and the animation gets GONE.
            if (!notFlag) {
                animationVisibility = View.GONE;
            }
            buttonVisibility = animationVisibility;
            animationVisibility = flagVisibility;
        } else {
            // Never applied, because the visibility block below uses the same 0xa mask.
            buttonVisibility = 0;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.animation.setVisibility(animationVisibility);
            this.button.setVisibility(buttonVisibility);
        }
        // The listener and the fixed no_credit_card text, also parsed as HTML, depend on no
        // variable, so they are set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.button.setOnClickListener(buttonClickListener);
            TextViewBindingAdapter.setText(this.textSecondary,
                    Html.fromHtml(this.textSecondary.getResources().getString(R.string.no_credit_card)));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.textPrimary, secureRecordingMessage);
        }
    }

    /**
     * Does nothing until a dialog is set; otherwise it starts the dialog's free-trial flow (the
     * plans screen in plan flow, else the trial request).
     */
    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        // Read into a local so the check and the call use the same dialog.
        BasePlanDialogFragment dialog = mDialog;
        if (dialog != null) {
            dialog.activateFreeTrial(true);
        }
    }
}
