/*
 * Keeps an output path and, given a preset video pointer, returns PresetVideo.exportVideo's Long?
 * result unchanged.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi.PresetVideo

/**
 * Function receiver for [PresetVideo.exportVideo]
 */
internal class PresetVideoExportVideoFunction(private val outputPath: String) : Function1<Long, Long?> {
  override fun invoke(presetVideoPointer: Long): Long? {
    return PresetVideo.exportVideo(presetVideoPointer, outputPath)
  }
}
