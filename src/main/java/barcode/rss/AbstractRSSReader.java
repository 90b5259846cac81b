/*
 * Shared base for one-dimensional RSS barcode readers. It allocates scratch arrays for each reader
 * and offers static helpers that test a four-counter finder pattern, pick the first reference
 * pattern that fits it, and shift a count by one at the element with the smallest or largest
 * error.
 */
package barcode.rss;

import com.google.zxing.NotFoundException;

import reader.OneDReader;

public abstract class AbstractRSSReader extends OneDReader {
    public final int[] counts;
    public final int[] elementWidths;
    public final float[] errors;
    public final int[] evenCounts;
    public final int[] oddCounts;
    public final float[] scores;

    /**
     * Lowers by one the entry with the smallest error; on a tie the lowest index wins, because the
     * comparison is strict. errors must be at least as long as array.
     */
    public static void decrementMinError(int[] array, float[] errors) {
        int index = 0;
        float minError = errors[0];
        for (int i = 1; i < array.length; i++) {
            if (errors[i] < minError) {
                minError = errors[i];
                index = i;
            }
        }
        array[index] = array[index] - 1;
    }

    /**
     * Mirror of decrementMinError: raises by one the entry with the largest error, and on a tie
     * the lowest index wins.
     */
    public static void incrementMaxError(int[] array, float[] errors) {
        int index = 0;
        float maxError = errors[0];
        for (int i = 1; i < array.length; i++) {
            if (errors[i] > maxError) {
                maxError = errors[i];
                index = i;
            }
        }
        array[index] = array[index] + 1;
    }

    /**
     * Accepts when the first two counters make up between about 0.79 and 0.89 of all four, and the
     * largest counter is under ten times the smallest. For {3, 9, 1, 1}, 12/14 ≈ 0.857 is in range
     * and 9 < 10, so the result is true.
     */
    public static boolean isValidPattern(int[] counters) {
        int firstTwoSum = counters[0] + counters[1];
        float ratio = (float) firstTwoSum / (counters[2] + firstTwoSum + counters[3]);
        if (ratio >= 0.7916667f && ratio <= 0.89285713f) {
            int minCounter = Integer.MAX_VALUE;
            int maxCounter = Integer.MIN_VALUE;
            for (int counter : counters) {
                if (counter > maxCounter) {
                    maxCounter = counter;
                }
                if (counter < minCounter) {
                    minCounter = counter;
                }
            }
            if (maxCounter < minCounter * 10) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the index of the first reference pattern that patternMatchVariance scores below 0.2,
     * with 0.45 passed as its other limit; if none does, throws the shared NotFoundException.
     */
    public static int findBestFitIndex(int[] counts, int[][] bestMatchCounts) throws NotFoundException {
        for (int i = 0; i < bestMatchCounts.length; i++) {
            if (OneDReader.patternMatchVariance(counts, bestMatchCounts[i], 0.45f) < 0.2f) {
                return i;
            }
        }
        throw NotFoundException.INSTANCE;
    }

    public AbstractRSSReader() {
        int[] finderCounts = new int[4];
        this.counts = finderCounts;
        this.scores = new float[finderCounts.length];
        this.errors = new float[finderCounts.length];
        this.elementWidths = new int[8];
        // (4 * 2) / 2 gives 4, so the odd and even count arrays match the finder counter length,
        // while elementWidths holds 8.
        this.oddCounts = new int[(finderCounts.length * 2) / 2];
        this.evenCounts = new int[(finderCounts.length * 2) / 2];
    }
}
