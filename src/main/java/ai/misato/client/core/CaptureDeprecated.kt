/*
 * Serializable capture record: an Identifiable id plus uploader id and upload timestamp.
 */
package ai.misato.client.core

import f.Identifiable
import kotlinx.serialization.Serializable

@Serializable
data class CaptureDeprecated(

    override val id: String,
    val uploaderID: String,
    val uploadTimestamp: Double,

    ) : Identifiable
