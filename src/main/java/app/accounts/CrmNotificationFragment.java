/*
 * Reports a push notification open once per launch. onCreate copies the tracker value out of the
 * fragment arguments, and onViewCreated passes it to PushTrackingViewModel and clears the field.
 * onCreate has to run first so that the field is filled when the view is created.
 */
package app.accounts;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import analytics.PushTrackingViewModel;
import app.navigation.BaseFragment;

public class CrmNotificationFragment extends BaseFragment {
    public String crmTrackerNotification = null;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launch key is removed from the arguments bundle. Fragment arguments survive
        // recreation, so a recreated fragment fails this check and does not read the tracker value
        // again.
        if (getArguments() != null && getArguments().containsKey("launch_crm_notification_fragment")) {
            // getString returns null when the key is missing, and a null value means nothing is
            // tracked.
            crmTrackerNotification = getArguments().getString("crm_tracker_notification");
            getArguments().remove("launch_crm_notification_fragment");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PushTrackingViewModel pushTrackingViewModel = new ViewModelProvider(this, viewModelFactory).get(PushTrackingViewModel.class);
        if (crmTrackerNotification != null) {
            pushTrackingViewModel.trackPushOpen(crmTrackerNotification, mUserProperty.value);
            // The field is cleared so that a later onViewCreated, for example when the view is
            // rebuilt from the back stack, does not report the same open twice.
            crmTrackerNotification = null;
        }
    }
}
