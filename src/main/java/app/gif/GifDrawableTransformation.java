/*
 * Applies a bitmap transformation to a GIF by running it on the drawable's first frame. The
 * transformation and its output go to the frame loader, and the same GIF resource is returned.
 * Cache key, equality and hash all delegate to the wrapped transformation, so wrappers around
 * equal transformations compare equal.
 */
package app.gif;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import transforms.Transformation;
import com.jalbebex.sdk.model.vo.Resource;
import pool.BitmapPool;
import bitmaps.BitmapResource;

import java.security.MessageDigest;
import java.util.Objects;

public class GifDrawableTransformation implements Transformation<GifDrawable>
{
  public final Transformation<Bitmap> wrapped;

  public GifDrawableTransformation(Transformation<Bitmap> wrapped)
  {
    Objects.requireNonNull(wrapped, "Argument must not be null");
    this.wrapped = wrapped;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest)
  {
    this.wrapped.updateDiskCacheKey(messageDigest);
  }

  @NonNull
  @Override
  public Resource<GifDrawable> transform(@NonNull Context context, @NonNull Resource<GifDrawable> resource, int outWidth, int outHeight)
  {
    GifDrawable gifDrawable = resource.get();
    BitmapPool bitmapPool = Glide.b(context).c;
    BitmapResource bitmapResource = new BitmapResource(gifDrawable.getFirstFrame(), bitmapPool);
    Resource<Bitmap> transformed = this.wrapped.transform(context, bitmapResource, outWidth, outHeight);
    // A different result means the temporary first-frame resource is no longer needed and is
    // recycled; an identical one is kept because its bitmap is passed on below.
    if (!bitmapResource.equals(transformed))
    {
      bitmapResource.recycle();
    }
    gifDrawable.state.frameLoader.setFrameTransformation(this.wrapped, transformed.get());
    return resource;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (!(obj instanceof GifDrawableTransformation))
    {
      return false;
    }
    GifDrawableTransformation o = (GifDrawableTransformation)obj;
    return this.wrapped.equals(o.wrapped);
  }

  @Override
  public int hashCode()
  {
    return this.wrapped.hashCode();
  }
}
