/*
 * Binds the pro-tip subscription dialog layout: it maps six views, clears their lookup tags and
 * wires the two buttons to click handlers that act on the stored dialog. setDialog stores the
 * dialog and marks a pending bit, and invalidateAll marks the full-rebind bit. executeBindings
 * takes and clears the mask under the object lock and attaches both listeners only on the
 * full-rebind bit. Each click reads the dialog at that moment, so the listeners never need
 * rebinding when the dialog changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import callback.ClickHandler;
import com.jalbebex.android.app.ui.subs.SubscriptionProTioDialog;
import com.jalbebex.care.R;
import subscription.BasePlanDialogFragment;

public class SubscriptionProTipBinding extends SubscriptionDialogBinding implements ClickHandler.Listener {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The header title and the two content views get fixed slots 3, 4 and 5 in the mapped
        // array. Slots 0 to 2 hold the root layout and the two buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subscription_pro_tip_header_title_tv, 3);
        sViewsWithIds.put(R.id.subscription_pro_tip_content_iv, 4);
        sViewsWithIds.put(R.id.subscription_pro_tip_content_2_iv, 5);
    }

    @Nullable
    public final View.OnClickListener confirmClickListener;
    @Nullable
    public final View.OnClickListener dismissClickListener;
    /**
     * Pending work mask: 0x1 means dialog changed and 0x2 full rebind. The -1 start is replaced by
     * 0x2 when the constructor calls invalidateAll.
     */
    public long pendingFlags = -1L;

    public SubscriptionProTipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SubscriptionProTipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) bindings[1], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatButton) bindings[2]);
        ConstraintLayout botton = (ConstraintLayout) bindings[0];
        botton.setTag(null);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        setRootTag(root);
        // listeners
        this.confirmClickListener = new ClickHandler(this, 2);
        this.dismissClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // A null dialog makes both cases do nothing.
        boolean dialogVariableModelCheck = mDialog != null;
        switch(sourceId) {
            case 1: {
                if (dialogVariableModelCheck) {
                    // localize variables for thread safety
                    DialogFragment dialogVariableModel = mDialog;
                    if (dialogVariableModel != null) {
                        dialogVariableModel.dismiss();
                    }
                }
                break;
            }
            case 2: {
                if (dialogVariableModelCheck) {
                    // localize variables for thread safety
                    BasePlanDialogFragment dialogVariableModel = mDialog;
                    if (dialogVariableModel != null) {
                        dialogVariableModel.skipActivation();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void setDialog(@Nullable SubscriptionProTioDialog dialog) {
        this.mDialog = dialog;
        synchronized (this) {
            pendingFlags |= 0x1L;
        }
        // Uses the same id that setVariable routes here, so observers see the change whichever way
        // the dialog is set.
        notifyPropertyChanged(611);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the mask to zero under the lock, so bits set by a concurrent setDialog are kept
        // for the next pass.
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // Only the full-rebind bit attaches listeners. A dialog change alone (0x1) does nothing
        // here, since the handlers look the dialog up on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            // With this wiring, positiveButton dismisses the dialog and negativeButton calls
            // skipActivation.
            this.positiveButton.setOnClickListener(dismissClickListener);
            this.negativeButton.setOnClickListener(confirmClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial -1, counts as pending.
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 611 is accepted, and any other id returns false without storing anything. The
        // cast throws ClassCastException if a non-null value is not a SubscriptionProTioDialog.
        if (611 == variableId) {
            setDialog((SubscriptionProTioDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change is handled, so only setDialog and invalidateAll schedule rebinds.
        return false;
    }
}
