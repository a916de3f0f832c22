/*
 * Converts screen routes between Kotlin values and the plain data that crosses the React Native
 * bridge. A route is one case of a sealed class that holds its screen's parameters and any Kotlin
 * callbacks. getProps flattens a route into a map of plain values and hands each callback to a
 * CallbackEncoder, together with a converter for the argument that JS passes back. parse in the
 * companion works the other way: it rebuilds a route from a target string and a ReadableMap, gets
 * callbacks from a CallbackDecoder, and returns null when the target is unknown or a required prop
 * is missing. reactNativeTargets holds the targets that enabled checks, and toReactNativeRoute
 * maps four navigation paths onto routes.
 */
package ai.misato.react

import ai.misato.auth.LoginMode
import ai.misato.auth.LoginReason
import ai.misato.navigation.NavigationRoute
import ai.misato.schema.BusinessUpgradeFunnel
import ai.misato.schema.FolderInfo
import ai.misato.schema.LibraryItem
import ai.misato.schema.OrgAccount
import ai.misato.schema.PricingTier
import ai.misato.schema.SessionMode
import ai.misato.schema.UpgradeFunnel
import ai.misato.session.SessionLaunchFrom
import ai.misato.session.SessionRedirect
import ai.misato.user.CreateProfileReason
import app.schema.ScenesPaywallLimit
import com.facebook.react.bridge.ReadableMap
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The screens of the React Native side. Each subclass names its screen by target, the name that
 * JS registers and passes back to push, replace and show; getProps sends a route's fields to its
 * screen and parse builds a route from a target and its props. The private converters below turn
 * the values that JS hands back to a callback into strings, booleans, lists and captures.
 */
sealed class ReactNativeRoute(val target: String) {
    // Converters that turn raw prop values into strings, booleans, lists and captures.
    private fun parseCapture(o: Any?): ai.misato.schema.Capture = ai.misato.schema.Capture.fromMap(o as Map<String, Any?>)

    /**
     * Same cast-and-fromMap as parseCapture; a value that is not a Map, null included, throws
     * instead of giving null.
     */
    private fun toCapture(o: Any?) = ai.misato.schema.Capture.fromMap(o as Map<String, Any?>)

    /**
     * Gives the value only when it is a String and null for anything else, including a number that
     * JS sent.
     */
    private fun castString(o: Any?) = if (o is String) o else null

    /**
     * Like castString, a safe cast: any non-string becomes null rather than throwing.
     */
    private fun optString(o: Any?): String? = o as? String

    /**
     * Same behavior as optString; getProps pairs it with searchWithTag.
     */
    private fun asNullableString(o: Any?): String? = o as? String

    /**
     * Same safe cast again; getProps pairs it with the Login onSuccess callback.
     */
    private fun asString(o: Any?): String? = o as? String

    /**
     * A non-Boolean, such as a number 1 or 0, becomes null rather than true or false.
     */
    private fun asBoolean(o: Any?): Boolean? = o as? Boolean

    /**
     * A non-list gives null for the whole result, but a list element that is not a Map throws out
     * of the cast instead of being skipped.
     */
    private fun asLibraryItemList(o: Any?): List<LibraryItem>? =
        (o as? List<*>)?.map { LibraryItem.parseItem(it as Map<String, Any?>) }

    /**
     * Third copy of the capture cast; getProps pairs it with ModelGenerator's onComplete.
     */
    private fun asCapture(o: Any?): ai.misato.schema.Capture = ai.misato.schema.Capture.fromMap(o as Map<String, Any?>)

    /**
     * As with asLibraryItemList, a non-list gives null and a non-map element throws.
     */
    private fun asCaptureList(o: Any?): List<ai.misato.schema.Capture>? =
        (o as? List<*>)?.map { ai.misato.schema.Capture.fromMap(it as Map<String, Any?>) }

    // account

    data class Onboarding(
        val accountId: String,
        val onSubmit: (() -> Unit)? = null,
        val isExistingAccount: Boolean? = null,
        val displayName: String? = null,
    ) : ReactNativeRoute("onboarding")

    /**
     * getProps copies every entry of props into the screen's map with putAll. parse has no case
     * for "onboard", so it returns null for this target.
     */
    data class Onboard(val props: OnboardRouteProps) : ReactNativeRoute("onboard")

    /**
     * getProps sends reason as the enum's reason property. parse looks it up by the enum
     * constant's name, and an unmatched string leaves reason null rather than failing the route.
     */
    data class CreateProfile(
        val reason: CreateProfileReason? = null,
        val showDisplayName: Boolean? = null,
    ) : ReactNativeRoute("createProfile")

    /**
     * This route and the other data objects carry no fields, so getProps falls through to its
     * empty else branch and sends an empty map.
     */
    data object DeleteAccount : ReactNativeRoute("deleteAccount")

    /**
     * mode and reason travel as their value strings, and parse needs both to match an entry or it
     * returns null; onSuccess is optional.
     */
    data class Login(
        val mode: LoginMode,
        val reason: LoginReason,
        val onSuccess: ((email: String) -> Unit)? = null,
    ) : ReactNativeRoute("login")

    /**
     * parse returns this same singleton for "menu", and toReactNativeRoute maps the native "menu"
     * path to it as well.
     */
    data object Menu : ReactNativeRoute("menu")

    /**
     * parse handles this target as its last case before the fallback to null.
     */
    data object MyNotifications : ReactNativeRoute("myNotifications")

    /**
     * The property's type is Nothing?, so it can only hold null. getProps has no branch for this
     * route, and parse has no "notifications" case.
     */
    data class Notifications(val props: Nothing? = null) : ReactNativeRoute("notifications")

    /**
     * Every field is optional, so parse always builds this route for the "profile" target, even
     * when props is null.
     */
    data class Profile(
        val accountId: String? = null,
        val username: String? = null,
        val hideMap: Boolean? = null,
    ) : ReactNativeRoute("profile")

    /**
     * Passed through as a raw map like Onboard, with no parse case for "friends".
     */
    data class Friends(val props: FriendsRouteProps) : ReactNativeRoute("friends")

    /**
     * parse builds this route even without props; fromEmail is left null when the key is absent.
     */
    data class Winback(val fromEmail: Boolean? = null) : ReactNativeRoute("winback")

    /**
     * A field-less screen, which parse returns directly for "styleguide".
     */
    data object Styleguide : ReactNativeRoute("styleguide")

    // albums and folders

    data class Album(
        val albumId: String,
        val info: ai.misato.schema.Album? = null,
        val invitation: String? = null,
    ) : ReactNativeRoute("album")

    /**
     * parse requires the album map to parse; an exception from Album.fromMap turns into a missing
     * album, and the route into null.
     */
    data class AlbumDetails(
        val album: ai.misato.schema.Album,
        val onRemove: (() -> Unit)? = null,
    ) : ReactNativeRoute("albumDetails")

