/*
 * Pairs a folder id with its FolderType and can only be built from a map through deserialize,
 * because no toMap is defined here. Both fields are required, and both take part in equals,
 * hashCode and toString.
 */
package app.schema

import kotlinx.serialization.descriptors.SerialDescriptor

@kotlinx.serialization.Serializable
class RootFolderInfo(
    val id: String,
    val type: FolderType
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RootFolderInfo) return false
    if (id != other.id) return false
    if (type != other.type) return false
    return true
  }

  /**
   * The hash is 31 times the id hash plus the type hash, which matches the two fields that equals
   * compares.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + type.hashCode()
    return result
  }

  override fun toString(): String {
    return "RootFolderInfo(id=$id, type=$type)"
  }

  companion object : Marshal<RootFolderInfo> {
    override val descriptor: Fields =
      Fields.of("ai.misato.schema.RootFolderInfo", subTypes = listOf())

    @Throws(IllegalArgumentException::class)
    override fun deserialize(source: Any?) = source {
      RootFolderInfo(
        id = "id" extractFrom source,
        type = "type" extractVia FolderType.Companion
      )
    }
  }
}
