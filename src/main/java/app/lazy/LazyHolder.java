/*
 * Holds one static SynchronizedLazy, created from BottomSheetContent.INSTANCE during class
 * initialization.
 */
package app.lazy;

import kotlin.LazyKt;

import lazy.SynchronizedLazy;

public abstract class LazyHolder {

    public static final SynchronizedLazy FlowRow;

    static {
        FlowRow = LazyKt.a(BottomSheetContent.INSTANCE);
    }
}
