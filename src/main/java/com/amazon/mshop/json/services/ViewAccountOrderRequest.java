/*
 * Request for viewAccountOrder in Services that holds only an order id, stored in mOrderId and
 * exposed as orderId.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceRequest;

public class ViewAccountOrderRequest implements ServiceRequest
{

  private String mOrderId;

  public String getOrderId()
  {
    return mOrderId;
  }

  public void setOrderId(String orderId)
  {
    mOrderId = orderId;
  }
}
