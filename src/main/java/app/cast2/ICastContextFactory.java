/*
 * A binder interface, since it extends IInterface, with five factory methods. Each builds and
 * returns a framework object from context wrappers, options and listeners: a device client, a
 * state manager, a session client, an ICastSessionCallback from newDiscoveryClient, or a media
 * decoder. Every call declares RemoteException, so callers must handle a failure on each one.
 */
package app.cast2;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.cast.framework.CastOptions;

import cast.framework.SessionClient;
import cast.framework.SessionOptionsProvider;
import cast.framework.SessionProxy;
import cast.framework.ICastSessionCallback;
import cast.framework.DeviceClient;
import cast.framework.StateManager;
import wrapper.ContextWrapper2;
import media.MediaDecoder;
import media.MediaDecoderConfig;

import java.util.Map;

public interface ICastContextFactory extends IInterface {
  DeviceClient newDeviceClient(String deviceName, String unused, SessionProxy sessionProxy) throws RemoteException;

  StateManager newStateManager(ContextWrapper2 wrapper, ContextWrapper2 wrapper2, ContextWrapper2 wrapper3) throws RemoteException;

  /**
   * The Map is a raw type, so its key and value types go unchecked.
   */
  SessionClient newSessionClient(ContextWrapper2 wrapper, CastOptions castOptions, EventListListener eventListListener, Map map) throws RemoteException;

  ICastSessionCallback newDiscoveryClient(CastOptions castOptions, ContextWrapper2 wrapper, SessionOptionsProvider sessionOptionsProvider) throws RemoteException;

  /**
   * Seven of the arguments are int, so callers must keep their order exactly.
   */
  MediaDecoder newMediaDecoder(ContextWrapper2 wrapper, MediaDecoderConfig mediaDecoderConfig, int firstValue, int secondValue, boolean flag, long longValue, int thirdValue, int fourthValue, int fifthValue) throws RemoteException;
}
