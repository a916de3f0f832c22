/*
 * Serves as composable content for two kinds of receiver, chosen by variant. As a lazy-list item
 * it wraps the payload function and passes it to IndexedItem together with index. As padded
 * content it emits one layout node, using a top-start box measure policy, that shows the page at
 * index from the payload list. The public constructors fix the variant from the payload type: a
 * list gives 1 and a two-argument function gives 0. This keeps the casts in invoke consistent with
 * what was stored.
 */
package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import helpers.applyCompositeKeyHash
import insets.InsetsPaddingFactory
import layouts.IndexedItem
import wrappers.WrappedContent

// Variant 0: lazy list item wrapping a content function; variant 1: padded box showing the page at index
class ListItemContent private constructor(
    val variant: Int,
    val payload: Any,
    val index: Int
) : Function3<Any, Composer, Int, Unit> {

    constructor(index: Int, payload: List<*>) : this(1, payload, index)

    constructor(index: Int, payload: Function2<*, *, *>) : this(0, payload, index)

    override fun invoke(receiver: Any, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Variant 0 requires a LazyItemScope receiver; any other receiver throws
                // ClassCastException.
                receiver as LazyItemScope
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The payload is wrapped in WrappedContent and remembered as a composable
                    // lambda under a fixed key, so IndexedItem receives the same lambda across
                    // recompositions.
                    val itemContent = rememberComposableLambda(
                        1024905417, WrappedContent(payload as Function2<*, *, *>, 17), composer
                    )
                    IndexedItem(index, itemContent, composer, 48)
                }
            }
            else -> {
                val innerPadding = receiver as PaddingValues
                // If the caller's flags leave the padding's change state unknown, the composer is
                // asked and the answer is merged into dirty. This lets the skip check below depend
                // on innerPadding.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(innerPadding)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The node fills the available space, applies innerPadding, then adds the
                    // insets padding produced by InsetsPaddingFactory.
                    val modifier = Modifier.fillMaxSize(1.0f).padding(innerPadding).composed(InsetsPaddingFactory(3))
                    val pages = payload as List<*>
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = materializeModifier(composer, modifier)
                    val factory = ComposeUiNode.Constructor
                    var pageContent: ComposableLambda? = null
                    // These steps must run in this order. Check the applier, create or reuse the
                    // node, then set the measure policy, composition locals, key hash and modifier
                    // before composing the child.
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only for a newly inserted node or when the
                    // remembered value differs from the current hash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // An index outside the list gives null, so the box stays empty. An element
                    // that is not a PageItem throws on the cast.
                    val page = pages.getOrNull(index) as PageItem?
                    if (page != null) {
                        pageContent = page.content
                    }
                    // The group is opened and closed whether or not a page exists, so the slot
                    // structure stays the same in both cases.
                    composer.startReplaceGroup(955313978)
                    if (pageContent != null) {
                        pageContent.invoke(composer, 0)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                }
            }
        }
    }
}
