/*
 * Declares the views and bindable values of a device list row; a concrete subclass supplies the
 * setters and the binding logic. The constructor stores eight of the views it receives and leaves
 * the guideline and the expand icon as unused arguments. The four @Bindable fields hold values for
 * the subclass to read when it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.sdk.model.vo.response.device.DeviceList;

import java.util.List;

import app.model.DeviceItem;
import app.device.LinkClickListener;

public abstract class DeviceListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final View divider;
    @Bindable
    public Boolean mVisible;
    @Bindable
    public List<DeviceItem> mDevices;
    @Bindable
    public LinkClickListener mItem;
    @Bindable
    public Boolean mSelected;

    /**
     * Arguments are positional, so a subclass must pass the views in exactly this order. iconView
     * receives an ImageFilterView and holds it under its ImageView type.
     */
    public DeviceListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, Guideline guidelineStart, ImageFilterView iconView, TextView detailText, LinearLayout container, ImageView iconExpand, TextView statusText, TextView timeText, TextView valueText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.detailText = detailText;
        this.container = container;
        this.iconView = iconView;
        this.statusText = statusText;
        this.timeText = timeText;
        this.valueText = valueText;
        this.divider = divider;
    }

    /**
     * setDevice, setOnline and setChecked have no field in this class, so the subclass must keep
     * those values itself.
     */
    public abstract void setItem(@Nullable LinkClickListener Item);

    public abstract void setDevice(@Nullable DeviceList.DeviceData Device);

    public abstract void setSelected(@Nullable Boolean Selected);

    public abstract void setOnline(@Nullable Boolean Online);

    public abstract void setDevices(@Nullable List<DeviceItem> Devices);

    public abstract void setChecked(@Nullable Boolean Checked);
}
