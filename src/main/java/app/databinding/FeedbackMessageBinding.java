/*
 * Binds a feedback layout whose root is visible only when the item equals
 * RatingMode.OTHERS_FEED_BACK, and whose hint text sends clicks to the presenter's
 * sendEmailFeedback. Each setter stores its variable, sets a dirty bit under the instance lock,
 * notifies its property id and requests a rebind. executeBindings later takes and clears those
 * bits and applies only the parts they cover. The constructor maps the views, creates a
 * ClickHandler with source id 1 and calls invalidateAll, so the first pass attaches the listener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.care.R;

import app.rating.RatingActions;
import app.rating.RatingMode;
import app.util.ViewUtils;
import callback.ClickHandler;

public class FeedbackMessageBinding extends TextInputBinding implements ClickHandler.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewIdMap;

    static {
        // Gives mapBindings the view ids for slots 2 and 3 of the four-slot bindings array that
        // the constructor reads.
        sViewIdMap = new android.util.SparseIntArray();
        sViewIdMap.put(R.id.app_store_msg, 2);
        sViewIdMap.put(R.id.user_msg, 3);
    }

    // Dirty bits: 0x1 presenter, 0x2 item, 0x4 click listener (set by invalidateAll)
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @Nullable
    public final android.view.View.OnClickListener mClickListener;

    public FeedbackMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for four slots with no included layouts, then hands the filled array to the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewIdMap));
    }

    private FeedbackMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts throw ClassCastException if the inflated views are not of these types.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags once the views are captured keeps the binding's layout tags off the
        // live views.
        this.mRootLayout.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ClickHandler(this, 1);
        // This replaces the initial -1 with 0x4 rather than adding to it, so the first pass sees
        // only the click bit. That bit is inside the 0x6 visibility mask, so visibility is still
        // computed.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // presenter case where presenter != null
        RatingActions presenter = this.mPresenter;
        // There is only one handler here, so sourceId is not checked; a click made while no
        // presenter is set does nothing.
        boolean presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.sendEmailFeedback();
        }
    }

    @Override
    public void setItem(@Nullable RatingMode item) {
        this.mItem = item;
        synchronized(this) {
            // Bit 0x2 falls inside executeBindings' 0x6 mask, so the next pass re-evaluates root
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the pass leaves
            // its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RatingMode item = this.mItem;
        boolean itemRateOpenFeedBackMode = false;

        // 0x6 is item (0x2) plus the invalidate bit (0x4). After invalidateAll the flags are 0x4,
        // so a null item compares unequal to OTHERS_FEED_BACK and the root is hidden.
        boolean itemModeOTHERSFEEDBACK = (dirtyFlags & 0x6L) != 0;
        if (itemModeOTHERSFEEDBACK) {
            // read item == OTHERS_FEED_BACK
            itemRateOpenFeedBackMode = (item) == (RatingMode.OTHERS_FEED_BACK);
        }

        if (itemModeOTHERSFEEDBACK) {
            ViewUtils.setVisible(this.mRootLayout, itemRateOpenFeedBackMode);
        }
        // The listener is attached only on a pass that follows invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.hintText.setOnClickListener(mClickListener);
        }
    }
    @Override
    public void setPresenter(@Nullable RatingActions presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            // The click callback reads mPresenter when the click happens, so no view update
            // depends on this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(514);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the presenter bit that executeBindings does not test, counts
            // as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so bits set earlier are dropped and only the listener
                // bit remains.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id it does not handle, so the caller can tell the variable was not
        // accepted.
        if (514 == variableId) {
            setPresenter((RatingActions) variable);
        } else if (183 == variableId) {
            setItem((RatingMode) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change asks for a rebind.
        return false;
    }
}
