/*
 * Abstract binding for a device category card: it holds the card view and three bindable
 * variables, the selected state, the activity and the category. A subclass implements the setters
 * and the binding logic.
 */
package app.databinding;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.sdk.model.device.DeviceCategory;

public abstract class DeviceCategoryBinding extends ViewDataBinding {
    @Bindable
    public Boolean mSelected;
    @Bindable
    public Activity mActivity;
    @NonNull
    public final CardView cardView;
    @Bindable
    public DeviceCategory mDeviceCategory;

    /**
     * Only the card is kept as a view field; the other inputs reach the layout through the
     * setters.
     */
    public DeviceCategoryBinding(Object obj, View view, int i, CardView cardView) {
        super(obj, view, i);
        this.cardView = cardView;
    }

    public abstract void setActivity(@Nullable Activity activity);

    public abstract void setDeviceCategory(@Nullable DeviceCategory deviceCategory);

    public abstract void setSelected(@Nullable Boolean bool);
}
