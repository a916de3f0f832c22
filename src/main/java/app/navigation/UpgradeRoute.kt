package app.navigation

import ai.misato.navigation.NavigationRoute
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import ai.misato.schema.UpgradeFunnel
import app.paywall.UpgradeFunnelScreen

/** Route to the native paywall, opened from [funnel]; [showTransitions] is handed to the screen. */
class UpgradeRoute(val funnel: UpgradeFunnel, val showTransitions: Boolean) :
    NavigationRoute("upgrade", composableLambdaInstance(-1184731731, true, @Composable { UpgradeFunnelScreen(funnel, showTransitions) }))
