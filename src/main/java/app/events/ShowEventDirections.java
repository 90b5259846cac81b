/*
 * Navigation action for the showEvent destination, carrying one required DeviceEventList.Events
 * under the key "event". The constructor rejects null, so the map holds an event unless a caller
 * edits the public map directly. getArguments checks at runtime whether Events implements
 * Parcelable or Serializable and stores it in the Bundle to match. Equality, hashing and toString
 * combine the event with the fixed action id.
 */
package app.events;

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

    public final HashMap arguments;

    @Override
    public int getActionId() {
        return R.id.showEvent;
    }

    public ShowEventDirections(@NonNull DeviceEventList.Events events, NavArgsMarker marker) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // The null check raises IllegalArgumentException because the @NonNull annotation does
        // nothing at runtime.
        if (events != null) {
            hashMap.put("event", events);
            return;
        }
        throw new IllegalArgumentException("Argument \"event\" is marked as non-null but was passed a null value.");
    }

    @NonNull
    public DeviceEventList.Events getEvent() {
        return (DeviceEventList.Events) this.arguments.get("event");
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("event")) {
            DeviceEventList.Events events = (DeviceEventList.Events) this.arguments.get("event");
            // The test is on the Events class, not the instance, and Parcelable wins if both
            // interfaces apply; a null event takes the putParcelable path because casting null
            // succeeds.
            if (Parcelable.class.isAssignableFrom(DeviceEventList.Events.class) || events == null) {
                bundle.putParcelable("event", (Parcelable) Parcelable.class.cast(events));
            } else if (Serializable.class.isAssignableFrom(DeviceEventList.Events.class)) {
                bundle.putSerializable("event", (Serializable) Serializable.class.cast(events));
            } else {
                // Reached only when Events implements neither interface, and then every call to
                // getArguments throws.
                throw new UnsupportedOperationException(new StringBuilder().append(DeviceEventList.Events.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
            }
        }
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ShowEventDirections.class != obj.getClass()) {
            return false;
        }
        ShowEventDirections other = (ShowEventDirections) obj;
        // Key presence is checked first, so an instance whose map lacks "event" never equals one
        // that has it, even with a null value.
        if (this.arguments.containsKey("event") != other.arguments.containsKey("event")) {
            return false;
        }
        if (getEvent() != null) {
            return getEvent().equals(other.getEvent());
        }
        if (other.getEvent() == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = 0;
        if (getEvent() != null) {
            i = getEvent().hashCode();
        }
        // With a null event this gives 961 plus the action id; otherwise 31 * (31 + event hash)
        // plus the id, with int overflow wrapping.
        return 31 * (31 + i) + R.id.showEvent;
    }

    @Override
    public String toString() {
        return new StringBuilder("ShowEvent(actionId=").append(R.id.showEvent).append("){event=").append(getEvent())
                .append("}").toString();
    }
}
