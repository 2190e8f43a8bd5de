package com.amazon.client.metrics.nexus;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import org.apache.avro.io.Encoder;
import org.apache.avro.io.EncoderFactory;
import org.apache.avro.specific.SpecificDatumWriter;
import org.apache.avro.specific.SpecificRecord;

/**
 * Class to manage custom conversions from Avro to JSON.
 */
class AvroUtil {

    private final EncoderFactory mEncoderFactory = new EncoderFactory();
    private final SpecificDatumWriter<SpecificRecord> mRecordWriter = new SpecificDatumWriter<>();
    /**
     * This buffer is shared by every call. It is guarded by the lock below and emptied after each
     * record.
     */
    private ByteArrayOutputStream mEventOutputStream = new ByteArrayOutputStream(1024);

    @Inject
    public AvroUtil() {
    }

    /**
     * Convert Avro {@code record} to JSON
     *
     * @param record Record to encode. Can't be null.
     * @return JSON representation of the input record
     * @throws IOException if an I/O error occurs
     */
    public String avroToJson(final SpecificRecord record) throws IOException {
        // The buffer, writer and encoder factory hold per-call state, so concurrent conversions
        // must not interleave.
        synchronized (this) {
            final DataOutputStream dataOutputStream = new DataOutputStream(mEventOutputStream);
            try {
                final Encoder encoder = mEncoderFactory.jsonEncoder(
                        record.getSchema(), dataOutputStream);
                mRecordWriter.setSchema(record.getSchema());
                mRecordWriter.write(record, encoder);
                encoder.flush();
                // The string is captured before the finally block resets the buffer.
                return mEventOutputStream.toString("UTF-8");
            } finally {
                try {
                    mEventOutputStream.reset();
                    dataOutputStream.close();
                } catch (IOException ioe) {
                    // If closing fails, the buffer is replaced so that the next call does not
                    // start with leftover bytes.
                    mEventOutputStream = new ByteArrayOutputStream(1024);
                    Log.e(Constants.TAG, "IOException closing DataOutputStream when writing Avro to JSON", ioe);
                }
            }
        }
    }
}
