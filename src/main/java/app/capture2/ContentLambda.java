/*
 * Renders one of two small composable bodies for a FolderItem, chosen by the kind fixed at
 * construction. Kind 0 draws the folder icon and any other kind draws the folder's display name as
 * text. Both read displayName from the shared state on every invocation, so each shows its current
 * value.
 */
package app.capture2;

import text.TextStyle;

import androidx.compose.runtime.Composer;

import app.http.pipeline.AppText;
import app.http.pipeline.AppTheme;
import theme.AreaUnit;

import modifiers.ModifierCompanion;

import resources.ResourceHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import typography.TypographyTheme;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final FolderItem state;

    public ContentLambda(final FolderItem state, final int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(final Object param1, final Object param2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) param1;
                // When the low two bits of the changed flags equal 2 and the composer reports
                // skipping, nothing is drawn and the group is skipped. For example, 6 & 3 = 2 can
                // skip, while 1 & 3 = 1 always draws.
                if ((((Number) param2).intValue() & 3) == 2 && (composer).getSkipping()) {
                    (composer).skipToGroupEnd();
                } else {
                    final var ui = ResourceHelpers.painterResource(ai.misato.R.drawable.icon_folder, composer, 0);
                    String label = (String) this.state.displayName.getValue();
                    AreaUnit.Icon(ui, label, androidx.compose.foundation.layout.c.c(ModifierCompanion.INSTANCE, 0.4f), 0L, composer, 384, 8);
                }

                return Unit.INSTANCE;
        }
        // Reached for every kind other than 0, such as 1 or 7, with the same skip test as kind 0.
        Composer composer1 = (Composer) param1;
        if ((((Number) param2).intValue() & 3) == 2 && (composer1).getSkipping()) {
            (composer1).skipToGroupEnd();
        } else {
            final var text = (String) this.state.displayName.getValue();
            final TextStyle textStyle = TypographyTheme.current(composer1).textStyle;
            final var color = AppTheme.current(composer1).textColor;
            AppText.Text(text, null, color, 0L, 0L, null, 0L, 0, false, 1, 0, textStyle, composer1, 0, 3072, 57338);
        }
        return Unit.INSTANCE;
    }
}
