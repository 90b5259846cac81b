package app.testing;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.jalbebex.care.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** An activity in the app's theme for the code that shows snackbars, and the text of the one shown. */
public final class Screens {
    private Screens() {
    }

    public static Activity themedActivity() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    /** The text of the snackbar on screen, or null when none is shown. */
    public static String snackbarText(Activity activity) {
        ShadowLooper.idleMainLooper();
        View text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }
}
