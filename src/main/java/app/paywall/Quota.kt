package app.paywall

import ai.misato.schema.FreePricingTier
import ai.misato.schema.PricingTier
import ai.misato.user.UserContext
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.misato.form.rememberUserContext
import app.schema.AccountSubscription
import java.time.LocalDateTime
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
     * kind 1 counts them. [receipts] are epoch millis, null while unknown.
     */
    fun remaining(subscription: AccountSubscription?, receipts: List<Number>?, extra: Int): Pair<Int, LocalDateTime?> =
        SubscriptionFlowAction(this, subscription, mutableStateOf(receipts), mutableStateOf(extra), 1).invoke() as Pair<Int, LocalDateTime?>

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
