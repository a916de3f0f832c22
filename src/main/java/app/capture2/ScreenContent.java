/*
 * Restart callback that re-invokes ComposeHelpers.FolderDisplayContent with the values it
 * captured: the folder state, the two booleans, the dismiss, select and confirm callbacks, and the
 * navigation context. The composer comes from the caller on each invocation. The incoming changed
 * value is unboxed and not used.
 */
package app.capture2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import ai.misato.navigation.NavigationContext;

import androidx.compose.runtime.Composer;

import app.ui.folder.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final FolderItem state;
    public final boolean enabled;
    public final boolean expanded;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final Function0 onConfirm;
    public final NavigationContext navigationContext;

    public ScreenContent(final FolderItem state, final boolean enabled, final boolean expanded, final Function0 onDismiss, final Function1 onSelect, final Function0 onConfirm, final NavigationContext navigationContext, final int flags) {
        this.state = state;
        this.enabled = enabled;
        this.expanded = expanded;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
        this.navigationContext = navigationContext;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();
        // The changed argument is always updateChangedFlags(1), whatever the caller passed, so
        // every restart runs with only the force bit set.
        final int $contentChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        ComposeHelpers.FolderDisplayContent(this.state, this.enabled, this.expanded, this.onDismiss, this.onSelect, this.onConfirm, this.navigationContext, currentComposer, $contentChanged);
        return Unit.INSTANCE;
    }
}
