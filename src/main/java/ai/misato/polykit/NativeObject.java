/*
 * Holds a native handle and gates every native call on it, where 0 means absent or disposed.
 * dispose runs destroy with the live handle and logs any failure rather than rethrowing it. It
 * then zeroes the handle, so later actions return null instead of reaching native code.
 */
package ai.misato.polykit;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class NativeObject {
    private long nativeRef;

    public abstract void destroy(long nativeRef);

    public NativeObject(long nativeRef) {
        this.nativeRef = nativeRef;
    }

    public final void dispose() {
        native$polykit_release(new Function1<Long, Object>() {
            @Override
            public Object invoke(Long nativeRef) {
                Object result;
                try {
                    NativeObject.this.destroy(nativeRef);
                    result = Unit.INSTANCE;
                } catch (Throwable error) {
                    result = Log.e("NativeObject", "dispose failed", error);
                }
                return result;
            }
        });
        // Cleared even if destroy threw, so a second dispose call skips destroy.
        this.nativeRef = 0L;
    }

    // Runs the action with the native handle, or returns null once the object is disposed.
    public final <T> T native$polykit_release(Function1<? super Long, ? extends T> action) {
        if (this.nativeRef != 0) {
            return action.invoke(Long.valueOf(this.nativeRef));
        }
        return null;
    }
}
