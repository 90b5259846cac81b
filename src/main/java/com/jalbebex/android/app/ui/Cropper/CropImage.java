package com.jalbebex.android.app.ui.Cropper;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Entry point of the image cropper: activity() builds the request that a fragment starts, and
 * getActivityResult(data) reads the cropped image back in the fragment's onActivityResult under
 * CROP_IMAGE_ACTIVITY_REQUEST_CODE (203).
 */
public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

    static final String CROP_IMAGE_EXTRA_SQUARE = "CROP_IMAGE_EXTRA_SQUARE";

    private CropImage() {
    }

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    /** The crop result that CropImageActivity put into data, or null when there is none. */
    public static CropImageView.CropResult getActivityResult(Intent data) {
        return data != null ? (CropImageView.CropResult) data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT) : null;
    }

    public static final class ActivityBuilder {

        /** Opens the cropper for fragment; square keeps the crop to a centred square. */
        public void start(Context context, Fragment fragment, boolean square) {
            Intent intent = new Intent(context, CropImageActivity.class);
            intent.putExtra(CROP_IMAGE_EXTRA_SQUARE, square);
            fragment.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}
