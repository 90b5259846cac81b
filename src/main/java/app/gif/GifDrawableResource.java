/*
 * Wraps a GIF drawable as a cacheable resource. It reports the drawable's memory cost, prepares
 * the first frame for drawing, and on recycle stops the drawable and tears down its frame loader.
 * That teardown returns the first frame to the bitmap pool, clears the current, next and pending
 * frame targets through the request manager, and clears the decoder.
 */
package app.gif;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import drawables.DrawableResource;
import imaging.BitmapUtil;

public class GifDrawableResource extends DrawableResource<GifDrawable> {
  public GifDrawableResource(GifDrawable drawable) {
    super(drawable);
  }

  @NonNull
  @Override
  public Class<GifDrawable> getResourceClass() {
    return GifDrawable.class;
  }

  @Override
  public int getSize() {
    // Cost is the decoder's byte size plus the size of the current frame bitmap, computed from its
    // width, height and config.
    GifFrameLoader gifFrameLoader = drawable.state.frameLoader;
    return gifFrameLoader.gifDecoder.getByteSize()
        + BitmapUtil.getBitmapByteSize(gifFrameLoader.getCurrentFrame().getWidth(),
        gifFrameLoader.getCurrentFrame().getHeight(), gifFrameLoader.getCurrentFrame().getConfig());
  }

  @Override
  public void initialize() {
    drawable.getFirstFrame().prepareToDraw();
  }

  @Override
  public void recycle() {
    drawable.stop();
    GifDrawable gifDrawable = drawable;
    gifDrawable.isRecycled = true;

    // release the frame loader's bitmap, pending targets and decoder
    GifFrameLoader gifFrameLoader = gifDrawable.state.frameLoader;
    // Each target is cleared and then its field nulled, so a second recycle skips work already
    // done.
    gifFrameLoader.callbacks.clear();
    Bitmap firstFrame = gifFrameLoader.firstFrame;
    if (firstFrame != null) {
      gifFrameLoader.bitmapPool.put(firstFrame);
      gifFrameLoader.firstFrame = null;
    }
    gifFrameLoader.isRunning = false;
    GifFrameLoader.FrameTarget current = gifFrameLoader.current;
    if (current != null) {
      gifFrameLoader.requestManager.clear(current);
      gifFrameLoader.current = null;
    }
    GifFrameLoader.FrameTarget next = gifFrameLoader.next;
    if (next != null) {
      gifFrameLoader.requestManager.clear(next);
      gifFrameLoader.next = null;
    }
    GifFrameLoader.FrameTarget pendingTarget = gifFrameLoader.pendingTarget;
    if (pendingTarget != null) {
      gifFrameLoader.requestManager.clear(pendingTarget);
      gifFrameLoader.pendingTarget = null;
    }
    gifFrameLoader.gifDecoder.clear();
    gifFrameLoader.isCleared = true;
  }
}
