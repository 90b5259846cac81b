/*
 * Gson model for a JSON object with version, count and links fields. Only links is exposed, and it
 * stays null when the JSON has no links key.
 */
package app.faq;

import com.google.gson.annotations.SerializedName;

public class VideoLinksResponse {

    @SerializedName("version")
    private float version;

    @SerializedName("count")
    private int count;

    @SerializedName("links")
    private String[] links;

    public String[] getLinks() {
        return links;
    }
}
