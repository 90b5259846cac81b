/*
 * Holds the views and bindable variables for the monthly sleep-history layout, with two line
 * charts, a bar chart, eight icons and several summary text views. The constructor copies selected
 * view arguments into final fields. The seven setters are abstract, so each concrete binding
 * decides how a new variable value is stored and how the views are refreshed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.sleep2.SleepDeviceViewModel;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.jalbebex.android.app.ui.pelrerex.PelrerexMonthHistoryFragment;

import java.util.Date;

/**
 * Only the views kept in fields are reachable from code through this binding. The other
 * constructor arguments are used only during construction.
 */
public abstract class FragmentPelrerexMonthHistoryBinding extends ViewDataBinding {
    @NonNull
    public final LineChart lineChart;

    @NonNull
    public final TextView startTimeView;

    @NonNull
    public final TextView endTimeView;

    @NonNull
    public final TextView totalSleepView;

    @NonNull
    public final TextView deepSleepView;

    @NonNull
    public final LineChart lightChart;

    @NonNull
    public final BarChart barChart;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final TextView awakeView;

    @NonNull
    public final ImageView iconFive;

    @NonNull
    public final ImageView iconSix;

    @NonNull
    public final ImageView iconSeven;

    @NonNull
    public final TextView remTimeView;

    @NonNull
    public final TextView remValueView;

    @NonNull
    public final ImageView iconEight;

    @NonNull
    public final TextView sleepScoreView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView summaryView;

    @NonNull
    public final TextView noteView;

    @Bindable
    public Boolean isChartVisible;

    @Bindable
    public Boolean isLoadingChart;

    @Bindable
    public String chartTitle;

    /**
     * The sleepData variable is typed as the fragment class itself, so expressions in the layout
     * can call that fragment's members directly.
     */
    @Bindable
    public PelrerexMonthHistoryFragment sleepData;

    @Bindable
    public Integer chartRange;

    /**
     * The selected date is a java.util.Date and may be null, like every other variable here.
     */
    @Bindable
    public Date selectedDate;

    @Bindable
    public SleepDeviceViewModel chartViewModel;

    /**
     * Arguments are taken positionally, so callers must pass views in exactly this order.
     */
    public FragmentPelrerexMonthHistoryBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount,
                                 LineChart lineChart,
                                 CardView chartCard, TextView chartTitleView,
                                 TextView startTimeView, TextView endTimeView,
                                 CardView statsCard, CardView sleepTypesInfoCard, CardView sleepTypesStatsCard,
                                 TextView sleepInfoTitleView, TextView sleepDurationView, TextView deepSleepPercentView,
                                 LineChart sleepTypesChart,
                                 BarChart barChart,
                                 ImageView iconOne, ImageView iconTwo, ImageView iconThree,
                                 TextView awakeTimeView,
                                 ImageView iconFour, TextView awakeValueView,
                                 ImageView iconFive,
                                 TextView remTimeView,
                                 ImageView iconSix,
                                 ImageView iconSeven, TextView remValueView,
                                 TextView sleepQualityValueView,
                                 ImageView iconEight,
                                 TextView sleepQualityView,
                                 View divider, TextView summaryView, TextView noteView) {
        // _localFieldCount is passed straight to ViewDataBinding, which sizes its table of
        // observed fields from it.
        super(_bindingComponent, _root, _localFieldCount);

        this.lineChart = lineChart;
        this.startTimeView = startTimeView;
        this.endTimeView = endTimeView;
        // Some fields take an argument with a different name: totalSleepView holds
        // sleepDurationView, deepSleepView holds deepSleepPercentView, and lightChart holds
        // sleepTypesChart.
        this.totalSleepView = sleepDurationView;
        this.deepSleepView = deepSleepPercentView;
        this.lightChart = sleepTypesChart;
        this.barChart = barChart;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        // awakeView holds awakeValueView, remTimeView holds the remValueView argument, and
        // remValueView holds sleepQualityValueView.
        this.awakeView = awakeValueView;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.remTimeView = remValueView;
        this.remValueView = sleepQualityValueView;
        this.iconEight = iconEight;
        // sleepScoreView holds sleepQualityView. chartCard, chartTitleView, statsCard,
        // sleepTypesInfoCard, sleepTypesStatsCard, sleepInfoTitleView, awakeTimeView and the
        // remTimeView argument get no field.
        this.sleepScoreView = sleepQualityView;
        this.divider = divider;
        this.summaryView = summaryView;
        this.noteView = noteView;


    }



    /**
     * Each setter takes a nullable value. A boxed Boolean or Integer lets the caller pass null as
     * well as true, false or a number.
     */
    public abstract void setIsChartVisible(@Nullable Boolean isChartVisible);

    public abstract void setIsLoadingChart(@Nullable Boolean isLoadingChart);

    public abstract void setChartTitle(@Nullable String chartTitle);

    public abstract void setSleepData(@Nullable PelrerexMonthHistoryFragment sleepData);

    public abstract void setChartRange(@Nullable Integer chartRange);

    public abstract void setSelectedDate(@Nullable Date selectedDate);

    /**
     * The chart view model is typed as SleepDeviceViewModel and, like the other variables, can
     * only be replaced through this setter.
     */
    public abstract void setChartViewModel(@Nullable SleepDeviceViewModel chartViewModel);

}
