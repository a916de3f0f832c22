/*
 * Builds the details stream for one folder id on behalf of FolderDetailsViewModel. collectAccount
 * reads the account once, stores its id on the view model and then follows the account flow. Each
 * non-null account restarts collectFolder, which observes the folder through the view model's use
 * case. collectFolder hands the updates to a DispatchCollector together with the account.
 */
package folder.details

import app.misato.collect.DispatchCollector
import app.firebase.FirebaseClient
import app.misato.form.UserContextState
import app.misato.form.asUserContext
import app.schema.UserAccount
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest

/**
 * Collect callbacks of [FolderDetailsViewModel]: [collectAccount] records the current account and
 * switches to the folder's details on every update, [collectFolder] forwards those details.
 */
internal class FolderCollector(
    private val viewModel: FolderDetailsViewModel,
    private val folderId: String,
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    internal suspend fun collectAccount(
        fc: FlowCollector<Any?>,
        source: UserContextState,
    ) {
        // Returns without emitting when the source yields no user context.
        val userContext = source.asUserContext() ?: return
        val account = (userContext.firebaseClient.value as FirebaseClient).user
        viewModel.currentFolderId = account.id

        // transformLatest cancels the running folder collection when a newer account arrives, so
        // only the latest account's details reach fc.
        fc.emitAll(
            userContext.accountFlow().filterNotNull().transformLatest { user -> collectFolder(this, user) },
        )
    }

    internal suspend fun collectFolder(
                            fc: FlowCollector<Any?>,
                            account: UserAccount,
    ) {
        val folderDetails = viewModel.getFolderDetailsUseCase.observeFolder(folderId)
        // Throws CancellationException if the coroutine was cancelled while the flow was being
        // obtained, before collection starts.
        currentCoroutineContext().ensureActive()
        folderDetails.collect(DispatchCollector(1, fc, account))
    }

}
