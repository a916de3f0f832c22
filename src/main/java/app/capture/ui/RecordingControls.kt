/*
 * Reusable controls drawn over the camera preview while recording. Their enabled state comes from
 * ReadyState: the keyframing toggle works only in Ready or Snapping, and the record toolbar also
 * works in Recording. RecordingLayout stacks caller-supplied slots in one full-screen black Box.
 */
package app.capture.ui

import ai.misato.R
import ai.misato.navigation.NavigationContext
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import ai.misato.session.KeyframingMode
import app.capture.actions.ActionThunk
import app.navigation.currentNavigationContext
import app.ui.stack.ZStack
import androidx.compose.ui.res.stringResource
import app.ui3.Pixel
import app.ui.stack.VStack

object RecordingControls {
  // Translucent 40x40 button shown on top of the camera preview
  @Composable
  fun OverlayButton(
    padding: PaddingValues? = null,
    enabled: Boolean?,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
  ) {
    // A null enabled means enabled, and a null padding adds no padding modifier.
    ZStack(
      modifier = if (padding != null) Modifier.padding(padding) else Modifier,
      alignment = Alignment.Center,
      enabled = enabled ?: true,
      shape = RoundedCornerShape(20),
      width = Pixel(40),
      height = Pixel(40),
      background = Color.Black.copy(alpha = 0.5f),
      border = BorderStroke(1.dp, Color.White),
      onClick = onClick,
    ) {
      content()
    }
  }

  @Composable
  fun CloseButton(
    padding: PaddingValues?,
    canClose: Boolean,
    onClose: () -> Unit,
  ) {
    // Enabled is passed as null, which OverlayButton treats as true, so canClose only turns the
    // tint gray and the button still takes taps.
    OverlayButton(padding, null, onClose) {
      Icon(
        painter = painterResource(R.drawable.icon_close),
        contentDescription = null,
        tint = if (canClose) Color.White else Color.Gray,
      )
    }
  }

  @Composable
  fun SlowDownWarning() {
    WarningLabel(stringResource(R.string.SlowDown))
  }

  @Composable
  fun WarningLabel(text: String) {
    ZStack(
      shape = RoundedCornerShape(2),
      background = Color.Black,
      padding = PaddingValues(8.dp),
    ) {
      Text(text)
    }
  }

  @Composable
  fun ToggleKeyframingModeButton(
    state: CaptureSessionViewModel,
    keyframingMode: KeyframingMode,
    toggleKeyframingMode: () -> Unit,
  ) {
    val width = Pixel(84)
    val height = Pixel(40)
    // Snapping counts as enabled as well as Ready; the state is read twice, once per comparison.
    val enabled = state.getCaptureState() == ReadyState.Ready || state.getCaptureState() == ReadyState.Snapping

    VStack(
      arrangement = Arrangement.spacedBy(4.dp),
      padding = PaddingValues(top = 20.dp),
    ) {
      ZStack(
        alignment = Alignment.Center,
        enabled = enabled,
        width = width,
        height = height,
        onClick = toggleKeyframingMode,
      ) {
        // Shows the enum constant's name as is, not a string resource.
        Text(keyframingMode.name, style = MaterialTheme.typography.labelLarge)
      }
    }
  }

  @Composable
  fun RecordingLayout(
    headerPanel: @Composable () -> Unit,
    backButton: @Composable () -> Unit,
    preRecordPrompt: @Composable () -> Unit,
    closeButton: @Composable () -> Unit,
    toggleLockButton: @Composable () -> Unit,
    recordPauseToolbar: @Composable () -> Unit,
    state: CaptureSessionViewModel,
    back: NavigationContext = currentNavigationContext(),
    isPrompting: Boolean,
  ) {
    ZStack(Modifier.fillMaxSize(), background = Color.Black) {
      // Slots draw in call order, so later ones such as the record toolbar sit on top of the
      // header and back button where they overlap.
      Box(Modifier.fillMaxSize()) {
        headerPanel()
        backButton()
        // The prompt slot is composed only while isPrompting is true, so any state it remembers is
        // lost each time it leaves and reappears.
        if (isPrompting) {
          preRecordPrompt()
        }
        closeButton()
        toggleLockButton()
        recordPauseToolbar()
      }
    }
  }

  @Composable
  fun RecordingToolbar(
    status: ReadyState,
    startRecording: () -> Unit,
    togglePause: () -> Unit,
  ) {
    // Tappable in Ready, Recording and Snapping; any other state disables the button.
    val enabled = status == ReadyState.Ready ||
      status == ReadyState.Recording ||
      status == ReadyState.Snapping
    val isRecording = status == ReadyState.Recording
    // Ready starts recording; any other state pauses or resumes (ActionThunk kind 11).
    val recordOrPause = remember(status, startRecording, togglePause) { ActionThunk(status, startRecording, togglePause) }
    ZStack(
      alignment = Alignment.Center,
      enabled = enabled,
      shape = RoundedCornerShape(36),
      width = Pixel(72),
      height = Pixel(72),
      border = BorderStroke(2.dp, Color.White),
      padding = PaddingValues(8.dp),
      onClick = { recordOrPause() },
    ) {
      Box(
        Modifier
          .size(if (isRecording) 24.dp else 56.dp)
          .background(Color.Red, if (isRecording) RoundedCornerShape(4.dp) else CircleShape)
      )
    }
  }
}
