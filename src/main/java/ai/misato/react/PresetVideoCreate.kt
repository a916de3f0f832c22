package ai.misato.react

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap

/**
 * See [PresetVideo.create]
 */
internal fun presetVideoCreate(sceneViewHandle: String, observer: ReadableMap, looping: Boolean, trajectory: ReadableArray, module: NativePolykitModule) =
  withSceneView(sceneViewHandle, PresetVideoCreateFunction(observer, looping, trajectory, module))
