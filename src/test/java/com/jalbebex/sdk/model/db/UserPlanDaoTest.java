/*
 * Inserts three plans parsed from server JSON into an in-memory Room database and checks that each
 * state-specific DAO query picks the right row, including a nested status list. After the table is
 * cleared, no active plan is returned.
 */
package com.jalbebex.sdk.model.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.jalbebex.sdk.model.vo.response.subs.UserPlanInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The user's plans as the server lists them, stored in HubbleDb and picked by state for the plan shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserPlanDaoTest {
    private HubbleDb db;
    private UserPlanDao dao;

    @Before
    public void open() {
        // Main-thread queries are allowed so the DAO calls can run straight from the test thread.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), HubbleDb.class)
                .allowMainThreadQueries().build();
        dao = db.userPlanDao();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void plansArePickedByTheirState() {
        dao.insertAll(new Gson().fromJson("["
                + "{\"plan_id\":\"plus\",\"subscription_uuid\":\"u1\",\"state\":\"canceled\",\"label\":\"Plus\",\"subscriptionStatus\":[]},"
                + "{\"plan_id\":\"basic\",\"subscription_uuid\":\"u2\",\"state\":\"expired\",\"subscriptionStatus\":[]},"
                + "{\"plan_id\":\"premium\",\"subscription_uuid\":\"u3\",\"state\":\"active\",\"subscriptionStatus\":"
                + "[{\"lastTransactions\":[{\"status\":\"renewed\"}]}]}]", UserPlanInfo[].class));

        // The active query returns the premium row, the one in state active, with its nested
        // transaction status intact after storage.
        UserPlanInfo active = dao.getActiveUserPlanInfo();
        assertEquals("premium", active.getPlanId());
        assertEquals("renewed", active.getSubscriptionStatus().get(0).getTransactions().get(0).getStatus());
        assertEquals("Plus", dao.getCancelUserPlanInfo()[0].getPlanLabel());
        assertEquals("basic", dao.getExpireUserPlanInfo()[0].getPlanId());
        // None of the three plans is a free trial, so that query gives an empty array rather than
        // null.
        assertEquals(0, dao.getActiveFreeTrialPlanInfo().length);

        dao.deleteUserPlanInfo();
        // With the table emptied, the single-row query gives null.
        assertNull(dao.getActiveUserPlanInfo());
    }
}
