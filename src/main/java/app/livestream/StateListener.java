/*
 * Declares player-state callbacks; setMicMuted alone carries a value, the muted flag.
 */
package app.livestream;

public interface StateListener {
    void onPlay();

    void onPause();

    void onStop();

    void onReplay();

    void onRecord();

    void onFullscreen();

    void onCapture();

    void setMicMuted(boolean micMuted);

    void onHeaderClicked();
}
