/*
 * Fills a pair of labels from a Boolean flag and two strings. Setters store a value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under lock and
 * recomputes only what depends on them, and bit 8 from invalidateAll forces everything. The flag
 * decides whether firstLabel is shown and whether secondLabel shows the string from setSecondText
 * or the R.string.x resource.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalbebex.care.R;

public class DeviceStatusBinding extends TextPairBinding {

    /**
     * Bits: 1 setSecondText, 2 flag, 4 setFirstText, 8 full refresh. The constructor's
     * invalidateAll replaces the initial all-ones value with 8.
     */
    public long mDirtyFlags = -1L;

    public DeviceStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private DeviceStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[2], (TextView)bindings[1]);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        this.firstLabel.setTag((Object)null);
        this.secondLabel.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setFlag(@Nullable Boolean flag) {
        this.mFlag = flag;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(365);
        super.requestRebind();
    }

    @Override
    public void setFirstText(@Nullable String firstText) {
        // Stored in mSecondText, which executeBindings writes to firstLabel.
        this.mSecondText = firstText;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(636);
        super.requestRebind();
    }

    @Override
    public void setSecondText(@Nullable String secondText) {
        // Stored in mFirstText, which secondLabel shows only while the flag is true.
        this.mFirstText = secondText;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(665);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String secondLabelRDrawableTranslationAmount = null;
        String firstText = this.mFirstText;
        int flagVisibilityViewGONEViewVISIBLE = 0;
        boolean flagSafeUnboxJavaLangBoolean = false;
        Boolean flag = this.mFlag;
        String secondText = this.mSecondText;
        // Mask 11 covers bits 1, 2 and 8, meaning any change that can alter secondLabel's text.
        long dirtyFlagsMasked11 = dirtyFlags & 11L;
        if (dirtyFlagsMasked11 != 0L) {
            // safeUnbox turns null into false, so an unset flag acts as false. Both later reads of
            // the unboxed value sit under masks contained in 11, so it is always computed before
            // it is read.
            flagSafeUnboxJavaLangBoolean = ViewDataBinding.safeUnbox(flag);
            if (dirtyFlagsMasked11 != 0L) {
                if (flagSafeUnboxJavaLangBoolean) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            if ((dirtyFlags & 10L) != 0L) {
                if (flagSafeUnboxJavaLangBoolean) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            if ((dirtyFlags & 10L) != 0L) {
                // 0 is View.VISIBLE and 8 is View.GONE. A false or null flag hides firstLabel
                // and frees its space.
                flagVisibilityViewGONEViewVISIBLE = flagSafeUnboxJavaLangBoolean ? 0 : 8;
            }
        }

        // Mask 12 (bits 4 and 8) guards firstLabel's text, which does not depend on the flag.
        long dirtyFlagsMasked12 = dirtyFlags & 12L;
        long secondLabelDirtyFlags = dirtyFlags & 11L;
        if (secondLabelDirtyFlags != 0L) {
            // Example: with flag true and setSecondText("A"), secondLabel shows A. With flag false
            // or null it shows the R.string.x text, whatever setSecondText held.
            secondLabelRDrawableTranslationAmount = flagSafeUnboxJavaLangBoolean ? firstText : this.secondLabel.getResources().getString(R.string.x);
        }

        if (dirtyFlagsMasked12 != 0L) {
            TextViewBindingAdapter.setText(this.firstLabel, secondText);
        }

        if ((dirtyFlags & 10L) != 0L) {
            this.firstLabel.setVisibility(flagVisibilityViewGONEViewVISIBLE);
        }

        if (secondLabelDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.secondLabel, secondLabelRDrawableTranslationAmount);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8 is the full-refresh bit that each mask in executeBindings includes.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong type throws ClassCastException at the
        // cast.
        if (665 == variableId) {
            this.setSecondText((String)variable);
        } else if (365 == variableId) {
            this.setFlag((Boolean)variable);
        } else if (636 == variableId) {
            this.setFirstText((String)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
