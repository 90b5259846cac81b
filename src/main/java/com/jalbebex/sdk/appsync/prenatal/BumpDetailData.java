/*
 * Serializable description of one bump photo: a UUID for the image, paths to the thumbnail and to
 * the full image, and a caption. All four are set together in the constructor and can be changed
 * through the setters.
 */
package com.jalbebex.sdk.appsync.prenatal;

import java.io.Serializable;
import java.util.UUID;

public class BumpDetailData  implements Serializable {
    /**
     * Fixed stream version id. Changing it makes objects of this class serialized earlier fail to
     * deserialize.
     */
    private static final long serialVersionUID = -7060211544600463480L;
    private UUID imageId;
    private String thumbNailPath;
    private String imagePath;
    private String description;

    /**
     * No argument is checked, so any of the four may be null.
     */
    public BumpDetailData(UUID imageId, String thumbNailPath, String imagePath, String description) {
        this.imageId = imageId;
        this.thumbNailPath = thumbNailPath;
        this.imagePath = imagePath;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public UUID getImageId() {
        return imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getThumbNailPath() {
        return thumbNailPath;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageId(UUID imageId) {
        this.imageId = imageId;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setThumbNailPath(String thumbNailPath) {
        this.thumbNailPath = thumbNailPath;
    }
}
