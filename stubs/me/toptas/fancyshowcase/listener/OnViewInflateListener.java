// Stand-in for the FancyShowCaseView tip overlay library (no version served): told when a tip's own layout is inflated.
package me.toptas.fancyshowcase.listener;

import android.view.View;

public interface OnViewInflateListener {
    void onViewInflated(View view);
}
