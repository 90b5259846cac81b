/*
 * A view model whose injected constructor takes the application and a BLE device scanner but keeps
 * neither, so it holds no state.
 */
package app.support;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import app.setup.BleDeviceScanner;

import javax.inject.Inject;

public class AppViewModel extends ViewModel {
    @Inject
    public AppViewModel(Application application, BleDeviceScanner bleDeviceScanner) {
    }
}
