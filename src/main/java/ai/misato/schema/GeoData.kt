/*
 * Serializable holder whose three parts are all optional and decode to null when absent.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

@Serializable
public data class GeoData(
    val location: Location? = null,
    val placemark: Placemark? = null,
    val heading: Heading? = null
)
