/*
 * Holds the views of a combined-chart screen (an overlay, a title, a toolbar, the chart and two
 * value labels) as final fields, and declares three bindable LiveData<String> slots. Setting those
 * slots is left abstract, so a concrete binding decides how each LiveData is observed and pushed
 * into the views. This class only fixes the view references once the base ViewDataBinding is set
 * up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.github.mikephil.charting.charts.CombinedChart;

public abstract class CombinedChartBinding extends ViewDataBinding {
    @NonNull
    public final View overlayView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CombinedChart combinedChart;

    @NonNull
    public final AppCompatTextView leftValueView;

    @NonNull
    public final AppCompatTextView rightValueView;

    @Bindable
    public LiveData<String> titleLiveData;

    @Bindable
    public LiveData<String> subtitleLiveData;

    @Bindable
    public LiveData<String> valueLiveData;

    /**
     * Views are matched by argument position, not by name: valueTextView becomes leftValueView,
     * unitTextView becomes rightValueView and combinedTimeline becomes combinedChart. No field
     * keeps subtitleTextView.
     */
    public CombinedChartBinding(Object _bindingComponent, View _root,
                                   int _localFieldCount,
                                   View overlayView, AppCompatTextView titleTextView,
                                   Toolbar toolbar,
                                   CombinedChart combinedTimeline, AppCompatTextView subtitleTextView,
                                   AppCompatTextView valueTextView, AppCompatTextView unitTextView) {
        // The base is built before any view field is assigned, and it takes the count of observed
        // local fields.
        super(_bindingComponent, _root, _localFieldCount);

        this.overlayView = overlayView;
        this.titleView = titleTextView;
        this.toolbar = toolbar;
        this.combinedChart = combinedTimeline;
        this.leftValueView = valueTextView;
        this.rightValueView = unitTextView;


    }



    public abstract void setTitleLiveData(@Nullable LiveData<String> titleLiveData);

    public abstract void setSubtitleLiveData(@Nullable LiveData<String> subtitleLiveData);

    public abstract void setValueLiveData(@Nullable LiveData<String> valueLiveData);

}
