package app.paywall

import androidx.compose.runtime.Composable
import text.AppText

/**
 * Renders the free-trial badge for a subscription whose trial lasts [days] days.
 */
@Composable
fun app.paywall.FreeTrialBadge(days: Long) {
    // Both lines share one weight so the two-line badge reads as a single label.
    val weight = o.p0_2.e
    AppText(text = "Get $days Day", weight = weight, textAlign = V2.k_2(3))
    AppText(text = "Free Trial", weight = weight, textAlign = V2.k_2(3))
}
