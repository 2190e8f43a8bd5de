package com.amazon.mshop.json;

import java.util.HashMap;

/**
 * Maps error codes to exceptions to be thrown by process
 */
public abstract class ServiceExceptionTypesBase extends HashMap<String, Class<?>> {
    /**
     * Do not change this number unless you know what you are doing
     */
    private static final long serialVersionUID = -9124416222849473168L;

    /**
     * Get an instance of the ServiceException indicated by the error code specified in the {@link Err} object
     *
     * @param err  {@link Err} object containing error code
     * @return     Instance of the exception type specified by err or a {@link UnknownServiceException}
     */
    public ServiceException getException(final Err err) {
        // Codes are compared with equals, so a null code from err never matches any key.
        for (String errCode : keySet()) {
            if (errCode.equals(err.getCode())) {
                try {
                    // The mapped class needs a public constructor taking Err and must extend
                    // ServiceException. Any failure to build it falls through to
                    // UnknownServiceException.
                    return (ServiceException) get(errCode).getConstructor(Err.class).newInstance(err);
                } catch (Exception e) {}
                break;
            }
        }
        return new UnknownServiceException(err);
    }
}