    /**
     * toReactNativeRoute builds this route with both fields null, which getProps sends as an empty
     * map.
     */
    data class CreateAlbum(
        val orgId: String? = null,
        val showCreated: Boolean? = null,
    ) : ReactNativeRoute("createAlbum")

    /**
     * albumId is the only prop, and parse returns null without it.
     */
    data class EditAlbumContent(val albumId: String) : ReactNativeRoute("editAlbumContent")

    /**
     * Both lists hold plain id strings, and parse casts each element to String; a non-string
     * element throws.
     */
    data class AddToAlbum(
        val captures: List<String>? = null,
        val scenes: List<String>? = null,
    ) : ReactNativeRoute("addToAlbum")

    /**
     * parentFolder is required: parse returns null when it is absent or FolderInfo.fromMap throws.
     * onClose is optional.
     */
    data class CreateFolder(val parentFolder: FolderInfo, val onClose: (() -> Unit)? = null) :
        ReactNativeRoute("createFolder")

    /**
     * Passed through as a raw map; parse has no "nestedFolder" case.
     */
    data class NestedFolder(val props: NestedFolderProps) : ReactNativeRoute("nestedFolder")

    /**
     * Passed through as a raw map; parse has no "gallery" case.
     */
    data class Gallery(val props: GalleryRouteProps) : ReactNativeRoute("gallery")

    // captures

    data class Capture(
        val captureId: String,
        val info: ai.misato.schema.Capture? = null,
        val invitation: String? = null,
        val commentId: String? = null,
    ) : ReactNativeRoute("capture")

    /**
     * Only captureId is required. info and all five callbacks may be absent, and each callback is
     * sent only when set.
     */
    data class CaptureDetail(
        val captureId: String,
        val info: ai.misato.schema.Capture? = null,
        val albumId: String? = null,
        val orgId: String? = null,
        val openCapture: (() -> Unit)? = null,
        val searchWithTag: ((String) -> Unit)? = null,
        val reportCapture: (() -> Unit)? = null,
        val onRemove: (() -> Unit)? = null,
        val onDuplicateCapture: ((ai.misato.schema.Capture) -> Unit)? = null,
    ) : ReactNativeRoute("captureDetail")

    /**
     * onSave is not nullable, so parse needs captureId, targetId and a decoded onSave all present;
     * defaultName alone may be missing.
     */
    data class SaveCapture(
        val captureId: String,
        val defaultName: String? = null,
        val targetId: String,
        val onSave: (Boolean) -> Unit,
    ) : ReactNativeRoute("saveCapture")

    /**
     * Both callbacks are required and receive an id string. The two are encoded with different
     * converters that behave alike, as safe string casts.
     */
    data class SavedActions(
        val captureId: String,
        val openCapture: (captureId: String) -> Unit,
        val openAlbum: (albumId: String) -> Unit,
    ) : ReactNativeRoute("savedActions")

    /**
     * path is required; savePointOfView takes no argument.
     */
    data class Snapshot(val path: String, val savePointOfView: (() -> Unit)? = null) :
        ReactNativeRoute("snapshot")

    /**
     * reprocess is a non-null Boolean, so parse treats a missing "reprocess" prop as a failed
     * route, not as false.
     */
    data class PhotoDraft(
        val capture: ai.misato.schema.Capture,
        val reprocess: Boolean,
    ) : ReactNativeRoute("photoDraft")

    /**
     * parse requires captureId and nothing else.
     */
    data class PhotoEdit(val captureId: String) : ReactNativeRoute("photoEdit")

    /**
     * onComplete receives a capture; JS hands back a capture map, which asCapture turns into a
     * Capture.
     */
    data class ModelGenerator(
        val capture: ai.misato.schema.Capture,
        val onComplete: ((capture: ai.misato.schema.Capture) -> Unit)? = null,
    ) : ReactNativeRoute("modelGenerator")

    /**
     * parse returns null when the capture map is missing or fails Capture.fromMap.
     */
    data class Publish(val capture: ai.misato.schema.Capture) : ReactNativeRoute("publish")

    // Fully qualified: the nested Capture route would shadow the schema type here.
    data class Export(val captures: List<ai.misato.schema.Capture>, val preSelectOptionFormat: String? = null) :
        ReactNativeRoute("export")

    /**
     * parse requires glbPath.
     */
    data class ArRecorder(val glbPath: String) : ReactNativeRoute("arRecorder")

    /**
     * getProps sends captureId, but parse has no "comment" case and returns null for it.
     */
    data class Comment(val captureId: String) : ReactNativeRoute("comment")

    /**
     * Sent the same way as Comment, and likewise has no parse case.
     */
    data class Comments(val captureId: String) : ReactNativeRoute("comments")

    /**
     * Only from is required. redirect, mode and extend are each dropped to null when their string
     * or map does not match.
     */
    data class Session(
        val from: SessionLaunchFrom,
        val redirect: SessionRedirect? = null,
        val mode: SessionMode? = null,
        val extend: ai.misato.schema.Capture? = null,
        val onComplete: ((ai.misato.schema.Capture) -> Unit)? = null,
    ) : ReactNativeRoute("session")

    /**
     * sessionMode is sent as its value and parsed back with SessionMode.fromValue; a missing or
     * unmatched value makes the route null.
     */
    data class ModeTutorial(val sessionMode: SessionMode) : ReactNativeRoute("modeTutorial")

    /**
     * Both strings are required, and parse returns null if either is missing.
     */
    data class Share(val type: String, val objectId: String) : ReactNativeRoute("share")

    /**
     * content and onSubmit are required. onSubmit gets the items that JS hands back, each element
     * parsed from a map.
     */
    data class SelectContent(
        val content: List<LibraryItem>,
        val initialSelection: List<String>? = null,
        val limit: Int? = null,
        val onSubmit: ((List<LibraryItem>) -> Unit),
        val dismissable: Boolean? = null,
    ) : ReactNativeRoute("selectContent")

    /**
     * Field-less, returned as is for "savableInfo".
     */
    data object SavableInfo : ReactNativeRoute("savableInfo")

    /**
     * toReactNativeRoute and parse both return this singleton.
     */
    data object EarnPhotoCaptures : ReactNativeRoute("earnPhotoCaptures")

    /**
     * getProps sends modelId and asPlaceholder only when set, but parse has no "model" case.
     */
    data class Model(val modelId: String, val asPlaceholder: Boolean? = null) :
        ReactNativeRoute("model")

    /**
     * getProps sends only modelId; parse has no case for this target.
     */
    data class ModelCreditUsage(val modelId: String) : ReactNativeRoute("modelCreditUsage")

    // scenes

    data class Scene(
        val sceneId: String,
        val invitation: String? = null,
    ) : ReactNativeRoute("scene")

