/*
 * Request body that wraps a byte array. The content type falls back to OCTET_STREAM when null, and
 * the length is taken from the array at construction.
 */
package http.client.plugins;

public final class ByteArrayBody extends content.ByteContent {
    public final Object bytes;
    public final http.MimeType contentType;
    public final long contentLength;

    public ByteArrayBody(http.MimeType contentType, Object bytes) {
        this.bytes = bytes;
        if (contentType == null) {
            http.MimeType any = http.MimeTypes.ANY;
            contentType = http.MimeTypes.OCTET_STREAM;
        }
        this.contentType = contentType;
        // The cast requires bytes to be a byte[]. Any other type throws ClassCastException, and
        // null throws NullPointerException, so a bad argument fails in the constructor.
        this.contentLength = ((byte[]) bytes).length;
    }

    @Override
    public final Long getContentLength() {
        return Long.valueOf(this.contentLength);
    }

    @Override
    public final http.MimeType getContentType() {
        return this.contentType;
    }

    @Override
    public final byte[] getBytes() {
        return (byte[]) this.bytes;
    }

}
