/*
 * Creates a rescale object on a referenced scene view through withSceneView and
 * RescaleCreateFunction.
 */
package ai.misato.react

import com.facebook.react.bridge.ReadableMap

suspend fun rescaleCreate(
    sceneView: String,
    observer: ReadableMap,
    unit: Double,
    module: NativePolykitModule,
) = withSceneView(
    sceneView, RescaleCreateFunction(
        observer,
        unit,
        module
    )
)
