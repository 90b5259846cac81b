/*
 * Navigation argument holder for the event detail screen. fromBundle copies the single required
 * "event" entry into a map, and getEvent, equals, hashCode and toString all read it back from that
 * map. fromBundle throws IllegalArgumentException when the key is absent or holds null, and
 * UnsupportedOperationException when the event class is neither Parcelable nor Serializable. The
 * constructor is private, so fromBundle is the only way to get an instance.
 */
package app.event;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import app.navigation.BundleUtils;

import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import java.io.Serializable;
import java.util.HashMap;

public class EventDetailFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; "event" is the only key ever put.
     */
    public final HashMap arguments = new HashMap();

    private EventDetailFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static EventDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EventDetailFragmentArgs __result = new EventDetailFragmentArgs();
        // Presence is checked first, so a missing key gets its own message rather than the
        // null-value one.
        if (BundleUtils.hasArgument(EventDetailFragmentArgs.class, bundle, "event")) {
            // This tests the class rather than the stored value, so it passes or fails the same
            // way for every bundle.
            if (Parcelable.class.isAssignableFrom(DeviceEventList.Events.class)
                    || Serializable.class.isAssignableFrom(DeviceEventList.Events.class)) {
                // A stored value of another type fails this cast with a ClassCastException.
                DeviceEventList.Events event = (DeviceEventList.Events) bundle.get("event");
                if (event == null) {
                    throw new IllegalArgumentException("Argument \"event\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("event", event);
            } else {
                throw new UnsupportedOperationException(DeviceEventList.Events.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public DeviceEventList.Events getEvent() {
        // Non-null for any instance built by fromBundle, because that method rejects a missing or
        // null event.
        return (DeviceEventList.Events) arguments.get("event");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EventDetailFragmentArgs that = (EventDetailFragmentArgs) object;
        // Presence is compared before value; instances from fromBundle always contain the key.
        if (arguments.containsKey("event") != that.arguments.containsKey("event")) {
            return false;
        }
        return getEvent() != null ? getEvent().equals(that.getEvent()) : that.getEvent() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With no event, the result is 31 * 1 + 0 = 31; otherwise it is 31 plus the event's hash.
        result = 31 * result + (getEvent() != null ? getEvent().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EventDetailFragmentArgs{"
                + "event=" + getEvent()
                + "}";
    }

}
