/*
 * Binds a got-it card layout. The views found by mapping the root go to the superclass, and two
 * click handlers are attached to the label and action texts. Setting the item or the gotIt flag
 * sets a dirty bit and requests a rebind. executeBindings later reads those bits, sets the label
 * to ok or cancel, and shows the action text only when gotIt is false. Clicks come back through
 * _internalCallbackOnClick, which dismisses the item's dialog; for the action text it also posts
 * INITIATE to the item's view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalbebex.care.R;
import app.util.ViewUtils;
import callback.ClickHandler;
import app.pelrerex.CardTextModel;
import app.sleep2.SleepDeviceViewModel;

public class LinkInstructionsBinding extends GotItCardBinding implements ClickHandler.OnCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 2 are absent here because they are the card, label and action views whose
        // tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.link_heading, 3);
        sViewsWithIds.put(R.id.link_image, 4);
        sViewsWithIds.put(R.id.instr_1, 5);
        sViewsWithIds.put(R.id.instr_2, 6);
        sViewsWithIds.put(R.id.instr_3, 7);
        sViewsWithIds.put(R.id.instr_4, 8);
    }

    /**
     * Source id 1, attached to actionText in executeBindings, dismisses the dialog and posts
     * INITIATE.
     */
    @Nullable
    public final View.OnClickListener mCallback8;
    /**
     * Source id 2, attached to labelText, only dismisses the dialog.
     */
    @Nullable
    public final View.OnClickListener mCallback9;

    public LinkInstructionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8, which the private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private LinkInstructionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[2]
                , (CardView) bindings[0]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (ImageView) bindings[4]
        );
        this.labelText.setTag(null);
        this.cardView.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // The handlers exist before invalidateAll, so the first executeBindings has listeners to
        // attach.
        mCallback8 = new ClickHandler(this, 1);
        mCallback9 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit: it passes both the 0x6 check for text and visibility
                // and the 0x4 check for listeners in executeBindings.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // An unmatched id returns false, which tells the caller this layout has no such variable.
        if (415 == variableId) {
            setItem((CardTextModel) variable);
        }
        else if (308 == variableId) {
            setGotIt((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CardTextModel Item) {
        super.item = Item;
        synchronized(this) {
            // No branch in executeBindings tests 0x1 on its own, since the item is read only when
            // a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(415);
        super.requestRebind();
    }

    @Override
    public void setGotIt(@Nullable Boolean GotIt) {
        super.gotIt = GotIt;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask, so this triggers the label and visibility update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(308);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so outside changes never trigger a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter called during binding
            // raises fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean gotIt = this.gotIt;
        String gotItBtnLabel01 = null;
        boolean gotItGotItInv = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxGotIt = false;

        // Example: gotIt true gives the ok string and hides actionText. False or null gives cancel
        // and shows it, because safeUnbox turns null into false.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read ViewDataBinding.safeUnbox(gotIt)
                    androidxDatabindingViewDataBindingSafeUnboxGotIt = ViewDataBinding.safeUnbox(gotIt);
                if((dirtyFlags & 0x6L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxGotIt) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            // read ViewDataBinding.safeUnbox(gotIt) ? @string/ok : @string/cancel
            gotItBtnLabel01 = ((androidxDatabindingViewDataBindingSafeUnboxGotIt) ? (labelText.getResources().getString(R.string.ok)) : (labelText.getResources().getString(R.string.cancel)));
            // read !ViewDataBinding.safeUnbox(gotIt)
            gotItGotItInv = !androidxDatabindingViewDataBindingSafeUnboxGotIt;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, gotItBtnLabel01);
            ViewUtils.setVisible(this.actionText, gotItGotItInv);
        }
        // Listeners are attached only on a full rebind because they never change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.labelText.setOnClickListener(mCallback9);
            this.actionText.setOnClickListener(mCallback8);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg0) {
        switch(sourceId) {
            case 1: {
                // The item is read at click time, so a click does nothing while the item is null.
                CardTextModel item = this.item;
                // item != null
                boolean itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    // item.getDialog() != null
                    boolean itemGetDialogJavaLangObjectNull = (item.getDialog()) != (null);
                    if (itemGetDialogJavaLangObjectNull) {
                        item.getDialog().dismiss();
                    }
                    // This runs whenever the item is set, even if there is no dialog to dismiss.
                    item.viewModel.postStatus(SleepDeviceViewModel.Status2.INITIATE);
                }
                break;
            }
            case 2: {
                CardTextModel item = this.item;
                // item != null
                boolean itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    // item.getDialog() != null
                    boolean itemGetDialogJavaLangObjectNull = (item.getDialog()) != (null);
                    if (itemGetDialogJavaLangObjectNull) {
                        item.getDialog().dismiss();
                    }
                }
                break;
            }
        }
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
