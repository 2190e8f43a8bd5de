/*
 * Pairs a period string with a period key; both start null and change only through the plain
 * setters.
 */
package com.amazon.mshop.json.model;

public class AccountOrderPeriod {
	private String period;
	private String periodKey;
	
	public String getPeriod() {
		return period;
	}

	public void setPeriod(String value_) {
		period = value_;
	}
	
	public String getPeriodKey() {
		return periodKey;
	}

	public void setPeriodKey(String value_) {
		periodKey = value_;
	}
}
