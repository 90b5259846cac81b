package app.feed;

import x8.b_2;

public class FactsPayload {

	@b_2("version_no")
	private String version;

	@b_2("data")
	private FactList data;

	public FactList getData() {
		return data;
	}

	public static class FactList {

		/**
		 * The JSON key includes the space and must match exactly.
		 */
		@b_2("Pregnancy Fact")
		private String[] facts;

		public String[] getFacts() {
			return facts;
		}
	}
}
