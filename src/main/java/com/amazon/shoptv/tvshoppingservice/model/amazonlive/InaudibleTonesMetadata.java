package com.amazon.shoptv.tvshoppingservice.model.amazonlive;

import java.io.Serializable;

/**
 * Declares no fields, so every instance is empty.
 */
public class InaudibleTonesMetadata implements Serializable { }
