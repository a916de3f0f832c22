/*
 * One OnCompleteListener class serves two task completions: the index picks which module's static
 * handler receives the promise and the finished task.
 */
package ai.misato.react;

import com.facebook.react.bridge.Promise;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Shared task listener; switchIndex selects which module resolves the promise.
 */
public final class TaskCompleteListener implements OnCompleteListener {
    public final int switchIndex;
    public final Promise promise;

    public TaskCompleteListener(Promise promise, int index) {
        this.switchIndex = index;
        this.promise = promise;
    }

    @Override
    public final void onComplete(Task task) {
        int index = this.switchIndex;
        Promise promise = this.promise;
        // Index 0 routes to the database handler, and every other value goes to the document
        // handler, so an unexpected index still settles through the second path.
        switch (index) {
            case 0:
                NativeDatabaseModule.handleOnceResult(promise, task);
                return;
            default:
                NativeFirestoreModule.onGetDocComplete(promise, task);
                return;
        }
    }
}
