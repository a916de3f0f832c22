/*
 * Resolves the scene view pointer through withSceneView and runs MeasureCreateBlock on it,
 * returning that result.
 */
package ai.misato.react

import com.facebook.react.bridge.ReadableMap

suspend fun measureCreate(
    sceneViewNativePointer: String,
    observer: ReadableMap,
    unit: Double,
    module: NativePolykitModule,
): Any? = withSceneView(
    sceneViewNativePointer,
    MeasureCreateBlock(observer, unit, module),
)
