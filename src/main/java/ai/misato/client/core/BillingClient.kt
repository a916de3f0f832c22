/*
 * A one-method contract through which a paywall Access state is handed over.
 */
package ai.misato.client.core

import app.paywall.Access

/** What the paywall's billing manager offers its screens, provided through BillingHost. */
interface BillingClient {
    fun setConnectionState(state: Access)
}
