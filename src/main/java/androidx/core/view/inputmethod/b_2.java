/*
 * Returns the tracker's image epoch id, passed through Integer.valueOf and unboxed to an int.
 */
package androidx.core.view.inputmethod;

import com.jalbebex.sdk.model.entity.ImageTrackerData;

public final class b_2 {
   public static int a(ImageTrackerData imageTrackerData) {
      return Integer.valueOf(imageTrackerData.getImage_epoch_id());
   }
}
