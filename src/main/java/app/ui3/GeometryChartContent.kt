/*
 * Builds a horizontally swipeable pager over items. For a non-empty list it maps each page's
 * offset to its index, remembers a threshold built from itemSize, and derives resistance from the
 * span of the anchors. All of this is attached, together with the shared ListState, to a clipped
 * box. Inside that box ItemColumnContent composes only the current page and its neighbours, using
 * the geometry scope's width as the page size. An empty list gets a plain clipped box. The
 * ListState is read here for currentIndex and also handed down, so the column and the indicator
 * follow the same state.
 */
package app.ui3

import androidx.compose.runtime.Composer
import app.compose.node.NodeProperties
import app.compose.runtime.Composables
import app.compose.ComposeSentinels
import app.compose.ui.Alignments
import app.compose.ui.EmptyModifier
import app.compose.ui.Modifiers
import app.compose.util.ComposableLambda
import app.compose.util.ComposableLambdaFactory
import app.ui.folder.ComposeHelpers
import app.swipeable.ListState
import app.swipeable.ResistanceConfig
import app.swipeable.SwipeDefaults
import app.swipeable.SwipeableElement
import app.ui.items.BoxLayout
import app.ui.items.GeometryScope
import app.ui.items.PaddingValues
import app.ui.resources.UiResources

class GeometryChartContent(
    val state: ListState,
    val items: List<Any?>,
    val itemSize: Float,
    val layout: PaddingValues,
    val showIndicator: Boolean,
    val content: ComposableLambda,
) : (GeometryScope, Composer, Int) -> Unit {
    override fun invoke(p1: GeometryScope, p2: Composer, p3: Int) {
        var diffBits = p3
        val geometryScope = p1
        val composer = p2
        // If the caller left the scope bits 0x6 unset, the composer is asked whether the scope
        // instance changed: 0x4 is set if it did, 0x2 if not.
        if ((diffBits and 0x6) == 0) {
            diffBits = diffBits or (if (composer.changedInstance(geometryScope)) 0x4 else 0x2)
        }
        // Skipping needs bit 0x1 clear, bits 0x10 and 0x2 set, and a skipping composer; e.g. p3 =
        // 0x10 with an unchanged scope gives 0x12 and skips, while p3 = 0 gives 0x2 and
        // recomposes.
        if ((diffBits and 0x13) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val width = geometryScope.width()
            val currentIndex = (state.currentIndex.value as Number).toInt()
            // The window is the current page plus at most one neighbour on each side, clamped to
            // the list: with 5 items, index 0 gives 0..1, index 2 gives 1..3 and index 4 gives
            // 3..4.
            val firstIndex = maxOf(currentIndex - 1, 0)
            val items = this.items
            val lastIndex = minOf(currentIndex + 1, items.size - 1)
            val empty = items.isEmpty()
            val modifier = EmptyModifier
            if (!empty) {
                composer.startReplaceGroup(549530096)
                // Swipe anchors: the offset of each page mapped to its index.
                val anchors = HashMap<Float, Int>(items.size)
                for (index in items.indices) {
                    // Page i sits at -width × i, so higher indices lie at more negative offsets;
                    // e.g. width 300 gives 0 for page 0, -300 for page 1 and -600 for page 2.
                    anchors[-width * index] = index
                }
                composer.startReplaceGroup(5004770)
                val itemSize = this.itemSize
                val sizeChanged = composer.h(itemSize)
                var cachedThreshold = composer.rememberedValue()
                // SwipeThreshold is rebuilt only when itemSize differs from the last composition
                // or nothing is remembered yet; otherwise the remembered instance is reused.
                if (sizeChanged || cachedThreshold === ComposeSentinels.empty) {
                    cachedThreshold = SwipeThreshold(itemSize)
                    composer.updateRememberedValue(cachedThreshold)
                }
                val thresholds = cachedThreshold as Function2<*, *, *>
                composer.endReplaceGroup()
                val animationSpec = SwipeDefaults.animationSpec
                val anchorOffsets = anchors.keys
                // Resistance covers the whole anchor span, max minus min offset: three pages of
                // width 300 give 0 - (-600) = 600. A single anchor has no span, so resistance is
                // null.
                val resistance = if (anchorOffsets.size <= 1) {
                    null
                } else {
                    val maxOffset = anchorOffsets.maxOrNull()!!
                    val minOffset = anchorOffsets.minOrNull()!!
                    ResistanceConfig(maxOffset - minOffset)
                }
                val velocityThreshold = SwipeDefaults.velocityThreshold
                val chartModifier = UiResources.clipped(
                    androidx.compose.foundation.layout.c.d(
                        Modifiers.chain(
                            modifier,
                            SwipeableElement(anchors, state, resistance, thresholds, velocityThreshold)
                        ),
                        1.0f
                    )
                )
                val measurePolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                val keyHash = composer.F()
                val localMap = composer.A()
                val materialized = Modifiers.materialize(composer, chartModifier)
                val constructor = NodeProperties.constructor
                // The node below can only be emitted when an applier is present; otherwise
                // invalidApplier is reported and the method throws.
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
                // The measure policy, local map, modifier and, when needed, the composite key hash
                // are stored into the node through the NodeProperties setters; among other cases,
                // the key hash is applied when the remembered value differs from it.
                Composables.updateNode(composer, measurePolicy, NodeProperties.setMeasurePolicy)
                Composables.updateNode(composer, localMap, NodeProperties.setLocalMap)
                val setKeyHash = NodeProperties.setCompositeKeyHash
                if (composer.n() || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                Composables.updateNode(composer, materialized, NodeProperties.setModifier)
                val spacing = StackSpacing(100)
                // The page width becomes ItemColumnContent's itemHeight, which IndexedItemContent
                // uses as the step between pages, so at width 300 page 2 is offset by 600, the
                // size of its anchor.
                val columnContent = ComposableLambdaFactory.composableLambda(
                    1814475608,
                    ItemColumnContent(
                        itemHeight = width,
                        items = this.items,
                        state = state,
                        showIndicator = showIndicator,
                        startIndex = firstIndex,
                        endIndex = lastIndex,
                        content = content
                    ),
                    composer
                )
                com.facebook.imagepipeline.nativecode.b_2.e(
                    null,
                    null,
                    0,
                    null,
                    null,
                    null,
                    spacing,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    layout,
                    null,
                    false,
                    columnContent,
                    composer,
                    100663296,
                    0,
                    3072,
                    8257279
                )
                composer.J()
                composer.endReplaceGroup()
            } else {
                // With no items there are no anchors, thresholds or swipe handling; only a clipped
                // box built from the same base modifier is emitted.
                composer.startReplaceGroup(551973888)
                BoxLayout.emptyBox(
                    UiResources.clipped(androidx.compose.foundation.layout.c.d(modifier, 1.0f)),
                    composer,
                    6
                )
                composer.endReplaceGroup()
            }
        }
    }
}
