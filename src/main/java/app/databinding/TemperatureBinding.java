/*
 * Fills an included dashboard item (DashboardItemBinding) for temperature. It forwards a click
 * callback and a subtitle text to the included item, and on a full rebind it sets a fixed title, a
 * label and a camera icon. This binding keeps its own dirty bits and passes invalidation and the
 * lifecycle owner down to the included item. It reports pending work when either it or the
 * included item has any. executeBindings pushes the values and then runs the included item's pass
 * straight away.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalbebex.care.R;

public class TemperatureBinding extends DashboardClickBinding {

    /**
     * Declares one include inside the root (index 0). It is placed at bindings slot 1 and inflated
     * from temperature_meta_data_layout, so the bindings array holds 2 entries.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    // Bit 0: included binding changed, bit 1: text, bit 2: callback; bit 3: full rebind requested.
    public long dirtyFlags = -1L;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        includedLayouts.setIncludes(0,
            new String[] {"temperature_meta_data_layout"},
            new int[] {1},
            new int[] {R.layout.temperature_meta_data_layout});
    }

    public TemperatureBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View v) {
        this(bindingComponent, v, mapBindings(bindingComponent, v, 2, includedLayouts, null));
    }

    private TemperatureBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View v, Object[] bindings) {
        // The 1 is the number of observable slots. Slot 0 is used for the included binding, and
        // onChangeContentBinding handles it.
        super(bindingComponent, v, 1, (DashboardItemBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers the included binding as contained by this one, so that its rebinds are
        // coordinated with this binding.
        setContainedBinding(this.contentBinding);
        setRootTag(v);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        // The included item is invalidated too; otherwise a full refresh here would leave its
        // views on their old values.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included item counts as pending here, because executeBindings is
        // what runs the item's pass.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (243 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (68 == variableId) {
            setCallback((com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback Callback) {
        this.callback = Callback;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(243);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included binding uses the same lifecycle owner as this one.
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentBinding((DashboardItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentBinding(DashboardItemBinding ContentBinding, int fieldId) {
        // Only fieldId 0 from the included binding marks bit 0; other field changes are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String text = this.text;
        com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback callback = this.callback;

        // Mask 0xc is the callback bit or the full-rebind bit. A null callback is passed through
        // as null.
        if ((dirtyFlags & 0xcL) != 0) {
            contentBinding.setClickCallback(callback);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // This fixed title, label and icon never change, so they are set only on a full rebind
            // (bit 3).
            contentBinding.setTitle("temperature_image_click");
            contentBinding.setLabel(getRoot().getResources().getString(R.string.add_image));
            contentBinding.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.avd_camera_icon));
        }
        // Mask 0xa is the text bit or the full-rebind bit. For example, setText("36.6") sets bit
        // 1, so only the subtitle and the included pass run on the next rebind.
        if ((dirtyFlags & 0xaL) != 0) {
            contentBinding.setSubtitle(text);
        }
        // Running the included item's pending bindings here means its views show the values set
        // above in this same pass.
        executeBindingsOn(contentBinding);
    }
}
