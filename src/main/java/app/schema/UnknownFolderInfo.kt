/*
 * Keeps a folder-info map of an unrecognized kind and returns it unchanged from toMap.
 */
package app.schema

import ai.misato.schema.FolderInfo

data class UnknownFolderInfo(
    val value: Map<String, Any?>
) : FolderInfo() {
    override fun toMap(): Map<String, Any?> = value

    override fun toString(): String = "Unknown(value=$value)"
}
