/*
 * Background thread that repeatedly asks AsyncTimeoutUtil.awaitTimeout for a node while holding
 * AsyncTimeout.lock. It then calls timedOut on any returned node after releasing the lock.
 */
package bytestream;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

public final class Watchdog extends Thread {
    public Watchdog(String name) {
        super(name);
    }

    @Override
    public final void run() {
        AsyncTimeout awaitTimeout;
        while (true) {
            // Interruption is caught and ignored so the loop goes on, leaving the head check as
            // the only way out.
            try {
                ReentrantLock reentrantLock = AsyncTimeout.lock;
                reentrantLock.lock();
                try {
                    awaitTimeout = AsyncTimeoutUtil.awaitTimeout();
                    // The thread ends once the awaited node is the head.
                    if (awaitTimeout == AsyncTimeout.head) {
                        AsyncTimeout.head = null;
                        return;
                    }
                    Unit unit = Unit.INSTANCE;
                } finally {
                    reentrantLock.unlock();
                }
                // A null result skips the callback, and the loop asks again.
                if (awaitTimeout != null) {
                    // Runs outside the lock, so a slow callback such as a socket close does not
                    // hold up other users of AsyncTimeout.lock.
                    awaitTimeout.timedOut();
                }
            } catch (InterruptedException ignored) {
            }
        }
    }
}
