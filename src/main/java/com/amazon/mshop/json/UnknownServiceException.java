/*
 * A ServiceException subclass that only passes its Err to the parent constructor.
 */
package com.amazon.mshop.json;

public class UnknownServiceException extends ServiceException {
	private static final long serialVersionUID = -1525289770881437034L;

	public UnknownServiceException(Err err) {
		super(err);
	}
	
}
