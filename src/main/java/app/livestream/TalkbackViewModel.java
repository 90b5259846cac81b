/*
 * Runs a talkback audio session with a camera and publishes its progress as integer states through
 * LiveData. createSession must run first: it builds the Handler and the PlayerController, which is
 * given that Handler, whose messages arrive in handleMessage. startTalkback connects and starts
 * the session. In handleMessage, success sets the connected state, while socket or talkback
 * failure sets the error state and calls resetTalkback, which releases the player on a background
 * thread and returns the state to stopped.
 */
package app.livestream;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalbebex.sdk.model.device.Device;

import logging.AppLogger;
import app.support2.DeviceSettingsUtils;
import app.support2.TlsSettings;
import talkback.PlayerController;

import javax.inject.Inject;

public class TalkbackViewModel extends ViewModel implements Handler.Callback {
    /**
     * State values published through talkbackState.
     */
    private static final int TALKBACK_STOPPED = 0;
    private static final int TALKBACK_CONNECTING = 1;
    private static final int TALKBACK_CONNECTED = 2;
    private static final int TALKBACK_ERROR = 3;

    /**
     * Codes matched against Message.what in handleMessage.
     */
    private static final int WHATS_UNABLE_TO_MUTE = -570425337;
    private static final int WHATS_TALKBACK_FAILED = -559038742;
    private static final int WHATS_TALKBACK_SUCCESS = -559038741;
    private static final int WHATS_SOCKET_FAILED = -559038736;

    private static final String TALKBACK_PORT = "talkback_port";
    /**
     * Used when the camera has no parent or no talkback_port setting.
     */
    private static final int DEFAULT_TALKBACK_PORT = 51108;
    private static final String CLIENT_TYPE_CAMERA = "camera";

    /**
     * Null until createSession runs; startTalkback calls connect on it, so createSession must come
     * first.
     */
    public PlayerController session;
    public Handler handler;
    /**
     * Becomes true only when connect succeeds; resetTalkback clears it.
     */
    public boolean talkbackActive;
    public MutableLiveData<Integer> talkbackState = new MutableLiveData<>();
    public int retryCount;
    public Context context;

    @Inject
    public TalkbackViewModel(Application application) {
        context = application.getApplicationContext();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Drops pending messages before the Handler is released.
        handler.removeCallbacksAndMessages(null);
        handler = null;

    }

    public final void resetTalkback() {
        // The player is released off the calling thread; setValue below must still run on the main
        // thread.
        new Thread(new PlayerReleaser(this)).start();
        talkbackActive = false;
        talkbackState.setValue(TALKBACK_STOPPED);
    }

    public void createSession(Device camera, Device owner){
        // Bound to the calling thread's looper, with this object as its callback.
        handler = new Handler(this);
        // Assigned inside the condition; for example, a child camera with talkback_port "6000"
        // gets port 6000, otherwise 51108 is used, and a non-numeric value makes Integer.valueOf
        // throw.
        String portSetting;
        // the port setting is only read for devices that have a parent
        int port = (camera.getDeviceData().getParent() != null &&
                !TextUtils.isEmpty(portSetting = DeviceSettingsUtils.getSettingValue(camera.getDeviceSettings(), TALKBACK_PORT)))
                ? Integer.valueOf(portSetting)
                : DEFAULT_TALKBACK_PORT;

        // Yields "camera:000000".
        String clientId = String.format("%s:%s", CLIENT_TYPE_CAMERA, "000000");
        session = new PlayerController(camera, owner, clientId, port, handler, context);
    }

    public void startTalkback() {
        talkbackState.setValue(TALKBACK_CONNECTING);
        this.talkbackActive = session.connect();
        // On a failed connect, observers see ERROR followed immediately by STOPPED.
        if (!talkbackActive) {
            talkbackState.setValue(TALKBACK_ERROR);
        }

        if (session != null && talkbackActive) {
            session.start();
        } else {
            talkbackState.setValue(TALKBACK_STOPPED);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case WHATS_SOCKET_FAILED:{
                AppLogger.instance.log("Socket failed");
                talkbackState.setValue(TALKBACK_ERROR);
                Log.i(TlsSettings.ConnectionMode.STREAMING.toString(), "003-0010 : " +
                        "send data to socket failed");
                // Error is published before the reset, which then overwrites it with STOPPED.
                resetTalkback();
                break;
            }
            case WHATS_TALKBACK_SUCCESS:{
                AppLogger.instance.log("Talkback success");
                talkbackState.setValue(TALKBACK_CONNECTED);

                break;
            }
            // Only logged; the talkback state is unchanged.
            case WHATS_UNABLE_TO_MUTE:{
                AppLogger.instance.log("unmute camera audio failed");
                break;
            }
            case WHATS_TALKBACK_FAILED:{
                AppLogger.instance.log("Talkback failed");
                talkbackState.setValue(TALKBACK_ERROR);
                resetTalkback();
                break;
            }
        }
        // Returning false lets the Handler run its own handleMessage as well; codes not listed
        // above are ignored.
        return false;
    }
}
