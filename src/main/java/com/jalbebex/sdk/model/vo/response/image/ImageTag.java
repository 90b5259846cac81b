/*
 * Wraps the ImageRecord array read from a tag's "records" key; the constructor and setter store
 * the array reference without copying.
 */
package com.jalbebex.sdk.model.vo.response.image;

import com.google.gson.annotations.SerializedName;


public class ImageTag {

	public ImageRecord[] getImageRecords() {
		return imageRecords;
	}

	public void setImageRecords(ImageRecord[] imageRecords) {
		this.imageRecords = imageRecords;
	}

	public ImageTag(ImageRecord[] records) {
		imageRecords = records;
	}

	
	@SerializedName("records")
	private ImageRecord imageRecords[];
}
