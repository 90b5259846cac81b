/*
 * Gson-mapped model of a JSON object with count, version and a urls map of string keys to string
 * values; only the map has a getter.
 */
package app.devices;

import java.util.HashMap;
import com.google.gson.annotations.SerializedName;


public class UrlConfig {

    @SerializedName("count")
    private int count;

    @SerializedName("version")
    private int version;

    public HashMap<String, String> getUrls() {
        return urls;
    }

    @SerializedName("urls")
    private HashMap<String, String> urls;
}
