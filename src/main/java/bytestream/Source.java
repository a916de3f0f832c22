/*
 * Input contract that reads into a Buffer given a byteCount, returns a long, and exposes its
 * Timeout.
 */
package bytestream;

import java.io.Closeable;

public interface Source extends Closeable {
    Timeout timeout();

    long read(Buffer sink, long byteCount);
}
