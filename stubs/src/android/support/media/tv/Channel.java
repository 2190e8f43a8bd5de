/*
 * Stand-in for the support TV provider library (android.support.media.tv, outside code, not
 * served): a channel row read from the TV provider; only its id is read.
 */
package android.support.media.tv;

import android.database.Cursor;

public final class Channel {
    private final long mId;

    private Channel(final long id) {
        mId = id;
    }

    public static Channel fromCursor(final Cursor cursor) {
        return new Channel(cursor.getLong(cursor.getColumnIndexOrThrow(TvContractCompat.Channels._ID)));
    }

    public long getId() {
        return mId;
    }
}
