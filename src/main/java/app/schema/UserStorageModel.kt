/*
 * Holds per-user flags and timestamps for onboarding, tutorials, legal notices and a free-text
 * field-of-work note. Every property is nullable, and toMap writes only the ones that are set. A
 * model with all properties null therefore becomes an empty map. fromMap rebuilds the model from a
 * map with the same keys through FirebaseDecoder.
 */
package app.schema

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable
data class UserStorageModel(
    val hasSeenPhotoSessionOnboarding: Boolean?,
    val hasSeenSessionModeTutorial: Map<String, Boolean>?,
    val lastSeenLegalUpdateNotification: Double?,
    val fieldOfWorkOtherExplanation: String?,
    val lastSeenWelcomeToScenes: Double?,
) {

    fun toMap(): LinkedHashMap<String, Any> {
        // The keys are added in declaration order, and none of them is required.
        val out = LinkedHashMap<String, Any>()

        this.hasSeenPhotoSessionOnboarding?.let { out["hasSeenPhotoSessionOnboarding"] = it }

        // The tutorial map is copied through mapValues, so the output holds a new map with the
        // same Boolean entries.
        this.hasSeenSessionModeTutorial?.let { it ->
            val out2 = it.mapValues { (_, v) -> v }

            out["hasSeenSessionModeTutorial"] = out2
        }

        // The timestamps are Doubles and are written without conversion.
        this.lastSeenLegalUpdateNotification?.let { out["lastSeenLegalUpdateNotification"] = it }

        this.fieldOfWorkOtherExplanation?.let { out["fieldOfWorkOtherExplanation"] = it }

        this.lastSeenWelcomeToScenes?.let { out["lastSeenWelcomeToScenes"] = it }

        return out
    }

    override fun toString(): String =
        "UserStorage(" +
        "hasSeenPhotoSessionOnboarding=$hasSeenPhotoSessionOnboarding, " +
        "hasSeenSessionModeTutorial=$hasSeenSessionModeTutorial, " +
        "lastSeenLegalUpdateNotification=$lastSeenLegalUpdateNotification, " +
        "fieldOfWorkOtherExplanation=$fieldOfWorkOtherExplanation, " +
        "lastSeenWelcomeToScenes=$lastSeenWelcomeToScenes)"

    companion object {

        /**
         * Decoding is done by the generated serializer, so the keys must match the property names
         * that toMap writes.
         */
        fun fromMap(map: Map<String, Any?>): UserStorageModel = FirebaseDecoder(map).decodeSerializableValue(serializer())

        val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.UserStorage") {
            }
    }
}
