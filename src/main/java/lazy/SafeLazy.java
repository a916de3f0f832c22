/*
 * Thread-safe lazy value. Under a race the initializer can run more than once, but only the first
 * result stored is ever returned. b starts as UNINITIALIZED_VALUE and is written once, by
 * compare-and-set through VALUE_UPDATER. The thread that wins drops its initializer reference.
 */
package lazy;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Lazy;
import kotlin.SafePublicationLazyImpl$Companion;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

public final class SafeLazy implements Lazy, Serializable {
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER;

    static {
        new SafePublicationLazyImpl$Companion(0);
        // The field name must match b, and b must stay a volatile Object, or newUpdater throws
        // when the class is initialized.
        VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, Object.class, "b");
    }

    public volatile Function0 initializer;
    // Holds the computed value; VALUE_UPDATER refers to this field by name.
    public volatile Object b = UNINITIALIZED_VALUE.INSTANCE;

    @Override // kotlin.Lazy
    public final boolean isInitialized() {
        return this.b != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override // kotlin.Lazy
    public final Object getValue() {
        Object obj = this.b;
        UNINITIALIZED_VALUE uninitialized = UNINITIALIZED_VALUE.INSTANCE;
        // Fast path: once b holds a value, it is returned without calling the initializer or
        // touching the updater.
        if (obj != uninitialized) {
            return obj;
        }
        Function0 function0 = this.initializer;
        // A null initializer means another thread already stored a value, so the code falls
        // through to read b.
        if (function0 != null) {
            Object invoke = function0.invoke();
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = VALUE_UPDATER;
            do {
                // This thread publishes only if b still holds the marker; if another thread wins,
                // the loop exits and its value is read from b, so this thread's result is
                // discarded.
                if (atomicReferenceFieldUpdater.compareAndSet(this, uninitialized, invoke)) {
                    this.initializer = null;
                    return invoke;
                }
            } while (atomicReferenceFieldUpdater.get(this) == uninitialized);
        }
        return this.b;
    }

    @Override // java.lang.Object
    public final String toString() {
        // toString never forces initialization; it checks isInitialized first.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
