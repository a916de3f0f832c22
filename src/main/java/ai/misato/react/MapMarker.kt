/*
 * A map marker's key, used as its id, and its position.
 */
package ai.misato.react

import com.google.android.gms.maps.model.LatLng
import app.schema.Identifiable

internal data class MapMarker(override val id: String, val location: LatLng): Identifiable
