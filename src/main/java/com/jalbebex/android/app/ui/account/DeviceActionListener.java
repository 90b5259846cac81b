/*
 * Callback through which one trusted device entry is handed over for logout confirmation.
 */
package com.jalbebex.android.app.ui.account;

import com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo;

public interface DeviceActionListener {

    public void confirmDeviceLogout(TrustedDevicesInfo trustedDevicesInfo);
}
