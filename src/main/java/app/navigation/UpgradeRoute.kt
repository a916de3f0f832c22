package app.navigation

import ai.misato.navigation.NavigationRoute
import ai.misato.schema.UpgradeFunnel
import app.paywall.UpgradeFunnelScreen

/** Route to the native paywall, opened from [funnel]; [showTransitions] is handed to the screen. */
class UpgradeRoute(val funnel: UpgradeFunnel, val showTransitions: Boolean) :
    NavigationRoute("upgrade", { UpgradeFunnelScreen(funnel, showTransitions) })
