/*
 * Describes one stored image: a UUID id, file and thumbnail links, update and delete times kept as
 * strings, coordinates, and a free-form attribute map. ImageRecord holds arrays of these.
 */
package com.jalbebex.sdk.model.vo.response.image;

import java.util.Map;
import java.util.UUID;
import com.google.gson.annotations.SerializedName;


public class ImageData {

	/**
	 * Sets every field except the attribute map, which stays null until setAttributeMap is called.
	 * With no no-arg constructor, Gson builds instances without running this constructor.
	 */
	public ImageData(UUID myId, float latitude, float longitude, String updatedAt, String deleteAt,
			String fileLink, String thumbnailLink) {
		id = myId;
		this.latitude = latitude;
		this.longitude = longitude;
		this.updatedAt = updatedAt;
		this.deleteAt = deleteAt;
		this.fileLink = fileLink;
		this.thumbnailLink = thumbnailLink;
	}
	
	/**
	 * Returns the stored map itself, not a copy, and null when no map was set or parsed.
	 */
	public Map<String, String> getAttributeMap() {
		return attributeMap;
	}

	public String getDeleteAt() {
		return deleteAt;
	}

	public String getFileLink() {
		return fileLink;
	}

	public UUID getId() {
		return id;
	}

	public float getLatitude() {
		return latitude;
	}

	public float getLongitude() {
		return longitude;
	}

	public String getThumbnailLink() {
		return thumbnailLink;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}

	public void setAttributeMap(Map<String, String> attributeMap) {
		this.attributeMap = attributeMap;
	}

	public void setDeleteAt(String deleteAt) {
		this.deleteAt = deleteAt;
	}

	public void setFileLink(String fileLink) {
		this.fileLink = fileLink;
	}

	public void setId(UUID id) {
		this.id = id;
	}

	public void setLatitude(float latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(float longitude) {
		this.longitude = longitude;
	}

	public void setThumbnailLink(String thumbnailLink) {
		this.thumbnailLink = thumbnailLink;
	}

	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}

	@SerializedName("id")
	private UUID id;
	
	@SerializedName("thumbnail")
	private String thumbnailLink;
	
	@SerializedName("file")
	private String fileLink;
	
	@SerializedName("updatedAt")
	private String updatedAt;
	
	@SerializedName("deleteAt")
	private String deleteAt;
	
	@SerializedName("attributes")
	private Map<String, String> attributeMap;
	
    /**
     * Coordinates are floats and default to 0 when absent, which is also a valid position.
     */
    @SerializedName("latitude")
    private float latitude;
    
    @SerializedName("longitude")
    private float longitude;
}
