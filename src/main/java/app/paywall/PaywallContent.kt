/*
 * Gathers the paywall's small building blocks: themed buttons, text and icons, price labels built
 * from Play Billing pricing phases, the fallback Pro tier state, the account that purchases are
 * made for, remote tier limits, and the body that switches between a spinner and the pricing
 * sheet. Colors are read from ColorSchemeLocal during composition, so a change of scheme recolors
 * everything on recomposition. PaywallContent passes its arguments on by position, so reordering
 * either parameter list changes which value lands where.
 */
package app.paywall

import ai.misato.R
import ai.misato.schema.PaywallConfig
import ai.misato.schema.PricingTier
import ai.misato.schema.ProPricingTier
import ai.misato.schema.UpgradeFunnel
import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.config.ConfigEvent
import app.download2.analytics
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.color
import app.misato.form.rememberUserContext
import app.schema.UserAccount
import com.android.billingclient.api.ProductDetails
import com.statsig.androidsdk.Statsig
import kotlinx.serialization.json.Json
import org.json.JSONObject

// The paywall's own pieces that UpgradeFunnelScreen, PricingPhaseRow and the badges call.

/** The four button looks of the paywall's call-to-action buttons. */
enum class SystemButtonStyle { BUTTON_STYLE_PRIMARY, BUTTON_STYLE_SECONDARY, BUTTON_STYLE_TERTIARY, BUTTON_STYLE_QUATERNARY }

/**
 * Each style maps to a container color and a content color from the current scheme. Example: the
 * tertiary style draws accent-colored text on the highlight color. The button always fills the
 * width and shows text only.
 */
@Composable
fun CtaButton(text: String, onClick: () -> Unit, style: SystemButtonStyle = SystemButtonStyle.BUTTON_STYLE_PRIMARY, enabled: Boolean = true) {
    val colors = ColorSchemeLocal.local.current
    val (background, content) = when (style) {
        SystemButtonStyle.BUTTON_STYLE_PRIMARY -> colors.accent to colors.onAccent
        SystemButtonStyle.BUTTON_STYLE_SECONDARY -> colors.surfaceHigh to colors.contentColor
        SystemButtonStyle.BUTTON_STYLE_TERTIARY -> colors.highlight to colors.accent
        SystemButtonStyle.BUTTON_STYLE_QUATERNARY -> colors.background to colors.secondaryText
    }
    Button(
        onClick, Modifier.fillMaxWidth(), enabled,
        colors = ButtonDefaults.buttonColors(containerColor = color(background), contentColor = color(content)),
    ) { Text(text) }
}

/** A short label in the paywall's cards. */
@Composable
fun Token(text: String) {
    AppText(text)
}

@Composable
fun AppText(text: String, weight: FontWeight? = null, textAlign: TextAlign? = null) {
    // A null weight or alignment leaves Text's own default in place; only the color is always set,
    // from the scheme's content color.
    Text(text, color = color(ColorSchemeLocal.local.current.contentColor), fontWeight = weight, textAlign = textAlign)
}

@Composable
fun AppIcon(icon: Int) {
    // Icons are fixed at 24 dp and tinted with the accent color. They have no content description,
    // so accessibility services skip them.
    Icon(painterResource(icon), null, Modifier.size(24.dp), tint = color(ColorSchemeLocal.local.current.accent))
}

@Composable
fun PaywallIcon(icon: Int) {
    AppIcon(icon)
}

@Composable
fun Spacer1Size() {
    Spacer(Modifier.size(8.dp))
}

/** A tier's limit as the badge shows it; a negative limit has none. */
object UsageLimit {
    /**
     * Example: from(-1) gives Unlimited, from(0) gives 0, and from(25) gives 25. Zero counts as a
     * limit, not as no limit.
     */
    fun from(limit: Int): String = if (limit < 0) "Unlimited" else limit.toString()
}

/** The export formats, under the profile section. */
@Composable
fun ProfileFooterInfo() {
    Token("Export to ${supportedFormats.joinToString(", ")}")
}

/** The plan's price: with a sale, the regular price struck through, the sale price and its monthly share. */
@Composable
fun PlanPriceLabel(sale: SaleDisplayInfo?, phase: ProductDetails.PricingPhase?) {
    // A sale takes precedence over the phase; with neither one, nothing is drawn.
    if (sale != null) {
        Text(sale.saleUi.originalPrice, color = color(ColorSchemeLocal.local.current.secondaryText), textDecoration = TextDecoration.LineThrough)
        AppText(sale.saleUi.discountedPrice, FontWeight.SemiBold)
        Token(sale.saleUi.perMonth)
    } else if (phase != null) {
        // Example: a phase with formatted price $9.99 and period P1M reads "$9.99 / month".
        AppText("${phase.formattedPrice} / ${periodName(phase.billingPeriod)}", FontWeight.SemiBold)
    }
}

