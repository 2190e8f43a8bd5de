/*
 * Contract each error enum fulfils: a code name and a log text.
 */
package com.amazon.shoptv.platform.errorhandling;

public interface ShopTVErrorType {

    String getName();
    String getLogMessage();
}
