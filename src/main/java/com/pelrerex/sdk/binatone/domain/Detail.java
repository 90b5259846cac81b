/*
 * Holds per-sample detail series as four int arrays for breath rate, heart rate, body movement and
 * the movement values, with accessors that store and return the array references as they are.
 */
package com.pelrerex.sdk.binatone.domain;

import java.util.Arrays;

import bean.BaseBean;

public class Detail extends BaseBean{
	private static final long serialVersionUID = 1L;
	
	private int[] breathRate;//呼吸率
	private int[] heartRate;//心率
	private int[] status;//体动
	private int[] statusValue;//体动对应的值

	public int[] getBreathRate() {
		return breathRate;
	}
	public int[] getHeartRate() {
		return heartRate;
	}
	public int[] getStatus() {
		return status;
	}
	public int[] getStatusValue() {
		return statusValue;
	}
	public void setBreathRate(int[] breathRate) {
		this.breathRate = breathRate;
	}
	public void setHeartRate(int[] heartRate) {
		this.heartRate = heartRate;
	}
	public void setStatus(int[] status) {
		this.status = status;
	}
	public void setStatusValue(int[] statusValue) {
		this.statusValue = statusValue;
	}
	@Override
	public String toString() {
		// Each array goes through Arrays.toString, so a series that was never set shows as null
		// rather than throwing an exception.
		return "Detail [breathRate=" + Arrays.toString(breathRate) + ", heartRate=" + Arrays.toString(heartRate)
				+ ", status=" + Arrays.toString(status) + ", statusValue=" + Arrays.toString(statusValue) + "]";
	}
	
}
