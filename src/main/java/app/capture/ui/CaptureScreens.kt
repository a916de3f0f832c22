/*
 * Compose screens around a capture session. SessionHost builds a motion flow from three device
 * sensors and wraps the view model made by PaywallLambda in a retained CaptureSoundSource. It
 * attaches that source with the shutter feedback and hands it to CaptureSessionScreen. The close
 * button runs the subscription flow, the back button only marks navigation dismissible, and
 * captureOptions reads mode and state from the view model on every composition.
 */
package app.capture.ui

import ai.misato.library.CaptureEditor
import ai.misato.navigation.NavigationContext
import ai.misato.session.SessionLaunchFrom
import ai.misato.session.SessionRedirect
import ai.misato.user.ContentCache
import ai.misato.user.UserContext
import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import app.misato.form.rememberUserContext as currentUserContext
import app.paywall.rememberPurchaseState as rememberUserState
import app.capture.actions.ActionThunk
import app.location.AppHelpers
import app.location.FlowState
import app.location.SensorKind
import app.navigation.currentNavigationContext
import app.paywall.SubscriptionFlowAction
import app.retain.rememberRetained
import app.session.CaptureSessionScreen
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.Alignment
import app.ui.stack.HStack
import app.ui.stack.ZStack
import androidx.compose.runtime.currentComposer
import app.ui3.Pixel
import app.client.ARBridge
import app.paywall.PaywallLambda
import app.ui.items.MAX_KEYFRAMES
import app.ui.items.MIN_KEYFRAMES

@Composable
fun RecordingScreen(
  state: ReadyState,
  onEvent: (Any?) -> Unit,
  navigation: NavigationContext = currentNavigationContext(),
  context: Context = LocalContext.current,
) {
  // canClose is always true here, so the icon stays white; each tap builds a fresh
  // SubscriptionFlowAction from the current state and runs it.
  RecordingControls.CloseButton(
    PaddingValues(0.dp),
    true,
    onClose = { SubscriptionFlowAction(navigation, context, state, onEvent).invoke() },
  )
}

@Composable
fun NavigationBar(
  navigation: NavigationContext
) {
  ZStack(
    alignment = Alignment.Center,
    onClick = { navigation.setDismissible(true) },
    shape = RoundedCornerShape(20),
    width = Pixel(40),
    height = Pixel(40),
    border = BorderStroke(1.dp, Color.White),
  ) {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
  }
}

@Composable
fun SessionHost(
  from: SessionLaunchFrom,
  redirect: SessionRedirect?,
  editor: CaptureEditor?,
  userContext: UserContext = currentUserContext(),
  navigation: NavigationContext = currentNavigationContext(),
  sensorFlow: FlowState = run {
    val linearAcceleration = AppHelpers.rememberSensor(SensorKind.LinearAcceleration)
    val gyroscope = AppHelpers.rememberSensor(SensorKind.Gyroscope)
    val rotation = AppHelpers.rememberSensor(SensorKind.GameRotationVector)
    // The !! throws if the thunk yields null, and the cast throws if the result is not a
    // FlowState, so a broken default sensor flow fails at once.
    AppHelpers.rememberWithKeys(linearAcceleration, gyroscope, rotation) {
      ActionThunk(linearAcceleration, gyroscope, rotation, 9).invoke()!!
    } as FlowState
  },
  context: Context = LocalContext.current,
) {
  // Settings and content cache are read once and kept for this host's lifetime, so a later change
  // inside userContext is not picked up here.
  val preferences = remember { userContext.settings }
  val userState = rememberUserState()
  val focusManager = LocalFocusManager.current
  val keyboardController = LocalSoftwareKeyboardController.current
  // Runs once on entry, so a field focused on the previous screen loses focus and the keyboard is
  // hidden before the camera shows.
  LaunchedEffect(Unit) {
    focusManager.clearFocus()
    keyboardController?.hide()
  }

  val contentCache: ContentCache = remember { userContext.contentCache }

  val sessionState = rememberRetained(Unit) {
    // Keyed on Unit, so it is built once; the cast throws if PaywallLambda yields another type,
    // and keyframe counts are bounded by MIN_KEYFRAMES and MAX_KEYFRAMES.
    CaptureSoundSource(context, PaywallLambda(editor, sensorFlow, from, context, ARBridge(), contentCache, navigation, redirect).invoke() as CaptureSessionViewModel, preferences, PhotoSessionLimits(MIN_KEYFRAMES, MAX_KEYFRAMES))
  }

  AppHelpers.CaptureEffects(null)

  // The shutter's click and haptic tick, played before each frame the camera takes.
  val view = LocalView.current
  val feedback = remember(view, context, preferences) { ActionThunk(view, context, preferences, 10).invoke() as Runnable }

  AppHelpers.keyedEffect(context, sessionState.activeSession != null) {
    sessionState.attach(context, from, feedback)
  }

  // Runs once on entry; if the account is not loaded yet at that moment, the tutorial check
  // returns early and is not retried.
  LaunchedEffect(Unit) {
    TutorialLaunchEffect(userState, navigation)
  }

  CaptureSessionScreen(sessionState)
}

/**
 * The session's options: its keyframing mode switch (the knob on the current mode's side under the
 * two mode icons); a tap switches the mode while the session is ready or paused.
 */
@Composable
fun captureOptions(
  model: CaptureSessionViewModel,
  options: SessionConfig,
  navigation: NavigationContext,
) {
  val mode = model.getLaunchMode()
  val size = Pixel(40)
  val state = model.getCaptureState()
  // Enabled only in Ready or Snapping; both rows draw the same two ModeSwitchContent pieces with
  // their arguments swapped, stacked in one 96-pixel box.
  ZStack(width = Pixel(96), enabled = state == ReadyState.Ready || state == ReadyState.Snapping, onClick = CaptureAction(model, 3)) {
    HStack(width = Pixel(96)) { ModeSwitchContent(mode, size).invoke(this, currentComposer, 0) }
    HStack(width = Pixel(96)) { ModeSwitchContent(size, mode).invoke(this, currentComposer, 0) }
  }
}
