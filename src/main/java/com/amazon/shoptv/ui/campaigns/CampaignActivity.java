/*
 * Opens a campaign from a deep link. onCreate reads campaignId and ref from the intent's data URI,
 * showCampaign fetches that creative from TVSSAmabotService, and processCampaign turns the
 * returned ProductGridItem into an intent for the matching detail, multi-ASIN, Amazon Live or
 * full-screen video screen, then finishes. Bad input, failed lookups and unknown item types end in
 * showErrorAndFinish, which keeps the activity open until its error dialog closes. Marketplace
 * preferences, read through asynchronous callbacks, decide whether to redirect the link to the
 * other app and whether to launch the destination through a gateway PendingIntent. Each lookup
 * that returns an item also records analytics, clickstream and Nexus metrics.
 */
package com.amazon.shoptv.ui.campaigns;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import com.amazon.shoptv.R;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.model.Treatment;
import com.amazon.shoptv.model.WebLab;
import com.amazon.shoptv.platform.MarketplacePreferences;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.errorhandling.CustomerError;
import com.amazon.shoptv.platform.errorhandling.CustomerErrorType;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.ClickStreamMetric;
import com.amazon.shoptv.platform.metrics.ClickStreamMetricBasicInfo;
import com.amazon.shoptv.platform.metrics.ClickStreamMetricData;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusActionMetricType;
import com.amazon.shoptv.platform.metrics.NexusMetric;
import com.amazon.shoptv.platform.metrics.TimeSpanMetricType;
import com.amazon.shoptv.platform.metrics.latency.LoadLatencyType;
import com.amazon.shoptv.platform.util.CacheCheckedCallback;
import com.amazon.shoptv.platform.util.ThreePAppUtil;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmabotService;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveActivity;
import com.amazon.shoptv.ui.app.ActivityBase;
import com.amazon.shoptv.ui.dp.DetailActivity;
import com.amazon.shoptv.ui.errorhandler.ErrorDialogCallback;
import com.amazon.shoptv.ui.grid.models.ProductGridItem;
import com.amazon.shoptv.ui.multiasin.MultiAsinActivity;
import com.amazon.shoptv.ui.multiasin.MultipleASINCarouselFragment;
import com.amazon.shoptv.ui.video.FullScreenVideoActivity;
import com.amazon.shoptv.util.AppUtils;
import com.amazon.shoptv.util.MapUtil;
import com.amazon.shoptv.util.WeblabHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * This class hosts campaigns. It gets the creativeId from the intent.
 * With the creativeId it gets the creative from Amabot.
 * Based on the type of the campaign, it transfers the user to the matching activity.
 */
public class CampaignActivity extends ActivityBase {

    private static final String TAG = CampaignActivity.class.getCanonicalName();

    /**
     * These package-visible fields are filled when injectActivity calls component.inject(this);
     * until then each one is null, so nothing below may use them before injection.
     */
    @Inject
    ClickStreamLogger mClickStreamLogger;

    @Inject
    ErrorDisplayService mErrorDisplayService;

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    @Inject
    PlatformInfo mPlatformInfo;

    @Inject
    PreferredMarketplaceService mPreferredMarketplaceService;

    @Inject
    TVSSAmabotService mTVSSAmabotService;

    @Inject
    WeblabHelper mWeblabHelper;

    @Override
    public TimeSpanMetricType getActivityInForegroundDurationMetricType() {
        return TimeSpanMetricType.CAMPAIGN_ACTIVITY_DURATION;
    }

    @Override
    public void injectActivity(ActivityDaggerComponent component) {
        component.inject(this);
    }

    @Override
    public LoadLatencyType getPageLoadLatencyType() {
        return LoadLatencyType.DEFAULT;
    }

    @Override
    protected boolean isAppNavEnabled() {
        return false;
    }

