/*
 * Renders one of several empty-state pieces of the albums UI as a composable body of type
 * (Composer, changed flags) -> Unit, with the piece chosen by mode. Six shared instances with
 * modes 0 to 5 are created at class initialization and wrapped as ComposableLambda objects by the
 * AlbumsComposables holders. Every branch applies the same skip check first and returns
 * Unit.INSTANCE.
 */
package app.album;

import app.text.TextConfig;
import app.ui3.AppIcons;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlbumsEmptyTexts implements Function2 {
    public static final AlbumsEmptyTexts albumsEmptyTitle;
    public static final AlbumsEmptyTexts albumsBlank;
    public static final AlbumsEmptyTexts albumsEmptyBody;
    public static final AlbumsEmptyTexts albumsCaptureHint;
    public static final AlbumsEmptyTexts albumsFallback;
    public static final AlbumsEmptyTexts albumsNavigation;
    /**
     * Picks the branch in invoke. Modes 0, 3 and 4 draw text, and any value outside 0 to 4 falls
     * to the default branch, which embeds the albums screen.
     */
    public final int mode;

    /**
     * obj1 must be the Composer and obj2 a Number carrying the changed flags. Any other type
     * throws ClassCastException at the cast.
     */
    @Override
    public Object invoke(Object obj1, Object obj2) {
        switch (this.mode) {
            case 0:
                {
                    Composer composer = (Composer) obj1;
                    // Skips only when the low two flag bits equal 2 and the composer reports it
                    // may skip. For example, flags 2 with a skipping composer jump to the group
                    // end and draw nothing, while flags 0, 1 or 3 always draw.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Mode 0 draws the CreateYourFirstAlbum string resource in the shared
                        // empty-state style, the same call EmptyAlbumsContent makes before its
                        // button.
                        app.compose.util.ComposeHelpers.ListItemContent(ai.misato.R.string.CreateYourFirstAlbum, null, AppIcons.emptyStateStyle, null, null, TextConfig.of(0, 60, 1), null, null, null, false, composer, 384, 48, 0, 134215674);
                    }

                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj1;

                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    }

                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) obj1;

                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    }

                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) obj1;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Modes 3 and 4 use LabeledTextField with a literal string instead of a
                        // string resource, keeping the same style and TextConfig as mode 0.
                        app.compose.util.ComposeHelpers.LabeledTextField("this album is empty!", null, AppIcons.emptyStateStyle, null, null, null, null, null, TextConfig.of(0, 60, 1), null, null, null, false, null, composer, 390, 48, 0, 134215674);
                    }

                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) obj1;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        app.compose.util.ComposeHelpers.LabeledTextField("create a capture or scene to add it to your albums", null, AppIcons.emptyStateStyle, null, null, null, null, null, TextConfig.of(0, 60, 1), null, null, null, false, null, composer, 390, 48, 0, 134215674);
                    }

                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj1;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Passing null with flags 0 leaves bit 0 clear, so showAlbumsScreen
                        // replaces the null with the navigation context of the current
                        // composition.
                        AlbumsScreen.showAlbumsScreen(null, composer, 0);
                    }

                    return Unit.INSTANCE;
                }
        }
    }

    static {
        // Each instance is created once here, and its constructor argument fixes the branch invoke
        // takes for the instance's whole life.
        albumsEmptyTitle = new AlbumsEmptyTexts(0);
        albumsBlank = new AlbumsEmptyTexts(1);
        albumsEmptyBody = new AlbumsEmptyTexts(2);
        albumsCaptureHint = new AlbumsEmptyTexts(3);
        albumsFallback = new AlbumsEmptyTexts(4);
        albumsNavigation = new AlbumsEmptyTexts(5);
    }

    public AlbumsEmptyTexts(int mode) {
        this.mode = mode;
    }
}
