/*
 * Callbacks that a bump list adapter uses to report row actions: delete, image tap, long press, a
 * move described by two ints, and selection.
 */
package prenatal.tracker;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalbebex.sdk.appsync.prenatal.BumpData;
import com.jalbebex.sdk.appsync.prenatal.BumpDetailData;

public interface BumpItemListener {
    void onBumpDeleted(int i);

    void onBumpImageClicked(BumpDetailData bumpDetailData, AppCompatImageView appCompatImageView );

    void onBumpLongClicked(int i);

    void onBumpMoved(int i, int i2);

    void onBumpSelected(BumpData bumpData);
}
