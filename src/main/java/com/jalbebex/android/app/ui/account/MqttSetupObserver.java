package com.jalbebex.android.app.ui.account;

import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.MqttSetupDetails;

/**
 * Waits for the MQTT setup of the account that just signed in on the device discovery screen.
 * Once it has ended, successfully or not, the account's device list is fetched, and the screen's
 * deviceDataObserver opens the dashboard or the welcome screen from it. LOADING keeps waiting.
 */
public final class MqttSetupObserver implements Observer<Resource<MqttSetupDetails>> {
    public final BtDeviceDiscoveryFragment fragment;

    public MqttSetupObserver(BtDeviceDiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Resource<MqttSetupDetails> resource) {
        if (resource == null || resource.status == Status.LOADING) {
            return;
        }
        fragment.userViewModel.observeDeviceList().observe(fragment.getViewLifecycleOwner(), fragment.deviceDataObserver);
    }
}
