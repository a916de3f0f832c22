/*
 * Placement block for a layout scope. The mode chosen at construction decides whether the stored
 * placeable is placed plainly, with a layer, relative to layout direction, or by hand with
 * right-to-left mirroring.
 */
package app.ui

class LayoutBlockLambda(
    private val result: ClientRequest,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0, 3, 4, 7, 8, 9 -> CountedPhotosState.place(value as CountedPhotosState, result, 0, 0)
            10 -> CountedPhotosState.placeWithLayer(value as CountedPhotosState, result, 0, 0)
            13 -> {
                val outerBox = value as CountedPhotosState
                // Mirroring needs a non-Ltr direction and a nonzero parent width. For example,
                // parent width 300 and placeable width 100 give x = 200.
                if (outerBox.layoutDirection() != LayoutDirection.Ltr && outerBox.parentWidth() != 0) {
                    // Right-to-left: align the placeable to the right edge of the parent
                    val x = outerBox.parentWidth() - result.width
                    val left: Int = 0L.toInt()
                    CountedPhotosState.handlePlacement(outerBox, result)
                    // Packs x - left into the high 32 bits and left into the low 32 bits of one
                    // Long, then IntOffset.c combines that with placementOffset.
                    result.placeAt(IntOffset.c((left.toLong() and 0xffff_ffffL) or ((x - left).toLong() shl 32), result.placementOffset), 0.0f, null)
                } else {
                    CountedPhotosState.handlePlacement(outerBox, result)
                    result.placeAt(IntOffset.c(0L, result.placementOffset), 0.0f, null)
                }
            }
            else -> CountedPhotosState.placeRelative(value as CountedPhotosState, result, 0, 0)
        }
    }
}
