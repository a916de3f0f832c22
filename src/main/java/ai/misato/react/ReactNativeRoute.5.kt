package ai.misato.react

import ai.misato.schema.FolderInfo
import ai.misato.user.CreateProfileReason

/**
 * Each subclass fixes its own route name; the constructor properties carry that route's arguments.
 */
sealed class ReactNativeRoute(val route: String) {
    data class CreateAlbum(
        val orgId: String? = null,
        val showCreated: Boolean? = null,
    ) :
        ReactNativeRoute("createAlbum")

    /**
     * onClose takes part in the generated equals and hashCode, and lambdas compare by reference,
     * so two CreateFolder values built with separately created callbacks are never equal.
     */
    data class CreateFolder(val parentFolder: FolderInfo, val onClose: (() -> Unit)? = null) :
        ReactNativeRoute("createFolder")

    data class CreateProfile(
        val reason: CreateProfileReason? = null,
        val showDisplayName: Boolean? = null,
    ) : ReactNativeRoute("createProfile")

    data object DeleteAccount : ReactNativeRoute("deleteAccount")

    data class DowngradeFriction(val continueURL: String) : ReactNativeRoute("downgradeFriction")

    data object EarnPhotoCaptures : ReactNativeRoute("earnPhotoCaptures")

    data class EditAlbumContent(val albumId: String) : ReactNativeRoute("editAlbumContent")

    data object Explore : ReactNativeRoute("explore")

    /**
     * Every field defaults to null, so ExploreMap() with no coordinates is a valid route.
     */
    data class ExploreMap(
        val captureId: String? = null,
        val longitude: Double? = null,
        val latitude: Double? = null,
        val accountId: String? = null,
        val zoom: Double? = null,
    ) : ReactNativeRoute("exploreMap")

    // Fully qualified: the nested Capture route would shadow the schema type here.
    data class Export(val captures: List<ai.misato.schema.Capture>, val preSelectOptionFormat: String? = null) :
        ReactNativeRoute("export")
}
