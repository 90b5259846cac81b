/*
 * Holds a tag id, a value and an ImageData array for Gson; with no accessors, only reflection
 * reads them.
 */
package com.jalbebex.sdk.model.vo.response.image;

import com.google.gson.annotations.SerializedName;


public class FeedingImageTag {

	@SerializedName("tagId")
	private String tagId;
	
	@SerializedName("value")
	private String value;
	
	@SerializedName("imageDataList")
	private ImageData imageDataList[];
}
