/*
 * Shared NO_OWNER marker, plus a factory that builds a MutexImpl with false as its only argument.
 */
package semaphore;

import internal.Symbol;

public abstract class MutexKt {
    public static final Symbol noOwner = new Symbol("NO_OWNER", 0);

    public static MutexImpl createMutex() {
        return new MutexImpl(false);
    }
}
