/*
 * Destination contract that takes byteCount bytes from a Buffer, supports flush and close, and
 * exposes its Timeout.
 */
package bytestream;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
    void write(Buffer source, long byteCount);

    @Override
    void close();

    @Override
    void flush();

    Timeout timeout();
}
