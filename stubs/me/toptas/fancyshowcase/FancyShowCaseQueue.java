// Stand-in for the FancyShowCaseView tip overlay library (no version served): shows its tips one after another, each
// when the one before is dismissed, and tells its complete listener after the last.
package me.toptas.fancyshowcase;

import java.util.LinkedList;
import java.util.Queue;

import me.toptas.fancyshowcase.listener.OnCompleteListener;

public class FancyShowCaseQueue {
    private final Queue<FancyShowCaseView> queue = new LinkedList<>();
    private FancyShowCaseView current;
    private OnCompleteListener completeListener;

    public FancyShowCaseQueue add(FancyShowCaseView view) {
        queue.add(view);
        return this;
    }

    public FancyShowCaseView getCurrent() {
        return current;
    }

    public void setCompleteListener(OnCompleteListener listener) {
        completeListener = listener;
    }

    /** Shows the next tip, or tells the complete listener when none is left. */
    public void show() {
        current = queue.poll();
        if (current == null) {
            if (completeListener != null) {
                completeListener.onComplete();
            }
            return;
        }
        current.setQueueListener(this::show);
        current.show();
    }

    public void cancel(boolean hideCurrent) {
        if (hideCurrent && current != null) {
            current.removeView();
        }
        current = null;
        queue.clear();
    }
}
