/*
 * Posts the held thermometer connection to the default EventBus each time it runs, so subscribers
 * registered on that bus receive it. The post happens on whatever thread runs this object, and
 * delivery then follows each subscriber's own thread mode.
 */
package app.ui.listeners;

import com.jalbebex.android.app.ui.fragment.WellnessMainFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.eventBus.ThermometerConnection;
import org.greenrobot.eventbus.EventBus;

/**
 * Every id makes the same call, EventBus.getDefault().g, with the held connection. The id therefore does not
 * change behaviour.
 */
public final class ThermometerConnectionRunnable implements Runnable {
    public final int id;
    public final ThermometerConnection connection;

    /**
     * The same connection instance is posted on every run, so running one instance twice delivers
     * the identical object twice.
     */
    public ThermometerConnectionRunnable(ThermometerConnection thermometerConnection, int id) {
        this.id = id;
        this.connection = thermometerConnection;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                int i = WellnessMainFragment.DEFAULT_POSITION;
                EventBus.getDefault().post(connection);
                return;
            case 1:
                EventBus.getDefault().post(connection);
                return;
            case 2:
                EventBus.getDefault().post(connection);
                return;
            case 3:
                EventBus.getDefault().post(this.connection);
                return;
            default:
                EventBus.getDefault().post(this.connection);
                return;
        }
    }
}
