package ai.misato.react

import app.schema.ScenesPaywallLimit
import ai.misato.schema.AccountFields
import ai.misato.schema.PricingTier
import ai.misato.schema.SessionMode
import ai.misato.session.SessionRedirect
import ai.misato.user.CreateProfileReason

/**
 * Each subclass passes its screen name as target, and it matches the class name. getProps below
 * sends only the fields its branch copies, so a new constructor parameter reaches the screen only
 * if its branch writes it too.
 */
sealed class ReactNativeRoute(val target: String) {

  class Onboarding(
          val accountId: String? = null,
          val onSubmit: (() -> Unit)? = null,
          val isExistingAccount: Boolean? = null,
          val displayName: String? = null,
  ) : ReactNativeRoute("Onboarding")

  class CreateProfile(
          val reason: CreateProfileReason? = null,
          val showDisplayName: Boolean? = null,
  ) : ReactNativeRoute("CreateProfile")

  class CreateFolder(
          val parentFolder: FolderFields,
          val onClose: (() -> Unit)? = null,
  ) : ReactNativeRoute("CreateFolder")

  class DowngradeFriction(
          val continueURL: String? = null,
  ) : ReactNativeRoute("DowngradeFriction")

  class CancellationSurvey(
          val continueURL: String? = null,
  ) : ReactNativeRoute("CancellationSurvey")

  class Winback(
          val fromEmail: Boolean? = null,
  ) : ReactNativeRoute("Winback")

  class Login(
          val onSuccess: ((String) -> Unit)? = null,
          val mode: AuthMode,
          val reason: LoginReason,
  ) : ReactNativeRoute("Login")

  class ModeTutorial(
          val sessionMode: SessionMode,
  ) : ReactNativeRoute("ModeTutorial")

  class Profile(
          val accountId: String? = null,
          val username: String? = null,
          val hideMap: Boolean? = null,
  ) : ReactNativeRoute("Profile")

  class Album(
          val albumId: String,
          val info: ai.misato.schema.Album? = null,
          val invitation: String? = null,
  ) : ReactNativeRoute("Album")

  class AlbumDetails(
          val album: AlbumFields,
          val onRemove: (() -> Unit)? = null,
  ) : ReactNativeRoute("AlbumDetails")

  class Share(
          val type: String,
          val objectId: String,
  ) : ReactNativeRoute("Share")

  class CreateAlbum(
          val orgId: String? = null,
          val showCreated: Boolean? = null,
  ) : ReactNativeRoute("CreateAlbum")

  class Capture(
          val captureId: String,
          val info: ai.misato.schema.Capture? = null,
          val invitation: String? = null,
          val commentId: String? = null,
  ) : ReactNativeRoute("Capture")

  class SaveCapture(
          val captureId: String,
          val defaultName: String? = null,
          val targetId: String,
          val onSave: ((captureId: String) -> Unit),
  ) : ReactNativeRoute("SaveCapture")

  class SavedActions(
          val captureId: String,
          val openCapture: ((String) -> Unit),
          val openAlbum: ((String) -> Unit),
  ) : ReactNativeRoute("SavedActions")

  class Snapshot(
          val path: String,
          val savePointOfView: (() -> Unit)? = null,
  ) : ReactNativeRoute("Snapshot")

  class CaptureDetail(
          val captureId: String,
          val info: ai.misato.schema.Capture? = null,
          val albumId: String? = null,
          val orgId: String? = null,
          val openCapture: (() -> Unit)? = null,
          val searchWithTag: ((tag: String) -> Unit)? = null,
          val reportCapture: (() -> Unit)? = null,
          val onRemove: (() -> Unit)? = null,
          val onDuplicateCapture: ((String) -> Unit)? = null,
  ) : ReactNativeRoute("CaptureDetail")

  class AddToAlbum(
          val captures: List<String>? = null,
          val scenes: List<String>? = null,
  ) : ReactNativeRoute("AddToAlbum")

