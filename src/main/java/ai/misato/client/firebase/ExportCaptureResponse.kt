/*
 * Serializable holder for one url; the explicit SerialName sets the serialized type name
 * regardless of the class name.
 */
package ai.misato.client.firebase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.misato.client.firebase.PolyFirebaseClient.exportCapture.Response")
internal data class ExportCaptureResponse(val url: String) {
    override fun toString(): String = "Response(url=$url)"
}
