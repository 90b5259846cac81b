package com.pelrerex.sdk.binatone.domain;

import bean.BaseBean;

// The sleep sensor's live breath rate, heart rate and status
public class RealTimeData extends BaseBean{
	private static final long serialVersionUID = 1L;
	private short breathRate;// breaths per minute
	private short heartRate;// beats per minute
	private byte status;// sleep status code
	private int statusValue;
	public short getBreathRate() {
		return breathRate;
	}
	public short getHeartRate() {
		return heartRate;
	}
	public byte getStatus() {
		return status;
	}
	public int getStatusValue() {
		return statusValue;
	}
	public void setBreathRate(short breathRate) {
		this.breathRate = breathRate;
	}
	public void setHeartRate(short heartRate) {
		this.heartRate = heartRate;
	}
	public void setStatus(byte status) {
		this.status = status;
	}
	public void setStatusValue(int statusValue) {
		this.statusValue = statusValue;
	}
}
