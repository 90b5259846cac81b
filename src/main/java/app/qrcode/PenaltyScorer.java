/*
 * Static helpers over a byte grid. runPenalty scores runs of equal cells along rows or columns.
 * The two range checks report whether a clamped stretch of a row array or of one column contains
 * no cell equal to 1.
 */
package app.qrcode;

import app.charset.ByteGrid;

public final class PenaltyScorer {

    private PenaltyScorer() {
    }

    /**
     * Penalty for runs of five or more equal cells, scanned by rows or by columns.
     */
    public static int runPenalty(ByteGrid matrix, boolean isHorizontal) {
        int outerLimit = isHorizontal ? matrix.height : matrix.width;
        int innerLimit = isHorizontal ? matrix.width : matrix.height;
        byte[][] source = (byte[][]) matrix.bytes;
        byte lastValue = -1;
        int currentLength = 0;
        int penaltyScore = 0;
        for (int i = 0; i < outerLimit; i++) {
            currentLength = 0;
            lastValue = -1;
            for (int j = 0; j < innerLimit; j++) {
                // For columns the indices swap, so i selects the column and j the row.
                byte value = isHorizontal ? source[i][j] : source[j][i];
                if (value == lastValue) {
                    currentLength++;
                } else {
                    if (currentLength >= 5) {
                        // A run of length n scores n-5+3, which is 3 for five cells plus one for
                        // each extra cell; seven equal cells give 5.
                        penaltyScore += currentLength - 5 + 3;
                    }
                    currentLength = 1;
                    lastValue = value;
                }
            }
            // A run that reaches the end of a line is scored here, since no differing cell follows
            // to trigger the check inside the loop.
            if (currentLength >= 5) {
                penaltyScore += currentLength - 5 + 3;
            }
        }

        return penaltyScore;
    }

    public static boolean isRangeClear(byte[] array, int start, int end) {
        // Bounds are clamped, so start -2 and end 30 on a 21-long array scan indexes 0 through 20.
        // An empty range gives true.
        start = Math.max(start, 0);
        end = Math.min(end, array.length);
        for (int i = start; i < end; i++) {
            if (1 == array[i]) {
                return false;
            }
        }
        return true;
    }

    public static boolean isColumnRangeClear(byte[][] matrix, int col, int startRow, int endRow) {
        startRow = Math.max(startRow, 0);
        endRow = Math.min(endRow, matrix.length);
        for (int i = startRow; i < endRow; i++) {
            if (1 == matrix[i][col]) {
                return false;
            }
        }
        return true;
    }
}
