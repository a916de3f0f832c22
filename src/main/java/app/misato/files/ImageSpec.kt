package app.misato.files

import app.location.ArtifactCache
import java.io.File

/** A folder in local storage, with the cache that made it (null for a folder made by path alone). */
data class ImageSpec(val file: File, val cache: ArtifactCache?)
