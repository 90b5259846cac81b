/*
 * Abstract hooks over an ExtensibleMessage type. Subclasses implement sizing and writing map
 * entries, looking up bindings, testing a MessageLite and marking a message immutable.
 */
package app.cast2;

import java.util.Map;

public abstract class ExtensionSchema<T extends ExtensibleMessage<T>> {
  public abstract int getExtensionSerializedSize(Map.Entry<?, ?> entry);

  public abstract CameraBaseBinding<T> findExtensionByNumber(Object message);

  public abstract CameraBaseBinding<T> findExtensionByName(Object message);

  public abstract boolean hasExtensions(MessageLite mLite);
  public abstract void serializeExtension(MediaBindingBase writer, Map.Entry<?, ?> entry);

  public abstract void markImmutable(Object message);
}