    /**
     * Returns false for every direction, so this screen never reports further views to move focus
     * to.
     */
    @Override
    public boolean hasMoreNavigableViews(int direction) {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the activity is already finishing once super.onCreate returns, nothing else runs, so
        // no lookup starts for a closing screen.
        if (isFinishing()) {
            return;
        }

        Intent intent = getIntent();
        // Without a data URI there is no campaign to read, so the user sees the CS48 error dialog
        // and the activity finishes when it is dismissed.
        if (intent == null || intent.getData() == null) {
            Log.d(TAG, "intent or intent.getData() returned null");
            showErrorAndFinish(CustomerErrorType.CS48);
            return;
        }

        Uri uri = intent.getData();
        // For a data URI ending in ?campaignId=abc&ref=xyz, creativeId is "abc" and refMarker is
        // "xyz"; an absent parameter yields null.
        String creativeId = uri.getQueryParameter("campaignId");
        String refMarker = uri.getQueryParameter("ref");

        // isBlank is true for null, empty or whitespace-only text, so a missing or empty
        // campaignId or ref both lead to CS48.
        if (StringUtils.isBlank(creativeId) || StringUtils.isBlank(refMarker)) {
            Log.d(TAG, "Received empty creativeId or refMarker");
            showErrorAndFinish(CustomerErrorType.CS48);
            return;
        }

        // All three checks must hold: this is the 2P app, the 3P app is installed, and the device
        // is not FOS5.
        if (ThreePAppUtil.isTwoPApp(this) && ThreePAppUtil.isThreePAppInstalled(this)
                && !mPlatformInfo.isFOS5Device()) {

            // The preference arrives through a callback and only US triggers the redirect; this
            // block does not return, so the creative lookup below starts either way.
            mPreferredMarketplaceService.getCurrentMarketplacePreferences(preference -> {
                if (!preference.equals(MarketplacePreferences.US)) {
                    return;
                }
                redirectToThreePApp(uri);
            });
        }

        // Blank or missing placement parameters fall back to defaults; for example, a URI carrying
        // only campaignId and ref looks up pageType "shoptv", pageId "firetv" and slotId
        // "home-page".
        String pageType = StringUtils.defaultIfBlank(uri.getQueryParameter("pageType"),
                "shoptv");
        String pageId = StringUtils.defaultIfBlank(uri.getQueryParameter("pageId"), "firetv");
        String slotId = StringUtils.defaultIfBlank(uri.getQueryParameter("slotId"), "home-page");
        // The extra defaults to false when absent and reaches processCampaign as
        // redirectToGateway.
        boolean redirectToLanding = intent.getBooleanExtra("redirectToLanding", false);

        showCampaign(pageType, pageId, slotId, creativeId, refMarker, redirectToLanding);
    }

    /**
     * Asks the Amabot service for one creative by placement and id. Every callback outcome either
     * navigates away or shows an error dialog; none leaves the activity idle.
     */
    protected void showCampaign(final String pageType,
                                final String pageId,
                                final String slotId,
                                final String creativeId,
                                final String refMarker,
                                final boolean redirectToGateway) {
        mTVSSAmabotService.getCreativeById(pageType,
                                           pageId,
                                           slotId,
                                           creativeId,
                                           new CacheCheckedCallback<ProductGridItem>() {

                                               @Override
                                               public void onSuccess(final ProductGridItem productGridItem, final boolean fromCache) {
                                                   // The callback can arrive after the activity is
                                                   // destroyed, so returning here avoids opening
                                                   // dialogs or starting activities from a dead
                                                   // context.
                                                   if (isDestroyed()) {
                                                       return;
                                                   }

                                                   // A successful call with no item maps to CS47, while
                                                   // failure or cancellation below map to CS49, so each
                                                   // case shows a distinct error.
                                                   if (productGridItem == null) {
                                                       showErrorAndFinish(CustomerErrorType.CS47);
                                                   } else {
                                                       // The ref from the deep link replaces the item's own
                                                       // ref marker; processCampaign reads
                                                       // item.getRefMarker() for every destination intent,
                                                       // so they all carry the link's value.
                                                       productGridItem.setRefMarker(refMarker);
                                                       processCampaign(productGridItem, creativeId, redirectToGateway);
                                                       // Metrics are recorded after processCampaign
                                                       // returns, so they are logged whether the
                                                       // destination started, is waiting on a marketplace
                                                       // callback, or ended in the CS50 error.
                                                       recordCampaignOpenedMetrics(productGridItem.getPrimaryTag(), creativeId, refMarker);
                                                   }
                                               }

                                               @Override
                                               public void onError(final Exception e) {
                                                   if (isDestroyed()) {
                                                       return;
                                                   }

                                                   Log.d(TAG, "Service call failed for creativeId " + creativeId);
                                                   showErrorAndFinish(CustomerErrorType.CS49);
                                               }

                                               @Override
                                               public void onCancel() {
                                                   if (isDestroyed()) {
                                                       return;
                                                   }

                                                   Log.d(TAG, "Service call cancelled for creativeId " + creativeId);
                                                   showErrorAndFinish(CustomerErrorType.CS49);
                                               }
                                           });
    }

