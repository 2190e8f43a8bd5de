/*
 * Fills a table that links error-code strings to the exception classes in this package, through
 * the put inherited from ServiceExceptionTypesBase.
 */
package com.amazon.mshop.json.exception;

import com.amazon.mshop.json.ServiceExceptionTypesBase;

public class ServiceExceptionTypeMap extends ServiceExceptionTypesBase {
	private static final long serialVersionUID = 2068818873337917346L;

	{
		put("Bad_Request", BadRequestServiceException.class);
		put("User_Not_Authenticated", NotAuthenticatedServiceException.class);
		put("Black_Curtain", BlackCurtainServiceException.class);
		put("DOB_Required", DOBRequiredServiceException.class);
		put("Age_Not_Declared", AgeNotDeclaredServiceException.class);
		put("Internal_Error", InternalErrorServiceException.class);
		put("Operation_No_Longer_Supported", OperationNotSupportedServiceException.class);
	}
}
