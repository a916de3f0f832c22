/*
 * Carries a view's onLoadedData notification to JS with no payload.
 */
package ai.misato.react

import com.facebook.react.uimanager.events.Event

internal class OnLoadedDataEvent(
    surfaceId: Int,
    viewId: Int,
) : Event<OnLoadedDataEvent>(surfaceId, viewId) {
    override fun getEventData(): Nothing? = null

    override fun getEventName(): String = "onLoadedData"
}
