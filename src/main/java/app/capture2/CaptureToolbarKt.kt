/*
 * Compose UI for one capture in a list, plus a small icon-and-label chip for a session title.
 * CaptureEditorItem turns the capture's session mode into a short badge string. It builds two
 * actions: one pushes the capture's React Native route, and the other opens the editor. It hands
 * these, the selection state and four editor sections to CaptureActions.
 */
package app.capture2

import ai.misato.library.CaptureEditor
import ai.misato.navigation.NavigationContext
import ai.misato.react.ReactNativeRoute
import ai.misato.react.push
import ai.misato.schema.GeneratedSessionMode
import ai.misato.schema.ImportedSessionMode
import ai.misato.schema.LidarSessionMode
import ai.misato.schema.PhotoSessionMode
import ai.misato.schema.RoomplanSessionMode
import ai.misato.schema.SpaceSessionMode
import ai.misato.schema.SplatSessionMode
import ai.misato.schema.ThreeSixtySessionMode
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.capture.actions.openCaptureEditor
import app.compose.rememberThrottledAction
import app.launch.Launcher
import app.navigation.currentNavigationContext
import app.schema.SessionModeCustom
import app.ui.items.CaptureEditorSection
import com.facebook.react.uimanager.CaptureActions
import kotlin.time.Duration.Companion.seconds

@Composable
fun SessionTitleText(
    @DrawableRes icon: Int,
    @StringRes title: Int,
) {
    androidx.compose.foundation.layout.Row(
        modifier = Modifier
            .clip(MaterialTheme.shapes.small)
            .background(MaterialTheme.colorScheme.surfaceContainerHigh)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null content description leaves the icon unannounced by accessibility services, so
        // only the title text is read.
        Icon(painterResource(icon), contentDescription = null)
        Text(
            text = stringResource(title),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

@Composable
fun CaptureEditorItem(
    editor: CaptureEditor,
    isSelected: Boolean,
    isSelecting: Boolean,
    toggleSelection: () -> Unit,
    navigationContext: NavigationContext = currentNavigationContext(),
    launcher: Launcher? = null,
) {
    // Short badge text for the capture's session mode.
    val modeLabel = when (editor.capture.session.mode) {
        LidarSessionMode -> "Li"
        // Photo captures and splat captures both get "Ob", so the two modes show the same badge.
        PhotoSessionMode -> "Ob"
        RoomplanSessionMode -> "Fp"
        ThreeSixtySessionMode -> "360"
        ImportedSessionMode -> "Im"
        SplatSessionMode -> "Ob"
        SpaceSessionMode -> "Sp"
        GeneratedSessionMode -> "AI"
        is SessionModeCustom -> "?"
        // A capture with no session mode shows a dash; any mode type not listed here throws while
        // composing.
        null -> "-"
        else -> throw NoWhenBranchMatchedException()
    }
    // The route push is rebuilt only when the navigation context or editor changes, and it reaches
    // rememberThrottledAction with a two-second window.
    val openCapture = rememberThrottledAction(
        2.seconds,
        remember(navigationContext, editor) {
            suspend { navigationContext.push(ReactNativeRoute.Capture(editor.captureId, editor.capture)) }
        },
    )
    // Keyed on the launcher as well, so passing a different launcher (or null, the default) yields
    // a fresh editor-opening lambda.
    val openEditor = remember(navigationContext, editor, launcher) {
        { openCaptureEditor(navigationContext, editor, launcher) }
    }
    // Arguments are positional, so their order matters: selection flags and toggle, the two open
    // actions, sections 1 through 4 of the editor, then the badge label.
    CaptureActions(
        isSelected,
        isSelecting,
        toggleSelection,
        openCapture,
        openEditor,
        { CaptureEditorSection(editor, 1) },
        { CaptureEditorSection(editor, 2) },
        { CaptureEditorSection(editor, 3) },
        { CaptureEditorSection(editor, 4) },
        modeLabel,
    )
}
