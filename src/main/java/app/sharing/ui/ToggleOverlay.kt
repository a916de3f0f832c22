/*
 * Composes box content through two drawing calls, and each receives a remembered callback built
 * from onToggle. The first call gets topContent wrapped in ViewStateContent and the negation of
 * visible. The second gets enabled, an alpha modifier, and bottomContent wrapped in ComposeLambda
 * together with onToggle, onSelect and onDismiss. The two callbacks are BoundCallback instances
 * that differ only in their second argument. Each is kept in its own replace group and rebuilt
 * only when onToggle changes or nothing is remembered yet.
 */
@file:Suppress("UNCHECKED_CAST")

package app.sharing.ui

import androidx.compose.runtime.internal.composableLambda

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import app.capture.actions.BoundCallback
import app.capture.actions.ComposeLambda
import app.compose.state.ComposerMarkers
import app.model.ViewState
import app.ui.modifiers.ModifierCompanion
import app.ui.shape.ShapeType
import app.ui2.ViewStateContent
import app.ui3.Pixel
import app.util.modifier.ModifierExtensions

/**
 * Composable for toggle overlay
 */
class ToggleOverlay(
    @JvmField val visible: Boolean,
    @JvmField val onToggle: (Boolean) -> Unit,
    @JvmField val enabled: Boolean,
    @JvmField val topContent: ViewState,
    @JvmField val bottomContent: ViewState,
    @JvmField val onSelect: (Any?) -> Unit,
    @JvmField val onDismiss: () -> Unit
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composerValue: Any?, changedValue: Any?): Any? {
        // The cast only checks that scope is a BoxScope; the value is not used further.
        scope as BoxScope
        val composer = composerValue as Composer
        val changed = (changedValue as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val size = Pixel(42)
            val shape = ShapeType.Flat
            val visible = this.visible
            val notVisible = !visible

            // Remembered callback, recreated when onToggle changes
            composer.startReplaceGroup(5004770)
            val onToggle = this.onToggle
            val toggleChanged = composer.changed(onToggle)
            // Composer.Empty marks a slot with nothing remembered, which forces the callback to be
            // created on the first composition.
            var showActionValue = composer.rememberedValue()
            val empty = Composer.Empty
            if (toggleChanged || showActionValue === empty) {
                showActionValue = BoundCallback(onToggle, 8)
                composer.updateRememberedValue(showActionValue)
            }
            val showAction = showActionValue as () -> Unit
            composer.endReplaceGroup()

            val topContent = this.topContent
            com.facebook.imagepipeline.nativecode.b_2.a(shape, null, 0, null, notVisible, showAction, null, null, null, size, null,
                null, null, null, 1.0f, composableLambda(composer, 887218964, true, ViewStateContent(topContent, 12)),
                composer, 6, 805306374, 48, 1571742)

            // The second callback uses the same group key in a separate replace group, so its
            // remembered slot is independent of the first.
            composer.startReplaceGroup(5004770)
            val toggleChangedAgain = composer.changed(onToggle)
            var selectActionValue = composer.rememberedValue()
            if (toggleChangedAgain || selectActionValue === empty) {
                // Differs from the first callback only in its second argument, 9 instead of 8.
                selectActionValue = BoundCallback(onToggle, 9)
                composer.updateRememberedValue(selectActionValue)
            }
            val selectAction = selectActionValue as () -> Unit
            composer.endReplaceGroup()

            // Dimmed while the overlay is visible
            val alpha = if (visible) 0.5f else 1.0f
            // For example, visible true gives alpha 0.5 and false gives 1.0; only the second
            // drawing call receives this modifier.
            val modifier = ModifierExtensions.alpha(ModifierCompanion.instance, alpha)
            val content = composableLambda(composer, -195480071, true, ComposeLambda(bottomContent, onToggle, onSelect, onDismiss))
            com.facebook.react.uimanager.C_2.e(enabled, selectAction, modifier, 0L, null, null, content, composer, 1572864, 56)
        }
        return Unit
    }
}
