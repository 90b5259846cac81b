/*
 * Declares the base binding for a prenatal trends layout. It holds typed references to
 * thirty-three views, among them a horizontal calendar, a line chart, a discrete scroll view, a
 * radio group, an expandable list and a recycler list, plus three bindable variables. A concrete
 * subclass supplies the setters for the fragment, the view model and the dataLoaded flag, and
 * decides how those values reach the views. The views are passed in once through the constructor
 * and kept in final fields, so none can be swapped afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalTrendsFragment;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import app.prenatal.ui.PrenatalViewModel;
import devs.mulham.horizontalcalendar.HorizontalCalendarView;

public abstract class PrenatalTrendsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final HorizontalCalendarView calendarView;
    @NonNull
    public final AppCompatRadioButton firstRadio;
    /**
     * Typed only as View, like separator, dividerLine, overlayView, spacerView and bottomView, so
     * widget-specific methods need a cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final View separator;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final View dividerLine;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final View overlayView;
    @NonNull
    public final AppCompatEditText inputEditText;
    /**
     * A ConstraintLayout Group, which applies visibility changes to all the views it references as
     * one set.
     */
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final View spacerView;
    @NonNull
    public final ExpandableListView expandableList;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final AppCompatTextView summaryText;
    @NonNull
    public final View bottomView;
    @NonNull
    public final AppCompatButton nextButton;
    @NonNull
    public final AppCompatButton backButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LineChart chart;
    @NonNull
    public final AppCompatButton resetButton;
    @NonNull
    public final DiscreteScrollView discreteScroll;
    @NonNull
    public final AppCompatTextView emptyText;
    @NonNull
    public final AppCompatRadioButton optionRadio;
    /**
     * Bindable fields start at their Java defaults, null for fragment and viewModel and false for
     * dataLoaded, until a value is assigned.
     */
    @Bindable
    public PrenatalTrendsFragment fragment;
    /**
     * A primitive boolean, so unlike the two object variables it can never be null.
     */
    @Bindable
    public boolean dataLoaded;
    @Bindable
    public PrenatalViewModel viewModel;

    public PrenatalTrendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AppCompatTextView titleText, AppCompatTextView subtitleText, HorizontalCalendarView calendarView,
                                    AppCompatRadioButton firstRadio, View divider, View separator, AppCompatButton actionButton,
                                    AppCompatTextView labelText, View dividerLine, RadioGroup radioGroup, AppCompatButton submitButton,
                                    AppCompatImageView iconImage, AppCompatTextView captionText, AppCompatTextView statusText,
                                    AppCompatTextView valueText, View overlayView, AppCompatEditText inputEditText, Group contentGroup,
                                    AppCompatTextView hintText, CardView summaryCard, View spacerView, ExpandableListView expandableList,
                                    RecyclerView recyclerList, AppCompatTextView dateText, AppCompatTextView timeText,
                                    AppCompatTextView summaryText, View bottomView, AppCompatButton nextButton, AppCompatButton backButton,
                                    Toolbar toolbar, LineChart chart, AppCompatButton resetButton, DiscreteScrollView discreteScroll,
                                    AppCompatTextView emptyText, AppCompatRadioButton optionRadio) {
        // Each view is stored under the field of the same name; captionText (the 13th view) and
        // summaryCard (the 20th) are received but kept in no field, yet callers must still pass
        // all thirty-five views in this exact order.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.calendarView = calendarView;
        this.firstRadio = firstRadio;
        this.divider = divider;
        this.separator = separator;
        this.actionButton = actionButton;
        this.labelText = labelText;
        this.dividerLine = dividerLine;
        this.radioGroup = radioGroup;
        this.submitButton = submitButton;
        this.iconImage = iconImage;
        this.statusText = statusText;
        this.valueText = valueText;
        this.overlayView = overlayView;
        this.inputEditText = inputEditText;
        this.contentGroup = contentGroup;
        this.hintText = hintText;
        this.spacerView = spacerView;
        this.expandableList = expandableList;
        this.recyclerList = recyclerList;
        this.dateText = dateText;
        this.timeText = timeText;
        this.summaryText = summaryText;
        this.bottomView = bottomView;
        this.nextButton = nextButton;
        this.backButton = backButton;
        this.toolbar = toolbar;
        this.chart = chart;
        this.resetButton = resetButton;
        this.discreteScroll = discreteScroll;
        this.emptyText = emptyText;
        this.optionRadio = optionRadio;
    }

    /**
     * Abstract, like the two setters after it; each concrete layout binding implements all three.
     */
    public abstract void setFragment(@Nullable PrenatalTrendsFragment fragment);

    public abstract void setViewModel(@Nullable PrenatalViewModel viewModel);

    /**
     * Takes a primitive boolean, matching the dataLoaded field, so a null Boolean passed here
     * would fail on unboxing at the call site.
     */
    public abstract void setDataLoaded(boolean dataLoaded);

}
