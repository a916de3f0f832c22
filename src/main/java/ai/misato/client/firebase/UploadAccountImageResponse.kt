/*
 * Serializable pair of download and upload URLs under an explicit SerialName, with a toString
 * labelled Response instead of the class name.
 */
package ai.misato.client.firebase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.misato.client.firebase.PolyFirebaseClient.uploadAccountImage.Response")
internal data class UploadAccountImageResponse(val downloadUrl: String, val uploadUrl: String) {
    override fun toString(): String = "Response(downloadUrl=$downloadUrl, uploadUrl=$uploadUrl)"
}
