/*
 * A ServiceException subclass wrapping an Err; ServiceExceptionTypeMap maps the code DOB_Required
 * to this class.
 */
package com.amazon.mshop.json.exception;

import com.amazon.mshop.json.Err;
import com.amazon.mshop.json.ServiceException;

public class DOBRequiredServiceException extends ServiceException {
	private static final long serialVersionUID = -8798428988430164942L;

	public DOBRequiredServiceException(Err err) {
		super(err);
	}
	
}
