/*
 * Abstract data-binding holder for a screen built around a RulerValuePicker. It also holds buttons
 * and dividers typed as plain View, a Toolbar, a SwipeRefreshLayout, a RecyclerView and several
 * AppCompatTextViews. Three @Bindable variables hold a WeightTrackerAdapter, the
 * WeightTrackerFragment and a WeightTrackerViewModel, each with an abstract setter. The
 * constructor only calls ViewDataBinding and stores views in final fields; it sets no listeners
 * and no text.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalbebex.android.app.ui.prenatal.tracker.WeightTrackerFragment;
import com.jalbebex.android.app.ui.rulerpicker.RulerValuePicker;

import prenatal.tracker.WeightTrackerAdapter;
import prenatal.tracker.WeightTrackerViewModel;

public abstract class WeightTrackerBinding extends ViewDataBinding {
  /**
   * mPickerState holds a WeightTrackerAdapter and mUnitState holds a WeightTrackerViewModel.
   * setPickerState and setUnitState take those same types.
   */
  @Bindable
  public WeightTrackerAdapter mPickerState;

  @Bindable
  public WeightTrackerFragment mFragment;

  @Bindable
  public WeightTrackerViewModel mUnitState;

  /**
   * backButton, closeButton and shareButton are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View backButton;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View closeButton;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final AppCompatTextView maxLabel;

  @NonNull
  public final AppCompatTextView minLabel;

  @NonNull
  public final View pickerDivider;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View shareButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RulerValuePicker valuePicker;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final AppCompatTextView unitText;

  /**
   * Parameters are positional and many share the AppCompatTextView or View type. The argument
   * order alone decides which view lands in which field, so a wrong order still compiles.
   */
  public WeightTrackerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backButton, View bottomDivider, View closeButton, AppCompatTextView dateText,
      AppCompatTextView emptyText, View pickerDivider, AppCompatTextView labelText,
      AppCompatTextView maxLabel, AppCompatTextView minLabel, SwipeRefreshLayout refreshLayout,
      Toolbar toolbar, View shareButton, AppCompatTextView rangeText,
      RulerValuePicker valuePicker, AppCompatTextView titleText, View topDivider,
      AppCompatTextView unitText, AppCompatTextView unitHint, RecyclerView historyList,
      AppCompatTextView valueText, AppCompatTextView weightLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomDivider = bottomDivider;
    this.closeButton = closeButton;
    this.emptyText = emptyText;
    this.pickerDivider = pickerDivider;
    this.maxLabel = maxLabel;
    this.minLabel = minLabel;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.shareButton = shareButton;
    this.valuePicker = valuePicker;
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.unitText = unitText;
    this.historyList = historyList;
    this.valueText = valueText;
  }

  public abstract void setPickerState(@Nullable WeightTrackerAdapter pickerState);

  public abstract void setFragment(@Nullable WeightTrackerFragment fragment);

  public abstract void setUnitState(@Nullable WeightTrackerViewModel unitState);
}
