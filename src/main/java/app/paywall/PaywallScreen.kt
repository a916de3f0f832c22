package app.paywall

import ai.misato.navigation.NavigationContext
import ai.misato.schema.ProPricingTier
import ai.misato.schema.UpgradeFunnel

import android.content.Context

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import billing.BillingProvider
import borders.Border
import borders.LocalBorderColors
import app.holder.ProductDetails
import com.facebook.imagepipeline.nativecode.b_2
import core.Loadable
import corners.FixedCorners
import corners.PercentCorners
import effects.KeyedEffect
import effects.rememberKeyed
import effects.rememberMutableState
import features.rememberTierFeatures
import layout.Gravity
import nav.currentNavigationContext
import payments.tierStateOf
import purchase.rememberPurchaseState
import scaffold.ScaffoldLayout
import shapes.ButtonShape
import spacing.itemSpacing
import surfaces.ScreenBox
import theme.LocalThemeColors

val supportedFormats = listOf(
    "OBJ", "GLTF", "DXF", "FBX", "PLY", "DAE", "USDZ", "STL", "XYZ", "LAS", "PTS", "RAW"
)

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


@Composable
fun ThumbnailImage(
    utcTimestamp: Int? = null,
    url: String? = null,
    file: ButtonShape = FixedCorners(64),
) {
    b_2.e(
        alignment = Gravity.thumbnail,
        spacing = itemSpacing(2.dp),
        shape = file,
        border = Border(1.dp, LocalBorderColors.current.outline),
        contentPadding = PaddingValues(top = 6.dp, bottom = 8.dp),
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
    val proTier = ProPricingTier
    val photoCaptureFeatures = rememberTierFeatures(proTier)

    // Stays null until the tier features resolve, and the badge text then shows "null".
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
    val color = LocalThemeColors.current.cardBackground.copy(alpha = 0.7f)
    b_2.e(
        alignment = Gravity.card,
        corners = 16.dp,
        padding = PaddingValues(vertical = 16.dp),
        shape = PercentCorners(100),
        color = color,
        contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 16.dp),
        content = content,
    )
}

@Composable
fun ScaffoldContainer(body: @Composable (PaddingValues) -> Unit) {
    ScaffoldLayout(spacing = 10.dp, body = body)
}

@Composable
fun UpgradeFunnelScreen(
    funnel: UpgradeFunnel,
    enableFunnel: Boolean,
    context: NavigationContext = currentNavigationContext(),
    billingManager: BillingProvider = BillingManager.current,
    subscriptions: List<*> = rememberSubscriptions(),
    upgradeVm: UpgradeViewModel = hiltViewModel(),
    featureGateVm: FeatureGateViewModel = hiltViewModel(),
    ctx: Context = LocalContext.current,
) {
    val configState by upgradeVm.tierState.collectAsState(Loadable.Loading)
    val saleState by featureGateVm.saleState.collectAsState()

    // Pending and Loading both count as loading, and only they do; Failed still yields a tier
    // state but stops the loading indicator.
    val (tierState, isLoading) = when (configState) {
        is Loadable.Pending, is Loadable.Loading -> tierStateOf(configState) to true
        is Loadable.Data -> (configState as Loadable.Data<SubscriptionTierState>).value to false
        is Loadable.Failed -> tierStateOf(configState) to false
    }

    val isBasicEnabled = tierState.basicEnabled
    val upgradeTier = tierState.tier
    val monthlyId = tierState.monthlyId
    // The lookup happens for every recomposition; a missing id or unloaded product yields null
    // details.
    val monthlyProduct = BillingManager.productDetails(monthlyId)
    val yearlyId = tierState.yearlyId
    val yearlyProduct = BillingManager.productDetails(yearlyId)
    // The cast throws if a provider other than BillingManager is passed in.
    val manager = billingManager as BillingManager
    val monthlyPhase = manager.pricingPhase(monthlyProduct)
    val tiers = mutableListOf<ProductDetails.SubscriptionOfferDetails>()
    // The yearly plan's preferred offer wins, and the default offer is used only when no preferred
    // one exists; both may be null when the yearly product is not yet loaded.
    val basePlan = manager.preferredOffer(yearlyProduct) ?: manager.defaultOffer(yearlyProduct)
    // First phase of the base plan that is not free
    val firstPaidPhase = basePlan?.pricingPhases?.pricingPhaseList?.firstOrNull { it.priceAmountMicros != 0L }
    val pricingPhase = firstPaidPhase?.let { PricingPhaseUi(it.formattedPrice, it.billingPeriod, it.priceAmountMicros) }
    // Only tagged offers are kept, so an untagged base plan never appears twice alongside the
    // explicit basePlan entry.
    val yearlyOffers = yearlyProduct?.subscriptionOfferDetails
        ?.filter { it.offerTags.isNotEmpty() }
        ?: emptyList()
    // Sale offers are used only while the sale is active; when it is not, tagged sale offers are
    // dropped from both lists.
    val saleOffers = if (saleState.active) {
        yearlyOffers.filter { SaleUtils.findSaleTag(it.offerTags) != null }
    } else emptyList()
    val nonSaleOffers = yearlyOffers.filter { !SaleUtils.isSaleTagged(it.offerTags) }

    // Sale offers replace the base plan and the regular offers
    if (saleOffers.isNotEmpty()) {
        tiers.addAll(saleOffers)
    } else {
        if (basePlan != null) tiers.add(basePlan)
        tiers.addAll(nonSaleOffers)
    }

    val (selectedProduct, setSelectedProduct) = rememberMutableState(yearlyProduct)
    val (selectedOffer, setSelectedOffer) = rememberMutableState<ProductDetails.SubscriptionOfferDetails?>(null)

    // Keyed on the product and tier list so a reload or sale change resets the selection to the
    // first tier; with no tiers the selected offer is null.
    KeyedEffect(yearlyProduct, tiers) {
        setSelectedProduct(yearlyProduct)
        setSelectedOffer(tiers.firstOrNull())
    }

    val purchaseState = rememberPurchaseState()

    val isNotPhone = rememberKeyed(ctx) { !ctx.isPhoneDevice() }

    // Rerun whenever the subscription list or the funnel flag changes, so the sync sees the
    // current pair.
    KeyedEffect(subscriptions, enableFunnel) {
        syncSubscriptions(subscriptions, context, enableFunnel)
    }

    // Logged once per context and tier, so a tier arriving after loading is logged again with the
    // resolved value.
    KeyedEffect(ctx, upgradeTier) {
        logPaywallOpened(ctx, upgradeTier, funnel)
    }

    ScreenBox(
        alignment = Gravity.screen,
        shape = PercentCorners(100),
        color = LocalThemeColors.current.screenBackground,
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
