/*
 * Turns a target string and an optional React Native props map into one typed screen route, or
 * into null when the target is unknown or a required prop is missing or malformed. Targets without
 * props resolve to shared singleton objects. Every other target reads its props and converts
 * nested maps through schema fromMap or parseItem calls, catching their exceptions as null.
 * Callback props are turned into values through the supplied CallbackDecoder, sometimes with one
 * of the private converter references at the bottom. Optional props simply stay null, while a
 * missing required prop makes parse return null so the caller gets no route.
 */
package ai.misato.react

import ai.misato.auth.LoginMode
import ai.misato.auth.LoginReason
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
import schema.ScenesPaywallLimit

import com.facebook.react.bridge.ReadableMap

// Screens that the React Native side can be opened on, each identified by its route key.
sealed class ReactNativeRoute(internal val key: String) {
    /**
     * Each key below matches the target string that parse maps to the same object, for example
     * "billing" to Billing.
     */
    data object Billing : ReactNativeRoute("billing")
    data object MyNotifications : ReactNativeRoute("myNotifications")
    data object Explore : ReactNativeRoute("explore")
    data object Menu : ReactNativeRoute("menu")
    data object MyOrg : ReactNativeRoute("myOrg")
    data object DeleteAccount : ReactNativeRoute("deleteAccount")
    data object SavableInfo : ReactNativeRoute("savableInfo")
    data object EarnPhotoCaptures : ReactNativeRoute("earnPhotoCaptures")

