/*
 * Supplies four composable bodies chosen by id, and each reads subject and active differently. Id
 * 0 treats subject as a File for a column body. Id 1 treats it as a Boolean callback driving a
 * Switch beside a list item. Id 2 treats it as a CaptureSessionViewModel whose keyframing button
 * appears only while active. Any other id treats it as an optional ReadyState for a box that shows
 * one of three bodies. The scope parameter is typed Any and cast per branch, so callers must pass
 * the scope that matches the id.
 */
package app.ui2

import ai.misato.R
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.capture.actions.draw
import app.capture.ui.CaptureSessionViewModel
import app.capture.ui.CaptureAction
import app.capture.ui.ReadyState
import app.capture.ui.RecordingControls
import app.components.ItemComponents
import app.http.pipeline.ColorSchemeLocal
import app.ui3.AppIcons
import app.ui3.Pixel
import com.facebook.imagepipeline.nativecode.b_2
import com.facebook.react.uimanager.C_2
import spacers.Spacers
import java.io.File

class PanelContent(
  val subject: Any?,
  val id: Int,
  val active: Boolean,
) : Function3<Any, Composer, Int, Unit> {
  /**
   * Builds the id-0 form, storing the file as subject and forwarding active.
   */
  constructor(file: File, active: Boolean) : this(
    subject = file,
    id = 0,
    active = active,
  )

  @OptIn(InternalComposeApi::class)
  override fun invoke(
    p0: Any,
    p1: Composer,
    p2: Int,
  ) {
    when (id) {
      0 -> {
        val scope = p0 as ColumnScope
        if ((p2 and 0b0001_0001) == 0b0001_0000 && p1.skipping) {
          p1.skipToGroupEnd()
        } else {
          C_2.j(subject as File, null, 1.0f, this.active, true, null, p1, 24960, 34)
        }
      }
      1 -> {
        val scope = p0 as RowScope
        var changed = p2
        // Scope bits left at zero become 4 when the composer sees a new RowScope and 2 otherwise,
        // and only 2 allows the skip below.
        if ((changed and 6) == 0) {
          changed = changed or
            if (p1.changed(scope)) {
              4
            } else {
              2
            }
        }
        if ((changed and 0b0001_0011) == 0b0001_0010 && p1.skipping) {
          p1.skipToGroupEnd()
        } else {
          ItemComponents.ListItemContentRes(
            R.string.UseObjectMasking,
            null,
            AppIcons.Body,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            p1,
            384,
            0,
            0,
            134217722,
          )
          Spacers.spacer(scope, null, p1, changed and 0b1110, 1)
          val onToggle = subject as (Boolean) -> Unit
          // The switch shows active and passes each toggled value to the callback held in subject.
          // Because active is a val, the shown state changes only when the caller supplies a new
          // instance.
          p1.draw { Switch(this.active, onToggle) }
        }
      }
      2 -> {
        val scope = p0 as RowScope
        var changed = p2
        val viewModel = subject as CaptureSessionViewModel
        if ((changed and 6) == 0) {
          changed = changed or
            if (p1.changed(scope)) {
              4
            } else {
              2
            }
        }
        if ((changed and 0b0001_0011) == 0b0001_0010 && p1.skipping) {
          p1.skipToGroupEnd()
        } else if (active) {
          val scopeChanged = changed and 0b1110
          Spacers.spacer(scope, null, p1, scopeChanged, 1)
          val controlsState = viewModel.getLaunchMode()
          // CaptureAction(viewModel, 3) is remembered per view model instance, so the button's
          // callback is rebuilt only when a different view model is passed.
          p1.startReplaceGroup(5004770)
          val modelChanged = p1.changedInstance(viewModel)
          var remembered = p1.rememberedValue()
          if (modelChanged || remembered === Composer.Empty) {
            remembered = CaptureAction(viewModel, 3)
            p1.updateRememberedValue(remembered)
          }
          val onAction = remembered as () -> Unit
          p1.endReplaceGroup()
          p1.draw { RecordingControls.ToggleKeyframingModeButton(viewModel, controlsState, onAction) }
          Spacers.spacer(scope, null, p1, scopeChanged, 1)
        }
      }
      else -> {
        val scope = p0 as BoxScope
        if ((p2 and 0b0001_0001) == 0b0001_0000 && p1.skipping) {
          p1.skipToGroupEnd()
        } else if (active) {
          // Each of the three box states has its own replace-group key, so switching between them
          // discards the previous state's slots instead of reusing them.
          p1.startReplaceGroup(-712192182)
          val width = Pixel(42)
          val height = Pixel(42)
          val color = p1.consume(ColorSchemeLocal.local).accent
          val defaultShape = RectangleShape
          b_2.e(
            null,
            null,
            0,
            null,
            RoundedCornerShape(10.dp),
            null,
            width,
            null,
            height,
            null,
            color,
            null,
            null,
            null,
            null,
            false,
            null,
            p1,
            102236160,
            24582,
            0,
            16759487,
          )
          p1.endReplaceGroup()
        } else if ((subject as ReadyState?) === ReadyState.Saving) {
          p1.startReplaceGroup(-711897558)
          p1.draw { CircularProgressIndicator() }
          p1.endReplaceGroup()
        } else {
          p1.startReplaceGroup(-711807100)
          // This branch passes 56 by 56 Pixel sizes with 28.dp corners and red. The active branch
          // passes 42 by 42 with 10.dp corners and the scheme accent color.
          val width = Pixel(56)
          val height = Pixel(56)
          val color = Color.Red.value.toLong()
          val defaultShape = RectangleShape
          b_2.e(
            null,
            null,
            0,
            null,
            RoundedCornerShape(28.dp),
            null,
            width,
            null,
            height,
            null,
            color,
            null,
            null,
            null,
            null,
            false,
            null,
            p1,
            102236160,
            24582,
            0,
            16759487,
          )
          p1.endReplaceGroup()
        }
      }
    }
  }
}
