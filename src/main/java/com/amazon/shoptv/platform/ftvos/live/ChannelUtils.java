/*
 * Wraps the TV provider's channel and preview-program tables for the live-event carousel.
 * buildPreviewChannel inserts a preview channel named after the app, whose app link launches the
 * given intent, then reads the new row back through getChannelId to return its id. getChannelIds
 * and getPreviewProgramIds scan their tables and return row ids: an empty list when nothing is
 * found and null when the query throws. insertContent bulk-inserts prepared preview-program rows
 * and deletePreviewProgram removes one by id. Those two let provider exceptions reach the caller,
 * while the query methods catch and log them.
 */
package com.amazon.shoptv.platform.ftvos.live;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.media.tv.Channel;
import android.support.media.tv.TvContractCompat;
import android.util.Log;

import com.amazon.shoptv.R;

import java.util.ArrayList;
import java.util.List;

public class ChannelUtils {

    private static String TAG = ChannelUtils.class.getCanonicalName();

    /**
     * Columns requested by both channel queries; Channel.fromCursor builds each Channel from one
     * row of this projection, and its id comes from the _ID column.
     */
    private static String[] CHANNEL_TABLE_PROJECTIONS = { TvContractCompat.Channels._ID,
            TvContractCompat.Channels.COLUMN_DESCRIPTION,
            TvContractCompat.Channels.COLUMN_DISPLAY_NAME,
            TvContractCompat.Channels.COLUMN_DISPLAY_NUMBER,
            TvContractCompat.Channels.COLUMN_INPUT_ID,
            TvContractCompat.Channels.COLUMN_INTERNAL_PROVIDER_DATA,
            TvContractCompat.Channels.COLUMN_NETWORK_AFFILIATION,
            TvContractCompat.Channels.COLUMN_ORIGINAL_NETWORK_ID,
            TvContractCompat.Channels.COLUMN_PACKAGE_NAME,
            TvContractCompat.Channels.COLUMN_SEARCHABLE,
            TvContractCompat.Channels.COLUMN_SERVICE_ID,
            TvContractCompat.Channels.COLUMN_SERVICE_TYPE,
            TvContractCompat.Channels.COLUMN_TRANSPORT_STREAM_ID,
            TvContractCompat.Channels.COLUMN_TYPE,
            TvContractCompat.Channels.COLUMN_VIDEO_FORMAT,
            TvContractCompat.Channels.COLUMN_BROWSABLE,
            TvContractCompat.Channels.COLUMN_LOCKED,
            TvContractCompat.Channels.COLUMN_APP_LINK_COLOR,
            TvContractCompat.Channels.COLUMN_APP_LINK_ICON_URI,
            TvContractCompat.Channels.COLUMN_APP_LINK_INTENT_URI,
            TvContractCompat.Channels.COLUMN_APP_LINK_POSTER_ART_URI,
            TvContractCompat.Channels.COLUMN_APP_LINK_TEXT,
            TvContractCompat.Channels.COLUMN_INTERNAL_PROVIDER_FLAG1,
            TvContractCompat.Channels.COLUMN_INTERNAL_PROVIDER_FLAG2,
            TvContractCompat.Channels.COLUMN_INTERNAL_PROVIDER_FLAG3,
            TvContractCompat.Channels.COLUMN_INTERNAL_PROVIDER_FLAG4,
    };

    /**
     * Returns the provider-assigned id of the new channel, or -1 when reading it back fails; the
     * insert is not inside a try, so an exception it throws reaches the caller.
     */
    public static long buildPreviewChannel(final Context context, final Intent intentToLaunch){
        final ContentValues channelValues = getPreviewChannelContentValue(intentToLaunch, context.getResources().getString(R.string.app_name));
        // insert the preview channel into the TvProvider
        final Uri channelUri = context.getContentResolver().insert(
                TvContractCompat.Channels.CONTENT_URI, channelValues);
        Log.i(TAG, "Channel uri : " + channelUri);
        // The insert returns only the new row's URI, so that URI is queried to read the id from
        // the resulting row.
        return getChannelId(context, channelUri);
    }

