/*
 * Serializable group of three strings, thumbnail, videoTrailer and glb, under an explicit
 * SerialName; toString lists all three under the label Response.
 */
package ai.misato.client.firebase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.misato.client.firebase.PolyFirebaseClient.uploadCaptureVersion.Response")
internal data class UploadCaptureVersionResponse(
    val thumbnail: String,
    val videoTrailer: String,
    val glb: String,
) {
    override fun toString(): String =
        "Response(thumbnail=$thumbnail, videoTrailer=$videoTrailer, glb=$glb)"
}
