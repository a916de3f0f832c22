/*
 * Shares one BillingManager across Compose trees. The first Content call builds it from the given
 * context, activity and the context's analytics service, and keeps it in the object's field. Later
 * calls reuse it and provide it to the content through billingManagerLocal. reactClient is the
 * purchase callback that BillingManager's Play listener invokes.
 */
package app.paywall

import ai.misato.client.core.BillingClient
import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import app.download2.analytics

object BillingHost {
    /**
     * Reading this local outside a Content call fails at once with this error, since there is no
     * default instance.
     */
    val billingManagerLocal = staticCompositionLocalOf<BillingClient> {
        error("CompositionLocal BillingManager not provided")
    }

    /**
     * Gets true only when the Play response code is OK. The error argument is always null from the
     * shown listener.
     */
    var reactClient: ((Boolean, Throwable?) -> Unit)? = null
    var billingManager: BillingManager? = null

    @Composable
    fun Content(
        context: Context = LocalContext.current,
        activity: Activity = LocalContext.current as Activity,
        content: @Composable () -> Unit
    ) {
        var billingManager = this.billingManager
        if (billingManager == null) {
            billingManager = BillingManager(context, activity, context.analytics).also {
                this.billingManager = it
            }
        }

        CompositionLocalProvider(
            billingManagerLocal provides billingManager,
            content = content
        )
    }
}
