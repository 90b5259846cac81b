/*
 * Runnable that overlays one minute-stage array on another. A minute becomes stage 3 wherever
 * either array has 3, and the merged copy is posted to LiveData.
 */
package app.device;

import androidx.lifecycle.MutableLiveData;

public class SleepStageCombiner implements Runnable {
    public final MutableLiveData liveData;
    public final byte[] stages;
    public final byte[] overlay;

    public SleepStageCombiner (
            SleepRepository repository,
            byte[] stages,
            byte[] overlay,
            MutableLiveData liveData
    ) {
        this.stages = stages;
        this.overlay = overlay;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        byte[] newStages = new byte[stages.length];
        // overlay must be at least as long as stages. For example, stages [0, 2, 3] with overlay
        // [3, 1, 0] give [3, 2, 3], and both inputs are left unchanged.
        for (int i = 0; i < stages.length; i++) {

            if (stages[i] == 3)
                newStages[i] = stages[i];
            else if (overlay[i] == 3)
                newStages[i] = 3;
            else
                newStages[i] = stages[i];
        }
        liveData.postValue(newStages);
    }
}
