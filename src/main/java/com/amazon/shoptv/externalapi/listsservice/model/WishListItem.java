/*
 * Declares an empty public model type with no fields, methods or behavior.
 */
package com.amazon.shoptv.externalapi.listsservice.model;

public class WishListItem  {
}
