/*
 * Composable content lambda for the pricing sheet. It captures the tier state, funnel, product and
 * pricing-phase details, billing manager, feature gate and callbacks once, and on each composition
 * that is not skipped bundles them into a fresh PricingSheetBody, handed with insets built from
 * 24, 0, 24, 0 to b_2.e as its remembered content lambda.
 */
package app.paywall;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import ai.misato.schema.PricingTier;
import ai.misato.schema.UpgradeFunnel;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import androidx.compose.foundation.layout.PaddingValues;

import com.android.billingclient.api.ProductDetails;
import com.facebook.imagepipeline.nativecode.KitKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PricingSheetContent implements Function2 {
    public final SubscriptionTierState tierState;
    public final UpgradeFunnel funnel;
    public final boolean enabled;
    public final ProductDetails primaryPeriod;
    public final ProductDetails secondaryPeriod;
    public final Function1 onSelect;
    public final Function1 onAction;
    public final ArrayList items;
    public final State state;
    public final ProductDetails.SubscriptionOfferDetails productDetails;
    public final Context context;
    public final PricingTier pricingTier;
    public final BillingManager billingManager;
    public final ProductDetails.PricingPhase pricingPhase;
    public final ProductDetails activePeriod;
    public final FeatureGateViewModel featureGate;
    public final PricingPhaseUi pricingPhaseUi;
    public final boolean trialEligible;

    /**
     * Stores each value as given, with no null checks; nothing is read until invoke, which
     * forwards all eighteen in this same order to PricingSheetBody.
     */
    public PricingSheetContent(SubscriptionTierState tierState, UpgradeFunnel funnel, boolean enabled, ProductDetails primaryPeriod, ProductDetails secondaryPeriod, Function1 onSelect, Function1 onAction, ArrayList items, State state, ProductDetails.SubscriptionOfferDetails productDetails, Context context, PricingTier pricingTier, BillingManager billingManager, ProductDetails.PricingPhase pricingPhase, ProductDetails activePeriod, FeatureGateViewModel featureGate, PricingPhaseUi pricingPhaseUi, boolean trialEligible) {
        this.tierState = tierState;
        this.funnel = funnel;
        this.enabled = enabled;
        this.primaryPeriod = primaryPeriod;
        this.secondaryPeriod = secondaryPeriod;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.items = items;
        this.state = state;
        this.productDetails = productDetails;
        this.context = context;
        this.pricingTier = pricingTier;
        this.billingManager = billingManager;
        this.pricingPhase = pricingPhase;
        this.activePeriod = activePeriod;
        this.featureGate = featureGate;
        this.pricingPhaseUi = pricingPhaseUi;
        this.trialEligible = trialEligible;
    }

    @Override
    public final Object invoke(Object p0, Object $composer2) {
        Composer $composer = (Composer) p0;
        // The group is skipped only when the low two bits of the flags equal 2 and the composer
        // allows skipping: flags 6 give 6 & 3 = 2 and may skip, while flags 1 or 3 always compose.
        if ((((Number) $composer2).intValue() & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            PaddingValues contentPadding = KitKt.insets(24, 0, 24, 0);
            // A new body is built on every non-skipped pass so it holds the current captured
            // values.
            PricingSheetBody body = new PricingSheetBody(this.tierState, this.funnel, this.enabled, this.primaryPeriod, this.secondaryPeriod, this.onSelect, this.onAction, this.items, this.state, this.productDetails, this.context, this.pricingTier, this.billingManager, this.pricingPhase, this.activePeriod, this.featureGate, this.pricingPhaseUi, this.trialEligible);
            // rememberComposableLambda under the fixed key 726064465 keeps one lambda instance
            // across recompositions and swaps in the new body, so b_2.e receives a stable
            // reference.
            com.facebook.imagepipeline.nativecode.b_2.e(null, null, 0, null, null, null, null, null, null, null, null, null, null, contentPadding, null, false, ComposableLambdaKt.rememberComposableLambda(726064465, true, body, $composer, 54), $composer, 0, 12582912, 3072, 8257535);
        }
        return Unit.INSTANCE;
    }
}
