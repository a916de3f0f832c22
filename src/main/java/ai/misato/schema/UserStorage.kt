/*
 * Serializable per-user flags and timestamps. Every field is nullable with a null default, so a
 * partial or empty storage object still decodes.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

@Serializable
data class UserStorage(
    val hasSeenPhotoSessionOnboarding: kotlin.Boolean? = null,
    val hasSeenSessionModeTutorial: kotlin.collections.Map<kotlin.String, kotlin.Boolean>? = null,
    val lastSeenLegalUpdateNotification: kotlin.Double? = null,
    val fieldOfWorkOtherExplanation: kotlin.String? = null,
    val lastSeenWelcomeToScenes: kotlin.Double? = null,
)
