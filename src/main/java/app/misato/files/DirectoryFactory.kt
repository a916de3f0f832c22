/*
 * Builds the ImageSpec for an id under one of four folders of the storage root, chosen by the kind
 * fixed at construction. For captures (kind 1), it also creates three artifact subfolders before
 * returning the spec.
 */
package app.misato.files

import app.location.ArtifactCache
import app.schema.DepthMapsFile
import app.schema.GravityArtifact
import app.schema.StoragePathKeyframeImages

// kind selects the storage area: 0 explore, 1 my captures, 2 accounts, otherwise my scenes
internal class DirectoryFactory(private val storage: LocalStorageContext, private val kind: Int) :
    Function2<String, ArtifactCache, ImageSpec> {
    override fun invoke(id: String, cache: ArtifactCache): ImageSpec {
        return when (kind) {
            0 -> fromPath(storage.rootPath + "/explore/" + id, cache)
            1 -> {
                val spec = fromPath(storage.rootPath + "/myCaptures/" + id, cache)
                // mkdirs results are ignored, so asking again for an id whose folders already
                // exist just returns the same spec.
                spec.resolveArtifact(StoragePathKeyframeImages.instance).mkdirs()
                spec.resolveArtifact(DepthMapsFile.DEPTH_KEYFRAMES).mkdirs()
                spec.resolveArtifact(GravityArtifact.gravity).mkdirs()
                spec
            }
            2 -> fromPath(storage.rootPath + "/accounts/" + id, cache)
            else -> fromPath(storage.rootPath + "/myScenes/" + id, cache)
        }
    }
}
