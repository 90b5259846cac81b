/*
 * Binds a free-trial promotion dialog: a message built from two counts and a flag, plus a confirm
 * button. The flag chooses one of two HTML string resources, both formatted with secondaryCount
 * first and primaryCount second, and only the chosen one is built in a pass. Setters mark dirty
 * bits and request a rebind, and executeBindings turns the captured bits into the message text. A
 * click on the button reaches _internalCallbackOnClick, which reports the fixed key
 * "free_trial_promotion" to the SelectionCallback set at that moment.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.accounts.SelectionCallback;
import callback.ClickHandler;
import com.jalbebex.care.R;

public class FreeTrialPromotionBinding extends ActionDialogBinding implements ClickHandler.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The guideline has an id but no binding expressions; listing it here lets mapBindings put
        // it in slot 3 so the parent constructor receives it.
        sViewsWithIds.put(R.id.guideline, 3);
    }
    /**
     * Bits 0x1 primaryCount, 0x2 secondaryCount, 0x4 isVisible, 0x8 state and 0x10 full rebind;
     * 0x20 and 0x40 are added only to the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public FreeTrialPromotionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FreeTrialPromotionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.confirmButton.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of the 0x17 message mask and the listener check, so a full rebind
            // rebuilds the text and reattaches the click listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (86 == variableId) {
            setPrimaryCount((java.lang.Integer) variable);
        }
        else if (208 == variableId) {
            setSecondaryCount((java.lang.Integer) variable);
        }
        else if (574 == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else if (83 == variableId) {
            setState((SelectionCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable SelectionCallback State) {
        // Bit 0x8 is in no mask of executeBindings; the stored callback is read only when the
        // button is clicked.
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setPrimaryCount(@Nullable java.lang.Integer PrimaryCount) {
        this.primaryCount = PrimaryCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Override
    public void setSecondaryCount(@Nullable java.lang.Integer SecondaryCount) {
        this.secondaryCount = SecondaryCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }
    @Override
    public void setIsVisible(@Nullable java.lang.Boolean IsVisible) {
        this.isVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(574);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer primaryCount = this.primaryCount;
        java.lang.Integer secondaryCount = this.secondaryCount;
        java.lang.Boolean isVisible = this.isVisible;

        Spanned promotionEventsText = null;
        Spanned promotionEventsIapText = null;
        Spanned ifIsVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsVisible = false;

        // 0x17 joins both counts, the flag and the full-rebind bit because the message depends on
        // all three values; a change of state alone leaves the message untouched.
        if ((dirtyFlags & 0x17L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxIsVisible = ViewDataBinding.safeUnbox(isVisible);
            if((dirtyFlags & 0x17L) != 0) {
                // The two branch bits exclude each other and pick which string to build next; for
                // example, isVisible true with primaryCount 3 and secondaryCount 7 adds 0x40, so
                // only the IAP resource is formatted, with 7 then 3.
                if(androidxDatabindingViewDataBindingSafeUnboxIsVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // only the text for the chosen branch is built
        if ((dirtyFlags & 0x60L) != 0) {
            if ((dirtyFlags & 0x20L) != 0) {
                // The counts are passed to getString as they stand, null included, and
                // Html.fromHtml turns the formatted markup into styled text.
                promotionEventsText = Html.fromHtml(this.messageText.getResources().getString(R.string.free_trial_promotion_events, secondaryCount, primaryCount));
            }
            if ((dirtyFlags & 0x40L) != 0) {
                promotionEventsIapText = Html.fromHtml(this.messageText.getResources().getString(R.string.free_trial_promotion_events_IAP, secondaryCount, primaryCount));
            }
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // The same unboxed flag that chose the branch bit picks the text here, so the value
            // chosen is the one that was built above; a null flag counts as false.
            ifIsVisible = androidxDatabindingViewDataBindingSafeUnboxIsVisible ? promotionEventsIapText : promotionEventsText;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener object is created once in the constructor and attached only on a full
            // rebind.
            this.confirmButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, ifIsVisible);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean stateJavaLangObjectNull = false;
        SelectionCallback state = this.state;

        stateJavaLangObjectNull = (state) != (null);
        if (stateJavaLangObjectNull) {
            // With no callback set, the click does nothing.
            state.onSelected("free_trial_promotion");
        }
    }
    /* flag mapping
        flag 0 (0x1L): primaryCount
        flag 1 (0x2L): secondaryCount
        flag 2 (0x4L): isVisible
        flag 3 (0x8L): state
        flag 4 (0x10L): null
        flag 5 (0x20L): !safeUnbox(isVisible)
        flag 6 (0x40L): safeUnbox(isVisible)
    flag mapping end*/
}
