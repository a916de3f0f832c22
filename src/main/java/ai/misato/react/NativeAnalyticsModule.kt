/*
 * A React Native module whose methods forward JS analytics calls to the app's analytics service.
 * Each ReadableMap is turned into a map, and a missing property map becomes an empty one.
 */
package ai.misato.react

import app.download2.analytics
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap

/**
 * Hands the JS side's analytics calls to the app's analytics service.
 */
class NativeAnalyticsModule(reactContext: ReactApplicationContext) : NativeAnalyticsModuleSpec(reactContext) {
    /**
     * Looked up on every call, not stored.
     */
    private val analytics get() = reactApplicationContext.analytics

    override fun identify(userId: String, traits: ReadableMap?) =
        analytics.identify(userId, traits?.toHashMap() ?: emptyMap<String, Any?>())

    override fun reset() = analytics.reset()

    override fun setUserProperties(properties: ReadableMap) = analytics.setUserProperties(properties.toHashMap())

    /**
     * Handled exactly as track.
     */
    override fun trackSample(event: String, properties: ReadableMap?) = track(event, properties)

    override fun track(event: String, properties: ReadableMap?) =
        analytics.track(event, properties?.toHashMap() ?: emptyMap<String, Any?>())
}
