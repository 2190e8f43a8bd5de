package com.amazon.mobile.ssnap.clientstore.delegate;

/**
 * Interface that is used to communicate weblab information to the client store. The manifest
 * store takes it, but no manifest of this app names a weblab, so nothing is asked of it yet.
 */
public interface WeblabDelegate {
}
