/*
 * Declares the abstract binding for one day of sleep history. Final fields hold the chart, image
 * and text views plus four nested bindings, @Bindable fields hold the values shown, and a concrete
 * subclass implements each setter. The constructor hands the root and observable-field count to
 * ViewDataBinding and then stores the views. Values arrive afterwards, only through the setters.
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
import com.jalbebex.android.app.ui.pelrerex.PelrerexDayHistoryFragment;

import java.util.Date;

/**
 * Abstract binding base for a day's sleep chart. The DeviceInfoBinding fields are nested bindings
 * for included layouts, and each one is reached through its own binding object.
 */
public abstract class FragmentPelrerexDayHistoryBinding extends ViewDataBinding {
  /**
   * These four DeviceInfoBinding fields share one included layout type. Each is its own instance,
   * so a change made through one does not affect the others.
   */
  @NonNull
  public final DeviceInfoBinding actualSleepDeepLegend;

  @NonNull
  public final DeviceInfoBinding actualSleepLightLegend;

  @NonNull
  public final ImageView desk;

  @NonNull
  public final TextView durationTime;

  @NonNull
  public final DeviceInfoBinding sleepAwakeLegend;

  @NonNull
  public final DeviceInfoBinding sleepAwakeMin;

  @NonNull
  public final ImageView sleepBarDeep;

  @NonNull
  public final ImageView sleepBarDeskDisable;

  /**
   * A BarChart from MPAndroidChart, held so the chart's data and styling can be set through this
   * field.
   */
  @NonNull
  public final BarChart sleepChart;

  @NonNull
  public final ImageView sleepCycleDesk;

  @NonNull
  public final TextView sleepCycleText;

  @NonNull
  public final View sleepDivider;

  @Bindable
  public String sleepStart;

  @Bindable
  public String sleepEnd;

  @Bindable
  public PelrerexDayHistoryFragment sleepData;

  /**
   * These flags are boxed, so each can be null as well as true or false. A reader that unboxes
   * them must handle null first, or it throws NullPointerException.
   */
  @Bindable
  public Boolean isDeepFlag;

  @Bindable
  public Boolean isLightFlag;

  @Bindable
  public Boolean isAwakeFlag;

  /**
   * Integer rather than int, so an absent score or duration can be null. Arithmetic on it must
   * check for null before unboxing.
   */
  @Bindable
  public Integer sleepScore;

  @Bindable
  public Integer sleepDuration;

  @Bindable
  public Date sleepDate;

  @Bindable
  public SleepDeviceViewModel sleepSummary;

  public FragmentPelrerexDayHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actualSleepCycleDesk, DeviceInfoBinding actualSleepDeepLegend,
      DeviceInfoBinding actualSleepLightLegend, TextView actualSleepTime, ImageView desk,
      TextView durationLabel, TextView durationTime, CardView durationCard,
      DeviceInfoBinding sleepAwakeLegend, DeviceInfoBinding sleepAwakeMin,
      ImageView sleepBarDeep, TextView deepSleepText, TextView lightSleepText,
      TextView awakeText, ImageView sleepBarDeskDisable, BarChart sleepChart,
      ImageView sleepCycleDesk, TextView sleepCycleText, CardView sleepCycleCard,
      View sleepDivider) {
    // The base constructor runs first. The view arguments are then stored, so every final view
    // field is set before the constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.actualSleepDeepLegend = actualSleepDeepLegend;
    this.actualSleepLightLegend = actualSleepLightLegend;
    this.desk = desk;
    this.durationTime = durationTime;
    this.sleepAwakeLegend = sleepAwakeLegend;
    this.sleepAwakeMin = sleepAwakeMin;
    this.sleepBarDeep = sleepBarDeep;
    this.sleepBarDeskDisable = sleepBarDeskDisable;
    this.sleepChart = sleepChart;
    this.sleepCycleDesk = sleepCycleDesk;
    this.sleepCycleText = sleepCycleText;
    this.sleepDivider = sleepDivider;
  }

  /**
   * Start and end arrive as strings that are already formatted, so no time parsing happens in this
   * class.
   */
  public abstract void setSleepStart(@Nullable String sleepStart);

  public abstract void setSleepEnd(@Nullable String sleepEnd);

  public abstract void setSleepData(@Nullable PelrerexDayHistoryFragment sleepData);

  public abstract void setDeepFlag(@Nullable Boolean deepFlag);

  public abstract void setLightFlag(@Nullable Boolean lightFlag);

  public abstract void setAwakeFlag(@Nullable Boolean awakeFlag);

  public abstract void setSleepScore(@Nullable Integer sleepScore);

  public abstract void setSleepDuration(@Nullable Integer sleepDuration);

  /**
   * Like the other setters it accepts null, so a subclass must handle a missing date.
   */
  public abstract void setSleepDate(@Nullable Date sleepDate);

  public abstract void setSleepSummary(@Nullable SleepDeviceViewModel sleepSummary);
}
