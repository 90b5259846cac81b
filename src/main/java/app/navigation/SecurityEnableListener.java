/*
 * Dialog click listener that switches security on in the given activity for any button clicked,
 * passing a fixed second argument of 2000L.
 */
package app.navigation;

import android.content.DialogInterface;

import com.jalbebex.android.app.ui.SecurityActivity;

/**
 * Enable listener
 */
public class SecurityEnableListener implements DialogInterface.OnClickListener {
    public final SecurityActivity activity;

    public SecurityEnableListener(SecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.toggleSecurity(true, 2000L);
    }
}
