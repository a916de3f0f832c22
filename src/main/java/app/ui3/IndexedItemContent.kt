/*
 * Composes one page of the swiping window. For a given index it emits a box node whose modifier is
 * built from itemSpacing and offset by itemSpacing × index. It then calls itemContent inside that
 * box with the list element and its index. ItemColumnContent creates it with the page width as the
 * spacing and runs it for each index in its range.
 */
package app.ui3

import androidx.compose.runtime.Composer
import app.compose.node.NodeProperties
import app.compose.runtime.Composables
import app.compose.ui.Alignments
import app.compose.ui.EmptyModifier
import app.compose.ui.Modifiers
import app.compose.util.ComposableLambda
import app.ui.folder.ComposeHelpers
import app.ui.items.BoxLayout

class IndexedItemContent(
    val itemSpacing: Float,
    val itemContent: ComposableLambda,
    val items: List<Any?>,
) : (Int, Composer, Int) -> Unit {
    override fun invoke(p1: Int, p2: Composer, p3: Int) {
        var diffBits = p3
        val index = p1
        val composer = p2
        if ((diffBits and 0x6) == 0) {
            // changed(index) compares the Int value, so 0x4 marks a different index and 0x2 the
            // same one.
            diffBits = diffBits or (if (composer.changed(index)) 0x4 else 0x2)
        }
        // Composes unless bit 0x1 is clear, bits 0x10 and 0x2 are set and the composer is
        // skipping; e.g. p3 = 0x10 with an unchanged index skips.
        if ((diffBits and 0x13) != 0x12 || !composer.skipping) {
            // Offset example: spacing 300 at index 2 gives 600.
            val spacing = itemSpacing
            // Each item is shifted by its index times the item spacing.
            val itemModifier = androidx.compose.foundation.layout.a_2.g(
                androidx.compose.foundation.layout.c.b(
                    androidx.compose.foundation.layout.c.l(EmptyModifier, spacing),
                    1.0f
                ),
                spacing * index,
                0
            )
            val measurePolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
            val keyHash = composer.F()
            val localMap = composer.A()
            val materialized = Modifiers.materialize(composer, itemModifier)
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
            // items[index] throws for an index outside the list; the range coming from
            // GeometryChartContent is clamped to 0..size - 1.
            val item = items[index]
            // Shifting left by 3 and masking with 0x70 moves this call's index bits into the
            // lambda's slot for its second argument, e.g. 0x2 becomes 0x10 and 0x4 becomes 0x20;
            // the element's own slot stays 0.
            itemContent.invoke(item, index, composer, 0x70 and (diffBits shl 3))
            composer.J()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
