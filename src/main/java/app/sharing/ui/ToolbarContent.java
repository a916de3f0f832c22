/*
 * Restart lambda that calls SharingComposablesKt.AccessLevelRow again with the title, subtitle,
 * flag, callbacks, content and change count captured when it was built.
 */
package app.sharing.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.internal.ComposableLambda;
import app.schema.AccessLevel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToolbarContent implements Function2 {
    public final AccessLevel title;
    public final AccessLevel subtitle;
    public final boolean singleLine;
    public final Function1 onChange;
    public final Function0 onClick;
    public final ComposableLambda contentLambda;
    public final int count;

    public ToolbarContent(AccessLevel title, AccessLevel subtitle, boolean singleLine, Function1 onChange, Function0 onClick, ComposableLambda contentLambda, int count) {
        this.title = title;
        this.subtitle = subtitle;
        this.singleLine = singleLine;
        this.onChange = onChange;
        this.onClick = onClick;
        this.contentLambda = contentLambda;
        this.count = count;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The incoming flags are read but do not affect the call; only the stored count does, with
        // its lowest bit set first, so a stored 4 is passed on as updateChangedFlags(5).
        int count = RecomposeScopeImplKt.updateChangedFlags(this.count | 1);
        SharingComposablesKt.AccessLevelRow(this.title, this.subtitle, this.singleLine, this.onChange, this.onClick, this.contentLambda, composer, count);
        return Unit.INSTANCE;
    }
}
