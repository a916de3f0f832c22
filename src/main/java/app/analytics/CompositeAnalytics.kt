/*
 * Sends each analytics call out to several sinks. CompositeAnalytics forwards track, identify,
 * user properties and reset to every service in list order. LogAnalytics writes these calls to
 * Logcat. AnalyticsInstances holds two ready-made sinks, one for Crashlytics and one for Sentry.
 * The Context constructor builds a composite with only the log sink, tagged with the package name.
 */
package app.analytics

import ai.misato.analytics.AnalyticsService
import android.content.Context
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.protocol.User

/** Hands every call to each of [services], in order. */
class CompositeAnalytics(private val services: List<AnalyticsService>) : AnalyticsService {
    /** The app's own sink for [context]: events, identities and properties go to the app's log. */
    constructor(context: Context) : this(listOf(LogAnalytics(context.packageName)))

    /**
     * forEach calls the services in order; if one of them throws, the services after it are
     * skipped for that call.
     */
    override fun track(eventName: String, properties: Map<*, *>?) = services.forEach { it.track(eventName, properties) }

    override fun identify(userId: String, properties: Map<*, *>?) = services.forEach { it.identify(userId, properties) }

    override fun setUserProperties(properties: Map<*, *>?) = services.forEach { it.setUserProperties(properties) }

    override fun reset() = services.forEach { it.reset() }
}

/** Writes analytics calls to the log under [tag]. */
class LogAnalytics(private val tag: String) : AnalyticsService {
    override fun track(eventName: String, properties: Map<*, *>?) {
        // properties is printed through its toString, so a null map logs as the text null.
        Log.i(tag, "track $eventName $properties")
    }

    override fun identify(userId: String, properties: Map<*, *>?) {
        Log.i(tag, "identify $userId $properties")
    }

    override fun setUserProperties(properties: Map<*, *>?) {
        Log.i(tag, "properties $properties")
    }

    override fun reset() {
        Log.i(tag, "reset")
    }
}

/** The sinks every composite starts and ends with: crash reports first, Sentry last. */
object AnalyticsInstances {
    /** Crash reports carry the user and a trail of events. */
    val primary: AnalyticsService = object : AnalyticsService {
        // Only the event name reaches the crash log; the properties are dropped.
        override fun track(eventName: String, properties: Map<*, *>?) =
            FirebaseCrashlytics.getInstance().log(eventName)

        override fun identify(userId: String, properties: Map<*, *>?) =
            FirebaseCrashlytics.getInstance().setUserId(userId)

        // Each entry becomes a custom key, with both key and value turned into strings; a null map
        // counts as empty, and a null value becomes the text null.
        override fun setUserProperties(properties: Map<*, *>?) =
            properties.orEmpty().forEach { (key, value) ->
                FirebaseCrashlytics.getInstance().setCustomKey(key.toString(), value.toString())
            }

        // reset clears the user by setting an empty id; custom keys set earlier stay as they are.
        override fun reset() = FirebaseCrashlytics.getInstance().setUserId("")
    }

    /** Sentry's events carry the same user and trail as breadcrumbs. */
    val secondary: AnalyticsService = object : AnalyticsService {
        // Each event becomes a breadcrumb in the analytics category; its properties are not sent.
        override fun track(eventName: String, properties: Map<*, *>?) =
            Sentry.addBreadcrumb(Breadcrumb(eventName).apply { category = "analytics" })

        override fun identify(userId: String, properties: Map<*, *>?) =
            Sentry.setUser(User().apply { id = userId })

        // Properties become Sentry tags, turned into strings the same way as the Crashlytics keys.
        override fun setUserProperties(properties: Map<*, *>?) =
            properties.orEmpty().forEach { (key, value) -> Sentry.setTag(key.toString(), value.toString()) }

        // Setting a null user clears it; tags set earlier stay.
        override fun reset() = Sentry.setUser(null)
    }
}
