package ai.misato.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.schema.RootFolder
import app.schema.SubFolder

/**
 * A folder, either a [Root] wrapping a [RootFolder] or a [Sub] wrapping a [SubFolder].
 */
@Serializable(with = Folder.Companion::class)
abstract class Folder {
    /** The folder's fields as a map, as written by [FolderCompanion]. */
    abstract fun toMap(): kotlin.collections.Map<*, *>

    /** The map serializer of folders is [FolderCompanion]. */
    companion object : KSerializer<Folder> by FolderCompanion("ai.misato.schema.Folder") {
        fun fromMap(map: Map<String, Any?>): Folder = FolderCompanion.fromMap(map)
    }

    /**
     * A root folder
     *
     * @property value the wrapped root folder
     */
    @Serializable
    public data class Root(
      public val `value`: RootFolder
    ) : Folder() {
        // Delegates to the wrapped RootFolder. On decode, FolderCompanion picks Root only if this
        // map's "type" field is "root".
        public override fun toMap(): kotlin.collections.Map<*, *> = value.toMap()
    }

    /**
     * A sub folder
     *
     * @property value the wrapped sub folder
     */
    @Serializable
    public data class Sub(
      public val `value`: SubFolder
    ) : Folder() {
        /**
         * Delegates to the wrapped SubFolder. On decode, Sub is chosen only when "type" is "sub".
         */
        public override fun toMap(): kotlin.collections.Map<*, *> = value.toMap()
    }
}
