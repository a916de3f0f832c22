/*
 * Serializable settings record whose four fields are all nullable and default to null.
 */
package ai.misato.schema

import app.schema.AutoShareSetting as AutoShareMode
import app.schema.Visibility
import kotlinx.serialization.Serializable

/**
 * A key missing from the serialized input decodes as null, so null marks a setting that was not
 * supplied.
 */
@Serializable data class OrgSettings(
    val autoShare: AutoShareMode? = null,
    val maxVisibility: Visibility? = null,
    val disableComments: Boolean? = null,
    val regions: ArtifactRegionSettings? = null,
)
