package app.feed;

import x8.b_2;

public class FactsResponse {

	@b_2("version_no")
	private String versionNo;

	@b_2("data")
	private FactGroup[] data;

	public FactGroup[] getData() {
		return data;
	}

	public String getVersionNo() {
		return versionNo;
	}

	/**
	 * One entry of the data array, pairing a range string with its list of facts.
	 */
	public static class FactGroup {
		@b_2("range")
		private String range;

		@b_2("facts")
		private String[] facts;

		public String[] getFacts() {
			return facts;
		}

		public String getRange() {
			return range;
		}
	}
}
