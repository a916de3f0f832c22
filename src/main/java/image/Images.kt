/*
 * Holds a ControllerView with an empty body, so each restart call composes nothing.
 */
package image

import androidx.compose.runtime.Composer
import modal.ModalController

/**
 * Composables re-invoked by app/ui2/ComposeDispatchLambda.kt's restart blocks, written from that
 * caller: their bodies are in no file of the tree, so they draw nothing.
 */
object Images {
    /**
     * controller, composer and changed are accepted and not read.
     */
    @JvmStatic
    fun ControllerView(controller: ModalController, composer: Composer, changed: Int) {}
}
