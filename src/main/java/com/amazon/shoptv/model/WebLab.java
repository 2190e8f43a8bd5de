/*
 * Catalogue of experiment flags. Each constant pairs an experiment id string with a treatment
 * count and a flag saying whether it applies in the 2P app. getAllWeblabIdsFor builds the list of
 * ids to request, in declaration order. For the third-party app it returns every constant;
 * otherwise it returns only those marked valid in the 2P app.
 */
package com.amazon.shoptv.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

public enum WebLab {
    /**
     * The false third argument keeps this id out of the list built for the 2P app, as it does for
     * the other gateway entries marked false and PMR_SUPPORT_3P.
     */
    GATEWAY_AUTOSCROLL_DURATION("SHOPTV_FTV_GATEWAY_VIDEO_AUTOSCROLL_DURATION_210724", 2, false),
    NATIVE_CHECKOUT_CLICKSTREAM_LOGGING("SFTV_CHECKOUT_CLICKSTREAM_122173", 2, true),
    GATEWAY_CHANNEL("SHOPTV_FTV_GATEWAY_CHANNEL_163333", 2, false),
    GATEWAY_CHANNEL_AUTOPLAY("SHOPTV_FTV_CHANNELS_AUTOSCROLL_180080", 2, false),
    GATEWAY_CAMPAIGN_REDIRECT_TO_CHANNELS("SHOPTV_FTV_GATEWAY_CAMPAIGN_REDIRECT_183017", 2, false),
    UPNEXT_CAROUSEL("SHOPTV_FTV_UPNEXT_VIDEO_CAROUSEL_234884", 2, true),
    PMR_SUPPORT_3P("SHOPTV_FTV_PMR_SUPPORT_3P_201971", 2, false),
    DP_ENABLE_LIGHTNING_DEAL_BUY_NOW("SFTV_175234", 2, true),
    TVSS_AMAZON_LIVE_V2_API_INVOKE("FIRETV_AMAZONLIVE_V2_API_INVOKE_239072", 2, true),
    ENABLE_UP_NEXT_SCREEN("SHOPTV_FTV_VIDEO_UP_NEXT_SCREEN_203528", 2, true),
    AMAZON_LIVE_LANDING_PAGE("SHOPTV_FTV_AMAZON_LIVE_LANDING_PAGE_213297", 2, true),
    PROMO_CODE_TERMS_AND_CONDITIONS("SHOPTV_FTV_PROMOCODE_TERMS_AND_CONDITIONS_216191", 2, true),
    PMR_SUPPORT_2P("SHOPTV_FTV_2P_PMR_230258", 2, true),
    AMAZON_LIVE_ID3_TAG("SHOPTV_FTV_AMAZONLIVE_ID3_MIGRATION_239726", 2, true),
    AMAZONLIVE_USE_MINIDETAILPAGE("SHOPTV_FTV_AMAZONLIVE_MINIDP_244241", 2, true),
    AMAZONLIVE_PREVIOUSLY_LIVE("SHOPTV_FTV_AMAZONLIVE_PREVIOUSLY_LIVE_284800", 2, true),
    AMAZONLIVE_ONSITE_ATTRIBUTION("SHOPTV_FTV_AMAZONLIVE_ONSITE_ATTRIBUTION_297698", 2, true),
    AMAZONLIVE_FOLLOW_CTA("SHOPTV_FOLLOW_CTA_389141", 2, true),
    SHOPTV_VERTICAL_VIDEO("SHOPTV_VERTICAL_VIDEO_420754", 2, true),
    AMAZONLIVE_MINIDP_SHOWQRSPLASH("SHOPTV_FTV_AMAZONLIVE_MINIDP_SHOWQRSPLASH_435518", 2, true),
    AMAZONLIVE_SHOPTV_DISABLE_CUSTOM_TILES("AMAZONLIVE_SHOPTV_DISABLE_CUSTOM_TILES_441365", 2, true),
    SHOPTV_INGRESS_METRICS("SHOPTV_INGRESS_METRICS_470961", 2, true),
    AMAZONLIVE_SENDFOLLOWMESSAGE("AMAZONLIVE_SENDFOLLOWMESSAGE_488681", 2, true),
    SHOW_PIP_ON_DETAILPAGE("AMAZONLIVE_SHOPTV_FTV_SHOW_PIP_ON_DP_506375", 2, true),
    AMAZONLIVE_MINWATCHED_HEARTBEAT("SHOPTV_MINWATCHED_HEARTBEAT_545431", 2, true),
    DU_PMR_PERSONALIZATION("SHOPTV_PMR_DU_PERSONALIZATION_627173", 2, true),
    PMR_PERSONALIZATION("PMR_PERSONALIZATION_450721", 2, true),
    /**
     * The only constant with 3 treatments; every other one declares 2.
     */
    DOUBLEUP_EXPERIENCE("AMAZON_LIVE_SHOPTV_DOUBLE_UP_UX_777470", 3, true),
    ALFS_MANUAL_CRUATED_PMR("AZLIVE_FTV_MANUALLY_CURATED_PMR_681322", 2, true),
    PMR_RECOMMENDATIONSV2("AMAZON_LIVE_SHOPTV_RECOMMENDATIONSV2_742247", 2, true),
    SHOPCAST_ENABLE("SHOPTV_FTV_SHOPCAST_ENABLE", 2, true),
    SSNAP_INITIALIZATION("SHOPTV_FTV_SSNAP_INITIALIZATION", 2, true),
    AMAZONLIVE_PMR_UPDATE_FREQUENCY_INCREASE("SHOPTV_FTV_AMAZONLIVE_PMR_UPDATE_FREQUENCY_INCREASE", 2, true);

    @Getter
    private final String id;

    @Getter
    private final int numTreatments;

    /**
     * Not final, but nothing in this enum changes it after the constructor runs.
     */
    private boolean mIsValidInTwoPApp;

    WebLab(String id, int numTreatments, boolean isValidInTwoPApp) {
        this.id = id;
        this.numTreatments = numTreatments;
        this.mIsValidInTwoPApp = isValidInTwoPApp;
    }

    public boolean isValidInTwoPApp() {
        return mIsValidInTwoPApp;
    }

    /**
     * Worked example: of the 33 constants, 5 are marked false, so passing true returns 33 ids and
     * passing false returns 28.
     */
    public static List<String> getAllWeblabIdsFor(boolean isThirdPartyApp) {
        List<String> weblabIds = new ArrayList<>();

        for (WebLab weblab : values()) {
            // Third-party mode short-circuits the 2P check, so every id is added whatever its
            // flag.
            if (isThirdPartyApp || weblab.isValidInTwoPApp()) {
                weblabIds.add(weblab.getId());
            }
        }
        // A new ArrayList is built on each call, so callers may change it without affecting later
        // calls.
        return weblabIds;
    }

}