    /**
     * scene is required. The ids and both callbacks are optional and are sent only when non-null.
     */
    data class SceneDetails(
        val scene: ai.misato.schema.Scene,
        val albumId: String? = null,
        val orgId: String? = null,
        val openScene: (() -> Unit)? = null,
        val onRemove: (() -> Unit)? = null,
    ) : ReactNativeRoute("sceneDetails")

    /**
     * sceneId and onSubmit are required. captures may be null, and limit is passed through as
     * sent.
     */
    data class AddToScene(
        val captures: List<ai.misato.schema.Capture>? = null,
        val limit: Int? = null,
        val sceneId: String,
        val onSubmit: ((data: List<ai.misato.schema.Capture>) -> Unit),
    ) : ReactNativeRoute("addToScene")

    // business

    data class Org(
        val orgId: String,
        val invitation: String? = null,
    ) : ReactNativeRoute("org")

    /**
     * Field-less; toReactNativeRoute maps the "myOrg" path to it.
     */
    data object MyOrg : ReactNativeRoute("myOrg")

    /**
     * org travels as OrgAccount.toMap(), and parse rebuilds it with OrgAccount.fromMap, returning
     * null if that throws.
     */
    data class BusinessAddSeats(val org: OrgAccount) : ReactNativeRoute("businessAddSeats")

    /**
     * funnel is required and salesRequested optional; the funnel travels as its value string.
     */
    data class BusinessLeadForm(
        val funnel: BusinessUpgradeFunnel,
        val salesRequested: Boolean? = null,
    ) : ReactNativeRoute("businessLeadForm")

    /**
     * The funnel is sent as value, unlike UpgradeFunnel, which getProps sends as rawValue.
     */
    data class BusinessUpgrade(val funnel: BusinessUpgradeFunnel) : ReactNativeRoute("businessUpgrade")

    /**
     * Built and sent the same way as BusinessUpgrade, under its own target.
     */
    data class BusinessPaywall(val funnel: BusinessUpgradeFunnel) : ReactNativeRoute("businessPaywall")

    // explore

    data object Explore : ReactNativeRoute("explore")

    /**
     * All five fields are optional; coordinates and zoom travel as doubles and are sent only when
     * set.
     */
    data class ExploreMap(
        val captureId: String? = null,
        val longitude: Double? = null,
        val latitude: Double? = null,
        val accountId: String? = null,
        val zoom: Double? = null,
    ) : ReactNativeRoute("exploreMap")

    // money

    data class Upgrade(val funnel: UpgradeFunnel) : ReactNativeRoute("upgrade")

    /**
     * Both the funnel and the tier are sent as rawValue, and parse needs both to parse or the
     * route is null.
     */
    data class ProPaywall(
        val funnel: UpgradeFunnel,
        val tier: PricingTier,
    ) : ReactNativeRoute("proPaywall")

    /**
     * Both fields are optional. tier is sent as rawValue and each limit as its value.
     */
    data class ScenesPaywall(
        val tier: PricingTier? = null,
        val limitsReached: List<ScenesPaywallLimit>? = null,
    ) : ReactNativeRoute("scenesPaywall")

    /**
     * Field-less paywall, returned as is by parse.
     */
    data object VolumePaywall : ReactNativeRoute("volumePaywall")

    /**
     * Field-less paywall, returned as is by parse.
     */
    data object SpatialReportPaywall : ReactNativeRoute("spatialReportPaywall")

    /**
     * Field-less paywall, returned as is by parse.
     */
    data object WalkthroughPaywall : ReactNativeRoute("walkthroughPaywall")

    /**
     * Field-less, returned as is for "billing".
     */
    data object Billing : ReactNativeRoute("billing")

    /**
     * Passed through as a raw map; parse has no "creditsTopup" case.
     */
    data class CreditsTopup(val props: CreditsTopupRouteProps) : ReactNativeRoute("creditsTopup")

    /**
     * continueURL is required in both directions.
     */
    data class DowngradeFriction(val continueURL: String) : ReactNativeRoute("downgradeFriction")

    /**
     * Same shape as DowngradeFriction, under its own target.
     */
    data class CancellationSurvey(val continueURL: String) : ReactNativeRoute("cancellationSurvey")

