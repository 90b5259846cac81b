/*
 * Binds a tip dialog layout that has no binding variables: the constructor maps its views and
 * hands them to the superclass, and the dirty-flag methods only record whether the first binding
 * pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalbebex.care.R;

public class PregnancyTipBinding extends TipsDialogLayoutBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Ten views are mapped by id into slots 1 to 10 of the eleven-slot array; slot 0 is the
        // root ConstraintLayout, whose tag is cleared below.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title_wrapper, 1);
        VIEW_IDS.put(R.id.pregnancy_tip_image, 2);
        VIEW_IDS.put(R.id.tips_image_title, 3);
        VIEW_IDS.put(R.id.tips_text_title, 4);
        VIEW_IDS.put(R.id.tips_text_desc, 5);
        VIEW_IDS.put(R.id.tips_okay_button, 6);
        VIEW_IDS.put(R.id.what_to_expect_btn, 7);
        VIEW_IDS.put(R.id.week_num, 8);
        VIEW_IDS.put(R.id.ask_alexa, 9);
        VIEW_IDS.put(R.id.progress_animation_view, 10);
    }

    public long mDirtyFlags;

    public PregnancyTipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }

    private PregnancyTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views reach the superclass in its parameter order, not in slot order, so any change to
        // the VIEW_IDS slots must be matched in these casts.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (com.airbnb.lottie.LottieAnimationView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.view.View) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
        // invalidateAll at the end of the constructor overwrites this with 1.
        this.mDirtyFlags = -1;

        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to write to views; clearing the flag is what makes hasPendingBindings
        // report false afterwards.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, including unknown ones, and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given zero local fields, so no field change ever asks for a rebind.
        return false;
    }

}
