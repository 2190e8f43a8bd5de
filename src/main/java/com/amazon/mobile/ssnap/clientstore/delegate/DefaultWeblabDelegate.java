package com.amazon.mobile.ssnap.clientstore.delegate;

/**
 * Used when the app gives no weblab delegate.
 */
public class DefaultWeblabDelegate implements WeblabDelegate {
}
