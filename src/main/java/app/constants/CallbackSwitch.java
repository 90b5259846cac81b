/*
 * Bundles several unrelated callbacks into one class whose int kind picks what each interface
 * method does, with the static constants as ready-made instances. As an RxJava Consumer it either
 * logs a Throwable under a kind-specific tag or hands it to BumpTrackerRepository. As a SyncThen
 * step it either returns the first InetAddress of an array or drains an InputStream into a byte
 * array. As a splash-screen condition it holds the splash only for kind 0, and as a reselect
 * listener it ignores the item. Instances share no mutable state; each carries only its own final
 * kind.
 */
package app.constants;

import android.view.MenuItem;

import androidx.core.splashscreen.SplashScreen;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalbebex.android.app.StartActivity;
import com.jalbebex.android.app.service.SyncNorleRaDataIntentService;
import com.jalbebex.android.app.ui.norlera.widget.FeedingWidgetReceiver;
import com.jalbebex.android.app.ui.norlera.widget.TrackerWidgetJobIntentService;
import com.jalbebex.android.app.ui.fragment.MonitorMainFragment;
import com.jalbebex.android.app.ui.fragment.PrenatalMainFragment;
import com.jalbebex.android.app.ui.fragment.WellnessMainFragment;
import com.jalbebex.android.app.ui.prenatal.tracker.BumpTrackerFragment;
import com.jalbebex.sdk.model.repository.MideNixRepository;
import com.jalbebex.sdk.model.repository.BumpTrackerRepository;
import com.jalbebex.sdk.model.repository.ImageTrackerRepository;
import com.jalbebex.sdk.model.vo.response.norlera.MeasurementServerData;

import android.util.Log;

import app.norlera.widget.WidgetHelper;
import io.reactivex.functions.Consumer;
import logging.AppLogger;
import tasks.SyncThen;

import java.net.InetAddress;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import io.reactivex.disposables.Disposable;

/**
 * Instances differ only in kind, so any instance can be passed as any of the four interfaces. The
 * method called and the kind together choose the behaviour, so KEEP_ON_SCREEN used as a Consumer,
 * for example, logs through accept's default branch.
 */
public final class CallbackSwitch  implements SplashScreen.KeepOnScreenCondition, Consumer, BottomNavigationView.OnNavigationItemReselectedListener, SyncThen {

    /**
     * Kind 0 is the only kind for which shouldKeepOnScreen returns true.
     */
    public final static CallbackSwitch KEEP_ON_SCREEN = new CallbackSwitch(0);
    public final static CallbackSwitch SYNC_ERROR_LOGGER = new CallbackSwitch(1);
    /**
     * Kind 2 has no case in then, so as a SyncThen step it reads its input as an InputStream, the
     * same as STREAM_BYTES_READER.
     */
    public final static CallbackSwitch BYTE_READER = new CallbackSwitch(2);
    public final static CallbackSwitch SLEEP_ERROR_LOGGER = new CallbackSwitch(3);
    public final static CallbackSwitch FEEDING_ERROR_LOGGER = new CallbackSwitch(4);
    public final static CallbackSwitch TRACKER_WIDGET_ERROR_LOGGER = new CallbackSwitch(5);
    public final static CallbackSwitch FEEDING_DATA_ERROR_LOGGER = new CallbackSwitch(6);
    public final static CallbackSwitch MONITOR_RESELECT_HANDLER = new CallbackSwitch(7);
    public final static CallbackSwitch PRENATAL_RESELECT_HANDLER = new CallbackSwitch(8);
    public final static CallbackSwitch DEFAULT_ERROR_HANDLER = new CallbackSwitch(9);
    public final static CallbackSwitch BUMP_ERROR_LOGGER = new CallbackSwitch(10);
    public final static CallbackSwitch BABY_MEASUREMENT_ACCEPTOR = new CallbackSwitch(11);
    public final static CallbackSwitch BABY_ERROR_HANDLER_A = new CallbackSwitch(12);
    public final static CallbackSwitch BABY_MEASUREMENT_HANDLER_B = new CallbackSwitch(13);
    public final static CallbackSwitch BABY_ERROR_HANDLER_B = new CallbackSwitch(14);
    /**
     * Kind 15 is the only error kind that passes the Throwable to
     * BumpTrackerRepository.onSyncError instead of logging it here.
     */
    public final static CallbackSwitch BUMP_ERROR_HANDLER = new CallbackSwitch(15);
    public final static CallbackSwitch IMAGE_ERROR_HANDLER_A = new CallbackSwitch(16);
    public final static CallbackSwitch IMAGE_ERROR_HANDLER_B = new CallbackSwitch(17);
    public final static CallbackSwitch IMAGE_ERROR_HANDLER_C = new CallbackSwitch(18);
    public final static CallbackSwitch IMAGE_ERROR_HANDLER_D = new CallbackSwitch(19);
    public final static CallbackSwitch IMAGE_ERROR_HANDLER_E = new CallbackSwitch(20);
    public final static CallbackSwitch IMAGE_ERROR_HANDLER_F = new CallbackSwitch(21);
    /**
     * Kind 22 is the only kind for which then returns an InetAddress instead of a byte array.
     */
    public final static CallbackSwitch FIRST_ADDRESS_SELECTOR = new CallbackSwitch(22);
    public final static CallbackSwitch STREAM_BYTES_READER = new CallbackSwitch(23);

