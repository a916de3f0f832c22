/*
 * Composable callback for two calls: variant 0 draws ComposeHelpers.TitledBackground for a
 * TitledScreen, and variant 1 runs ScreenComposables.ValueContent with a Function3. The content
 * field holds whichever of the two objects the chosen constructor received.
 */
package app.navigation;

import androidx.compose.runtime.Composer;

import app.compose.ComposeUtils;
import app.screens.ScreenComposables;
import app.ui.folder.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentComposable implements Function2 {
    public final int variant;
    public final long value;
    /**
     * In variant 0 this is a changed mask; in variant 1 it goes to ValueContent as an ordinary
     * argument.
     */
    public final int number;
    public final Object content;

    public ContentComposable(TitledScreen titledScreen, long value, int number) {
        this.variant = 0;
        this.content = titledScreen;
        this.value = value;
        this.number = number;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                TitledScreen titledScreen = (TitledScreen) this.content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // number gets bit 0 set before updateChangedFlags, so 6 becomes 7.
                int changedFlags = ComposeUtils.updateChangedFlags(this.number | 1);
                ComposeHelpers.TitledBackground(titledScreen, this.value, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Function3 function3 = (Function3) this.content;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Variant 1 keeps no changed mask of its own and always passes the value derived
                // from 1.
                int changedFlags2 = ComposeUtils.updateChangedFlags(1);
                ScreenComposables.ValueContent(this.value, this.number, function3, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }

    public ContentComposable(long value, int number, Function3 function3, int i) {
        this.variant = 1;
        this.value = value;
        this.number = number;
        this.content = function3;
    }
}
