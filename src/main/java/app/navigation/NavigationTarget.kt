package app.navigation

/**
 * A destination the app was asked to navigate to, with its source.
 */
data class NavigationTarget(
  val destination: Route,
  val source: AnalyticsEvent,
)
