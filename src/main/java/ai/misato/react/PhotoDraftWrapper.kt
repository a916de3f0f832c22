/*
 * Shows an editor screen inside a React Native view. Two state flows set from outside hold a
 * navigation handle and a capture id. Content maps the handle to a navigator and the id to an
 * editor observed in the current user's content cache. It draws the screen only once the
 * navigator, the user context and the editor are all non-null.
 */
package ai.misato.react

import ai.misato.library.CaptureEditor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import com.facebook.react.uimanager.ThemedReactContext
import compose.ReactComposeView
import app.ui.items.EditorScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import app.navigation.navigationContextLocal
import app.misato.form.LocalUserContext
import app.misato.form.asUserContext
import app.misato.form.userContextManager

class PhotoDraftWrapper(context: ThemedReactContext) : ReactComposeView(context) {
    val handle = MutableStateFlow<String?>(null)
    val captureId = MutableStateFlow<String?>(null)

    @Composable
    override fun Content() {
        // remember keeps this mapped flow across recompositions, so it is not rebuilt each time; a
        // null handle maps to a null navigator.
        val navigation = remember {
            handle.map { nullOrHandle -> nullOrHandle?.let(::getNavigator) }
        }
            .collectAsState(initial = null)
            .value
        val userContextManager = context.userContextManager
        val userContext = userContextManager.state.collectAsState().value.asUserContext()
        // Keyed on userContext, so a user change rebuilds the cache subscription; flatMapLatest
        // also drops the old id's observation whenever captureId changes.
        val editor = remember(userContext) {
            captureId
                // Without an id or a content cache nothing is emitted.
                .flatMapLatest { nullableId ->
                    nullableId?.let { userContext?.contentCache?.observe(it) } ?: emptyFlow()
                }
                .map { editor ->
                    (editor as CaptureEditor).refreshUploadState()
                    editor
                }
        }
            .collectAsState(initial = null)
            .value

        // Until all three values are present, nothing is drawn.
        if (navigation == null || userContext == null || editor == null) return

        // Navigation and user context are provided as composition locals, so composables under
        // EditorScreen can read them without parameters.
        CompositionLocalProvider(
            navigationContextLocal provides navigation,
            LocalUserContext provides userContext,
        ) {
            EditorScreen(
                editor = editor,
                isDraft = false,
                navigation = navigation,
                context = context,
            )
        }
    }
}