    private static ContentValues getPreviewChannelContentValue(Intent intentToLaunch, String appName) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put(TvContractCompat.Channels.COLUMN_TYPE, TvContractCompat.Channels.TYPE_PREVIEW);
        contentValues.put(TvContractCompat.Channels.COLUMN_DISPLAY_NAME, appName);
        // URI_INTENT_SCHEME serializes the intent, including its action, data and extras, into one
        // intent: string stored in a text column.
        contentValues.put(TvContractCompat.Channels.COLUMN_APP_LINK_INTENT_URI, Uri.parse(intentToLaunch.toUri(Intent.URI_INTENT_SCHEME)).toString());
        return contentValues;
    }


    /**
     * Queries the given URI and returns the id of the first row only, or -1 when the cursor is
     * null or empty or the query throws; the cursor is closed in finally on every path.
     */
    public static long getChannelId(final Context context, final Uri channelsUri) {
        long channelId = -1;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(channelsUri, CHANNEL_TABLE_PROJECTIONS,
                    null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToNext();
                Channel addedChannel = Channel.fromCursor(cursor);
                channelId = addedChannel.getId();
            } else {
                Log.e(TAG, "No channel matched ");
            }
        } catch (Exception e) {
            Log.e(TAG, "Unable to get the channel with URI " + channelsUri + " " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Log.e(TAG, "ChannelId " + channelId);
        return channelId;
    }

    /**
     * Returns the ids of all channel rows in cursor order, an empty list when the cursor is null
     * or empty, and null when the query or a row conversion throws, so a caller must check for
     * null before calling size().
     */
    public static List<Long> getChannelIds(final ContentResolver contentResolver) {
        Cursor cursor = null;
        List<Long> channelIds = new ArrayList<>();
        try {
            cursor = contentResolver.query(TvContractCompat.Channels.CONTENT_URI,
                    CHANNEL_TABLE_PROJECTIONS, null, null, null);
            if (cursor != null && cursor.getCount() != 0) {
                while (cursor.moveToNext()) {
                    Channel addedChannel = Channel.fromCursor(cursor);

                    channelIds.add(addedChannel.getId());
                }
            } else {
                Log.i(TAG, "No channel inserted");
                return channelIds;
            }
        } catch (Exception e) {
            Log.e(TAG, "Unable to get the channels " + e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Log.i(TAG, "Existing channels: " + channelIds);
        return channelIds;
    }

    /**
     * Inserts all rows in one bulkInsert call; each row carries its own channel id column, so no
     * channel is passed here.
     */
    public static void insertContent(Context context, ContentValues[] contentValues) {
        context.getContentResolver()
                .bulkInsert(TvContractCompat.PreviewPrograms.CONTENT_URI, contentValues);
    }

    /**
     * Deletes the single preview program whose id is appended to the preview-programs URI.
     */
    public static void deletePreviewProgram(final Context context, final long programId) {
        context.getContentResolver().delete(TvContractCompat.buildPreviewProgramUri(programId),
                null, null);
    }

    /**
     * Collects the _ID of every preview-program row, requesting only _ID and package name, with
     * the same empty-list and null results as getChannelIds.
     */
    public static List<Long> getPreviewProgramIds(ContentResolver contentResolver) {
        final String[] projection = { TvContractCompat.PreviewPrograms._ID,
                TvContractCompat.PreviewPrograms.COLUMN_PACKAGE_NAME };

        Cursor cursor = null;
        List<Long> ids = new ArrayList<>();
        try {
            cursor = contentResolver.query(
                    TvContractCompat.PreviewPrograms.CONTENT_URI,
                    projection, null,
                    null, null);
            if (cursor != null && cursor.getCount() != 0) {
                while (cursor.moveToNext()) {
                        Channel addedChannel = Channel.fromCursor(cursor);
                        ids.add(addedChannel.getId());
                }
            } else {
                Log.i(TAG, "No preview exist");
                return ids;
            }
        } catch (Exception e) {
            Log.e(TAG, "Unable to get the previews " + e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Log.i(TAG, "Current Preview ids: " + ids);
        return ids;
    }

}
