/*
 * Keeps one Long per pricing tier in private SharedPreferences and serves it as a cached
 * MutableStateFlow. observePrices and purchase build the same "photoCapture_" key from the tier's
 * rawValue. The first request for a key seeds its flow from prefs, or 0 when nothing is stored.
 */
package app.paywall

import android.content.Context
import android.content.SharedPreferences
import ai.misato.schema.PricingTier
import app.location.ArtifactCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ReceiptLedger(context: Context) : PricingStore {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(
            "ai.misato.receipt_ledger",
            Context.MODE_PRIVATE
        )
    /**
     * prefs is read only when a key's flow is first created; after that the flow holds the value.
     */
    private val cache = ArtifactCache { key: Any?, _: Any? -> MutableStateFlow(prefs.getLong(key as String, 0L)) }

    override fun observePrices(tier: PricingTier): Flow<*> =
        (cache.getOrCreate("photoCapture_${tier.rawValue}") as MutableStateFlow<*>)

    override suspend fun purchase(tier: PricingTier, amount: Long) {
        // Must match the key built in observePrices, or saves would never reach observers of that tier.
        val key = "photoCapture_${tier.rawValue}"
        (cache.getOrCreate(key) as MutableStateFlow<Long>).update {
            // apply writes in the background, while the flow emits amount at once, so observers
            // see it before it is on disk.
            prefs.edit().putLong(key, amount).apply()
            amount
        }
    }

    companion object
}
