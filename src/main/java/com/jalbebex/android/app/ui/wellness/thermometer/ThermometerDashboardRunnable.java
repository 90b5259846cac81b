/*
 * Wraps four actions on ThermometerDashboardFragment in one Runnable class, with the selector
 * picking which static method run calls with the held fragment.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

public final class ThermometerDashboardRunnable implements Runnable {
    public final int selector;
    public final ThermometerDashboardFragment fragment;

    public ThermometerDashboardRunnable(ThermometerDashboardFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (selector) {

            case 0:
                ThermometerDashboardFragment.setBleStatusSuccess(fragment);
                break;
            case 1:
                ThermometerDashboardFragment.checkAndShowHintCallback(fragment);
                break;
            // Selectors 2 and 3 call static helpers on the global layout listener class instead of
            // the fragment's own methods, still passing the fragment.
            case 2:
                ThermometerDashboardFragment$globalLayoutListener$1.scrollToTop(fragment);
                break;
            default:
                ThermometerDashboardFragment$globalLayoutListener$1.showFancyShowCaseAndScroll(fragment);
                break;
        }
    }
}
