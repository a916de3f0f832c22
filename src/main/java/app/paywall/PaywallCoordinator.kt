/*
 * Starts the paywall flow on a coroutine in the held scope, so callers don't need to suspend.
 */
package app.paywall

import ai.misato.navigation.NavigationContext
import ai.misato.schema.UpgradeFunnel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PaywallCoordinator(
    val scope: CoroutineScope,
    val navigation: NavigationContext,
    val paywallLauncher: PaywallRouter
) {
    fun launchPaywall(
        funnel: UpgradeFunnel,
        showPromo: Boolean = true,
        onResult: (() -> Unit)? = null
    ) {
        scope.launch {
            // The third argument is always true here, while showPromo and onResult pass through
            // unchanged.
            paywallLauncher.route(navigation, funnel, true, showPromo, onResult)
        }
    }
}
