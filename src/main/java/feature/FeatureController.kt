package feature

import ai.misato.analytics.AnalyticsService
import androidx.compose.foundation.lazy.LazyListState

/** Holds a feature's [config] with the list ([listState]) it shows in and the [analytics] it reports to. */
class FeatureController(
    val config: FeatureConfig,
    val listState: LazyListState,
    val analytics: AnalyticsService,
)
