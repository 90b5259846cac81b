/*
 * Builds the navigation actions available from the fever cycle timeline. The reports action
 * carries one cycle item as a Serializable argument under the key "item". The help page action is
 * delegated to the thermometer settings' directions, so both screens use one action.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.android.app.ui.wellness.thermometer.helper.TimelineFeverCycleDataItem;
import com.jalbebex.care.R;

/**
 * Navigation actions out of the fever cycle timeline: the reports of one cycle, and the help web
 * page (the same action as the thermometer settings' one).
 */
public class TimelineFeverCycleFragmentDirections {
  private TimelineFeverCycleFragmentDirections() {
  }

  @NonNull
  public static ShowReportsTrendFragment showReportsTrendFragment(@NonNull TimelineFeverCycleDataItem item) {
    return new ShowReportsTrendFragment(item);
  }

  @NonNull
  public static NavDirections showWebPageFragment(@NonNull String url, @NonNull String title) {
    // The same url and title go through unchanged, so the argument handling lives in one place.
    return ThermometerSettingFragmentDirections.showWebPageFragment(url, title);
  }

  public static class ShowReportsTrendFragment implements NavDirections {
    private final TimelineFeverCycleDataItem item;

    private ShowReportsTrendFragment(@NonNull TimelineFeverCycleDataItem item) {
      // Java callers can still pass null despite the annotation, so the check rejects null at
      // construction.
      if (item == null) {
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
      }
      this.item = item;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      // The receiving screen reads the cycle back under the key "item".
      result.putSerializable("item", item);
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.showReportsTrendFragment;
    }
  }
}
