/*
 * Serializable capture privacy flags: hideLocation is required, while savable may be absent and
 * then is null.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

@Serializable
data class CapturePrivacy(
    val hideLocation: Boolean,
    val savable: Boolean? = null,
)