/** An introductory price: how many periods it lasts. */
@Composable
fun IntroPriceNote(phase: ProductDetails.PricingPhase) {
    // Example: three cycles of P1M at $0.99 read "$0.99 for the first 3 × month".
    Token("${phase.formattedPrice} for the first ${phase.billingCycleCount} × ${periodName(phase.billingPeriod)}")
}

/**
 * Only the last letter of the ISO 8601 period is checked, so P1M and P3M both read month. A period
 * ending in anything else, such as P7D, is shown as its raw string.
 */
private fun periodName(isoPeriod: String): String = when {
    isoPeriod.endsWith("Y") -> "year"
    isoPeriod.endsWith("M") -> "month"
    isoPeriod.endsWith("W") -> "week"
    else -> isoPeriod
}

/** The tier state while the tier flag is not known (loading or failed): the Pro plans. */
fun tierStateOf(event: ConfigEvent): SubscriptionTierState = SubscriptionTierState(
    isBasicTierEnabled = false,
    upgradeTier = ProPricingTier.instance,
    monthlyProduct = ai.misato.client.core.PlanKind.MonthlySub,
    yearlyProduct = ai.misato.client.core.PlanKind.YearlySub,
    tierLabelResId = R.string.PRO,
    ctaLabelResId = R.string.GoPro,
)

/** The account that a purchase is made for. */
@Composable
fun rememberPurchaseState(): State<UserAccount?> {
    // The flow is created once per user context and starts as null, so callers see no account
    // until it loads.
    val user = rememberUserContext()
    return remember(user) { user.accountFlow() }.collectAsState(null)
}

/** The limits of [tier] from the remote "paywall_config" (one PaywallConfig per tier id); null while none is there. */
@Composable
fun rememberTierFeatures(tier: PricingTier): PaywallConfig? = remember(tier) {
    // The remote config's map is read at the tier's value. An entry that isn't a map yields null.
    val limits = Statsig.getConfig("paywall_config").getValue()[tier.value] as? Map<*, *>
    // The map is turned into JSON text and decoded; a decode failure becomes null rather than an
    // exception. The result is remembered per tier, so later config updates don't reach a paywall
    // that is already composed.
    limits?.let { runCatching { Json.decodeFromString(PaywallConfig.serializer(), JSONObject(it).toString()) }.getOrNull() }
}

/**
 * A smallest width below 600 dp counts as a phone. Example: 411 dp gives true and 800 dp gives
 * false, in either orientation.
 */
fun Context.isPhoneDevice(): Boolean = resources.configuration.smallestScreenWidthDp < 600

/**
 * The paywall's body: while the tier is loading, a spinner; then the pricing sheet
 * (PricingSheetContent: the tier's title, its plans, the subscribe button and its note).
 */
@Composable
fun PaywallContent(
    isLoading: Boolean,
    tierState: SubscriptionTierState,
    funnel: UpgradeFunnel,
    isBasicEnabled: Boolean,
    selectedProduct: ProductDetails?,
    monthlyProduct: ProductDetails?,
    setSelectedProduct: (ProductDetails?) -> Unit,
    setSelectedOffer: (ProductDetails.SubscriptionOfferDetails?) -> Unit,
    tiers: List<ProductDetails.SubscriptionOfferDetails>,
    purchaseState: State<UserAccount?>,
    selectedOffer: ProductDetails.SubscriptionOfferDetails?,
    ctx: Context,
    upgradeTier: PricingTier,
    manager: BillingManager,
    monthlyPhase: ProductDetails.PricingPhase?,
    yearlyProduct: ProductDetails?,
    featureGateVm: FeatureGateViewModel,
    pricingPhase: PricingPhaseUi?,
    isNotPhone: Boolean,
) {
    if (isLoading) {
        CircularProgressIndicator()
    } else {
        // The offer list is copied into a new ArrayList; every other argument is passed on
        // unchanged and in order.
        PricingSheetContent(
            tierState, funnel, isBasicEnabled, selectedProduct, monthlyProduct, setSelectedProduct, setSelectedOffer, ArrayList(tiers),
            purchaseState, selectedOffer, ctx, upgradeTier, manager, monthlyPhase, yearlyProduct, featureGateVm, pricingPhase, isNotPhone,
        ).invoke(currentComposer, 0)
    }
}
