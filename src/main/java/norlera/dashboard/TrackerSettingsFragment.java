package norlera.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.jalbebex.care.R;

import app.prefs.AppPreferences;
import app.securestore.PlainPreferences;

/**
 * The baby tracker's settings, opened from the dashboard: the baby content and baby tracker
 * switches. The app reads "baby_content_enable_disable_key" and "baby_tracker_enable_disable_key"
 * from the app preferences when it syncs, and the reminder notifiers read the tracker key from the
 * plain preferences, so the tracker switch writes both. Both are on until switched off.
 */
public class TrackerSettingsFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tracker_settings, container, false);
        final AppPreferences appPreferences = new AppPreferences(requireContext());
        final PlainPreferences plainPreferences = new PlainPreferences(requireContext());

        SwitchCompat contentSwitch = view.findViewById(R.id.baby_content_switch);
        contentSwitch.setChecked(appPreferences.getBoolean("baby_content_enable_disable_key", true));
        contentSwitch.setOnCheckedChangeListener((button, isChecked) ->
                appPreferences.setBoolean("baby_content_enable_disable_key", isChecked));

        SwitchCompat trackerSwitch = view.findViewById(R.id.baby_tracker_switch);
        trackerSwitch.setChecked(appPreferences.getBoolean("baby_tracker_enable_disable_key", true));
        trackerSwitch.setOnCheckedChangeListener((button, isChecked) -> {
            appPreferences.setBoolean("baby_tracker_enable_disable_key", isChecked);
            plainPreferences.putBoolean("baby_tracker_enable_disable_key", isChecked);
        });
        return view;
    }
}
