/*
 * Gson target for the remote config feed manifest; getLinks supplies the entries the list fragment
 * loads.
 */
package app.feeds;

import com.google.gson.annotations.SerializedName;

public class FeedManifest {

    @SerializedName("count")
    private int count;

    @SerializedName("version")
    private float version;

    @SerializedName("links")
    private String[] links;

    public String[] getLinks() {
        return links;
    }

    public float getVersion() {
        return version;
    }
}