  /**
   * Builds the props map for JS. Inside apply, this is the map and this@ReactNativeRoute is the
   * route. Optional fields are put only when non-null, so JS sees an absent key rather than a
   * null. Callbacks go through context.encode, which gets the function and, where the callback
   * takes an argument, a converter from the raw JS value to the Kotlin type.
   */
  internal fun getProps(context: CallbackEncoder): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        // Routes without a branch, such as the data objects and Notifications, hit the empty else
        // and yield an empty map.
        when (this@ReactNativeRoute) {
            // account
            is Onboarding -> {
                // accountId is the only non-null field here, so it is always written.
                this["accountId"] = this@ReactNativeRoute.accountId
                // encode with no converter, since onSubmit takes no argument.
                this@ReactNativeRoute.onSubmit?.let { this["onSubmit"] = context.encode(it) }
                this@ReactNativeRoute.isExistingAccount?.let { this["isExistingAccount"] = it }
                this@ReactNativeRoute.displayName?.let { this["displayName"] = it }
            }
            is CreateProfile -> {
                // The enum's reason property is what is sent, not its name.
                this@ReactNativeRoute.reason?.let { this["reason"] = it.reason }
                this@ReactNativeRoute.showDisplayName?.let { this["showDisplayName"] = it }
            }
            is CreateFolder -> {
                // The folder goes over as a nested map from FolderInfo.toMap.
                this["parentFolder"] = this@ReactNativeRoute.parentFolder.toMap()
                this@ReactNativeRoute.onClose?.let { this["onClose"] = context.encode(it) }
            }
            is DowngradeFriction -> {
                this["continueURL"] = this@ReactNativeRoute.continueURL
            }
            is CancellationSurvey -> {
                this["continueURL"] = this@ReactNativeRoute.continueURL
            }
            is Winback -> {
                this@ReactNativeRoute.fromEmail?.let { this["fromEmail"] = it }
            }
            is Login -> {
                // mode and reason are both non-null, so they are always present, as their value
                // strings.
                this["mode"] = this@ReactNativeRoute.mode.value
                this["reason"] = this@ReactNativeRoute.reason.value
                this@ReactNativeRoute.onSuccess?.let {
                    // asString casts JS's argument to String; a non-string arrives as null.
                    this["onSuccess"] = context.encode(
                        it, ::asString
                    )
                }
            }
            is ModeTutorial -> {
                // sessionMode is always present, as its value.
                this["sessionMode"] = this@ReactNativeRoute.sessionMode.value
            }
            is Profile -> {
                this@ReactNativeRoute.accountId?.let { this["accountId"] = it }
                this@ReactNativeRoute.username?.let { this["username"] = it }
                this@ReactNativeRoute.hideMap?.let { this["hideMap"] = it }
            }
            // albums
            is Album -> {
                // The id is always sent; info is added as a nested map only when known.
                this["albumId"] = this@ReactNativeRoute.albumId
                this@ReactNativeRoute.info?.let { this["info"] = it.toMap() }
                this@ReactNativeRoute.invitation?.let { this["invitation"] = it }
            }
            is AlbumDetails -> {
                // album is non-null, so its map is always present.
                this["album"] = this@ReactNativeRoute.album.toMap()
                this@ReactNativeRoute.onRemove?.let { this["onRemove"] = context.encode(it) }
            }
            is Share -> {
                this["type"] = this@ReactNativeRoute.type
                this["objectId"] = this@ReactNativeRoute.objectId
            }
            is AddToAlbum -> {
                // map { it } sends a new list with the same id strings.
                this@ReactNativeRoute.captures?.let { captures -> this["captures"] = captures.map { it } }
                this@ReactNativeRoute.scenes?.let { scenes -> this["scenes"] = scenes.map { it } }
            }
            is CreateAlbum -> {
                this@ReactNativeRoute.orgId?.let { this["orgId"] = it }
                this@ReactNativeRoute.showCreated?.let { this["showCreated"] = it }
            }
            is EditAlbumContent -> {
                this["albumId"] = this@ReactNativeRoute.albumId
            }
            // business
            is BusinessAddSeats -> {
                this["org"] = this@ReactNativeRoute.org.toMap()
            }
            is Org -> {
                this["orgId"] = this@ReactNativeRoute.orgId
                this@ReactNativeRoute.invitation?.let { this["invitation"] = it }
            }
            // captures
            is Capture -> {
                this["captureId"] = this@ReactNativeRoute.captureId
                this@ReactNativeRoute.info?.let { this["info"] = it.toMap() }
                this@ReactNativeRoute.invitation?.let { this["invitation"] = it }
                this@ReactNativeRoute.commentId?.let { this["commentId"] = it }
            }
            is CaptureDetail -> {
                this["captureId"] = this@ReactNativeRoute.captureId
                this@ReactNativeRoute.info?.let { this["info"] = it.toMap() }
                this@ReactNativeRoute.albumId?.let { this["albumId"] = it }
                this@ReactNativeRoute.orgId?.let { this["orgId"] = it }
                this@ReactNativeRoute.openCapture?.let { this["openCapture"] = context.encode(it) }
                this@ReactNativeRoute.searchWithTag?.let {
                    // asNullableString gives null for a non-string tag.
                    this["searchWithTag"] = context.encode(
                        it, ::asNullableString
                    )
                }
                this@ReactNativeRoute.reportCapture?.let { this["reportCapture"] = context.encode(it) }
                this@ReactNativeRoute.onRemove?.let { this["onRemove"] = context.encode(it) }
                this@ReactNativeRoute.onDuplicateCapture?.let {
                    // toCapture casts the argument to a Map and parses it; a non-map argument
                    // throws instead of passing null.
                    this["onDuplicateCapture"] = context.encode(
                        it, ::toCapture
                    )
                }
            }
            is SaveCapture -> {
                this["captureId"] = this@ReactNativeRoute.captureId
                this@ReactNativeRoute.defaultName?.let { this["defaultName"] = it }
                this["targetId"] = this@ReactNativeRoute.targetId
                // onSave is non-null, so this key is always set; asBoolean turns a non-Boolean
                // reply into null.
                this["onSave"] = context.encode(this@ReactNativeRoute.onSave, ::asBoolean)
            }
            is SavedActions -> {
                this["captureId"] = this@ReactNativeRoute.captureId
                // Both callbacks are required here, so both keys are always written.
                this["openCapture"] = context.encode(this@ReactNativeRoute.openCapture, ::castString)
                this["openAlbum"] = context.encode(this@ReactNativeRoute.openAlbum, ::optString)
            }
            is Publish -> {
                this["capture"] = this@ReactNativeRoute.capture.toMap()
            }
            is Export -> {
                // Every capture is flattened with toMap; an empty list is sent as an empty list.
                this["captures"] = this@ReactNativeRoute.captures.map { it.toMap() }
                this@ReactNativeRoute.preSelectOptionFormat?.let { this["preSelectOptionFormat"] = it }
            }
            // scenes
            is Scene -> {
                this["sceneId"] = this@ReactNativeRoute.sceneId
                this@ReactNativeRoute.invitation?.let { this["invitation"] = it }
            }
            is SceneDetails -> {
                this["scene"] = this@ReactNativeRoute.scene.toMap()
                this@ReactNativeRoute.albumId?.let { this["albumId"] = it }
                this@ReactNativeRoute.orgId?.let { this["orgId"] = it }
                this@ReactNativeRoute.openScene?.let { this["openScene"] = context.encode(it) }
                this@ReactNativeRoute.onRemove?.let { this["onRemove"] = context.encode(it) }
            }
            is ScenesPaywall -> {
                // For example, with tier set and limitsReached null, the map holds only "tier", as
                // its rawValue.
                this@ReactNativeRoute.tier?.let { this["tier"] = it.rawValue }
                this@ReactNativeRoute.limitsReached?.let { limitsReached ->
                    this["limitsReached"] =
                        limitsReached.map { it.value }
                }
            }
            is AddToScene -> {
                // captures is optional here, unlike Export, where the list is always sent.
                this@ReactNativeRoute.captures?.let { captures -> this["captures"] = captures.map { it.toMap() } }
                this@ReactNativeRoute.limit?.let { this["limit"] = it }
                this["sceneId"] = this@ReactNativeRoute.sceneId
                // asCaptureList parses the list JS returns; a non-list becomes null.
                this["onSubmit"] = context.encode(this@ReactNativeRoute.onSubmit, ::asCaptureList)
            }
            is Snapshot -> {
                this["path"] = this@ReactNativeRoute.path
                this@ReactNativeRoute.savePointOfView?.let {
                    this["savePointOfView"] = context.encode(
                        it
                    )
                }
            }
            is ArRecorder -> {
                this["glbPath"] = this@ReactNativeRoute.glbPath
            }
            // captures
            is PhotoDraft -> {
                this["capture"] = this@ReactNativeRoute.capture.toMap()
                this["reprocess"] = this@ReactNativeRoute.reprocess
            }
            is PhotoEdit -> {
                this["captureId"] = this@ReactNativeRoute.captureId
            }
            is ModelGenerator -> {
                this["capture"] = this@ReactNativeRoute.capture.toMap()
                // asCapture throws on a non-map reply.
                this@ReactNativeRoute.onComplete?.let { this["onComplete"] = context.encode(it, ::asCapture) }
            }
            // misc
            is ExploreMap -> {
                this@ReactNativeRoute.captureId?.let { this["captureId"] = it }
                this@ReactNativeRoute.longitude?.let { this["longitude"] = it }
                this@ReactNativeRoute.latitude?.let { this["latitude"] = it }
                this@ReactNativeRoute.accountId?.let { this["accountId"] = it }
                this@ReactNativeRoute.zoom?.let { this["zoom"] = it }
            }
            // paywalls
            is Upgrade -> {
                // UpgradeFunnel is sent as rawValue, while BusinessUpgradeFunnel below is sent as
                // value.
                this["funnel"] = this@ReactNativeRoute.funnel.rawValue
            }
            is ProPaywall -> {
                this["funnel"] = this@ReactNativeRoute.funnel.rawValue
                this["tier"] = this@ReactNativeRoute.tier.rawValue
            }
            is BusinessPaywall -> {
                // BusinessPaywall, BusinessUpgrade and BusinessLeadForm all send the funnel under
                // the same key, as its value.
                this["funnel"] = this@ReactNativeRoute.funnel.value
            }
            is BusinessUpgrade -> {
                this["funnel"] = this@ReactNativeRoute.funnel.value
            }
            is BusinessLeadForm -> {
                this["funnel"] = this@ReactNativeRoute.funnel.value
                this@ReactNativeRoute.salesRequested?.let {
                    this["salesRequested"] = it
                }
            }
            // session
            is Session -> {
                // Each session enum travels under its own property: source for from, destination
                // for redirect, value for mode. parse matches on those same properties.
                this["from"] = this@ReactNativeRoute.from.source
                this@ReactNativeRoute.redirect?.let { this["redirect"] = it.destination }
                this@ReactNativeRoute.mode?.let { this["mode"] = it.value }
                // extend is an optional capture map, present only when set.
                this@ReactNativeRoute.extend?.let { this["extend"] = it.toMap() }
                // parseCapture converts the capture map that JS passes to onComplete.
                this@ReactNativeRoute.onComplete?.let { this["onComplete"] = context.encode(it, ::parseCapture) }
            }
            is SelectContent -> {
                // Items are sent via getFieldMap, and asLibraryItemList parses them back with
                // LibraryItem.parseItem.
                this["content"] = this@ReactNativeRoute.content.map { it.getFieldMap() }
                this@ReactNativeRoute.initialSelection?.let { initialSelection ->
                    this["initialSelection"] =
                        initialSelection.map { it }
                }
                this@ReactNativeRoute.limit?.let { this["limit"] = it }
                // onSubmit is required, so the key is always written.
                this["onSubmit"] = context.encode(this@ReactNativeRoute.onSubmit, ::asLibraryItemList)
                this@ReactNativeRoute.dismissable?.let { this["dismissable"] = it }
            }
            is Comment -> this["captureId"] = this@ReactNativeRoute.captureId
            is Comments -> this["captureId"] = this@ReactNativeRoute.captureId
            is Model -> {
                // modelId is always sent and asPlaceholder only when set.
                this["modelId"] = this@ReactNativeRoute.modelId
                this@ReactNativeRoute.asPlaceholder?.let { this["asPlaceholder"] = it }
            }
            is ModelCreditUsage -> this["modelId"] = this@ReactNativeRoute.modelId
            // These routes carry the screen's props as they are.
            is Onboard -> putAll(this@ReactNativeRoute.props)
            is Friends -> putAll(this@ReactNativeRoute.props)
            is Gallery -> putAll(this@ReactNativeRoute.props)
            is NestedFolder -> putAll(this@ReactNativeRoute.props)
            is CreditsTopup -> putAll(this@ReactNativeRoute.props)
            else -> {}
        }
    }

    companion object {
        /**
         * Rebuilds a route from a JS target and its props. It returns null for an unknown target
         * or when a required prop is missing or fails to parse. string, boolean, int, double, map
         * and array are helpers on ReadableMap whose null results feed the checks. Callbacks come
         * from context.decode; the lambda passed to it turns the Kotlin argument into the value
         * sent to JS.
         */
        internal fun parse(
            target: String,
            props: ReadableMap?,
            context: CallbackDecoder,
        ): ReactNativeRoute? {
            // The early `?: return null` expressions below leave parse itself, not just the when
            // branch.
            return when (target) {
                // Simple routes
                "earnPhotoCaptures" -> EarnPhotoCaptures
                "explore" -> Explore
                "menu" -> Menu
                "myOrg" -> MyOrg
                "deleteAccount" -> DeleteAccount
                "savableInfo" -> SavableInfo
                "volumePaywall" -> VolumePaywall
                "spatialReportPaywall" -> SpatialReportPaywall
                "styleguide" -> Styleguide
                "billing" -> Billing
                "walkthroughPaywall" -> WalkthroughPaywall

                "org" -> {
                    // After this elvis, the compiler knows props is non-null, which is why the
                    // next line uses props without ?.
                    val orgId = props?.string("orgId") ?: return null
                    val invitation = props.string("invitation")
                    ReactNativeRoute.Org(orgId = orgId, invitation = invitation)
                }

                "editAlbumContent" -> {
                    // A missing albumId or a null props gives null.
                    val albumId = props?.string("albumId") ?: return null
                    ReactNativeRoute.EditAlbumContent(albumId = albumId)
                }

                "createFolder" -> {
                    // Exceptions from FolderInfo.fromMap are caught and become null, so a
                    // malformed folder yields a null route instead of throwing.
                    val parentFolder = props?.map("parentFolder")
                        ?.toHashMap()
                        ?.let { try { FolderInfo.fromMap(it) } catch (e: Exception) { null } }
                    // decode is called even when parentFolder turns out null; the result is used
                    // only when the route is built.
                    val onClose = context.decode(props?.map("onClose"))
                    if (parentFolder != null) {
                        ReactNativeRoute.CreateFolder(parentFolder = parentFolder, onClose = onClose)
                    } else {
                        null
                    }
                }

                "createAlbum" -> {
                    // Both fields are optional, so a null props still yields CreateAlbum with both
                    // unset.
                    val orgId = props?.string("orgId")
                    val showCreated = props?.boolean("showCreated")
                    ReactNativeRoute.CreateAlbum(orgId = orgId, showCreated = showCreated)
                }

                "saveCapture" -> {
                    // Each prop is read without an early return, and the null checks come together
                    // in the condition below.
                    val captureId = props?.string("captureId")
                    val defaultName = props?.string("defaultName")
                    val targetId = props?.string("targetId")
                    // The lambda returns the Boolean itself as the value sent back.
                    val onSave = context.decode(props?.map("onSave")) { it: Boolean -> it.booleanValue() }
                    // For example, with captureId "c1", targetId "t1" and no onSave map, decode
                    // gives null and the route is null.
                    if (captureId != null && targetId != null && onSave != null) {
                        ReactNativeRoute.SaveCapture(captureId = captureId, defaultName = defaultName, targetId = targetId, onSave = onSave)
                    } else {
                        null
                    }
                }

                "savedActions" -> {
                    // Required, as are both decoded callbacks below.
                    val captureId = props?.string("captureId")
                    // Both converters return the string unchanged.
                    val openCapture = context.decode(props?.map("openCapture")) { it: String -> it.stringValue() }
                    val openAlbum = context.decode(props?.map("openAlbum")) { it: String -> it.plainString() }
                    if (captureId != null && openCapture != null && openAlbum != null) {
                        ReactNativeRoute.SavedActions(captureId = captureId, openCapture = openCapture, openAlbum = openAlbum)
                    } else {
                        null
                    }
                }

                "selectContent" -> {
                    // Each element is read as a LibraryItem map. An element of another type
                    // throws instead of being filtered out or turning into null.
                    val content = props?.array("content")?.toArrayList()
                        ?.map { LibraryItem.parseItem(it as Map<String, Any?>) }
                    // A non-string id in the array throws out of parse.
                    val initialSelection = props?.array("initialSelection")?.toArrayList()?.map { it as String }
                    // limit is optional and passed through unchecked.
                    val limit = props?.int("limit")
                    // schemaValues turns the items into getFieldMap maps.
                    val onSubmit = context.decode(props?.map("onSubmit")) { it: List<LibraryItem> -> it.schemaValues() }
                    val dismissable = props?.boolean("dismissable")
                    // initialSelection, limit and dismissable may each be null without failing the
                    // route.
                    if (content != null && onSubmit != null) {
                        ReactNativeRoute.SelectContent(
                            content = content,
                            initialSelection = initialSelection,
                            limit = limit,
                            onSubmit = onSubmit,
                            dismissable = dismissable,
                        )
                    } else {
                        null
                    }
                }

                "addToScene" -> {
                    // A non-map element throws here; the captures array itself is optional.
                    val captures = props?.array("captures")?.toArrayList()
                        ?.map { ai.misato.schema.Capture.fromMap(it as Map<String, Any?>) }
                    val limit = props?.int("limit")
                    val sceneId = props?.string("sceneId")
                    // captureValues sends each capture as its toMap.
                    val onSubmit = context.decode(props?.map("onSubmit")) { it: List<ai.misato.schema.Capture> -> it.captureValues() }
                    // For example, props with sceneId "s1", a decodable onSubmit and no captures
                    // gives AddToScene with captures null.
                    if (sceneId != null && onSubmit != null) {
                        ReactNativeRoute.AddToScene(captures = captures, limit = limit, sceneId = sceneId, onSubmit = onSubmit)
                    } else {
                        null
                    }
                }

                "addToAlbum" -> {
                    // Both arrays are optional. A non-string element throws.
                    val captures = props?.array("captures")?.toArrayList()?.map { it as String }
                    val scenes = props?.array("scenes")?.toArrayList()?.map { it as String }
                    ReactNativeRoute.AddToAlbum(captures = captures, scenes = scenes)
                }

                "scene" -> {
                    // sceneId is required; invitation may be absent.
                    val sceneId = props?.string("sceneId") ?: return null
                    val invitation = props.string("invitation")
                    ReactNativeRoute.Scene(sceneId = sceneId, invitation = invitation)
                }

                "share" -> {
                    // type is checked first; a missing objectId also returns null.
                    val type = props?.string("type") ?: return null
                    val objectId = props.string("objectId") ?: return null
                    ReactNativeRoute.Share(type = type, objectId = objectId)
                }

                "scenesPaywall" -> {
                    // An absent tier stays null. What fromValue does with an unknown string is up
                    // to PricingTier.
                    val tier = props?.string("tier")?.let { PricingTier.fromValue(it) }
                    // Each limit must be a String; another type throws from the cast.
                    val limitsReached = props?.array("limitsReached")?.toArrayList()
                        ?.map { ScenesPaywallLimit.Companion.fromValue(it as String) }
                    ReactNativeRoute.ScenesPaywall(tier = tier, limitsReached = limitsReached)
                }

                "exploreMap" -> {
                    // All map fields are optional doubles or strings, so this route is always
                    // built.
                    val captureId = props?.string("captureId")
                    val longitude = props?.double("longitude")
                    val latitude = props?.double("latitude")
                    val accountId = props?.string("accountId")
                    val zoom = props?.double("zoom")
                    ReactNativeRoute.ExploreMap(captureId = captureId, longitude = longitude, latitude = latitude, accountId = accountId, zoom = zoom)
                }

                "cancellationSurvey" -> {
                    // continueURL is required.
                    val continueURL = props?.string("continueURL") ?: return null
                    ReactNativeRoute.CancellationSurvey(continueURL = continueURL)
                }

                "downgradeFriction" -> {
                    val continueURL = props?.string("continueURL") ?: return null
                    ReactNativeRoute.DowngradeFriction(continueURL = continueURL)
                }

                "publish" -> {
                    // A missing capture, or one Capture.fromMap throws on, ends parse with null.
                    val capture = props?.map("capture")
                        ?.toHashMap()
                        ?.let { try { ai.misato.schema.Capture.fromMap(it) } catch (e: Exception) { null } }
                        ?: return null
                    ReactNativeRoute.Publish(capture = capture)
                }

                "export" -> {
                    // The array is required. Elements are cast to Map without a try, so a
                    // malformed element throws rather than giving null.
                    val captures = props?.array("captures")?.toArrayList()?.map { ai.misato.schema.Capture.fromMap(it as Map<String, Any?>) } ?: return null
                    // props is known non-null here because the elvis above would have returned.
                    val preSelectOptionFormat = props.string("preSelectOptionFormat")
                    ReactNativeRoute.Export(captures = captures, preSelectOptionFormat = preSelectOptionFormat)
                }

                "session" -> {
                    // from is matched by source. For example, a from string that no entry has
                    // yields null, and so does the route.
                    val from = props?.string("from")
                        ?.let { key -> SessionLaunchFrom.entries.firstOrNull { it.source == key } }
                    // An unmatched redirect string only leaves redirect null.
                    val redirect = props?.string("redirect")
                        ?.let { key -> SessionRedirect.entries.firstOrNull { it.destination == key } }
                    val mode = props?.string("mode")?.let { SessionMode.fromValue(it) }
                    // A malformed extend map is swallowed to null and does not fail the route.
                    val extend = props?.map("extend")
                        ?.toHashMap()
                        ?.let { try { ai.misato.schema.Capture.fromMap(it) } catch (e: Exception) { null } }
                    // captureValue sends the capture as its toMap.
                    val onComplete = context.decode(props?.map("onComplete")) { it: ai.misato.schema.Capture -> it.captureValue() }
                    // from is the only required prop for a session.
                    if (from != null) {
                        ReactNativeRoute.Session(from = from, redirect = redirect, mode = mode, extend = extend, onComplete = onComplete)
                    } else {
                        null
                    }
                }

                "upgrade" -> {
                    // The route is null when the funnel is missing or fromValue yields null.
                    val funnel = props?.string("funnel")?.let { UpgradeFunnel.fromValue(it) } ?: return null
                    ReactNativeRoute.Upgrade(funnel = funnel)
                }

                "businessUpgrade" -> {
                    // Same check, but against BusinessUpgradeFunnel.
                    val funnel = props?.string("funnel")?.let { BusinessUpgradeFunnel.fromValue(it) } ?: return null
                    ReactNativeRoute.BusinessUpgrade(funnel = funnel)
                }

                "businessPaywall" -> {
                    // Same funnel check as businessUpgrade.
                    val funnel = props?.string("funnel")?.let { BusinessUpgradeFunnel.fromValue(it) } ?: return null
                    ReactNativeRoute.BusinessPaywall(funnel = funnel)
                }

                "proPaywall" -> {
                    // The funnel is checked before the tier; either failing returns null.
                    val funnel = props?.string("funnel")?.let { UpgradeFunnel.fromValue(it) } ?: return null
                    val tier = props.string("tier")?.let { PricingTier.fromValue(it) } ?: return null
                    ReactNativeRoute.ProPaywall(funnel = funnel, tier = tier)
                }

                "albumDetails" -> {
                    // Album.fromMap exceptions become null, which fails the route below.
                    val album = props?.map("album")
                        ?.toHashMap()
                        ?.let { try { ai.misato.schema.Album.fromMap(it) } catch (e: Exception) { null } }
                    // onRemove takes no argument, so decode gets no converter.
                    val onRemove = context.decode(props?.map("onRemove"))
                    if (album != null) {
                        ReactNativeRoute.AlbumDetails(album = album, onRemove = onRemove)
                    } else {
                        null
                    }
                }

                "sceneDetails" -> {
                    // scene is the only required prop.
                    val scene = props?.map("scene")
                        ?.toHashMap()
                        ?.let { try { ai.misato.schema.Scene.fromMap(it) } catch (e: Exception) { null } }
                    val albumId = props?.string("albumId")
                    val orgId = props?.string("orgId")
                    // Both no-argument callbacks are optional.
                    val openScene = context.decode(props?.map("openScene"))
                    val onRemove = context.decode(props?.map("onRemove"))
                    if (scene != null) {
                        ReactNativeRoute.SceneDetails(
                            scene = scene,
                            albumId = albumId,
                            orgId = orgId,
                            openScene = openScene,
                            onRemove = onRemove,
                        )
                    } else {
                        null
                    }
                }

                "captureDetail" -> {
                    // captureId is required, but it is checked only after all the props below are
                    // read.
                    val captureId = props?.string("captureId")
                    // A malformed info map becomes null without failing the route.
                    val info = props?.map("info")
                        ?.toHashMap()
                        ?.let { try { ai.misato.schema.Capture.fromMap(it) } catch (e: Exception) { null } }
                    val albumId = props?.string("albumId")
                    val orgId = props?.string("orgId")
                    val openCapture = context.decode(props?.map("openCapture"))
                    // wrapString returns the tag unchanged.
                    val searchWithTag = context.decode(props?.map("searchWithTag")) { it: String -> it.wrapString() }
                    val reportCapture = context.decode(props?.map("reportCapture"))
                    val onRemove = context.decode(props?.map("onRemove"))
                    // captureTag sends the duplicated capture as its toMap.
                    val onDuplicateCapture = context.decode(props?.map("onDuplicateCapture")) { it: ai.misato.schema.Capture -> it.captureTag() }
                    if (captureId != null) {
                        ReactNativeRoute.CaptureDetail(
                            captureId = captureId,
                            info = info,
                            albumId = albumId,
                            orgId = orgId,
                            openCapture = openCapture,
                            searchWithTag = searchWithTag,
                            reportCapture = reportCapture,
                            onRemove = onRemove,
                            onDuplicateCapture = onDuplicateCapture,
                        )
                    } else {
                        null
                    }
                }

                "businessLeadForm" -> {
                    // The funnel is required; salesRequested is not.
                    val funnel = props?.string("funnel")?.let { BusinessUpgradeFunnel.fromValue(it) } ?: return null
                    val salesRequested = props.boolean("salesRequested")
                    ReactNativeRoute.BusinessLeadForm(funnel = funnel, salesRequested = salesRequested)
                }

                "modelGenerator" -> {
                    // The capture is required, and a malformed one makes the route null.
                    val capture = props?.map("capture")
                        ?.toHashMap()
                        ?.let { try { ai.misato.schema.Capture.fromMap(it) } catch (e: Exception) { null } }
                    // captureInfo sends the finished capture as its toMap.
                    val onComplete = context.decode(props?.map("onComplete")) { it: ai.misato.schema.Capture -> it.captureInfo() }
                    if (capture != null) {
                        ReactNativeRoute.ModelGenerator(capture = capture, onComplete = onComplete)
                    } else {
                        null
                    }
                }

                "modeTutorial" -> {
                    // A missing or unmatched mode returns null.
                    val sessionMode = props?.string("sessionMode")?.let { SessionMode.fromValue(it) } ?: return null
                    ReactNativeRoute.ModeTutorial(sessionMode = sessionMode)
                }

                "businessAddSeats" -> {
                    // A missing org or an exception from OrgAccount.fromMap ends parse with null.
                    val org = props?.map("org")
                        ?.toHashMap()
                        ?.let { try { OrgAccount.fromMap(it) } catch (e: Exception) { null } }
                        ?: return null
                    ReactNativeRoute.BusinessAddSeats(org = org)
                }

                "winback" -> {
                    // With no props this yields Winback with fromEmail null.
                    val fromEmail = props?.boolean("fromEmail")
                    ReactNativeRoute.Winback(fromEmail = fromEmail)
                }

                "createProfile" -> {
                    val showDisplayName = props?.boolean("showDisplayName")
                    // Matched on the enum constant's name; an unknown name leaves reason null.
                    val reason = props?.string("reason")
                        ?.let { reasonStr -> CreateProfileReason.entries.firstOrNull { it.name == reasonStr } }
                    ReactNativeRoute.CreateProfile(reason = reason, showDisplayName = showDisplayName)
                }

                "onboarding" -> {
                    val accountId = props?.string("accountId")
                    // decode with no converter, since onSubmit takes no argument.
                    val onSubmit = context.decode(props?.map("onSubmit"))
                    val isExistingAccount = props?.boolean("isExistingAccount")
                    val displayName = props?.string("displayName")
                    if (accountId != null) {
                        ReactNativeRoute.Onboarding(
                            accountId = accountId,
                            onSubmit = onSubmit,
                            isExistingAccount = isExistingAccount,
                            displayName = displayName,
                        )
                    } else {
                        null
                    }
                }

                "snapshot" -> {
                    // path is required; the callback is optional.
                    val path = props?.string("path")
                    val savePointOfView = context.decode(props?.map("savePointOfView"))
                    if (path != null) {
                        ReactNativeRoute.Snapshot(path = path, savePointOfView = savePointOfView)
                    } else {
                        null
                    }
                }

                "capture" -> {
                    // captureId is required. info, invitation and commentId are optional.
                    val captureId = props?.string("captureId") ?: return null
                    // A bad info map becomes null rather than failing the route.
                    val info = props.map("info")
                        ?.toHashMap()
                        ?.let { try { ai.misato.schema.Capture.fromMap(it) } catch (e: Exception) { null } }
                    val invitation = props.string("invitation")
                    val commentId = props.string("commentId")
                    ReactNativeRoute.Capture(captureId = captureId, info = info, invitation = invitation, commentId = commentId)
                }

                "photoEdit" -> {
                    // captureId is required.
                    val captureId = props?.string("captureId") ?: return null
                    ReactNativeRoute.PhotoEdit(captureId = captureId)
                }

                "photoDraft" -> {
                    // capture is required; a malformed map fails the route.
                    val capture = props?.map("capture")
                        ?.toHashMap()
                        ?.let { try { ai.misato.schema.Capture.fromMap(it) } catch (e: Exception) { null } }
                        ?: return null
                    // A missing reprocess value is a failure, not false.
                    val reprocess = props.boolean("reprocess") ?: return null
                    ReactNativeRoute.PhotoDraft(capture = capture, reprocess = reprocess)
                }

                "album" -> {
                    // albumId is required and info is optional.
                    val albumId = props?.string("albumId") ?: return null
                    // Parsed with Album.fromMap; an exception leaves info null.
                    val albumInfo = props.map("info")
                        ?.toHashMap()
                        ?.let { try { ai.misato.schema.Album.fromMap(it) } catch (e: Exception) { null } }
                    val invitation = props.string("invitation")
                    ReactNativeRoute.Album(albumId = albumId, info = albumInfo, invitation = invitation)
                }

                "profile" -> {
                    // No field is required, so this always builds a Profile.
                    val accountId = props?.string("accountId")
                    val username = props?.string("username")
                    val hideMap = props?.boolean("hideMap")
                    ReactNativeRoute.Profile(accountId = accountId, username = username, hideMap = hideMap)
                }

                "login" -> {
                    // LoginMode is matched on value against its entries.
                    val mode = props?.string("mode")?.let { key -> LoginMode.entries.firstOrNull { it.value == key } }
                    // LoginReason is also matched on value.
                    val reason = props?.string("reason")?.let { key -> LoginReason.values().firstOrNull { it.value == key } }
                    // rawString returns the email unchanged.
                    val onSuccess = context.decode(props?.map("onSuccess")) { it: String -> it.rawString() }
                    // Both enums must match; onSuccess may be null.
                    if (mode != null && reason != null) {
                        ReactNativeRoute.Login(mode = mode, reason = reason, onSuccess = onSuccess)
                    } else {
                        null
                    }
                }

                "arRecorder" -> {
                    // glbPath is required.
                    val glbPath = props?.string("glbPath") ?: return null
                    ReactNativeRoute.ArRecorder(glbPath = glbPath)
                }

                "myNotifications" -> MyNotifications
                else -> null
            }
        }


        // Value converters applied to route parameters while parsing.
        private fun String.wrapString(): Any = this
        /**
         * Each helper below turns a callback's typed argument into the value handed to JS: strings
         * and Booleans as they are, captures as toMap.
         */
        private fun ai.misato.schema.Capture.captureValue(): Any = this.toMap()
        /**
         * The Boolean is returned as is.
         */
        private fun Boolean.booleanValue(): Any = this
        /**
         * Returns the string unchanged, like the other String helpers.
         */
        private fun String.stringValue(): Any = this
        /**
         * Turns each capture into its toMap, in order.
         */
        internal fun List<ai.misato.schema.Capture>.captureValues(): Any = map { it.toMap() }
        /**
         * Returns the string unchanged.
         */
        private fun String.plainString(): Any = this
        /**
         * Same as captureValue: the capture's toMap.
         */
        private fun ai.misato.schema.Capture.captureInfo(): Any = this.toMap()
        /**
         * Same as captureValue: the capture's toMap.
         */
        private fun ai.misato.schema.Capture.captureTag(): Any = this.toMap()
        /**
         * Turns each item into its getFieldMap, in order.
         */
        internal fun List<LibraryItem>.schemaValues(): Any = map { it.getFieldMap() }
        /**
         * Returns the string unchanged.
         */
        private fun String.rawString(): Any = this
    }
}

