/*
 * Binds a layout whose only variable is the header string. The constructor maps the view tree into
 * slots and hands them to the base. setHeaderText and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits to decide whether to
 * reformat the title text. Every read and write of mDirtyFlags is guarded by synchronizing on the
 * binding, so a setter on one thread and the binding pass on another see one consistent set of
 * bits.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalbebex.care.R;

/**
 * The only bound value is the header text. It is formatted into birthTimeText (the base's
 * titleView) through a string resource.
 */
public class BabyGreetingBinding extends BabyGreetingCardBinding {

    @Nullable
    public static final android.util.SparseIntArray greetingIds;
    static {
        // Maps view ids to slots in the bindings array. Slots 0 and 1 are not listed here; the
        // private constructor takes them as the root ConstraintLayout and the title view, and
        // clears the tags of those two views.
        greetingIds = new android.util.SparseIntArray();
        greetingIds.put(R.id.baby_greeting_share, 2);
        greetingIds.put(R.id.baby_greeting_download, 3);
        greetingIds.put(R.id.baby_greeting_close, 4);
        greetingIds.put(R.id.baby_greeting_card, 5);
        greetingIds.put(R.id.background_img, 6);
        greetingIds.put(R.id.company_logo, 7);
        greetingIds.put(R.id.welcome_tv, 8);
        greetingIds.put(R.id.welcome_munchkin, 9);
        greetingIds.put(R.id.baby_congrats_msg, 10);
        greetingIds.put(R.id.bottom_view, 11);
        greetingIds.put(R.id.halo_cam, 12);
        greetingIds.put(R.id.hubble_advertisement_links, 13);
    }

    public BabyGreetingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, one slot for each index 0 through 13 that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, greetingIds));
    }
    private BabyGreetingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // The title view and the root lose their tags once they are held in the array. setRootTag
        // then attaches this binding to the root.
        this.titleView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets only the 0x2 bit, which executeBindings treats like a header change, so the first
        // pass formats the title even if no header text has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by a setter or by invalidateAll has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 159 is accepted. Any other id returns false, so the caller knows
            // the variable does not belong to this layout. A non-String value for 159 fails the
            // cast with ClassCastException.
            if (159 == variableId) {
                setHeaderText((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setHeaderText(@Nullable java.lang.String HeaderText) {
        // The field is written before the bit is set, so a pass that sees bit 0x1 under the lock
        // reads the new text.
        this.HeaderText = HeaderText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the base was given 0 local fields, so there is
        // never a field change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headerText = this.HeaderText;
        java.lang.String androidxDatabindingEmptyDataSourceHeaderText = null;

        // Mask 0x3 covers the header bit and the invalidate bit. Example: after setHeaderText
        // alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the resource string is formatted
        // with the new text and pushed to titleView.
        if ((dirtyFlags & 0x3L) != 0) {
            androidxDatabindingEmptyDataSourceHeaderText = titleView.getResources().getString(R.string.baby_birth_time, headerText);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, androidxDatabindingEmptyDataSourceHeaderText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerText
        flag 1 (0x2L): null
    flag mapping end*/
}