    /**
     * Set once in the constructor. Every method switches on it, and a number without a case falls
     * to that method's default branch.
     */
    public final int kind;

    /**
     * Kinds 1, 3, 4, 5 and 6 write the message to the Android log under their own tag, while kind
     * 10 and the default write through AppLogger. A null o throws NullPointerException in every
     * branch, because each one calls a method on the cast value.
     */
    @Override
    public void accept(Object o) {
        // Each branch casts o to the type it expects, and a value of another type throws
        // ClassCastException. Kinds not listed here reach the default, which logs the error.
        switch (kind){
            // For an exception whose message is "timeout" the line is "Error:timeout". A null
            // message is concatenated as the text "null".
            case 1:
                Throwable throwable1 = (Throwable) o;
                int DEFAULT_VALUE = SyncNorleRaDataIntentService.DEFAULT_VALUE;
                Log.e("sync", "Error:" + throwable1.getMessage());
                break;
            case 3:
                Log.e("sleep", "Error:" + ((Throwable) o).getMessage());
                break;
            // Kinds 4 and 6 both use the "feedingData" tag, so their log lines can't be told apart
            // by tag.
            case 4:
                Throwable throwable = (Throwable) o;
                int NO_FLAG = FeedingWidgetReceiver.NO_FLAG;
                Log.e("feedingData", "Error:" + throwable.getMessage());
                break;
            case 5:
                Throwable throwable2 = (Throwable) o;
                int NO_FLAG1 = TrackerWidgetJobIntentService.NO_FLAG;
                Log.e("trackerWidget", "Error:" + throwable2.getMessage());
                break;
            case 6:
                Throwable e = (Throwable) o;
                Disposable disposable = WidgetHelper.profileDisposable;
                Log.e("feedingData", "Error:" + e.getMessage());
                break;
            // The message is passed as the single argument for the %s placeholder, and the text is
            // written through AppLogger rather than android.util.Log.
            case 10:
                Throwable error = (Throwable) o;
                String bumpTrackerTag = BumpTrackerFragment.TAG;
                AppLogger.LogWriter logWriter = AppLogger.writer;
                Object[] args = {error.getMessage()};
                logWriter.log("Error: %s", args);
                break;
            case 15:
                BumpTrackerRepository.onSyncError((Throwable) o);
                break;
            // Unlike the branches above, the default logs toString(), which gives the exception's
            // class name followed by its message.
            default:
                // The repositories now hand their own handlers to subscribe (kinds 11 to 14 and 16
                // to 21 forwarded to them), so every other kind only logs the error.
                AppLogger.writer.log("Error: %s", new Object[]{((Throwable) o).toString()});
                break;
        }
    }

    /**
     * Called as a continuation step. The kind decides what type the input must have, and the
     * result is either one address or the full contents of a stream.
     */
    @Override
    public Object then(Object o) {
        // Only kind 22 is handled separately; every other kind reads o as an InputStream.
        switch (this.kind){
            case 22:
                // An empty array throws ArrayIndexOutOfBoundsException at index 0. With several
                // addresses only the first is returned.
                InetAddress[] addresses = (InetAddress[]) o;
                InetAddress inetAddress = addresses[0];
                return inetAddress;
            default:
                // The stream is read in chunks until its end, and all bytes read are returned.
                try {
                    // The stream isn't closed here, so closing it stays with whoever supplied it.
                    DataInputStream byteBlock = new DataInputStream((InputStream) o);
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // Each read fills at most 8192 bytes. A 20000-byte stream can, for example,
                    // come in as reads of 8192, 8192 and 3616 bytes before read returns -1.
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = byteBlock.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    byte[] byteArray = out.toByteArray();
                    return byteArray;
                } catch (IOException e) {
                    // IOException is checked and this method declares none, so it is rethrown
                    // unchecked with the original as its cause. Any bytes already gathered are
                    // discarded.
                    throw new RuntimeException(e);
                }
        }
    }

    /**
     * The constructor is public, so kinds other than the constants can be built. A number without
     * a case behaves like the default branch of each method.
     */
    public CallbackSwitch(int kind){
        this.kind = kind;
    }

    /**
     * The reselected item is never used. Each kind only reads a constant into a local, so
     * reselecting a tab starts no action here.
     */
    @Override
    public void onNavigationItemReselected(MenuItem item) {
        switch (this.kind){
            case 8:
                int i = PrenatalMainFragment.NONE;
                break;
            case 7:
                int NONE = MonitorMainFragment.NONE;
                break;
            default:
                int DEFAULT_POSITION = WellnessMainFragment.DEFAULT_POSITION;
                break;
        }
    }

    /**
     * Kind 0 answers true on every poll, so the splash screen stays up for as long as this
     * condition is installed. Every other kind releases it on the first poll.
     */
    @Override
    public boolean shouldKeepOnScreen() {
        switch (this.kind){
            case 0:
                final int DEFAULT_STATE = StartActivity.DEFAULT_STATE;
                return true;
            default:
                return false;
        }
    }
}
