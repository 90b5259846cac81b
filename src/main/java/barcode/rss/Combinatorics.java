/*
 * Integer combinatorics for RSS width patterns: a binomial coefficient, and a count summed over
 * every smaller width at each position of a width list.
 */
package barcode.rss;

public final class Combinatorics {

    private Combinatorics() {
    }

    /**
     * Multiplies n downward to just above the larger of k and n − k, dividing along the way by 1,
     * 2, … up to the smaller, so each step stays an exact integer. For binomial(5, 2): 5/1 = 5,
     * then 5·4/2 = 10.
     */
    public static int binomial(int n, int k) {
        int tempK;
        int tempN = n - k;
        if (tempN > k) {
            tempK = k;
            k = tempN;
        } else {
            tempK = tempN;
        }
        int res = 1;
        int j = 1;
        while (n > k) {
            res *= n;
            if (j <= tempK) {
                res /= j;
                j++;
            }
            n--;
        }
        while (j <= tempK) {
            res /= j;
            j++;
        }
        return res;
    }

    public static int countCombinations(int[] widths, int groupSum, boolean isEven) {
        int total = 0;
        for (int w : widths) {
            total += w;
        }
        int count = 0;
        int n = widths.length;
        int i = 0;
        int modifier = 0;
        while (i < n - 1) {
            // Bit i is set while val is 1 and cleared after the first pass; it stays set if
            // widths[i] is 1, because the loop never runs. So modifier == 0 means no earlier width
            // was 1 and val is above 1.
            modifier |= 1 << i;
            int val = 1;
            while (val < widths[i]) {
                int remaining = total - val;
                int remainingNMinus1 = n - i;
                int remainingGroups = remainingNMinus1 - 2;
                int combinations = binomial(remaining - 1, remainingGroups);
                if (isEven && modifier == 0 && (remaining - (remainingNMinus1 - 1)) >= (remainingNMinus1 - 1)) {
                    combinations -= binomial(remaining - remainingNMinus1, remainingGroups);
                }
                if (remainingNMinus1 - 1 > 1) {
                    int summation = 0;
                    for (int k = remaining - remainingGroups; k > groupSum; k--) {
                        summation += binomial((remaining - k) - 1, remainingNMinus1 - 3);
                    }
                    combinations -= (n - 1 - i) * summation;
                } else if (remaining > groupSum) {
                    combinations--;
                }
                count += combinations;
                val++;
                modifier &= ~(1 << i);
            }
            // After the loop val equals widths[i], so total becomes the width left to share among
            // the later elements.
            total -= val;
            i++;
        }
        return count;
    }
}
