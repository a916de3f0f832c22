/*
 * Carries a view's onSurfaceReady notification to JS with one field, surface, set to the string
 * given at construction.
 */
package ai.misato.react

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event

internal class OnSurfaceReadyEvent(
    surfaceId: Int,
    viewId: Int,
    private val surface: String,
) : Event<OnSurfaceReadyEvent>(surfaceId, viewId) {
    /**
     * Builds a new map on every call.
     */
    override fun getEventData(): WritableMap? {
        val map = Arguments.createMap()
        map.putString("surface", surface)
        return map
    }

    override fun getEventName(): String = "onSurfaceReady"
}
