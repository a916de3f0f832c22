/*
 * Provides the local-storage StorageContext. It has three lazily built caches, each an
 * ArtifactCache over a DirectoryFactory of fixed kind, plus a spec for the captures folder.
 * Construction does file I/O: it moves old captures from migrationPath into rootPath/myCaptures
 * and deletes the legacy folders.
 */
package app.misato.files

import ai.misato.storage.StorageContext
import android.util.Log
import app.location.ArtifactCache
import java.io.File

private const val LOG_TAG = "LocalStorage"

internal class LocalStorageContext(
    val rootPath: String,
    migrationPath: String,
) : StorageContext {
    /**
     * Each cache builds its entries through DirectoryFactory; 2 selects accounts.
     */
    override val accountCache: ArtifactCache
            by lazy { ArtifactCache(DirectoryFactory(this, 2)) }

    override val exploreCache: ArtifactCache
            by lazy { ArtifactCache(DirectoryFactory(this, 0)) }

    override val captureCache: ArtifactCache
            by lazy { ArtifactCache(DirectoryFactory(this, 1)) }

    /**
     * Reading this also builds captureCache, since the spec is tied to it.
     */
    override val capturesDirectory: ImageSpec
            by lazy { fromPath(rootPath + "/myCaptures", captureCache) }

    init {
        // move captures from the old location into myCaptures, replacing what is already there
        val capturesDir = File("$migrationPath/captures")
        // list() returns null when the folder is missing or is not a directory, so migration is
        // skipped then.
        val captures = capturesDir.list()
        if (captures != null) {
            Log.i(LOG_TAG, "found ${captures.size} captures for migration!")
            captures.forEach { captureId ->
                val src = File("$capturesDir/$captureId")
                val dst = File(rootPath + "/myCaptures/" + captureId)
                Log.i(LOG_TAG, "copying ${src.path} to ${dst.path}")
                // deleteRecursively also returns true when dst does not exist, so new ids are
                // copied as well.
                if (dst.deleteRecursively()) {
                    src.copyRecursively(dst)
                    src.deleteRecursively()
                }
            }
            Log.i(LOG_TAG, "migration done!")
        }

        // remove old cruft
        arrayOf("accounts", "explore", "captures", "scenes").forEach { name ->
            val existing = File(migrationPath + "/" + name);
            if (existing.exists() == true) {
                existing.deleteRecursively();
            }
        }
    }
}
