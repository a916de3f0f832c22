/*
 * Function object that loads automatic measurements into a measure from a project path and a mesh
 * info path, returning the native Boolean.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

internal class MeasureLoadAutoBlock(
    private val projectPath: String,
    private val meshInfoPath: String,
): (Long) -> Boolean {
    override fun invoke(measureHandle: Long): Boolean {
        return NativeApi.Measure.loadAutoMeasurements(
            measureHandle,
            projectPath,
            meshInfoPath,
        )
    }
}
