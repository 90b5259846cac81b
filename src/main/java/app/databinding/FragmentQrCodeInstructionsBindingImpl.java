/*
 * Concrete binding for the QR code instructions screen. It maps the inflated layout's views into
 * the base class and attaches one click listener to textView on the first full bind. On click, it
 * navigates from the bound fragment's activity to the QR code generation destination. setFragment
 * stores the fragment and requests a rebind, but the listener reads mFragment only when clicked,
 * so the fragment can be set or replaced after the listener is attached.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.jalbebex.care.R;

import callback.ClickHandlers;

public class FragmentQrCodeInstructionsBindingImpl extends FragmentQrCodeInstructionsBinding implements ClickHandlers.ClickCallback {

    /**
     * Maps layout view ids to slots in the bindings array handed to the super constructor. Slots 0
     * and 1, the root layout and textView, are not listed here, and the constructor clears their
     * tags after mapping.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.guide_line, 3);
        sViewsWithIds.put(R.id.one, 4);
        sViewsWithIds.put(R.id.divider1, 5);
        sViewsWithIds.put(R.id.two, 6);
        sViewsWithIds.put(R.id.divider2, 7);
        sViewsWithIds.put(R.id.three, 8);
        sViewsWithIds.put(R.id.card_view, 9);
        sViewsWithIds.put(R.id.qr_code_heading, 10);
        sViewsWithIds.put(R.id.qr_code_instr_2, 11);
        sViewsWithIds.put(R.id.qr_instn_img, 12);
    }

    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    /**
     * Bit 0x1 marks a new fragment and bit 0x2 a full invalidation. The initial -1 sets every bit
     * until the constructor's invalidateAll call replaces it with 0x2.
     */
    public long mDirtyFlags = -1;

    public FragmentQrCodeInstructionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array: slot 0 for the root plus slots 1 to 12 for the
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentQrCodeInstructionsBindingImpl(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (com.airbnb.lottie.LottieAnimationView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        this.textView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);


        setRootTag(root);
        // ClickHandlers passes source id 1 back to _internalCallbackOnClick. This class builds
        // only one listener, so that method never checks the id.
        mCallback1 = new ClickHandlers(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed, so a pending 0x1 is replaced by 0x2. No
            // binding is lost, because executeBindings acts only on 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 509 is the variable id for the fragment; any other id returns false, telling the caller
        // this layout has no such variable.
        if (509 == variableId) {
            setFragment((com.jalbebex.android.app.ui.setup.QrCodeInstructionsFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.jalbebex.android.app.ui.setup.QrCodeInstructionsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(509);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so nothing is observed and there is never a field change to
     * react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches the listener. A later setFragment sets 0x1 alone and
        // leaves the existing listener in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.textView.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        androidx.fragment.app.Fragment Fragment = mFragment;
        // Fragment != null
        boolean FragmentJavaLangObjectNull = false;

        // If no fragment is bound yet, a click does nothing.
        FragmentJavaLangObjectNull = (Fragment) != (null);
        if (FragmentJavaLangObjectNull) {
            // Open the QR code generation screen.
            NavDirections directions = new ActionOnlyNavDirections(R.id.showQrCodeGeneration);
            // requireActivity throws IllegalStateException when the fragment is not attached. The
            // nav controller is looked up from the view with id container in that activity.
            Navigation.findNavController(Fragment.requireActivity(), R.id.container)
                    .navigate(directions);
        }

    }
}
