/*
 * A ServiceException subclass wrapping an Err; ServiceExceptionTypeMap maps the code Black_Curtain
 * to this class.
 */
package com.amazon.mshop.json.exception;

import com.amazon.mshop.json.Err;
import com.amazon.mshop.json.ServiceException;

public class BlackCurtainServiceException extends ServiceException {
	private static final long serialVersionUID = -8798428988430164942L;

	public BlackCurtainServiceException(Err err) {
		super(err);
	}

}
