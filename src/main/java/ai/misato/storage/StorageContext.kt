/*
 * Exposes three separate ArtifactCache instances, for account, explore and capture data, plus the
 * captures folder, so callers pick a cache by purpose.
 */
package ai.misato.storage

import app.location.ArtifactCache
import app.misato.files.ImageSpec

/** The app's local storage: size-limited caches and the folder of the user's own captures. */
interface StorageContext {
    val accountCache: ArtifactCache
    val exploreCache: ArtifactCache
    val captureCache: ArtifactCache
    val capturesDirectory: ImageSpec
}
