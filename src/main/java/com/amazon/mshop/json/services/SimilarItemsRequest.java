/*
 * Request holder passed to getSimilarItems in Services, with four fields set through setters
 * before the request is handed to the invoker.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceRequest;

public class SimilarItemsRequest implements ServiceRequest
{

  private String asin;
  public String getAsin()
  {
    return asin;
  }
  public void setAsin(String aAsin)
  {
    asin = aAsin;
  }

  /**
   * Boxed, so leaving count unset keeps it null instead of 0.
   */
  private Integer count;
  public Integer getCount()
  {
    return count;
  }
  public void setCount(Integer aCount)
  {
    count = aCount;
  }

  private String datasetId;
  public String getDatasetId()
  {
    return datasetId;
  }
  public void setDatasetId(String aDatasetId)
  {
    datasetId = aDatasetId;
  }

  private String configType;
  public String getConfigType()
  {
    return configType;
  }
  public void setConfigType(String aConfigType)
  {
    configType = aConfigType;
  }
}
