/*
 * Saves the current frame as the device's latest snapshot while the player is playing. Only if the
 * save succeeds does it record the current time under the "snapshot" key for the device's
 * registration id.
 */
package app.livestream;

import logging.AppLogger;

public class SnapshotUpdater implements Runnable {

    public final StreamViewModel manager;

    public SnapshotUpdater(StreamViewModel manager) {
        this.manager = manager;
    }


    @Override
    public void run() {
        // When the player is missing or not playing, nothing is attempted or recorded.
        if (manager.movieView != null && manager.movieView.isPlaying()) {
            boolean isSuccess;
            AppLogger.tree.log("Start updating latest snapshot...");
            isSuccess = manager.movieView.updateLatestSnapshot(manager.deviceData.getRegistrationId());
            AppLogger.tree.log("Update latest snapshot DONE, isSuccess? %b", isSuccess);
            if (isSuccess) {
                manager.configHelper.setDeviceLong(manager.deviceData.getRegistrationId(), "snapshot", System.currentTimeMillis());
            }
        }
    }
}
