package analysis;

import com.pelrerex.sdk.binatone.domain.Analysis;
import com.pelrerex.sdk.binatone.domain.Detail;
import com.pelrerex.sdk.binatone.domain.Summary;

/**
 * Plain stand-in for the sleep sensor SDK's analysis of one recorded day (the sensor's own
 * algorithm is not here). The Detail arrays hold one sample a minute; a minute with neither breath
 * nor heart rate counts as out of bed, a minute with body movement as awake. sca_array keeps one
 * stage a minute: 0 out of bed, 1 asleep, 3 awake.
 */
public final class AnalysisBuilder {
    public static final byte STAGE_OUT_OF_BED = 0;
    public static final byte STAGE_ASLEEP = 1;
    public static final byte STAGE_AWAKE = 3;

    private AnalysisBuilder() {
    }

    public static Analysis build(Summary summary, Detail detail, int profile) {
        int[] breath = orEmpty(detail.getBreathRate());
        int[] heart = orEmpty(detail.getHeartRate());
        int[] status = orEmpty(detail.getStatus());
        int minutes = Math.max(breath.length, heart.length);
        byte[] stages = new byte[minutes];
        long breathSum = 0, heartSum = 0;
        int inBed = 0, awake = 0, outOfBed = 0;
        for (int i = 0; i < minutes; i++) {
            int b = i < breath.length ? breath[i] : 0;
            int h = i < heart.length ? heart[i] : 0;
            if (b <= 0 && h <= 0) {
                stages[i] = STAGE_OUT_OF_BED;
                outOfBed++;
                continue;
            }
            inBed++;
            breathSum += Math.max(b, 0);
            heartSum += Math.max(h, 0);
            if (i < status.length && status[i] > 0) {
                stages[i] = STAGE_AWAKE;
                awake++;
            } else {
                stages[i] = STAGE_ASLEEP;
            }
        }
        Analysis analysis = new Analysis();
        analysis.setAvgBreathRate(inBed == 0 ? 0 : (int) (breathSum / inBed));
        analysis.setAvgHeartRate(inBed == 0 ? 0 : (int) (heartSum / inBed));
        analysis.setDuration(inBed - awake);
        analysis.setWake(awake);
        analysis.setOutOfBedDuration(outOfBed);
        // Minutes the summary announced but no sample arrived for count as disconnected.
        int recorded = summary != null ? summary.getRecordCount() : minutes;
        analysis.setDiscTime(Math.max(recorded - minutes, 0));
        analysis.setSca_array(stages);
        return analysis;
    }

    private static int[] orEmpty(int[] values) {
        return values != null ? values : new int[0];
    }
}
