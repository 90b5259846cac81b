/*
 * Holds a save button, two TextViews, a toolbar and three RecyclerViews, with seven bindable
 * inputs: fetch and save Status values, a TemperatureReadingFragment, a unit label, a
 * ReadingProfileAdapter, and lower and upper Integer bounds. Each input has a public field and an
 * abstract setter, and all start null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.ui.wellness.thermometer.TemperatureReadingFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.ReadingProfileAdapter;
import com.jalbebex.sdk.model.vo.Status;

public abstract class TemperatureReadingBinding extends ViewDataBinding {
    @NonNull
    public final Button saveButton;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final RecyclerView profileList;
    @NonNull
    public final RecyclerView readingList;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final TextView emptyText;
    /**
     * The fetch and save outcomes are held in separate Status fields, so one can change without
     * resetting the other.
     */
    @Bindable
    public Status mFetchStatus;
    @Bindable
    public TemperatureReadingFragment mFragment;
    @Bindable
    public String mUnitLabel;
    @Bindable
    public ReadingProfileAdapter mAdapter;
    @Bindable
    public Status mSaveStatus;
    /**
     * The boxed bounds can be null when unset; unboxing a null one directly throws
     * NullPointerException.
     */
    @Bindable
    public Integer mUpperBound;
    @Bindable
    public Integer mLowerBound;

    /**
     * Nine views come in and seven are kept; hintText and scrollView are not stored.
     */
    public TemperatureReadingBinding(Object _bindingComponent, View _root, int _localFieldCount, Button saveButton, TextView hintText, TextView statusText, RecyclerView profileList, RecyclerView readingList, NestedScrollView scrollView, Toolbar toolbar, RecyclerView historyList, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.statusText = statusText;
        this.profileList = profileList;
        this.readingList = readingList;
        this.toolbar = toolbar;
        this.historyList = historyList;
        this.emptyText = emptyText;
    }

    public abstract void setLowerBound(@Nullable Integer LowerBound);

    public abstract void setSaveStatus(@Nullable Status SaveStatus);

    public abstract void setAdapter(@Nullable ReadingProfileAdapter Adapter);

    public abstract void setFetchStatus(@Nullable Status FetchStatus);

    public abstract void setFragment(@Nullable TemperatureReadingFragment Fragment);

    public abstract void setUnitLabel(@Nullable String UnitLabel);

    public abstract void setUpperBound(@Nullable Integer UpperBound);
}
