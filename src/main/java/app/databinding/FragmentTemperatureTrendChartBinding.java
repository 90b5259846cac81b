/*
 * Gives code on the temperature trend chart screen direct access to the line chart, three icons, a
 * status text and the toolbar through final fields. The fever header is held as a nested binding,
 * so its views are reached through infoCard rather than directly. The bindable fields hold chart
 * labels, times, units, medication data, a child age item and a dashboard click callback. The
 * constructor passes the binding component, root view and local field count to ViewDataBinding
 * before assigning any view field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.jalbebex.android.app.ui.norlera.util.ChildAge;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback;
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass;

/**
 * Holds the temperature trend chart views and nine bindable variables. Their setters are implemented
 * in a subclass.
 */
public abstract class FragmentTemperatureTrendChartBinding extends ViewDataBinding {
    @NonNull
    public final LineChart chart;

    /**
     * A child binding rather than a single view, so callers go through it to reach the header
     * layout's own views and variables.
     */
    @NonNull
    public final LayoutFeverTrendHeaderBinding infoCard;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public TemperatureMedicationDataClass medicationData;

    @Bindable
    public String dateText;

    /**
     * Boxed Boolean, so null is a possible value distinct from false, and anything reading it must
     * allow for that third state.
     */
    @Bindable
    public Boolean fahrenheit;

    @Bindable
    public String noteText;

    @Bindable
    public String unitText;

    @Bindable
    public DashboardClickEventCallback clickCallback;

    @Bindable
    public String timeText;

    @Bindable
    public String labelText;

    @Bindable
    public ChildAge babyItem;

    /**
     * Arguments are positional. chartCard, feverDetails and scrollView are accepted but not
     * stored.
     */
    public FragmentTemperatureTrendChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LineChart chart, CardView chartCard,
                                  LayoutFeverTrendHeaderBinding infoCard,
                                  CardView feverDetails, ImageView iconOne,
                                  ImageView iconTwo, ScrollView scrollView, ImageView iconThree,
                                  TextView statusText, Toolbar toolbar) {
        // Java requires the superclass call to run first, so every view field is assigned only
        // after ViewDataBinding has received its root and field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.infoCard = infoCard;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.statusText = statusText;
        this.toolbar = toolbar;
    }


    public abstract void setClickCallback(@Nullable DashboardClickEventCallback clickCallback);

    public abstract void setDateText(@Nullable String dateText);

    public abstract void setFahrenheit(@Nullable Boolean fahrenheit);

    public abstract void setNoteText(@Nullable String noteText);

    public abstract void setBabyItem(@Nullable ChildAge babyItem);

    public abstract void setUnitText(@Nullable String unitText);

    public abstract void setTimeText(@Nullable String timeText);

    public abstract void setMedicationData(@Nullable TemperatureMedicationDataClass medicationData);

    public abstract void setLabelText(@Nullable String labelText);

}
