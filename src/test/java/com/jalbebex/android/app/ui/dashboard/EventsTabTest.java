/*
 * Tests the events screens under Robolectric. The first test parses two events stamped with the
 * current UTC time, stores them in the Room database and closes it. It then starts the activity
 * with the two matching cameras, opens the events tab and waits for the adapter to hold both.
 * After laying the list out, it reads the motion event's row and taps its play icon, which should
 * open the detail for event 301. The second test attaches an event list directly, marks it
 * refreshing and feeds a null response through the observer, which must end the refresh.
 */
package com.jalbebex.android.app.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.google.gson.Gson;
import com.jalbebex.android.app.ui.cameraview.events.EventListFragment;
import com.jalbebex.android.app.ui.events.EventDetailFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.EventListItemBinding;
import app.events.EventResponseObserver;
import app.event.EventListAdapter;
import app.testing.Cameras;

/** The events tab: the cameras' events that the last fetch stored, listed newest first; a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class EventsTabTest {

    @After
    public void close() {
        Cameras.close();
    }

    @Test
    public void theStoredEventsAreListedAndARowOpensItsDetail() {
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        // With the zone set to UTC, the digits agree with the literal Z in the pattern, whatever
        // the machine's zone.
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        String now = utc.format(new Date());
        // Only event 301 has a device name and a data entry with a file and an image; 302 has
        // neither.
        DeviceEventList.Events[] events = new Gson().fromJson("["
                + "{\"id\":302,\"alert\":1,\"alert_name\":\"Sound detected\",\"device_registration_id\":\"010644AABBCC02\",\"time_stamp\":\"" + now + "\"},"
                + "{\"id\":301,\"alert\":4,\"alert_name\":\"Motion detected\",\"device\":{\"name\":\"Cam 1\"},\"device_registration_id\":\"010644AABBCC01\",\"time_stamp\":\"" + now + "\","
                + "\"data\":[{\"file\":\"https://clips.example/301.flv\",\"image\":\"https://clips.example/301.jpg\"}]}]",
                DeviceEventList.Events[].class);
        HubbleDb db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), HubbleDb.class, "hubble.db")
                .allowMainThreadQueries().build();
        db.eventDao().insert(Arrays.asList(events));
        db.close();
        // These registration ids equal the events' device_registration_id values, so each stored
        // event belongs to a started camera.
        MainActivity activity = Cameras.start(Cameras.data("010644AABBCC01", "Cam 1", true), Cameras.data("010644AABBCC02", "Cam 2", false));

        Cameras.monitor(activity).navigate(R.id.eventsFragment);
        EventsFragment tab = Cameras.shown(activity);
        EventListAdapter adapter = tab.eventsAdapter;
        // The list fills asynchronously; this waits until both rows arrive before the assert.
        Cameras.idleUntil(() -> adapter.items.size() == 2);
        assertEquals(2, adapter.items.size());
        RecyclerView list = tab.recyclerView;
        // A spec of 0 is UNSPECIFIED with size 0. View holders exist only after measure and
        // layout, and a 1080 by 1920 frame leaves room for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Both events share one timestamp, so their order is not fixed. If items[0] has id 302,
        // the motion row is position 1.
        int motion = adapter.items.get(0).getId() == 301 ? 0 : 1;
        EventListItemBinding row = ((EventListAdapter.EventViewHolder) list.findViewHolderForAdapterPosition(motion)).deleteEventBinding;
        assertEquals("Motion detected", row.timestampText.getText().toString());

        row.playIcon.performClick();
        EventDetailFragment detail = Cameras.shown(activity);
        assertEquals(301, detail.event.getId());
    }

    /** One camera's events: a pull to refresh whose fetch fails stops the spinner. */
    @Test
    public void aFailedRefreshStopsTheSpinner() {
        MainActivity activity = Cameras.start(Cameras.data("010644AABBCC01", "Cam 1", true));
        EventListFragment events = new EventListFragment();
        // commitNow creates the view synchronously, so the swipe layout and the view lifecycle
        // owner exist for the next lines.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, events).commitNow();
        events.swipeRefreshLayout.setRefreshing(true);
        MutableLiveData<DeviceEventList> fetched = new MutableLiveData<>();
        // The owner is already started, so setValue below dispatches to this observer at once, on
        // the same thread, before the assert.
        fetched.observe(events.getViewLifecycleOwner(), new EventResponseObserver(events, fetched));
        // the repository's answer to a failed request
        fetched.setValue(null);
        assertFalse(events.swipeRefreshLayout.isRefreshing());
    }
}
