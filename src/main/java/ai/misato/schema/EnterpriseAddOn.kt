/*
 * Serializable record holding one required add-on type with no default.
 */
package ai.misato.schema

import model.AddOnType
import kotlinx.serialization.Serializable

@Serializable
data class EnterpriseAddOn(
    val type: AddOnType,
)
