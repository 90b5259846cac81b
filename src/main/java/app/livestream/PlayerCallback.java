package app.livestream;

/**
 * The player tile's controls, as its layout binds them. None of them carries arguments.
 */
public interface PlayerCallback {

    void onClick();

    void onProgress();

    void onClose();

    void onError();

    void toggleControls();

    void onSnapshotClick();

    void onTalkbackClick();
}
