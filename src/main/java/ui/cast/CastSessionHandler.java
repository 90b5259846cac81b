package ui.cast;

import cast.framework.SessionCallback;
import cast.framework.SessionInfo2;

public class CastSessionHandler implements SessionCallback<SessionInfo2> {
    public final CastFragment fragment;

    public CastSessionHandler(CastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSessionStarted(SessionInfo2 session, String sessionId) {
        // Starting and resuming share one path, so a resumed session also loads pending media.
        onSessionConnected(session);
    }

    @Override
    public void onSessionResumed(SessionInfo2 session, boolean wasSuspended) {
        onSessionConnected(session);
    }

    public final void onSessionConnected(SessionInfo2 session) {
        fragment.castSession = session;
        fragment.uiState = 4;
        // With media pending it loads at once and returns, so the options menu is not refreshed on
        // this path.
        if (fragment.media != null) {
            fragment.loadMediaToCast();
            return;
        }
        fragment.requireActivity().invalidateOptionsMenu();
    }

    public final void setStateConnecting() {
        // End and failure both set state 2 and rebuild the menu so the cast button shows the new
        // state.
        fragment.uiState = 2;
        fragment.requireActivity().invalidateOptionsMenu();
    }

    @Override
    public void onSessionStarting(SessionInfo2 sessionInfo2) {

    }

    @Override
    public void onSessionStartFailed(SessionInfo2 sessionInfo2, int i) {
        setStateConnecting();
    }

    @Override
    public void onSessionEnding(SessionInfo2 sessionInfo2) {

    }

    @Override
    public void onSessionEnded(SessionInfo2 sessionInfo2, int i) {
        setStateConnecting();
    }

    @Override
    public void onSessionResuming(SessionInfo2 sessionInfo2, String s) {

    }

    @Override
    public void onSessionResumeFailed(SessionInfo2 sessionInfo2, int i) {
        setStateConnecting();
    }

    @Override
    public void onSessionSuspended(SessionInfo2 sessionInfo2, int i) {

    }
}
