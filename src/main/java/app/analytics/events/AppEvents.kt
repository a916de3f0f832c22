package app.analytics.events

import ai.misato.analytics.AnalyticsService

/** The app's launch events. */
object AppEvents {
    /** Records the event [name] with its [properties], made as the app launched, on [analytics]. */
    fun trackLaunch(analytics: AnalyticsService, name: String, properties: Map<String, Any?>) =
        analytics.track(name, properties)
}
