/*
 * Holds a record count and a start time in Unix seconds, and toString shows the start time both
 * raw and as a formatted date.
 */
package com.pelrerex.sdk.binatone.domain;

import bf.DateFormats;

import java.util.Date;

import bean.BaseBean;

public class Summary extends BaseBean{
	private static final long serialVersionUID = 1L;

	 private int recordCount;
	 private int startTime;  //unix time
	
	 public int getRecordCount() {
		return recordCount;
	}
	public int getStartTime() {
		return startTime;
	}

	public void setRecordCount(int recordCount) {
		this.recordCount = recordCount;
	}
	public void setStartTime(int startTime) {
		this.startTime = startTime;
	}
	@Override
	public String toString() {
		// The start time is multiplied by 1000L so the seconds widen to long before becoming the
		// milliseconds Date expects, because in int math 1700000000 times 1000 would overflow.
		return "Summary{" +
				"recordCount=" + recordCount +
				", startTime=" + startTime +
				", date=" + DateFormats.dateFormat.format(new Date(startTime* 1000L)) +
				'}';
	}
}
