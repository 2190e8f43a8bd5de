/*
 * Catalogue of logged error codes that, unlike CustomerErrorType, carry only a log message and no
 * display resource. InternalError wraps one of these, and ShopTVError uses getName as the error
 * code prefix and getLogMessage as the start of the log line. Codes are the constant names, so the
 * gaps in the numbering carry no meaning in the shown code, and renaming a constant changes what
 * is reported.
 */
package com.amazon.shoptv.platform.errorhandling;

public enum InternalErrorType implements ShopTVErrorType {

    /**
     * Each entry's text becomes the leading part of ShopTVError.getLogMessage, and attributes such
     * as an exception string are appended after it as " with key:value".
     */
    IE1("Failed to get SessionID while setting up WebLabs"),
    IE3("Failure in parsing data to display to user for app update"),
    IE4("Can't record session length since there is no AppSession start time"),
    IE5("Failure in showing the network connectivity dialog to the user"),
    IE10("Failed to add ClickStream DataPoints to metric"),
    IE11("The sessionId could not be found in the cookies. Clearing set cookies."),
    /**
     * The text embeds a method name, so renaming that method elsewhere leaves this message stale
     * without any compile error.
     */
    IE14("PreferredMarketplaceService.checkIsMarketplaceSupported() is accessed prematurely"),
    IE16("Product has null or empty heroImageUrl"),
    IE19("Video initialization error"),
    IE24("DeliveryPromise call has returned failed"),
    IE25("Refreshing product thumbnails adapter failed"),
    IE28("Caught an exception while attempting to build the Checkout Url"),
    IE32("Defaulting to 0 count value. Invalid count in price per unit"),
    IE34("Associate Tracking failed to invoke detail page with associate tag"),
    IE35("MobileAnalyticsMetricsLogger failed to initialize"),
    /**
     * IE39, IE40 and IE46 separate the initial, filter and pagination search calls, so the logs
     * show which stage failed.
     */
    IE39("Initial SearchWithKeyword servicecall failed"),
    IE40("Filters SearchWithKeyword servicecall failed"),
    IE41("App update check servicecall failed"),
    IE42("Fetching app version failed"),
    IE43("Fetching the app user name from MAP failed"),
    IE44("Failure while parsing the user name given by MAP to get the first name."),
    IE45("Failure while casting the app context to activity."),
    IE46("Pagination SearchWithKeyword servicecall failed"),
    IE47("ActivityNotFound"),
    IE48("Picasso failed to load in the hero image"),
    IE50("Failed in fetching the account information MAP"),
    IE59("Checkout place order - get order request failed and the failure is ignored"),
    /**
     * WebLab failures are spread across IE1, IE60, IE70 and IE129, one per step named in each
     * message.
     */
    IE60("WebLabClient fails to update. Something went wrong in weblab.update()"),
    IE62("Failure while getting the delivery promise for asin because it was null or empty"),
    IE63("Failure to get content recommendation results"),
    /**
     * Arcus configuration problems use IE64, IE111, IE112, IE113, IE119 and IE120; the parse codes
     * distinguish which part of the config json could not be read.
     */
    IE64("Arcus config sync failed."),
    IE65("Empty or null response for content recommendations"),
    IE66("Exception returned when fetching sessionID from Authentication"),
    IE69("Multiple instances of Picasso being set"),
    IE70("WebLabClient failed to get weblab."),
    IE75("Error while fetching feature discovery status config"),
    /**
     * IE141 repeats this exact text, so only the constant name from getName tells the two apart in
     * logs.
     */
    IE76("Null or Empty imageUrl for an item in PMR recommendation response"),
    IE79("Error while parsing the request received, message type unknown"),
    IE80("Error while parsing the response from fetchTimestampRequest, format unknown"),
    IE81("Error while connecting to AWS IoT"),
    IE82("Error while fetching product timestamps"),
    IE85("Error while trying to open an activity"),
    IE86("Failed to make getCartCount call as MAP cookies threw error or returned null values"),
    IE87("Unsupported encoding error occurred while parsing external API response"),
    IE88("Error while fetching related videos"),
    IE89("Error while preparing video"),
    IE93("Failed to get SessionID while logging to Clickstream"),
    /**
     * Although the type is named as an error, some entries, such as this one and IE32, describe a
     * fallback path rather than a hard failure.
     */
    IE94("CustomerId was found to be null. Logging through Anonymous channel in Clickstream."),
    IE95("Error while receiving notification of related videos callback"),
    IE96("Only one row can be added to Related Videos fragment"),
    IE97("Success attribute is null in SendEmailResponse"),
    IE98("Error while accessing media player duration"),
    IE100("Error while fetching amabot campaigns for PMR"),
    IE101("Network error encountered while making external API call"),
    IE103("Exoplayer: Attempted to play an unsupported format."),
    IE104("Video Product Carousel: Failed to fetch basicProducts."),
    IE105("QuickSim: asin not available."),
    IE106("Unrecognized purchase restriction"),
    IE109("Failure to get images for content recommendations in JobService"),
    IE111("Open mandatory Arcus configuration failed"),
    IE112("Arcus configuration opened but can't parse ClientSupportStatus from config json."),
    IE113("Arcus configuration opened but can't parse FeatureDiscovery from config json."),
    IE114("ErrorResponse for getCartCount"),
    IE119("Arcus getConfig - invalid app versions when checking clientUpdateStatus"),
    IE120("Arcus open configuration failed with exception. Check Nexus for details"),
    IE123("getPreferredMarketplaceService Call to FireOS returned null"),
    IE124("when one or more facets in PrimeBenefitServiceResponse.List<Facet> is null"),
    IE125("Context passed into NetworkConnectionUtils is null"),
    /**
     * IE126, IE127, IE137 and IE138 cover AmazonLive; IE137 is a deserialization failure, while
     * IE138 is a null metadata case.
     */
    IE126("Error deserializing AmazonLive Channels whitelist"),
    IE127("Error while calling AmazonLive getBroadcast for all channels"),
    IE128("Foreground startup loader timed out"),
    IE129("WebLabClient - failed to set directory while creating MobileWeblabRuntimeConfiguration."),
    /**
     * The IE130 to IE136 entries trace the mini detail page flow, split by the operation that
     * failed.
     */
    IE130("Error MiniDetailPageReactController service when adding to cart"),
    IE131("Error MiniDetailPageReactController service when fetching wish lists"),
    IE132("Error MiniDetailPageReactController service when adding to a wish list"),
    IE133("Error MiniDetailPageReactController didn't have an active MiniDP activity"),
    IE135("Error MiniDetailPageActivity service failed to fetch basic products"),
    IE136("Error MiniDetailPageActivity service failed to fetch full product"),
    IE137("Error deserializing AmazonLive's id3 tag."),
    IE138("AmazonLive's id3 metadata was null."),
    IE139("DetailPage and CheckoutPage price mismatch"),
    IE140("Error Claim Promo Code"),
    IE141("Null or Empty imageUrl for an item in PMR recommendation response"),
    IE142("Failed to send PMR notification"),
    IE144("Fail to process events for live integration"),
    IE145("Fail to delete preview programs"),
    IE146("Fail to insert live events"),
    /**
     * IE149 to IE152 split csrfToken handling into fetching the token, sending the follow message,
     * fetching the token for that send, and parsing it.
     */
    IE149("Get csrfToken failed"),
    IE150("Send followMessage failed"),
    IE151("Get csrfToken for followMessage failed"),
    IE152("Parse csrfToken failed");

    /**
     * Assigned only by the constructor and exposed read-only through getLogMessage.
     */
    private String mLogMessage;

    InternalErrorType(final String logMessage) {
        this.mLogMessage = logMessage;
    }

    /**
     * Returns the declared constant name, e.g. "IE101", which getErrorCode extends with a response
     * code.
     */
    public String getName() {
        return name();
    }

    public String getLogMessage() {
        return mLogMessage;
    }
}
