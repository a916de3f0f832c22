package http2;

import buffers.BufferSource;
import buffers.ByteString;
import bytes.ByteStrings;

import java.io.IOException;
import java.util.Locale;
import java.util.logging.Logger;

/**
 * Shared constants and helpers for HTTP/2 frames.
 */
public final class FrameUtil {

    /** The client connection preface. */
    public static final ByteString CONNECTION_PREFACE;

    public static final Logger LOGGER = Logger.getLogger(FrameLogFormat.class.getName());

    static {
        ByteString empty = ByteString.EMPTY;
        CONNECTION_PREFACE = ByteStrings.encodeUtf8("PRI * HTTP/2.0\r\n\r\nSM\r\n\r\n");
    }

    /**
     * Reads a 24-bit big-endian integer.
     */
    public static int readMedium(BufferSource source) {
        // Reads three bytes, most significant first; masking with 0xff stops sign extension.
        return (source.readByte() & 0xff) << 16
                | (source.readByte() & 0xff) << 8
                | (source.readByte() & 0xff);
    }

    /**
     * Returns the length without the padding, minus the pad length byte when the padded flag is set.
     */
    public static int lengthWithoutPadding(int length, byte flags, short padding) {
        // Flag 8 is PADDED; the pad-length byte itself counts toward the frame length.
        if ((flags & 8) != 0) length--;
        if (padding > length) {
            throwIoException("PROTOCOL_ERROR padding %s > remaining length %s", padding, length);
        }
        // The cast to short assumes the result fits in 16 bits.
        return (short) (length - padding);
    }

    /**
     * Always throws, so a caller never continues after it returns.
     */
    public static void throwIoException(String format, Object... args) {
        Locale locale = Locale.US;
        // The checked IOException is thrown without being declared.
        throw FrameUtil.<RuntimeException>sneakyThrow(new IOException(String.format(locale, format, args)));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        // Generics erase T, so a checked exception passes through without a declaration.
        throw (T) thrown;
    }
}
