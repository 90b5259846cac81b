/*
 * Binds the thermometer card layout: it maps the title label, view pager and page indicator from
 * the inflated view and keeps a bit mask of pending changes. setVariable stores either the
 * visibility flag or the fragment and sets that variable's bit. executeBindings takes and clears
 * the mask under the object lock, then updates the label's click listener and text only where
 * matching bits are set. A click on the label calls onGetStarted on whichever fragment is stored
 * at that moment.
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

import callback.ClickHandler;
import com.jalbebex.android.app.ui.common.CirclePageIndicator;
import com.jalbebex.android.app.ui.wellness.thermometer.AlexaThermometerFragment;
import com.jalbebex.care.R;

public class AlexaThermometerBinding extends ThermometerFragmentBinding implements ClickHandler.Listener {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Fixed slots in the mapped view array: the view pager goes to index 2 and the page
        // indicator to index 3. Indices 0 and 1 hold the root card and the title label.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thermometer_view_pager, 2);
        sViewsWithIds.put(R.id.thermometer_page_indicator, 3);
    }

    @Nullable
    public final View.OnClickListener getStartedClickListener;

    /**
     * Pending work mask: 0x1 means visibility changed, 0x2 fragment changed and 0x4 full rebind.
     * Starting at -1 marks every bit until the constructor's invalidateAll narrows it to 0x4.
     */
    public long pendingFlags = -1L;

    public AlexaThermometerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the view tree into an array of four views, which the private constructor casts into
        // the typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AlexaThermometerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (CirclePageIndicator) bindings[3],
                (ViewPager) bindings[2]);
        // Clears the tags that were used to locate the label and the card during mapping.
        this.titleLabel.setTag(null);
        CardView cardView = (CardView) bindings[0];
        cardView.setTag(null);
        setRootTag(root);
        // listeners
        this.getStartedClickListener = new ClickHandler(this, 1);
        // Queues the first full bind, and hasPendingBindings reports true until it runs.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Reads the fragment at click time, so a fragment set after binding is used without
        // reattaching the listener. With no fragment, the click does nothing.
        AlexaThermometerFragment fragmentVariableModel = mFragment;
        boolean fragmentVariableModelCheck = fragmentVariableModel != null;
        if (fragmentVariableModelCheck) {
            fragmentVariableModel.onGetStarted();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step. A setVariable that lands during this pass
        // then sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        java.lang.Boolean visibleVarParam = mVisible;
        java.lang.String tVisibleStringStringGotItStringSkip = null;
        boolean VisibleInt0 = false;
        // Runs for a visibility change or a full rebind. safeUnbox turns a null Boolean into
        // false, so with no visibility set, as right after construction (mask 0x4), the label
        // shows the skip string. Setting true shows got_it instead.
        if ((dirtyFlags & 0x5L) != 0) {
            VisibleInt0 = ViewDataBinding.safeUnbox(visibleVarParam);
            if ((dirtyFlags & 0x5L) != 0) {
                if (VisibleInt0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            tVisibleStringStringGotItStringSkip = ((VisibleInt0) ? (titleLabel.getResources().getString(R.string.got_it)) : (titleLabel.getResources().getString(R.string.skip)));
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleLabel.setOnClickListener(getStartedClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleLabel, tVisibleStringStringGotItStringSkip);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each known variable id stores its value, marks its bit, notifies observers and schedules
        // a rebind. An unknown id returns false and changes nothing.
        if (231 == variableId) {
            this.mVisible = (java.lang.Boolean) variable;
            synchronized (this) {
                pendingFlags |= 0x1L;
            }
            notifyPropertyChanged(231);
            super.requestRebind();
        } else if (14 == variableId) {
            this.mFragment = (AlexaThermometerFragment) variable;
            synchronized (this) {
                pendingFlags |= 0x2L;
            }
            notifyPropertyChanged(14);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports every field change as unhandled, so only setVariable and invalidateAll schedule
        // rebinds.
        return false;
    }
}
