/*
 * Holds three lists of identifiers for owner, edit and view access; only owner may be null.
 * deserialize reads each key as a raw value and converts it with optionalListTr for owner and
 * listTr for the others. toMap writes them back and omits owner when it is null.
 */
package app.schema

import kotlinx.serialization.descriptors.SerialDescriptor

@kotlinx.serialization.Serializable
data class InheritedAccess(
    val owner: List<String>?,
    val edit: List<String>,
    val view: List<String>
) {
  /**
   * LinkedHashMap keeps insertion order, so owner, when present, comes before edit and view.
   */
  fun toMap() = LinkedHashMap<String, Any>().apply {
    owner?.let {
      put("owner", it)
    }
    put("edit", edit)
    put("view", view)
  }

  companion object : Marshal<InheritedAccess> {
    override val descriptor: Fields =
      Fields.of("ai.misato.schema.InheritedAccess", subTypes = listOf())

    @Throws(IllegalArgumentException::class)
    override fun deserialize(source: Any?) = source {
      InheritedAccess(
        owner = "owner" extractFromAs { "owner".extractFrom<Any?>(source) }
            .optionalListTr(),
        edit = "edit" extractFromAs { "edit".extractFrom<Any?>(source) }.listTr(),
        view = "view" extractFromAs { "view".extractFrom<Any?>(source) }.listTr()
      )
    }
  }
}
