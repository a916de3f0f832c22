/*
 * Helpers that wrap a path as an ImageSpec and locate artifacts inside it, using each artifact's
 * value as the child name.
 */
package app.misato.files

import app.location.ArtifactCache
import app.schema.CaptureArtifact
import app.schema.ValueHolder
import java.io.File

fun fromPath(path: String, cache: ArtifactCache?): ImageSpec {
    return ImageSpec(File(path), cache)
}

fun ImageSpec.resolveArtifact(artifact: ValueHolder): File {
    return File(file.path, artifact.value.toString())
}

fun ImageSpec.directoryName(): String {
    val name = file.name;
    return name;
}

fun ImageSpec.artifactPath(artifact: CaptureArtifact): String {
    return file.path + "/" + artifact.value;
}

/**
 * Checks existence only, so a file and a folder with that name both count.
 */
fun ImageSpec.hasArtifact(artifact: CaptureArtifact): Boolean {
    val file = resolveArtifact(artifact);
    return file.exists();
}
