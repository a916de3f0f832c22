/*
 * Serializable snap toggles for measuring; each flag defaults to null, so an omitted flag stays
 * unset rather than false.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

@Serializable
data class MeasureSnapSettings(
    val snapToWorld: Boolean? = null,
    val snapToPlane: Boolean? = null,
    val snapToAngles: Boolean? = null,
    val snapToCorners: Boolean? = null
)
