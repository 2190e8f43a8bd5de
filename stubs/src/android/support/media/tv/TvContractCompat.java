/*
 * Stand-in for the support TV provider library (android.support.media.tv, outside code, not
 * served): the TV provider contract, forwarding to the platform's android.media.tv.TvContract.
 */
package android.support.media.tv;

import android.media.tv.TvContract;
import android.net.Uri;

public final class TvContractCompat {
    private TvContractCompat() {
    }

    /**
     * The library builds this URI itself; here it is the platform's
     * TvContract.buildPreviewProgramUri, so it needs a platform that has that method.
     */
    public static Uri buildPreviewProgramUri(final long previewProgramId) {
        return TvContract.buildPreviewProgramUri(previewProgramId);
    }

    public static final class Channels {
        public static final Uri CONTENT_URI = TvContract.Channels.CONTENT_URI;
        public static final String TYPE_PREVIEW = TvContract.Channels.TYPE_PREVIEW;
        public static final String _ID = TvContract.Channels._ID;
        public static final String COLUMN_APP_LINK_COLOR = TvContract.Channels.COLUMN_APP_LINK_COLOR;
        public static final String COLUMN_APP_LINK_ICON_URI = TvContract.Channels.COLUMN_APP_LINK_ICON_URI;
        public static final String COLUMN_APP_LINK_INTENT_URI = TvContract.Channels.COLUMN_APP_LINK_INTENT_URI;
        public static final String COLUMN_APP_LINK_POSTER_ART_URI = TvContract.Channels.COLUMN_APP_LINK_POSTER_ART_URI;
        public static final String COLUMN_APP_LINK_TEXT = TvContract.Channels.COLUMN_APP_LINK_TEXT;
        public static final String COLUMN_BROWSABLE = TvContract.Channels.COLUMN_BROWSABLE;
        public static final String COLUMN_DESCRIPTION = TvContract.Channels.COLUMN_DESCRIPTION;
        public static final String COLUMN_DISPLAY_NAME = TvContract.Channels.COLUMN_DISPLAY_NAME;
        public static final String COLUMN_DISPLAY_NUMBER = TvContract.Channels.COLUMN_DISPLAY_NUMBER;
        public static final String COLUMN_INPUT_ID = TvContract.Channels.COLUMN_INPUT_ID;
        public static final String COLUMN_INTERNAL_PROVIDER_DATA = TvContract.Channels.COLUMN_INTERNAL_PROVIDER_DATA;
        public static final String COLUMN_INTERNAL_PROVIDER_FLAG1 = TvContract.Channels.COLUMN_INTERNAL_PROVIDER_FLAG1;
        public static final String COLUMN_INTERNAL_PROVIDER_FLAG2 = TvContract.Channels.COLUMN_INTERNAL_PROVIDER_FLAG2;
        public static final String COLUMN_INTERNAL_PROVIDER_FLAG3 = TvContract.Channels.COLUMN_INTERNAL_PROVIDER_FLAG3;
        public static final String COLUMN_INTERNAL_PROVIDER_FLAG4 = TvContract.Channels.COLUMN_INTERNAL_PROVIDER_FLAG4;
        public static final String COLUMN_LOCKED = TvContract.Channels.COLUMN_LOCKED;
        public static final String COLUMN_NETWORK_AFFILIATION = TvContract.Channels.COLUMN_NETWORK_AFFILIATION;
        public static final String COLUMN_ORIGINAL_NETWORK_ID = TvContract.Channels.COLUMN_ORIGINAL_NETWORK_ID;
        public static final String COLUMN_PACKAGE_NAME = TvContract.Channels.COLUMN_PACKAGE_NAME;
        public static final String COLUMN_SEARCHABLE = TvContract.Channels.COLUMN_SEARCHABLE;
        public static final String COLUMN_SERVICE_ID = TvContract.Channels.COLUMN_SERVICE_ID;
        public static final String COLUMN_SERVICE_TYPE = TvContract.Channels.COLUMN_SERVICE_TYPE;
        public static final String COLUMN_TRANSPORT_STREAM_ID = TvContract.Channels.COLUMN_TRANSPORT_STREAM_ID;
        public static final String COLUMN_TYPE = TvContract.Channels.COLUMN_TYPE;
        public static final String COLUMN_VIDEO_FORMAT = TvContract.Channels.COLUMN_VIDEO_FORMAT;

        private Channels() {
        }
    }

    /**
     * Each value is read from the platform's TvContract.PreviewPrograms rather than defined here
     * as the library does, so loading this class needs a platform that has that class.
     */
    public static final class PreviewPrograms {
        public static final Uri CONTENT_URI = TvContract.PreviewPrograms.CONTENT_URI;
        public static final String _ID = TvContract.PreviewPrograms._ID;
        public static final String COLUMN_CHANNEL_ID = TvContract.PreviewPrograms.COLUMN_CHANNEL_ID;
        public static final String COLUMN_CONTENT_RATING = TvContract.PreviewPrograms.COLUMN_CONTENT_RATING;
        public static final String COLUMN_END_TIME_UTC_MILLIS = TvContract.PreviewPrograms.COLUMN_END_TIME_UTC_MILLIS;
        public static final String COLUMN_INTENT_URI = TvContract.PreviewPrograms.COLUMN_INTENT_URI;
        public static final String COLUMN_LIVE = TvContract.PreviewPrograms.COLUMN_LIVE;
        public static final String COLUMN_LOGO_URI = TvContract.PreviewPrograms.COLUMN_LOGO_URI;
        public static final String COLUMN_PACKAGE_NAME = TvContract.PreviewPrograms.COLUMN_PACKAGE_NAME;
        public static final String COLUMN_POSTER_ART_URI = TvContract.PreviewPrograms.COLUMN_POSTER_ART_URI;
        public static final String COLUMN_SHORT_DESCRIPTION = TvContract.PreviewPrograms.COLUMN_SHORT_DESCRIPTION;
        public static final String COLUMN_START_TIME_UTC_MILLIS = TvContract.PreviewPrograms.COLUMN_START_TIME_UTC_MILLIS;
        public static final String COLUMN_TITLE = TvContract.PreviewPrograms.COLUMN_TITLE;
        public static final String COLUMN_TYPE = TvContract.PreviewPrograms.COLUMN_TYPE;
        public static final String COLUMN_WEIGHT = TvContract.PreviewPrograms.COLUMN_WEIGHT;

        private PreviewPrograms() {
        }
    }
}
