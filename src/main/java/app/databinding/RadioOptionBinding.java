/*
 * Binds one list row: title and description texts taken from a LabelPair, plus a divider whose
 * visibility follows the visible flag. The constructor resolves six slots, clears the binding tags
 * on the root and the subtitle view, and invalidates everything for a first pass. Each setter
 * stores its value, sets a dirty bit and requests a rebind; setVisible is the only one reachable
 * through setVariable and the only one that notifies a property change. executeBindings takes and
 * clears the bits, then writes the texts and the divider visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jalbebex.care.R;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ViewUtils;
import subscription.LabelPair;

/**
 * Binding of layout/subscription_works_item_layout as StatusIndicatorBinding: mapBindings finds its views by id or binding tag.
 * Dirty bits are 0x1 visible, 0x2 deviceSetting and 0x4 full rebind: visible shows the divider to the next row, deviceSetting
 * gives the title and description texts.
 */
public class RadioOptionBinding extends StatusIndicatorBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four views are found by id; the root and slot 5, the subtitle, are found by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.background, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.title, 4);
    }
    public long mDirtyFlags = -1L;

    public RadioOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 covers slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RadioOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (View) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((View) bindings[5]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x7 sets both variable bits plus the full-rebind bit 0x4.
            mDirtyFlags = 0x7L;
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
        // Only visible has a variable id here; deviceSetting can be set only by calling
        // setDeviceSetting.
        if (307 == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVisible(@Nullable Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setDeviceSetting(@Nullable LabelPair deviceSetting) {
        this.deviceSetting = deviceSetting;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Unlike setVisible, this setter does not call notifyPropertyChanged, so observers of this
        // binding get no event for deviceSetting.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean visible = this.visible;
        LabelPair deviceSetting = this.deviceSetting;
        String title = null;
        String description = null;

        // SubscriptionWorksAdapter stores deviceSetting in the field and then calls setVisible, so
        // the texts are read on the visible bit too.
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null deviceSetting, both strings stay null and both text views are set with
            // null.
            if (deviceSetting != null) {
                title = deviceSetting.getTitle();
                description = deviceSetting.getDescription();
            }
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.subtitleView, description);
        }
        // 0x5 is the visible bit plus the full-rebind bit, and a null visible unboxes to false.
        // For example, dirty bits of 0x2 alone update the texts but skip this block.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewUtils.setVisible(this.divider, safeUnbox(visible));
        }
    }
}
