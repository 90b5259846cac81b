/*
 * A navigation action that carries one DeviceEventList.Events under the key "event" to the
 * showEvent destination. The constructor rejects a null event and stores it in the arguments map.
 * getArguments turns the map into a Bundle, and equals, hashCode and toString are all derived from
 * the event and the action id.
 */
package app.accounts;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import app.camera.observer.NavArgsMarker;

import java.io.Serializable;
import java.util.HashMap;

public class ShowEventDirections implements NavDirections {

    public final HashMap arguments = new HashMap();

    public ShowEventDirections(DeviceEventList.Events events, NavArgsMarker marker) {

        // Rejecting null here keeps the @NonNull contract of getEvents.
        if (events == null) {
            throw new IllegalArgumentException("Argument \"event\" is marked as non-null but was passed a null value.");
        }

        this.arguments.put("event", events);

    }

    @NonNull
    public DeviceEventList.Events getEvents() {
        return (DeviceEventList.Events) arguments.get("event");
    }

    @Override
    public int getActionId() {
        return R.id.showEvent;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (arguments.containsKey("event")) {
            DeviceEventList.Events events = (DeviceEventList.Events) arguments.get("event");
            // The Bundle storage is chosen by the Events class type. It is a Parcelable if the
            // class implements it, and a null event also takes this path. Otherwise it is a
            // Serializable. Failing both, the exception is thrown when the arguments are built,
            // not at construction.
            if (Parcelable.class.isAssignableFrom(DeviceEventList.Events.class) || events == null) {
                bundle.putParcelable("event", (Parcelable) Parcelable.class.cast(events));
            } else if (Serializable.class.isAssignableFrom(DeviceEventList.Events.class)) {
                bundle.putSerializable("event", (Serializable) Serializable.class.cast(events));
            } else {
                throw new UnsupportedOperationException((DeviceEventList.Events.class.getName() + " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && ShowEventDirections.class == object.getClass()) {
            ShowEventDirections that = (ShowEventDirections) object;
            // Both sides must agree on holding the key; the events are then compared with a
            // null-safe equals.
            if (arguments.containsKey("event") != that.arguments.containsKey("event")) {
                return false;
            }
            return getEvents() == null ? that.getEvents() == null : getEvents().equals(that.getEvents());

        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With a null event, result becomes 31, and the next line makes it 961 plus the action id.
        result = 31 * result + (getEvents() != null ? getEvents().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ShowEvent(actionId=" + getActionId() + "){"
                + "event=" + getEvents()
                + "}";
    }
}
