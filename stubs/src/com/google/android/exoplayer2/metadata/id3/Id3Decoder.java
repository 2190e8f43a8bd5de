/*
 * Stand-in for ExoPlayer 2.8 (outside code, not served): reads an ID3v2.3/2.4 tag into metadata.
 * Only PRIV frames are kept (nothing reads other frames).
 */
package com.google.android.exoplayer2.metadata.id3;

import com.google.android.exoplayer2.metadata.Metadata;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Id3Decoder {
    private Id3Decoder() {}

    /** Returns null when the bytes are not an ID3v2 tag. */
    public static Metadata decode(byte[] tag) {
        if (tag.length < 10 || tag[0] != 'I' || tag[1] != 'D' || tag[2] != '3') {
            return null;
        }
        int version = tag[3];
        int end = Math.min(tag.length, 10 + syncSafe(tag, 6));
        int position = 10;
        if ((tag[5] & 0x40) != 0) {
            // extended header: its size counts itself in v2.4, not in v2.3
            position += version == 4 ? syncSafe(tag, position) : 4 + bigEndian(tag, position);
        }
        List<PrivFrame> frames = new ArrayList<>();
        while (position + 10 <= end && tag[position] != 0) {
            String id = new String(tag, position, 4, StandardCharsets.ISO_8859_1);
            int size = version == 4 ? syncSafe(tag, position + 4) : bigEndian(tag, position + 4);
            int data = position + 10;
            if (size < 0 || data + size > end) {
                break;
            }
            if (id.equals("PRIV")) {
                int zero = data;
                while (zero < data + size && tag[zero] != 0) {
                    zero++;
                }
                String owner = new String(tag, data, zero - data, StandardCharsets.ISO_8859_1);
                frames.add(new PrivFrame(owner, Arrays.copyOfRange(tag, Math.min(zero + 1, data + size), data + size)));
            }
            position = data + size;
        }
        return new Metadata(frames);
    }

    private static int syncSafe(byte[] b, int at) {
        return (b[at] & 0x7f) << 21 | (b[at + 1] & 0x7f) << 14 | (b[at + 2] & 0x7f) << 7 | (b[at + 3] & 0x7f);
    }

    private static int bigEndian(byte[] b, int at) {
        return (b[at] & 0xff) << 24 | (b[at + 1] & 0xff) << 16 | (b[at + 2] & 0xff) << 8 | (b[at + 3] & 0xff);
    }
}
