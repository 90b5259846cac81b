/*
 * Binds a rate-us layout in which the title and footer text and the visibility of the chip group,
 * submit, cancel and skip buttons follow the RatingMode item. The root is shown only when
 * selectedId is non-zero and the item is the positive or the negative mode. Two included bindings,
 * a RatingBarBinding and an ItemCountBinding, receive the presenter, listener and selected id, and
 * executeBindings runs their passes after its own. Three ClickHandlers route clicks to the
 * presenter by source id. Bits from 0x80 upward are never set by setters; executeBindings sets
 * them in its local copy to record which branch a test took.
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
import app.rating.RatingStyle;
import app.util.ViewUtils;
import callback.ClickHandler;

public class RateUsBinding extends ChipGroupBinding implements ClickHandler.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Nine binding slots. The two included layouts live under the root (index 0) and fill
        // slots 7 and 8, which the constructor casts to RatingBarBinding and ItemCountBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"app_rating_star", "inapp_feedback_smiley_layout"},
            new int[] {7, 8},
            new int[] {R.layout.app_rating_star, R.layout.inapp_feedback_smiley_layout});
    }

    // Dirty bits: 0x1 ratingBar, 0x2 itemCount, 0x4 selectedId, 0x8 listener, 0x10 presenter,
    // 0x20 item, 0x40 click listeners (set by invalidateAll)
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @Nullable
    public final android.view.View.OnClickListener mClickListener2;
    @Nullable
    public final android.view.View.OnClickListener mClickListener3;
    @Nullable
    public final android.view.View.OnClickListener mClickListener1;

    public RateUsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, null));
    }

    private RateUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (com.google.android.material.chip.ChipGroup) bindings[3]
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[5]
                , (ItemCountBinding) bindings[8]
                , (RatingBarBinding) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.Button) bindings[6]
                , (android.widget.TextView) bindings[1]
        );
        this.chipGroup.setTag(null);
        this.submitButton.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.cancelButton.setTag(null);
        // Links each included binding to this one as its container, so its changes are routed into
        // onFieldChange.
        setContainedBinding(this.itemCountView);
        setContainedBinding(this.ratingBar);
        this.footerText.setTag(null);
        this.skipButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener2 = new ClickHandler(this, 2);
        mClickListener3 = new ClickHandler(this, 3);
        mClickListener1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // presenter case where presenter != null
        RatingActions presenter = this.mPresenter;
        boolean presenterJavaLangObjectNull = (presenter) != (null);
        // An unknown source id falls through the switch with no effect, and a null presenter makes
        // every case a no-op.
        switch(sourceId) {

            case 1: {
                if (presenterJavaLangObjectNull) {
                    presenter.sendSelectedFeedback();
                }
                break;
            }
            case 2: {
                if (presenterJavaLangObjectNull) {
                    presenter.onNoThanksClicked();
                }
                break;
            }
            case 3: {
                if (presenterJavaLangObjectNull) {
                    presenter.onRateOnPlayStore();
                }
                break;
            }
        }
    }

    @Override
    public void setItem(@Nullable RatingMode item) {
        this.mItem = item;
        synchronized(this) {
            // 0x20 lies inside both the 0x64 root-visibility mask and the 0x60 text and visibility
            // mask.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer selectedId = this.mSelectedId;
        RatingStyle listener = this.mListener;
        RatingActions presenter = this.mPresenter;
        RatingMode item = this.mItem;
        boolean noSelectionVisible = false;
        // 0x64 combines selectedId (0x4), item (0x20) and the invalidate bit (0x40), the inputs
        // that decide root visibility.
        long selectionDirtyFlags = dirtyFlags & 0x64L;
        int hasSelection;
        if (selectionDirtyFlags != 0) {
            // safeUnbox turns a null Integer into 0, so a null selection and a zero selection both
            // count as no selection.
            if (ViewDataBinding.safeUnbox(selectedId) != 0) {
                hasSelection = 1;
            } else {
                hasSelection = 0;
            }
            if (selectionDirtyFlags != 0) {
                if (hasSelection != 0) {
                    // 0x400 records that a selection exists and 0x200 that none does; the later
                    // blocks test 0x400.
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            hasSelection = 0;
        }
        java.lang.String titleTextResourcesGetString = null;
        // 0x60 is item plus the invalidate bit; only then are the mode tests and the string
        // lookups redone.
        long itemDirtyFlags = dirtyFlags & 0x60L;
        boolean itemRateModeObjectModePositiveRateMode;
        java.lang.String actionTextResourcesGetString;
        boolean itemRateModeObjectNeglectRateMode;
        if (itemDirtyFlags != 0) {
            itemRateModeObjectNeglectRateMode = (item) == (RatingMode.NEGATIVE_RATE_MODE);
            itemRateModeObjectModePositiveRateMode = (item) == (RatingMode.POSITIVE_RATE_MODE);
            if (itemDirtyFlags != 0) {
                // Records the mode branch taken: 0x100 and 0x4000 for positive, 0x80 and 0x2000
                // otherwise.
                if(itemRateModeObjectModePositiveRateMode) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x2000L;
                }
            }
            // With a selection, 0x1000 marks positive mode and 0x800 marks any other mode; 0x800
            // later triggers the negative-mode test.
            if ((dirtyFlags & 0x400L) != 0) {
                if(itemRateModeObjectModePositiveRateMode) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // read item == RatingMode.POSITIVE_RATE_MODE ? R.string.rate_us_now : R.string.help_us_to_make_better
            titleTextResourcesGetString = this.titleText.getResources().getString(itemRateModeObjectModePositiveRateMode ? R.string.rate_us_now : R.string.help_us_to_make_better);
            // read item == RatingMode.POSITIVE_RATE_MODE ? R.string.rate_us_play_store : R.string.quality_improve
            actionTextResourcesGetString = (itemRateModeObjectModePositiveRateMode) ? (this.footerText.getResources().getString(R.string.rate_us_play_store)) : (this.footerText.getResources().getString(R.string.quality_improve));
        } else {
            actionTextResourcesGetString = null;
            itemRateModeObjectNeglectRateMode = false;
            itemRateModeObjectModePositiveRateMode = false;
        }
        // Covers a selection change without an item change: the item block was skipped, so the
        // positive test has to be redone here from the current item.
        if ((dirtyFlags & 0x400L) != 0) {
            itemRateModeObjectModePositiveRateMode = (item) == (RatingMode.POSITIVE_RATE_MODE);
            if ((dirtyFlags & 0x60L) != 0) {
                if(itemRateModeObjectModePositiveRateMode) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if(itemRateModeObjectModePositiveRateMode) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        // Reached only with a selection and a non-positive mode, so the negative test is
        // recomputed even when the item itself did not change.
        if ((dirtyFlags & 0x800L) != 0) {
            itemRateModeObjectNeglectRateMode = (item) == (RatingMode.NEGATIVE_RATE_MODE);
        }
        long rootDirtyFlags = 0x64L & dirtyFlags;
        // root is shown only with a selection and in the positive or negative rate mode
        boolean visibleKeygoneButtonVISIBLE = rootDirtyFlags != 0 ? hasSelection != 0 ? (dirtyFlags & 0x400L) != 0 ? itemRateModeObjectModePositiveRateMode ? true : itemRateModeObjectNeglectRateMode : false : noSelectionVisible : false;
        if ((dirtyFlags & 0x60L) != 0) {
            // The chip group and submit button appear only in negative mode, and cancel and skip
            // only in positive mode, so other modes hide all four.
            ViewUtils.setVisible(this.chipGroup, itemRateModeObjectNeglectRateMode);
            ViewUtils.setVisible(this.submitButton, itemRateModeObjectNeglectRateMode);
            ViewUtils.setVisible(this.cancelButton, itemRateModeObjectModePositiveRateMode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, actionTextResourcesGetString);
            ViewUtils.setVisible(this.skipButton, itemRateModeObjectModePositiveRateMode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextResourcesGetString);
        }
        // The click listeners are attached only on a pass after invalidateAll; the mapping of view
        // to source id is what decides which presenter method each button calls.
        if ((dirtyFlags & 0x40L) != 0) {
            this.submitButton.setOnClickListener(mClickListener1);
            this.cancelButton.setOnClickListener(mClickListener2);
            this.skipButton.setOnClickListener(mClickListener3);
        }
        if (rootDirtyFlags != 0) {
            ViewUtils.setVisible(this.mRootLayout, visibleKeygoneButtonVISIBLE);
        }
        // 0x50, 0x48 and 0x44 each pair one input bit with the invalidate bit. The presenter,
        // listener and selection are therefore pushed into the children when they change and once
        // on the first pass.
        if ((dirtyFlags & 0x50L) != 0) {
            this.itemCountView.setSecondaryItem(presenter);
            this.ratingBar.setPrimaryItem(presenter);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.itemCountView.setPrimaryItem(listener);
            this.ratingBar.setSecondaryItem(listener);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.itemCountView.setCount(selectedId);
            this.ratingBar.setRatingValue(selectedId);
        }
        // The children run after their inputs are set, so those values reach their views in this
        // same pass.
        executeBindingsOn(ratingBar);
        executeBindingsOn(itemCountView);
    }
    @Override
    public void setPresenter(@Nullable RatingActions presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            // 0x10 appears only in the 0x50 mask, so a new presenter is pushed to both children
            // and nothing else is recomputed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(513);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable RatingStyle listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(516);
        super.requestRebind();
    }
    @Override
    public void setSelectedId(@Nullable java.lang.Integer selectedId) {
        this.mSelectedId = selectedId;
        synchronized(this) {
            // 0x4 is in both 0x64 and 0x44, so changing the selection re-evaluates root visibility
            // and updates both children's count or rating.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(517);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending while either included binding still has work, even when
        // its own flags are clear.
        if (ratingBar.hasPendingBindings()) {
            return true;
        }
        if (itemCountView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies in every mask executeBindings tests, so the next pass recomputes all
                // views. The children are invalidated as well, so they redo theirs.
                mDirtyFlags = 0x40L;
        }
        ratingBar.invalidateAll();
        itemCountView.invalidateAll();
        requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ratingBar.setLifecycleOwner(lifecycleOwner);
        itemCountView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (517 == variableId) {
            setSelectedId((java.lang.Integer) variable);
        } else if (516 == variableId) {
            setListener((RatingStyle) variable);
        } else if (513 == variableId) {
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
        // Local field 0 is the rating bar and 1 is the item count, in the order of the
        // constructor's field count.
        switch (localFieldId) {
            case 0 :
                return onChangeRatingBar((RatingBarBinding) object, fieldId);
            case 1 :
                return onChangeItemCount((ItemCountBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRatingBar(RatingBarBinding ratingBar, int fieldId) {
        // Only fieldId 0 is handled. It sets bit 0x1 and returns true, which tells ViewDataBinding
        // that the change affects this binding; any other field id returns false.
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeItemCount(ItemCountBinding ItemCount, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        // Same as the rating bar handler, but it marks bit 0x2.
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }
}
