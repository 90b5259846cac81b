/*
 * Downloads one day of detail rows from the device page by page and turns them into a HistoryData
 * report. The loop asks for 90 rows at a time under request code 12. It copies each column into
 * one of four 1440-slot arrays, chosen by the column's kind, and stops when the day is full, the
 * device sends no rows, or device.monitoring becomes true. A complete set is wrapped with its
 * Summary, passed through AnalysisBuilder with the profile, and sent through device.notifyData as
 * type 2101; otherwise status -3 is sent.
 */
package app.device.tasks;

import android.os.SystemClock;

import com.pelrerex.sdk.binatone.domain.Analysis;
import com.pelrerex.sdk.binatone.domain.Detail;
import com.pelrerex.sdk.binatone.domain.HistoryData;
import com.pelrerex.sdk.binatone.domain.Summary;

import analysis.AnalysisBuilder;
import device.CallbackData;

public class DayDetailTask implements Runnable {
    public final BinatoneDevice device;
    public final int dayStart;
    public final int profile;
    public DayDetailTask(BinatoneDevice dev, int start, int profileCode) {
        device = dev;
        dayStart = start;
        profile = profileCode;
    }

    @Override
    public void run() {
        // The summary starts 86400 (24*60*60) before dayStart, and every page request carries that
        // same start together with its row offset.
        int start = dayStart - 24 * 60 * 60;
        Summary summary = new Summary();
        summary.setStartTime(start);
        // Each of the 1440 (24*60) slots matches a row offset, so the arrays below use the same
        // size and row j of a page lands at index stepStart + j.
        summary.setRecordCount(1440);

        int[] breathArray = new int[1440];
        int[] heartArray = new int[1440];
        int[] bodyMove = new int[1440];
        int[] signalStrengthArray = new int[1440];
        int stepStart = 0;
        boolean complete = false;
        CallbackData<Frame.GridDataBlock> scb = null;
        while (!device.monitoring) {
            // request 90 rows at a time; 0 once a full step would pass the end of the day
            short stepCount = (short) (stepStart + 90 > 1440 ? 0 : 90);
            Frame.TimeStepBlock body = new Frame.TimeStepBlock(start, stepStart, stepCount);
            // Up to six attempts per page, each with a 6000 ms timeout and a 200 ms pause after a
            // failure.
            for (int j = 0; j < 6 && !device.monitoring; j++) {
                scb = device.request((byte) 12, body, 6000);
                if (scb.isSuccess()) {break;}
                SystemClock.sleep(200);
            }
            Frame.GridDataBlock detail = scb == null ? null : scb.result;
            if (detail != null && !device.monitoring) {
                // Rows are clamped to the slots still free: at stepStart 1380 a reply of 90 rows
                // stores only 60, so no index passes 1439.
                int rows = Math.max(0, Math.min(detail.count, 1440 - stepStart));
                int rowsAvailable = detail.grid == null ? 0 : detail.grid.length;
                int columns = detail.table == null || detail.table.items == null
                        ? 0 : detail.table.items.length;
                for (int j = 0; j < rows && j < rowsAvailable && !device.monitoring; j++) {
                    int[] values = detail.grid[j];
                    if (values == null) {
                        continue;
                    }
                    for (int k = 0; k < values.length && k < columns && !device.monitoring; k++) {
                        // Kind 0 fills breath, 1 heart, 2 body movement and 3 signal strength; any
                        // other kind is skipped, and unfilled slots stay 0.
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
                // Any page that arrives sets complete, so a day cut short by a zero-row page is
                // still reported as complete; only a missing reply clears it.
                complete = true;
                if (stepStart >= 1440 || rows == 0 || device.monitoring) {
                    break;
                }
            } else {
                complete = false;
                break;
            }
            SystemClock.sleep(200);
        }

        CallbackData<HistoryData> callback = new CallbackData<>();
        callback.type = 2101;

        // If monitoring was already on before the first page, complete is still false and status
        // -3 is sent.
        if (complete && !device.monitoring) {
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

            callback.status = 0;
            callback.result = historyData;
        } else {
            callback.status = -3;
        }
        device.notifyData(callback);
    }
}
