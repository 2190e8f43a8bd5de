/*
 * Holds a list of Facet entries, readable only through a Lombok-generated getter.
 */
package com.amazon.shoptv.model;

import java.util.List;

import lombok.Getter;

@Getter
public class PrimeBenefitServiceResponse {
    private List<Facet> facets;
}
