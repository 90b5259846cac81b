/*
 * Fetches history between startTime and endTime and reports it as one type 2100 callback through
 * device.notifyData. It first asks for summaries with command 9; if none come back it reports
 * status 0 with no result. Otherwise it walks day by day from midnight of the latest summary's day
 * to midnight of end's day. Each day's 1440 slots are pulled with command 12 in 90-row blocks and
 * sorted into breath, heart, movement and signal arrays. Each day becomes a HistoryData with an
 * analysis for profile. Every loop stops once device.connected turns true, and that, or any failed
 * block, yields status -3.
 */
package app.device.tasks;

import android.os.SystemClock;

import com.pelrerex.sdk.binatone.domain.Analysis;
import com.pelrerex.sdk.binatone.domain.Detail;
import com.pelrerex.sdk.binatone.domain.HistoryData;
import com.pelrerex.sdk.binatone.domain.Summary;

import analysis.AnalysisBuilder;
import device.CallbackData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class HistoryFetchTask implements Runnable {
    public final BinatoneDevice device;
    public final int startTime;
    public final int endTime;
    public final int profile;

    public HistoryFetchTask(BinatoneDevice dev, int start, int end, int profileCode) {
        device = dev;
        startTime = start;
        endTime = end;
        profile = profileCode;
    }

    @Override
    public void run() {
        int start = startTime;
        int end = endTime;
        CallbackData replySummary = new CallbackData<>();
        replySummary.type = 2100;
        List<Summary> summaryList = null;

        if (device.isReady()) {
            // get summary
            CallbackData<Frame.ResponseBlock> response = null;
            Frame.RangeBlock req = new Frame.RangeBlock(start, end);
            Frame.NestedBlock body = new Frame.NestedBlock((byte) 0x00, req);
            // Up to six requests, 10000 ms timeout and 200 ms apart, made only while
            // device.connected is false.
            for (int i = 0; i < 6 && !device.connected; i++) {
                response = device.request((byte) 9, body, 10000);
                if (response.isSuccess()) {break;}
                SystemClock.sleep(200);
            }
            if (!device.connected) {
                // Only status 0 builds a list; a reply without entries gives an empty one, which
                // is reported like no summaries at all.
                if (response.status == 0) {
                    summaryList = new ArrayList<>();
                    Frame.ResponseBlock resp = response.result;
                    if (resp != null) {
                        Frame.HistorySummary[] rsp = (Frame.HistorySummary[]) resp.entries;
                        int len = rsp == null ? 0 : rsp.length;
                        for (int i = 0; i < len && !device.connected; i++) {
                            Summary s = new Summary();
                            s.setStartTime(rsp[i].startTime);
                            s.setRecordCount(rsp[i].recordCount);
                            summaryList.add(s);
                        }
                    }
                }
            }
        }
        int size = summaryList == null ? 0 : summaryList.size();
        if (size == 0) {
            replySummary.status = 0;
            device.notifyData(replySummary);
            return;
        } else {
            // After this sort the last element sets the first day, so device.summaryComparator's
            // order decides which summary that is.
            Collections.sort(summaryList, device.summaryComparator);
        }

        int lastSummaryStartSeconds = summaryList.get(size - 1).getStartTime();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Both bounds are cut to midnight in the default time zone; leftover milliseconds vanish
        // in the division by 1000.
        calendar.setTimeInMillis((long) lastSummaryStartSeconds * 1000);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        start = (int) (calendar.getTimeInMillis() / 1000);
        calendar.setTimeInMillis((long) end * 1000);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        end = (int) (calendar.getTimeInMillis() / 1000);

        // Inclusive day count: midnight D to midnight D+2 gives 172800 / 86400 + 1 = 3. If the
        // start day lies after end's day the count is zero or less, and an empty list is reported
        // with status 0.
        int days = (end - start) / (24 * 60 * 60) + 1;

        List<HistoryData> historyList = new ArrayList<>(size);
        for (int i = 0; i < days && !device.connected; i++) {
            // Days are spaced exactly 86400 seconds from the first midnight.
            int dayStart = i * 86400 + start;
            Summary summary = new Summary();
            summary.setStartTime(dayStart);
            summary.setRecordCount(1440);

            int[] breathArray = new int[1440];
            int[] heartArray = new int[1440];
            int[] bodyMove = new int[1440];
            int[] signalStrengthArray = new int[1440];
            //request detail data-----------------------------------------------
            int stepStart = 0;
            while (!device.connected) {
                // request 90 rows at a time; 0 once a full step would pass the end of the day
                short stepCount = (short) (stepStart + 90 > 1440 ? 0 : 90);
                CallbackData<Frame.GridDataBlock> scb = null;
                Frame.TimeStepBlock body2 = new Frame.TimeStepBlock(dayStart, stepStart, stepCount);
                for (int j = 0; j < 6 && !device.connected; j++) {
                    // Each block gets up to six attempts, 10000 ms timeout and 200 ms apart.
                    scb =  device.request((byte) 12, body2, 10000);
                    if (scb.isSuccess()) {break;}
                    SystemClock.sleep(200);
                }
                Frame.GridDataBlock detail = scb.result;
                if (scb.isSuccess() && detail != null && !device.connected) {
                    // Clamped to the reply's count and the slots left: at stepStart 1350 a count
                    // of 120 gives 90.
                    int rows = Math.max(0, Math.min(detail.count, 1440 - stepStart));
                    int rowsAvailable = detail.grid == null ? 0 : detail.grid.length;
                    int columns = detail.table == null || detail.table.items == null
                            ? 0 : detail.table.items.length;
                    for (int j = 0; j < rows && j < rowsAvailable && !device.connected; j++) {
                        int[] values = detail.grid[j];
                        if (values == null) {
                            continue;
                        }
                        for (int k = 0; k < values.length && k < columns && !device.connected; k++) {
                            // Kind 0 is breath, 1 heart, 2 body movement, 3 signal strength; other
                            // kinds are dropped.
                            switch (detail.table.items[k].kind) {
                                case 3:
                                    signalStrengthArray[j + stepStart] = values[k];
                                    break;
                                case 0:
                                    breathArray[j + stepStart] = values[k];
                                    break;
                                case 1:
                                    heartArray[j + stepStart] = values[k];
                                    break;
                                case 2:
                                    bodyMove[j + stepStart] = values[k];
                                    break;
                            }
                        }
                    }
                    stepStart += rows;
                    // The block loop ends only after all 1440 slots are filled or when
                    // device.connected turns true.
                    if (stepStart >= 1440 || device.connected) {
                        break;
                    }
                } else {
                    // One failed block discards every day collected so far and reports -3 with no
                    // result.
                    replySummary.status = -3;
                    device.notifyData(replySummary);
                    return;
                }
                SystemClock.sleep(200);
            }
            //detail data end-------------------------------------------------------

            Detail detail = new Detail();
            detail.setHeartRate(heartArray);
            detail.setBreathRate(breathArray);
            detail.setStatus(bodyMove);
            detail.setStatusValue(signalStrengthArray);
            Analysis analysis = AnalysisBuilder.build(summary, detail, profile);
            HistoryData historyData = new HistoryData();
            historyData.setSummary(summary);
            historyData.setDetail(detail);
            historyData.setAnalysis(analysis);
            historyList.add(historyData);
        }
        // Even with every day fetched, device.connected being true here replaces the list with
        // null and status -3.
        boolean stopped = device.connected;
        replySummary.status = stopped ? (short) -3 : (short) 0;
        replySummary.result = stopped ? null : historyList;
        device.notifyData(replySummary);
    }
}
