/*
 * Holds a label text and a ComposeModifier so a Composer can re-run one of two label composables.
 * Kind 0 calls showFolderLabel with flags derived from 1. Any other kind calls drawFolderLabel
 * with flags derived from 49. Both receive the text, the modifier and the Composer in that order.
 */
package app.capture.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;


import app.util2.AppHelpers;

import app.util4.ProgressIndicatorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import modifiers.ComposeModifier;

public final class TextLambda implements Function2 {
    public final String text;
    public final ComposeModifier style;
    public final int kind;

    public TextLambda(String text, ComposeModifier style, int i, int kind) {
        this.kind = kind;
        this.text = text;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj, Object rawChangedFlags) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) rawChangedFlags).intValue();
        switch (kind) {
            case 0:
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ProgressIndicatorKt.showFolderLabel(this.text, this.style, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                // 49 is 32 + 16 + 1. Like the other branch it keeps the low force bit, and it also
                // sets two more bits before updateChangedFlags adjusts the value.
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(49);
                AppHelpers.drawFolderLabel(this.text, this.style, composer, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
