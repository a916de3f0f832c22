/*
 * Serializable wrapper around one session string, with an explicit SerialName and a toString that
 * prints it as Response(session=...).
 */
package ai.misato.client.firebase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.misato.client.firebase.PolyFirebaseClient.uploadCaptureSession.Response")
internal data class UploadCaptureSessionResponse(val session: String) {
    override fun toString(): String = "Response(session=$session)"
}
