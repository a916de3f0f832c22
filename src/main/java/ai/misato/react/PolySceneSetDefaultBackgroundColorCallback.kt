/*
 * Calls setDefaultBackgroundColor on the given PolyScene for each scene handle passed in.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi.PolyScene

internal class PolySceneSetDefaultBackgroundColorCallback(
    private val receiver: PolyScene,
) : (Long) -> Unit {

    override fun invoke(scene: Long) {
        receiver.setDefaultBackgroundColor(scene)
    }
}
