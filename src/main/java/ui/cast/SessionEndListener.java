package ui.cast;

import cast.framework.CastUi;

public class SessionEndListener implements CastUi.IntroListener {
  public final CastFragment fragment;

  public SessionEndListener(CastFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Drops the fragment's reference when the session ends.
   */
  public void onSessionEnded() {
    fragment.sessionManager = null;
  }
}
