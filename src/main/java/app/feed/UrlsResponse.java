package app.feed;

import java.util.HashMap;

import x8.b_2;

public class UrlsResponse {

	@b_2("urls")
	private HashMap<String, String> urls;

	/**
	 * Returns the held map itself, so changes made by a caller show up here.
	 */
	public HashMap<String, String> getUrls() {
		return urls;
	}
}
