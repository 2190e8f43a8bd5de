/*
 * A mutable bean for one address: identifiers, name, up to three street lines, locality fields,
 * country, phone, extra information and coordinates; each getter returns exactly what its setter
 * stored, with no trimming, formatting or validation.
 */
package com.amazon.mshop.json.model;

public class Address {
	/**
	 * A free string; nothing here limits which values it may take.
	 */
	private String type;
	private String addressId;
	private String name;
	/**
	 * The three street lines are independent and optional; any line never set reads null.
	 */
	private String address1;
	private String address2;
	private String address3;
	private String county;
	private String city;
	private String state;
	private String zip;
	/**
	 * country and countryCode are separate fields; setting one neither fills in nor checks the
	 * other.
	 */
	private String country;
	private String countryCode;
	private String phone;
	private String information;
	/**
	 * Stored by reference and null unless setLocation was called.
	 */
	private Coordinates location;
	
	public String getType() {
		return type;
	}

	public void setType(String value_) {
		type = value_;
	}
	
	public String getAddressId() {
		return addressId;
	}

	public void setAddressId(String value_) {
		addressId = value_;
	}
	
	public String getName() {
		return name;
	}

	public void setName(String value_) {
		name = value_;
	}
	
	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String value_) {
		address1 = value_;
	}
	
	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String value_) {
		address2 = value_;
	}
	
	public String getAddress3() {
		return address3;
	}

	public void setAddress3(String value_) {
		address3 = value_;
	}
	
	public String getCounty() {
		return county;
	}

	public void setCounty(String value_) {
		county = value_;
	}
	
	public String getCity() {
		return city;
	}

	public void setCity(String value_) {
		city = value_;
	}
	
	public String getState() {
		return state;
	}

	public void setState(String value_) {
		state = value_;
	}
	
	public String getZip() {
		return zip;
	}

	public void setZip(String value_) {
		zip = value_;
	}
	
	public String getCountry() {
		return country;
	}

	public void setCountry(String value_) {
		country = value_;
	}
	
	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String value_) {
		countryCode = value_;
	}
	
	public String getPhone() {
		return phone;
	}

	public void setPhone(String value_) {
		phone = value_;
	}
	
	public String getInformation() {
		return information;
	}

	public void setInformation(String value_) {
		information = value_;
	}
	
	public Coordinates getLocation() {
		return location;
	}

	public void setLocation(Coordinates value_) {
		location = value_;
	}
}