    /**
     * The companion holds the decoding entry point and the converter references it passes to
     * CallbackDecoder.decode.
     */
    companion object {
        /**
         * target picks the branch, props holds that route's arguments and may be null, and context
         * decodes the callback maps found inside props.
         */
        fun parse(
            target: String,
            props: ReadableMap?,
            context: CallbackDecoder,
        ): ReactNativeRoute? {
            // Branches end in one of two ways. Some use `?: return null` to leave parse at once,
            // and others let the when evaluate to null. Either way the caller receives null, and
            // no partly built route is returned.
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
                    // If props is null or has no orgId, parse returns null. Reaching the next line
                    // means props was non-null, which is why it can call string without a safe
                    // call.
                    val orgId = props?.string("orgId") ?: return null
                    // invitation is optional, so an Org route can be built with only an orgId.
                    val invitation = props.string("invitation")
                    ReactNativeRoute.Org(orgId = orgId, invitation = invitation)
                }

                "editAlbumContent" -> {
                    // albumId is the only input this route reads, and it is required.
                    val albumId = props?.string("albumId") ?: return null
                    ReactNativeRoute.EditAlbumContent(albumId = albumId)
                }

                "createFolder" -> {
                    // An exception thrown by FolderInfo.fromMap is swallowed and becomes null.
                    // That null then falls into the else branch below, so a malformed parentFolder
                    // is treated the same as a missing one.
                    val parentFolder = props?.map("parentFolder")
                        ?.toHashMap()
                        ?.let { try { FolderInfo.fromMap(it) } catch (e: Exception) { null } }
                    // onClose is decoded without a converter and is optional, so a CreateFolder
                    // route can carry a null onClose.
                    val onClose = context.decode(props?.map("onClose"))
                    if (parentFolder != null) {
                        ReactNativeRoute.CreateFolder(parentFolder = parentFolder, onClose = onClose)
                    } else {
                        null
                    }
                }

                "createAlbum" -> {
                    // Both props are optional. A null or empty props still builds a CreateAlbum
                    // route with orgId and showCreated both null.
                    val orgId = props?.string("orgId")
                    val showCreated = props?.boolean("showCreated")
                    ReactNativeRoute.CreateAlbum(orgId = orgId, showCreated = showCreated)
                }

                "saveCapture" -> {
                    val captureId = props?.string("captureId")
                    val defaultName = props?.string("defaultName")
                    val targetId = props?.string("targetId")
                    // The onSave map is decoded with the save converter reference. A null result
                    // counts as a missing required callback in the check below.
                    val onSave = context.decode(props?.map("onSave"), ::save)
                    // captureId, targetId and onSave are required. defaultName may stay null, so
                    // props with only captureId, targetId and onSave still produce a route.
                    if (captureId != null && targetId != null && onSave != null) {
                        ReactNativeRoute.SaveCapture(captureId = captureId, defaultName = defaultName, targetId = targetId, onSave = onSave)
                    } else {
                        null
                    }
                }

                "savedActions" -> {
                    val captureId = props?.string("captureId")
                    // openCapture and openAlbum each get their own converter reference, and both
                    // must decode to non-null for the route to be built.
                    val openCapture = context.decode(props?.map("openCapture"), ::openCaptureId)
                    val openAlbum = context.decode(props?.map("openAlbum"), ::openAlbumId)
                    if (captureId != null && openCapture != null && openAlbum != null) {
                        ReactNativeRoute.SavedActions(captureId = captureId, openCapture = openCapture, openAlbum = openAlbum)
                    } else {
                        null
                    }
                }

                "selectContent" -> {
                    // Each element is read as a LibraryItem map. An element of another form makes
                    // parse return null.
                    val content = props?.array("content")?.toArrayList()
                        ?.let { list -> try { list.map { LibraryItem.parseItem(it as HashMap<String, Any?>) } } catch (e: Exception) { null } }
                    // This cast sits outside any try, so an element that is not a String throws
                    // out of parse instead of producing null.
                    val initialSelection = props?.array("initialSelection")?.toArrayList()?.map { it as String }
                    // limit and dismissable are optional and reach SelectContent as null when
                    // absent.
                    val limit = props?.int("limit")
                    // onSubmit uses the converter that returns List<String>, and it is required
                    // together with content.
                    val onSubmit = context.decode(props?.map("onSubmit"), ::onSubmit)
                    val dismissable = props?.boolean("dismissable")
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
                    // captures is optional here. A malformed element turns the whole list into
                    // null through the catch, but the route is still built as long as sceneId and
                    // onSubmit are present.
                    val captures = props?.array("captures")?.toArrayList()
                        ?.let { list -> try { list.map { ai.misato.schema.Capture.fromMap(it as HashMap<String, Any?>) } } catch (e: Exception) { null } }
                    val limit = props?.int("limit")
                    val sceneId = props?.string("sceneId")
                    // The ignore converter returns Unit, and a non-null decoded onSubmit is still
                    // required by the check below.
                    val onSubmit = context.decode(props?.map("onSubmit"), ::ignore)
                    if (sceneId != null && onSubmit != null) {
                        ReactNativeRoute.AddToScene(captures = captures, limit = limit, sceneId = sceneId, onSubmit = onSubmit)
                    } else {
                        null
                    }
                }

                "addToAlbum" -> {
                    // Both lists are optional and the route is always built. Elements are cast to
                    // String with no try around the cast.
                    val captures = props?.array("captures")?.toArrayList()?.map { it as String }
                    val scenes = props?.array("scenes")?.toArrayList()?.map { it as String }
                    ReactNativeRoute.AddToAlbum(captures = captures, scenes = scenes)
                }

                "scene" -> {
                    // sceneId is required, while invitation on the next line may be null.
                    val sceneId = props?.string("sceneId") ?: return null
                    val invitation = props.string("invitation")
                    ReactNativeRoute.Scene(sceneId = sceneId, invitation = invitation)
                }

                "share" -> {
                    // Both type and objectId are required. A missing value in either one returns
                    // null from parse.
                    val type = props?.string("type") ?: return null
                    val objectId = props.string("objectId") ?: return null
                    ReactNativeRoute.Share(type = type, objectId = objectId)
                }

                "scenesPaywall" -> {
                    // tier is null when the key is absent. Otherwise it holds whatever
                    // PricingTier.fromValue returns for the string.
                    val tier = props?.string("tier")?.let { PricingTier.fromValue(it) }
                    val limitsReached = props?.array("limitsReached")?.toArrayList()
                        ?.map { it as ScenesPaywallLimit }
                    ReactNativeRoute.ScenesPaywall(tier = tier, limitsReached = limitsReached)
                }

                "exploreMap" -> {
                    // Every value is optional, so exploreMap always yields a route, even when
                    // props is null and all five fields are null.
                    val captureId = props?.string("captureId")
                    val longitude = props?.double("longitude")
                    val latitude = props?.double("latitude")
                    val accountId = props?.string("accountId")
                    val zoom = props?.double("zoom")
                    ReactNativeRoute.ExploreMap(captureId = captureId, longitude = longitude, latitude = latitude, accountId = accountId, zoom = zoom)
                }

                "cancellationSurvey" -> {
                    // continueURL is the only input and is required, the same as in the
                    // downgradeFriction branch below.
                    val continueURL = props?.string("continueURL") ?: return null
                    ReactNativeRoute.CancellationSurvey(continueURL = continueURL)
                }

                "downgradeFriction" -> {
                    val continueURL = props?.string("continueURL") ?: return null
                    ReactNativeRoute.DowngradeFriction(continueURL = continueURL)
                }

                "publish" -> {
                    // Capture.fromMap errors become null through the catch, and the trailing elvis
                    // then returns null from parse.
                    val capture = props?.map("capture")
                        ?.toHashMap()
                        ?.let { try { ai.misato.schema.Capture.fromMap(it) } catch (e: Exception) { null } }
                        ?: return null
                    ReactNativeRoute.Publish(capture = capture)
                }

                "export" -> {
                    // captures is required. Each element is converted with Capture.fromMap, and a
                    // missing array or a malformed element returns null.
                    val captures = props?.array("captures")?.toArrayList()
                        ?.let { list -> try { list.map { ai.misato.schema.Capture.fromMap(it as HashMap<String, Any?>) } } catch (e: Exception) { null } }
                        ?: return null
                    // preSelectOptionFormat is optional. props is known non-null at this point
                    // because the captures line above would have returned otherwise.
                    val preSelectOptionFormat = props.string("preSelectOptionFormat")
                    ReactNativeRoute.Export(captures = captures, preSelectOptionFormat = preSelectOptionFormat)
                }

                "session" -> {
                    // The from string is matched against each SessionLaunchFrom entry's value. If
                    // nothing matches, from is null, and because from is required, parse then
                    // returns null.
                    val from = props?.string("from")
                        ?.let { key -> SessionLaunchFrom.entries.firstOrNull { it.value == key } }
                    // An unmatched redirect string simply leaves redirect null and does not block
                    // the route.
                    val redirect = props?.string("redirect")
                        ?.let { key -> SessionRedirect.entries.firstOrNull { it.value == key } }
                    val mode = props?.string("mode")?.let { SessionMode.fromValue(it) }
                    // extend is an optional Capture, and a map that fromMap rejects is dropped to
                    // null.
                    val extend = props?.map("extend")
                        ?.toHashMap()
                        ?.let { try { ai.misato.schema.Capture.fromMap(it) } catch (e: Exception) { null } }
                    // onComplete uses the switchMode converter and is optional, unlike the
                    // required callbacks in the saveCapture branch.
                    val onComplete = context.decode(props?.map("onComplete"), ::switchMode)
                    // from is the only required value in this branch. mode, redirect, extend and
                    // onComplete can all be null.
                    if (from != null) {
                        ReactNativeRoute.Session(from = from, redirect = redirect, mode = mode, extend = extend, onComplete = onComplete)
                    } else {
                        null
                    }
                }

                "upgrade" -> {
                    // parse returns null if funnel is absent or if UpgradeFunnel.fromValue yields
                    // null for the string.
                    val funnel = props?.string("funnel")?.let { UpgradeFunnel.fromValue(it) } ?: return null
                    ReactNativeRoute.Upgrade(funnel = funnel)
                }

                "businessUpgrade" -> {
                    // businessUpgrade and businessPaywall read the same funnel prop the same way
                    // and differ only in the route they build.
                    val funnel = props?.string("funnel")?.let { BusinessUpgradeFunnel.fromValue(it) } ?: return null
                    ReactNativeRoute.BusinessUpgrade(funnel = funnel)
                }

                "businessPaywall" -> {
                    val funnel = props?.string("funnel")?.let { BusinessUpgradeFunnel.fromValue(it) } ?: return null
                    ReactNativeRoute.BusinessPaywall(funnel = funnel)
                }

                "proPaywall" -> {
                    val funnel = props?.string("funnel")?.let { UpgradeFunnel.fromValue(it) } ?: return null
                    // tier is required here, unlike scenesPaywall. Both funnel and tier must
                    // resolve for a ProPaywall route to exist.
                    val tier = props.string("tier")?.let { PricingTier.fromValue(it) } ?: return null
                    ReactNativeRoute.ProPaywall(funnel = funnel, tier = tier)
                }

                "albumDetails" -> {
                    // A missing album map or one that Album.fromMap rejects becomes null, and that
                    // leads to the else branch. onRemove, in contrast, is optional.
                    val album = props?.map("album")
                        ?.toHashMap()
                        ?.let { try { ai.misato.schema.Album.fromMap(it) } catch (e: Exception) { null } }
                    val onRemove = context.decode(props?.map("onRemove"))
                    if (album != null) {
                        ReactNativeRoute.AlbumDetails(album = album, onRemove = onRemove)
                    } else {
                        null
                    }
                }

                "sceneDetails" -> {
                    // scene is the only required value in this branch. albumId, orgId and both
                    // callbacks pass through as null when absent.
                    val scene = props?.map("scene")
                        ?.toHashMap()
                        ?.let { try { ai.misato.schema.Scene.fromMap(it) } catch (e: Exception) { null } }
                    val albumId = props?.string("albumId")
                    val orgId = props?.string("orgId")
                    // openScene and onRemove are decoded without converter references.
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
                    // captureId is the only required prop. info, albumId, orgId and all five
                    // callbacks are optional.
                    val captureId = props?.string("captureId")
                    val info = props?.map("info")
                        ?.toHashMap()
                        ?.let { try { ai.misato.schema.Capture.fromMap(it) } catch (e: Exception) { null } }
                    val albumId = props?.string("albumId")
                    val orgId = props?.string("orgId")
                    val openCapture = context.decode(props?.map("openCapture"))
                    // Only searchWithTag and onDuplicateCapture get converter references. The
                    // other three callbacks are decoded with the single-argument call.
                    val searchWithTag = context.decode(props?.map("searchWithTag"), ::searchWithTag)
                    val reportCapture = context.decode(props?.map("reportCapture"))
                    val onRemove = context.decode(props?.map("onRemove"))
                    val onDuplicateCapture = context.decode(props?.map("onDuplicateCapture"), ::onDuplicateCapture)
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
                    // funnel is required, while salesRequested may be null in the built route.
                    val funnel = props?.string("funnel")?.let { BusinessUpgradeFunnel.fromValue(it) } ?: return null
                    val salesRequested = props.boolean("salesRequested")
                    ReactNativeRoute.BusinessLeadForm(funnel = funnel, salesRequested = salesRequested)
                }

                "modelGenerator" -> {
                    // capture is required through the else branch below. The onComplete callback
                    // uses the modelGenerator converter and may be null.
                    val capture = props?.map("capture")
                        ?.toHashMap()
                        ?.let { try { ai.misato.schema.Capture.fromMap(it) } catch (e: Exception) { null } }
                    val onComplete = context.decode(props?.map("onComplete"), ::modelGenerator)
                    if (capture != null) {
                        ReactNativeRoute.ModelGenerator(capture = capture, onComplete = onComplete)
                    } else {
                        null
                    }
                }

                "modeTutorial" -> {
                    // A sessionMode value that is absent, or that SessionMode.fromValue does not
                    // resolve, returns null from parse.
                    val sessionMode = props?.string("sessionMode")?.let { SessionMode.fromValue(it) } ?: return null
                    ReactNativeRoute.ModeTutorial(sessionMode = sessionMode)
                }

                "businessAddSeats" -> {
                    // A missing or malformed org map returns null from parse, because
                    // OrgAccount.fromMap errors are caught as null.
                    val org = props?.map("org")
                        ?.toHashMap()
                        ?.let { try { OrgAccount.fromMap(it) } catch (e: Exception) { null } }
                        ?: return null
                    ReactNativeRoute.BusinessAddSeats(org = org)
                }

                "winback" -> {
                    // fromEmail is optional, so winback always yields a route.
                    val fromEmail = props?.boolean("fromEmail")
                    ReactNativeRoute.Winback(fromEmail = fromEmail)
                }

                "createProfile" -> {
                    val showDisplayName = props?.boolean("showDisplayName")
                    // Unlike the value-based lookups elsewhere, this one compares against the enum
                    // constant's name. "reason" must equal a CreateProfileReason constant name
                    // exactly, or reason stays null while the route is still built.
                    val reason = props?.string("reason")
                        ?.let { reasonStr -> CreateProfileReason.entries.firstOrNull { it.name == reasonStr } }
                    ReactNativeRoute.CreateProfile(reason = reason, showDisplayName = showDisplayName)
                }

                "onboarding" -> {
                    // accountId is required. onSubmit, isExistingAccount and displayName may all
                    // be null.
                    val accountId = props?.string("accountId")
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
                    // path is required, and the savePointOfView callback is optional.
                    val path = props?.string("path")
                    val savePointOfView = context.decode(props?.map("savePointOfView"))
                    if (path != null) {
                        ReactNativeRoute.Snapshot(path = path, savePointOfView = savePointOfView)
                    } else {
                        null
                    }
                }

                "capture" -> {
                    // captureId is required. The info map is optional, and a map that fromMap
                    // rejects becomes null without blocking the route.
                    val captureId = props?.string("captureId") ?: return null
                    val info = props.map("info")
                        ?.toHashMap()
                        ?.let { try { ai.misato.schema.Capture.fromMap(it) } catch (e: Exception) { null } }
                    val invitation = props.string("invitation")
                    val commentId = props.string("commentId")
                    ReactNativeRoute.Capture(captureId = captureId, info = info, invitation = invitation, commentId = commentId)
                }

                "photoEdit" -> {
                    val captureId = props?.string("captureId") ?: return null
                    ReactNativeRoute.PhotoEdit(captureId = captureId)
                }

                "photoDraft" -> {
                    val capture = props?.map("capture")
                        ?.toHashMap()
                        ?.let { try { ai.misato.schema.Capture.fromMap(it) } catch (e: Exception) { null } }
                        ?: return null
                    // reprocess is required as well. A missing boolean returns null even when
                    // capture parsed successfully.
                    val reprocess = props.boolean("reprocess") ?: return null
                    ReactNativeRoute.PhotoDraft(capture = capture, reprocess = reprocess)
                }

                "album" -> {
                    // albumId is required. The optional info map is parsed as an Album and becomes
                    // null if Album.fromMap throws.
                    val albumId = props?.string("albumId") ?: return null
                    val albumInfo = props.map("info")
                        ?.toHashMap()
                        ?.let { try { ai.misato.schema.Album.fromMap(it) } catch (e: Exception) { null } }
                    val invitation = props.string("invitation")
                    ReactNativeRoute.Album(albumId = albumId, albumInfo = albumInfo, invitation = invitation)
                }

                "profile" -> {
                    // All three props are optional, so profile always yields a route.
                    val accountId = props?.string("accountId")
                    val username = props?.string("username")
                    val hideMap = props?.boolean("hideMap")
                    ReactNativeRoute.Profile(accountId = accountId, username = username, hideMap = hideMap)
                }

                "login" -> {
                    // mode and reason are matched on each entry's value. Either lookup failing
                    // makes the check below return null.
                    val mode = props?.string("mode")?.let { key -> LoginMode.entries.firstOrNull { it.value == key } }
                    val reason = props?.string("reason")?.let { key -> LoginReason.values().firstOrNull { it.value == key } }
                    // onSuccess uses the loginUserId converter and is the one optional input of a
                    // Login route.
                    val onSuccess = context.decode(props?.map("onSuccess"), ::loginUserId)
                    if (mode != null && reason != null) {
                        ReactNativeRoute.Login(mode = mode, reason = reason, onSuccess = onSuccess)
                    } else {
                        null
                    }
                }

                "arRecorder" -> {
                    // glbPath is required and is the only prop this route reads.
                    val glbPath = props?.string("glbPath") ?: return null
                    ReactNativeRoute.ArRecorder(glbPath = glbPath)
                }

                "myNotifications" -> MyNotifications
                else -> null
            }
        }

        // Argument converters for callbacks that are decoded as one-parameter functions.
        @Suppress("UNUSED_PARAMETER")
        private fun save(root: ReadableMap): String = ""

        /**
         * Each converter ignores its argument and returns a fixed value. Only its function type is
         * meaningful when it is passed to context.decode.
         */
        @Suppress("UNUSED_PARAMETER")
        private fun openCaptureId(root: ReadableMap): String = ""

        @Suppress("UNUSED_PARAMETER")
        private fun openAlbumId(root: ReadableMap): String = ""

        /**
         * The List<String> return type matches what the selectContent branch expects from
         * onSubmit.
         */
        @Suppress("UNUSED_PARAMETER")
        private fun onSubmit(root: ReadableMap): List<String> = listOf()

        /**
         * Returns Unit. The addToScene branch passes it for onSubmit.
         */
        @Suppress("UNUSED_PARAMETER")
        private fun ignore(root: ReadableMap) {}

        @Suppress("UNUSED_PARAMETER")
        private fun switchMode(root: ReadableMap): String = ""

        @Suppress("UNUSED_PARAMETER")
        private fun searchWithTag(root: ReadableMap): String = ""

        /**
         * Returns a nullable Capture instead of a String. The captureDetail branch passes it for
         * onDuplicateCapture.
         */
        @Suppress("UNUSED_PARAMETER")
        private fun onDuplicateCapture(root: ReadableMap): ai.misato.schema.Capture? = null

        /**
         * Has the same nullable Capture return type and is passed for the modelGenerator branch's
         * onComplete.
         */
        @Suppress("UNUSED_PARAMETER")
        private fun modelGenerator(root: ReadableMap): ai.misato.schema.Capture? = null

        /**
         * Returns String and is passed for the login branch's onSuccess.
         */
        @Suppress("UNUSED_PARAMETER")
        private fun loginUserId(root: ReadableMap): String = ""
    }
}
