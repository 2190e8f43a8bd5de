package com.amazon.mshop.json.model;

/**
 * Location of an address. No caller reads its content.
 */
public class Coordinates {
}
