/*
 * Reads the native point of view for a scene view handle and converts it into a bridge
 * WritableArray.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

import com.facebook.react.bridge.WritableArray

object SceneViewPointOfViewMapper : (Long) -> WritableArray {
    override fun invoke(sceneView: Long): WritableArray {
        val pov = NativeApi.SceneView.getPointOfView(sceneView)
        return toWritableArray(pov)
    }
}
