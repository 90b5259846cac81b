package com.jalbebex.sdk.model.vo.response.image;

import x8.b_2;

/**
 * The empty constructor is the only one, so every field starts null.
 */
public class SleepImageTag {
	
	public SleepImageTag() {
		
	}

	@b_2("tagId")
	private String tagId;
	
	@b_2("hubble_baby_sleep_tracker")
	private String tagName;
	
	@b_2("value")
	private String value;

	@b_2("imageDataList")
	private ImageData imageDataList[];
}
