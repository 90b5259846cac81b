/*
 * Top of the image response: a user id, an integer available space, and a map from tag key to
 * ImageTag. From there the data leads on to ImageRecord arrays and then to ImageData arrays.
 */
package com.jalbebex.sdk.model.vo.response.image;

import java.util.Map;
import com.google.gson.annotations.SerializedName;


public class ImageServerResponse {

	
	public ImageServerResponse(String userId, int availableSpace,
			Map<String, ImageTag> tags) {
		this.userId = userId;
		this.availableSpace = availableSpace;
		tag = tags;

	}
	
	
    public int getAvailableSpace() {
		return availableSpace;
	}

	public Map<String, ImageTag> getTag() {
		return tag;
	}

	public String getUserId() {
		return userId;
	}
	
	public void setAvailableSpace(int availableSpace) {
		this.availableSpace = availableSpace;
	}

	/**
	 * Replaces the map that getTag returns; the map is stored by reference, not copied.
	 */
	public void setTags(Map<String, ImageTag> tags) {
		this.tag = tags;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@SerializedName("userId")
    private String userId;

    @SerializedName("availableSpace")
    private int availableSpace;

    /**
     * Keys are the JSON object's own member names under "tags"; each value holds that tag's
     * records.
     */
    @SerializedName("tags")
    private Map<String, ImageTag> tag;
    
}
