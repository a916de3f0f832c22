/*
 * Encodes HTTP/2 frames onto a sink. frameHeader writes the fixed 9-byte header that begins each
 * frame. writeHeaders compresses a header list with HPACK into hpackBuffer, then sends it as one
 * HEADERS frame, followed by CONTINUATION frames when the block is longer than maxFrameSize. The
 * encoder, its buffer and the size limit are shared by every call, and writeHeaders, unlike close,
 * is not synchronized.
 */
package http2;

import buffers.Buffer;
import buffers.BufferSink;
import buffers.ByteString;
import hpack.HpackEncoder;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Writes HTTP/2 transport binary frames to a server or a client.
 */
public final class FrameWriter implements java.io.Closeable {
    /** The peer is the intended consumer of the frames written here. */
    public final BufferSink sink;
    public final Buffer hpackBuffer;
    public final HpackEncoder hpackWriter;
    /**
     * Starts at 16384, the HTTP/2 default. frameHeader rejects longer payloads, and writeHeaders
     * splits header blocks at this size.
     */
    public int maxFrameSize;
    public boolean closed;

    public FrameWriter(BufferSink sink) {
        this.sink = sink;
        this.hpackBuffer = new Buffer();
        this.hpackWriter = new HpackEncoder(hpackBuffer);
        this.maxFrameSize = 16384;
    }

    @Override
    public synchronized void close() {
        this.closed = true;
        sink.close();
    }

    public final void frameHeader(int streamId, int length, byte type, byte flags) {
        Logger logger = FrameUtil.LOGGER;
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(FrameLogFormat.formatFrame(false, streamId, length, type, flags));
        }
        if (length > maxFrameSize) {
            Locale locale = Locale.US;
            throw new IllegalArgumentException(
                "FRAME_SIZE_ERROR length > " + maxFrameSize + ": " + length);
        }
        if ((Integer.MIN_VALUE & streamId) != 0) {
            Locale locale = Locale.US;
            throw new IllegalArgumentException("reserved bit set: " + streamId);
        }

        BufferSink sink = this.sink;
        // The length is written as 24-bit big-endian, so 300 becomes the bytes 0x00, 0x01, 0x2C. A
        // stream id with the reserved top bit set was already rejected before any byte was
        // written.
        sink.writeByte((length >>> 16) & 0xff);
        sink.writeByte((length >>> 8) & 0xff);
        sink.writeByte(length & 0xff);
        sink.writeByte(type & 0xff);
        sink.writeByte(flags & 0xff);
        sink.writeInt(streamId & 0x7fffffff);
    }

    public final void writeHeaders(int streamId, List headerBlock, boolean endStream) throws IOException {
        boolean endHeaders;
        byte type;
        if (closed) throw new IOException("closed");

        int size = headerBlock.size();
        for (int i = 0; i < size; i++) {
            Header header = (Header) headerBlock.get(i);
            ByteString name = header.name.toAsciiLowercase();
            ByteString value = header.value;
            int nameIndex = -1;
            int headerIndex = -1;

            Integer staticIndex = (Integer) HpackTables.NAME_TO_FIRST_INDEX.get(name);
            if (staticIndex != null) {
                // Values are only matched for static table indexes 2 to 7.
                int index = staticIndex + 1;
                // The map yields a zero-based array position, so adding 1 gives the one-based
                // HPACK index. STATIC_HEADER_TABLE[index - 1] is that entry and [index] is the
                // next one, which holds the second value for each name paired at indexes 2 to 7.
                nameIndex = index;
                if (index >= 2 && index <= 7) {
                    if (HpackTables.STATIC_HEADER_TABLE[index - 1].value.equals(value)) {
                        headerIndex = index;
                    } else if (HpackTables.STATIC_HEADER_TABLE[index].value.equals(value)) {
                        headerIndex = index + 1;
                    }
                }
            }

            if (headerIndex == -1) {
                HpackEncoder hpack = this.hpackWriter;
                // Dynamic entries sit in array slots after nextHeaderIndex, newest first, so slot
                // k maps to index k - nextHeaderIndex + the static table length. Slot
                // nextHeaderIndex + 1 is the first index after the static table. A dynamic name
                // match is kept only when the static table gave none.
                for (int k = hpack.nextHeaderIndex + 1; k < ((Header[]) hpack.dynamicTable).length; k++) {
                    if (((Header[]) hpack.dynamicTable)[k].name.equals(name)) {
                        if (((Header[]) hpack.dynamicTable)[k].value.equals(value)) {
                            headerIndex = k - hpack.nextHeaderIndex + HpackTables.STATIC_HEADER_TABLE.length;
                            break;
                        } else if (nameIndex == -1) {
                            nameIndex = k - hpack.nextHeaderIndex + HpackTables.STATIC_HEADER_TABLE.length;
                        }
                    }
                }
            }

            if (headerIndex != -1) {
                // An indexed field uses a 7-bit prefix with the top bit set, so index 2 is the
                // single byte 0x82.
                hpackWriter.writeInteger(headerIndex, 0x7F, 0x80);
                continue;
            }

            // With no known name, the header is sent as a literal with incremental indexing:
            // pattern 0x40, then the name and value as strings. The peer adds such a header to its
            // dynamic table, so it is also handed to writeHeader.
            if (nameIndex == -1) {
                ((Buffer) hpackWriter.out).writeByte(0x40);
                hpackWriter.writeByteString(name);
                hpackWriter.writeByteString(value);
                hpackWriter.writeHeader(header);
            } else if (name.startsWith(HpackTables.PSEUDO_PREFIX) && !Header.TARGET_AUTHORITY.equals(name)) {
                // Pseudo headers other than the target authority are written without indexing.
                hpackWriter.writeInteger(nameIndex, 0x0F, 0x00);
                hpackWriter.writeByteString(value);
            } else {
                hpackWriter.writeInteger(nameIndex, 0x3F, 0x40);
                hpackWriter.writeByteString(value);
                hpackWriter.writeHeader(header);
            }
        }

        Buffer hpackBuffer = this.hpackBuffer;
        long byteCount = hpackBuffer.size;
        // Example with maxFrameSize 16384 and a 20000-byte block: HEADERS carries 16384 bytes
        // without END_HEADERS, then one CONTINUATION carries 3616 bytes with flag 4. An empty
        // block still sends one empty HEADERS frame with END_HEADERS set.
        int length = (int) Math.min(maxFrameSize, byteCount);
        if (byteCount == length) {
            endHeaders = true;
            type = 4;
        } else {
            endHeaders = false;
            type = 0;
        }
        byte flags = endStream ? (byte) (((byte)1) | type) : type;
        frameHeader(streamId, length, (byte) 1, flags);
        sink.write(hpackBuffer, length);

        if (endHeaders) return;
        byteCount -= length;
        // Later frames are CONTINUATION (type 9). Only the one that brings byteCount to 0 carries
        // END_HEADERS, and END_STREAM appears only on the first frame.
        type = 9;
        while (byteCount > 0) {
            length = (int) Math.min(maxFrameSize, byteCount);
            byteCount -= length;
            flags = byteCount == 0 ? (byte) 4 : (byte) 0;
            frameHeader(streamId, length, type, flags);
            sink.write(hpackBuffer, length);
        }
    }

}
