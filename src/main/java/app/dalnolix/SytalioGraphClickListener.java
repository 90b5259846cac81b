package app.dalnolix;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalbebex.android.app.ui.norlera.util.FragmentHost;

public class SytalioGraphClickListener implements View.OnClickListener {
    public final SytalioTrackerFragment fragment;

    public SytalioGraphClickListener(SytalioTrackerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Loading is switched off before the graph screen is shown.
        fragment.loadingListener.onToggled(false);
        FragmentHost fragmentHost = fragment.fragmentHost;
        String babyId = fragment.babyId.toString();
        Fragment graphFragment = new SytalioGraphFragment();
        Bundle bundle = new Bundle();
        // SytalioGraphFragment reads this key in onCreateView and parses it with UUID.fromString.
        // Both the key and the UUID format must stay in step with that code.
        bundle.putString("baby_profile_id", babyId);
        graphFragment.setArguments(bundle);
        fragmentHost.showFragment(graphFragment, true, "");
    }
}
