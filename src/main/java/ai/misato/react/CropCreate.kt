/*
 * Passes the module's Crop_create result for the observer, shape and operation to withSceneView
 * and returns its string.
 */
package ai.misato.react

import com.facebook.react.bridge.ReadableMap

internal suspend fun cropCreate(
    sceneView: String,
    observer: ReadableMap,
    shape: Double,
    operation: Double,
    module: NativePolykitModule,
): String = withSceneView(sceneView, module.Crop_create(observer, shape, operation))
