/*
 * Holds one name string, null until setName is called, with no validation.
 */
package com.amazon.mshop.json.model;

public class Breadcrumb {
	private String name;
	
	public String getName() {
		return name;
	}

	public void setName(String value_) {
		name = value_;
	}
}
