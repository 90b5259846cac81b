/*
 * Binds a pager layout whose only variable is a show-indicator flag: setShowIndicator stores the
 * flag, sets dirty bit 0x1 and requests a rebind, and executeBindings later turns the flag into
 * the page title's text. The setters and executeBindings share the dirty bits under a lock on this
 * binding, and invalidateAll in the constructor marks everything for the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalbebex.android.app.ui.common.CirclePageIndicator;
import com.jalbebex.care.R;

public class AlexaPagerBinding extends PageIndicatorBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Only the pager and the indicator are mapped by id, into slots 2 and 3 of the four-slot
        // array; slots 0 and 1 (the card and the title) are not listed here.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.alexa_view_pager, 2);
        VIEW_IDS.put(R.id.alexa_page_indicator, 3);
    }


    public long dirtyFlags;

    public AlexaPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private AlexaPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CirclePageIndicator) bindings[3]
                , (ViewPager) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        // invalidateAll at the end of the constructor replaces this with 0x2.
        this.dirtyFlags = -1;

        // Clears the tags used while mapping views; setRootTag then links this binding to its root
        // view.
        this.pageTitle.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setShowIndicator(@Nullable Boolean gotIt) {
        // The flag is stored in mShowIndicator under bit 0x1.
        this.mShowIndicator = gotIt;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean bool = mShowIndicator;
        String pageTextTitle = null;


        // Mask 0x3 covers the flag bit and the full-rebind bit 0x2. safeUnbox turns null into
        // false, so a null or false flag shows the skip string and true shows got_it.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean gotIt = ViewDataBinding.safeUnbox(bool);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= gotIt ? 0x8L : 0x4L;
            }
            pageTextTitle = gotIt ? this.pageTitle.getResources().getString(R.string.got_it) :
                    this.pageTitle.getResources().getString(R.string.skip);

        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.pageTitle, pageTextTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, since invalidateAll leaves
            // 0x2 set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A value for id 231 that is not a Boolean throws ClassCastException; any other id returns
        // false.
        if (231 == variableId) {
            setShowIndicator((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
