package ai.misato.react

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidView
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.Arguments
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.events.Event
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/**
 * Exposes only the map view manager; this package adds no native modules.
 */
class MapViewPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return emptyList()
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return listOf(
            MapViewManager(reactContext)
        )
    }

    /**
     * Returns null for every name, since createNativeModules supplies none.
     */
    override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? {
        return null
    }
}

/**
 * The map that MapComposeView shows: a Google map centred on the initial location and zoom, with
 * a marker per entry. A tap on a marker and the camera coming to rest are sent to JS as
 * onSelectMarker and onRegionChange.
 */
@Composable
internal fun MapView(
    context: ThemedReactContext,
    id: Int,
    initialLocation: StateFlow<LatLng?>,
    initialZoom: StateFlow<Float>,
    markers: StateFlow<List<MapMarker>>,
    selectedMarker: StateFlow<String?>,
) {
    val location by initialLocation.collectAsState()
    val zoom by initialZoom.collectAsState()
    val markerList by markers.collectAsState()
    val selected by selectedMarker.collectAsState()
    val appliedCamera = remember { arrayOfNulls<Pair<LatLng, Float>>(1) }
    val dispatch = { event: Event<*> ->
        UIManagerHelper.getEventDispatcherForReactTag(context, id)?.dispatchEvent(event)
    }
    AndroidView(
        factory = { viewContext ->
            MapView(viewContext).apply {
                onCreate(null)
                onResume()
                getMapAsync { map ->
                    map.setOnMarkerClickListener { marker ->
                        dispatch(OnSelectMarkerEvent(UIManagerHelper.getSurfaceId(context), id,
                            Arguments.createMap().apply { putString("key", marker.tag as String) }))
                        false
                    }
                    map.setOnCameraIdleListener {
                        val target = map.cameraPosition.target
                        dispatch(OnRegionChangeEvent(UIManagerHelper.getSurfaceId(context), id,
                            Arguments.createMap().apply {
                                putDouble("latitude", target.latitude)
                                putDouble("longitude", target.longitude)
                                putDouble("zoom", map.cameraPosition.zoom.toDouble())
                            }))
                    }
                }
            }
        },
        update = { view ->
            view.getMapAsync { map ->
                map.clear()
                for (marker in markerList) {
                    map.addMarker(
                        MarkerOptions().position(marker.location).zIndex(if (marker.id == selected) 1f else 0f)
                    )?.tag = marker.id
                }
                location?.let {
                    val camera = it to zoom
                    if (appliedCamera[0] != camera) {
                        appliedCamera[0] = camera
                        map.moveCamera(CameraUpdateFactory.newLatLngZoom(it, zoom))
                    }
                }
            }
        },
        onRelease = { view ->
            view.onPause()
            view.onDestroy()
        },
    )
}

// The map's defaults before React Native sets its props, each a fresh flow as MapComposeView starts
// them (LazyValueFactory kinds 10 to 12 make them lazily): no location, no selected marker, zoom 14.

/** The map's location before one is given: none. */
fun createDefaultMapState(): MutableStateFlow<LatLng?> = MutableStateFlow(null)

/** The marker that a tap selected: none yet. */
fun createDefaultMapEvents(): MutableStateFlow<String?> = MutableStateFlow(null)

/** The map's zoom before one is given. */
fun createDefaultMapSettings(): MutableStateFlow<Float> = MutableStateFlow(14f)
