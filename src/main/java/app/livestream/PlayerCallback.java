package app.livestream;

/**
 * Player lifecycle events for the host. None of them carries arguments.
 */
public interface PlayerCallback {

    void onReady();

    void onProgress();

    void onClose();

    void onError();

    void onStreamStopped();

    void onStreamStarted();

    void onBufferingChanged();
}
