/*
 * Stores three server events in an in-memory Room database, reads one device's events back through
 * the event DAO's LiveData query, then deletes that device's rows. The setup makes Architecture
 * Components' disk and main-thread work run inline, so a query's LiveData holds its rows as soon
 * as it is observed.
 */
package com.jalbebex.sdk.model.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A camera's events as the server lists them: kept per device, newest first, and dropped with the device. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventDaoTest {
    private HubbleDb db;
    private EventDao dao;

    @Before
    public void open() {
        // Runs every disk and main-thread task on the calling thread and reports it as the main
        // thread. That lets observeForever run from the test thread, and Room's LiveData has its
        // value before the assertions read it.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                return true;
            }
        });
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), HubbleDb.class)
                .allowMainThreadQueries().build();
        dao = db.eventDao();
    }

    @After
    public void close() {
        db.close();
        // Null puts back the executor's default delegate, so the inline one doesn't carry into
        // other tests.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    @Test
    public void eventsAreListedPerDeviceNewestFirstAndDeletedWithIt() {
        DeviceEventList.Events[] events = new Gson().fromJson("["
                + "{\"id\":1,\"alert\":4,\"device_registration_id\":\"A\",\"time_stamp\":\"2024-01-01T10:00:00Z\","
                + "\"data\":[{\"file\":\"clip1.flv\",\"title\":\"motion\"}]},"
                + "{\"id\":2,\"alert\":1,\"device_registration_id\":\"A\",\"time_stamp\":\"2024-01-01T11:00:00Z\"},"
                + "{\"id\":3,\"alert\":1,\"device_registration_id\":\"B\",\"time_stamp\":\"2024-01-01T12:00:00Z\"}]",
                DeviceEventList.Events[].class);
        dao.insert(Arrays.asList(events));

        LiveData<List<DeviceEventList.Events>> cameraA = dao.getEventByRegID("A");
        cameraA.observeForever(list -> { });
        // Camera A's two events come back newest first: id 2 at 11:00 comes before id 1 at 10:00,
        // and the older event keeps its nested data list.
        assertEquals(2, cameraA.getValue().get(0).getId());
        assertEquals("clip1.flv", cameraA.getValue().get(1).getEventDataList().get(0).getFilePath());

        // Deleting A reports its two rows; B's single event is all that is left.
        assertEquals(2, dao.deleteEventsByRedID("A"));
        assertEquals(1, dao.getEventCount());
    }
}
