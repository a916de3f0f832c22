/*
 * Carries a view's onSelectMarker notification to JS, passing on the map it was built with
 * unchanged.
 */
package ai.misato.react

import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event

internal class OnSelectMarkerEvent(
    surfaceId: Int,
    viewId: Int,
    private val payload: WritableMap,
) : Event<OnSelectMarkerEvent>(surfaceId, viewId) {
    override fun getEventData(): WritableMap = payload

    override fun getEventName(): String = "onSelectMarker"
}
