/*
 * Ranks pricing tiers and answers subscription questions from that ranking. Every ranking lookup
 * uses the tier's index in TIERS_ORDER, and a tier missing from the list takes Pro's rank, so the
 * highest-subscription, highest-tier and tier-or-above checks agree on order.
 * rememberSubscriptions supplies the subscription list from a user context inside Compose.
 */
package app.paywall

import ai.misato.schema.BasicPricingTier
import ai.misato.schema.BusinessPricingTier
import ai.misato.schema.EnterprisePricingTier
import ai.misato.schema.FreePricingTier
import ai.misato.schema.PricingTier
import ai.misato.schema.ProPricingTier
import ai.misato.user.UserContext
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.misato.form.rememberUserContext
import app.schema.AccountSubscription

object TierUtils {

    // Tiers from lowest to highest; unknown tiers rank as Pro.
    val TIERS_ORDER = listOf(
        FreePricingTier.instance,
        BasicPricingTier.instance,
        ProPricingTier.instance,
        BusinessPricingTier.instance,
        EnterprisePricingTier.instance,
    )

    @Composable
    fun rememberSubscriptions(
        context: UserContext = rememberUserContext()
    ): List<AccountSubscription> {
        // The subscriptions flow is created once per context and reads as an empty list until it
        // emits, so callers first see no subscriptions.
        return remember(context) { context.subscriptions() }.collectAsState(emptyList()).value
    }

    /**
     * Keeps the first subscription with the strictly highest rank, and empty input gives null.
     * With [Pro, unknown], both rank 2, so Pro is kept.
     */
    fun findHighestSubscription(
        activeSubscriptions: List<AccountSubscription>
    ): AccountSubscription? {
        var highestSubscription: AccountSubscription? = null
        var highestSubscriptionTierOrder = -1

        activeSubscriptions.forEach { sub ->
            val subscriptionTierOrder = TIERS_ORDER.indexOf(sub.tier)
                .let { order -> if (order == -1) TIERS_ORDER.indexOf(ProPricingTier.instance) else order }
            if (subscriptionTierOrder > highestSubscriptionTierOrder) {
                highestSubscriptionTierOrder = subscriptionTierOrder
                highestSubscription = sub
            }
        }
        return highestSubscription
    }

    /**
     * No subscription maps to Free, and an unknown tier on the top subscription is reported as
     * Pro.
     */
    fun getHighestTier(
        activeSubscriptions: List<AccountSubscription>
    ): PricingTier {
        val highestSubscription = findHighestSubscription(activeSubscriptions)
        val tier = highestSubscription?.tier ?: FreePricingTier.instance
        return if (tier in TIERS_ORDER) tier else ProPricingTier.instance
    }

    /**
     * True when any subscription ranks at or above the requested tier. An empty list is always
     * false, even for Free. Example: asking for Basic (rank 1) with one unknown-tier subscription
     * (rank 2) returns true.
     */
    fun hasTierOrAbove(
        tier: PricingTier,
        activeSubscriptions: List<AccountSubscription>
    ): Boolean {
        val tierOrder = TIERS_ORDER.indexOf(tier)
            .let { order -> if (order == -1) TIERS_ORDER.indexOf(ProPricingTier.instance) else order }

        return activeSubscriptions.isNotEmpty() && activeSubscriptions.any { sub ->
            val subscriptionTierOrder = TIERS_ORDER.indexOf(sub.tier)
                .let { order -> if (order == -1) TIERS_ORDER.indexOf(ProPricingTier.instance) else order }
            subscriptionTierOrder >= tierOrder
        }

    }
}
