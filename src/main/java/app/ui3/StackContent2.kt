package app.ui3

import align.HorizontalAlignmentAdapter
import androidx.compose.runtime.Composer
import composition.KeyHashes
import layout.Arrangements
import layout.ColumnMeasure
import layout.ColumnScope
import layout.RowMeasure
import layout.RowScope
import layout.SpacedArrangement
import layout.VerticalAlignmentAdapter
import node.NodeSetters
import runtime.RuntimeSupport
import ui.ComposeModifier
import ui.HorizontalAlignment
import ui.Modifiers
import ui.VerticalAlignment

/**
 * Emits a row (type 0) or column (type 1) layout node with spaced arrangement; the constructor
 * used picks the type, and its parameter order differs only to tell them apart.
 */
class StackContent2 : Function3<Any?, Any?, Any?, Any?> {
  @JvmField val type: Int
  @JvmField val spacing: Int
  @JvmField val horizontalAlignment: HorizontalAlignment
  @JvmField val verticalAlignment: VerticalAlignment
  @JvmField val content: Function3<Any?, Any?, Any?, Any?>

  constructor(
    spacing: Int,
    horizontalAlignment: HorizontalAlignment,
    verticalAlignment: VerticalAlignment,
    content: Function3<Any?, Any?, Any?, Any?>,
  ) {
    type = 0
    this.spacing = spacing
    this.horizontalAlignment = horizontalAlignment
    this.verticalAlignment = verticalAlignment
    this.content = content
  }

  constructor(
    spacing: Int,
    verticalAlignment: VerticalAlignment,
    horizontalAlignment: HorizontalAlignment,
    content: Function3<Any?, Any?, Any?, Any?>,
  ) {
    type = 1
    this.spacing = spacing
    this.verticalAlignment = verticalAlignment
    this.horizontalAlignment = horizontalAlignment
    this.content = content
  }

  override fun invoke(
    o1: Any?,
    o2: Any?,
    o3: Any?
  ): Any? {
    when (type) {
      0 -> { // row layout node
        val modifier = o1 as ComposeModifier
        val composer = o2 as Composer
        val flags = (o3 as Number).toInt()
        // Missing change bits for the modifier are derived from composer.changed; the body is
        // skipped only when unchanged and skipping.
        if ((((if ((flags and 6) == 0) flags or (if (composer.changed(modifier)) 4 else 2) else flags)) and 0x13) == 18
          && composer.skipping
        ) {
          composer.skipToGroupEnd()
        } else {
          val defaultArrangement = Arrangements.start
          // Spacing is applied along the main axis, with horizontalAlignment placing children
          // within the row.
          val measurePolicy = RowMeasure.policy(
            SpacedArrangement(spacing, true, HorizontalAlignmentAdapter(horizontalAlignment, 22)),
            verticalAlignment,
            composer,
            0,
          )
          val keyHash = composer.compoundKeyHash
          val locals = composer.currentCompositionLocalMap
          val materialized = Modifiers.materialize(composer, modifier)
          val factory = NodeSetters.factory
          // A node can only be emitted into a composition with an applier; otherwise it fails
          // here.
          if (composer.applier == null) {
            RuntimeSupport.invalidApplier()
          }
          composer.startReusableNode()
          // A new node is created only on first insertion; on recomposition the existing one is
          // reused.
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          // Setters run on the current node, so they must follow createNode or useNode and precede
          // endNode.
          RuntimeSupport.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
          RuntimeSupport.set(composer, locals, NodeSetters.setCompositionLocalMap)
          val setKeyHash = NodeSetters.setCompositeKeyHash
          // The key hash is written only when inserting or when it differs from the remembered
          // one.
          if (composer.inserting || composer.rememberedValue() != keyHash) {
            KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
          }
          RuntimeSupport.set(composer, materialized, NodeSetters.setModifier)
          // Children are composed inside the node before endNode, so they attach to it; 6 marks
          // the scope argument as static.
          content.invoke(RowScope.instance, composer, 6)
          composer.endNode()
        }
        return Unit
      }
      else -> { // column layout node
        val modifier = o1 as ComposeModifier
        val composer = o2 as Composer
        val flags = (o3 as Number).toInt()
        if ((((if ((flags and 6) == 0) flags or (if (composer.changed(modifier)) 4 else 2) else flags)) and 0x13) == 18
          && composer.skipping
        ) {
          composer.skipToGroupEnd()
        } else {
          val defaultArrangement = Arrangements.start
          // Spacing runs vertically here, with horizontalAlignment placing children across the
          // column.
          val measurePolicy = ColumnMeasure.policy(
            SpacedArrangement(spacing, false, VerticalAlignmentAdapter(verticalAlignment, 0)),
            horizontalAlignment,
            composer,
            0,
          )
          val keyHash = composer.compoundKeyHash
          val locals = composer.currentCompositionLocalMap
          val materialized = Modifiers.materialize(composer, modifier)
          val factory = NodeSetters.factory
          if (composer.applier == null) {
            RuntimeSupport.invalidApplier()
          }
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          RuntimeSupport.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
          RuntimeSupport.set(composer, locals, NodeSetters.setCompositionLocalMap)
          val setKeyHash = NodeSetters.setCompositeKeyHash
          if (composer.inserting || composer.rememberedValue() != keyHash) {
            KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
          }
          RuntimeSupport.set(composer, materialized, NodeSetters.setModifier)
          content.invoke(ColumnScope.instance, composer, 6)
          composer.endNode()
        }
        return Unit
      }
    }
  }
}
