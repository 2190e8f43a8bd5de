/*
 * Two constants, SINGLE and MULTI_OR; reordering them changes their ordinal() values.
 */
package com.amazon.mshop.json.model;

public enum SelectMode {

    SINGLE,
    MULTI_OR

}
