/*
 * Builds a new per-minute stage array from sleepBytes, with index i standing for calendar's time
 * plus i minutes. Minutes that fall inside a metadata period are marked 3, and other minutes copy
 * their input byte. The result is posted to the repository's stageLiveData, and postValue lets
 * this run on a background thread. calendar is advanced in place as the loop runs.
 */
package app.device;

import com.jalbebex.sdk.norlera.sleeptracker.SleepMetaData;

import java.util.Calendar;
import java.util.List;

public class SleepStageMerger implements Runnable {
    public final SleepRepository repository;
    public final byte[] sleepBytes;
    public final List metaDataList;
    public final Calendar calendar;

    public SleepStageMerger(SleepRepository repository,
                            byte[] sleepBytes,
                            List metaDataList,
                            Calendar calendar) {

        this.repository = repository;
        this.sleepBytes = sleepBytes;
        this.metaDataList = metaDataList;
        this.calendar = calendar;
    }

    @Override
    public void run() {
        byte[] newStages = new byte[sleepBytes.length];
        for (int i = 0; i < sleepBytes.length; i++) {

            // Input bytes already equal to 3 stay 3 without checking any periods.
            if (sleepBytes[i] == 3) {
                if (newStages.length > i)
                    newStages[i] = 3;
            } else {
                if (metaDataList.size() > 0) {
                    for (int j =0 ; j < metaDataList.size(); j++) {
                      SleepMetaData sleepMetaData = (SleepMetaData)metaDataList.get(j);
                      // Both halves test the same thing: that the current minute's epoch second
                      // lies within [start, end] inclusive.
                      if ((calendar.getTime().getTime() / 1000 <= sleepMetaData.getEndEpochValue() && calendar.getTime().getTime() / 1000 >= sleepMetaData.getStartEpochValue()) || (sleepMetaData.getEndEpochValue() >= calendar.getTime().getTime() / 1000 && sleepMetaData.getStartEpochValue() <= calendar.getTime().getTime() / 1000)) {
                            int limit;
                            if (calendar.getTime().getTime() / 1000 > sleepMetaData.getStartEpochValue()) { //this is in case the meta data starts prior to calendar start time
                                // limit is the number of seconds from the current minute to the
                                // period's end. With calendar at 1000 and end at 1600, it is 600,
                                // which is 10 minutes.
                                limit = (int) Math.abs(calendar.getTime().getTime() / 1000 - sleepMetaData.getEndEpochValue());
                            }
                            else {
                                // Because the test above requires start to be no later than now,
                                // this branch means the minute is exactly the period start, so the
                                // full duration is used.
                                limit = sleepMetaData.getDuration();
                            }
                            // Marks limit/60 whole minutes as 3, advancing i and calendar
                            // together. With limit 600, that marks i through i+9. The length check
                            // stops writes once i runs past the array.
                            for (int k =0; k < limit/ 60; k ++) {
                              if (newStages.length > i)
                                  newStages[i] = 3;
                              calendar.add(Calendar.MINUTE, 1);
                              i++;
                            }
                            // The minute after the marked ones is looked at again; when less
                            // than a whole minute of the period is left, it keeps its input stage.
                            if (limit / 60 > 0) {
                                i--;
                                calendar.add(Calendar.MINUTE, -1);
                            } else if (newStages.length > i) {
                                newStages[i] = sleepBytes[i];
                            }
                             // Only the first matching period is applied to this minute. Later
                             // periods in the list are not checked.
                             break;
                      } else {
                          // A period that does not match copies the input byte. A later matching
                          // period in the list still overrides it.
                          if (newStages.length > i)
                             newStages[i] = sleepBytes[i];
                      }
                    }
                } else {
                    if (newStages.length > i)
                        newStages[i] = sleepBytes[i];
                }
            }
            // Moves one minute per index, keeping calendar aligned with i.
            calendar.add(Calendar.MINUTE, 1);
        }
        repository.stageLiveData.postValue(newStages);

    }
}
