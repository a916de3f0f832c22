/*
 * Channel that can be released both through Closeable.close and through DisposableHandle.dispose.
 */
package channels;

import app.background.tasks.DisposableHandle;

import java.io.Closeable;

public interface ClosableChannel extends Closeable, DisposableHandle {
    @Override
    void dispose();
}
