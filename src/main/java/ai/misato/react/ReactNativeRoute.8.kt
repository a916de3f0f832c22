package ai.misato.react

import ai.misato.schema.AccountSerializer
import ai.misato.schema.SessionMode
import ai.misato.schema.UpgradeFunnel
import ai.misato.session.SessionLaunchFrom
import ai.misato.session.SessionRedirect

/**
 * Each subclass passes a fixed id string naming its route; the id is shared by every instance of
 * that subclass, so only the payload fields tell two instances apart.
 */
sealed class ReactNativeRoute(val id: String) {

    data class Capture(val captureId: String) : ReactNativeRoute("capture")

    data class Comment(val captureId: String) : ReactNativeRoute("comment")

    data class Comments(val captureId: String) : ReactNativeRoute("comments")

    data class CreditsTopup(val props: CreditsTopupRouteProps) : ReactNativeRoute("creditsTopup")

    data class Friends(val props: FriendsRouteProps) : ReactNativeRoute("friends")

    data class Gallery(val props: GalleryRouteProps) : ReactNativeRoute("gallery")

    /**
     * asPlaceholder defaults to null, which is kept distinct from false.
     */
    data class Model(val modelId: String, val asPlaceholder: Boolean? = null) :
        ReactNativeRoute("model")

    data class ModelCreditUsage(val modelId: String) : ReactNativeRoute("modelCreditUsage")

    data class NestedFolder(val props: NestedFolderProps) : ReactNativeRoute("nestedFolder")

    /**
     * The Nothing? type means props can only ever be null, so this route carries no payload.
     */
    data class Notifications(val props: Nothing? = null) : ReactNativeRoute("notifications")

    data class Onboard(val props: OnboardRouteProps) : ReactNativeRoute("onboard")

    /**
     * onSubmit has no default and must always be given; being a lambda, it makes equality and
     * hashCode depend on the exact function instance.
     */
    data class SelectContent(
        val content: List<AccountSerializer>,
        val initialSelection: List<String>? = null,
        val limit: Int? = null,
        val onSubmit: ((List<AccountSerializer>) -> Unit),
        val dismissable: Boolean? = null,
    ) : ReactNativeRoute("selectContent")

    data class Session(
        val from: SessionLaunchFrom,
        val redirect: SessionRedirect? = null,
        val mode: SessionMode? = null,
        val extend: ai.misato.schema.Capture? = null,
        val onComplete: ((ai.misato.schema.Capture?) -> Unit)? = null,
    ) : ReactNativeRoute("session")

    data class Share(val type: String, val objectId: String) : ReactNativeRoute("share")

    /**
     * The optional callback is a function value, so data-class equality compares it by reference;
     * two Snapshot routes with the same path but different lambdas are unequal.
     */
    data class Snapshot(val path: String, val savePointOfView: (() -> Unit)? = null) :
        ReactNativeRoute("snapshot")

    data object SpatialReportPaywall : ReactNativeRoute("spatialReportPaywall")

    data object Styleguide : ReactNativeRoute("styleguide")

    data class Upgrade(val funnel: UpgradeFunnel) : ReactNativeRoute("upgrade")

    data object VolumePaywall : ReactNativeRoute("volumePaywall")

    data object WalkthroughPaywall : ReactNativeRoute("walkthroughPaywall")

    data class Winback(val fromEmail: Boolean? = null) : ReactNativeRoute("winback")
}
