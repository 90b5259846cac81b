/*
 * Pushes the activity's current device into each of its three firmware-side fragments that exists,
 * skipping any that is still null; the device field is read when the task runs, not when it is
 * built.
 */
package com.jalbebex.android.app.ui.medialist;

public class DeviceRefreshTask implements Runnable{
    public final MediaListActivity activity;

    public DeviceRefreshTask(MediaListActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        if(activity.lullabyFragment != null) {
            activity.lullabyFragment.setDevice(activity.device);
        }
        if(activity.firmwareAudioBookFragment != null) {
            activity.firmwareAudioBookFragment.setDevice(activity.device);
        }
        if(activity.recordingFragment != null) {
            activity.recordingFragment.setDevice(activity.device);
        }
    }
}
