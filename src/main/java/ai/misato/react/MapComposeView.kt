/*
 * Hosts the Compose map inside a React Native view. Props arrive as writes to the four state
 * flows, and the MapView composable collects those flows, so each write redraws the map. The
 * view's id, its React tag, lets MapView address its events to this view.
 */
package ai.misato.react

import android.annotation.SuppressLint
import android.view.MotionEvent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import com.facebook.react.uimanager.ThemedReactContext
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.MutableStateFlow

@SuppressLint("ViewConstructor")
internal class MapComposeView(val context: ThemedReactContext): AbstractComposeView(context) {
    /**
     * Null until the prop is set; MapView moves the camera only once a location exists.
     */
    val initialLocation = MutableStateFlow<LatLng?>(null)
    val initialZoom = MutableStateFlow(14f)
    val markers = MutableStateFlow<List<MapMarker>>(emptyList())
    /**
     * Id of the marker drawn above the others, compared with MapMarker.id.
     */
    val selectedMarker = MutableStateFlow<String?>(null)

    @Composable
    override fun Content() {
        MapView(
            context,
            id,
            initialLocation,
            initialZoom,
            markers,
            selectedMarker
        )
    }

    // Keeps parents from intercepting touches while a gesture on the map is in progress
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> parent.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.onInterceptTouchEvent(event)
    }
}
