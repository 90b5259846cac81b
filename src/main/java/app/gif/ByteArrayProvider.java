/*
 * Hands out byte arrays, taking them from the array pool when one was given and otherwise
 * allocating them; the bitmap pool is only stored.
 */
package app.gif;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import decoder.GifDecoder.ByteArrayAllocator;
import pool.ArrayPool;
import pool.BitmapPool;

public final class ByteArrayProvider implements ByteArrayAllocator {

  @Nullable
  public final ArrayPool byteArrayPool;
  public final BitmapPool bitmapPool;

  public ByteArrayProvider(BitmapPool bitmapPool, @Nullable ArrayPool byteArrayPool) {
    this.bitmapPool = bitmapPool;
    this.byteArrayPool = byteArrayPool;
  }

  @NonNull
  public byte[] obtainByteArray(int size) {
    // Without a pool, each call allocates a fresh array.
    if (byteArrayPool == null) {
      return new byte[size];
    } else {
      return byteArrayPool.get(size, byte[].class);
    }
  }
}
