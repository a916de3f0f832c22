package app.ui.items

import ai.misato.library.CaptureEditor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import actions.EditorActionsViewModel
import actionsview.EditorActionsView
import flows.collectState
import nav.currentNavigationContext

@Composable
fun EditorActions(editor: CaptureEditor) {
    val navigation = currentNavigationContext()
    val actionsViewModel = viewModel<EditorActionsViewModel>()
    val state = collectState(actionsViewModel.state)
    // Reloads whenever the editor instance changes; observation below is keyed on the view model
    // and starts once per instance.
    LaunchedEffect(editor) { actionsViewModel.load(editor) }
    LaunchedEffect(actionsViewModel) { actionsViewModel.observe(navigation) }
    EditorActionsView(
        state.value,
        { actionsViewModel.dismiss() },
        { actionsViewModel.select(it) },
        { actionsViewModel.confirm() },
        null
    )
}
