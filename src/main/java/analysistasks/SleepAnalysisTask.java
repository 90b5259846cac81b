package analysistasks;

import androidx.lifecycle.MutableLiveData;

import java.util.Calendar;

/**
 * Moves a saved day of per-minute sleep stages, which ends at the saved time, onto the day that
 * begins at start: each minute keeps its stage, and minutes the saved day does not cover hold 0 (no
 * data). The moved array, of the same length, is posted to stages.
 */
public class SleepAnalysisTask implements Runnable {
    public final byte[] scaArray;
    public final Calendar start;
    public final Calendar saved;
    public final MutableLiveData stages;

    public SleepAnalysisTask(byte[] scaArray, Calendar start, Calendar saved, MutableLiveData stages) {
        this.scaArray = scaArray;
        this.start = start;
        this.saved = saved;
        this.stages = stages;
    }

    @Override
    public void run() {
        byte[] moved = new byte[scaArray.length];
        // The saved day holds one value a minute up to the saved time. For example, saved 2 hours
        // ago gives an offset of 120: the new day's first minute is the saved day's 121st.
        long savedStart = saved.getTimeInMillis() - scaArray.length * 60000L;
        int offset = (int) ((start.getTimeInMillis() - savedStart) / 60000L);
        for (int i = 0; i < moved.length; i++) {
            int j = i + offset;
            if (j >= 0 && j < scaArray.length) {
                moved[i] = scaArray[j];
            }
        }
        stages.postValue(moved);
    }
}
