/*
 * Binds an app-rating feedback layout whose visibility follows whether settingsModel equals
 * NEGATIVE_RATE_MODE, and whose action button sends the selected feedback through statusModel.
 * setVariable stores either model, marks its dirty bit and requests a rebind. executeBindings then
 * updates visibility and, on a full rebind, attaches the click listener. Clicks pass from the
 * ClickHandler in mCallback14 to _internalCallbackOnClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.util.ViewUtils;
import app.rating.RatingActions;
import app.rating.RatingMode;

import com.google.android.material.chip.ChipGroup;
import com.jalbebex.care.R;

public class RatingStreamingBinding extends PositiveEventAppRatingLessStarBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These two views have ids but no expressions. Slots 2 and 3 carry the heading and chip
        // group to the parent constructor, which leaves slot 0 for the root and slot 1 for the
        // action button.
        sViewsWithIds.put(R.id.heading_rating_video_streaming, 2);
        sViewsWithIds.put(R.id.chip_group, 3);
    }

    @Nullable
    public final View.OnClickListener mCallback14;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public RatingStreamingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots match indices 0 through 3 used by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private RatingStreamingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ChipGroup) bindings[3]
                , (Button) bindings[1]
                , (TextView) bindings[2]
        );
        this.actionButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new ClickHandler(this, 1);
        // invalidateAll comes after mCallback14 is created, so the first pass attaches a non-null
        // listener to the action button.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The fields are written inline here instead of through setters. Ids 513 and 183 are also
        // the values passed to notifyPropertyChanged, and any other id returns false.
        if (513 == variableId) {
            this.statusModel = (RatingActions) variable;
            synchronized (this) {
                // Bit 0x1 is in no mask in executeBindings. _internalCallbackOnClick reads mStatusModel at
                // click time, so changing it needs no view update.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(513);
            super.requestRebind();
        } else if (183 == variableId) {
            this.settingsModel = (RatingMode) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(183);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is in both masks executeBindings tests, 0x4 and 0x6, so a full pass sets
            // both the listener and the visibility.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void _internalCallbackOnClick(int viewId, View view) {
        // Check Callback nullability
        final RatingActions callbackJavaLangObjectNull = this.statusModel;
        // A null statusModel makes the click do nothing, and viewId is not consulted because the
        // action button is the only view given this handler.
        final boolean callbackJavaLangObjectNullstatusModel = (callbackJavaLangObjectNull) != (null);
        if (callbackJavaLangObjectNullstatusModel) {
            callbackJavaLangObjectNull.sendSelectedFeedback();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock lets a setVariable call made during
            // this pass mark bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RatingMode settingsModel = this.settingsModel;
        // the layout is shown only in negative rate mode
        boolean returnsettingsModelNUllNUllFalseSettingsModelEqual = false;
        // The flag stays false unless settingsModel changed or a full rebind is pending, and the
        // view update below uses the same 0x6 mask, so the default is never applied on its own;
        // for example, a null settingsModel or any other mode passes false to bindVisibility.
        if ((dirtyFlags & 0x6L) != 0 && settingsModel == RatingMode.NEGATIVE_RATE_MODE) {
            returnsettingsModelNUllNUllFalseSettingsModelEqual = true;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is constant, so it is attached only on a full rebind.
            this.actionButton.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewUtils.bindVisibility(this.mboundView0, returnsettingsModelNUllNUllFalseSettingsModelEqual);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statusModel
        flag 1 (0x2L): settingsModel
        flag 2 (0x4L): null
    flag mapping end*/
}
