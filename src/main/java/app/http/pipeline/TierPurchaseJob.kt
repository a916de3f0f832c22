/*
 * Wraps one purchase call as a suspend function: invoking it passes the tier and the current
 * wall-clock time in milliseconds to the store.
 */
package app.http.pipeline

import ai.misato.schema.PricingTier
import androidx.compose.runtime.MutableState
import app.paywall.PricingStore
import kotlin.coroutines.Continuation

/**
 * Records one receipt of [tier] in [store] (a photo capture bought or earned), stamped with the time
 * it runs; [state] is the screen state it was made from.
 */
class TierPurchaseJob(
    val store: PricingStore,
    val tier: PricingTier,
    val state: MutableState<*>,
    val continuation: Continuation<*>?,
    val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        store.purchase(tier, System.currentTimeMillis())
    }
}
