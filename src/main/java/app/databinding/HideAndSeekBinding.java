/*
 * Binds a layout of an image, a title, a subtitle and a button that takes no data variables. The
 * constructor finds the four views through idToIndex and passes them to the parent. The dirty-flag
 * methods only track whether the one full-rebind pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.jalbebex.care.R;

public class HideAndSeekBinding extends TitleOnlyBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root
     * ConstraintLayout, so the ids take slots 1 to 4 and the array needs 5 entries.
     */
    @Nullable
    public static final SparseIntArray idToIndex;

    // Bit 0: full rebind requested.
    public long dirtyFlags = -1L;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.hide_and_seek_image, 1);
        idToIndex.put(R.id.hide_and_seek_title, 2);
        idToIndex.put(R.id.hide_and_seek_sub_title, 3);
        idToIndex.put(R.id.got_it_button, 4);
    }

    public HideAndSeekBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View v) {
        this(bindingComponent, v, mapBindings(bindingComponent, v, 5, null, idToIndex));
    }

    private HideAndSeekBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View v, Object[] bindings) {
        // The parent takes these in a different order from the slots: button (4), image (1),
        // subtitle (3), then title (2).
        super(bindingComponent, v, 0, (AppCompatTextView) bindings[4],
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(v);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flag instead of OR-ing it, because a full rebind covers every
                // other change.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no values to apply. Clearing the flags is what makes hasPendingBindings
            // return false after the first pass.
            this.dirtyFlags = 0;
        }
    }
}
