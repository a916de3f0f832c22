/*
 * Captures every argument of one EditorPanel call, so that the composition can make the same call
 * again later. Each field is set once in the constructor and passed back in the same order on
 * invoke. The first argument must be the Composer, the second is ignored, and the call always
 * returns Unit.
 */
package app.paywall;

import ai.misato.navigation.NavigationContext;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import app.sharing.ui.EditorPanel;

import controls.ControlSize;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** EditorPanel's restart: re-runs it with the same arguments (defaults marked as applied). */
public final class EditorPanelLambda implements Function2 {
    public final List list;
    public final NavigationContext navigation;
    public final PaddingValues padding;
    public final ControlSize size;
    public final int zIndex;
    public final ComposableLambda content;
    public final int changed;

    public EditorPanelLambda(List list, NavigationContext navigation, PaddingValues padding, ControlSize size, int zIndex,
            ComposableLambda content, int changed) {
        this.list = list;
        this.navigation = navigation;
        this.padding = padding;
        this.size = size;
        this.zIndex = zIndex;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The stored flags are passed through updateChangedFlags with the low bit set. Example: a
        // stored 0 goes in as 1, and a stored 5 stays 5.
        EditorPanel.EditorPanel(list, navigation, padding, size, zIndex, content, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
