package ui.cast;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

public class SessionEndListener implements IntroductoryOverlay.OnOverlayDismissedListener {
  public final CastFragment fragment;

  public SessionEndListener(CastFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Drops the fragment's reference when the introductory overlay is dismissed.
   */
  @Override
  public void onOverlayDismissed() {
    fragment.sessionManager = null;
  }
}
