/*
 * Binds a card whose image view, when clicked, calls onAction on the current ActionListener view
 * model; the card view, text view, view pager and page indicator are only mapped and handed to the
 * base class. The constructor collects the views, clears their binding tags, creates the single
 * click listener with id 1 and calls invalidateAll. executeBindings takes and clears the dirty
 * bits under the lock and attaches the listener only when the full-rebind bit 0x4 is set.
 * setViewModel marks bit 0x2, but the click handler reads viewModel at click time, so no binding
 * step waits on it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalbebex.android.app.ui.common.CirclePageIndicator;
import com.jalbebex.care.R;

import callback.OnClickListener;
import app.prenatal.ui.ActionListener;
import app.prenatal.ui.RooHelpPagerAdapter;

public class PageIndicatorCardBinding extends ImagePagerBinding implements OnClickListener.Listener {
    @Nullable
    public static final SparseIntArray idMap = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x4; read
     * and written only under the lock on this.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener rooHelpImageClickListener;
    static {
        idMap.put(R.id.parent_card_view, 2);
        idMap.put(R.id.roo_title, 3);
        idMap.put(R.id.roo_view_pager, 4);
        idMap.put(R.id.roo_page_indicator, 5);
    }

    public PageIndicatorCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, idMap));
    }

    private PageIndicatorCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CardView) bindings[2],
                (AppCompatImageView) bindings[1],
                (CirclePageIndicator) bindings[5],
                (AppCompatTextView) bindings[3],
                (ViewPager) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.imageView.setTag(null);
        this.setRootTag(root);
        // listeners
        rooHelpImageClickListener = new OnClickListener(this, 1);
        // Runs after the listener is created, so the first binding pass has a listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment: a pending 0x2 is dropped, and 0x4 alone makes
                // executeBindings attach the listener.
                dirtyFlags = 0x4L;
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
        if (537 == variableId) {
            // accepted, but no binding expression reads it
            RooHelpPagerAdapter rooHelpPagerAdapter = (RooHelpPagerAdapter) variable;
        }
        else if (597 == variableId) {
            setViewModel((ActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ActionListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(597);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside one lock means a setter that runs during this pass marks
            // bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageView.setOnClickListener(rooHelpImageClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        ActionListener viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // callbackArg_0 is not checked because this binding creates only the listener with id 1; a
        // click before any view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onAction();
        }
    }
    // dirty flag values
    /* flag mapping
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
