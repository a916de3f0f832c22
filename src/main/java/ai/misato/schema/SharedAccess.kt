/*
 * Serializable record of two string lists, edit and view, both required.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

@Serializable
data class SharedAccess(
    val edit: List<String>,
    val view: List<String>
)
