/*
 * Gson model that reads the JSON "urls" object into a string-to-string HashMap.
 */
package app.feed;

import java.util.HashMap;
import com.google.gson.annotations.SerializedName;


public class UrlsResponse {

	@SerializedName("urls")
	private HashMap<String, String> urls;

	public HashMap<String, String> getUrls() {
		return urls;
	}
}
