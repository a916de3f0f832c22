/*
 * Action over a PublishManager whose result depends on kind. Kind 0 marks the manager published
 * and queues a PublishEventHandler. Kind 1 resolves the thumbnail file, and any other kind
 * resolves the video trailer, both inside the capture editor's folder.
 */
package app.sharing.ui;

import app.misato.files.StorageFilesKt;
import app.schema.ThumbnailFile;
import app.schema.VideoTrailerArtifact;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelAction implements Function0 {
    public final int kind;
    public final PublishManager viewModel;

    public ViewModelAction(PublishManager viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        PublishManager vm = this.viewModel;
        switch (kind) {
            case 0:
                // The flag is set before update is called, the same order that
                // ConfirmUnpublishAction's second kind uses.
                vm.isPublished().setValue(Boolean.TRUE);
                vm.update(new PublishEventHandler(vm, 0));
                Unit result = Unit.INSTANCE;
                return result;
            case 1:
                return StorageFilesKt.resolveArtifact(vm.getCaptureEditor().getFolder(), ThumbnailFile.THUMBNAIL_FILE);
            default:
                return StorageFilesKt.resolveArtifact(vm.getCaptureEditor().getFolder(), VideoTrailerArtifact.videoTrailer);
        }
    }
}
