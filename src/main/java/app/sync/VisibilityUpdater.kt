/*
 * Coroutine body that sets the target album item's visibility to the flag given at construction.
 */
package app.sync

import app.album.AlbumItemType
import kotlinx.coroutines.CoroutineScope

class VisibilityUpdater(private val target: AlbumItemType, private val visible: Boolean) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        target.setVisible(visible)
    }
}
