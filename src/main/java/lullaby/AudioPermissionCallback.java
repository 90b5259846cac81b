/*
 * Recorder listener whose constructor takes a recording fragment but does not keep it.
 */
package lullaby;

import audio.Recorder;

public class AudioPermissionCallback  implements Recorder.RecorderListener {

    public AudioPermissionCallback(LullabyRecordingFragment lullabyRecordingFragment) {
    }
}
