/*
 * Maps each kind of downloaded content to its own folder under cache/, beside the captures folder.
 * ContentCacheImpl turns a key into a File in its kind's folder.
 */
package app.misato.form

import ai.misato.storage.StorageContext
import java.io.File
import kotlinx.coroutines.CoroutineScope

/** The kinds of downloaded content that a user context keeps on disk, each in its own folder. */
enum class Cache(val directoryName: String) {
    IMAGES("images"),
    VIDEOS("videos"),
    TILES("tiles"),
    MESHES("meshes"),
    TEXTURES("textures"),
}

/** One folder of downloaded content beside the user's captures; a key names a file in it. */
class ContentCacheImpl(val scope: CoroutineScope, val cache: Cache, storage: StorageContext) {
    /**
     * With captures at …/captures, VIDEOS gives …/cache/videos.
     */
    val directory: File = File(storage.capturesDirectory.file.parentFile, "cache/" + cache.directoryName)

    /**
     * mkdirs runs on every get, so the folder exists when the File is returned; the file itself is
     * not created.
     */
    fun get(key: String): File = File(directory.apply { mkdirs() }, key)
}
