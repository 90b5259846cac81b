/*
 * Same shape as the feeding tag plus a tag name read from a tracker-specific JSON key; none of its
 * fields have accessors.
 */
package com.jalbebex.sdk.model.vo.response.image;

import com.google.gson.annotations.SerializedName;


public class GrowthImageTag {

	@SerializedName("tagId")
	private String tagId;
	
	@SerializedName("hubble_baby_growth_tracker")
	private String tagName;
	
	@SerializedName("value")
	private String value;
	
	@SerializedName("imageDataList")
	private ImageData imageDataList[];
}
