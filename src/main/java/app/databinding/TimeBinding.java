/*
 * Shows one timestamp in a single text view. setTimestamp and setIdentifier each store their
 * value, set a dirty bit, notify the change and request a rebind. executeBindings then copies and
 * clears the bits. If any bit is set, it passes the timestamp, the identifier and the empty-data
 * string to BindingAdapters.bindTimeStamp.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.BindingAdapters;

import com.jalbebex.care.R;

public class TimeBinding extends TimestampBinding {

    @NonNull
    public final TextView valueView;
    /**
     * Bits: 0x1 timestamp, 0x2 identifier, 0x4 rebind all. The starting -1 keeps
     * hasPendingBindings true until the first pass.
     */
    public long mDirtyFlags = -1L;

    public TimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root ConstraintLayout, whose tag is cleared, and index 1 is
        // valueView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private TimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.valueView = (android.widget.TextView) bindings[1];
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than OR-ing in; 0x4 falls inside the 0x7 mask, so it alone triggers
            // a full rewrite.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
        // A non-Long value for 631 or a non-String value for 104 fails the cast. Unknown ids
        // return false.
        if (631 == variableId) {
            setTimestamp((Long) variable);
        } else if (104 == variableId) {
            setIdentifier((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIdentifier(@Nullable String identifier) {
        this.mIdentifier = identifier;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public void setTimestamp(@Nullable Long timestamp) {
        this.mTimestamp = timestamp;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(631);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the clear happen under one lock, so a bit set afterwards is kept for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Long timestamp = this.mTimestamp;
        String identifier = this.mIdentifier;
        long timestamp1 = 0;

        // Mask 0x7 covers all three bits, so any single change rewrites the whole text. safeUnbox
        // turns a null timestamp into 0. For example, setIdentifier alone gives flags 0x2, and
        // bindTimeStamp receives the stored timestamp, or 0 if none was set.
        if ((dirtyFlags & 0x7L) != 0) {
            timestamp1 = ViewDataBinding.safeUnbox(timestamp);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // The fallback string is looked up from resources on every pass.
            BindingAdapters.bindTimeStamp(this.valueView, timestamp1, identifier,
                    valueView.getResources().getString(R.string.empty_data));
        }
    }
}
