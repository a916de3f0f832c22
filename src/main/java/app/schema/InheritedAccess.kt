package app.schema

import app.flags.Serializer

/**
 * Lists of account ids per role; only owner may be absent.
 */
@kotlinx.serialization.Serializable(with = InheritedAccess.Companion::class)
data class InheritedAccess(
    val owner: List<String>?,
    val edit: List<String>,
    val view: List<String>
) {
  /**
   * LinkedHashMap keeps owner, edit, view in insertion order when the map is serialized.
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
    context (Serializer)
    /**
     * edit and view go through listTr and must be present, while owner uses optionalListTr and
     * becomes null when missing.
     */
    override fun deserialize(source: Any?) = source {
      InheritedAccess(
        owner = "owner" extractFromAs { "owner" extractFrom source }
            .optionalListTr(),
        edit = "edit" extractFromAs { "edit" extractFrom source }.listTr(),
        view = "view" extractFromAs { "view" extractFrom source }.listTr()
      )
    }
  }
}
