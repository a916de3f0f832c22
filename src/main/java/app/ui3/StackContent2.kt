/*
 * Emits a row layout node (type 0) or a column layout node (type 1). Its children are spaced by
 * spacing dp and aligned by the two stored alignments, and content runs inside the node. Each call
 * builds the measure policy, reads the key hash, composition locals and materialized modifier,
 * then creates or reuses a node. It then sets the node's properties, invokes content with the
 * matching scope instance and ends the node. The two constructors take the same types in swapped
 * order, so argument order alone decides which layout is built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp

@OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)
class StackContent2 : Function3<Any?, Any?, Any?, Any?> {
  @JvmField val type: Int
  @JvmField val spacing: Int
  @JvmField val horizontalAlignment: Alignment.Horizontal
  @JvmField val verticalAlignment: Alignment.Vertical
  @JvmField val content: Function3<Any?, Any?, Any?, Any?>

  /**
   * Row constructor: horizontalAlignment goes into the spacedBy arrangement, and verticalAlignment
   * aligns children across the row.
   */
  constructor(
    spacing: Int,
    horizontalAlignment: Alignment.Horizontal,
    verticalAlignment: Alignment.Vertical,
    content: Function3<Any?, Any?, Any?, Any?>,
  ) {
    type = 0
    this.spacing = spacing
    this.horizontalAlignment = horizontalAlignment
    this.verticalAlignment = verticalAlignment
    this.content = content
  }

  /**
   * Column constructor: verticalAlignment goes into the spacedBy arrangement, and
   * horizontalAlignment aligns children across the column.
   */
  constructor(
    spacing: Int,
    verticalAlignment: Alignment.Vertical,
    horizontalAlignment: Alignment.Horizontal,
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
        val modifier = o1 as Modifier
        val composer = o2 as Composer
        val flags = (o3 as Number).toInt()
        // Change bits for the modifier are filled in when the caller left them unset, and the body
        // is skipped only when the result masked by 0x13 equals 18. Flags 16 with an unchanged
        // modifier gives 18 and skips. A changed modifier gives 20, and 20 and 0x13 = 16, so the
        // body runs.
        if ((((if ((flags and 6) == 0) flags or (if (composer.changed(modifier)) 4 else 2) else flags)) and 0x13) == 18
          && composer.skipping
        ) {
          composer.skipToGroupEnd()
        } else {
          val defaultArrangement = Arrangement.Start
          val measurePolicy = RowMeasurePolicy(Arrangement.spacedBy(spacing.dp, horizontalAlignment), verticalAlignment)
          val keyHash = composer.compoundKeyHash
          val locals = composer.currentCompositionLocalMap
          val materialized = composer.materialize(modifier)
          val factory = ComposeUiNode.Constructor
          // Node operations need an applier, so invalidApplier is called before any node is
          // touched when the applier is null.
          if (composer.applier == null) {
            invalidApplier()
          }
          composer.startReusableNode()
          // A fresh node is created only while inserting; on recomposition the node already at
          // this position is reused.
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
          Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
          val setKeyHash = ComposeUiNode.SetCompositeKeyHash
          // The key hash is remembered, so it is applied to the node only on insertion or when it
          // differs from the stored value.
          if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash)
            composer.apply(keyHash, setKeyHash)
          }
          Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
          // Children must be emitted between startReusableNode and endNode so they attach to this
          // node; the flags value 6 is passed as is.
          content.invoke(RowScopeInstance, composer, 6)
          composer.endNode()
        }
        return Unit
      }
      else -> { // column layout node
        val modifier = o1 as Modifier
        val composer = o2 as Composer
        val flags = (o3 as Number).toInt()
        if ((((if ((flags and 6) == 0) flags or (if (composer.changed(modifier)) 4 else 2) else flags)) and 0x13) == 18
          && composer.skipping
        ) {
          composer.skipToGroupEnd()
        } else {
          val defaultArrangement = Arrangement.Start
          val measurePolicy = ColumnMeasurePolicy(Arrangement.spacedBy(spacing.dp, verticalAlignment), horizontalAlignment)
          val keyHash = composer.compoundKeyHash
          val locals = composer.currentCompositionLocalMap
          val materialized = composer.materialize(modifier)
          val factory = ComposeUiNode.Constructor
          if (composer.applier == null) {
            invalidApplier()
          }
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
          Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
          val setKeyHash = ComposeUiNode.SetCompositeKeyHash
          if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash)
            composer.apply(keyHash, setKeyHash)
          }
          Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
          // Same sequence as the row branch, except that the children receive ColumnScopeInstance
          // as their scope.
          content.invoke(ColumnScopeInstance, composer, 6)
          composer.endNode()
        }
        return Unit
      }
    }
  }
}
