package app.stats;

import java.util.List;

/**
 * Collapses a list of samples to their mean, kept as a one-value array (the form that
 * Detail's series take). An empty or null list gives an empty array.
 */
public final class ListAverager {
    private ListAverager() {
    }

    public static int[] average(List<Integer> values) {
        if (values == null || values.isEmpty()) {
            return new int[0];
        }
        long sum = 0;
        for (Integer value : values) {
            sum += value != null ? value : 0;
        }
        return new int[]{(int) (sum / values.size())};
    }
}
