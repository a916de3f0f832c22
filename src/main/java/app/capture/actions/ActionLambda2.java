/*
 * Turns an UploadFolderSelectorViewModel into a no-argument Kotlin function that dispatches one
 * folder event each time it is invoked. The kind fixed at construction picks the event: kinds 0
 * and 2 send PrimaryFolderEvent, and kind 1 or any other value sends SecondaryFolderEvent.
 */
package app.capture.actions;

import app.upload.folder.PrimaryFolderEvent;
import app.upload.folder.SecondaryFolderEvent;
import app.upload.folder.UploadFolderSelectorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionLambda2 implements Function0 {
    public final UploadFolderSelectorViewModel callback;
    public final int kind;

    public ActionLambda2(UploadFolderSelectorViewModel callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        UploadFolderSelectorViewModel vm = this.callback;
        // Any kind outside 0 to 2 falls to the default; for example kind 4 dispatches
        // SecondaryFolderEvent, not PrimaryFolderEvent. Each branch returns Unit.INSTANCE because
        // the function yields no value.
        switch (this.kind) {
            case 0:
                vm.dispatch(PrimaryFolderEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                vm.dispatch(SecondaryFolderEvent.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                vm.dispatch(PrimaryFolderEvent.INSTANCE);
                return Unit.INSTANCE;
            default:
                vm.dispatch(SecondaryFolderEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
