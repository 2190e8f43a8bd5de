package com.amazon.shoptv.tvshoppingservice.model.legalinfo;

import lombok.Getter;

/**
 * This class is the response of the GetLegalInformation request.
 */
public class LegalInfoResponse {

    /**
     * Represents the requested Legal Info content.
     */
    @Getter
    private String content;
}
