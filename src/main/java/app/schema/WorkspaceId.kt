/*
 * Identifies a workspace by an id and an AccountType, and SubFolder nests it under its workspace
 * key. deserialize requires both keys, and toMap writes them back with the type reduced to its
 * value.
 */
package app.schema

import kotlinx.serialization.descriptors.SerialDescriptor

@kotlinx.serialization.Serializable
class WorkspaceId(
    override val id: String,
    val type: AccountType
): Identifiable {
  fun toMap() = mutableMapOf<String, Any>().apply {
    put("id", id)
    put("type", type.value)
  }

  /**
   * Equality uses both fields, so the same id with a different AccountType counts as a different
   * workspace id.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WorkspaceId) return false
    if (id != other.id) return false
    if (type != other.type) return false
    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + type.hashCode()
    return result
  }

  override fun toString(): String {
    return "WorkspaceId(id=$id, type=$type)"
  }

  companion object : Marshal<WorkspaceId> {
    override val descriptor: Fields =
      Fields.of("ai.misato.schema.WorkspaceId", subTypes = listOf())

    @Throws(IllegalArgumentException::class)
    override fun deserialize(source: Any?) = source {
      WorkspaceId(
        id = "id" extractFrom source,
        type = "type" extractVia AccountType.Companion
      )
    }
  }
}
