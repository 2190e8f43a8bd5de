/*
 * Records one status update for a package: date, time, location and message, each a String kept
 * exactly as given.
 */
package com.amazon.mshop.json.model;

public class PackageStatus {

	/**
	 * Date and time are separate text fields; nothing here combines or parses them, so their
	 * format is whatever the setter received.
	 */
	private String updateDate;
	private String updateTime;
	private String location;
	private String message;

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String value) {
		this.updateDate = value;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String value) {
		this.updateTime = value;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String value) {
		this.location = value;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String value) {
		this.message = value;
	}
}
