package app.paywall

import ai.misato.schema.FreePricingTier
import ai.misato.schema.PricingTier
import ai.misato.user.UserContext
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.location.AppHelpers
import app.misato.form.rememberUserContext
import app.schema.AccountSubscription
import java.time.LocalDateTime
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.emptyFlow

/**
 * A tier's photo-capture allowance: the paywall config's totalPhotoCaptures for the tier, where a
 * negative limit is unlimited. The free tier's allowance counts every receipt ever made; a
 * subscription's counts the receipts of its current monthly period.
 */
sealed class Quota {
    abstract val limit: Int

    object Unlimited : Quota() { override val limit = Int.MAX_VALUE }
    class Fixed(override val limit: Int) : Quota()
    class Monthly(override val limit: Int) : Quota()

    /**
     * Captures left and, for monthly allowances, when the period resets: SubscriptionFlowAction's
     * kind 1 (that class doesn't compile whole yet). [receipts] are epoch millis, null while unknown.
     */
    fun remaining(subscription: AccountSubscription?, receipts: List<Number>?, extra: Int): Pair<Int, LocalDateTime?> {
        if (this === Unlimited) return Pair(Int.MAX_VALUE, null)
        if (receipts == null) return Pair(0, null)
        if (this is Fixed) return Pair(maxOf(extra + (limit - receipts.size), 0), null)
        val now = LocalDateTime.now()
        val expiry = subscription?.expiresAt
        val periodStart = if (expiry == null) {
            LocalDateTime.of(now.year, now.month, 1, 0, 0)
        } else {
            // An expired subscription leaves no captures.
            if (expiry < AppHelpers.toEpochMillis(now)) return Pair(0, null)
            var end = LocalDateTime.ofEpochSecond((expiry / 1000).toLong(), 0, OffsetDateTime.now().offset)
            val years = end.year - now.year
            if (years > 1) end = end.minusYears((years - 1).toLong())
            var start = end
            var monthsBack = 1L
            while (start > now) start = end.minusMonths(monthsBack++)
            start
        }
        val since = AppHelpers.toEpochMillis(periodStart)
        val used = receipts.count { it.toLong() > since }
        return Pair(maxOf(extra + (limit - used), 0), periodStart.plusMonths(1))
    }

    companion object {
        fun of(tier: PricingTier, limit: Int): Quota = when {
            limit < 0 -> Unlimited
            tier == FreePricingTier.instance -> Fixed(limit)
            else -> Monthly(limit)
        }
    }
}

/**
 * The signed-in user's photo-capture quota for their highest tier: the receipts of the user's
 * subscription ledger (the user context's subscriptionRepository) count against it, and the captures
 * earned on this device (its receiptLedger) add to it; createReceipt records one. Until the tier's
 * config and the ledger are known, nothing is left.
 */
@Composable
fun rememberQuota(user: UserContext = rememberUserContext()): QuotaTuple {
    val subscriptions = TierUtils.rememberSubscriptions(user)
    val subscription = TierUtils.findHighestSubscription(subscriptions)
    val tier = TierUtils.getHighestTier(subscriptions)
    val limit = rememberTierFeatures(tier)?.totalPhotoCaptures
    val repository = user.subscriptionRepository.collectAsState().value
    val receipts = remember(repository, tier) { repository?.observePrices(tier) ?: emptyFlow<Any?>() }.collectAsState(null).value as List<Number>?
    val extra = remember(user, tier) { user.receiptLedger.observePrices(tier) }.collectAsState(0L).value as Number
    val quota = limit?.let { Quota.of(tier, it) } ?: Quota.Fixed(0)
    val (available, resetDate) = quota.remaining(subscription, receipts.takeIf { limit != null }, extra.toInt())
    return QuotaTuple(quota, available, resetDate) {
        repository?.purchase(tier, System.currentTimeMillis())
    }
}
