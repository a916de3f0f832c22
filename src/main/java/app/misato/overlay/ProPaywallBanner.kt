/*
 * Stack content that draws a panel around a remembered PaywallContent built from onToggle, enabled
 * and selection, followed by a crown icon button labelled "Open Paywall". The button's click
 * handler is a ClickAction over navigation, subscriptions and selection. It is kept between the L
 * and D calls and rebuilt only when an input check reports true or g yields Sentinels.EMPTY.
 */
package app.misato.overlay

import actions.ClickAction
import ai.misato.R
import ai.misato.navigation.NavigationContext
import androidx.compose.runtime.Composer
import composelambda.ComposableBlocks
import composeruntime.MutableStateHolder
import composeruntime.Sentinels
import layout.VStackScope
import lists.Lists
import paywall.PaywallContent
import settingsui.SettingsWidgets
import subscription.SubscriptionManager

class ProPaywallBanner(
    val subscriptions: SubscriptionManager,
    val navigation: NavigationContext,
    val onToggle: Function1<*, *>,
    val enabled: Boolean,
    val selection: MutableStateHolder,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as VStackScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.y()
        } else {
            Lists.panel(
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, false, null,
                ComposableBlocks.remember(-1847585757, PaywallContent(onToggle, enabled, selection), composer),
                composer, 0, 0, 48, 2097151
            )
            val icon: Int? = R.drawable.icon_crown
            composer.L(-1746271574)
            val subscriptionsChanged = composer.l(subscriptions)
            // Boolean or does not short-circuit, so l still runs for navigation even when
            // subscriptions already reported true.
            val inputsChanged = subscriptionsChanged or composer.l(navigation)
            var action = composer.g()
            // A new ClickAction is built and handed to E when an input check was true or g
            // returned Sentinels.EMPTY. Otherwise the value from g is reused as the click handler.
            if (inputsChanged || action === Sentinels.EMPTY) {
                action = ClickAction(13, navigation, subscriptions, selection)
                composer.E(action)
            }
            val openPaywall = action as Function0<*>
            composer.D()
            SettingsWidgets.iconButton(icon, "Open Paywall", null, null, null, null, openPaywall, composer, 48, 60)
        }
        return Unit
    }
}
