/*
 * Loads image files from disk as bitmaps shrunk by a power-of-two sample size, so that the shorter
 * side stays at or above a requested length. It also builds the absolute path of a per-name PNG
 * inside the app's private internalImage directory. Decoding opens the file twice: the first pass
 * reads only the image bounds, and the second decodes pixels with the sample size computed from
 * them.
 */
package app.config;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ImageFiles {

    /**
     * Returns null for a null path, a missing file or a file that cannot be opened; BitmapFactory
     * may also return null for data it cannot decode. Example: a 4000x3000 image with length 500
     * gives halves of 2000x1500, and inSampleSize doubles from 1 to 2 to 4 while both halves
     * divided by it stay at least 500. It stops at 4 because 1500/4 is 375, so the result is about
     * 1000x750.
     */
    public static Bitmap decodeSampledBitmap(String path,
                                             int length) {
        if (path == null) {
            return null;
        }
        Bitmap bitmap = null;
        File file = new File(path);
        if (file.exists()) {
            FileInputStream fis = null;

            try {
                fis = new FileInputStream(file);
                // First decode with inJustDecodeBounds=true to check dimensions
                final BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(fis, null, options);

                // Calculate inSampleSize
                // Raw height and width of image
                final int height = options.outHeight;
                final int width = options.outWidth;
                int inSampleSize = 1;

                if (height > length || width > length) {
                    final int halfHeight = height / 2;
                    final int halfWidth = width / 2;

                    // Calculate the largest inSampleSize value that is a power of 2 and keeps both
                    // height and width larger than the requested height and width.
                    while ((halfHeight / inSampleSize) >= length
                            && (halfWidth / inSampleSize) >= length) {
                        inSampleSize <<= 1;
                    }
                }

                // Decode bitmap with inSampleSize set
                BitmapFactory.Options options2 = new BitmapFactory.Options();
                options2.inSampleSize = inSampleSize;
                // The bounds pass has consumed the stream, so it is closed and the file is
                // reopened to decode from the start.
                closeQuietly(fis);
                fis = new FileInputStream(file);
                bitmap = BitmapFactory.decodeStream(fis, null, options2);
            } catch (FileNotFoundException ignored) {
            } finally {
                // Closes whichever stream is open at this point, including when reopening the file
                // throws.
                closeQuietly(fis);
            }
        }
        return bitmap;
    }

    private static void closeQuietly(FileInputStream fis) {
        if (fis != null) {
            try {
                fis.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Returns null when context is null or the directory does not exist. The file itself is not
     * checked, so the returned path may name a file that has not been written yet.
     */
    public static String getProfileImagePath(final Context context, String babyName) {
        if (context == null) {
            return null;
        }
        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir("internalImage", Context.MODE_PRIVATE);
        if (directory.exists()) {
            File mypath = new File(directory, babyName + "_profile" + ".png");
            return mypath.getAbsolutePath();
        }
        return null;
    }
}
