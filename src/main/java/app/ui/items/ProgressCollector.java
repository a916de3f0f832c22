/*
 * Collects ProgressInfo emissions into an upload task's progress holder, replacing its value on
 * each emission. Kind 0 stores a ProgressUpdate2 and any other kind stores a ProcessingUpdate,
 * both built from the ratio current over total.
 */
package app.ui.items;

import ai.misato.utilities.ProgressInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ProgressCollector implements FlowCollector {
    public final int kind;
    public final UploadTask uploadTask;

    public ProgressCollector(UploadTask uploadTask, int kind) {
        this.kind = kind;
        this.uploadTask = uploadTask;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (kind) {
            case 0:
                {
                    ProgressInfo progressInfo = (ProgressInfo) obj;
                    // Casting current to float makes the division floating-point, so current 3 and
                    // total 4 give 0.75. A total of 0 gives Infinity, or NaN when current is also
                    // 0, rather than an exception.
                    uploadTask.getProgress().setValue(new ProgressUpdate2((float) progressInfo.current / progressInfo.total));
                    return Unit.INSTANCE;
                }
            default:
                {
                    ProgressInfo progressInfo2 = (ProgressInfo) obj;
                    uploadTask.getProgress().setValue(new ProcessingUpdate((float) progressInfo2.current / progressInfo2.total));
                    return Unit.INSTANCE;
                }
        }
    }
}
