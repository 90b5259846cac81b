package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapLoader {

    /**
     * Loads a bitmap using BitmapFactory class in such a way that it does not crash
     * when the image is large.
     *
     * @param uri : path of the image file
     * @return Loaded bitmap or <code>null</code> if the image file does not exist
     */
    public static Bitmap decodeSampledBitmap(String uri) {
        Bitmap b = null;

        File f = new File(uri);
        if (f.exists()) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // Bounds-only pass: fills outWidth and outHeight without allocating pixels, so the
            // sample size can be chosen first.
            opts.inJustDecodeBounds = true;
            try {
                try (FileInputStream in = new FileInputStream(f)) {
                    BitmapFactory.decodeStream(in, null, opts);
                }
                int inSampleSize = calculateInSampleSize(opts, 300, 300);

                BitmapFactory.Options bfo = new BitmapFactory.Options();
                bfo.inSampleSize = inSampleSize;
                // A fresh stream is opened because the bounds pass consumed the first one.
                try (FileInputStream in = new FileInputStream(f)) {
                    b = BitmapFactory.decodeStream(in, null, bfo);
                }

            } catch (IOException e) {

            }
        }
        return b;
    }

    /**
     * Calculates the largest value for inSampleSize that is a power of 2 and keeps
     * both height and width larger than the target width and height.
     *
     * @param options   : BitmapFactory.Options object containing info about the image to be loaded
     * @param reqWidth  : Target width the image to load
     * @param reqHeight : Target height the image to load
     * @return Largest value for inSampleSize that is a power of 2 and keeps both height
     * and width larger than the target width and height
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth,
                                            int reqHeight) {
        // Raw height and width of image
        final int outHeight = options.outHeight;
        final int outWidth = options.outWidth;
        int inSampleSize = 1;

        // An image no larger than the request in both dimensions keeps sample size 1.
        if (outHeight > reqHeight || outWidth > reqWidth) {

            final int halfHeight = outHeight / 2;
            final int halfWidth = outWidth / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                // For 2000x1500 against 300x300, the halves are 1000 and 750. 750/2=375 passes,
                // 750/4=187 stops the loop, so the result is 4 and the image decodes at 500x375.
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }
}
