/*
 * Composes one labelled row from a label string and a content block, picking between two targets
 * by kind. Kind 0 goes to CaptureEditorScreensKt.LabelText and every other kind to
 * LabelRows.labelRow. Each call uses a fixed flag word instead of one taken from the caller, and
 * invoke ignores its second argument.
 */
package app.ui.items;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.lambda.ComposableBlock;
import app.ui.labels.LabelRows;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelContent implements Function2 {
    public final int kind;
    public final String label;
    public final ComposableBlock content;

    public LabelContent(String label, ComposableBlock content, int changed, int kind) {
        this.kind = kind;
        this.label = label;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                {
                    // The flags passed on are the constant 49 run through updateChangedFlags,
                    // independent of any constructor argument.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                    CaptureEditorScreensKt.LabelText(label, content, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Non-zero kinds use the constant 55 instead of 49 before updateChangedFlags.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(55);
                    LabelRows.labelRow(label, content, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
