/*
 * Holds one alarm setting as plain mutable fields: an on/off flag, an hour and minute, and a
 * length. Each has a getter and a setter, and the setters store any value as given, with no range
 * checks.
 */
package com.pelrerex.sdk.binatone.domain;

import bean.BaseBean;

// Out-of-bed and breath-pause alarms, read from and written to the sleep sensor
public class AlarmConfig extends BaseBean{
	private static final long serialVersionUID = 1L;
	private boolean enable;
	private int hour;
	private int minute;
	private int duration;//minutes
	public boolean isEnable() {
		return enable;
	}
	public int getHour() {
		return hour;
	}
	public int getMinute() {
		return minute;
	}
	public int getDuration() {
		return duration;
	}
	public void setEnable(boolean enable) {
		this.enable = enable;
	}
	public void setHour(int hour) {
		this.hour = hour;
	}
	public void setMinute(int minute) {
		this.minute = minute;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
}
