/*
 * Serializable layer that satisfies Identifiable through its id; every field after hidden defaults
 * to null, so decoded input may leave those out.
 */
package ai.misato.schema

import common.Identifiable
import common.JobStatus
import kotlinx.serialization.Serializable

@Serializable
data class SceneLayer(
    override val id: String,
    val name: String,
    val hidden: Boolean,
    val order: Int? = null,
    val model: SceneCapture? = null,
    val processingStatus: JobStatus? = null,
    val parentId: String? = null,
    val transformation: List<Double>? = null,
    val transformLocks: List<String>? = null
) : Identifiable
