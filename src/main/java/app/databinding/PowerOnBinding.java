/*
 * Binds a dialog layout in which tapping the title text dismisses the dialog held in the dialog
 * variable. The click listener is attached only on a full rebind, and setting the dialog changes
 * no view, because the handler reads the current dialog at tap time. When that dialog's
 * fromCameraSetup flag is true, the tap also starts MainActivity with a from_camera_setup extra
 * and finishes the host activity before dismissing.
 */
package app.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.setup.SyncDeviceDialog;
import com.jalbebex.care.R;

import callback.ClickHandler;

public class PowerOnBinding extends SyncDeviceDialogBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 6 are the instruction texts and the image. They have no bound expressions and
        // are found by view id. Only the card in slot 0 and the title in slot 1 have their binding
        // tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.power_on, 2);
        sViewsWithIds.put(R.id.power_on_instr_1, 3);
        sViewsWithIds.put(R.id.power_on_instr_2, 4);
        sViewsWithIds.put(R.id.power_on_instr_3, 5);
        sViewsWithIds.put(R.id.sync_image, 6);
    }
    @Nullable
    public final View.OnClickListener mDismissClickListener;

    public PowerOnBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private PowerOnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this layout observes no variables.
        super(bindingComponent, root, 0, (CardView) bindings[0], (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[5], (ImageView) bindings[6]);
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        mDismissClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (618 == variableId) {
            setDialog((SyncDeviceDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable SyncDeviceDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so a new dialog takes effect only at the
            // next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(618);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, the only one executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
        // Example: after construction dirtyFlags is 0x2, so the listener is attached once. A later
        // setDialog leaves 0x1, and the next pass does nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleText.setOnClickListener(this.mDismissClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // dialog
        SyncDeviceDialog dialog = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {
            // requireActivity is called three times and throws if the dialog is no longer
            // attached. The new activity is started from the host activity before that host is
            // finished.
            if (dialog.fromCameraSetup) {
                Intent intent = new Intent(dialog.requireActivity(), MainActivity.class);
                intent.putExtra("from_camera_setup", true);
                dialog.requireActivity().startActivity(intent);
                dialog.requireActivity().finish();
                dialog.getDialog().dismiss();
            }
            else {
                dialog.getDialog().dismiss();
            }
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
