/*
 * Packs files and directory trees into a zip, naming each entry by its path relative to sourceDir
 * and emitting progress after each entry. A first pass gathers the regular files under sourceDir
 * into a map and totals their sizes. A second pass streams each file into the archive and reports
 * the bytes done against that total.
 */
package app.location

import ai.misato.utilities.ProgressInfo
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ZipFilesFlow(
  private val sourceDir: File,
  private val zipFile: File,
  private val files: List<File>,
) {
  suspend fun invoke(collector: FlowCollector<ProgressInfo>) {
    val prefix = sourceDir.path + "/"
    val map = mutableMapOf<String, File>()
    val sizeRef = Ref.LongRef()

    val output = ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile.path)))
    output.use { zos ->
      files.forEach {
        if (it.isDirectory) {
          Files.walk(it.toPath())
            .forEach { path ->
              collectFile(prefix, map, sizeRef, path.toFile())
            }
        }
        else {
          collectFile(prefix, map, sizeRef, it)
        }
      }

      // add all file entries
      val bytesCountRef = Ref.LongRef()
      for ((entryName, file) in map) {
        val fis = FileInputStream(file)
        fis.use { fis_ ->
          val bis = BufferedInputStream(fis_)
          bis.use { bis_ ->
            val zes = ZipEntry(entryName)
            zos.putNextEntry(zes)
            bis.copyTo(zos, 1024)
          }
          fis_.close()
        }

        // Progress counts each file's length, so after the last entry the bytes done equal the
        // total gathered earlier.
        bytesCountRef.element += file.length()
        collector.emit(
          ProgressInfo(bytesCountRef.element, sizeRef.element)
        )
      }

      zos.flush()
    }
  }

  companion object {
    fun collectFile(
      prefix: String,
      map: MutableMap<String, File>,
      sizeRef: Ref.LongRef,
      file: File
    ) {
      if (!file.isFile) {
        return
      }

      val path = file.toPath()
      if (path.startsWith(prefix)) {
        var filePart = file.path
        filePart = filePart.substring(prefix.length)
        map[filePart] = file
        sizeRef.element += file.length()
      }
    }
  }
}
