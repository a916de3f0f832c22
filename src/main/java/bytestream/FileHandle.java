/*
 * Wraps a RandomAccessFile and hands out FileHandleSource streams over it at chosen offsets. A
 * ReentrantLock guards the closed flag and the open-stream count, while file access runs under the
 * object's own monitor. Closing marks the handle closed but shuts the file here only when no
 * stream is counted. After that, source and size throw IllegalStateException.
 */
package bytestream;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

public final class FileHandle implements Closeable {
    public final RandomAccessFile file;
    public final ReentrantLock lock = new ReentrantLock();
    public boolean closed;
    public int openStreamCount;

    public FileHandle(RandomAccessFile randomAccessFile) {
        this.file = randomAccessFile;
    }

    @Override
    public final void close() {
        try {
            ReentrantLock reentrantLock = this.lock;
            reentrantLock.lock();
            try {
                // Repeated close calls return here and change nothing.
                if (this.closed) {
                    return;
                }
                this.closed = true;
                // While streams are still counted, only the flag changes and the file stays open.
                if (this.openStreamCount != 0) {
                    return;
                }
                Unit unit = Unit.INSTANCE;
            } finally {
                reentrantLock.unlock();
            }
            // The file is closed outside the lock, under the same monitor that size uses for file
            // access.
            synchronized (this) {
                this.file.close();
            }
        } catch (Throwable thrown) {
            // Any failure, including an IOException from file.close, escapes unchecked even though
            // close declares no exception.
            throw sneakyThrow(thrown);
        }
    }

    public final FileHandleSource source(long fileOffset) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            // Counted under the same lock that guards closed, so a concurrent close either sees
            // this stream or makes this call throw.
            this.openStreamCount++;
        } finally {
            reentrantLock.unlock();
        }
        return new FileHandleSource(this, fileOffset);
    }

    public final long size() throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            reentrantLock.unlock();
        }
        // The length is read only after the closed check and under the monitor shared with close.
        synchronized (this) {
            return this.file.length();
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
