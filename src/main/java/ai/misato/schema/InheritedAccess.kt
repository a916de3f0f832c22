package ai.misato.schema

import kotlinx.serialization.Serializable

/**
 * Only owner may be missing when decoding; edit and view are required.
 */
@Serializable
/**
 * @property [owner] - List of users that have an inherited access level of owner
 * @property edit - List of users that have an inherited access level of edit.
 * @property view  - List of users that have an inherited access level of view.
 */
data class InheritedAccess (
    val owner: List<Any>? = null,
    val edit: List<Any>,
    val view: List<Any>
)
