/*
 * Reply holder delivered to the trackPackage callback, pairing one ShipmentInfo with a Vector of
 * PackageStatus entries.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceResponse;
import com.amazon.mshop.json.model.PackageStatus;
import com.amazon.mshop.json.model.ShipmentInfo;

import java.util.Vector;

public class TrackingSummary implements ServiceResponse
{

  private ShipmentInfo shipmentInfo;
  public ShipmentInfo getShipmentInfo()
  {
    return shipmentInfo;
  }
  public void setShipmentInfo(ShipmentInfo aShipmentInfo)
  {
    shipmentInfo = aShipmentInfo;
  }

  /**
   * Stored and returned by reference with no copy, so a list that was never set is null rather
   * than empty.
   */
  private Vector<PackageStatus> packageStatus;
  public Vector<PackageStatus> getPackageStatus()
  {
    return packageStatus;
  }
  public void setPackageStatus(Vector<PackageStatus> aPackageStatus)
  {
    packageStatus = aPackageStatus;
  }
}
