/*
 * Composable body for the export route. It either skips its group or renders ExportScreen for the
 * first CaptureEditor in its list.
 */
package ai.misato.navigation;

import ai.misato.library.CaptureEditor;

import androidx.compose.runtime.Composer;

import export.ExportScreen;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.node.ComposeUiNode;

public final class ExportContent extends Lambda implements Function2 {
    public final List<CaptureEditor> captures;

    public ExportContent(List<CaptureEditor> captures) {
        super(2);
        this.captures = captures;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        var composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((i & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeUiNode.Companion.getClass();
            // Only element 0 is shown, so an empty list throws IndexOutOfBoundsException here. The
            // floorplan flags held by ExportRoute never reach this content, because it receives
            // only the list.
            ExportScreen.render(this.captures.get(0), null, null, null, null, null, null, null, composer, 8, 254);
        }
        return Unit.INSTANCE;
    }
}
