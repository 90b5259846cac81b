/*
 * Turns a picked photo into a tracker image and serves tracker images back to the screen and to
 * other apps. loadThumbnail records imagePath, and the upload and update paths then need that
 * path. They resize it on a background task into a full JPEG whose longer side is at most 1280 px
 * and a 45x45 thumbnail, then pass the full file's path to the repository. A zoom animation moves
 * a thumbnail layout between its place in the list and a full-screen position, and runningAnimator
 * lets each new animation cancel the one still running. Sharing copies the matching media entry to
 * lastFile, writes a watermarked copy, and sends it with a FileProvider Uri; missing images are
 * downloaded first.
 */
package app.image;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;

import app.config.MediaStorage;
import app.config.RemoteConfigReader;
import app.feeding3.ClickDispatcher;
import logging.AppLogger;
import app.storage.ScopedStorageViewModel;
import app.support2.AppContextHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jalbebex.android.app.HubbleApplication;
import com.jalbebex.android.app.model.Media;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.TrackerUtil;
import com.jalbebex.sdk.appsync.imagetracker.ImageCacheNameList;
import com.jalbebex.sdk.model.repository.ImageTrackerRepository;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class TrackerImageHelper {
  /**
   * Read once when the class is initialized; the remote value is taken as hours and multiplied by
   * 3600000 ms per hour, so 24 becomes 86400000.
   */
  public static long linkExpiryMillis =
      new RemoteConfigReader().getLong("baby_image_link_expiry") * 3600000L;

  /**
   * Set only by loadThumbnail and cleared only by releaseBitmaps, which recycles this bitmap and
   * fullBitmap together.
   */
  public Bitmap thumbnailBitmap = null;
  public Bitmap fullBitmap = null;

  public Dialog fullScreenDialog;

  /**
   * Set by loadThumbnail only after a successful decode; uploadImage and updateRemoteImage do
   * nothing while it is null or empty.
   */
  public String imagePath = null;

  /**
   * Set right after an AnimatorSet starts and cleared by its end or cancel listener, so the next
   * animate call can cancel an animation still in flight.
   */
  public Animator runningAnimator;
  public static final int NONE = 0;

  /**
   * Resizes imagePath into the full-size and thumbnail files for this device, date and tracker
   * type, then uploads the full file once the background task finishes.
   */
  public void uploadImage(
      Context context,
      String username,
      ImageTrackerRepository imageTrackerRepository,
      String deviceId,
      int date,
      int trackerType,
      List<String> list) {
    AppLogger.DEFAULT.info("Image Path: %s", imagePath);

    if (!TextUtils.isEmpty(imagePath)) {
      AppLogger.DEFAULT.log("testI upload new image");
      // At 20 or more cached names, the first entry in the list is passed to
      // TrackerUtil.deleteFromLocal along with the list before the new image is added.
      if (list.size() >= 20) {
        AppLogger.DEFAULT.log("testPic Cache size is more than %d ", 20);
        TrackerUtil.deleteFromLocal(context, list.get(0), list);
      }

      ResizeImageTask
          resizeImageTask =
          new ResizeImageTask() {
            @Override
            public void onPostExecute(Boolean aBoolean) {
              // Runs on the main thread after doInBackground, so the new name joins the cache list
              // only after the files have been written.
              list.add(TrackerUtil.getFileName(deviceId, date, trackerType));
              ImageCacheNameList.getInstance().setListFromTagType(trackerType, list);
              String localPath = TrackerUtil.getFile(context, 1,
                  TrackerUtil.getFileName(deviceId, date, trackerType)).getAbsolutePath();

              AppLogger.DEFAULT.log("testBug %s  epochValue %d trackerType %s", localPath, date, trackerType);
              imageTrackerRepository.uploadImage(username, deviceId, date, localPath,
                  getTrackerType(trackerType));
            }
          };
      // The order matches saveScaledImage's parameters: index 0 is the source, index 1 the
      // full-size target (file type 1), index 2 the thumbnail target (file type 0).
      String[] paths = new String[3];
      paths[0] = imagePath;
      paths[1] = TrackerUtil.getFile(context, 1,
          TrackerUtil.getFileName(deviceId, date, trackerType)).getAbsolutePath();
      paths[2] = TrackerUtil.getFile(context, 0,
          TrackerUtil.getFileName(deviceId, date, trackerType)).getAbsolutePath();
      resizeImageTask.execute(paths);
    }
  }

  /**
   * Same resize as uploadImage, but the cache list is left alone and the repository updates an
   * existing record instead of creating one.
   */
  public void updateRemoteImage(
      ImageTrackerRepository imageTrackerRepository,
      String username,
      Context context,
      String deviceId,
      int epochValue,
      int trackerType,
      String url) {
    AppLogger.DEFAULT.log("testI update image");
    if (!TextUtils.isEmpty(imagePath)) {
      ResizeImageTask
          resizeImageTask =
          new ResizeImageTask() {
            @Override
            public void onPostExecute(Boolean aBoolean) {
              String localPath = TrackerUtil.getFile(context, 1,
                  TrackerUtil.getFileName(deviceId, epochValue, trackerType)).getAbsolutePath();

              // The record id is deviceId and epochValue joined by a colon; for example, "cam1"
              // and 42 give "cam1:42".
              imageTrackerRepository.updateImage(username, localPath, getTrackerType(trackerType),
                  deviceId + ":" + epochValue, url);
            }
          };
      String[] paths = new String[3];
      paths[0] = imagePath;
      paths[1] = TrackerUtil.getFile(context, 1,
          TrackerUtil.getFileName(deviceId, epochValue, trackerType)).getAbsolutePath();
      paths[2] = TrackerUtil.getFile(context, 0,
          TrackerUtil.getFileName(deviceId, epochValue, trackerType)).getAbsolutePath();
      resizeImageTask.execute(paths);
    }
  }

  /**
   * If the date changed, the image is uploaded under the new date. The entry under previousDate is
   * then deleted remotely by uuid and locally, but only when its name is in the list. If the date
   * is unchanged and url is non-empty, the image is downloaded on a new thread. Otherwise nothing
   * happens.
   */
  public void replaceImage(
      Context context,
      String username,
      ImageTrackerRepository imageTrackerRepository,
      String deviceId,
      int date,
      int previousDate,
      int trackerType,
      List<String> list,
      boolean isDateChanged,
      String url,
      UUID uuid) {
    String fileName = TrackerUtil.getFileName(deviceId, previousDate, trackerType);
    if (isDateChanged) {
      AppLogger.DEFAULT.log("testI delete new image");
      // Upload the image under the new date, then drop the one stored under the previous date
      uploadImage(context, username, imageTrackerRepository, deviceId, date, trackerType, list);
      // Checked right after uploadImage returns, before its task has added the new name, so only
      // names present beforehand are seen here.
      if (list.contains(fileName)) {
        imageTrackerRepository.deleteImage(username, uuid);
        TrackerUtil.deleteFromLocal(context, fileName, list);
      }
    } else if (!TextUtils.isEmpty(url)) {
      new Thread(new ImageDownloadRunnable(this, url, context, deviceId, date, trackerType, list,
          imageTrackerRepository, username, uuid)).start();
    }
  }

  /**
   * Subclasses supply onPostExecute. doInBackground expects the three paths built by the callers,
   * and returns false without touching any file when no path is given or the source is null.
   */
  public abstract class ResizeImageTask extends AsyncTask<String, Boolean, Boolean> {

    @Override
    public Boolean doInBackground(String... imagePath) {
      if (imagePath.length == 0 || imagePath[0] == null) return false;
      return
          saveScaledImage(imagePath[0], imagePath[1], imagePath[2]);

    }
  }

  /**
   * Writes a resized, EXIF-rotated JPEG at quality 90 to fullImagePath and a 45x45 JPEG at quality
   * 100 to thumbnailImagePath. A failing step logs and sets the result to false, but the later
   * steps still run. The method returns true only when no step failed.
   */
  public static boolean saveScaledImage(
      String imagePath, String fullImagePath, String thumbnailImagePath) {

    boolean result = true;
    FileOutputStream out = null;

    Bitmap scaledBitmap = null;
    Bitmap previewBitmap = null;

    // The bounds-only decode fills outWidth and outHeight without allocating pixels, so the target
    // size can be chosen before any memory is spent.
    final BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(imagePath, options);
    int imageHeight = options.outHeight;
    int imageWidth = options.outWidth;
    float width, height;
    int reqWidth, reqHeight;

    // Limit the longer side to 1280 pixels, keeping the aspect ratio
    if (imageHeight > 1280 || imageWidth > 1280) {
      float ratio = (float) imageWidth / (float) imageHeight;
      if (ratio < 1) {
        height = 1280;
        width = height / imageHeight * imageWidth;
        reqWidth = (int) width;
        reqHeight = (int) height;
      } else if (ratio > 1) {
        width = 1280;
        height = width / imageWidth * imageHeight;
        reqWidth = (int) width;
        reqHeight = (int) height;
      } else {
        reqWidth = 1280;
        reqHeight = 1280;
      }
    } else {
      reqWidth = imageWidth;
      reqHeight = imageHeight;
    }

    // For 4000x3000 aimed at 1280x960, both ratios round 3.125 to 3, so the sample size starts at
    // 3.
    int inSampleSize = 1;
    if (imageHeight > reqHeight || imageWidth > reqWidth) {
      // Calculate ratios of height and width to requested height and width
      final int heightRatio = Math.round((float) imageHeight / (float) reqHeight);
      final int widthRatio = Math.round((float) imageWidth / (float) reqWidth);

      // Choose the smallest ratio as inSampleSize value, this will guarantee
      // a final image with both dimensions larger than or equal to the
      // requested height and width.
      inSampleSize = Math.min(heightRatio, widthRatio);
    }

    final float actualHeight = imageHeight;
    final float actualWidth = imageWidth;

    // Increase inSampleSize until the decoded pixel count is at most twice
    // the requested pixel count.
    final float totalPixels = actualWidth * actualHeight;
    final float totalReqPixelsCap = reqWidth * reqHeight * 2;

    while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
      inSampleSize++;
    }

    // BitmapFactory rounds a sample size down to a power of two, so 3 decodes at 1/2 (2000x1500).
    // The ratios below use the decoded outWidth and outHeight, so they follow whatever the decoder
    // actually used.
    options.inSampleSize = inSampleSize;

    // Decode bitmap with inSampleSize set
    options.inJustDecodeBounds = false;
    options.inDither = false;
    // These are deprecated BitmapFactory flags that newer Android versions ignore.
    options.inPurgeable = true;
    options.inInputShareable = true;
    // A 16 KB scratch buffer the decoder uses while reading the file.
    options.inTempStorage = new byte[16 * 1024];

    Bitmap unscaledBitmap = null;

    try {
      unscaledBitmap = BitmapFactory.decodeFile(imagePath, options);
    } catch (OutOfMemoryError exception) {
      exception.printStackTrace();
      result = false;
    }

    try {
      scaledBitmap = Bitmap.createBitmap(reqWidth, reqHeight, Bitmap.Config.ARGB_8888);
    } catch (OutOfMemoryError exception) {
      exception.printStackTrace();
      result = false;
    }

    // The decoded bitmap is drawn centered on the target and scaled about the target's center. For
    // 2000x1500 into 1280x960, it is drawn at (-360, -270), and scaling by 0.64 about (640, 480)
    // moves that corner to (0, 0), so the image exactly fills the target.
    float ratioX = reqWidth / (float) options.outWidth;
    float ratioY = reqHeight / (float) options.outHeight;
    float middleX = reqWidth / 2.0f;
    float middleY = reqHeight / 2.0f;

    Matrix scaleMatrix = new Matrix();
    scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

    // If decoding failed, the target bitmap is still rotated and written, but without image
    // content.
    if (unscaledBitmap != null) {
      Canvas canvas = new Canvas(scaledBitmap);
      canvas.setMatrix(scaleMatrix);
      canvas.drawBitmap(
          unscaledBitmap,
          middleX - unscaledBitmap.getWidth() / 2,
          middleY - unscaledBitmap.getHeight() / 2,
          new Paint(Paint.FILTER_BITMAP_FLAG));
    }

    // check the rotation of the image and display it properly
    ExifInterface exif;
    // EXIF orientations 6, 3 and 8 are the standard rotate-90, rotate-180 and rotate-270 values.
    // Any other value, including the default 0 when the tag is missing, leaves the matrix as
    // identity.
    try {
      exif = new ExifInterface(imagePath);

      int orientation =
          exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
      Matrix matrix = new Matrix();
      if (orientation == 6) {
        matrix.postRotate(90);
      } else if (orientation == 3) {
        matrix.postRotate(180);
      } else if (orientation == 8) {
        matrix.postRotate(270);
      }
      // Rotation is applied after scaling, so a 90 or 270 degree turn swaps the written size, for
      // example from 1280x960 to 960x1280.
      scaledBitmap =
          Bitmap.createBitmap(
              scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true); // rotating
      // bitmap
    } catch (IOException e) {
      e.printStackTrace();
      result = false;
    }

    try {
      out = new FileOutputStream(fullImagePath);
      scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);

    } catch (Exception exp) {
      exp.printStackTrace();
      result = false;
    } finally {
      try {
        if (out != null) {
          out.close();
        }
      } catch (IOException exception) {
        exception.printStackTrace();
        result = false;
      }
    }

    // extractThumbnail center-crops the rotated image to a 45x45 square, so a non-square photo
    // loses its edges in the thumbnail.
    previewBitmap = ThumbnailUtils.extractThumbnail(scaledBitmap, 45, 45);
    try {
      out = new FileOutputStream(thumbnailImagePath);
      previewBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

    } catch (Exception exp) {
      exp.printStackTrace();
      result = false;
    } finally {
      try {
        if (out != null) {
          out.close();
        }
      } catch (IOException exception) {
        exception.printStackTrace();
        result = false;
      }
    }
    return result;
  }

  /**
   * Loads key.url through Glide into fullImage, using the thumbnail's drawable as the placeholder.
   * It then animates thumbnailLayout from the thumbnail's on-screen bounds to a horizontally
   * centered spot near the container's top, scaling from startScale up to 1 over 300 ms. A click
   * on the background afterwards is handled by ThumbnailAnimateClickListener, which is given the
   * same start bounds and scale.
   */
  public void animateToFullScreen(
      final Activity activity,
      final ImageView thumbnailImage,
      final ImageView fullImage,
      final LinearLayout thumbnailLayout,
      final FrameLayout fragmentContainer,
      final RelativeLayout fullImageBackground,
      ImageCacheKey key) {

    if (runningAnimator != null) {
      runningAnimator.cancel();
    }

    Resources resources = activity.getResources();
    final int fullImageSize = resources.getDimensionPixelSize(R.dimen.full_screen_image_size);

    Glide
        .with(activity).load(key.url).override(fullImageSize, fullImageSize)
        .placeholder(thumbnailImage.getDrawable()).into(fullImage);

    fullImage.setOnClickListener(new ClickDispatcher(activity, key, fullImage));

    // Calculate the start/final bounds of the thumbnail and the full image;
    // to make the full image filled by the thumbnail (centerCrop
    // scale type), thumbnail/fullImage should use same aspect ratio
    final Rect startRect = new Rect();
    final Rect defaultBounds = new Rect();
    final Point globalOffset = new Point();
    final float startScale;

    // The start rect is just the visible part of the thumbnail.
    thumbnailImage.getGlobalVisibleRect(startRect);
    // The default bounds are the full bounds of the fragment container.
    fragmentContainer.getGlobalVisibleRect(defaultBounds, globalOffset);
    // Make both rects relative to the container's origin.
    startRect.offset(-globalOffset.x, -globalOffset.y);
    defaultBounds.offset(-globalOffset.x, -globalOffset.y);
    // Extend the start bounds so that their aspect ratio matches the
    // container's. This is to avoid distorting the image
    if ((float) defaultBounds.width() / defaultBounds.height()
        > (float) startRect.width() / startRect.height()) {
      // Extend start bounds horizontally.
      startScale = (float) startRect.height() / defaultBounds.height();
      float startWidth = startScale * defaultBounds.width();
      float deltaWidth = (startWidth - startRect.width()) / 2;
      startRect.left -= deltaWidth;
      startRect.right += deltaWidth;
    } else {
      // Extend start bounds vertically.
      startScale = (float) startRect.width() / defaultBounds.width();
      float startHeight = startScale * defaultBounds.height();
      float deltaHeight = (startHeight - startRect.height()) / 2;
      startRect.top -= deltaHeight;
      startRect.bottom += deltaHeight;
    }
    fullImageBackground.setVisibility(View.VISIBLE);

    // Set the pivot point for SCALE_X and SCALE_Y transformations
    // to the top-left corner of the zoomed-in view (instead of its center).
    thumbnailLayout.setPivotX(0f);
    thumbnailLayout.setPivotY(0f);
    final int thumbSize = resources.getDimensionPixelSize(
        R.dimen.thumbnail_image_size);
    final int topMargin = resources.getDimensionPixelSize(R.dimen.full_screen_margin);

    // Construct and run the parallel animation of the four translation and
    // scale properties (X, Y, SCALE_X, and SCALE_Y).
    AnimatorSet set = new AnimatorSet();
    // Each end is given explicitly: X goes from the start rect's left plus half the thumbnail size
    // to the center minus half the full size, and Y from its top minus half the thumbnail size to
    // the container top plus the margin. The halves use integer division.
    set.play(ObjectAnimator
        .ofFloat(thumbnailLayout, View.X,
            startRect.left + thumbSize / 2, defaultBounds.centerX() - fullImageSize / 2))
        .with(ObjectAnimator.ofFloat(thumbnailLayout,
            View.Y, startRect.top - thumbSize / 2, defaultBounds.top + topMargin))
        .with(ObjectAnimator.ofFloat(thumbnailLayout,
            View.SCALE_X, startScale, 1f))
        .with(ObjectAnimator.ofFloat(thumbnailLayout,
            View.SCALE_Y, startScale, 1f));
    set.setDuration(300L);
    set.setInterpolator(new DecelerateInterpolator());
    set.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        runningAnimator = null;
      }

      @Override
      public void onAnimationCancel(Animator animation) {
        runningAnimator = null;
      }
    });
    set.start();
    runningAnimator = set;

    fullImageBackground.setOnClickListener(
        new ThumbnailAnimateClickListener(
            this, thumbnailLayout, startRect, startScale, fullImageBackground));
  }

  /**
   * Shrinks thumbnailLayout back to fragmentView's bounds, stretched to the container's aspect
   * ratio the same way as in animateToFullScreen. Each single-value ofFloat animates from the
   * property's current value, so an interrupted zoom continues from wherever the layout stands.
   * The background is hidden when the animation ends or is cancelled.
   */
  public void animateToThumbnail(
      View fragmentView,
      LinearLayout thumbnailLayout,
      FrameLayout fragmentContainer,
      RelativeLayout fullImageBackground) {
    if (runningAnimator != null) {
      runningAnimator.cancel();
    }

    // Calculate the start/final bounds of the thumbnail and the full image;
    // to make the full image filled by the thumbnail (centerCrop
    // scale type), thumbnail/fullImage should use same aspect ratio
    final Rect startRect = new Rect();
    final Rect defaultBounds = new Rect();
    final Point globalOffset = new Point();
    final float startScale;

    // The start rect is just the visible part of the given view.
    fragmentView.getGlobalVisibleRect(startRect);
    // The default bounds are the full bounds of the fragment container.
    fragmentContainer.getGlobalVisibleRect(defaultBounds, globalOffset);
    // Make both rects relative to the container's origin.
    startRect.offset(-globalOffset.x, -globalOffset.y);
    defaultBounds.offset(-globalOffset.x, -globalOffset.y);
    // Extend the start bounds so that their aspect ratio matches the
    // container's. This is to avoid distorting the image
    if ((float) defaultBounds.width() / defaultBounds.height()
        > (float) startRect.width() / startRect.height()) {
      // Extend start bounds horizontally.
      startScale = (float) startRect.height() / defaultBounds.height();
      float startWidth = startScale * defaultBounds.width();
      float deltaWidth = (startWidth - startRect.width()) / 2;
      startRect.left -= deltaWidth;
      startRect.right += deltaWidth;
    } else {
      // Extend start bounds vertically.
      startScale = (float) startRect.width() / defaultBounds.width();
      float startHeight = startScale * defaultBounds.height();
      float deltaHeight = (startHeight - startRect.height()) / 2;
      startRect.top -= deltaHeight;
      startRect.bottom += deltaHeight;
    }

    // Set the pivot point for SCALE_X and SCALE_Y transformations
    // to the top-left corner of the zoomed-in view (instead of its center).
    thumbnailLayout.setPivotX(0f);
    thumbnailLayout.setPivotY(0f);

    if (runningAnimator != null) {
      runningAnimator.cancel();
    }

    // Construct and run the parallel animation of the four translation and
    // scale properties (X, Y, SCALE_X, and SCALE_Y).
    AnimatorSet set = new AnimatorSet();
    set.play(ObjectAnimator
        .ofFloat(thumbnailLayout, View.X, startRect.left))
        .with(ObjectAnimator.ofFloat(thumbnailLayout,
            View.Y, startRect.top))
        .with(ObjectAnimator
            .ofFloat(thumbnailLayout,
            View.SCALE_X, startScale))
        .with(ObjectAnimator
            .ofFloat(thumbnailLayout,
            View.SCALE_Y, startScale));
    set.setDuration(300L);
    set.setInterpolator(new DecelerateInterpolator());
    set.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        // Also hidden on cancel, so a new animation that interrupts this one does not leave the
        // dark background showing.
        fullImageBackground.setVisibility(View.GONE);
        runningAnimator = null;
      }

      @Override
      public void onAnimationCancel(Animator animation) {
        fullImageBackground.setVisibility(View.GONE);
        runningAnimator = null;
      }
    });
    set.start();
    runningAnimator = set;
  }

  /**
   * Decodes the file at full resolution. On failure the previous bitmaps and imagePath stay as
   * they were. On success the old bitmaps are recycled and replaced, and this path becomes the one
   * later uploads resize. The view is optional.
   */
  public void loadThumbnail(
      Context context,
      String imagePath,
      ImageView imageView) {
    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);

    if (bitmap != null) {
      releaseBitmaps();
      int size = context.getResources().getDimensionPixelSize(R.dimen.thumbnail_image_size_add);
      // Center-cropped to a square of the thumbnail_image_size_add dimension for display, while
      // fullBitmap keeps the whole decode.
      thumbnailBitmap = ThumbnailUtils.extractThumbnail(bitmap, size, size); // for display only
      fullBitmap = bitmap;
      this.imagePath = imagePath;
      AppLogger.DEFAULT.log("testPic image size thumbnail %d ", bitmap.getByteCount());
      AppLogger.DEFAULT.log("testPic image size %d", fullBitmap.getByteCount());
      if (imageView != null) {
        imageView.setImageBitmap(thumbnailBitmap);
      }
    }
  }

  /**
   * Recycled bitmaps cannot be drawn, so no view may still be showing either bitmap when this
   * runs.
   */
  public void releaseBitmaps() {
    if (thumbnailBitmap != null) {
      thumbnailBitmap.recycle();
      thumbnailBitmap = null;
    }

    if (fullBitmap != null) {
      fullBitmap.recycle();
      fullBitmap = null;
    }
  }

  /**
   * Scales fullBitmap to a square of the full-screen size, ignoring its aspect ratio, and shows it
   * in a titleless dialog with a transparent background. The cast requires an Activity context,
   * and this dialog is not kept in fullScreenDialog.
   */
  public void showFullScreenBitmap(Context context) {
    if (fullBitmap != null) {
      Resources resources = context.getResources();
      int fullImageSize = resources.getDimensionPixelSize(R.dimen.full_screen_image_size);
      Bitmap bitmap = Bitmap.createScaledBitmap(fullBitmap, fullImageSize, fullImageSize, true);
      if (bitmap != null) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.full_screen_image);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ImageView imageView = dialog.findViewById(R.id.fullscreen_image);
        imageView.setImageBitmap(bitmap);

        //This so that in case of failure this wouldn't crash.
        if (!((Activity) context).isFinishing()) {
          dialog.show();
        }
      }
    }
  }

  /**
   * Each call dismisses any dialog still showing and builds a new one kept in fullScreenDialog.
   * With an empty url the dialog is built but never shown.
   */
  public void showFullScreenImage(Context context, ImageView src, String url) {
    if (fullScreenDialog != null && fullScreenDialog.isShowing()) {
      fullScreenDialog.dismiss();
    }

    fullScreenDialog = new Dialog(context);
    fullScreenDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    fullScreenDialog.setContentView(R.layout.full_screen_image);
    fullScreenDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    ImageView fullImage = fullScreenDialog.findViewById(R.id.fullscreen_image);
    final int imageSize = context.getResources().getDimensionPixelSize(R.dimen.full_screen_image_size);

    if (!TextUtils.isEmpty(url)) {
      RequestBuilder<Bitmap>
          requestBuilder =
          Glide.with(context).asBitmap()
              .load(url)
              .placeholder(src.getDrawable());

      requestBuilder.into(fullImage);

      //This so that in case of failure this wouldn't crash.
      if (!((Activity) context).isFinishing()) {
        fullScreenDialog.show();
      }
    }
  }

  /**
   * Picks the media entry named like the local file plus ".jpg", compared ignoring case. With
   * several matches the last one wins, and each match is copied internally into lastFile. A stale
   * watermark file is deleted first, so its existence afterwards shows that writeWatermarked
   * produced a new one. The chosen file is then offered through ACTION_SEND with read permission
   * on its content Uri.
   */
  public void shareImage(final Context context, File localImagePath, File shareImagePath,
      final MediaStorage storage, List<Media> list) {
    String inputImage = "";
    for (Media media : list) {
      if (media.getName().equalsIgnoreCase(localImagePath.getName() + ".jpg")) {
        lastFile = storage.copyUriToInternalFile(media.getUri(), media.getName());
        inputImage = lastFile.getAbsolutePath();
      }
    }
    shareImagePath.delete();
    if (!inputImage.isEmpty()) {
      writeWatermarked(inputImage, shareImagePath.getAbsolutePath());
    } else {
      writeWatermarked(localImagePath.getAbsolutePath(), shareImagePath.getAbsolutePath());
    }
    // Without the logo no watermarked copy is written, and the image itself is shared.
    File shared = shareImagePath.exists() ? shareImagePath : inputImage.isEmpty() ? localImagePath : lastFile;

    Uri finalUri = FileProvider.getUriForFile(
        storage.context, "com.jalbebex.care.fileprovider", shared);

    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_SEND);
    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    intent.setType("image/*");
    intent.putExtra(Intent.EXTRA_STREAM, finalUri);
    context.startActivity(intent);

    // The internal copy is deleted once the share intent has been started, unless it is shared.
    if (lastFile != null && lastFile.exists() && lastFile != shared) {
      AppLogger.DEFAULT.log("file deleted = " + lastFile.delete());
    }
  }

  /**
   * Draws the logo file onto a copy of input and writes it to output as a JPEG at quality 100.
   * Every path returns 0, so callers learn of success only by checking whether output exists. When
   * the logo file is missing, nothing is written.
   */
  public final int writeWatermarked(String input, String output) {

    final String LOG_TAG = "ImageShare";

    String watermarkPath = HubbleApplication.getLogoFilePath();

    File stampFile = new File(watermarkPath);
    if (!stampFile.exists()) {
      return 0;
    }

    // Load the base image (for draw operations)
    Bitmap baseImage = BitmapFactory.decodeFile(input);

    // Load the stamp image
    BitmapFactory.Options opt = new BitmapFactory.Options();

    // Smaller base images get a more reduced logo: widths under 510 use 1/5, under 1020 use 1/3,
    // under 2040 use 1/2, and larger ones keep full size. The decoder rounds these down to powers
    // of two.
    if (baseImage.getWidth() < 510) {
      opt.inSampleSize = 5;
    } else if (baseImage.getWidth() < 1020) {
      opt.inSampleSize = 3;
    } else if (baseImage.getWidth() < 2040) {
      opt.inSampleSize = 2;
    } else {
      opt.inSampleSize = 1;
    }
    Bitmap stamp = BitmapFactory.decodeFile(watermarkPath, opt);

    // Prepare the base image for draw operations
    // Create the output bitmap
    Bitmap outputImage = null;
    if (stamp != null) {
      // Set the measurements
      int width = baseImage.getWidth();
      int height = baseImage.getHeight();
      outputImage = Bitmap.createBitmap(width, height, baseImage.getConfig());

      // Draw the base image and stamp image(s)
      Canvas canvas = new Canvas(outputImage);
      canvas.drawBitmap(baseImage, 0, 0, null);

      // The logo's bottom-right corner sits 15 px from the right edge and 10 px from the bottom.
      // For example, a 200x80 logo on a 1280x960 image is drawn at (1065, 870).
      canvas.drawBitmap(
          stamp, width - stamp.getWidth() - 15, height - stamp.getHeight() - 10, null);
    }

    // Directory and filename
    File file;
    FileOutputStream out;

    // Try to save the file
    if (outputImage != null) {
      file = new File(output);

      try {
        out = new FileOutputStream(file);
        outputImage.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
      } catch (FileNotFoundException exception) {
        Log.e(LOG_TAG, "File not found: " + exception.getMessage());
        return 0;
      } catch (IOException exception) {
        Log.e(LOG_TAG, "Error accessing file: " + exception.getMessage());
        return 0;
      }
    }
    return 0;
  }

  /**
   * Reads imageName from the app-private directory that getDir creates for "trackerImageDir". It
   * returns null when the file is missing, an IOException occurs or decoding fails.
   */
  public static Bitmap loadLocalImage(Context context, String imageName, int size) {
    Bitmap b = null;
    ContextWrapper cw = new ContextWrapper(context);
    File directory = cw.getDir("trackerImageDir", Context.MODE_PRIVATE);
    File file1 = new File(directory, imageName);

    String path = file1.getAbsolutePath();
    File file = new File(path);
    Log.d("testPic", "local image read " + file.getAbsolutePath());

    if (file.exists()) {
      // Two streams are opened because the bounds-only pass consumes the first; the second is
      // decoded with the sample size chosen for a size by size target.
      try (FileInputStream boundsIn = new FileInputStream(file);
          FileInputStream in = new FileInputStream(file)) {
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(boundsIn, null, bmOptions);

        int sample = BitmapLoader.calculateInSampleSize(bmOptions, size, size);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        b = BitmapFactory.decodeStream(in, null, options);
      } catch (IOException e) {
      }
    }
    return b;
  }

  /**
   * Builds the image name from a deviceId prefix added by TextAppendUtil, the tracker type and the
   * date; type 2 and date 42, for example, end in "2@42". A name plus "_WM.jpeg" is used for the
   * watermark. If a media entry named like the image plus ".jpg" exists, mode 1 shows an "already
   * exists" snackbar, mode 0 shares it, and "" is returned. Otherwise the download starts and the
   * expected ".jpg" name is returned.
   */
  public String downloadIfMissing(
      String subDir, Context context, CoordinatorLayout coordinatorLayout, String deviceId,
      int date, int trackerType, String url, int mode, MediaStorage storage,
      ScopedStorageViewModel viewModel, Set<String> allMediaMap, List<Media> list) {

    boolean isExit = false;
    String fileName = "";

    StringBuilder m1 = new StringBuilder();
    TextAppendUtil.appendSubstring(deviceId, 0, 4, m1, "_");
    m1.append(trackerType).append("@").append(date);
    String f1 = m1.toString();

    StringBuilder m2 = new StringBuilder();
    TextAppendUtil.appendSubstring(deviceId, 0, 4, m2, "_");
    m2.append(trackerType).append("@").append(date).append("_WM.jpeg");
    String f2 = m2.toString();

    File dir = storage.getVideosDir();
    File subDirLocal = new File(dir, subDir);

    File destination = new File(subDirLocal, f1);
    File destinationWMark = new File(subDirLocal, f2);

    // mkdir creates only this last directory level, and its result is not checked.
    if (!subDirLocal.exists()) {
      subDirLocal.mkdir();
    }

    for (String thMedia : allMediaMap) {
      if (thMedia.equalsIgnoreCase(f1 + ".jpg")) {
        isExit = true;
        break;
      }
    }

    if (isExit) {

      if (mode == 1) {
        NorleRaUtils.showSnackbar(
            context, coordinatorLayout, context.getString(R.string.file_already_exist), null, null);
      } else if (mode == 0) {

        shareImage(context, destination, destinationWMark, storage, list);
      }
    } else {
      fileName = f1 + ".jpg";

      NorleRaUtils.showProgressDialog(
          context, AppContextHolder.context.getString(R.string.downloading));

      // The file is saved under the name without an extension; DownloadCompleteCallback carries
      // the mode, storage and watermark target to continue once the download completes.
      storage.downloadFile(
          url, destination, new DownloadCompleteCallback(this, mode, viewModel, subDir, context,
              coordinatorLayout, destinationWMark, storage, list)::onCompleted);
    }

    return fileName;
  }

  /**
   * The internal copy made by the latest shareImage match; it stays set across calls.
   */
  public File lastFile;

  /**
   * Deletes every file whose name contains ".jpg" or ".png" anywhere, so a name such as
   * "a.jpg.tmp" is removed as well.
   */
  public void deleteImages(MediaStorage storage, String subDir) {

    File dir = storage.getVideosDir();
    File subDirLFile = new File(dir, subDir);

    if (subDirLFile.exists()) {
      File[] files = subDirLFile.listFiles();
      for (File file : files) {
        if (file.getName().contains(".jpg") || file.getName().contains(".png")) {
          file.delete();
        }
      }
    }
  }

  /**
   * Maps tracker codes 0, 1, 2, 3 and 5 to the type strings sent to the repository; any other
   * code, including 4, gives an empty string.
   */
  public String getTrackerType(int trackerType) {

    switch (trackerType) {
      case 0:
        return "hubble_baby_sleep_tracker";
      case 1:
        return "hubble_baby_growth_tracker";
      case 2:
        return "hubble_baby_feeding_tracker";
      case 5:
        return "hubble_thermometer_tracker";
      case 3:
        return "hubble_baby_diaper_tracker";
    }
    return "";
  }
}
