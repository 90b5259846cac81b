/*
 * Gson model for a versioned JSON reply whose data is an array of groups, each pairing a range
 * string with its own array of fact strings.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;


public class FactsResponse {

	@SerializedName("version_no")
	private String versionNo;

	@SerializedName("data")
	private FactGroup[] data;

	public FactGroup[] getData() {
		return data;
	}

	public String getVersionNo() {
		return versionNo;
	}

	public static class FactGroup {
		@SerializedName("range")
		private String range;

		@SerializedName("facts")
		private String[] facts;

		public String[] getFacts() {
			return facts;
		}

		public String getRange() {
			return range;
		}
	}
}
