/*
 * Captures the theme list, the current theme, a selection callback and a labelling function. When
 * invoked as a two-argument composable function, it draws ThemePickerContent with them.
 */
package components;

import androidx.compose.runtime.Composer;

import app.misato.overlay.SettingsSectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The settings screen's theme picker: one choice per colour scheme, the current one selected. */
public final class ThemePicker implements Function2 {
    public final Object[] themes;
    public final Object theme;
    public final Function1 onSelected;
    public final Function1 labels;

    public ThemePicker(Object[] themes, Object theme, Function1 onSelected, Function1 labels) {
        this.themes = themes;
        this.theme = theme;
        this.onSelected = onSelected;
        this.labels = labels;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        SettingsSectionsKt.ThemePickerContent(this.themes, this.theme, this.onSelected, this.labels, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
