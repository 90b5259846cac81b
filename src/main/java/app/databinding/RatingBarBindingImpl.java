/*
 * Binds a rating bar inside a constraint layout to three values: an Integer rating, a RatingStyle
 * that decides whether the layout shows, and a RatingActions receiver for rating changes. Setters
 * record a dirty bit and request a rebind. executeBindings reads and clears the bits under the
 * lock and applies only the updates those bits select. A RatingBarListeners object created with id
 * 1 is installed once as the bar's change listener and routes changes back through
 * _internalCallbackOnRatingChanged.
 */
package app.databinding;

import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;

import app.databinding.handlers.RatingBarListeners;
import app.rating.RatingActions;
import app.rating.RatingStyle;

/**
 * Dirty bits: 0x1 rating value, 0x2 style, 0x4 actions receiver, 0x8 full rebind. 0x10 and 0x20
 * appear only in the local copy, where they mark whether the style was STARS.
 */
public class RatingBarBindingImpl extends RatingBarBinding implements RatingBarListeners.RatingBarCallback {

    @Nullable
    public final RatingBar.OnRatingBarChangeListener mRatingChangeCallback;
    /**
     * Starts at -1 (all bits set) until the constructor's invalidateAll replaces it with 0x8.
     * Guarded by this.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mRootLayout;

    public RatingBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is no id map, so the two-slot array holds the root layout in slot 0 and the rating
        // bar in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private RatingBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RatingBar) bindings[1]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.ratingBar.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll, so the first pass installs a non-null
        // listener.
        mRatingChangeCallback = new RatingBarListeners(this, 1);
        invalidateAll();
    }

    /**
     * An unknown id changes nothing and returns false. 517 expects an Integer, 516 a RatingStyle
     * and 513 a RatingActions; a value of another type throws from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (517 == variableId) {
            setRatingValue((Integer) variable);
        }
        else if (516 == variableId) {
            setSecondaryItem((RatingStyle) variable);
        }
        else if (513 == variableId) {
            setPrimaryItem((RatingActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRatingValue(@Nullable java.lang.Integer RatingValue) {
        this.mRatingValue = RatingValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(517);
        super.requestRebind();
    }
    @Override
    public void setSecondaryItem(@Nullable app.rating.RatingStyle SecondaryItem) {
        this.mSecondaryItem = SecondaryItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(516);
        super.requestRebind();
    }
    /**
     * No mask in executeBindings tests bit 0x4. The receiver is read only when a rating change
     * arrives.
     */
    @Override
    public void setPrimaryItem(@Nullable app.rating.RatingActions PrimaryItem) {
        this.mPrimaryItem = PrimaryItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(513);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * 0x8 belongs to all three masks (0x9, 0xa and 0x8), so one full pass rewrites the visibility,
     * the rating and the listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
        java.lang.Integer ratingValue = mRatingValue;
        app.rating.RatingStyle secondaryItem = mSecondaryItem;
        int ratingValueToInt = 0;
        boolean ratingValueToBool = false;
        boolean secondaryItemEqualsRatingStyleSTARS = false;
        int secondaryItemToViewVisibleMRoot = 0;

        // Example: a null rating unboxes to 0, so the bar shows 0 and stays editable. A rating of
        // 3 shows 3 and makes the bar an indicator.
        if ((dirtyFlags & 0x9L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(ratingValue)
                ratingValueToInt = androidx.databinding.ViewDataBinding.safeUnbox(ratingValue);
                // a non-zero rating makes the bar read-only
                ratingValueToBool = (ratingValueToInt) != (0);
        }
        // STARS gives 0 (View.VISIBLE). Any other style, including null, gives 4 (View.INVISIBLE),
        // which hides the layout but keeps its space.
        if ((dirtyFlags & 0xaL) != 0) {

                // read secondaryItem == RatingStyle.STARS
                secondaryItemEqualsRatingStyleSTARS = (secondaryItem) == (app.rating.RatingStyle.STARS);
            // Records the branch in the local copy only; no later mask tests 0x10 or 0x20.
            if((dirtyFlags & 0xaL) != 0) {
                if(secondaryItemEqualsRatingStyleSTARS) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read secondaryItem == RatingStyle.STARS ? 0 : 4
                secondaryItemToViewVisibleMRoot = secondaryItemEqualsRatingStyleSTARS ? 0 : 4;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mRootLayout.setVisibility(secondaryItemToViewVisibleMRoot);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The rating is written before the listener is installed under 0x8. On the first pass,
            // the initial rating is therefore set while no change listener from this binding is
            // attached.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, ratingValueToInt);
            this.ratingBar.setIsIndicator(ratingValueToBool);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on full rebinds. No inverse binding listener is passed, so a user's change
            // is not written back into mRatingValue and reaches only the primary item.
            RatingBarBindingAdapter.setListeners(this.ratingBar, (RatingBar.OnRatingBarChangeListener)mRatingChangeCallback, (androidx.databinding.InverseBindingListener)null);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnRatingChanged(int sourceId, RatingBar callbackArg_0, float callbackArg_1,
                                                       boolean callbackArg_2) {
        // The rating goes to the primary item; with none set the change is dropped.
        app.rating.RatingActions primaryItem = mPrimaryItem;
        // Only the float rating is passed on; the bar, the source id and the boolean argument are
        // ignored.
        if (primaryItem != null) {
            primaryItem.onRatingChanged(callbackArg_1);
        }
    }
}