    /**
     * Builds exactly one destination intent from the item type, then either launches it directly
     * or, when redirectToGateway is set, hands it to the marketplace-dependent gateway path.
     */
    private void processCampaign(final ProductGridItem item, final String creativeId, final boolean redirectToGateway) {
        Log.d(TAG, "Campaign type for creativeId = " + creativeId + " is " + item.getType());
        final Intent intent;

        switch (item.getType()) {
            case SINGLE:
                intent = DetailActivity.createIntent(this, item.getAsin(), item.getRefMarker());
                break;
            // Browse-node and multi-ASIN campaigns open the same multi-ASIN screen with the
            // sub-item ASINs and both tags.
            case BROWSE_NODE_ID:
            case MULTI_ASIN:
                intent = MultiAsinActivity.createIntent(this,
                                                        item.getSubItemsAsins(),
                                                        item.getPrimaryTag(),
                                                        item.getSecondaryTag(),
                                                        item.getRefMarker());
                break;
            // Same screen as above, but the DEALS fragment type is passed first.
            case GATEWAY_DEALS:
                intent = MultiAsinActivity.createIntent(this,
                        MultipleASINCarouselFragment.FragmentType.DEALS,
                        item.getSubItemsAsins(),
                        item.getPrimaryTag(),
                        item.getSecondaryTag(),
                        item.getRefMarker());
                break;
            case AMAZON_LIVE_LANDING_PAGE:
                // The landing page derives its ref marker by passing the item's ref and
                // "amazonLiveLP" to generateRefMarker, uses a string resource for the no-shows
                // message, and passes "amazonLiveLandingPage" where the gateway case passes a
                // channel id.
                intent = AmazonLiveActivity.getAmazonLiveIntent(
                        this,
                        ClickStreamMetricData.generateRefMarker(item.getRefMarker(), "amazonLiveLP"),
                        item.getImageUrl(),
                        getResources().getString(R.string.amazon_live_landing_page_no_shows),
                        "amazonLiveLandingPage");
                break;
            case GATEWAY_LIVE:
                // The cast requires every GATEWAY_LIVE item to be an AmazonLiveCampaignItem; any
                // other class throws ClassCastException here.
                final AmazonLiveCampaignItem amazonLiveItem = (AmazonLiveCampaignItem) item;
                intent = AmazonLiveActivity.getAmazonLiveIntent(CampaignActivity.this,
                                                                item.getRefMarker(),
                                                                amazonLiveItem.getImageUrl(),
                                                                amazonLiveItem.getNoBroadcastMessage(),
                                                                amazonLiveItem.getChannelId());
                break;
            case VIDEO_CARD:
                // VIDEO_CARD items must be VideoCampaignItem instances for this cast to succeed.
                final VideoCampaignItem videoItem = (VideoCampaignItem) item;

                intent = FullScreenVideoActivity.createIntent(this, FullScreenVideoActivity.IntentParameters
                        .builder()
                        .videoUrl(videoItem.getVideoUrl())
                        .asins(videoItem.getSubItemsAsins())
                        .refMarker(item.getRefMarker())
                        .videoType(videoItem.getVideoType())
                        .videoOrigin(getString(R.string.video_origin_campaign_intent))
                        .videoName(videoItem.getPrimaryTag())
                        .videoDescription(videoItem.getSecondaryTag())
                        .imageUrl(videoItem.getImageUrl())
                        .enableUpNextScreen(mWeblabHelper.getTreatment(WebLab.ENABLE_UP_NEXT_SCREEN) == Treatment.T1)
                        .build());
                break;
            default:
                // Any type not listed above leaves the intent null, which is reported as CS50
                // below.
                intent = null;
        }

        if (intent == null) {
            Log.d(TAG, "Received unknown type for creativeId " + creativeId);
            showErrorAndFinish(CustomerErrorType.CS50);
            return;
        }

        // The gateway path runs only when the redirectToLanding extra was true and the 3P app is
        // installed. For a non-US marketplace the destination starts directly. For US, a
        // PendingIntent stacks the destination behind the gateway URI from resources, and any
        // exception while building or sending it falls back to the direct start.
        if (redirectToGateway && ThreePAppUtil.isThreePAppInstalled(this)) {
            // Based on the marketplace decide, send gateway intent to 3p
            mPreferredMarketplaceService.getCurrentMarketplacePreferences(preference -> {
                if (!preference.equals(MarketplacePreferences.US)) {
                    startCreativeAndFinish(intent);
                    return;
                }
                try {
                    AppUtils.createIntentWithArtificialStack(CampaignActivity.this,
                            Uri.parse(getString(R.string.gateway_intent_string_3p)),
                            intent).send();
                    CampaignActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    CampaignActivity.this.finish();
                } catch (Exception e) {
                    Log.e(TAG, "Error while sending PendingIntent containing GatewayActivity and the intent " +
                            "representing the creative content.");
                    startCreativeAndFinish(intent);
                }
            });
            // Returning skips the direct launch below; in this path the activity finishes from
            // inside the marketplace callback instead.
            return;
        }

        // Finishing after the launch removes this activity from the back stack, so pressing Back
        // from the destination does not return to an empty campaign screen.
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    /**
     * Does the same launch, fade and finish as the direct path; the marketplace callback uses it
     * for both the non-US case and the fallback after a failed gateway send.
     */
    private void startCreativeAndFinish(final Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    /**
     * The activity stays open while the dialog shows, and both the positive button and
     * cancellation finish it, so every error ends the activity only after the user responds.
     */
    private void showErrorAndFinish(final CustomerErrorType customerErrorType) {
        mErrorDisplayService.showErrorMessageDialog(new CustomerError(this, customerErrorType),
                new ErrorDialogCallback() {

                    @Override
                    public void onPositiveButtonClicked() {
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }

                });
    }

    /**
     * Sends the same campaign-open event to three loggers; the campaign name passed in is the
     * item's primary tag.
     */
    private void recordCampaignOpenedMetrics(String analyticsClickstreamCampaignName, String creativeId, String refMarker) {
        mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(
                new ActionImpressionMetric(ActionImpressionMetricType.CAMPAIGN_PAGE_VISITED),
                refMarker);
        recordCampaignOpenedClickStreamMetric(analyticsClickstreamCampaignName, refMarker);
        recordCampaignOpenedNexusMetric(analyticsClickstreamCampaignName, creativeId, refMarker);
    }

    private void recordCampaignOpenedClickStreamMetric(String analyticsClickstreamCampaignName, String refMarker) {
        // The clickstream event is tagged "CampaignFTV" and "FireTV" with action "pageTouch" and
        // carries the deep link's ref marker.
        ClickStreamMetricBasicInfo clickStreamInfo =
                new ClickStreamMetricBasicInfo("CampaignFTV", "FireTV", null, null, "pageTouch", refMarker);

        // The only extra key is QUERY_STRING, whose value is built from the campaign name.
        List<Pair<String, String>> extraKeyValuePairs = new ArrayList<>();
        extraKeyValuePairs
                .add(Pair.create("QUERY_STRING",
                                 getClickStreamQueryString(analyticsClickstreamCampaignName)));

        ClickStreamMetric clickStreamMetric = new ClickStreamMetric(clickStreamInfo, extraKeyValuePairs, null);
        clickStreamMetric.setExtraKeyValues(extraKeyValuePairs);

        mClickStreamLogger.recordClickStreamEvent(clickStreamMetric);
    }

    /**
     * Builds the map only from a non-blank name, joined with "=" and "&"; for the name "Holiday"
     * the map holds just campaign_name mapped to "Holiday", and for a blank name the map is empty.
     */
    private String getClickStreamQueryString(String analyticsClickstreamCampaignName) {
        Map<String, String> map = new HashMap<>();

        // Add campaign name attribute if its present
        if (StringUtils.isNotBlank(analyticsClickstreamCampaignName)) {
            map.put("campaign_name", analyticsClickstreamCampaignName);
        }

        return MapUtil.convertMapToString(map, "=", "&");
    }

    /**
     * Logs a PAGE_LOADED Nexus event with page type "CampaignFTV", the campaign name, the creative
     * id and the ref marker, each added through addAttributeIfNotNull.
     */
    private void recordCampaignOpenedNexusMetric(String analyticsClickstreamCampaignName, String creativeId, String refMarker) {
        NexusMetric nexusMetric = new NexusMetric(NexusActionMetricType.PAGE_LOADED);
        nexusMetric.addAttributeIfNotNull("pageType", "CampaignFTV");
        nexusMetric.addAttributeIfNotNull("Name", analyticsClickstreamCampaignName);
        nexusMetric.addAttributeIfNotNull("Id", creativeId);
        nexusMetric.addAttributeIfNotNull("refMarker", refMarker);
        mNexusMetricsLogger.recordNexusMetric(nexusMetric);
    }

}
