/*
 * Runnable that shuts down the TalkbackViewModel's player session on whichever thread runs it;
 * with no session set it does nothing.
 */
package app.livestream;

import talkback.PlayerController;

/** Raises the running thread's priority, then stops and releases the session. */

public class PlayerReleaser implements Runnable {
    public final TalkbackViewModel holder;

    public PlayerReleaser(TalkbackViewModel holder) {

        this.holder = holder;
    }

    @Override
    public void run() {
        // The single-argument form applies to the calling thread, so the raised priority stays
        // with that thread after run returns.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_FOREGROUND);
        PlayerController session = holder.session;
        if (session != null) {
            session.stop();
            holder.session.release();

        }
    }
}
