package com.jalbebex.sdk.model.vo.response.image;

import x8.b_2;

/**
 * Unlike the other tracker tag classes, there is no tagName field here.
 */
public class FeedingImageTag {

	@b_2("tagId")
	private String tagId;
	
	@b_2("value")
	private String value;
	
	@b_2("imageDataList")
	private ImageData imageDataList[];
}
