/*
 * Abstract binding for a temperature trend screen. It holds an included header binding, a
 * RecyclerView for the list and a toolbar, together with six bindable variables. The concrete
 * subclass passes the mapped views to the constructor and implements the setters, which are the
 * only declared way to supply the adapter, the four display strings and the click callback.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.ui.wellness.thermometer.adapter.TemperatureTrendListAdapter;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback;

public abstract class TemperatureTrendBinding extends ViewDataBinding {
    @NonNull
    public final LayoutFeverTrendHeaderBinding toolbarInclude;

    @NonNull
    public final RecyclerView trendList;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The adapter is kept as a layout variable next to the list view it belongs to, rather than
     * being set on the view directly here.
     */
    @Bindable
    public TemperatureTrendListAdapter mAdapter;

    @Bindable
    public String mUnit;

    @Bindable
    public String mDate;

    @Bindable
    public String mStatus;

    @Bindable
    public String mTemperature;

    @Bindable
    public DashboardClickEventCallback mClickCallback;

    public TemperatureTrendBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   LayoutFeverTrendHeaderBinding toolbarInclude,
                                   RecyclerView trendList, Toolbar toolbar) {
        // The local field count tells ViewDataBinding how many observable values the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarInclude = toolbarInclude;
        this.trendList = trendList;
        this.toolbar = toolbar;
    }

    /**
     * Each setter accepts null. The unit, date, status and temperature arrive as plain strings, so
     * no formatting happens in this class.
     */
    public abstract void setAdapter(@Nullable TemperatureTrendListAdapter adapter);

    public abstract void setUnit(@Nullable String unit);

    public abstract void setDate(@Nullable String date);

    public abstract void setStatus(@Nullable String status);

    public abstract void setTemperature(@Nullable String temperature);

    public abstract void setClickCallback(@Nullable DashboardClickEventCallback clickCallback);
}
