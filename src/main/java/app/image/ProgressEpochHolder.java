/*
 * Holds a list of integer progress values, set whole or one at a time.
 */
package app.image;

import java.util.List;

public interface ProgressEpochHolder {

    void setProgressEpochList(List<Integer> progressEpoch);

    void setProgressEpoch(int progress);

    List<Integer> getProgressEpoch();
}
