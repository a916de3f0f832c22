/*
 * Renders the empty state of the albums list as a composable body (Composer, changed flags) ->
 * Unit. Depending on mode, it draws either a centred bordered card whose content is headerLambda,
 * or a text line followed by a medium action button whose content is listLambda. Each branch
 * remembers a NavigateAction for the stored navigation context so the click handler survives
 * recomposition, and both apply the same skip check before drawing.
 */
package app.album;

import androidx.compose.foundation.BorderStroke;
import app.buttons.ButtonKind;
import app.capture.actions.NavigateAction;
import androidx.compose.runtime.internal.ComposableLambda;
import app.http.pipeline.ColorSchemeLocal;
import app.http.pipeline.ThemeColors;
import androidx.compose.ui.graphics.Shape;
import app.text.TextConfig;
import app.ui3.AppIcons;
import controls.ControlSize;

import ai.misato.navigation.NavigationContext;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EmptyAlbumsContent implements Function2 {
    /**
     * 0 selects the card, and any other value selects the text-and-button branch.
     */
    public final int mode;
    public final NavigationContext navigationContext;

    public EmptyAlbumsContent(NavigationContext navigationContext, int mode) {
        this.mode = mode;
        this.navigationContext = navigationContext;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        // Fields are read into locals once. empty is the marker rememberedValue returns for a slot
        // that has never been written.
        int mode = this.mode;
        Object empty = Composer.Companion.getEmpty();
        NavigationContext navigationContext = this.navigationContext;
        switch (mode) {
            case 0:
                {
                    Composer composer = (Composer) obj1;
                    // Skips only when the low two flag bits are 2 and the composer may skip. Flags
                    // 0, 1 or 3 always draw.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The border uses the theme's surfaceHigh colour with the same outline and
                        // corner shape as AlbumsScreen.showAlbumsScreen.
                        long surfaceHigh = ((ThemeColors) composer.consume(ColorSchemeLocal.local)).surfaceHigh;
                        BorderStroke outlineStroke = AlbumCards.outline(1, surfaceHigh);
                        Shape shape = AlbumCards.cornerShape(2);
                        Float fraction = 1.0F;
                        composer.startReplaceGroup(5004770);
                        boolean changed = composer.changedInstance(navigationContext);
                        Object remembered = composer.rememberedValue();
                        // Rebuilt only when the context instance changes or the slot is empty, so
                        // repeated recompositions reuse one NavigateAction.
                        if (changed || remembered == empty) {
                            remembered = new NavigateAction(navigationContext, 19);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.endReplaceGroup();
                        ComposableLambda content = AlbumsComposables.headerLambda;
                        // Unlike showAlbumsScreen, this card passes a centre alignment as its
                        // first argument and uses headerLambda as its content.
                        cards.ComposeHelpers.ContainerCard(androidx.compose.ui.Alignment.Companion.getCenter(), null, null, null, shape, null, null, null, fraction, null, null, null, outlineStroke, null, null, null, onClick, false, null, content, composer, 100687878, 0, 48, 1957614);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj1;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Draws the same CreateYourFirstAlbum text as AlbumsEmptyTexts mode 0
                        // before the button.
                        app.compose.util.ComposeHelpers.ListItemContent(ai.misato.R.string.CreateYourFirstAlbum, null, AppIcons.emptyStateStyle, null, null, TextConfig.of(0, 60, 1), null, null, null, false, composer, 384, 48, 0, 134215674);
                        ButtonKind variant = ButtonKind.Action;
                        ControlSize sMediumSize = ControlSize.Medium;
                        composer.startReplaceGroup(5004770);
                        boolean changed = composer.changedInstance(navigationContext);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == empty) {
                            // The button's click action is a separate NavigateAction, remembered
                            // the same way as the card's and keyed on the same context.
                            remembered = new NavigateAction(navigationContext, 22);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.endReplaceGroup();
                        // Receives the button kind, the size, the remembered click action and
                        // listLambda as content.
                        com.facebook.imagepipeline.nativecode.b_2.a(variant, sMediumSize, 0, null, null, onClick, null, null, null, null, null, null, null, null, null, AlbumsComposablesG.listLambda, composer, 54, 0, 48, 2097084);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
