/*
 * Binds a card that holds an image and a text view, and sends taps on the card to a
 * PositionCallback. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits under the instance lock. Only the
 * full-invalidation bit makes it attach the click listener, because the listener reads
 * subscriptionPlan and position at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.accounts.PositionCallback;
import callback.OnClickListener;
import com.jalbebex.care.R;

public class CardImageBinding extends SimpleCardBinding implements OnClickListener.Listener {

    /**
     * Maps two view ids to slots 1 and 2 of the array that mapBindings builds. Slot 0 is the root
     * card, which is cast and passed to the superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(androidx.media.R.id.text, 2);
    }

    /**
     * Bit 0x1 marks subscriptionPlan, 0x2 marks position and 0x4 marks a full invalidation. The
     * constructor's invalidateAll replaces the starting -1 with 0x4.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener mCallback1;

    public CardImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CardImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[0], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        this.cardView.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps updates from being lost. A setter that runs
        // after the copy sets its bit again, so the next pass picks it up.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This bit is set only by invalidateAll. The listener is therefore attached on the first
        // pass and not again on setter changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        PositionCallback subscriptionPlan = this.subscriptionPlan;
        boolean subscriptionPlanJavaLangObjectNull = false;
        Integer position = this.position;

        // With no callback set, a tap does nothing.
        subscriptionPlanJavaLangObjectNull = (subscriptionPlan) != (null);
        if (subscriptionPlanJavaLangObjectNull) {
            subscriptionPlan.onPositionSelected(position);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 399 and 397 are the ones the two setters report through notifyPropertyChanged. Any
        // other id returns false and changes no state.
        if (399 == variableId) {
            setSubscriptionPlan((PositionCallback) variable);
        } else if (397 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubscriptionPlan(@Nullable PositionCallback SubscriptionPlan) {
        this.subscriptionPlan = SubscriptionPlan;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(399);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(397);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
