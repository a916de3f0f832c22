/*
 * Builds the standard base64 alphabet once, at class load, as raw UTF-8 bytes. Position i holds
 * the character for the 6-bit value i.
 */
package bytestream;

public abstract class Base64 {
    public static final byte[] BASE64;

    static {
        ByteString empty = ByteString.EMPTY;
        BASE64 = bytes.ByteStrings.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        // URL-safe alphabet; the result is not kept.
        bytes.ByteStrings.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
