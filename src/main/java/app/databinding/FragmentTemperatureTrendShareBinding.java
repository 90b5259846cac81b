/*
 * Abstract data binding that holds a line chart, a card, four text views, a list, a button and a
 * toolbar as final fields, plus bindable slots for a list adapter, four strings and a Status.
 * Callers reach the views through the public fields and pass data through the abstract setters,
 * which a concrete subclass must implement. ViewDataBinding receives the binding component, the
 * root view and the number of observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.TemperatureTrendListAdapter;
import com.jalbebex.sdk.model.vo.Status;

public abstract class FragmentTemperatureTrendShareBinding extends ViewDataBinding {
  @NonNull
  public final LineChart chart;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView unitView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button button;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bindable fields start as null. Each one pairs with the abstract setter of the same name below.
   */
  @Bindable
  public TemperatureTrendListAdapter mTrendAdapter;

  @Bindable
  public String mTitle;

  @Bindable
  public String mSubtitle;

  @Bindable
  public String mValue;

  @Bindable
  public String mUnit;

  @Bindable
  public Status mStatus;

  /**
   * The nine view references are stored in the order given. _localFieldCount tells ViewDataBinding
   * how many observable sources it reserves slots for.
   */
  public FragmentTemperatureTrendShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart chart, CardView card, TextView titleView, TextView subtitleView,
      TextView valueView, TextView unitView, RecyclerView recyclerView, NestedScrollView scrollView,
      Button button, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.card = card;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.unitView = unitView;
    this.recyclerView = recyclerView;
    this.button = button;
    this.toolbar = toolbar;
  }

  public abstract void setTrendAdapter(@Nullable TemperatureTrendListAdapter trendAdapter);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setValue(@Nullable String value);

  public abstract void setUnit(@Nullable String unit);

  public abstract void setStatus(@Nullable Status status);
}
