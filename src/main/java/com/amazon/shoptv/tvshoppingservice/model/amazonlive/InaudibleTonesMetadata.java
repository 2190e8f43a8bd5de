package com.amazon.shoptv.tvshoppingservice.model.amazonlive;

import java.io.Serializable;

import lombok.Getter;

/**
 * A broadcast's inaudible-tones stream and the tutorial texts shown for it.
 */
@Getter
public class InaudibleTonesMetadata implements Serializable {
    private String inaudibleTonesUrl;
    private String tutorialTitleText;
    private String tutorialMainText;
    private String tutorialSubText;
    private String tutorialMainTextWhenOff;
}
