/*
 * Binds a fever summary card from three values: a selected flag, a subtitle and a description.
 * Each setter stores its value, sets one dirty bit and requests a rebind. executeBindings then
 * reads and clears the mask under the instance lock and updates only the views whose inputs
 * changed. The title shows either a highest-fever message formatted with the subtitle or a
 * no-fever message, and the same flag picks its colour; the value text shows the description.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalbebex.care.R;

public class FeverRecordBinding extends InsightItemBinding {
    /**
     * Lists views that are found by id rather than by binding tag; mapBindings uses it to fill the
     * slot array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 subtitle, 0x2 description, 0x4 selected, 0x8 full rebind. Bits 0x10 to 0x80 are
     * set only on the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;

    public FeverRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views: slot 0 is the root card, slots 1 and 2 are text views
        // and slot 3 is the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FeverRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (ImageView) bindings[3]
        );
        // Clears the tags that marked these views for mapping.
        this.titleText.setTag(null);
        this.valueText.setTag(null);

        CardView mboundView0 = (CardView) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones mask with only the full-rebind bit, so the first pass sets
        // every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so the caller knows this layout does not declare that
        // variable.
        if (195 == variableId) {
            setSubtitle((String) variable);
        } else if (153 == variableId) {
            setDescription((String) variable);
        } else if (288 == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable String description) {
        this.description = description;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(288);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean feverData = false;
        java.lang.String dateText = this.subtitle;
        java.lang.String subtitleTextView = this.description;
        Boolean feverDataHistory = this.selected;
        int colorFeverData = 0;
        java.lang.String colorSelectedTemperature = null;
        java.lang.String hasFeverData = null;
        // 0xd covers subtitle, selected and full rebind, which is everything the title text
        // depends on. A null selected unboxes to false.
        if ((dirtyFlags & 0xdL) != 0) {
            feverData = ViewDataBinding.safeUnbox(feverDataHistory);
            if ((dirtyFlags & 0xcL) != 0) {
                if (feverData) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            if ((dirtyFlags & 0xdL) != 0) {
                if (feverData) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }

            }

            if ((dirtyFlags & 0xcL) != 0) {
                // Uses the high-fever colour when selected and green otherwise; it is recomputed
                // only when selected changes or a full rebind is pending.
                colorFeverData = ViewDataBinding.getColorFromResource(this.titleText,
                        feverData ? R.color.high_fever_temperature_color : R.color.green);
            }
        }
        // 0x80 is set only when selected is true, so the format string is built only when it will
        // be shown. For example, selected true with subtitle S yields the highest-fever string
        // formatted with S.
        if ((dirtyFlags & 0x80L) != 0) {
            colorSelectedTemperature = this.titleText.getResources().getString(R.string.highest_fever_recorded_in_cycle, dateText);
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // selected ? highest result : no fever recorded
            hasFeverData = feverData ? colorSelectedTemperature : this.titleText.getResources().getString(R.string.no_fever_recorded_in_cycle);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // text view set text
            TextViewBindingAdapter.setText(this.titleText, hasFeverData);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // highest fever record color
            this.titleText.setTextColor(colorFeverData);
        }
        // Only the description feeds the value text, so setting just the description (0x2) touches
        // this view and nothing else.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.valueText, subtitleTextView);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_next, 3);
    }
}
