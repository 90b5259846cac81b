package com.zenvivio.libm2m.manager;

/**
 * One camera connection, as the app sees it: its session, state and the local ports mapped to
 * the camera's ports.
 */
public interface DeviceApi {
    interface RtspPointCallback {
        void onResult(boolean success, String point);
    }

    String getSID();

    int getP2PType();

    int getErrorCode();

    String getRTSPPoint();

    void getRTSPPoint(RtspPointCallback callback);

    int getNetworkType();

    String getServerID();

    Object getCameraInfo();

    int getLocalPort(int port);

    int getLocalPort(int port, int index);

    void RestartConnect();

    void CloseConnect();

    void onNetworkChange(int network_type);

    void release();
}
