package com.amazon.mshop.json;

/**
 * Error payload of a response envelope: a code from ServiceExceptionTypeMap, a message, and optional
 * detail and server trace.
 */
public class Err {
    private String code;
    private String message;
    private String detail;
    private String trace;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDetail() {
        return detail;
    }

    public String getTrace() {
        return trace;
    }
}
