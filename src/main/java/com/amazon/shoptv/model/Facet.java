/*
 * Holds a single facet identifier, readable only through a Lombok-generated getter.
 */
package com.amazon.shoptv.model;

import lombok.Getter;

@Getter
public class Facet {
    String id;
}
