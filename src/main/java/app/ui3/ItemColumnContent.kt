/*
 * Lays out the swiping window inside a ColumnScope. One box is sized from the item count and
 * itemHeight and offset by the ListState's current offset. It holds the pages from startIndex to
 * endIndex, each placed by an IndexedItemContent. Because the box moves as a whole, reading
 * state.offset here moves every page at once. After the box, an indicator built from
 * IndicatorContent with the same items and state is drawn, but only when showIndicator is set and
 * there are at least two items.
 */
package app.ui3

import androidx.compose.runtime.Composer
import app.compose.node.NodeProperties
import app.compose.runtime.Composables
import app.compose.ui.Alignments
import app.compose.ui.EmptyModifier
import app.compose.ui.Modifiers
import app.compose.util.ComposableLambda
import app.compose.util.ComposableLambdaFactory
import app.ui.folder.ComposeHelpers
import app.swipeable.ListState
import app.ui.indicator.Indicators
import app.ui.items.BoxLayout
import app.ui.items.ColumnScope
import app.ui.lists.ForEachView
import app.ui.pages.IndicatorContent
import kotlin.math.roundToInt

class ItemColumnContent(
    val itemHeight: Float,
    val items: List<Any?>,
    val state: ListState,
    val showIndicator: Boolean,
    val startIndex: Int,
    val endIndex: Int,
    val content: ComposableLambda,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        val columnScope = p1
        var diffBits = p3
        val composer = p2
        // If the caller left bits 0x6 unset, they are filled in from whether the column scope
        // instance changed: 0x4 if it changed, 0x2 if not.
        if ((diffBits and 0x6) == 0) {
            diffBits = diffBits or (if (composer.changedInstance(columnScope)) 0x4 else 0x2)
        }
        // Composes unless bit 0x1 is clear, bits 0x10 and 0x2 are set and the composer is
        // skipping; p3 = 0x10 with the same scope skips.
        if ((diffBits and 0x13) != 0x12 || !composer.skipping) {
            val items = this.items
            // At most 250 items take up space.
            val visibleCount = minOf(items.size, 250).toFloat()
            val itemHeight = this.itemHeight
            val sizedModifier = ColumnScope.fillMaxWidth(
                columnScope,
                androidx.compose.foundation.layout.c.l(EmptyModifier, visibleCount * itemHeight)
            )
            val state = this.state
            val boxModifier = androidx.compose.foundation.layout.a_2.g(
                sizedModifier,
                (state.offset.value as Number).toFloat().roundToInt().toFloat(),
                0
            )
            val measurePolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
            val keyHash = composer.F()
            val localMap = composer.A()
            val materialized = Modifiers.materialize(composer, boxModifier)
            val constructor = NodeProperties.constructor
            if (composer.u() == null) {
                Composables.invalidApplier()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) {
                composer.v(constructor)
            } else {
                composer.B()
            }
            Composables.updateNode(composer, measurePolicy, NodeProperties.setMeasurePolicy)
            Composables.updateNode(composer, localMap, NodeProperties.setLocalMap)
            val setKeyHash = NodeProperties.setCompositeKeyHash
            if (composer.n() || composer.rememberedValue() != keyHash) {
                ComposeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            Composables.updateNode(composer, materialized, NodeProperties.setModifier)
            // The range is inclusive, so startIndex 1 and endIndex 3 compose three pages; pages
            // outside it are not composed, although the box is sized for the whole list.
            ForEachView.show(
                IntRange(startIndex, endIndex),
                null,
                ComposableLambdaFactory.composableLambda(
                    -1372616036,
                    IndexedItemContent(itemSpacing = itemHeight, itemContent = content, items = items),
                    composer
                ),
                composer,
                384
            )
            composer.J()
            // A single page gets no indicator, so the indicator appears only from two items up and
            // only when showIndicator is set.
            if (showIndicator && items.size > 1) {
                Indicators.draw(
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    null,
                    null,
                    null,
                    IndicatorSpacing(64),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    ComposableLambdaFactory.composableLambda(
                        -1026279169,
                        IndicatorContent(22, items, state),
                        composer
                    ),
                    composer,
                    805306368,
                    0,
                    3072,
                    8388095
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
