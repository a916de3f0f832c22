package app.album

import ai.misato.schema.Album
import ai.misato.user.UserContext
import app.callbacks.StateCallback
import app.common.DateFormatting
import app.common.DateStyle
import app.location.FilteredListViewModel
import app.common.ObservedState
import app.flowops.CombinedFlow
import app.flowstate.StateFlows
import app.location.AppHelpers
import app.keys.KeySelector
import app.runtime.Snapshots
import app.schema.Access
import app.schema.AccessLevel
import app.schema.Identifiable
import app.schema.PublicProfileInfo
import app.schema.SharedAccess
import app.schema.Visibility
import app.sharing.ui.EditorHost
import app.tasks.Launcher
import app.ui.util.BaseAction
import app.updates.AlbumUpdateTask

/**
 * Wraps one album: its state, its title and the capture and scene editors filtered to its members.
 */
class AlbumViewModel(@JvmField val userContext: UserContext, info: Album) : BaseAction(), Identifiable, EditorHost {
    @JvmField
    val albumId: String = info.id

    @JvmField
    val isLoaded: Boolean = true

    /**
     * albumInfo is never updated in the code here, so the editor filters keep matching against the
     * initial album.
     */
    @JvmField
    val albumInfo = StateFlows.create(info)

    @JvmField
    val albumState: ObservedState = run {
        val listener = StateCallback(this, 21)
        val state = Snapshots.stateOf(info)
        ObservedState(state, listener)
    }

    @JvmField
    val titleState = Snapshots.stateOf("")

    @JvmField
    val captureEditors: FilteredListViewModel = run {
        val captures = userContext.captures().items
        val sharedCaptures = userContext.sharedCaptures().items
        // Owned and shared captures are merged, owned first, before filtering to this album.
        val allCaptures = CombinedFlow(captures, sharedCaptures, EditorListCombiner(3, null, 0))
        val albumCaptures = CombinedFlow(albumInfo, allCaptures, AlbumEditorFilter(3, null, 0))
        FilteredListViewModel(albumCaptures, KeySelector(12), null, null, 26)
    }

    @JvmField
    val modelEditors: FilteredListViewModel = run {
        val scenes = userContext.scenes().items
        // Scenes come only from the user's own list, with no shared scenes.
        val albumScenes = CombinedFlow(albumInfo, scenes, AlbumEditorFilter(3, null, 1))
        FilteredListViewModel(albumScenes, KeySelector(13), null, null, 26)
    }

    @JvmField
    val screenName: String = "album"

    @JvmField
    val shareUrl: String = "https://gallery.example/album/" + albumId

    companion object {}

    /**
     * Runs after all fields above, so albumState and titleState already exist when the title is
     * first set.
     */
    init {
        applyAlbum(info)
    }

    fun launchUpdate(
        visibility: Visibility? = null,
        access: Access? = null,
        permissions: Map<*, *>? = null,
        sharedAccess: SharedAccess? = null,
    ) {
        // All sharing and visibility changes go through this one update task; arguments left null
        // are passed on as null.
        Launcher.launch(scope, null, null, AlbumUpdateTask(this, visibility, access, permissions, sharedAccess, null, 8), 3)
    }

    fun applyAlbum(album: Album) {
        albumState.setValue(album)
        val name = album.name
        // Albums without a name are titled by their creation date.
        val title = if (name.isEmpty()) DateFormatting.formatDate(DateFormatting.toDate(album.createdAt), DateStyle.Medium) else name
        titleState.value = title
    }

    override fun updateVisibility(visibility: Visibility) {
        launchUpdate(visibility = visibility)
    }

    override fun routeName(): String {
        return screenName
    }

    override fun getId(): String {
        return albumId
    }

    override fun shareWithEmail(email: String, accessLevel: AccessLevel) {
        launchUpdate(sharedAccess = AppHelpers.emailShare(getState(), email, accessLevel))
    }

    override fun shareLink(): String {
        return shareUrl
    }

    override fun shareWithProfile(profile: PublicProfileInfo, accessLevel: AccessLevel) {
        val pair = AppHelpers.profileShare(getState(), profile, accessLevel)
        // The profile share returns a pair whose first item is the new access and whose second is
        // the permissions map; either cast fails if the types differ.
        launchUpdate(access = pair.first as Access, permissions = pair.second as Map<*, *>)
    }

    override fun getState(): Album {
        // The state is always set from an Album, so the cast holds unless something else writes
        // it.
        return albumState.state.value as Album
    }
}
