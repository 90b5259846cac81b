/*
 * Binds a card with a title and a value text view to a confirm dialog fragment, so that tapping
 * either text dismisses the dialog and forwards the tap to one of the fragment's listeners. The
 * only bound variable is the fragment. executeBindings attaches the two click listeners on a full
 * invalidate and draws no data. _internalCallbackOnClick reads the stored fragment at tap time, so
 * taps do nothing until setViewData has been called.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import callback.ClickHandlers;
import com.jalbebex.care.R;

public class PrivacyBinding extends ReadingCardBinding implements ClickHandlers.ClickCallback {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // mapBindings puts the views with these ids at slots 3 to 5 of its 6-slot array; the
        // private constructor passes them to the base class along with the card and the two text
        // views in slots 0 to 2.
        sViewsWithIds.put(R.id.privacy_heading, 3);
        sViewsWithIds.put(R.id.instr_1, 4);
        sViewsWithIds.put(R.id.privacy_img, 5);
    }

    @Nullable
    public final android.view.View.OnClickListener secondaryClickListener;
    @Nullable
    public final android.view.View.OnClickListener primaryClickListener;
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    public PrivacyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PrivacyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.ImageView) bindings[5]
        );
        this.title.setTag(null);
        this.card.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        // Id 1 goes to the primary listener and id 2 to the secondary one, matching the cases in
        // _internalCallbackOnClick.
        primaryClickListener = new ClickHandlers(this, 1);
        secondaryClickListener = new ClickHandlers(this, 2);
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
            // 0x2 is the full-invalidate bit and the only bit executeBindings tests.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (495 == variableId) {
            setViewData((app.accounts.ConfirmDialogFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewData(@Nullable app.accounts.ConfirmDialogFragment viewData) {
        this.viewData = viewData;
        synchronized (this) {
            // 0x1 is not tested in executeBindings, because the fragment is read only at click
            // time and needs no redraw.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(495);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The title gets the secondary listener and the value gets the primary one.
            this.title.setOnClickListener(secondaryClickListener);
            this.value.setOnClickListener(primaryClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg) {
        switch (callbackId) {
            case 1: {
                app.accounts.ConfirmDialogFragment viewData = this.viewData;
                if (viewData != null) {

                    // Dismisses the dialog first, and only if the fragment currently has one, then
                    // forwards the tapped view. Example: tapping the value while the dialog is
                    // shown closes it and calls primaryListener.onClick with the value view.
                    if ((viewData.getDialog()) != (null)) {

                        viewData.getDialog().dismiss();
                    }
                    viewData.primaryListener.onClick(callbackArg);
                }
                break;
            }
            case 2: {
                app.accounts.ConfirmDialogFragment viewData = this.viewData;
                if (viewData != null) {

                    // Same order as case 1, but the tap goes to the secondary listener.
                    if ((viewData.getDialog()) != (null)) {

                        viewData.getDialog().dismiss();
                    }
                    viewData.secondaryListener.onClick(callbackArg);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): null
    flag mapping end*/
}
