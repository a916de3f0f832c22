/*
 * Click handler that grants accessLevel to the entered input. It calls onStart, sets loading, then
 * launches a SuspendTask on the repository's scope that reports completion, errors and loading
 * changes through the given callbacks.
 */
package app.sharing.ui

import kotlinx.coroutines.launch
import app.ui.items.SuspendTask
import app.schema.AccessLevel

class GrantAccessAction(
    val onStart: () -> Unit,
    val onLoadingChanged: (Boolean) -> Unit,
    val repository: ShareViewModel,
    val input: String,
    val accessLevel: AccessLevel,
    val onDone: () -> Unit,
    val onError: (Throwable) -> Unit
) : () -> Unit {

    override fun invoke() {
        this.onStart()
        this.onLoadingChanged(true)
        val onLoaded: (Boolean) -> Unit = { this.onLoadingChanged(it) }
        this.repository.scope.launch(
            block = SuspendTask(this.input, this.repository, this.accessLevel, this.onDone, this.onError, onLoaded, null, 2)
        )
    }
}
