/*
 * Connects the update gate's view model to navigation and shows its modal. Both composables get
 * AppVersionGateViewModel and AppVersionGateModalState through viewModel, so under the same store
 * owner they share one instance each, including the open flag. The gate waits for the first
 * Display state, marks the modal open, calls openDisplay, and then feeds the gate's events to
 * DispatchCollector with the root navigator and that flag. The modal renders the Display's modal
 * state, swallows back presses, and makes its host dismissible once open is false.
 */
package support

import ai.misato.R
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import app.misato.collect.DispatchCollector
import app.misato.filters.snoozeController
import app.navigation.currentNavigationContext
import app.navigation.rootNavigationContext
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The update gate beside the app's content: at its first banner the gate opens its modal, which the
 * gate's events push as a full-screen route on the root's navigator and close again
 * (DispatchCollector kind 11).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AppVersionGate() {
    val context = LocalContext.current
    // The factory runs only when the owner's store has no instance yet. Later compositions get the
    // existing one, so the context is read only the first time.
    val gate = viewModel { AppVersionGateViewModel(context.snoozeController) }
    val modal = viewModel { AppVersionGateModalState() }
    // Nothing to open the modal on while nobody is signed in.
    val navigator = rootNavigationContext.collectAsState().value ?: return
    // The effect is keyed on gate and navigator, so a new root navigator cancels both the waiting
    // child and the collection and starts them again. If the state is already Display, first
    // returns at once and openDisplay runs again.
    LaunchedEffect(gate, navigator) {
        // A child coroutine lets the event collection below start at once instead of waiting for
        // the first Display.
        launch {
            (gate.state as StateFlow<BannerState>).first { it is Display }
            // first completes at the first Display, including the current value, and this
            // coroutine then ends, so these two steps run once per launch of the effect.
            modal.open.value = true
            openDisplay(gate)
        }
        (gate.events as Flow<Any?>).collect(DispatchCollector(11, navigator, modal.open))
    }
}

/** Whether the update gate's modal is open; the gate's close sets it false. */
class AppVersionGateModalState : ViewModel() {
    /**
     * This is a Compose state, so composables that read it recompose when the close event sets it
     * to false.
     */
    val open = mutableStateOf(false)
}

/**
 * The update gate's modal (FullScreenRoute kind 6): the banner's header, explainer (with the date
 * when it has one) and action text, and the delay button when the banner allows a delay (the
 * warning only; an unsupported version keeps it open). It takes its host down once the gate closes.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AppVersionGateModal() {
    val context = LocalContext.current
    val gate = viewModel { AppVersionGateViewModel(context.snoozeController) }
    val modal = viewModel { AppVersionGateModalState() }
    val navigation = currentNavigationContext()
    // state must be a StateFlow<BannerState>, or the cast throws. collectAsState starts from the
    // flow's current value.
    val banner by (gate.state as StateFlow<BannerState>).collectAsState()
    val scope = rememberCoroutineScope()
    // Reading open here makes this composable recompose when it changes, which restarts the effect
    // below.
    val open = modal.open.value
    // The effect also runs on first composition, so a modal composed while open is already false
    // makes its host dismissible at once. While open is true it does nothing.
    LaunchedEffect(open) { if (!open) navigation.setDismissible(true) }
    // Back doesn't take the gate down: only the gate's close event does, as when it covered the app.
    // Added once composed, after the host entry's own back handler, so this one is asked first.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Keying on the dispatcher moves the callback if the owner changes.
    LaunchedEffect(backDispatcher) {
        // The callback is enabled from the start and does nothing, so every back press is consumed
        // while it is registered.
        val stay = object : OnBackPressedCallback(true) { override fun handleOnBackPressed() = Unit }
        backDispatcher?.addCallback(stay)
        // finally removes the callback when the effect is cancelled, whether the modal leaves
        // composition or the dispatcher changes, so back works again afterwards.
        try { awaitCancellation() } finally { stay.remove() }
    }
    // Nothing is drawn unless the banner is a Display with a modalState. The effects above are
    // already running by then, so back stays blocked even while the modal is empty.
    val content = (banner as? Display)?.modalState ?: return
    Column(Modifier.fillMaxSize().padding(24.dp), Arrangement.spacedBy(16.dp, Alignment.CenterVertically)) {
        Text(stringResource(content.header))
        val explainer = stringResource(content.paragraphExplainerTextRes)
        // When shouldDisplayDate is set, the formatted date follows the explainer after a single
        // space.
        Text(if (content.shouldDisplayDate) "$explainer ${content.dateTextFormatted}" else explainer)
        Text(stringResource(content.paragraphActionTextRes))
        if (content.shouldDisplayDelayButton) {
            // The launch runs in the composition's scope, so closeDisplay can suspend, and leaving
            // composition cancels it.
            TextButton({ scope.launch { closeDisplay(gate) } }) { Text(stringResource(R.string.RemindMeLater)) }
        }
    }
}
