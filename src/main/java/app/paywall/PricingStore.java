/*
 * Price source: a Flow of prices per tier, plus a suspending purchase taking a tier and a long.
 */
package app.paywall;

import ai.misato.schema.PricingTier;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface PricingStore {
    Flow observePrices(PricingTier pricingTier);

    Object purchase(PricingTier pricingTier, long value, Continuation continuation);
}
