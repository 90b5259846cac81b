/*
 * Groups the images recorded under one value together with a numeric update time; ImageTag holds
 * arrays of these.
 */
package com.jalbebex.sdk.model.vo.response.image;

import com.google.gson.annotations.SerializedName;


public class ImageRecord {

	/**
	 * Stores the array reference as given, so later changes to the caller's array show up here.
	 * The update time is a long, unlike the string times in ImageData.
	 */
	public ImageRecord(String value, long updateTime, ImageData imageData[]) {
		this.value = value;
		this.updatedAt = updateTime;
		imageDataList = imageData;
	}
	
	public ImageData[] getImageDataList() {
		return imageDataList;
	}

	public long getUpdatedAt() {
		return updatedAt;
	}
	
	public String getValue() {
		return value;
	}
	
	public void setImageDataList(ImageData[] imageDataList) {
		this.imageDataList = imageDataList;
	}

	public void setUpdatedAt(long update) {
		this.updatedAt = update;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@SerializedName("value")
	private String value;
	
	@SerializedName("updatedAt")
	private long updatedAt;
	
	@SerializedName("images")
	private ImageData imageDataList[];
}