/**
 * The targets that the JS side handles, as it last passed them to setRouting; null until then.
 */
internal val reactNativeTargets = MutableStateFlow<Set<String>?>(null)

/**
 * Whether the JS side handles this route: its target was among those it last passed to
 * setRouting.
 */
val ReactNativeRoute.enabled: Boolean
    get() = reactNativeTargets.value?.contains(target) == true

/**
 * The React Native screen that stands for this native route, if there is one.
 */
fun NavigationRoute.toReactNativeRoute(): ReactNativeRoute? = when (path) {
    "menu" -> ReactNativeRoute.Menu
    "myOrg" -> ReactNativeRoute.MyOrg
    "earnPhotoCaptures" -> ReactNativeRoute.EarnPhotoCaptures
    "createAlbum" -> ReactNativeRoute.CreateAlbum()
    else -> null
}

// The props that these screens take, passed on as they are.
typealias OnboardRouteProps = Map<String, Any?>
/**
 * Like OnboardRouteProps, a plain map whose entries getProps copies with putAll, so keys and
 * values reach JS unchanged.
 */
typealias FriendsRouteProps = Map<String, Any?>
/**
 * Copied key by key with putAll.
 */
typealias GalleryRouteProps = Map<String, Any?>
/**
 * Copied key by key with putAll.
 */
typealias NestedFolderProps = Map<String, Any?>
/**
 * Copied key by key with putAll.
 */
typealias CreditsTopupRouteProps = Map<String, Any?>

/**
 * Runs block and returns its result, or null if it throws any Exception; being inline, the block
 * adds no lambda object.
 */
private inline fun <T> tryDecode(block: () -> T?) =
	try {
		// A null that block itself returns passes through as null too.
		block()
	} catch (e: Exception) {
		// The exception is dropped, so a caller cannot tell a throw from a null result.
		null
	}
