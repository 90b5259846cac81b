/*
 * Turns one raw sleep record read from the device into a SleepData entry for a report screen. The
 * observer is built with a history entry and a position. When the bytes arrive, it attaches breath
 * and heart rates, derives time ranges from the analysis sca array, adds any metadata the fragment
 * stored for that position, and serializes the result. The entry then replaces the cached entries
 * with the same sleep date for the profile, or is appended, and is always added to the report
 * repository.
 */
package app.pelrerex;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.pelrerex.PelrerexReportFragment;
import com.jalbebex.sdk.norlera.sleeptracker.SleepData;
import com.jalbebex.sdk.norlera.sleeptracker.SleepMetaData;
import com.pelrerex.sdk.binatone.domain.HistoryData;

import java.util.ArrayList;
import java.util.List;

import app.norlera.sleep.SleepDataCache;
import app.norlera.sleep.SleepDataManager;

public final class SleepHistoryObserver implements Observer {
    public final PelrerexReportFragment fragment;
    public final HistoryData historyData;
    /**
     * Used both as the SleepData index and as the key into the fragment's metaDataByDate map.
     */
    public final int position;

    public SleepHistoryObserver(PelrerexReportFragment pelrerexReportFragment, int position, HistoryData historyData) {
        this.fragment = pelrerexReportFragment;
        this.position = position;
        this.historyData = historyData;
    }

    @Override
    public final void onChanged(Object object) {
        PelrerexReportFragment pelrerexReportFragment = this.fragment;
        int position = this.position;
        HistoryData historyData = this.historyData;
        byte[] byArray = (byte[]) object;
        // A null payload is ignored, so nothing is cached or added to the repository.
        if (byArray != null) {
            SleepData sleepData = new SleepData(pelrerexReportFragment.mideNixId, position);
            sleepData.setSleepData(byArray);
            sleepData.setBreatRate(historyData.getDetail().getBreathRate());
            sleepData.setHeartRate(historyData.getDetail().getHeartRate());
            int sleepDate = sleepData.getSleepDate();
            byte[] scaArray = historyData.getAnalysis().getSca_array();
            List<SleepMetaData> metaDataList = new ArrayList<>();
            // Each sca entry covers 60 seconds counted from the sleep date.
            int start = -1;
            for (int index = 0; index < scaArray.length; ++index) {
                // Runs of the value 3 become ranges: the first 3 in a run opens a range and the
                // next other value closes it. E.g. with sleepDate 1000 and array [0,3,3,1], the
                // range is 1060 to 1180 with length 120.
                if (scaArray[index] == 3) {
                    if (start == -1) {
                        start = index * 60 + sleepDate;
                    }
                } else if (scaArray[index] != 3 && start != -1) {
                    int end = index * 60 + sleepDate;
                    metaDataList.add(new SleepMetaData(start, end, end - start, -1.0f, null, true));
                    start = -1;
                }
            }
            // A run that reaches the end of the array closes at length times 60, e.g. [3,3] with
            // sleepDate 1000 gives 1000 to 1120.
            if (start != -1) {
                int lastStart = start;
                int end = scaArray.length * 60 + sleepDate;
                metaDataList.add(new SleepMetaData(lastStart, end, end - lastStart, -1.0f, null, true));
            }
            // Stored metadata for this position is appended after the derived ranges, without
            // merging or sorting.
            if (pelrerexReportFragment.metaDataByDate.containsKey(position)
                    && pelrerexReportFragment.metaDataByDate.get(position) != null) {
                List<SleepMetaData> storedMetaData =
                        SleepDataManager.parseSleepMetaData(pelrerexReportFragment.metaDataByDate.get(position));
                if (storedMetaData != null && !storedMetaData.isEmpty()) {
                    metaDataList.addAll(storedMetaData);
                }
            }
            sleepData.setSleepMetaDataString(SleepDataManager.toMetaDataJson(metaDataList));
            SleepDataCache sleepDataCache = SleepDataCache.getInstance();
            String profileId = pelrerexReportFragment.mideNixId;
            // The cache is updated only if the profile already has a key; otherwise this entry
            // reaches only the repository.
            if (sleepDataCache.sleepDataByProfile.containsKey(profileId)) {
                List<SleepData> cachedSleepData = sleepDataCache.sleepDataByProfile.get(profileId);
                if (cachedSleepData != null) {
                    boolean replaced = false;
                    for (int index = 0; index < cachedSleepData.size(); ++index) {
                        // Every cached entry with the same sleep date is replaced, not only the
                        // first; the new entry is appended only when none matched.
                        if (cachedSleepData.get(index).getSleepDate() == sleepData.getSleepDate()) {
                            cachedSleepData.set(index, sleepData);
                            replaced = true;
                        }
                    }
                    if (!replaced) {
                        cachedSleepData.add(sleepData);
                    }
                }
                // Written back under the same key; when the stored list was null, null is written
                // again.
                sleepDataCache.sleepDataByProfile.put(profileId, cachedSleepData);
            }
            // Added to the repository whether or not the cache was updated.
            pelrerexReportFragment.reportViewModel.repository.addSleepItem(sleepData);
        }
    }
}
