/*
 * Empty related-videos model type with no fields and only a no-argument constructor.
 */
package com.amazon.shoptv.tvshoppingservice.model.relatedvideos;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class DimensionValue {


}
