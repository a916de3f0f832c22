/*
 * Builds the camera capture screen from the session's view model. CaptureSessionScreen hands the
 * session to its scaffold, and SessionBody fills the slots of RecordingControls.RecordingLayout,
 * placing each one with Corner in a full-size box inset by 16 dp. The view model's ready state is
 * collected once per composition and feeds both the close control and the prompt flag, so every
 * slot sees the same state. Navigation is also read once and shared by the back and close
 * controls.
 */
package app.session

import ai.misato.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.capture.ui.CaptureAction
import app.capture.ui.CaptureSoundSource
import app.capture.ui.ListContent
import app.capture.ui.NavigationBar
import app.capture.ui.OverlayContent
import androidx.compose.foundation.layout.Column
import scopes.VStackScope
import app.capture.ui.ReadyState
import app.capture.ui.RecordingControls
import app.capture.ui.RecordingScreen
import app.capture.ui.SessionStateLambda
import app.capture.ui.SessionContentLambda
import app.capture.ui.StateCallback
import app.navigation.currentNavigationContext

/**
 * The camera session screen: over the camera's view, the back and close buttons, the keyframing
 * mode switch with the session's hints under it, the record/pause button and, until recording
 * starts, the capture prompt.
 */
@Composable
fun CaptureSessionScreen(session: CaptureSoundSource) {
  // The session scaffold (SessionContentLambda), with SessionBody as its content.
  SessionContentLambda(session, 2).invoke(currentComposer, 0)
}

/** The session's body in its scaffold (SessionBodyLambda kind 2). */
@Composable
fun SessionBody(session: CaptureSoundSource) {
  // The same view model reaches every slot: the frames list, the close control, the lock toggle
  // and the record controls all act on it.
  val model = session.viewModel
  // Read here, outside the slots, so back, close and the layout's back parameter all use one
  // navigation context.
  val navigation = currentNavigationContext()
  // Collected as Compose state, so a change in readiness recomposes the body. Initializing and
  // Ready keep the prompt up; any other state hides it.
  val status by model.readyStateFlow.collectAsState()
  // Over the camera's (dark) view, text and icons are light.
  CompositionLocalProvider(LocalContentColor provides Color.White) {
  // Every Corner fills the whole layout, so the slots overlap rather than stack and only their
  // alignment separates them. The hints column instead pads 72 dp at the top and 160 dp at the
  // bottom.
  RecordingControls.RecordingLayout(
    // The camera's view underneath; then the frames row: how many frames the recording holds, and the latest one.
    headerPanel = {
      SessionContentLambda(session, 0).invoke(currentComposer, 0)
      Corner(Alignment.BottomStart, Modifier.testTag("session:frames")) { ListContent(session, model, 1).invoke(Unit, currentComposer, 0) }
    },
    backButton = { Corner(Alignment.TopStart, Modifier.testTag("session:back")) { NavigationBar(navigation) } },
    preRecordPrompt = {
      Corner(Alignment.Center) { RecordingControls.WarningLabel(stringResource(R.string.OnboardingSession_01)) }
    },
    closeButton = { Corner(Alignment.TopEnd, Modifier.testTag("session:close")) { RecordingScreen(status, onEvent = StateCallback(model, 1), navigation = navigation) } },
    toggleLockButton = {
      Corner(Alignment.TopCenter) {
        // getLaunchMode is read again on each recomposition of this slot. The toggle gets the view
        // model, that mode, and CaptureAction kind 3 as its click.
        RecordingControls.ToggleKeyframingModeButton(model, model.getLaunchMode(), CaptureAction(model, 3))
      }
      // Under it, the session's hints (hold still to calibrate, slow down) and its status message.
      Column(Modifier.fillMaxSize().padding(top = 72.dp, bottom = 160.dp).testTag("session:hints"), horizontalAlignment = Alignment.CenterHorizontally) {
        // OverlayContent kind 2 draws into a VStackScope, so the Column's own scope is wrapped for
        // it; the column's horizontal centering then centers each hint.
        OverlayContent(session, 2).invoke(VStackScope(this), currentComposer, 0)
      }
    },
    recordPauseToolbar = {
      Corner(Alignment.BottomCenter, Modifier.testTag("session:record")) {
        // The record/pause button, or in manual keyframing the shutter.
        SessionStateLambda(model, session, session.limits).invoke(currentComposer, 0)
      }
    },
    state = model,
    back = navigation,
    // The prompt shows until recording starts.
    isPrompting = status == ReadyState.Initializing || status == ReadyState.Ready,
  )
  }
}

/** Places one control of the screen at [alignment], clear of the screen's edge. */
@Composable
private fun Corner(alignment: Alignment, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
  // fillMaxSize comes before padding, so the box covers the parent and its content is inset by 16
  // dp; alignment then applies within that inset area, and swapping the two modifiers would move
  // every control.
  Box(modifier.fillMaxSize().padding(16.dp), contentAlignment = alignment) { content() }
}
