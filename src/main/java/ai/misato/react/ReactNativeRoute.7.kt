package ai.misato.react

import ai.misato.schema.PricingTier
import app.schema.ScenesPaywallLimit

// Screens of the React Native side, each pairing a route name with the data it carries.
sealed class ReactNativeRoute(val route: String) {

    /**
     * Carries no data, so a single shared instance stands for every visit to this route.
     */
    data object SavableInfo : ReactNativeRoute("savableInfo")

    /**
     * Both fields default to null, so the paywall can be shown without a tier or reached limits.
     */
    data class ScenesPaywall(
        val tier: PricingTier? = null,
        val limitsReached: List<ScenesPaywallLimit>? = null,
    ) : ReactNativeRoute("scenesPaywall")

    /**
     * onSave is a lambda, so equals and hashCode compare it by reference; two otherwise identical
     * routes can differ.
     */
    data class SaveCapture(
        val captureId: String,
        val defaultName: String? = null,
        val targetId: String,
        val onSave: (Boolean) -> Unit
    ) : ReactNativeRoute("saveCapture")

    /**
     * The nullable callbacks are optional; when left null the caller supplies no handler for
     * opening or removing the scene.
     */
    data class SceneDetails(
        val scene: ai.misato.schema.Scene,
        val albumId: String? = null,
        val orgId: String? = null,
        val openScene: (() -> Unit)? = null,
        val onRemove: (() -> Unit)? = null,
    ) : ReactNativeRoute("sceneDetails")

    data class SavedActions(
        val captureId: String,
        val openCapture: (captureId: String) -> Unit,
        val openAlbum: (albumId: String) -> Unit,
    ) : ReactNativeRoute("savedActions")

    data class Scene(
        val sceneId: String,
        val invitation: String? = null,
    ) : ReactNativeRoute("scene")

    data class Publish(
        val capture: ai.misato.schema.Capture,
    ) : ReactNativeRoute("publish")

    data class Profile(
        val accountId: String? = null,
        val username: String? = null,
        val hideMap: Boolean? = null,
    ) : ReactNativeRoute("profile")

}
