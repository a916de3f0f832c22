/*
 * AsyncTimeout bound to a socket. When the timeout fires, the socket is closed so that threads
 * blocked in its I/O fail, and newTimeoutException builds the SocketTimeoutException to report.
 */
package bytestream;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketAsyncTimeout extends AsyncTimeout {
    public final Socket socket;

    public SocketAsyncTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final void timedOut() {
        Socket socket = this.socket;
        try {
            socket.close();
        } catch (Exception e) {
            OkioLogger.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError error) {
            // Only AssertionErrors that the helper accepts are logged; any other one propagates.
            if (AsyncTimeoutUtil.isExpectedError(error)) {
                OkioLogger.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, error);
                return;
            }
            throw error;
        }
    }

    public final IOException newTimeoutException(IOException cause) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        // With a null cause, the exception is returned with no chained cause.
        if (cause != null) {
            socketTimeoutException.initCause(cause);
        }
        return socketTimeoutException;
    }
}
