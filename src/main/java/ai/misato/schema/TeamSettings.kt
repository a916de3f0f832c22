package ai.misato.schema

import kotlinx.serialization.Serializable
import app.schema.AutoShareSetting as AutoShare
import app.schema.Visibility as MaxVisibility

/**
 * Team settings; every field defaults to null, so an empty object still deserializes.
 */
@Serializable
public data class TeamSettings(
    /** [AutoShare] settings for the team. */
    val autoShare: AutoShare? = null,
    /** [MaxVisibility] settings for the team. */
    val maxVisibility: MaxVisibility? = null,
    /** Whether comments are disabled for the team. */
    val disableComments: Boolean? = null,
)
