/*
 * Abstract data-binding base for a card with title, subtitle, description, a HubbleSwitchCompat
 * toggle and a divider. The constructor stores the six views and forwards the component, root and
 * local field count to ViewDataBinding. The @Bindable fields hold the TrialSortItem setting, the
 * enable, visible and checked flags and a DevicePlanAdapter.DeviceSelectListener for a subclass to
 * bind. Callers set them through the abstract setters, and setMessageRes has no matching field
 * here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.common.HubbleSwitchCompat;

import subscription.DevicePlanAdapter;
import app.plan.TrialSortItem;

public abstract class SwitchCardBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final AppCompatTextView description;
    @NonNull
    public final HubbleSwitchCompat toggle;
    @NonNull
    public final CardView card;
    @NonNull
    public final View divider;
    @Bindable
    public TrialSortItem setting;
    /**
     * These are boxed Booleans, so each can be null until a setter supplies a value.
     */
    @Bindable
    public Boolean enable;
    @Bindable
    public Boolean visible;
    @Bindable
    public Boolean checked;
    @Bindable
    public DevicePlanAdapter.DeviceSelectListener deviceSelectListener;

    public SwitchCardBinding(Object bindingComponent, View root,
            int localFieldCount,
            AppCompatTextView title,
            AppCompatTextView subtitle,
            AppCompatTextView description,
            HubbleSwitchCompat toggle,
            CardView card,
            View divider) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.toggle = toggle;
        this.card = card;
        this.divider = divider;
    }

    public abstract void setSetting(@Nullable TrialSortItem Setting);

    public abstract void setMessageRes(@Nullable Integer MessageRes);

    public abstract void setEnable(@Nullable Boolean Enable);

    public abstract void setVisible(@Nullable Boolean visible);

    public abstract void setChecked(@Nullable Boolean checked);
}