  class AddToScene(
          val captures: List<ai.misato.schema.Capture>? = null,
          val limit: Int? = null,
          val sceneId: String,
          val onSubmit: ((data: List<String>) -> Unit),
  ) : ReactNativeRoute("AddToScene")

  class SelectContent(
          val content: List<AccountFields>,
          val initialSelection: List<String>? = null,
          val limit: Int? = null,
          val onSubmit: ((data: List<String>) -> Unit),
          val dismissable: Boolean? = null,
  ) : ReactNativeRoute("SelectContent")

  class EditAlbumContent(
          val albumId: String,
  ) : ReactNativeRoute("EditAlbumContent")

  class BusinessAddSeats(
          val org: AccountFields,
  ) : ReactNativeRoute("BusinessAddSeats")

  class Org(
          val orgId: String,
          val invitation: String? = null,
  ) : ReactNativeRoute("Org")

  class Session(
          val from: EntryPoint,
          val redirect: SessionRedirect? = null,
          val mode: SessionMode? = null,
          val extend: ai.misato.schema.Capture? = null,
          val onComplete: ((String) -> Unit)? = null,
  ) : ReactNativeRoute("Session")

  class PhotoDraft(
          val capture: ai.misato.schema.Capture,
          val reprocess: Boolean,
  ) : ReactNativeRoute("PhotoDraft")

  class PhotoEdit(
          val captureId: String,
  ) : ReactNativeRoute("PhotoEdit")

  class ModelGenerator(
          val capture: ai.misato.schema.Capture,
          val onComplete: ((data: Boolean) -> Unit)? = null,
  ) : ReactNativeRoute("ModelGenerator")

  class Publish(
          val capture: ai.misato.schema.Capture,
  ) : ReactNativeRoute("Publish")

  class Export(
          val captures: List<ai.misato.schema.Capture>,
          val preSelectOptionFormat: String? = null,
  ) : ReactNativeRoute("Export")

  class ArRecorder(
          val glbPath: String,
  ) : ReactNativeRoute("ArRecorder")

  class ExploreMap(
          val captureId: String? = null,
          val longitude: Double? = null,
          val latitude: Double? = null,
          val accountId: String? = null,
          val zoom: Double? = null,
  ) : ReactNativeRoute("ExploreMap")

  class SceneDetails(
          val scene: SceneFields,
          val albumId: String? = null,
          val orgId: String? = null,
          val openScene: (() -> Unit)? = null,
          val onRemove: (() -> Unit)? = null,
  ) : ReactNativeRoute("SceneDetails")

  class Scene(
          val sceneId: String,
          val invitation: String? = null,
  ) : ReactNativeRoute("Scene")

  class Upgrade(
          val funnel: ShowProFunnel,
  ) : ReactNativeRoute("Upgrade")

  class ProPaywall(
          val funnel: ShowProFunnel,
          val tier: PricingTier,
  ) : ReactNativeRoute("ProPaywall")

  class ScenesPaywall(
          val tier: PricingTier? = null,
          val limitsReached: List<ScenesPaywallLimit>? = null,
  ) : ReactNativeRoute("ScenesPaywall")

  class BusinessPaywall(
          val funnel: ShowBusinessPaywallFunnel,
  ) : ReactNativeRoute("BusinessPaywall")

  class BusinessUpgrade(
          val funnel: ShowProFunnel,
  ) : ReactNativeRoute("BusinessUpgrade")

  class BusinessLeadForm(
          val funnel: ShowProFunnel,
          val salesRequested: Boolean? = null,
  ) : ReactNativeRoute("BusinessLeadForm")

