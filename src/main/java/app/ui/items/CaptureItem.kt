/*
 * Wraps a CaptureEditor as a SceneNode keyed by its id; equals and hashCode depend only on the
 * wrapped editor, not on the node's id.
 */
package app.ui.items

import ai.misato.library.CaptureEditor

class CaptureItem(val capture: CaptureEditor): SceneNode(capture.id) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaptureItem) return false

        if (capture != other.capture) return false

        return true
    }

    override fun hashCode(): Int {
        return capture.hashCode()
    }

    override fun toString(): String {
        return "Capture(content=$capture)"
    }

}
