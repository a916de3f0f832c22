/*
 * Composable pieces for the paywall: sample buttons and info blocks wrapped in ContentCard, a
 * usage-limit badge, and UpgradeFunnelScreen. The funnel screen collects tier config and sale
 * state from two view models and resolves the monthly and yearly ProductDetails through the
 * billing manager. It then builds the list of yearly offers to show, where active sale offers
 * replace the base plan and regular offers. The selected product and offer live in remembered
 * state and are reset whenever the yearly product or offer list changes. Two disposable effects
 * run beside this, and everything is handed to PaywallContent.
 */
package app.paywall

import ai.misato.navigation.NavigationContext
import ai.misato.schema.ProPricingTier
import ai.misato.schema.UpgradeFunnel

import android.content.Context

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import ai.misato.client.core.BillingClient
import app.bridge.BridgeLambda
import app.config.ConfigFailed
import app.config.ConfigLoaded
import app.config.EmptyOption
import app.config.PlanLoading
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.color
import app.navigation.currentNavigationContext
import app.paywall.TierUtils.rememberSubscriptions
import app.ui.stack.VStack
import app.ui.stack.ZStack
import app.ui3.Percent
import com.android.billingclient.api.ProductDetails

/**
 * Twelve upper-case file-format names, kept in this order.
 */
val supportedFormats = listOf(
    "OBJ", "GLTF", "DXF", "FBX", "PLY", "DAE", "USDZ", "STL", "XYZ", "LAS", "PTS", "RAW"
)

/**
 * Each preview wraps a CtaButton with a no-op click in a ContentCard; only the text and style
 * differ between them.
 */
@Composable
fun PreviewButtonPrimary() {
    ContentCard {
        CtaButton(
            text = "Upgrade",
            onClick = {},
            style = SystemButtonStyle.BUTTON_STYLE_PRIMARY,
        )
    }
}

@Composable
fun PreviewButtonSecondary() {
    ContentCard {
        CtaButton(
            text = "Secondary",
            onClick = {},
            style = SystemButtonStyle.BUTTON_STYLE_SECONDARY,
        )
    }
}


/**
 * The shape parameter, named file, is used both for the clip shape and for the outline, which
 * draws in the theme's outline colour. When both optional values are null, only the empty bordered
 * stack is drawn.
 */
@Composable
fun ThumbnailImage(
    utcTimestamp: Int? = null,
    url: String? = null,
    file: Shape = RoundedCornerShape(64),
) {
    VStack(
        alignment = Alignment.CenterHorizontally,
        arrangement = Arrangement.spacedBy(2.dp),
        shape = file,
        border = BorderStroke(1.dp, color(ColorSchemeLocal.local.current.outline)),
        padding = PaddingValues(top = 6.dp, bottom = 8.dp),
    ) {
        if (utcTimestamp != null) {
            PaywallIcon(utcTimestamp)
        }
        if (url != null) {
            Token(url)
        }
    }
}


@Composable
fun UsageLimitBadge() {
    val proTier = ProPricingTier.instance
    val photoCaptureFeatures = rememberTierFeatures(proTier)

    // When rememberTierFeatures yields null, both values stay null, and the string templates below
    // print the text null in their place.
    val totalPhotoCaptures = photoCaptureFeatures?.let { UsageLimit.from(it.totalPhotoCaptures) }
    val maxImagesPerPhotoCaptureCloud = photoCaptureFeatures?.let { UsageLimit.from(it.maxImagesPerPhotoCaptureCloud) }

    ContentCard {
        Token("Total photos captures: $totalPhotoCaptures")
        Token("Max images per photo capture: $maxImagesPerPhotoCaptureCloud")
    }
}

@Composable
fun PreviewButtonTertiary() {
    ContentCard {
        CtaButton(
            text = "Tertiary",
            onClick = {},
            style = SystemButtonStyle.BUTTON_STYLE_TERTIARY,
        )
    }
}

@Composable
fun PreviewButtonQuaternary() {
    ContentCard {
        CtaButton(
            text = "Quaternary",
            onClick = {},
            style = SystemButtonStyle.BUTTON_STYLE_QUATERNARY,
        )
    }
}

@Composable
fun ContentCard(content: @Composable () -> Unit) {
    // The card background is the theme's surfaceHigh colour at 70% alpha, so whatever is behind
    // the card partly shows through.
    val color = color(ColorSchemeLocal.local.current.surfaceHigh).copy(alpha = 0.7f)
    ZStack(
        Modifier.padding(vertical = 16.dp),
        alignment = Alignment.Center,
        shape = RoundedCornerShape(16.dp),
        width = Percent(100),
        background = color,
        padding = PaddingValues(16.dp, 8.dp, 16.dp, 16.dp),
        content = { content() },
    )
}

@Composable
fun ScaffoldContainer(body: @Composable (PaddingValues) -> Unit) {
    // The body receives the Scaffold's inner padding, inside the outer 10dp margin.
    Scaffold(Modifier.padding(10.dp), content = body)
}

