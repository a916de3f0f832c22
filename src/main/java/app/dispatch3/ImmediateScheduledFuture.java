/*
 * Extends ImmediateFuture as a ScheduledFuture: getDelay always reports 0, and compareTo returns
 * -1 for any argument, so it orders before every other Delayed.
 */
package app.dispatch3;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ImmediateScheduledFuture extends ImmediateFuture implements ScheduledFuture {

    @Override 
    public long getDelay(TimeUnit timeUnit) {
        return 0;
    }

    @Override 
    public int compareTo(Object obj) {
        Delayed delayed = (Delayed) obj;
        return -1;
    }

    public ImmediateScheduledFuture(Object obj, int i) {
        super(obj, i);
    }
}
