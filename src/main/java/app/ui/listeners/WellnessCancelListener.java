/*
 * When a wellness screen dialog is cancelled, closes the current dialog through DialogHelper,
 * saves the thermometer location permission check flag as false and posts a HintScreenShow event
 * for the wellness device on the default EventBus.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import app.prefs.AppPreferences;

import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.fragment.WellnessMainFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.eventBus.HintScreenShow;

import org.greenrobot.eventbus.EventBus;

public final class WellnessCancelListener implements DialogInterface.OnCancelListener {
        public final int kind;
        public final WellnessMainFragment fragment;
        public WellnessCancelListener(WellnessMainFragment fragment, int kind) {
            this.kind = kind;
            this.fragment = fragment;
        }
        @Override
        public final void onCancel(DialogInterface dialogInterface) {
            // The kind 0 case and every other value run the same steps, so kind does not change
            // the result.
            switch (kind) {
                case 0: {
                    WellnessMainFragment fragment = this.fragment;
                    DialogHelper.dismissCurrentDialog();
                    AppPreferences preferences = fragment.preferences;
                    // The flag is written false and committed before the event is posted, so the
                    // saved preference is updated ahead of anything that reacts to the event.
                    preferences.editorHolder.editor.putBoolean("thermometer_location_permission_check", false);
                    preferences.editorHolder.commit();
                    EventBus.getDefault().post(new HintScreenShow(true, false, "wellness_device"));
                    return;
                }
                default: {
                    WellnessMainFragment fragment = this.fragment;
                    DialogHelper.dismissCurrentDialog();
                    AppPreferences preferences = fragment.preferences;
                    preferences.editorHolder.editor.putBoolean("thermometer_location_permission_check", false);
                    preferences.editorHolder.commit();
                    EventBus.getDefault().post(new HintScreenShow(true, false, "wellness_device"));
                    return;
                }
            }
        }
    }
