/*
 * Assembles the capture publishing UI. PublishRow in the share sheet presents PublishScreen as a
 * sheet, and PublishScreen builds one PublishManager per capture and hands it to
 * SharingSheetContent. PublishButton and ImagePreview draw from that same manager through the
 * ViewModelAction and PublishScreenContent kinds. The manager, holding the analytics and location
 * tracker it was built with, is the only state these pieces share.
 */
package app.sharing.ui

import ai.misato.R
import ai.misato.library.CaptureEditor
import ai.misato.navigation.NavigationContext
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.capture.actions.draw
import app.download2.analytics
import app.location.LocationTrackerHolder
import app.navigation.NavigationMode
import app.navigation.currentNavigationContext
import app.schema.VisibilityPublic
import com.facebook.imagepipeline.nativecode.b_2
import icons.Icon
import java.io.File
import tasks.TaskAwaiter

/** The publish state's icon: a check once the capture is published, else the globe. */
internal object PublishScreenComposables {
    @Composable
    fun publishStateIcon(published: Boolean) = Icon(if (published) R.drawable.icon_circle_check else R.drawable.icon_world)
}

/**
 * The publish screen of [capture]: its manager (built once per capture, as BackgroundAction kind 1
 * builds it) drawn by SharingSheetContent's screen form (header, preview and options, publish button).
 */
@Composable
internal fun PublishScreen(capture: CaptureEditor) {
    val context = LocalContext.current
    val navigation = currentNavigationContext()
    // Keyed on capture only. A new context does not rebuild the manager, but another capture gets
    // a fresh one built with the tracker and analytics current at that moment.
    val manager = remember(capture) {
        PublishManager(capture, context.analytics, LocationTrackerHolder.getLocationTracker(context))
    }
    // SharingSheetContent kind 2 draws into this Column's scope, so its parts stack vertically at
    // full width.
    Column(Modifier.fillMaxWidth()) { SharingSheetContent(manager, navigation, 2).invoke(this, currentComposer, 0) }
}

/**
 * The capture share sheet's publish row ([ToolbarLambdas.actionLambda]: "Published" or "Publish to
 * explore" by the capture's visibility): opens [capture]'s publish screen over [navigation].
 */
@Composable
internal fun PublishRow(capture: CaptureEditor, navigation: NavigationContext) {
    // Read during composition, so the label follows the capture's visibility whenever this row
    // recomposes; any visibility other than VisibilityPublic counts as unpublished.
    val published = capture.capture.visibility is VisibilityPublic
    // PublishScreen is composed only inside the presented sheet after a tap, not while the row
    // itself draws.
    TextButton({ navigation.present(NavigationMode.Sheet, true, null) { PublishScreen(capture) } }, Modifier.padding(horizontal = 8.dp)) {
        ToolbarLambdas.actionLambda.invoke(published, currentComposer, 0)
    }
}

/**
 * A full-width publish button of [publishManager] [width] wide in [shape]: publishes the capture
 * (ViewModelAction kind 0), its label the publish state (PublishScreenContent kind 7). [margin] and
 * [padding] default to none and the kit's.
 */
@Composable
internal fun PublishButton(publishManager: PublishManager, width: TaskAwaiter, margin: PaddingValues?, shape: Shape, padding: PaddingValues?) {
    // Remembered per manager, so the click handler keeps its identity across recompositions and a
    // new manager gets a new handler.
    val onClick = remember(publishManager) { ViewModelAction(publishManager, 0) }
    // The kit call's arguments are positional, so onClick, shape, margin, width, padding and the
    // PublishScreenContent kind 7 label must keep these positions.
    b_2.a(
        null, null, 0, null, null, onClick, shape, margin, width, null, Modifier.fillMaxWidth(), null, null, padding, null,
        PublishScreenContent(publishManager, 7), currentComposer, 0, 0, 0, 0,
    )
}

/**
 * The capture's preview on the publish screen: its thumbnail (ViewModelAction kind 1), else its video
 * trailer's file (kind 2), with the title and the date and location rows over it (CapturePreviewContent).
 * The trailing ints are Compose's changed flags.
 */
internal fun ImagePreview(state: PublishManager, composer: Composer, changed: Int) = composer.draw {
    // Each file is computed once per manager. Both results are cast to File, so a null or any
    // other type from ViewModelAction throws here.
    val image = remember(state) { ViewModelAction(state, 1).invoke() as File }
    val preview = remember(state) { ViewModelAction(state, 2).invoke() as File }
    // aspectRatio(1f) after fillMaxWidth makes the preview a square as tall as it is wide;
    // CapturePreviewContent kind 1 then draws in this Box's scope.
    Box(Modifier.fillMaxWidth().aspectRatio(1f)) {
        CapturePreviewContent(image, preview, state, 1).run { this@Box.invoke() }
    }
}
