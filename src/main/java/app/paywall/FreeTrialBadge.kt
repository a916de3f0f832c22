package app.paywall

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/**
 * Renders the free-trial badge for a subscription whose trial lasts [days] days.
 */
@Composable
fun FreeTrialBadge(days: Long) {
    // Both lines share one weight so the two-line badge reads as a single label.
    val weight = FontWeight.SemiBold
    AppText(text = "Get $days Day", weight = weight, textAlign = TextAlign.Center)
    AppText(text = "Free Trial", weight = weight, textAlign = TextAlign.Center)
}
