package com.jalbebex.android.app.cast;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

/**
 * The full-screen controls of the media being cast: opened once a load on the receiver completes
 * and from the cast notification (CastOptionsProvider).
 */
public class ExpandedControlsActivity extends ExpandedControllerActivity {
}
