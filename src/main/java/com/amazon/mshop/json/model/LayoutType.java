/*
 * Names layout kinds as an enum whose sole constant is SINGLE_COLUMN.
 */
package com.amazon.mshop.json.model;

public enum LayoutType {

SINGLE_COLUMN
}
