/*
 * Exposes MapComposeView to React Native under the name "MapView". The delegate routes incoming
 * props to the setters, which parse the JS values and write them into the view's state flows; the
 * composable then redraws from those flows. The manager also declares the two direct events the
 * map emits. It disposes each view's composition before React Native recycles the view.
 */
package ai.misato.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.viewmanagers.MapViewManagerDelegate
import com.facebook.react.viewmanagers.MapViewManagerInterface
import com.google.android.gms.maps.model.LatLng

@ReactModule(name = MapViewManager.Companion.NAME)
internal class MapViewManager(reactContext: ReactApplicationContext) :
    SimpleViewManager<MapComposeView>(), MapViewManagerInterface<MapComposeView> {

    /**
     * Returned by getDelegate, so React Native routes prop updates through it to the setters
     * below.
     */
    private val delegate = MapViewManagerDelegate<MapComposeView, MapViewManager>(this)

    override fun createViewInstance(context: ThemedReactContext): MapComposeView {
        return MapComposeView(context)
    }

    override fun getDelegate(): MapViewManagerDelegate<MapComposeView, MapViewManager> {
        return delegate
    }

    override fun prepareToRecycleView(
        reactContext: ThemedReactContext,
        view: MapComposeView
    ): MapComposeView? {
        // Dispose the composition before the view is recycled
        view.disposeComposition()
        return super.prepareToRecycleView(reactContext, view)
    }

    @ReactProp(name = "initialLocation")
    override fun setInitialLocation(view: MapComposeView?, value: ReadableMap?) {
        // A null map sets the location to null, which leaves the camera where it is. A non-null
        // map must carry both latitude and longitude; for example, {latitude: 35.6, longitude:
        // 139.7} gives LatLng(35.6, 139.7).
        val location = value?.let { map ->
            LatLng(map.getDouble("latitude"), map.getDouble("longitude"))
        }
        view?.initialLocation?.value = location
    }

    @ReactProp(name = "initialZoom")
    override fun setInitialZoom(view: MapComposeView?, value: Double) {
        // JS numbers arrive as Double, while the map's zoom is a Float.
        view?.initialZoom?.value = value.toFloat()
    }

    @ReactProp(name = "markers")
    override fun setMarkers(view: MapComposeView?, value: ReadableArray?) {
        // Every entry must be a map with a "key" string, or the !! throws. A null array yields no
        // markers.
        val markers = value?.let { array ->
            (0 until array.size()).map { index ->
                val map = array.getMap(index)!!
                MapMarker(
                    id = map.getString("key")!!,
                    location = LatLng(map.getDouble("latitude"), map.getDouble("longitude"))
                )
            }
        } ?: emptyList()

        view?.markers?.value = markers
    }

    @ReactProp(name = "selectedMarker")
    override fun setSelectedMarker(view: MapComposeView?, value: String?) {
        // Matched against each marker's key; the matching marker is drawn with a higher z-index.
        view?.selectedMarker?.value = value
    }

    override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any> {
        // Starts from whatever the superclass exports, or from an empty map if it exports none. It
        // then adds both events, each with a registration name equal to its event name.
        return (super.getExportedCustomDirectEventTypeConstants() as MutableMap<String, Any>?
            ?: mutableMapOf()).apply {
            put(ON_SELECT_MARKER, mapOf("registrationName" to ON_SELECT_MARKER))
            put(ON_REGION_CHANGE, mapOf("registrationName" to ON_REGION_CHANGE))
        }
    }

    override fun getName() = NAME

    companion object {
        const val NAME = "MapView"
        const val ON_SELECT_MARKER = "onSelectMarker"
        const val ON_REGION_CHANGE = "onRegionChange"
    }
}
