/*
 * Fills a reading card from five plain values: unit, subtitle, value, text color and icon. Each
 * setter stores its value, sets one dirty bit and requests a rebind. executeBindings copies and
 * clears the bits, then writes only the views whose own bit or the full-refresh bit 0x20 is set.
 * The value goes to titleText, the subtitle to valueText, the unit to autoText, and the color
 * applies to valueText.
 */
package app.databinding;

public class LayoutCurrentSleepReadingBindingImpl extends LayoutCurrentSleepReadingBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null since all five views are reached through their tags, filling slots 0 to 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 unit, 0x2 subtitle, 0x4 value, 0x8 text color, 0x10 icon, 0x20 full refresh; -1
     * holds every bit until invalidateAll narrows it to 0x20.
     */
    public long mDirtyFlags = -1L;

    public LayoutCurrentSleepReadingBindingImpl(@androidx.annotation.Nullable

                                           androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull
                                           android.view.View root) {

        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutCurrentSleepReadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {

        // The count 0 registers no observable fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[0], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[1], (com.jalbebex.android.app.ui.wellness.thermometer.helper.AutoResizeTextView) bindings[4]);

        this.card.setTag(null);

        this.titleText.setTag(null);

        this.valueText.setTag(null);

        this.iconView.setTag(null);

        this.autoText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // 0x20 is in every mask executeBindings tests, so the next pass writes all five views.
            mDirtyFlags = 0x20L;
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

    public boolean setVariable(int variableId, @androidx.annotation.Nullable

    java.lang.Object variable) {

        boolean variableSet = true;

        // An unknown id leaves every field untouched and returns false.
        if (518 == variableId) {

            setUnit((java.lang.String) variable);
        } else if (96 == variableId) {

            setSubtitle((java.lang.String) variable);
        } else if (154 == variableId) {

            setValue((java.lang.String) variable);
        } else if (628 == variableId) {

            setTextColor((java.lang.Integer) variable);
        } else if (242 == variableId) {

            setIcon((android.graphics.drawable.Drawable) variable);
        } else {

            variableSet = false;
        }

        return variableSet;
    }

    @Override

    public boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {

        return false;
    }

    @Override

    public void setUnit(@androidx.annotation.Nullable

                                java.lang.String Unit) {

        // Stores into unit, which executeBindings reads back as unit and shows in autoText
        // through mask 0x21.
        this.unit = Unit;

        synchronized (this) {

            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(518);

        super.requestRebind();
    }

    @Override

    public void setSubtitle(@androidx.annotation.Nullable

                                    java.lang.String Subtitle) {

        // The subtitle is later written into valueText through mask 0x22.
        this.subtitle = Subtitle;

        synchronized (this) {

            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(96);

        super.requestRebind();
    }

    @Override

    public void setValue(@androidx.annotation.Nullable

                                 java.lang.String Value) {

        // Stores into value, which executeBindings reads as value and shows in titleText through
        // mask 0x24.
        this.value = Value;

        synchronized (this) {

            mDirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(154);

        super.requestRebind();
    }

    @Override

    public void setTextColor(@androidx.annotation.Nullable

                                     java.lang.Integer TextColor) {

        // A null color is accepted here; executeBindings unboxes it to 0.
        this.textColor = TextColor;

        synchronized (this) {

            mDirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(628);

        super.requestRebind();
    }

    @Override

    public void setIcon(@androidx.annotation.Nullable

                                android.graphics.drawable.Drawable Icon) {

        // The icon goes to iconView through mask 0x30.
        this.icon = Icon;

        synchronized (this) {

            mDirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(242);

        super.requestRebind();
    }

    @Override

    public void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // Copying and zeroing under the lock keeps bits set by a setter during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;
        }

        java.lang.String unit = this.unit;

        java.lang.String subtitle = this.subtitle;

        java.lang.String value = this.value;

        java.lang.Integer textColor = this.textColor;

        android.graphics.drawable.Drawable icon = this.icon;

        int textColorValue = 0;

        if ((dirtyFlags & 0x28L) != 0) {

            // safeUnbox turns a null Integer into 0, which as a color is fully transparent.
            // Example: setTextColor(null) sets 0x8, mask 0x28 passes and valueText gets color 0.
            textColorValue = androidx.databinding.ViewDataBinding.safeUnbox(textColor);
        }

        if ((dirtyFlags & 0x30L) != 0) {

            // Example: after only setIcon the flags are 0x10, so this mask 0x30 is the only test
            // that passes and no text view is written.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }

        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, value);
        }

        if ((dirtyFlags & 0x28L) != 0) {

            // The color targets valueText, the view that holds the subtitle, not titleText.
            this.valueText.setTextColor(textColorValue);
        }

        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.autoText, unit);
        }

        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, subtitle);
        }
    }
}
