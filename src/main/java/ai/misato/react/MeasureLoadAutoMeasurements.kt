/*
 * Runs MeasureLoadAutoBlock through mapNative; the == true comparison turns a null result into
 * false.
 */
package ai.misato.react

suspend fun measureLoadAutoMeasurements(
    measureNativePointer: String,
    projectPath: String,
    meshInfoPath: String,
): Boolean =
    mapNative(
        ref = measureNativePointer,
        block = MeasureLoadAutoBlock(projectPath, meshInfoPath),
    ) == true
