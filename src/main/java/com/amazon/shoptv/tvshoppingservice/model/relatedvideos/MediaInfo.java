/*
 * Holds one url string for a related video's media, readable through its getter and never set by
 * this class.
 */
package com.amazon.shoptv.tvshoppingservice.model.relatedvideos;

import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
public class MediaInfo {
    @Getter
    private String url;

}
