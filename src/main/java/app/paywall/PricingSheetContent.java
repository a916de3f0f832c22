package app.paywall;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import ai.misato.schema.PricingTier;
import ai.misato.schema.UpgradeFunnel;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import app.holder.BillingPeriod;
import app.holder.PricingPhase;
import app.holder.ProductDetails;
import app.layout.EdgeInsets;
import app.spacing.Paddings;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Content lambda for the pricing sheet. It carries all eighteen values needed to build
 * PricingSheetBody inside the nested composable lambda.
 */
public final class PricingSheetContent implements Function2 {
    public final SubscriptionTierState tierState;
    public final UpgradeFunnel funnel;
    public final boolean enabled;
    public final BillingPeriod primaryPeriod;
    public final BillingPeriod secondaryPeriod;
    public final Function1 onSelect;
    public final Function1 onAction;
    public final ArrayList items;
    public final State state;
    public final ProductDetails productDetails;
    public final Context context;
    public final PricingTier pricingTier;
    public final BillingManager billingManager;
    public final PricingPhase pricingPhase;
    public final BillingPeriod activePeriod;
    public final FeatureGateViewModel featureGate;
    public final PricingPhaseUi pricingPhaseUi;
    public final boolean trialEligible;

    public PricingSheetContent(SubscriptionTierState tierState, UpgradeFunnel funnel, boolean enabled, BillingPeriod primaryPeriod, BillingPeriod secondaryPeriod, Function1 onSelect, Function1 onAction, ArrayList items, State state, ProductDetails productDetails, Context context, PricingTier pricingTier, BillingManager billingManager, PricingPhase pricingPhase, BillingPeriod activePeriod, FeatureGateViewModel featureGate, PricingPhaseUi pricingPhaseUi, boolean trialEligible) {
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
        // Skipping is only considered when the low two flag bits equal 2. Any other value, such as
        // a forced run, always rebuilds the body.
        if ((((Number) $composer2).intValue() & 3) == 2 && $composer.t()) {
            $composer.y();
        } else {
            EdgeInsets contentPadding = Paddings.create(24, 0, 2);
            // A new body is built on every pass that is not skipped. Values are forwarded by
            // position, so both constructors must keep the same parameter order.
            PricingSheetBody body = new PricingSheetBody(this.tierState, this.funnel, this.enabled, this.primaryPeriod, this.secondaryPeriod, this.onSelect, this.onAction, this.items, this.state, this.productDetails, this.context, this.pricingTier, this.billingManager, this.pricingPhase, this.activePeriod, this.featureGate, this.pricingPhaseUi, this.trialEligible);
            // The composableLambda key must stay fixed so the lambda keeps its identity across
            // recompositions.
            com.facebook.imagepipeline.nativecode.b_2.e(null, null, 0, null, null, null, null, null, null, null, null, null, null, contentPadding, null, false, ComposableLambdaKt.rememberComposableLambda(726064465, true, body, $composer, 54), $composer, 0, 12582912, 3072, 8257535);
        }
        return Unit.INSTANCE;
    }
}
