/*
 * Pairs a bump photo's file name with its image URI for display.
 */
package prenatal.tracker;

import android.net.Uri;

import java.util.Date;

public class BumpPhotoInfo {
    public Uri imageUri;
    public String name;

    public BumpPhotoInfo(String fileName, long bumpId, Date createdAt, Uri uri) {
        this.name = fileName;
        this.imageUri = uri;
    }
}