@Composable
fun UpgradeFunnelScreen(
    funnel: UpgradeFunnel,
    enableFunnel: Boolean,
    context: NavigationContext = currentNavigationContext(),
    billingManager: BillingClient = BillingHost.billingManagerLocal.current,
    subscriptions: List<*> = rememberSubscriptions(),
    upgradeVm: UpgradeViewModel = viewModel(),
    featureGateVm: FeatureGateViewModel = viewModel(),
    ctx: Context = LocalContext.current,
) {
    val configState by upgradeVm.basicTierState.collectAsState(PlanLoading)
    val saleState by featureGateVm.state.collectAsState()

    // EmptyOption and PlanLoading both count as loading, and their state comes from tierStateOf.
    // ConfigLoaded unwraps its value. ConfigFailed also uses tierStateOf but clears the loading
    // flag, so the content stops showing a loading state.
    val (tierState, isLoading) = when (configState) {
        is EmptyOption, is PlanLoading -> tierStateOf(configState) to true
        is ConfigLoaded<*> -> (configState as ConfigLoaded<SubscriptionTierState>).value to false
        is ConfigFailed -> tierStateOf(configState) to false
    }

    val isBasicEnabled = tierState.isBasicTierEnabled
    val upgradeTier = tierState.upgradeTier
    val monthlyId = tierState.monthlyProduct
    // The injected BillingClient is cast to BillingManager here and again below, because the
    // product and offer lookups are called on that type.
    val monthlyProduct = (billingManager as BillingManager).findProductDetails(monthlyId)
    val yearlyId = tierState.yearlyProduct
    val yearlyProduct = billingManager.findProductDetails(yearlyId)
    val manager = billingManager as BillingManager
    val monthlyPhase = manager.getCheapestPricingPhase(monthlyProduct)
    val tiers = mutableListOf<ProductDetails.SubscriptionOfferDetails>()
    // A free-trial offer on the yearly product takes priority; getBasePlanOffer is used only when
    // it returns null.
    val basePlan = manager.getFreeTrialOffer(yearlyProduct) ?: manager.getBasePlanOffer(yearlyProduct)
    // First phase of the base plan that is not free
    val firstPaidPhase = basePlan?.pricingPhases?.pricingPhaseList?.firstOrNull { it.priceAmountMicros != 0L }
    // Null whenever there is no base plan or every phase of it is free.
    val pricingPhase = firstPaidPhase?.let { PricingPhaseUi(it.formattedPrice, it.billingPeriod, it.priceAmountMicros) }
    // Only yearly offers with at least one tag are kept. A null product or null offer list gives
    // an empty list.
    val yearlyOffers = yearlyProduct?.subscriptionOfferDetails
        ?.filter { it.offerTags.isNotEmpty() }
        ?: emptyList()
    // Sale offers are looked for only while the feature-gate state is active. An offer qualifies
    // when SaleUtils finds an active sale among its tags.
    val saleOffers = if (saleState.active) {
        yearlyOffers.filter { SaleUtils.findActiveSale(it.offerTags) != null }
    } else emptyList()
    // This list drops offers tagged as the New Year's sale, so those appear only through the sale
    // branch above.
    val nonSaleOffers = yearlyOffers.filter { !SaleUtils.isNewYearsSale(it.offerTags) }

    // Sale offers replace the base plan and the regular offers
    if (saleOffers.isNotEmpty()) {
        // For example, with an active sale matching one tagged offer, the list holds just that
        // offer. With no match, it holds the base plan (if any) followed by every non-New-Year's
        // tagged offer.
        tiers.addAll(saleOffers)
    } else {
        if (basePlan != null) tiers.add(basePlan)
        tiers.addAll(nonSaleOffers)
    }

    // Both values are remembered without keys, so recomposition keeps the user's choice. The offer
    // starts as null until the effect below fills it in.
    val (selectedProduct, setSelectedProduct) = remember { mutableStateOf(yearlyProduct) }
    val (selectedOffer, setSelectedOffer) = remember { mutableStateOf<ProductDetails.SubscriptionOfferDetails?>(null) }

    // Rerunning on a new yearly product or a changed offer list resets the selection to the yearly
    // product and the first listed offer, or null when the list is empty.
    LaunchedEffect(yearlyProduct, tiers) {
        setSelectedProduct(yearlyProduct)
        setSelectedOffer(tiers.firstOrNull())
    }

    val purchaseState = rememberPurchaseState()

    // Evaluated once for each Context instance rather than on every recomposition.
    val isNotPhone = remember(ctx) { !ctx.isPhoneDevice() }

    // Its result is cast to DisposableEffectResult, and the effect is disposed and recreated
    // whenever subscriptions or enableFunnel change.
    DisposableEffect(subscriptions, enableFunnel) {
        EffectOrCallback(0, subscriptions, context, enableFunnel).invoke(this) as DisposableEffectResult
    }

    DisposableEffect(ctx, upgradeTier) {
        // Recreated when the context or upgrade tier changes.
        BridgeLambda(ctx, upgradeTier, funnel, 4).invoke(this) as DisposableEffectResult
    }

    ZStack(
        Modifier.fillMaxSize(),
        alignment = Alignment.TopCenter,
        width = Percent(100),
        background = color(ColorSchemeLocal.local.current.background),
    ) {
        PaywallContent(isLoading, tierState, funnel, isBasicEnabled, selectedProduct, monthlyProduct, setSelectedProduct, setSelectedOffer, tiers, purchaseState, selectedOffer, ctx, upgradeTier, manager, monthlyPhase, yearlyProduct, featureGateVm, pricingPhase, isNotPhone)
    }
}

@Composable
fun ProfileSectionFooter() {
    ContentCard {
        ProfileFooterInfo()
    }
}
