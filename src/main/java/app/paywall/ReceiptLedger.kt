package app.paywall

import android.content.Context
import android.content.SharedPreferences
import ai.misato.schema.PricingTier
import app.location.ArtifactCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class ReceiptLedger(context: Context) : PricingStore {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(
            "ai.misato.receipt_ledger",
            Context.MODE_PRIVATE
        )
    /**
     * Each key's flow is seeded from the stored value, defaulting to 0 when the key has never been
     * saved.
     */
    private val cache = ArtifactCache { key: String -> MutableStateFlow(prefs.getLong(key, 0L)) }

    override fun tierFlow(tier: PricingTier): Flow<*> =
        (cache.flowFor("photoCapture_${tier.rawValue}") as MutableStateFlow<*>)

    override suspend fun saveCapture(tier: PricingTier, amount: Long) {
        // Must match the key built in tierFlow, or saves would never reach observers of that tier.
        val key = "photoCapture_${tier.rawValue}"
        cache.update(key) {
            // Persists asynchronously with apply, then returns amount so the cached flow emits the
            // new value immediately.
            prefs.edit().putLong(key, amount).apply()
            amount
        }
    }

    companion object
}
