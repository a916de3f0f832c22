/*
 * Starts a custom video in the named scene view by passing a CustomVideoCreateCallback that holds
 * the observer, looping flag, key frames and module to withSceneView.
 */
package ai.misato.react

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap

/**
 * A null observer or keyframes throws NullPointerException here, before withSceneView is called.
 */
fun customVideoCreate(
    sceneView: String,
    observer: ReadableMap?,
    looping: Boolean,
    keyframes: ReadableArray?,
    module: NativePolykitModule
): String? =
    withSceneView(sceneView, CustomVideoCreateCallback(observer!!, looping, keyframes!!, module))
