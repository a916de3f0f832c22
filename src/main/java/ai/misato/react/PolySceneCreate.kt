/*
 * Creates a native scene and returns what wrapNative makes of its handle.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

fun polySceneCreate() = wrapNative(NativeApi.PolyScene.create())
