/*
 * Declares callbacks that a player control surface invokes for call, connection, playback, audio,
 * camera and navigation actions; only the switch, volume and speed callbacks carry values.
 */
package app.livestream;

import android.widget.CompoundButton;

public interface PlayerControlListener {

    void onAnswer();

    void onHangUp();

    void onConnect();

    void onDisconnect();

    void onPlayToggled();

    void onSoundToggled();

    void onMuteToggled();

    void onMicToggled();

    void onRefresh();

    void onPtzMove();

    void onSettingsOpened();

    void onReset();

    void onFullscreenToggled();

    /**
     * Receives the toggled button itself with its new checked state, so one implementation can
     * tell several switches apart by the view passed in.
     */
    void onSwitchChanged(CompoundButton v, boolean isChecked);

    void onPresetSelected();

    void onVolumeChanged(int newProgress);

    void onSpeedChanged(int progress);

    void onFlipCamera();

    void onZoomIn();

    void onZoomOut();

    void onSnapshot();

    void onLightToggled();

    void onNightMode();

    void onSirenToggled();

    void onRecordToggled();

    void onRootClicked();

    void onForwardClicked();

    void onNextClicked();
}
