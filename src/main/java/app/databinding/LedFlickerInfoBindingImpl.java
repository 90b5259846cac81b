/*
 * Binds the LED flicker info card. The constructor resolves the views, builds two click handlers
 * and requests a first full rebind, and executeBindings then attaches those handlers. setDialog
 * stores the host dialog fragment, and each click reads that field at the moment of the tap, so
 * the dialog must be set before either action can run. One click only dismisses the dialog, and
 * the other also opens a web page screen through the dialog's navigation controller. Every read
 * and write of the dirty flags happens under the binding's own lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.settings.LedFlickerInfoDialog;
import com.jalbebex.care.R;

/**
 * Binds the LED flicker info layout. Both clickable text views go through _internalCallbackOnClick, which picks
 * the action by the source id that each ClickHandler was built with.
 */
public class LedFlickerInfoBindingImpl extends LedFlickerInfoBinding implements callback.ClickHandler.Listener {

    /**
     * Maps layout view ids to slots in the array that mapBindings fills. Slots 0 to 2 are not
     * listed, so they come from the views the layout tags for binding, and the constructor clears
     * those tags.
     */
    @Nullable
    public static final android.util.SparseIntArray flickerIdMap = new android.util.SparseIntArray();
    static {
        flickerIdMap.put(com.jalbebex.care.R.id.flicker_msg, 3);
        flickerIdMap.put(com.jalbebex.care.R.id.flicker_instr_1, 4);
        flickerIdMap.put(com.jalbebex.care.R.id.flicker_instr_2, 5);
        flickerIdMap.put(com.jalbebex.care.R.id.flicker_instr_3, 6);
        flickerIdMap.put(com.jalbebex.care.R.id.flicker_instr_4, 7);
        flickerIdMap.put(com.jalbebex.care.R.id.guide_line, 8);
        flickerIdMap.put(com.jalbebex.care.R.id.guide_line_v, 9);
    }

    public LedFlickerInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are needed to hold the highest mapped index, 9, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, flickerIdMap));
    }

    private LedFlickerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        // These tags were only needed by mapBindings to locate the views, so they are cleared once
        // the lookup is done.
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        // Source id 1 (mCallback2) is attached to descriptionView and id 2 (mCallback1) to
        // titleView. Swapping the ids swaps the two click actions in _internalCallbackOnClick.
        mCallback2 = new callback.ClickHandler(this, 1);
        mCallback1 = new callback.ClickHandler(this, 2);
        // This call comes last, after both handlers exist, so the first executeBindings has
        // non-null listeners to attach.
        invalidateAll();
    }

    /**
     * Replaces every bit with the full-rebind bit 0x2. This also drops the dialog bit, which
     * executeBindings never reads.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set; executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The local field count is 0, so no observable fields are registered and no field change can
     * require a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for any id other than the dialog's, which tells the caller that this layout
     * has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (413 == variableId) {
            setDialog((LedFlickerInfoDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed here; clicks made after that do nothing.
     */
    @Override
    public void setDialog(@Nullable LedFlickerInfoDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // No view state depends on this bit. _internalCallbackOnClick reads this.mDialog when the click
            // happens, so a new dialog takes effect without a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(413);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed inside the lock, so a setter that runs during binding
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the listeners. A dialog change alone (0x1) leaves them in
        // place, because they read mDialog when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleView.setOnClickListener(mCallback1);
            this.descriptionView.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // dialog
                LedFlickerInfoDialog dialog = this.mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;
                // dialog.getDialog() != null
                boolean dialogGetDialogJavaLangObjectNull = false;

                // A null dialog fragment makes the click a no-op. getDialog() is checked
                // separately because the fragment can exist without a live dialog.
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialogGetDialogJavaLangObjectNull = (dialog.getDialog()) != (null);
                    if (dialogGetDialogJavaLangObjectNull) {
                        dialog.getDialog().dismiss();
                    }
                }
                break;
            }
            // Unlike case 2, the navigation below runs whenever the dialog fragment is non-null,
            // even when getDialog() returns null.
            case 1: {
                // dialog != null
                boolean dialogJavaLangObjectNull = false;
                // dialog
                LedFlickerInfoDialog dialog = this.mDialog;
                // dialog.getDialog() != null
                boolean dialogGetDialogJavaLangObjectNull = false;

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialogGetDialogJavaLangObjectNull = (dialog.getDialog()) != (null);
                    if (dialogGetDialogJavaLangObjectNull) {
                        dialog.getDialog().dismiss();
                    }
                    // open the flicker info page in the web page screen
                    androidx.navigation.NavController androidxNavigationFragmentNavHostFragmentFindNavControllerDialog = androidx.navigation.fragment.NavHostFragment.findNavController(dialog);
                    // The target screen receives the fragment's url field as "url" and the
                    // localized led_flicker string as "title".
                    android.os.Bundle bundle = new android.os.Bundle();
                    bundle.putString("url", dialog.url);
                    bundle.putString("title", dialog.getString(R.string.led_flicker));
                    androidxNavigationFragmentNavHostFragmentFindNavControllerDialog.navigate(R.id.webPageFragment, bundle);
                }
            break;
            }
        }
    }

    /**
     * Both listeners are final and built once in the constructor, so every rebind reattaches the
     * same instances.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    // bit 0x1: dialog changed; bit 0x2: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
