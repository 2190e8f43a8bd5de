package com.amazon.mshop.json.model;

/**
 * Main results of an advSearch response. No caller reads its content.
 */
public class AdvSearchResults {
}
