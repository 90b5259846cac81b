/*
 * Carries a battery reading as two integers, a charging state and a quantity, which are set and
 * read through plain accessors and printed together by toString.
 */
package com.pelrerex.sdk.binatone.domain;

import bean.BaseBean;

public class BatteryBean extends BaseBean{
	private static final long serialVersionUID = 1L;
	private int chargingState;//充电状态
	/**
	 * This value is stored as given with no range check, so any int the caller sets is kept and
	 * printed.
	 */
	private int quantity;
	public int getChargingState() {
		return chargingState;
	}
	public int getQuantity() {
		return quantity;
	}
	public void setChargingState(int chargingState) {
		this.chargingState = chargingState;
	}
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
	
	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("BatteryBean [chargingState=");
		stringBuilder.append(chargingState);
		stringBuilder.append(", quantity=");
		stringBuilder.append(quantity);
		stringBuilder.append("");
		return stringBuilder.toString();
	}
	
}
