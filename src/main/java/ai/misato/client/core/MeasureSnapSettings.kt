/*
 * Serializable set of four optional snap flags, each null unless set.
 */
package ai.misato.client.core

import kotlinx.serialization.Serializable

@Serializable
data class MeasureSnapSettings(
    val snapToWorld: Boolean? = null,
    val snapToPlane: Boolean? = null,
    val snapToAngles: Boolean? = null,
    val snapToCorners: Boolean? = null,
)
