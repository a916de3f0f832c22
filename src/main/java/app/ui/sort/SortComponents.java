package app.ui.sort;

import androidx.compose.runtime.Composer;

import java.util.List;

/** Sorting's composables as their decompiled callers call them (explicit Composer). */
public final class SortComponents {
    private SortComponents() {
    }

    public static void SortOptions(List options, List selected, Composer composer, int changed) {
        SortOptionsKt.SortOptionList(options, selected, composer, 0);
    }
}
