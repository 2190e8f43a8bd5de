/*
 * Stand-in for ExoPlayer 2.8 (outside code, not served): recognises a progressive file's
 * container from its first bytes. For MP4 it walks the boxes to the movie header for the length
 * and to the track headers for the picture size.
 */
package com.google.android.exoplayer2.extractor;

import com.google.android.exoplayer2.C;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class DefaultExtractorsFactory {
    private static final long MAX_SCAN_BYTES = 16L << 20;

    /** Returns {duration ms or C.TIME_UNSET, width, height}; throws if no container is recognised. */
    public long[] read(InputStream input) throws IOException {
        DataInputStream in = new DataInputStream(input);
        byte[] head = new byte[8];
        in.readFully(head);
        String type = new String(head, 4, 4, StandardCharsets.ISO_8859_1);
        long[] info = {C.TIME_UNSET, 0, 0};
        if (type.equals("ftyp") || type.equals("moov") || type.equals("mdat") || type.equals("free")) {
            long boxSize = readUnsigned(head, 0);
            long scanned = 8;
            while (true) {
                if (type.equals("moov")) {
                    readBoxes(in, boxSize - 8, info);
                    break;
                }
                if (boxSize < 8 || scanned + boxSize > MAX_SCAN_BYTES) {
                    break;
                }
                skipFully(in, boxSize - 8);
                scanned += boxSize;
                try {
                    in.readFully(head);
                } catch (EOFException e) {
                    break;
                }
                boxSize = readUnsigned(head, 0);
                type = new String(head, 4, 4, StandardCharsets.ISO_8859_1);
            }
            return info;
        }
        boolean known = (head[0] == 0x47) // MPEG-TS
                || (head[0] == 'I' && head[1] == 'D' && head[2] == '3') // MP3 with ID3
                || ((head[0] & 0xff) == 0xff && (head[1] & 0xe0) == 0xe0) // MP3 / AAC ADTS
                || ((head[0] & 0xff) == 0x1a && (head[1] & 0xff) == 0x45 && (head[2] & 0xff) == 0xdf) // Matroska / WebM
                || new String(head, 0, 4, StandardCharsets.ISO_8859_1).matches("OggS|RIFF|fLaC")
                || new String(head, 0, 3, StandardCharsets.ISO_8859_1).equals("FLV");
        if (!known) {
            throw new IOException("None of the available extractors could read the stream.");
        }
        return info;
    }

    /** Reads the boxes inside moov: mvhd gives the length, each trak's tkhd a picture size. */
    private static void readBoxes(DataInputStream in, long length, long[] info) throws IOException {
        byte[] head = new byte[8];
        while (length >= 8) {
            in.readFully(head);
            long size = readUnsigned(head, 0);
            String type = new String(head, 4, 4, StandardCharsets.ISO_8859_1);
            if (size < 8 || size > length) {
                return;
            }
            if (type.equals("trak")) {
                readBoxes(in, size - 8, info);
            } else {
                byte[] body = new byte[(int) size - 8];
                in.readFully(body);
                if (type.equals("mvhd") && body.length >= 32) {
                    boolean v1 = body[0] == 1;
                    long timescale = readUnsigned(body, v1 ? 20 : 12);
                    long duration = v1 ? readUnsigned(body, 24) << 32 | readUnsigned(body, 28) : readUnsigned(body, 16);
                    if (timescale > 0) {
                        info[0] = duration * 1000 / timescale;
                    }
                } else if (type.equals("tkhd") && body.length >= 84 && info[1] == 0) {
                    // width and height are the last two 16.16 fixed point numbers
                    info[1] = readUnsigned(body, body.length - 8) >> 16;
                    info[2] = readUnsigned(body, body.length - 4) >> 16;
                }
            }
            length -= size;
        }
    }

    private static long readUnsigned(byte[] b, int at) {
        return ((b[at] & 0xffL) << 24) | ((b[at + 1] & 0xff) << 16) | ((b[at + 2] & 0xff) << 8) | (b[at + 3] & 0xff);
    }

    private static void skipFully(InputStream in, long count) throws IOException {
        while (count > 0) {
            long skipped = in.skip(count);
            if (skipped <= 0) {
                if (in.read() < 0) {
                    throw new EOFException();
                }
                skipped = 1;
            }
            count -= skipped;
        }
    }
}
