/*
 * An enum with two constants, DEPT and OTHER, compared by identity like any Java enum.
 */
package com.amazon.mshop.json.model;

public enum BinType {
	DEPT, OTHER
}
