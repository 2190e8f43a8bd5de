/*
 * A ServiceException subclass wrapping an Err; ServiceExceptionTypeMap maps the code
 * Operation_No_Longer_Supported to this class.
 */
package com.amazon.mshop.json.exception;

import com.amazon.mshop.json.Err;
import com.amazon.mshop.json.ServiceException;

public class OperationNotSupportedServiceException extends ServiceException {
	private static final long serialVersionUID = -8798428988430164942L;

	public OperationNotSupportedServiceException(Err err) {
		super(err);
	}
	
}
