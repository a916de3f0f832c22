package support

import ai.misato.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.misato.filters.snoozeController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The update gate over the app's content: the gate's modal opens at its first banner and covers the
 * screen until its delay button snoozes it (the warning only; an unsupported version keeps it open).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AppVersionGate() {
    val context = LocalContext.current
    val gate = viewModel { AppVersionGateViewModel(context.snoozeController) }
    val banner by (gate.state as StateFlow<BannerState>).collectAsState()
    var open by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(gate) {
        launch { (gate.state as StateFlow<BannerState>).first { it is Display }; openDisplay(gate) }
        (gate.events as Flow<NavAction>).collect { open = it == NavActionOpen }
    }
    val content = (banner as? Display)?.modalState
    if (!open || content == null) return
    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.padding(24.dp), Arrangement.spacedBy(16.dp, Alignment.CenterVertically)) {
            Text(stringResource(content.header))
            val explainer = stringResource(content.paragraphExplainerTextRes)
            Text(if (content.shouldDisplayDate) "$explainer ${content.dateTextFormatted}" else explainer)
            Text(stringResource(content.paragraphActionTextRes))
            if (content.shouldDisplayDelayButton) {
                TextButton({ scope.launch { closeDisplay(gate) } }) { Text(stringResource(R.string.RemindMeLater)) }
            }
        }
    }
}
