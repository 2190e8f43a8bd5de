/*
 * Fixed set of six constants, each paired with a string made of its own name followed by _Error,
 * which getType returns.
 */
package com.amazon.mshop.json.services;

public enum ServiceProcessExceptionType
{
  SPE1("SPE1_Error"),SPE2("SPE2_Error"),SPE3("SPE3_Error"),SPE4("SPE4_Error"),SPE5("SPE5_Error"),SPE6("SPE6_Error");

  String mType;
  ServiceProcessExceptionType(String type)
  {
    mType=type;
  }

  public final String getType()
  {
    return mType;
  }
}
