package ai.misato.react

import ai.misato.auth.LoginMode
import ai.misato.auth.LoginReason
import ai.misato.schema.PricingTier
import ai.misato.schema.SessionMode
import ai.misato.schema.UpgradeFunnel

// Screens that can be opened in the React Native bridge; view is the route name on that side.
sealed class ReactNativeRoute(
    val view: String
) {
    /**
     * onSuccess is a lambda, so data-class equality and hashCode compare it by reference; two
     * Login routes with equal fields but different callbacks are unequal.
     */
    data class Login(
        val mode: LoginMode,
        val reason: LoginReason,
        val onSuccess: ((email: String) -> Unit)? = null
    ) : ReactNativeRoute(view = "login")

    data object Menu : ReactNativeRoute(view = "menu")

    data class ModeTutorial(
        val sessionMode: SessionMode
    ) : ReactNativeRoute(view = "modeTutorial")

    /**
     * onComplete receives a Capture, which may differ from the capture passed in; null means no
     * caller is notified.
     */
    data class ModelGenerator(
        val capture: ai.misato.schema.Capture,
        val onComplete: ((capture: ai.misato.schema.Capture) -> Unit)? = null
    ) : ReactNativeRoute(view = "modelGenerator")

    data object MyNotifications : ReactNativeRoute(view = "myNotifications")

    data object MyOrg : ReactNativeRoute(view = "myOrg")

    /**
     * isExistingAccount and displayName default to null, meaning unspecified, which is distinct
     * from false or an empty name.
     */
    data class Onboarding(
        val accountId: String,
        val onSubmit: (() -> Unit)? = null,
        val isExistingAccount: Boolean? = null,
        val displayName: String? = null
    ) : ReactNativeRoute(view = "onboarding")

    data class Org(
        val orgId: String,
        val invitation: String? = null
    ) : ReactNativeRoute(view = "org")

    /**
     * reprocess has no default, so every caller must choose it explicitly.
     */
    data class PhotoDraft(
        val capture: ai.misato.schema.Capture,
        val reprocess: Boolean
    ) : ReactNativeRoute(view = "photoDraft")

    data class PhotoEdit(
        val captureId: String
    ) : ReactNativeRoute(view = "photoEdit")

    data class ProPaywall(
        val funnel: UpgradeFunnel,
        val tier: PricingTier
    ) : ReactNativeRoute(view = "proPaywall")

}
