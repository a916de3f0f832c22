/*
 * Tuning values and marker symbols for the semaphore code. The two sizes are read from system
 * properties once, at class load, so later property changes have no effect.
 */
package semaphore;

import internal.Symbol;
import internal.SystemProps;

public abstract class SemaphoreKt {
    public static final int maxSpinCycles = SystemProps.getIntProperty(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    public static final Symbol permit;
    public static final Symbol taken;
    public static final Symbol broken;
    public static final Symbol cancelled;

    /**
     * SemaphoreSegment sizes its slot array and its getMaxSlots result from this one value.
     */
    public static final int segmentSize = SystemProps.getIntProperty(16, 12, "kotlinx.coroutines.semaphore.segmentSize");

    static {
        permit = new Symbol("PERMIT", 0);
        taken = new Symbol("TAKEN", 0);
        broken = new Symbol("BROKEN", 0);
        cancelled = new Symbol("CANCELLED", 0);
    }

    public static SemaphoreImpl createSemaphore(int permits) {
        return new SemaphoreImpl(permits, 0);
    }

}
