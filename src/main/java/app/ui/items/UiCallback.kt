/*
 * Holds callbacks for a capture and filter flow: effect helpers, a permission result handler, a
 * session exit handler and a shadow drawer. Each effect helper does its work at once and returns a
 * function to use as the effect's cleanup. Both event handlers pass results through the given
 * lambdas and log to context.analytics.
 */
package app.ui.items

import ai.misato.navigation.NavigationContext
import androidx.compose.runtime.DisposableEffectScope as EffectScope
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import callbacks.FilterChangeHandler
import effects.FilterController
import filters.FilterModel
import models.ModelItem
import scans.ScanState
import app.download2.analytics
import session.CaptureExitState
import sheets.FilterSheetState
import status.LoadStatus
import app.ui3.Shadow
import app.http.pipeline.color

/**
 * Starts filtering and returns [FilterModel.clearFilter] as the cleanup of the effect.
 */
fun EffectScope.startFiltering(
    filterModel: FilterModel,
    sheetState: FilterSheetState,
    state: MutableState<*>,
    controller: FilterController
): () -> Unit {
    filterModel.beginFilter()
    filterModel.setOnFilterChanged(FilterChangeHandler(sheetState, state, controller, 1))
    // The reference is bound to this filterModel, so the cleanup ends filtering on the same model
    // it began on.
    return filterModel::clearFilter
}

/**
 * Puts the view back into the loading state when the shown scan is not the current one.
 */
fun EffectScope.resetWhenScanChanges(
    scanId: String,
    onStatusChange: (LoadStatus) -> Unit,
    onReadyChange: (Boolean) -> Unit,
    scanState: MutableState<ScanState>
): () -> Unit {
    // Only a mismatch resets: the status becomes Loading before ready turns false. A matching id
    // leaves both untouched, and the cleanup block is empty either way.
    if (scanId != scanState.value.id) {
        onStatusChange.invoke(LoadStatus.Loading)
        onReadyChange.invoke(false)
    }
    return onCleanup {}
}

fun <T> EffectScope.applySelection(
    selected: ModelItem?,
    items: ArrayList<T>,
    onSelected: (ModelItem) -> Unit,
    onItemsChange: (List<T>) -> Unit
): () -> Unit {
    // Both callbacks fire only with a selection and at least one item. items.toList() hands out a
    // copy, so later changes to the ArrayList don't reach the receiver.
    if (selected != null && !items.isEmpty()) {
        onSelected.invoke(selected)
        onItemsChange.invoke(items.toList())
    }
    return onCleanup {}
}

/**
 * Forwards the location and camera permission results and reports them to analytics.
 */
fun onPermissionsResult(
    permissions: Map<String, Boolean>,
    onCoarseLocationResult: (Boolean) -> Unit,
    onFineLocationResult: (Boolean) -> Unit,
    onCameraResult: (Boolean) -> Unit,
    context: Context
) {
    // A permission missing from the map counts as denied.
    val coarseLocation = permissions.getOrDefault("android.permission.ACCESS_COARSE_LOCATION", false)
    val fineLocation = permissions.getOrDefault("android.permission.ACCESS_FINE_LOCATION", false)
    val camera = permissions.getOrDefault("android.permission.CAMERA", false)
    onCoarseLocationResult.invoke(coarseLocation)
    onFineLocationResult.invoke(fineLocation)
    onCameraResult.invoke(camera)
    // The location event logs only the fine location result; the coarse result is forwarded but
    // not tracked.
    context.analytics.track("location_permission_requested", mapOf("granted" to fineLocation))
    context.analytics.track("camera_permission_requested", mapOf("granted" to camera))
}

/**
 * Handles leaving the capture session; returns false when the user still has to decide whether to save.
 */
fun onCaptureSessionExit(
    save: Boolean?,
    context: Context,
    exitState: CaptureExitState,
    navigation: NavigationContext,
    onExit: (Boolean) -> Unit
): Boolean {
    val service = context.analytics
    // The exit is tracked before any branch, so every call logs, including one that returns false.
    service.track("capture_session_exit", mapOf("status" to exitState.status, "save" to save))
    var handled = true
    // Without a capture, save is ignored and the screen is made dismissible. With a capture and a
    // null save, nothing else happens and false is returned. Otherwise onExit gets save and true
    // is returned.
    if (!exitState.hasCapture) {
        navigation.setDismissible(true)
    } else if (save == null) {
        handled = false
    } else {
        onExit.invoke(save)
    }
    return handled
}

/**
 * Draws a shadow of [shape] behind the content by giving a transparent paint a shadow layer.
 */
fun DrawScope.drawShadow(
    shadow: Shadow,
    screenDensity: Density,
    shape: Shape,
    direction: LayoutDirection
) {
    val canvas = drawContext.canvas
    val paint = Paint()
    val frameworkPaint = paint.asFrameworkPaint()
    // The transparent fill means only the shadow layer shows, not the shape itself.
    frameworkPaint.color = Color.Transparent.toArgb()
    // Each value is multiplied by density, so a radius of 4 at density 2.5 is drawn as 10.
    frameworkPaint.setShadowLayer(
        screenDensity.density * shadow.radius,
        screenDensity.density * shadow.offsetX,
        screenDensity.density * shadow.offsetY,
        color(shadow.color).toArgb()
    )
    // The outline uses the current draw size, so the shadow follows the bounds of this draw area.
    val outline = shape.createOutline(size, direction, screenDensity)
    canvas.drawOutline(outline, paint)
}
