/*
 * Creates a native rotate object on a referenced scene view through withSceneView and
 * RotateCreateAction.
 */
package ai.misato.react

import com.facebook.react.bridge.ReadableMap

suspend fun rotateCreate(
    sceneView: String,
    observer: ReadableMap,
    module: NativePolykitModule,
) =
    withSceneView(
        sceneView,
        RotateCreateAction(
            observer,
            module
        )
    )
