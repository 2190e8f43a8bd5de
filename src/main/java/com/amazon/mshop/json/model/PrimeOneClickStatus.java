/*
 * Records two status flags as primitives, so both read false until set and can never be null.
 */
package com.amazon.mshop.json.model;

public class PrimeOneClickStatus {

	private boolean isPrime;
	private boolean isOneClickEnabled;
	
	public boolean getIsPrime() {
		return isPrime;
	}
	public void setIsPrime(boolean value) {
		this.isPrime = value;
	}
	public boolean getIsOneClickEnabled() {
		return isOneClickEnabled;
	}
	public void setIsOneClickEnabled(boolean value) {
		this.isOneClickEnabled = value;
	}
}
