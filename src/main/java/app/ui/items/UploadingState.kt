/*
 * An ItemStatus that carries its upload progress as a flow. Equality and hashCode look at the flow
 * object through its own equals, not at the progress value it currently holds.
 */
package app.ui.items

import app.status.ItemStatus
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Upload progress state for an item.
 *
 * @property progress The upload progress
 */
class UploadingState(val progress: MutableStateFlow<*>) : ItemStatus() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UploadingState) {
            return false
        }
        if (this.progress != other.progress) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.progress.hashCode()
    }

    override fun toString(): String {
        // The text embeds the flow's own toString.
        return "Uploading(progress=" + this.progress + ")"
    }
}
