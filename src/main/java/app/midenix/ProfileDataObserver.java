package app.midenix;

import androidx.lifecycle.Observer;

import java.util.List;
import java.util.UUID;

/**
 * Mode 0 receives the baby profiles (their count decides the new profile's type), mode 1 the ids
 * of the thermometer profiles.
 */
public final class ProfileDataObserver implements Observer<List> {
    public final AddMideNixFragment fragment;
    public final int mode;

    public ProfileDataObserver(AddMideNixFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onChanged(List list) {
        if (list == null) {
            return;
        }
        if (mode == 0) {
            fragment.babyCount = list.size();
        } else {
            fragment.profileIds = (List<UUID>) list;
        }
    }
}
