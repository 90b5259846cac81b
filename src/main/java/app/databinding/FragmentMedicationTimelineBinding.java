/*
 * Holds the shared shape of the medication timeline binding. The three view references are fixed
 * at construction, while the five @Bindable variables are filled through abstract setters that a
 * concrete binding supplies.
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

/**
 * Abstract binding for the medication timeline screen: five layout variables (adapter, three texts,
 * click callback) and three views.
 */
public abstract class FragmentMedicationTimelineBinding extends ViewDataBinding {

    @Bindable
    public TemperatureTrendListAdapter mTrendAdapter;

    @Bindable
    public String mFooterText;

    @Bindable
    public String mHeaderText;

    @Bindable
    public String mSubtitleText;

    @Bindable
    public DashboardClickEventCallback mClickCallback;

    /**
     * The included header layout is held as its own binding object rather than as a plain view.
     */
    @NonNull
    public final MedicationTrendsHeaderBinding toolbarLayout;
    @NonNull
    public final RecyclerView trendList;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Passes the binding component, root and number of observed field slots on to ViewDataBinding
     * and keeps the three views given; none of them is checked for null here.
     */
    public FragmentMedicationTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount, MedicationTrendsHeaderBinding _toolbarLayout, RecyclerView _trendList, Toolbar _toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = _toolbarLayout;
        this.trendList = _trendList;
        this.toolbar = _toolbar;
    }

    /**
     * Each setter is abstract, so storing the value and refreshing the views is left entirely to
     * the subclass.
     */
    public abstract void setClickCallback(@Nullable DashboardClickEventCallback dashboardClickEventCallback);

    public abstract void setFooterText(@Nullable String footerText);

    public abstract void setHeaderText(@Nullable String headerText);

    public abstract void setSubtitleText(@Nullable String subtitleText);

    public abstract void setTrendAdapter(@Nullable TemperatureTrendListAdapter temperatureTrendListAdapter);
}
