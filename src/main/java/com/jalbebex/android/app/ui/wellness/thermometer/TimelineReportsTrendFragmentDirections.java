package com.jalbebex.android.app.ui.wellness.thermometer;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.android.app.ui.wellness.thermometer.helper.TimelineFeverCycleDataItem;
import com.jalbebex.care.R;

/**
 * Navigation out of the fever cycle reports screen: the cycle's temperature list, its chart, and
 * the share screen (the same action as the chart screen's one).
 */
public class TimelineReportsTrendFragmentDirections {
  private TimelineReportsTrendFragmentDirections() {
  }

  @NonNull
  public static NavDirections showTemperatureListFragment(@NonNull TimelineFeverCycleDataItem item) {
    return new ShowCycleReport(R.id.temperatureTrendListFragment, item);
  }

  @NonNull
  public static NavDirections showTemperatureChartFragment(@NonNull TimelineFeverCycleDataItem item) {
    return new ShowCycleReport(R.id.temperatureTrendChartFragment, item);
  }

  @NonNull
  public static NavDirections showTemperatureShareFragment(@NonNull TimelineFeverCycleDataItem item,
      @NonNull String shareType, @NonNull String itemType) {
    return TemperatureTrendChartFragmentDirections.showTemperatureShareFragment(item, shareType, itemType);
  }

  /** Opens a report destination with the cycle as its "item" argument. */
  public static class ShowCycleReport implements NavDirections {
    private final int actionId;
    private final TimelineFeverCycleDataItem item;

    private ShowCycleReport(int actionId, @NonNull TimelineFeverCycleDataItem item) {
      if (item == null) {
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
      }
      this.actionId = actionId;
      this.item = item;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      result.putSerializable("item", item);
      return result;
    }

    @Override
    public int getActionId() {
      return actionId;
    }
  }
}
