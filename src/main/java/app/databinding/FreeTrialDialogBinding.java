/*
 * Binds the free-trial dialog layout. On a full rebind it fills the tagged title view with a
 * formatted HTML string and makes that view clickable. A click forwards to the dialog held in
 * mDialog. Setting the dialog only stores it and rewrites no view, because the click path reads
 * mDialog at the moment of the click.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import com.jalbebex.care.R;

public class FreeTrialDialogBinding extends FreeTrialStartedDialogBinding implements ClickHandler.ClickCallback {

    /**
     * Views with no binding tag are found by resource ID and placed in slots 2 to 5. Slots 0 and 1
     * come from layout tags.
     */
    @Nullable
    public static final android.util.SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new android.util.SparseIntArray();
        VIEW_ID_MAP.put(R.id.feedback_iv, 2);
        VIEW_ID_MAP.put(R.id.free_trial_dear_user_tv, 3);
        VIEW_ID_MAP.put(R.id.free_trial_started_tv, 4);
        VIEW_ID_MAP.put(R.id.enjoy_free_trial_tv, 5);
    }

    /**
     * Pending-change bits: 0x1 dialog, 0x2 full rebind.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener mCallback2;

    public FreeTrialDialogBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_ID_MAP));
    }

    private FreeTrialDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The handler is built with this binding as its callback and source ID 1. It must exist
        // before invalidateAll, because the pass that call triggers attaches it to the title view.
        mCallback2 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (215 == variableId) {
            setDialog((com.jalbebex.android.app.ui.subs.FreeTrialStartedDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.jalbebex.android.app.ui.subs.FreeTrialStartedDialogFragment Dialog) {
        // Only bit 0x1 is set, and executeBindings acts on 0x2 alone. A new dialog therefore
        // changes what a later click calls, not what is shown.
        this.mDialog = Dialog;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(215);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The listener and the text are written only on a full rebind, since neither depends on
        // the dialog.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleView.setOnClickListener(mCallback2);
            // The resource string is formatted with one argument and then parsed as HTML, so any
            // markup it contains is rendered in the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, android.text.Html.fromHtml(String.format(this.titleView.getResources().getString(R.string.free_trial_feedback), "support@mail.example")));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // The dialog is read at click time. sourceId is ignored because this binding creates a
        // single handler, and a click with no dialog set does nothing.
        com.jalbebex.android.app.ui.subs.FreeTrialStartedDialogFragment dialog = this.mDialog;

        if (dialog != null) {
            dialog.sendSupportEmail();
        }
    }
}
