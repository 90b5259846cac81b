/*
 * Routes each value a LiveData emits to one of FlavourBaseActivity's static handlers, passing the
 * stored activity along. The type given at construction picks both the handler and the class the
 * value is cast to.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import java.util.List;

public final class BaseActivityObserver implements Observer {
    /**
     * Fixed for the observer's life, so one instance always calls the same handler.
     */
    public final int type;
    public final FlavourBaseActivity activity;

    public BaseActivityObserver(FlavourBaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Types 0 to 6 each have their own handler, and any other number, including negatives,
        // goes to onDeviceDataUpdated. A value of the wrong class for the chosen case throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                FlavourBaseActivity.onItemsChanged(this.activity, (List) obj);
                return;
            case 1:
                FlavourBaseActivity.onDeviceDataChanged(this.activity, (DeviceList.DeviceData) obj);
                return;
            case 2:
                FlavourBaseActivity.onResourceChanged(this.activity, (Resource) obj);
                return;
            case 3:
                FlavourBaseActivity.onItemsLoaded(this.activity, (List) obj);
                return;
            case 4:
                FlavourBaseActivity.onResourceLoaded(this.activity, (Resource) obj);
                return;
            case 5:
                FlavourBaseActivity.onProfileRegistered(this.activity, (ProfileRegistrationResponse) obj);
                return;
            case 6:
                FlavourBaseActivity.onItemsReceived(this.activity, (List) obj);
                return;
            default:
                FlavourBaseActivity.onDeviceDataUpdated(this.activity, (DeviceList.DeviceData) obj);
                return;
        }
    }
}
