/*
 * Builds its view in code: a vertical, centred LinearLayout with one message and one button, whose
 * texts and click action both follow isEmptyAPI. The flag reaches the fragment through its
 * arguments bundle under "is_empty_api" rather than through a constructor, so a fragment
 * re-created by the system reads the same value again in onCreate.
 */
package app.midenix;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.android.app.ui.norlera.util.FragmentHost;
import com.jalbebex.care.R;

/**
 * The tracker screen without a baby profile. When the profile request failed (isEmptyAPI) it
 * offers to load again; otherwise it offers to add the first baby profile.
 */
public class AddMideNixLaunchFragment extends Fragment {
    public boolean isEmptyAPI;

    public static Fragment newInstance(boolean isEmptyAPI) {
        AddMideNixLaunchFragment fragment = new AddMideNixLaunchFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("is_empty_api", isEmptyAPI);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments or a missing key both give false, which selects the add-profile texts
        // and action.
        isEmptyAPI = getArguments() != null && getArguments().getBoolean("is_empty_api", false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        message.setText(isEmptyAPI ? R.string.something_went_wrong : R.string.add_baby_profile);
        root.addView(message);
        Button action = new Button(context);
        action.setText(isEmptyAPI ? R.string.retry : R.string.add_profile);
        action.setOnClickListener(view -> {
            // Retry runs only when the host is NorleRaLaunchActivity. Any other FragmentHost, even
            // one reached with isEmptyAPI true, opens the add-profile screen, and a host of
            // neither type makes the click do nothing.
            if (isEmptyAPI && getActivity() instanceof NorleRaLaunchActivity) {
                ((NorleRaLaunchActivity) getActivity()).loadProfileData();
            } else if (getActivity() instanceof FragmentHost) {
                ((FragmentHost) getActivity()).showFragment(AddMideNixFragment.newInstance(true, false, false, false),
                        false, getString(R.string.add_profile));
            }
        });
        root.addView(action);
        return root;
    }
}
