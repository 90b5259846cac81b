/*
 * Checks under Robolectric that submitting the member share form with bad input is refused before
 * anything is sent. Each case fills a fresh ShareViewModel's name and email and calls submitShare
 * on a controller built around it. It then compares the snackbar text with the expected warning
 * string and checks that nothing was posted.
 */
package sharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.MediatorLiveData;

import com.jalbebex.android.app.ui.account.ShareViewModel;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.prefs.AppPreferences;
import app.testing.Screens;

/** Sharing a camera with a member: a form without a name or with a bad email shows its warning and sends no share token. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareDialogControllerTest {

    @Test
    public void anInvalidMemberFormIsNotSent() {
        // The first case has a name but a malformed email, and the second a valid email but an
        // empty name, so each field's check is tested with the other field valid.
        assertNotSent("Grandma", "grandma@", R.string.email_warning_message);
        assertNotSent("", "grandma@example.com", R.string.mvr_error_msg);
    }

    private static void assertNotSent(String name, String email, int warning) {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Screens.themedActivity();
        ShareViewModel member = new ShareViewModel(null, null, app, new AppPreferences(app));
        member.nameLiveData.setValue(name);
        member.emailLiveData.setValue(email);
        MediatorLiveData<Resource<Status>> status = new MediatorLiveData<>();

        // Only the status holder, the activity and the view model are real objects here; every
        // other collaborator is null.
        new ShareDialogController(null, status, null, activity, member, null, null, null, null, null, null).submitShare();

        assertEquals(app.getString(warning), Screens.snackbarText(activity));
        // A new MediatorLiveData starts with no value, so null means submitShare posted no status,
        // and a null session token means no share token was stored.
        assertNull(status.getValue());
        assertNull(member.sessionTokenLiveData.getValue());
    }
}
