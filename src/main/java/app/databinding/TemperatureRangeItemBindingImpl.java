/*
 * Binds a highlighted flag, a reading string, a unit string and an Integer progress onto a root
 * ConstraintLayout and two text views. Setters store the value, set one bit in mDirtyFlags and
 * request a rebind. executeBindings captures and clears the bits and updates only the views whose
 * mask overlaps them. Every mask includes 0x10, the bit invalidateAll sets, so a full refresh
 * redoes each update. statusView takes two bindings, its background from progress and its text
 * from unit, each under its own mask.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbebex.care.R;

import androidx.databinding.adapters.ViewBindingAdapter;

public class TemperatureRangeItemBindingImpl extends TemperatureRangeItemBinding  {

    /**
     * Kept as a field because its padding is bound and its resources supply the dimension values.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TemperatureRangeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, found without an id map; slot 0 is the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private TemperatureRangeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalbebex.android.app.ui.wellness.thermometer.helper.AutoResizeTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.autoResizeText.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with the full-refresh bit 0x10 rather than ORing it in.
                // Nothing is lost, because the full pass rereads every field.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unrecognized ids return false; a value of the wrong class throws ClassCastException at
        // the cast.
        if (357 == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        }
        else if (512 == variableId) {
            setReading((java.lang.String) variable);
        }
        else if (646 == variableId) {
            setUnit((java.lang.String) variable);
        }
        else if (87 == variableId) {
            setProgress((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHighlighted(@Nullable java.lang.Boolean Highlighted) {
        this.highlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(357);
        super.requestRebind();
    }
    @Override
    public void setReading(@Nullable java.lang.String Reading) {
        this.reading = Reading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(512);
        super.requestRebind();
    }
    @Override
    public void setUnit(@Nullable java.lang.String Unit) {
        this.unit = Unit;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(646);
        super.requestRebind();
    }
    @Override
    public void setProgress(@Nullable java.lang.Integer Progress) {
        this.progress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(87);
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
        java.lang.Boolean highlighted = this.highlighted;
        java.lang.String reading = this.reading;
        java.lang.String unit = this.unit;
        java.lang.Integer progress = this.progress;
        boolean highlightedJavaLangBooleanFalseBooleanTrueBooleanFalse = false;
        float f0R_dimen_dp_8ComR_dimen_dp_0 = 0f;

        // A null highlighted unboxes to false. Example: true reads @dimen/dp_8 through
        // getDimension, which returns pixels as a float; false or null reads @dimen/dp_0.
        if ((dirtyFlags & 0x11L) != 0) {
                highlightedJavaLangBooleanFalseBooleanTrueBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(highlighted);
            if ((dirtyFlags & 0x11L) != 0) {
                if (highlightedJavaLangBooleanFalseBooleanTrueBooleanFalse) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read highlighted ? @dimen/dp_8 : @dimen/dp_0
                f0R_dimen_dp_8ComR_dimen_dp_0 = ((highlightedJavaLangBooleanFalseBooleanTrueBooleanFalse) ? (mboundView0.getResources().getDimension(R.dimen.dp_8)) : (mboundView0.getResources().getDimension(R.dimen.dp_0)));
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Padding changes only when highlighted changes or on a full refresh, both covered by
            // mask 0x11.
            ViewBindingAdapter.setPadding(this.mboundView0, f0R_dimen_dp_8ComR_dimen_dp_0);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.autoResizeText, reading);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // progress is used as a color: it is unboxed, with null giving 0, and wrapped by
            // convertColorToDrawable before it becomes statusView's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.statusView, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(progress)));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // When both bits are set this runs after the background update. The two do not clash,
            // since one sets the text and the other the background.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, unit);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): highlighted
        flag 1 (0x2L): reading
        flag 2 (0x4L): unit
        flag 3 (0x8L): progress
        flag 4 (0x10L): null
        flag 5 (0x20L): highlighted is false
        flag 6 (0x40L): highlighted is true
    flag mapping end*/
}
