/*
 * Flow collector that passes each emitted AsyncImagePainter state to the given painter through
 * updateState, in the order the states are emitted.
 */
package app.ui

import coil.compose.AsyncImagePainter
import kotlinx.coroutines.flow.FlowCollector

class PainterStateCollector(private val painter: AsyncImagePainter) : FlowCollector<AsyncImagePainter.State> {
    override suspend fun emit(value: AsyncImagePainter.State) {
        painter.updateState(value)
    }
}
