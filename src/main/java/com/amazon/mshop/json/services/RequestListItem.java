/*
 * Plain mutable holder for one list entry, with five nullable fields each read and written only
 * through its getter and setter pair. There is no validation and there are no defaults, so any
 * field left unset stays null.
 */
package com.amazon.mshop.json.services;

public class RequestListItem
{

  private String listType;
  public String getListType()
  {
    return listType;
  }
  public void setListType(String aListType)
  {
    listType = aListType;
  }

  /**
   * Boxed Integer, so an unset subtype reads as null rather than 0.
   */
  private Integer subtype;
  public Integer getSubtype()
  {
    return subtype;
  }
  public void setSubtype(Integer aSubtype)
  {
    subtype = aSubtype;
  }

  private String asin;
  public String getAsin()
  {
    return asin;
  }
  public void setAsin(String aAsin)
  {
    asin = aAsin;
  }

  private String listItemId;
  public String getListItemId()
  {
    return listItemId;
  }
  public void setListItemId(String aListItemId)
  {
    listItemId = aListItemId;
  }

  private String listId;
  public String getListId()
  {
    return listId;
  }
  public void setListId(String aListId)
  {
    listId = aListId;
  }
}
