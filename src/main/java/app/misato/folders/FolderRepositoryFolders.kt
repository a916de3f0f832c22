/*
 * Lists, moves and creates the signed-in user's folders through a freshly fetched backend client
 * on each call. getFolders takes the client's folder flow and records every Root and Sub in the
 * file-wide loaded map by id. It then keeps the account's own folders, passes them through
 * DispatchCollector kind 14 to get FolderDomain values, and maps those to rows on the repository's
 * dispatcher. FolderInfo.resolve reads the same map, so a reference resolves only after getFolders
 * has been collected and has seen that folder; until then it gives UnresolvedFolder.
 */
package app.misato.folders

import ai.misato.schema.Folder
import ai.misato.schema.FolderInfo
import app.misato.collect.DispatchCollector
import app.upload.folder.FolderRowUi
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.schema.UnresolvedFolder
import java.util.concurrent.ConcurrentHashMap

// The folder repository's work on the signed-in user's folders, through that user's backend client.

/** The folders of [accountId]'s own (owned by that account): its root first, then its subfolders with their paths. */
fun FolderRepository.getFolders(accountId: String): Flow<List<FolderRowUi>> =
    flow { emitAll(repository.client().folderFlow) }
        .onEach { folders -> folders.forEach { when (it) { is Folder.Root -> loaded[it.value.id] = it; is Folder.Sub -> loaded[it.value.id] = it } } }
        .map { folders -> folders.filter { it.accountId() == accountId } }
        .let { owned -> flow<Any?> { owned.collect(DispatchCollector(14, this, this@getFolders)) } }
        .map { domains -> (domains as List<*>).map { (it as FolderDomain).let { d -> FolderRowUi(d.id, d.name, d.folderInfo) } } }
        .flowOn(dispatcher)

/** Puts folder [folderId] in [destination]. */
suspend fun FolderRepository.moveFolder(folderId: String, destination: FolderInfo) {
    repository.client().updateFolder(folderId, null, null, destination)
}

/** Makes an untitled folder at the root of [accountId]'s folders. */
suspend fun FolderRepository.createFolder(accountId: String) {
    val client = repository.client()
    // Takes the current folder list once and picks the first Root owned by accountId. It throws
    // NoSuchElementException if the flow ends without a list, or if no root matches.
    val root = client.folderFlow.first().filterIsInstance<Folder.Root>().first { it.accountId() == accountId }.value
    // A new random UUID is made on every call, so two calls make two separate folders, both named
    // Untitled Folder. Each goes under the root's id and type, in the root's workspace.
    client.createFolder(UUID.randomUUID().toString(), "Untitled Folder", null, FolderInfo.Root(app.schema.RootFolderInfo(root.id, root.type)), root.workspace)
}

/**
 * Any Folder that is neither Root nor Sub has no owner here, so getFolders filters it out and
 * createFolder never picks it as a root.
 */
private fun Folder.accountId(): String? = when (this) {
    is Folder.Root -> value.account.id
    is Folder.Sub -> value.account.id
    else -> null
}

// The folders the repository has loaded, by id, so that a folder reference resolves to its folder.
private val loaded = ConcurrentHashMap<String, Folder>()

/** The loaded folder this reference names (with its owner and the folder it sits in), or [UnresolvedFolder]. */
fun FolderInfo.resolve(): Folder = loaded[toMap()["id"]] ?: UnresolvedFolder
