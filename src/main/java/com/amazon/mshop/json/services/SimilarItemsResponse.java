/*
 * Reply holder that the getSimilarItems callback receives: a total count, a Vector of SearchResult
 * entries and one KeyValuePair of dataset info.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceResponse;
import com.amazon.mshop.json.model.KeyValuePair;
import com.amazon.mshop.json.model.SearchResult;

import java.util.Vector;

public class SimilarItemsResponse implements ServiceResponse
{
  /**
   * Primitive int, so an absent total reads as 0, not null. Nothing here ties it to the size of
   * items.
   */
  private int totalCount;
  public int getTotalCount()
  {
    return totalCount;
  }
  public void setTotalCount(int aTotalCount)
  {
    totalCount = aTotalCount;
  }

  /**
   * The getter returns the stored Vector itself, so any change made through it alters this
   * response.
   */
  private Vector<SearchResult> items;
  public Vector<SearchResult> getItems()
  {
    return items;
  }
  public void setItems(Vector<SearchResult> aItems)
  {
    items = aItems;
  }

  private KeyValuePair datasetInfo;
  public KeyValuePair getDatasetInfo()
  {
    return datasetInfo;
  }
  public void setDatasetInfo(KeyValuePair aDatasetInfo)
  {
    datasetInfo = aDatasetInfo;
  }
}
