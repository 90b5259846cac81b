/*
 * Posted by FloatingTouchListener 600 ms after a press; reveals the remove target and marks it
 * shown so a drop can close the window.
 */
package app.livestream;

import android.view.View;

public class RemoveViewShowTask implements Runnable {
    public final FloatingTouchListener listener;

    public RemoveViewShowTask(FloatingTouchListener touchListener) {
        this.listener = touchListener;
    }

    @Override
    public void run() {
        listener.removeViewShown = true;
        listener.owner.removeView.setVisibility(View.VISIBLE);

    }
}
