/*
 * CropResult carries either the cropped file's Uri or the exception between activities as a
 * Parcelable. writeToParcel and CREATOR must write and read the same fields in the same order.
 */
package com.jalbebex.android.app.ui.Cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds the result type of the cropper: the file the cropped image was written to, or the error
 * that stopped it.
 */
public class CropImageView {

    public static class CropResult implements Parcelable {

        public final Uri uri;

        public final Exception error;

        public CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The uri goes first and the error second, and createFromParcel reads them back in
            // this order.
            dest.writeParcelable(uri, flags);
            dest.writeSerializable(error);
        }

        public static final Creator<CropResult> CREATOR = new Creator<CropResult>() {
            @Override
            public CropResult createFromParcel(Parcel in) {
                // Uri's class loader lets readParcelable rebuild the Uri, and the error comes back
                // through Java serialization.
                return new CropResult(in.readParcelable(Uri.class.getClassLoader()), (Exception) in.readSerializable());
            }

            @Override
            public CropResult[] newArray(int size) {
                return new CropResult[size];
            }
        };
    }
}
