/*
 * Routes each emitted value through one fixed branch picked by the integer kind, with delegate and
 * extra as untyped collaborators that each branch casts to what it needs. Most branches cast
 * delegate to a downstream collector and forward a derived value. Branch 11 instead navigates or
 * clears a state flag, and branch 15 writes a status into a view model, forwarding only when its
 * local checks all pass. Because the casts are unchecked, delegate and extra must match the kind
 * chosen at construction, or emit fails with a cast exception.
 */
package app.misato.collect

import ai.misato.auth.AuthUser
import ai.misato.navigation.NavigationContext
import ai.misato.schema.Folder
import ai.misato.schema.FolderInfo
import support.NavAction
import support.NavActionClose as NavActionDismiss
import support.NavActionOpen
import app.misato.folders.FolderDomain
import app.misato.folders.FolderRepository
import app.misato.form.NameStatus
import app.misato.form.NameValidator
import app.misato.form.ProfileViewModel
import app.misato.form.UserContextManagerImpl
import app.schema.RootFolderInfo
import app.schema.SubFolderInfo
import app.schema.UnknownFolderInfo
import app.schema.UserAccount
import app.schema.ValueHolder
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.navigateFullScreen
import routes.FullScreenRoute
import sorting.FolderComparator
import androidx.compose.runtime.MutableState
import app.paywall.EarnPhotoCapturesTask

/**
 * Dispatches one emitted value to the branch chosen by [kind].
 */
class DispatchCollector(
    val kind: Int,
    val delegate: Any?,
    val extra: Any?,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> {
                val collector = delegate as FlowCollector<Any?>
                // Pairs the account held in extra with the nullable folder, so a null value is
                // forwarded as the second element of the pair.
                collector.emit(Pair(extra as UserAccount, value as Folder?))
            }

            9 -> {
                val collector = delegate as FlowCollector<Any?>
                val captures = (extra as EarnPhotoCapturesTask).challenge.captureCount
                // The count comes from the challenge on extra: with captureCount 3, true emits 3
                // and false emits 0.
                val countValue = if (value as Boolean) captures else 0
                collector.emit(countValue)
            }

            11 -> {
                val action = value as NavAction
                if (action is NavActionOpen) {
                    val navigator = delegate as NavigationContext
                    // Open actions only navigate, and dismiss actions only set the MutableState in
                    // extra to false; nothing is forwarded downstream.
                    navigator.navigateFullScreen(FullScreenRoute(6))
                } else if (action is NavActionDismiss) {
                    (extra as MutableState<Boolean>).value = false
                } else {
                    // Any NavAction that is neither open nor dismiss ends the collection with this
                    // exception.
                    throw NoWhenBranchMatchedException()
                }
            }

            13 -> {
                val collector = delegate as FlowCollector<Any?>
                val map = value as Map<*, *>
                // Uses the value held by extra as the map key, so a key missing from the map emits
                // null.
                collector.emit(map[(extra as ValueHolder).value])
            }

            14 -> {
                val collector = delegate as FlowCollector<Any?>
                val folders = value as List<*>
                val folderStore = extra as FolderRepository
                // Only the first Root entry is used, and items that are neither Root nor Sub are
                // dropped.
                val rootEntry = folders.firstOrNull { it is Folder.Root } as Folder.Root?
                val subFolders = folders.filterIsInstance<Folder.Sub>()
                // Sorting happens before mapping, so the output holds the root first, then the
                // subfolders in FolderComparator order.
                val sortedSubFolders = subFolders.sortedWith(FolderComparator(9))
                val domainList = ArrayList<FolderDomain>()
                if (rootEntry != null) {
                    val root = rootEntry.value
                    val rootName =
                        folderStore.api.firstNonEmpty(root.account.displayName, root.account.username, root.id)
                    domainList.add(
                        FolderDomain(
                            root.id, rootName,
                            FolderInfo.Root(RootFolderInfo(root.id, root.type))
                        )
                    )
                }
                for (sub in sortedSubFolders) {
                    val subFolder = sub.value
                    val folder2 = subFolder.folder
                    val folderName = subFolder.name
                    val folderId2 = subFolder.id
                    // A folder whose info is Root or Unknown starts fresh paths from its own name
                    // and id. A Sub extends the Sub's paths: with namePath "A", idPath "1", name
                    // "B" and id "2", it gets "A/B" and "1/2".
                    if (folder2 !is FolderInfo.Root && folder2 !is UnknownFolderInfo) {
                        if (folder2 is FolderInfo.Sub) {
                            val parentPath = folder2.value.namePath
                            domainList.add(
                                FolderDomain(
                                    folderId2, folderName,
                                    FolderInfo.Sub(
                                        SubFolderInfo(
                                            folderId2, subFolder.type,
                                            parentPath + "/" + folderName,
                                            folder2.value.idPath + "/" + folderId2
                                        )
                                    )
                                )
                            )
                        } else {
                            // Any other FolderInfo subtype stops the whole list with this
                            // exception.
                            throw NoWhenBranchMatchedException()
                        }
                    } else {
                        domainList.add(
                            FolderDomain(
                                folderId2, folderName,
                                FolderInfo.Sub(
                                    SubFolderInfo(
                                        folderId2, subFolder.type, folderName, folderId2
                                    )
                                )
                            )
                        )
                    }
                }
                // Emits a read-only copy of the list.
                collector.emit(domainList.toList())
            }

            15 -> {
                val viewModel = extra as ProfileViewModel
                // Checks run in order on the trimmed text and the first match wins. For example, "
                // bob " becomes "bob", which yields Yours if it equals the account's username. The
                // length limit is checked only after the name passes validation.
                val trimmed = (value as String).trim().toString()
                val status = when {
                    trimmed.isEmpty() -> NameStatus.Ready
                    trimmed == viewModel.account.username -> NameStatus.Yours
                    !NameValidator.isValid(trimmed) -> NameStatus.Invalid
                    trimmed.length > 24 -> NameStatus.TooLong
                    else -> null
                }
                if (status != null) {
                    viewModel.usernameStatus.value = status
                } else {
                    // Checking is set before forwarding so the status shows a pending state. Note
                    // that the untrimmed value is what goes downstream.
                    viewModel.usernameStatus.value = NameStatus.Checking
                    (delegate as FlowCollector<Any?>).emit(value)
                }
            }

            16 -> {
                val collector = delegate as FlowCollector<Any?>
                // A null user emits null without calling resolveUser. Otherwise the user is
                // resolved through extra.
                val authUser = value as AuthUser?
                collector.emit(
                    if (authUser == null) null
                    else (extra as UserContextManagerImpl).resolveUser(authUser)
                )
            }

            // Kinds 0, 2-8, 10, 12, 17 and the rest (the viewer's active events) wait in
            // DispatchCollectorPending.kt until their classes are in the build.
            else -> throw IllegalStateException("DispatchCollector kind $kind is not in the build")
        }
    }
}
