/*
 * Holds a tag id, a value, a tag name from a sleep-tracker key and an ImageData array.
 */
package com.jalbebex.sdk.model.vo.response.image;

import com.google.gson.annotations.SerializedName;


public class SleepImageTag {
	
	/**
	 * Empty no-arg constructor: Gson calls it, so fields start at their defaults until JSON fills
	 * them.
	 */
	public SleepImageTag() {
		
	}

	@SerializedName("tagId")
	private String tagId;
	
	@SerializedName("hubble_baby_sleep_tracker")
	private String tagName;
	
	@SerializedName("value")
	private String value;

	@SerializedName("imageDataList")
	private ImageData imageDataList[];
}
