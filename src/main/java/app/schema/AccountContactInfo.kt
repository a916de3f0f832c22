/*
 * Holds an account's contact details, where only the id is required and every other field may be
 * null, and converts them between this class and a plain string-keyed map. fromMap reads a map
 * through FirebaseDecoder with the generated serializer, and toMap writes one back.
 */
package app.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable
data class AccountContactInfo(
  override val id: String,
  val type: AccountType?,
  val displayName: String?,
  val email: String?,
  val picture: String?,
  val username: String?,
  val lastInteractedAt: Double?,
  val sourceTeamIds: List<String>?
): Identifiable {

  companion object {
      /**
       * The map's keys must match the property names for decoding to find them. How missing or
       * mistyped entries are handled is left to FirebaseDecoder.
       */
      fun fromMap(map: Map<String, Any?>): AccountContactInfo = FirebaseDecoder(map).decodeSerializableValue(serializer())

    /**
     * This descriptor has no elements and a name outside this package, so it does not list the
     * properties declared above.
     */
    val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("ai.misato.schema.AccountContactInfo") {}
  }

  // Only the id and the non-null properties are put into the map
  fun toMap(): Map<String, Any> {
    return mutableMapOf<String, Any>(
      "id" to id,
    ).apply {
      // The map stores type's value property, not the AccountType object itself.
      type?.let { put("type", it.value) }
      displayName?.let { put("displayName", it) }
      email?.let { put("email", it) }
      picture?.let { put("picture", it) }
      username?.let { put("username", it) }
      lastInteractedAt?.let { put("lastInteractedAt", it) }
      sourceTeamIds?.let { put("sourceTeamIds", it) }
    }
  }
}
