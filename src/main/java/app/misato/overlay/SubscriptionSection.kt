package app.misato.overlay

import ai.misato.R
import ai.misato.navigation.NavigationContext

import account.rememberUserState

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import billing.PurchaseProvider

import components.SettingsRow

import platform.UrlOpener

import theme.LocalAppColors

@Composable
internal fun SubscriptionBenefitsList(
    purchases: PurchaseProvider,
    navigation: NavigationContext,
    urlOpener: UrlOpener,
) {
    // Only the first product of the latest purchase is used to build the manage link.
    val productId = purchases.latestPurchase()?.products?.firstOrNull()

    if (productId != null) {
        // The product id is placed in the link unencoded.
        val manageUri = "https://play.google.com/store/account/subscriptions?sku=${productId}&package=com.example.app"
        // Null while no user is loaded, which hides the cancel row.
        val user = rememberUserState().value

        val subscription = user?.subscription

        SettingsRow(
            R.drawable.icon_crown,
            R.string.ManageSubscription,
            onClick = remember(urlOpener, manageUri) { { urlOpener.open(manageUri) } },
        )
        // A null canceled flag counts as active, so the cancel row shows.
        if (subscription != null && subscription.canceled != true) {
            SettingsRow(
                R.drawable.icon_circle_close,
                R.string.CancelSubscription,
                tint = LocalAppColors.current.destructive,
                onClick = remember(navigation, manageUri) { { navigation.openUrl(manageUri) } },
            )
        }
    }

    // Shown even without any purchase.
    SettingsRow(
        R.drawable.icon_trash,
        R.string.DeleteMisatoAccount,
        tint = LocalAppColors.current.destructive,
        onClick = remember(navigation) { { navigation.showDeleteAccount() } },
    )
}
