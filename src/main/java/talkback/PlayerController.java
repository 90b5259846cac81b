package talkback;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;

import androidx.core.content.ContextCompat;

import com.jalbebex.sdk.model.device.Device;

/**
 * One talkback session from the phone to a camera: connect opens the microphone, start runs a
 * TalkbackTask on its own thread (it reports to the handler), stop ends the streaming and release
 * frees the microphone if the task never took it.
 */
public class PlayerController {
    public final Device camera;
    public final Device owner;
    /** "type:password", as TalkbackTask sends it for basic auth. */
    public final String clientId;
    public final int port;
    public final Handler handler;
    public final Context context;
    public AudioSource audioSource;
    public TalkbackTask task;
    private boolean started;

    public PlayerController(Device camera, Device owner, String clientId, int port, Handler handler, Context context) {
        this.camera = camera;
        this.owner = owner;
        this.clientId = clientId;
        this.port = port;
        this.handler = handler;
        this.context = context;
    }

    /** Opens the microphone; false without the record permission or when it cannot be opened. */
    public boolean connect() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        audioSource = new AudioSource();
        if (!audioSource.start()) {
            audioSource.release();
            audioSource = null;
            return false;
        }
        int colon = clientId.indexOf(':');
        task = new TalkbackTask(camera, owner, audioSource, colon < 0 ? clientId : clientId.substring(colon + 1), port, handler);
        return true;
    }

    public void start() {
        if (task == null) {
            return;
        }
        task.sending = true;
        started = true;
        new Thread(task, "talkback").start();
    }

    /** Ends the streaming; the task then drains and releases the microphone and sends the off command. */
    public void stop() {
        if (task != null) {
            task.sending = false;
        }
        if (audioSource != null) {
            audioSource.stop();
        }
    }

    public void release() {
        if ((task == null || !started) && audioSource != null) {
            audioSource.release();
        }
        audioSource = null;
        task = null;
        started = false;
    }
}
