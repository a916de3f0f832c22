/*
 * Holds a 3D generator's mesh output; mesh has no default, so decoding fails without it.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

@Serializable()
public data class Model3dGeneratorOutputUrls(
    public val mesh: String,
)
