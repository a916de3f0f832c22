/*
 * Locates a folder by its id and type plus two path strings, namePath and idPath, and converts it
 * to and from a map. All four fields are required when deserializing, and toMap writes the type as
 * its value.
 */
package app.schema

import kotlinx.serialization.descriptors.SerialDescriptor

@kotlinx.serialization.Serializable
class SubFolderInfo(
    val id: String,
    val type: FolderType,
    val namePath: String,
    val idPath: String
) {

  /**
   * The map allows null values, although every field written here is non-null. LinkedHashMap keeps
   * the keys in the order id, type, namePath, idPath.
   */
  fun toMap() = LinkedHashMap<String, Any?>().apply {
    put("id", id)
    put("type", type.value)
    put("namePath", namePath)
    put("idPath", idPath)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SubFolderInfo) return false
    if (id != other.id) return false
    if (type != other.type) return false
    if (namePath != other.namePath) return false
    if (idPath != other.idPath) return false
    return true
  }

  /**
   * Each field is folded in with a factor of 31, in the order equals uses: ((h(id)·31 +
   * h(type))·31 + h(namePath))·31 + h(idPath).
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + namePath.hashCode()
    result = 31 * result + idPath.hashCode()
    return result
  }

  override fun toString(): String {
    return "SubFolderInfo(id=$id, type=$type, namePath=$namePath, idPath=$idPath)"
  }

  companion object : Marshal<SubFolderInfo> {

    override val descriptor: Fields =
      Fields.of("ai.misato.schema.SubFolderInfo", subTypes = listOf())

    @Throws(IllegalArgumentException::class)
    override fun deserialize(source: Any?) = source {
      SubFolderInfo(
        id = "id" extractFrom source,
        type = "type" extractVia FolderType.Companion,
        namePath = "namePath" extractFrom source,
        idPath = "idPath" extractFrom source
      )
    }
  }
}
