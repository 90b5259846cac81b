/*
 * Opens the system image picker on first creation, and its reply goes to crop along with the
 * square extra from the launching intent. Each reply under the pick code ends in finish(), with
 * RESULT_OK and the saved file's Uri, or RESULT_CANCELED with either no extra or the caught
 * exception.
 */
package com.jalbebex.android.app.ui.Cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user pick an image, crops it (to a centred square when asked) and writes it as a JPEG
 * into the cache folder; the file's Uri goes back to the caller as a CropImageView.CropResult.
 */
public class CropImageActivity extends Activity {

    private static final int PICK_IMAGE_REQUEST_CODE = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on re-creation, so a restored activity waits for the pending pick instead of
        // opening a second picker.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(pick, PICK_IMAGE_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE_REQUEST_CODE) {
            return;
        }
        // A cancelled or empty pick sets no extra, so CropImage.getActivityResult returns null to
        // the caller.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent result = new Intent();
        try {
            Uri cropped = crop(data.getData(), getIntent().getBooleanExtra(CropImage.CROP_IMAGE_EXTRA_SQUARE, false));
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImageView.CropResult(cropped, null));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            // Any failure in reading, decoding or writing comes back with a null uri and the
            // exception.
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImageView.CropResult(null, e));
            setResult(RESULT_CANCELED, result);
        }
        finish();
    }

    private Uri crop(Uri source, boolean square) throws Exception {
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        // decodeStream returns null for data it cannot decode.
        if (bitmap == null) {
            throw new IllegalArgumentException("not an image: " + source);
        }
        if (square) {
            // For example, 4000x3000 gives side 3000 and offsets 500 and 0, which keeps the
            // centre.
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        }
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 90 on the 0 to 100 JPEG scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }
}
