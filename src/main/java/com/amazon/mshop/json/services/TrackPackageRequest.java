/*
 * Request holder for the trackPackage call in Services, carrying the order id, ship method and
 * tracking number as nullable strings with plain accessors; the reply arrives as a
 * TrackingSummary.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceRequest;

public class TrackPackageRequest implements ServiceRequest
{

  private String orderId;
  public String getOrderId()
  {
    return orderId;
  }
  public void setOrderId(String aOrderId)
  {
    orderId = aOrderId;
  }

  private String shipMethod;
  public String getShipMethod()
  {
    return shipMethod;
  }
  public void setShipMethod(String aShipMethod)
  {
    shipMethod = aShipMethod;
  }

  private String trackingNum;
  public String getTrackingNum()
  {
    return trackingNum;
  }
  public void setTrackingNum(String aTrackingNum)
  {
    trackingNum = aTrackingNum;
  }
}
