/*
 * Sink contract backed by an in-memory buffer, with typed writes for bytes, UTF-8 text, byte
 * strings and numbers. The single-value writes and emit return a BufferedSink so calls can chain.
 * It also serves as a NIO WritableByteChannel and can expose an OutputStream.
 */
package bytestream;

import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
    Buffer buffer();

    long writeAll(Source source);

    /**
     * The count argument comes before the array, unlike a plain array write.
     */
    BufferedSink writeBytes(int count, byte[] source);

    BufferedSink writeUtf8(String str);

    BufferedSink writeDecimalLong(long v);

    @Override
    void flush();

    BufferedSink write(ByteString byteString);

    BufferedSink writeHexadecimalLong(long v);

    BufferedSink emit();

    OutputStream outputStream();

    BufferedSink write(byte[] source);

    BufferedSink writeByte(int value);

    BufferedSink writeInt(int value);

    BufferedSink writeShort(int value);
}
