/*
 * Runs DailySummaryDao against an in-memory HubbleDb: a list insert, a second insert for an
 * existing device and day, the LiveData list of one device, and the two delete queries with their
 * row counts.
 */
package com.jalbebex.sdk.model.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.jalbebex.sdk.model.entity.DailySummaryDetail;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A camera's daily summaries: one a day per device, newest day first, a day deleted alone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DailySummaryDaoTest {
    private HubbleDb db;
    private DailySummaryDao dao;

    @Before
    public void open() {
        // Room's disk work and LiveData posts run on the calling thread, which also counts as the
        // main thread, so the observed list is set when observeForever returns and refreshes right
        // after each write.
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
        dao = db.dailySummaryDao();
    }

    @After
    public void close() {
        db.close();
        // Passing null restores the default executor, so later tests do not inherit the
        // synchronous one.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    private static DailySummaryDetail summary(String device, String date, int motion) {
        DailySummaryDetail detail = new DailySummaryDetail();
        detail.setDeviceRegID(device);
        detail.setDate(date);
        detail.setTotalMotionEvent(motion);
        return detail;
    }

    @Test
    public void aDaysSummaryIsReplacedListedNewestFirstAndDeletedAlone() {
        dao.insert(Arrays.asList(summary("A", "2024-01-01", 1), summary("A", "2024-01-02", 2), summary("B", "2024-01-02", 3)));
        // Same device and date as the first row with a new count: the test expects it to replace
        // that row (motion 5), not to add a third row for A.
        dao.insert(summary("A", "2024-01-01", 5));

        LiveData<List<DailySummaryDetail>> cameraA = dao.getDailySummaryByRegID("A");
        // Room's LiveData queries only while it has an active observer; the empty observer keeps
        // it active so that getValue returns the list.
        cameraA.observeForever(list -> { });
        assertEquals(2, cameraA.getValue().size());
        assertEquals("2024-01-02", cameraA.getValue().get(0).getDate());
        assertEquals(5, cameraA.getValue().get(1).getTotalMotionEvent());

        // Each delete returns the number of rows removed: one day of A, then every row of B, which
        // is one.
        assertEquals(1, dao.deleteDailySummary("A", "2024-01-02"));
        assertEquals(1, dao.deleteDailySummaryForDevice("B"));
        assertEquals(1, cameraA.getValue().size());
    }
}
