/*
 * Gson model of version_no plus a data object whose "Pregnancy Fact" array holds the fact strings;
 * only data has a getter.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;


public class FactsPayload {

	@SerializedName("version_no")
	private String version;

	@SerializedName("data")
	private FactList data;

	public FactList getData() {
		return data;
	}

	public static class FactList {

		@SerializedName("Pregnancy Fact")
		private String[] facts;

		public String[] getFacts() {
			return facts;
		}
	}
}