  /**
   * Builds the props for this route. Inside apply, bare this is the map being filled, so route
   * fields must be read through this@ReactNativeRoute. Lambdas cannot be sent as they are, so each
   * one goes through context.encode. Enums go as their rawValue or value, and nested objects as
   * toMap or fieldMap.
   */
  fun getProps(context: CallbackEncoder): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        // The when has one branch per subclass, and the smart cast in each branch gives access to
        // that subclass's fields. A new subclass needs a branch added here, or its screen gets an
        // empty map.
        when (this@ReactNativeRoute) {
            // account
            is Onboarding -> {
                // Unlike the optional fields below, accountId is written even when null, so the
                // key is always present, possibly with a null value.
                this["accountId"] = this@ReactNativeRoute.accountId
                // onSubmit is encoded only when set, so a missing callback means no key rather
                // than a null entry.
                this@ReactNativeRoute.onSubmit?.let { this["onSubmit"] = context.encode(it) }
                this@ReactNativeRoute.isExistingAccount?.let { this["isExistingAccount"] = it }
                this@ReactNativeRoute.displayName?.let { this["displayName"] = it }
            }
            is CreateProfile -> {
                this@ReactNativeRoute.reason?.let { this["reason"] = it.rawValue }
                this@ReactNativeRoute.showDisplayName?.let { this["showDisplayName"] = it }
            }
            is CreateFolder -> {
                // parentFolder is required, so this key is always present as a nested map.
                this["parentFolder"] = this@ReactNativeRoute.parentFolder.toMap()
                this@ReactNativeRoute.onClose?.let { this["onClose"] = context.encode(it) }
            }
            is DowngradeFriction -> {
                // continueURL is written even when null, so the screen always gets the key.
                // CancellationSurvey does the same.
                this["continueURL"] = this@ReactNativeRoute.continueURL
            }
            is CancellationSurvey -> {
                this["continueURL"] = this@ReactNativeRoute.continueURL
            }
            is Winback -> {
                this@ReactNativeRoute.fromEmail?.let { this["fromEmail"] = it }
            }
            is Login -> {
                // mode and reason are required, so Login always sends both as their string forms.
                // Only onSuccess may be absent.
                this["mode"] = this@ReactNativeRoute.mode.value
                this["reason"] = this@ReactNativeRoute.reason.rawValue
                this@ReactNativeRoute.onSuccess?.let {
                    // The String passed to onSuccess comes from the screen side through the
                    // encoded callback.
                    this["onSuccess"] = context.encode(
                        it
                    )
                }
            }
            is ModeTutorial -> {
                // sessionMode is sent as its value, which is the same accessor Session uses for
                // mode.
                this["sessionMode"] = this@ReactNativeRoute.sessionMode.value
            }
            is Profile -> {
                // Profile fields are all optional, and each is left out when null. The map may be
                // empty.
                this@ReactNativeRoute.accountId?.let { this["accountId"] = it }
                this@ReactNativeRoute.username?.let { this["username"] = it }
                this@ReactNativeRoute.hideMap?.let { this["hideMap"] = it }
            }
            // albums
            is Album -> {
                this["albumId"] = this@ReactNativeRoute.albumId
                // Full album info is optional. Without it, the screen gets only albumId.
                this@ReactNativeRoute.info?.let { this["info"] = it.toMap() }
                this@ReactNativeRoute.invitation?.let { this["invitation"] = it }
            }
            is AlbumDetails -> {
                this["album"] = this@ReactNativeRoute.album.toMap()
                this@ReactNativeRoute.onRemove?.let { this["onRemove"] = context.encode(it) }
            }
            is Share -> {
                this["type"] = this@ReactNativeRoute.type
                this["objectId"] = this@ReactNativeRoute.objectId
            }
            is AddToAlbum -> {
                // map { it } sends a new list with the same ids rather than the caller's list
                // instance.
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
                // org is sent as a map built by toMap on AccountFields.
                this["org"] = this@ReactNativeRoute.org.toMap()
            }
            is Org -> {
                this["orgId"] = this@ReactNativeRoute.orgId
                this@ReactNativeRoute.invitation?.let { this["invitation"] = it }
            }
            // captures
            is Capture -> {
                this["captureId"] = this@ReactNativeRoute.captureId
                // As with Album, info is a nested map only when supplied. captureId is always
                // present.
                this@ReactNativeRoute.info?.let { this["info"] = it.toMap() }
                this@ReactNativeRoute.invitation?.let { this["invitation"] = it }
                this@ReactNativeRoute.commentId?.let { this["commentId"] = it }
            }
            is CaptureDetail -> {
                this["captureId"] = this@ReactNativeRoute.captureId
                this@ReactNativeRoute.info?.let { this["info"] = it.toMap() }
                this@ReactNativeRoute.albumId?.let { this["albumId"] = it }
                this@ReactNativeRoute.orgId?.let { this["orgId"] = it }
                // Every CaptureDetail action is optional, and only the callbacks that are set get
                // encoded and sent.
                this@ReactNativeRoute.openCapture?.let { this["openCapture"] = context.encode(it) }
                this@ReactNativeRoute.searchWithTag?.let {
                    this["searchWithTag"] = context.encode(
                        it
                    )
                }
                this@ReactNativeRoute.reportCapture?.let { this["reportCapture"] = context.encode(it) }
                this@ReactNativeRoute.onRemove?.let { this["onRemove"] = context.encode(it) }
                this@ReactNativeRoute.onDuplicateCapture?.let {
                    this["onDuplicateCapture"] = context.encode(
                        it
                    )
                }
            }
            is SaveCapture -> {
                this["captureId"] = this@ReactNativeRoute.captureId
                this@ReactNativeRoute.defaultName?.let { this["defaultName"] = it }
                this["targetId"] = this@ReactNativeRoute.targetId
                // onSave is a required parameter, so it is always encoded, unlike the optional
                // callbacks elsewhere.
                this["onSave"] = context.encode(this@ReactNativeRoute.onSave)
            }
            is SavedActions -> {
                this["captureId"] = this@ReactNativeRoute.captureId
                // Both SavedActions callbacks are required and always encoded.
                this["openCapture"] = context.encode(this@ReactNativeRoute.openCapture)
                this["openAlbum"] = context.encode(this@ReactNativeRoute.openAlbum)
            }
            is Publish -> {
                this["capture"] = this@ReactNativeRoute.capture.toMap()
            }
            is Export -> {
                // Each capture becomes a map. An empty list is still sent as an empty list under
                // captures.
                this["captures"] = this@ReactNativeRoute.captures.map { it.toMap() }
                this@ReactNativeRoute.preSelectOptionFormat?.let { this["preSelectOptionFormat"] = it }
            }
            // scenes
            is Scene -> {
                this["sceneId"] = this@ReactNativeRoute.sceneId
                this@ReactNativeRoute.invitation?.let { this["invitation"] = it }
            }
            is SceneDetails -> {
                // scene is required and always sent as a map. Everything else in SceneDetails is
                // optional.
                this["scene"] = this@ReactNativeRoute.scene.toMap()
                this@ReactNativeRoute.albumId?.let { this["albumId"] = it }
                this@ReactNativeRoute.orgId?.let { this["orgId"] = it }
                this@ReactNativeRoute.openScene?.let { this["openScene"] = context.encode(it) }
                this@ReactNativeRoute.onRemove?.let { this["onRemove"] = context.encode(it) }
            }
            is ScenesPaywall -> {
                // tier is sent as its rawValue only when given. The limitsReached entries are sent
                // as their value strings.
                this@ReactNativeRoute.tier?.let { this["tier"] = it.rawValue }
                this@ReactNativeRoute.limitsReached?.let { limitsReached ->
                    this["limitsReached"] =
                        limitsReached.map { it.value }
                }
            }
            is AddToScene -> {
                // Here captures hold full Capture objects and are sent as maps. AddToAlbum, by
                // contrast, sends plain id strings.
                this@ReactNativeRoute.captures?.let { captures -> this["captures"] = captures.map { it.toMap() } }
                this@ReactNativeRoute.limit?.let { this["limit"] = it }
                // sceneId and onSubmit are required, so both are always written.
                this["sceneId"] = this@ReactNativeRoute.sceneId
                this["onSubmit"] = context.encode(this@ReactNativeRoute.onSubmit)
            }
            is Snapshot -> {
                this["path"] = this@ReactNativeRoute.path
                // savePointOfView is optional, and the key is left out when it is null.
                this@ReactNativeRoute.savePointOfView?.let {
                    this["savePointOfView"] = context.encode(
                        it
                    )
                }
            }
            is ArRecorder -> {
                // glbPath is passed as the given string, with no check here that the file exists.
                this["glbPath"] = this@ReactNativeRoute.glbPath
            }
            // captures
            is PhotoDraft -> {
                this["capture"] = this@ReactNativeRoute.capture.toMap()
                // reprocess is a non-null Boolean, so the key is always present, with true or
                // false.
                this["reprocess"] = this@ReactNativeRoute.reprocess
            }
            is PhotoEdit -> {
                this["captureId"] = this@ReactNativeRoute.captureId
            }
            is ModelGenerator -> {
                this["capture"] = this@ReactNativeRoute.capture.toMap()
                // onComplete takes a Boolean from the screen side. It is sent only when set.
                this@ReactNativeRoute.onComplete?.let { this["onComplete"] = context.encode(it) }
            }
            // misc
            is ExploreMap -> {
                // Every ExploreMap field is optional and checked on its own. Longitude may be sent
                // without latitude, or the other way round, and the map may be empty.
                this@ReactNativeRoute.captureId?.let { this["captureId"] = it }
                this@ReactNativeRoute.longitude?.let { this["longitude"] = it }
                this@ReactNativeRoute.latitude?.let { this["latitude"] = it }
                this@ReactNativeRoute.accountId?.let { this["accountId"] = it }
                this@ReactNativeRoute.zoom?.let { this["zoom"] = it }
            }
            // paywalls
            is Upgrade -> {
                // All paywall and upgrade routes send funnel as its rawValue. ProPaywall also
                // always sends tier.
                this["funnel"] = this@ReactNativeRoute.funnel.rawValue
            }
            is ProPaywall -> {
                this["funnel"] = this@ReactNativeRoute.funnel.rawValue
                this["tier"] = this@ReactNativeRoute.tier.rawValue
            }
            is BusinessPaywall -> {
                this["funnel"] = this@ReactNativeRoute.funnel.rawValue
            }
            is BusinessUpgrade -> {
                this["funnel"] = this@ReactNativeRoute.funnel.rawValue
            }
            is BusinessLeadForm -> {
                this["funnel"] = this@ReactNativeRoute.funnel.rawValue
                // salesRequested is sent only when it is not null, so false is sent but null is
                // left out.
                this@ReactNativeRoute.salesRequested?.let {
                    this["salesRequested"] = it
                }
            }
            // session
            is Session -> {
                // from is required and always sent. redirect, mode, extend and onComplete are each
                // added only when set.
                this["from"] = this@ReactNativeRoute.from.rawValue
                this@ReactNativeRoute.redirect?.let { this["redirect"] = it.rawValue }
                this@ReactNativeRoute.mode?.let { this["mode"] = it.value }
                // extend is a Capture sent as a nested map under the key extend.
                this@ReactNativeRoute.extend?.let { this["extend"] = it.toMap() }
                this@ReactNativeRoute.onComplete?.let { this["onComplete"] = context.encode(it) }
            }
            is SelectContent -> {
                // content is sent through fieldMap rather than toMap, one map per AccountFields
                // entry.
                this["content"] = this@ReactNativeRoute.content.map { it.fieldMap }
                this@ReactNativeRoute.initialSelection?.let { initialSelection ->
                    this["initialSelection"] =
                        initialSelection.map { it }
                }
                this@ReactNativeRoute.limit?.let { this["limit"] = it }
                // onSubmit is required and always encoded. The String list it receives comes from
                // the screen side.
                this["onSubmit"] = context.encode(this@ReactNativeRoute.onSubmit)
                this@ReactNativeRoute.dismissable?.let { this["dismissable"] = it }
            }
        }
    }
}
