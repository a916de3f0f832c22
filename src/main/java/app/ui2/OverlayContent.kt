/*
 * Provides three composable box bodies chosen by id. Id 0 shows the ItemListState items through
 * openCloudMenu, with HelpItemContent rows, a remembered DismissReference as the dismiss callback
 * and the supplied selection callback, then adds an overlay holding BottomSheetContent.content. Id
 * 1 puts an id-0 instance, built from the same state, callback and index, inside a ZStack with
 * rounded(20) corners and the theme background. Any other id runs the supplied ComposableContent,
 * then hands InterruptHandler.show a remembered BackgroundAction. Content and extra are cast per
 * branch, so their types must match the id.
 */
package app.ui2

import ai.misato.navigation.NavigationContext
import ai.misato.session.SessionLaunchFrom
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import app.graphics.ColorValue
import app.interrupt.InterruptHandler
import app.lambdas.ComposableContent
import app.lambdas.ComposableLambdaFactory
import app.layout.Alignments
import app.palette.ThemeColorsLocal
import app.shapes.CornerShapes
import app.sharing.ui.BackgroundAction
import app.ui.layout.PaddingKt
import app.ui.list.ListKt
import app.ui.stack.StackKt
import app.ui3.Percent
import app.ui3.ShapeStyles
import app.util2.AppHelpers

class OverlayContent private constructor(
  val id: Int,
  val content: Any,
  val navigationContext: NavigationContext,
  val index: Int,
  val extra: Any,
) : Function3<BoxScope, Composer, Int, Unit> {
  /**
   * The id is stored as given. Only 0 and 1 fit the state and callback this constructor stores,
   * because any other id sends invoke to the branch that casts content to ComposableContent.
   */
  constructor(
    state: ItemListState,
    navigationContext: NavigationContext,
    index: Int,
    onSelect: (Int) -> Unit,
    id: Int,
  ) : this(
    id = id,
    content = state,
    navigationContext = navigationContext,
    index = index,
    extra = onSelect,
  )

  /**
   * Fixes the id at 2, so instances built here always take the else branch with a
   * SessionLaunchFrom in extra.
   */
  constructor(
    content: ComposableContent,
    index: Int,
    navigationContext: NavigationContext,
    from: SessionLaunchFrom,
  ) : this(
    id = 2,
    content = content,
    navigationContext = navigationContext,
    index = index,
    extra = from,
  )

  override fun invoke(
    p0: BoxScope,
    p1: Composer,
    p2: Int,
  ) {
    val empty = Composer.Empty
    when (id) {
      0 -> {
        if ((p2 and 0b0001_0001) == 0b0001_0000 && p1.skipping) {
          p1.skipToGroupEnd()
        } else {
          val items = (content as ItemListState).items
          // The replace group keeps the callback in a stable slot. A new DismissReference bound to
          // the current context is stored on first composition, when rememberedValue returns
          // Composer.Empty, or when a different NavigationContext instance arrives, so the
          // callback never targets an earlier context.
          p1.startReplaceGroup(5004770)
          val context = navigationContext
          val contextChanged = p1.changedInstance(context)
          var remembered = p1.rememberedValue()
          if (contextChanged || remembered === empty) {
            val reference = DismissReference(0, context, NavigationContext::class.java, "dismiss", "dismiss(Z)V", 0, 0)
            p1.updateRememberedValue(reference)
            remembered = reference
          }
          val onDismiss = remembered as () -> Unit
          p1.endReplaceGroup()
          val padding = PaddingKt.edgeInsets(0, 16, 0, 0, 13)
          val background = p1.consume(ThemeColorsLocal.local).background
          val onSelect = extra as (Int) -> Unit
          val backgroundColor = ColorValue(background)
          // Each row gets HelpItemContent built from this.index, so the row whose position equals
          // it renders as selected.
          val rowContent = ComposableLambdaFactory.create(-648174174, HelpItemContent(index), p1)
          ListKt.openCloudMenu(
            items,
            this.index,
            onSelect,
            0.0f,
            false,
            null,
            backgroundColor,
            padding,
            onDismiss,
            false,
            rowContent,
            p1,
            0,
            1277944,
          )
          val width = Percent(100)
          val overlayContent = BottomSheetContent.content
          AppHelpers.overlay(
            null,
            null,
            null,
            null,
            Alignments.overlay,
            0,
            null,
            null,
            width,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            overlayContent,
            p1,
            100687872,
            0,
            3072,
            8388335,
          )
        }
      }
      1 -> {
        if ((p2 and 0b0001_0001) == 0b0001_0000 && p1.skipping) {
          p1.skipToGroupEnd()
        } else {
          val background = p1.consume(ThemeColorsLocal.local).background
          val defaultShape = ShapeStyles.defaultShape
          val shape = CornerShapes.rounded(20)
          val backgroundColor = ColorValue(background)
          val state = content as ItemListState
          val onSelect = extra as (Int) -> Unit
          // The nested id-0 instance reuses this state, context, index and callback, so this
          // branch adds only the rounded, colored container around the list.
          val stackContent =
            ComposableLambdaFactory.create(1672934314, OverlayContent(state, navigationContext, index, onSelect, 0), p1)
          StackKt.ZStack(
            Alignments.stack,
            null,
            null,
            null,
            shape,
            null,
            null,
            null,
            null,
            null,
            backgroundColor,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            null,
            stackContent,
            p1,
            24582,
            0,
            48,
            2095086,
          )
        }
      }
      else -> {
        // Extra is cast before the skip check, so a value of the wrong type fails even on a
        // skipped recomposition.
        val from = extra as SessionLaunchFrom
        if ((p2 and 0b0001_0001) == 0b0001_0000 && p1.skipping) {
          p1.skipToGroupEnd()
        } else {
          (content as ComposableContent).invoke(p1, 0)
          p1.startReplaceGroup(-1746271574)
          val flagChanged = p1.changed(false)
          val context = navigationContext
          // The Boolean or evaluates all three checks every time, so each changed call reads its
          // slot on every pass; short-circuiting would leave later slots unread and shift them. A
          // new BackgroundAction is remembered when the context instance or the launch source's
          // ordinal changes.
          val invalid = flagChanged or p1.changedInstance(context) or p1.changed(from.ordinal)
          var remembered = p1.rememberedValue()
          if (invalid || remembered === empty) {
            remembered = BackgroundAction(16, context, from)
            p1.updateRememberedValue(remembered)
          }
          val onLaunch = remembered as () -> Unit
          p1.endReplaceGroup()
          InterruptHandler.show(index, onLaunch, p1, 0)
        }
      }
    }
  }
}
