/*
 * Rebuilds the reports screen's argument from a navigation Bundle. fromBundle checks that the
 * "item" key is present and non-null, wraps the value, and getItem returns it. Because the
 * constructor is private, fromBundle is the only way to make an instance.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.jalbebex.android.app.ui.wellness.thermometer.helper.TimelineFeverCycleDataItem;

/**
 * Arguments of the fever cycle reports screen: the required cycle "item", as the fever cycle
 * timeline's showReportsTrendFragment action puts it.
 */
public class TimelineReportsTrendFragmentArgs implements NavArgs {
  private final TimelineFeverCycleDataItem item;

  private TimelineReportsTrendFragmentArgs(@NonNull TimelineFeverCycleDataItem item) {
    this.item = item;
  }

  @NonNull
  public static TimelineReportsTrendFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // The class loader is set before reading so that the bundle can deserialize the app's own
    // TimelineFeverCycleDataItem class.
    bundle.setClassLoader(TimelineReportsTrendFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("item")) {
      throw new IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue");
    }
    // Throws ClassCastException if the key holds a value of another type.
    TimelineFeverCycleDataItem item = (TimelineFeverCycleDataItem) bundle.get("item");
    if (item == null) {
      throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
    }
    return new TimelineReportsTrendFragmentArgs(item);
  }

  @NonNull
  public TimelineFeverCycleDataItem getItem() {
    return item;
  }
}
