/*
 * Source contract that buffers input and adds typed reads, line and charset decoding, prefix
 * selection against Options, and stream and channel views. Several reads declare EOFException for
 * input that ends before the bytes they need.
 */
package bytestream;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
    String readUtf8(long byteCount) throws EOFException;

    String readString(Charset charset);

    /**
     * Boolean counterpart of require: it takes the same byteCount argument but returns a result
     * instead of declaring EOFException.
     */
    boolean request(long byteCount);

    long readAll(Sink sink);

    void readFully(Buffer sink, long byteCount) throws EOFException;

    String readUtf8LineStrict() throws EOFException;

    Buffer buffer();

    ByteString readByteString(long byteCount);

    void require(long byteCount) throws EOFException;

    byte readByte();

    void readFully(byte[] sink) throws EOFException;

    int readInt();

    long readLong() throws EOFException;

    String readUtf8Line();

    short readShort();

    long readDecimalLong() throws EOFException;

    void skip(long byteCount);

    /**
     * Matches the upcoming bytes against the given Options and returns an int index.
     */
    int select(Options options);

    InputStream inputStream();

    byte[] readByteArray() throws EOFException;
}
