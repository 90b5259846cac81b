/*
 * Shows an error card in one of two states, chosen by a nullable enabled flag. When enabled is
 * true, the subtitle and footer are visible and the title is gone; otherwise it is the reverse.
 * setEnabled, or setVariable with id 575, stores the flag, sets bit 0x1 and schedules a rebind,
 * while invalidateAll sets bit 0x2 for a full pass. executeBindings consumes either bit and
 * applies all three visibilities in one step. No observable fields are registered, so
 * onFieldChange has nothing to report.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.care.R;

public class EventErrorBinding extends CardListBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These views are found by id only and are never written by this binding.
        sViewsWithIds.put(R.id.card_view, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.setup_error, 6);
        sViewsWithIds.put(R.id.error_list_view, 7);
        sViewsWithIds.put(R.id.try_again_button, 8);
    }
    // bit 0: enabled changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;

    public EventErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private EventErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // There are no local fields; slot 0 is the root container and slots 1 to 3 are the title,
        // subtitle and footer.
        super(bindingComponent, root, 0, (CardView) bindings[4], (ListView) bindings[7],
                (ConstraintLayout) bindings[0], (ImageView) bindings[5], (TextView) bindings[1],
                (TextView) bindings[2], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[8],
                (TextView) bindings[3]);
        this.container.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 575 is accepted; a non-Boolean value fails the cast.
        if (575 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(575);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean enabled = this.enabled;
        // Starts at 0, the value of View.VISIBLE, so the title stays visible unless enabled is
        // true; a null enabled unboxes to false.
        int titleVisibility = 0;
        int detailVisibility;

        if ((dirtyFlags & 0x3L) != 0) {
            boolean enabledBoolean = ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 0x3L) != 0) {
                if(enabledBoolean) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            // subtitle and footer show only when enabled, the title only when not
            detailVisibility = enabledBoolean ? View.VISIBLE : View.GONE;
            if (enabledBoolean) {
                titleVisibility = View.GONE;
            }
        }
        else {
            detailVisibility = 0;
        }
        // Both bits fall in mask 0x3, so either a changed flag or a full rebind rewrites all three
        // visibilities.
        if ((dirtyFlags & 0x3L) != 0) {
            this.title.setVisibility(titleVisibility);
            this.subtitle.setVisibility(detailVisibility);
            this.footer.setVisibility(detailVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so no field change is ever reported.
        return false;
    }

}
