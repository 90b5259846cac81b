/*
 * Binds a card of six image and text pairs with a title, subtitle, guideline and close button.
 * None of its views take data, so the binding only locates views and tracks a single dirty bit.
 * The public constructor maps view IDs to array slots, and the private one casts each slot into
 * the order TipItemBinding expects. invalidateAll then marks the one pending pass, which
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.care.R;

public class CovidMessagesBinding extends TipItemBinding {

    /**
     * Maps each layout view ID to its slot in the bindings array; slot 0 is left for the root
     * card, which is why the numbering starts at 1.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline1, 1);
        sViewsWithIds.put(R.id.covid_title, 2);
        sViewsWithIds.put(R.id.covid_sub_title, 3);
        sViewsWithIds.put(R.id.covid_img_msg1, 4);
        sViewsWithIds.put(R.id.covid_msg1, 5);
        sViewsWithIds.put(R.id.covid_img_msg2, 6);
        sViewsWithIds.put(R.id.covid_msg2, 7);
        sViewsWithIds.put(R.id.covid_img_msg3, 8);
        sViewsWithIds.put(R.id.covid_msg3, 9);
        sViewsWithIds.put(R.id.covid_img_msg4, 10);
        sViewsWithIds.put(R.id.covid_msg4, 11);
        sViewsWithIds.put(R.id.covid_img_msg5, 12);
        sViewsWithIds.put(R.id.covid_msg5, 13);
        sViewsWithIds.put(R.id.covid_img_msg6, 14);
        sViewsWithIds.put(R.id.covid_msg6, 15);
        sViewsWithIds.put(R.id.close_btn, 16);
    }

    public CovidMessagesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 17 slots, one for the root plus the 16 mapped IDs, and passes the
        // resulting array to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private CovidMessagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[16]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[10]
                , (AppCompatImageView) bindings[12]
                , (AppCompatImageView) bindings[14]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (Guideline) bindings[1]
        );
        ((CardView) bindings[0]).setTag(null);
        // Runs after the root card's layout tag is cleared, so the root view now carries this
        // binding as its tag and the binding can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this binding uses; setting it makes hasPendingBindings
                // report true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id while storing nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
