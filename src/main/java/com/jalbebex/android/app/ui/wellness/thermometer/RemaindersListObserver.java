/*
 * Passes observed values to RemaindersListFragment, sending a List to the loaded-list handler for
 * selector 0 and a ProfileRegistrationResponse to the profile handler for any other selector.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import java.util.List;

public final class RemaindersListObserver implements Observer {
    public final int selector;
    public final RemaindersListFragment fragment;

    public RemaindersListObserver(RemaindersListFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (selector) {

            case 0:
                RemaindersListFragment.onRemaindersLoaded(fragment, (List) object);
                break;
            // Selector 1, 5 or -1 all reach the profile handler.
            default:
                RemaindersListFragment.onProfileResponse(fragment, (ProfileRegistrationResponse) object);
                break;

        }
    }
}
