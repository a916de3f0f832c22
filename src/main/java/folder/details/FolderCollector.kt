package folder.details

import Ed.m0
import app.misato.collect.DispatchCollector
import app.firebase.FirebaseClient
import app.misato.form.ErrorState
import app.logging.CrashLogger
import app.ui.DeviceFlowSource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collect callbacks of [FolderDetailsViewModel]: [collectAccount] records the current account and
 * switches to the folder's details on every update, [collectFolder] forwards those details.
 */
internal class FolderCollector(
    private val viewModel: FolderDetailsViewModel,
    private val folderId: String,
) {
    internal suspend fun collectAccount(
        fc: FlowCollector<Any?>,
        source: ErrorState,
    ) {
        // The cast assumes the store's client state is a FirebaseClient; any other state throws
        // ClassCastException.
        val account = (source.store.clientState.value as FirebaseClient).user
        // This is set before the folder flow is collected, so it is in place before any details
        // are forwarded.
        viewModel.currentFolderId = account.accountId

        m0.l(
            fc,
            m0.y(
                DeviceFlowSource(source.store.deviceState, 2),
                { c, user -> collectFolder(c, user) },
            ),
        )
    }

    internal suspend fun collectFolder(
                            fc: FlowCollector<Any?>,
                            account: CrashLogger,
    ) {
        // Details always come from the folderId given at construction; the account only goes into
        // the collector.
        val folderDetails = viewModel.getFolderDetailsUseCase(folderId)
        m0.n(fc)
        folderDetails.collect(DispatchCollector(1, fc, account))
    }

}
