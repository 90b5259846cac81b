/*
 * Holds one sleep-analysis result as plain mutable fields: average breath and heart rates, sleep
 * duration, wake, out-of-bed and disconnection durations, a byte array and an algorithm version
 * string. Values come in only through the setters and go out through the getters, and toString
 * renders all eight fields.
 */
package com.pelrerex.sdk.binatone.domain;

import java.util.Arrays;

import bean.BaseBean;

//分析结果
public class Analysis extends BaseBean{
	private static final long serialVersionUID = 1L;

	private int avgBreathRate;//平均呼吸率
	private int avgHeartRate;//平均心率
	private int duration;     //睡眠时长
	private int wake;         //睡眠苏醒
	private int outOfBedDuration;    //离床时长
	private int discTime; //断连时长
	/**
	 * The getter and setter pass this array reference through unchanged, so a caller who changes
	 * the returned array also changes this object's state.
	 */
	private byte[] sca_array;

	private String algorithmVer;
	
	public String getAlgorithmVer() {
		return algorithmVer;
	}
	public int getAvgBreathRate() {
		return avgBreathRate;
	}
	public int getAvgHeartRate() {
		return avgHeartRate;
	}

	public int getDiscTime() {
		return discTime;
	}
	public int getDuration() {
		return duration;
	}

	public int getOutOfBedDuration() {
		return outOfBedDuration;
	}
	public byte[] getSca_array() {
		return sca_array;
	}
	public int getWake() {
		return wake;
	}

	public void setAlgorithmVer(String algorithmVer) {
		this.algorithmVer = algorithmVer;
	}

	public void setAvgBreathRate(int avgBreathRate) {
		this.avgBreathRate = avgBreathRate;
	}
	public void setAvgHeartRate(int avgHeartRate) {
		this.avgHeartRate = avgHeartRate;
	}
	public void setDiscTime(int discTime) {
		this.discTime = discTime;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	public void setOutOfBedDuration(int outOfBedDuration) {
		this.outOfBedDuration = outOfBedDuration;
	}
	public void setSca_array(byte[] sca_array) {
		this.sca_array = sca_array;
	}
	public void setWake(int wake) {
		this.wake = wake;
	}
	@Override
	public String toString() {
		// One StringBuilder collects the eight label and value pairs, appended in field
		// declaration order.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("Analysis [avgBreathRate=");
		stringBuilder.append(avgBreathRate);
		stringBuilder.append(", avgHeartRate=");
		stringBuilder.append(avgHeartRate);
		stringBuilder.append(", duration=");
		stringBuilder.append(duration);
		stringBuilder.append(", wake=");
		stringBuilder.append(wake);
		stringBuilder.append(", outOfBedDuration=");
		stringBuilder.append(outOfBedDuration);
		stringBuilder.append(", discTime=");
		stringBuilder.append(discTime);
		stringBuilder.append(", sca_array=");
		// Arrays.toString prints each byte as a signed decimal, or the word null when no array was
		// set.
		stringBuilder.append(Arrays.toString(sca_array));
		stringBuilder.append(", algorithmVer=");
		stringBuilder.append(algorithmVer);
		stringBuilder.append("");
		return stringBuilder.toString();
	}
	
}
