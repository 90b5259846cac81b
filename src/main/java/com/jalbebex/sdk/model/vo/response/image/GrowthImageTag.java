package com.jalbebex.sdk.model.vo.response.image;

import x8.b_2;

/**
 * tagName is read under the tracker key, not under "tagName".
 */
public class GrowthImageTag {

	@b_2("tagId")
	private String tagId;
	
	@b_2("hubble_baby_growth_tracker")
	private String tagName;
	
	@b_2("value")
	private String value;
	
	@b_2("imageDataList")
	private ImageData imageDataList[];
}
