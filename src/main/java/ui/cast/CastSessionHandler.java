/*
 * Relays Cast session events to a CastFragment by writing its fields. Starting or resuming a
 * session stores it, sets uiState to 4, and loads the fragment's media if set, otherwise refreshes
 * the options menu. A failed start, failed resume or ended session sets uiState to 2 and refreshes
 * the menu; starting, ending, resuming and suspended events are ignored.
 */
package ui.cast;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

public class CastSessionHandler implements SessionManagerListener<CastSession> {
    public final CastFragment fragment;

    public CastSessionHandler(CastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
        onSessionConnected(session);
    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
        onSessionConnected(session);
    }

    public final void onSessionConnected(CastSession session) {
        fragment.castSession = session;
        fragment.uiState = 4;
        // The early return means the menu is refreshed only when there is nothing to load.
        if (fragment.media != null) {
            fragment.loadMediaToCast();
            return;
        }
        fragment.requireActivity().invalidateOptionsMenu();
    }

    public final void setStateConnecting() {
        fragment.uiState = 2;
        fragment.requireActivity().invalidateOptionsMenu();
    }

    @Override
    public void onSessionStarting(CastSession sessionInfo2) {

    }

    @Override
    public void onSessionStartFailed(CastSession sessionInfo2, int i) {
        setStateConnecting();
    }

    @Override
    public void onSessionEnding(CastSession sessionInfo2) {

    }

    @Override
    public void onSessionEnded(CastSession sessionInfo2, int i) {
        setStateConnecting();
    }

    @Override
    public void onSessionResuming(CastSession sessionInfo2, String s) {

    }

    @Override
    public void onSessionResumeFailed(CastSession sessionInfo2, int i) {
        setStateConnecting();
    }

    @Override
    public void onSessionSuspended(CastSession sessionInfo2, int i) {

    }
}
