/*
 * Binds a bump-detail item layout to four variables: an enabled flag, a week, a BumpItemListener
 * view model and a BumpDetailData. Each setter stores its value, ORs one bit into mDirtyFlags
 * under the instance lock and requests a rebind. executeBindings later takes and clears those bits
 * and updates only the views whose inputs changed. A left-icon click goes through ClickHandler to
 * _internalCallbackOnClick, which reports the current week to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.prenatal.BumpDetailData;

import prenatal.tracker.BumpItemListener;

public class BumpDetailBindingImpl extends BumpDetailBinding implements ClickHandler.ClickCallback {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.checkbox, 4);
    }

    @Nullable
    public final View.OnClickListener itemClickListener;
    /**
     * Bits: 0x1 enabled, 0x2 week, 0x4 view model, 0x8 bump detail, 0x10 full rebind; the starting
     * -1 is replaced by 0x10 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public BumpDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are requested because the private constructor reads indexes 0 through 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private BumpDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
              (com.airbnb.lottie.LottieAnimationView) bindings[3],
              (androidx.appcompat.widget.AppCompatImageView) bindings[2],
              (androidx.appcompat.widget.AppCompatImageView) bindings[1],
              (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]);
        this.animationView.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        this.itemClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int id, android.view.View arg1) {
        // Fields are read into locals once, so the null check and the call use the same reference;
        // with no view model set, the click does nothing.
        BumpItemListener viewModel = mViewModel;
        java.lang.Integer week = mWeek;
        final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onBumpMoved(week, 2);
        }
    }

    @Override
    public void setViewModel(@Nullable BumpItemListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a setter that runs during binding
            // marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxdatabindingViewDataBindingSafeUnboxEnabledAndroidViewVISIBLEAndroidViewGONE = 0;
        java.lang.Boolean enabled = mEnabled;
        boolean aBoolean = false;
        int androidxdatabindingViewDataBindingSafeUnboxBumpDetailAndroidViewVISIBLEAndroidViewGONE = 0;
        boolean hasBumpDetail = false;
        int androidxdatabindingViewDataBindingSafeUnboxBumpDetailAndroidViewGONEAndroidViewVISIBLE = 0;
        com.jalbebex.sdk.appsync.prenatal.BumpDetailData bumpDetail = mBumpDetail;

        // Mask 0x11 is "enabled changed or full rebind"; safeUnbox turns a null Enabled into
        // false, so null hides the animation (GONE) just like false.
        if ((dirtyFlags & 0x11L) != 0) {

            aBoolean = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x11L) != 0) {
                if (aBoolean) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            androidxdatabindingViewDataBindingSafeUnboxEnabledAndroidViewVISIBLEAndroidViewGONE = aBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Mask 0x18 is "bump detail changed or full rebind"; the icons are exclusive, e.g. a
        // non-null detail gives leftIcon GONE and rightIcon VISIBLE, a null one the reverse.
        if ((dirtyFlags & 0x18L) != 0) {


            hasBumpDetail = bumpDetail != null;
            if ((dirtyFlags & 0x18L) != 0) {
                if (hasBumpDetail) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
            androidxdatabindingViewDataBindingSafeUnboxBumpDetailAndroidViewGONEAndroidViewVISIBLE = hasBumpDetail ? android.view.View.GONE : android.view.View.VISIBLE;
            androidxdatabindingViewDataBindingSafeUnboxBumpDetailAndroidViewVISIBLEAndroidViewGONE = hasBumpDetail ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.leftIcon.setVisibility(androidxdatabindingViewDataBindingSafeUnboxBumpDetailAndroidViewGONEAndroidViewVISIBLE);
            this.rightIcon.setVisibility(androidxdatabindingViewDataBindingSafeUnboxBumpDetailAndroidViewVISIBLEAndroidViewGONE);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.animationView.setVisibility(androidxdatabindingViewDataBindingSafeUnboxEnabledAndroidViewVISIBLEAndroidViewGONE);
        }
        // Only the full-rebind bit attaches the listener, since the listener object never changes
        // after construction.
        if ((dirtyFlags & 0x10L) != 0) {

            this.leftIcon.setOnClickListener(itemClickListener);
        }
    }

    @Override
    public void setBumpDetail(@Nullable BumpDetailData BumpDetail) {
        this.mBumpDetail = BumpDetail;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(386);
        super.requestRebind();
    }

    @Override
    public void setWeek(@Nullable Integer Week) {
        this.mWeek = Week;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(690);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings has consumed every bit set by setters or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough because every mask tested in executeBindings
            // includes 0x10, so all views are refreshed.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each id matches the one the corresponding setter passes to notifyPropertyChanged; an
        // unknown id returns false, and a value of the wrong type fails its cast.
        boolean variableSet = true;
        if (386 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        } else if (690 == variableId) {
            setWeek((java.lang.Integer) variable);
        } else if (59 == variableId) {
            setViewModel((BumpItemListener) variable);
        } else if (61 == variableId) {
            setBumpDetail((com.jalbebex.sdk.appsync.prenatal.BumpDetailData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
