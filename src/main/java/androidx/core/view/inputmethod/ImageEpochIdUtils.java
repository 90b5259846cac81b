/*
 * Converts an image tracker record's epoch id to an int via Integer.valueOf, unboxing the result.
 */
package androidx.core.view.inputmethod;

import com.jalbebex.sdk.model.entity.ImageTrackerData;

public final class ImageEpochIdUtils {
   public static int parseEpochId(ImageTrackerData imageTrackerData) {
      return Integer.valueOf(imageTrackerData.getImage_epoch_id());
   }
}
