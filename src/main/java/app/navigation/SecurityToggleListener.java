/*
 * Dialog click listener that applies the security state fixed at construction to the activity
 * whenever any button is clicked, regardless of which button, with a fixed second argument of
 * 2000L.
 */
package app.navigation;

import android.content.DialogInterface;

import com.jalbebex.android.app.ui.SecurityActivity;

/**
 * Dialog listener that switches security to the given state
 */
public class SecurityToggleListener implements DialogInterface.OnClickListener {
    public final SecurityActivity activity;
    public final boolean enabled;

    public SecurityToggleListener(SecurityActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.toggleSecurity(enabled, 2000L);
    }
}
