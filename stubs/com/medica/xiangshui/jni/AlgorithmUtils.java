// Stand-in for the sleep sensor vendor's native signal-filter library (not served; native code that is
// not here): a plain device stand-in. No native filter runs, so ending a filter run has nothing to stop.
package com.medica.xiangshui.jni;

public final class AlgorithmUtils {
    private AlgorithmUtils() {
    }

    public static void filterEnd() {
    }
}
