/*
 * Renders the account rows of the settings screen. Subscription rows appear only when the billing
 * manager reports a latest purchase with a product. A cancel row is added for a live, uncanceled
 * subscription. The delete-account row always renders.
 */
package app.misato.overlay

import ai.misato.R
import ai.misato.navigation.NavigationContext
import ai.misato.navigation.openUrl
import ai.misato.navigation.showDeleteAccount

import app.misato.form.rememberUserState

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.UriHandler

import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.color
import app.paywall.BillingManager

import components.SettingsRow

@Composable
internal fun SubscriptionBenefitsList(
    purchases: BillingManager,
    navigation: NavigationContext,
    urlOpener: UriHandler,
) {
    // Takes the first product of the latest purchase. It is null when there is no purchase or it
    // lists no products.
    val productId = purchases.latestPurchase?.products?.firstOrNull()

    if (productId != null) {
        // The management page is keyed by that product id. Both the manage row and the cancel row
        // open this same address.
        val manageUri = "https://play.google.com/store/account/subscriptions?sku=${productId}&package=com.example.app"
        val user = rememberUserState().value

        val subscription = user?.subscription

        // The remember keys rebuild the click lambda only when the opener or the address changes.
        SettingsRow(
            R.drawable.icon_crown,
            R.string.ManageSubscription,
            onClick = remember(urlOpener, manageUri) { { urlOpener.openUri(manageUri) } },
        )
        // A canceled value of null counts as not canceled, so the cancel row shows unless the flag
        // is explicitly true.
        if (subscription != null && subscription.canceled != true) {
            SettingsRow(
                R.drawable.icon_circle_close,
                R.string.CancelSubscription,
                tint = color(ColorSchemeLocal.local.current.destructive),
                onClick = remember(navigation, manageUri) { { navigation.openUrl(manageUri) } },
            )
        }
    }

    // Outside the product check, so this row shows even with no purchase.
    SettingsRow(
        R.drawable.icon_trash,
        R.string.DeleteMisatoAccount,
        tint = color(ColorSchemeLocal.local.current.destructive),
        onClick = remember(navigation) { { navigation.showDeleteAccount() } },
    )
}
