package app.user

import ai.misato.library.CaptureEditor
import ai.misato.user.UserContextManager
import app.album.AlbumViewModel
import app.misato.form.UserContextState
import app.misato.form.asUserContext
import app.scenes.SceneEditor
import app.ui.items.AlbumItem
import app.ui.items.CaptureItem
import app.ui.items.Scene
import app.ui.items.SceneNode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

/** The library's user: the user context manager, and the dispatcher that its item work runs on. */
class UserContext {
    lateinit var userContextManager: UserContextManager
    lateinit var dispatcher: CoroutineDispatcher
}

/** The signed-in user's captures, scenes and albums, newest first, as they change; none while nobody is signed in. */
val UserContextState.libraryItems: Flow<List<SceneNode>>
    get() {
        val user = asUserContext() ?: return flowOf(emptyList())
        return combine(user.captures().items, user.scenes().items, user.albumCache().items) { captures, scenes, albums ->
            (captures.filterIsInstance<CaptureEditor>().map { CaptureItem(it) } +
                scenes.filterIsInstance<SceneEditor>().map { Scene(it) } +
                albums.filterIsInstance<AlbumViewModel>().map { AlbumItem(it) })
                .sortedByDescending { it.sortKey }
        }
    }
