/*
 * Holds one album for the UI: the album sits in a MutableStateFlow that drives the editor
 * pipelines and in a Compose state read by getState, with a title derived from it. Capture editors
 * are the user's own captures followed by shared ones, kept when the album's captures map has
 * their id and sorted newest first; scene editors are the user's scenes whose id is in the album's
 * content map. Sharing and visibility changes all go through launchUpdate.
 */
package app.album

import ai.misato.schema.Album
import ai.misato.user.UserContext
import access.shareWithEmail
import access.shareWithProfile
import androidx.compose.runtime.mutableStateOf
import app.location.FilteredListViewModel
import app.location.AppHelpers
import app.location.FormatStyle
import app.keys.KeySelector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.schema.Access
import app.schema.AccessLevel
import app.schema.Identifiable
import app.schema.PublicProfileInfo
import app.schema.SharedAccess
import app.schema.Visibility
import app.sharing.ui.EditorHost
import app.scope.BaseAction
import app.updates.AlbumUpdateTask

class AlbumViewModel(@JvmField val userContext: UserContext, info: Album) : BaseAction(), Identifiable, EditorHost {
    @JvmField
    val albumId: String = info.id

    @JvmField
    val isLoaded: Boolean = true

    /** The album as last read: the editor filters match against it. */
    @JvmField
    val albumInfo = MutableStateFlow(info)

    @JvmField
    val albumState = mutableStateOf(info)

    @JvmField
    val titleState = mutableStateOf("")

    @JvmField
    val captureEditors: FilteredListViewModel = run {
        val captures = userContext.captures().items
        val sharedCaptures = userContext.sharedCaptures().items
        val allCaptures = combine(captures, sharedCaptures, EditorListCombiner(0))
        // Filters again whenever the album or either capture list emits.
        val albumCaptures = combine(albumInfo, allCaptures, AlbumEditorFilter(0))
        FilteredListViewModel(albumCaptures, KeySelector(12))
    }

    @JvmField
    val modelEditors: FilteredListViewModel = run {
        val scenes = userContext.scenes().items
        val albumScenes = combine(albumInfo, scenes, AlbumEditorFilter(1))
        FilteredListViewModel(albumScenes, KeySelector(13))
    }

    @JvmField
    val screenName: String = "album"

    @JvmField
    val shareUrl: String = "https://gallery.example/album/" + albumId

    companion object {}

    /**
     * The init block follows the property initializers, so titleState and both album holders exist
     * when applyAlbum runs; placed above them it would reach fields not yet set.
     */
    init {
        applyAlbum(info)
    }

    /**
     * Each update argument defaults to null, so callers pass only the part they change, and each
     * call starts its own coroutine on scope.
     */
    fun launchUpdate(
        visibility: Visibility? = null,
        access: Access? = null,
        permissions: Map<*, *>? = null,
        sharedAccess: SharedAccess? = null,
    ) {
        scope.launch { AlbumUpdateTask(this@AlbumViewModel, visibility, access, permissions, sharedAccess) }
    }

    /**
     * Writing albumInfo makes both editor lists filter again against the new album.
     */
    fun applyAlbum(album: Album) {
        albumState.value = album
        albumInfo.value = album
        val name = album.name
        // Albums without a name are titled by their creation date.
        val title = if (name.isEmpty()) AppHelpers.formatDate(AppHelpers.toDate(album.createdAt), FormatStyle.Medium) else name
        titleState.value = title
    }

    override fun bindEditor(visibility: Visibility) {
        launchUpdate(visibility = visibility)
    }

    override fun getLabel(): String {
        return screenName
    }

    override val id: String
        get() = albumId

    override fun setTitleSpec(email: String, accessLevel: AccessLevel?) {
        launchUpdate(sharedAccess = shareWithEmail(getState(), email, accessLevel))
    }

    override fun getDescription(): String {
        return shareUrl
    }

    /**
     * shareWithProfile returns a pair: the access first, the permissions map second.
     */
    override fun bindItem(profile: PublicProfileInfo, accessLevel: AccessLevel?) {
        val pair = shareWithProfile(getState(), profile, accessLevel)
        launchUpdate(access = pair.first as Access, permissions = pair.second as Map<*, *>)
    }

    override fun getState(): Album {
        return albumState.value
    }
}
