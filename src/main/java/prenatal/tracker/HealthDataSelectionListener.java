/*
 * Callback for a chosen HealthData item and its list position.
 */
package prenatal.tracker;

import com.jalbebex.sdk.appsync.prenatal.HealthData;

public interface HealthDataSelectionListener {

    void onHealthDataSelected(HealthData data, int position);
}
