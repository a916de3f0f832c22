package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.album.CreateAlbumScreen
import app.capture.MapCapacity
import app.compose.util.ComposeHelpers
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.color
import app.navigation2.KeyframePanel
import app.ui.stack.ZStack
import app.ui3.Percent

// Each variant draws the content of one screen section; the content is skipped when unchanged.
class ScreenComposables(
    /**
     * Selects which section the invoke switch draws.
     */
    @JvmField val variant: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Low two bits equal to 2 mean no parameter changed, so when the composer may skip, the
        // group is skipped whole.
        if ((changed and 3) == 2 && composer.skipping) {
            // Skipping must still close the group, or the slot table would lose its place.
            composer.skipToGroupEnd()
            return
        }
        // Any variant above 4, such as the 5 used by the album route, draws the create album
        // screen.
        @Suppress("UNCHECKED_CAST")
        (sections[variant.coerceIn(0, 5)] as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    companion object {
        /**
         * Shared instances for variants 0 to 4; variant 5 is built per route.
         */
        @JvmField val topBarSection = ScreenComposables(0)
        @JvmField val drawerSection = ScreenComposables(1)
        @JvmField val dialogSection = ScreenComposables(2)
        @JvmField val sheetSection = ScreenComposables(3)
        @JvmField val fabSection = ScreenComposables(4)
    }
}

/** The sections' content, by variant. */
private val sections: List<@Composable () -> Unit> = listOf(
    {
        // The scrim color is the theme's content color at 40% alpha, read from the color scheme
        // local so it follows theme changes. Both percents are 100, so the drawn shape spans the
        // full width and height of its slot.
        val scrim = color(ColorSchemeLocal.local.current.contentColor).copy(alpha = 0.4f)
        ZStack(width = Percent(100), height = Percent(100), background = scrim) {}
    },
    { KeyframePanel.render() },
    // The earn photo captures screen, app.paywall.TaskRow.render(), is not in the build (TaskRow.java
    // needs a design kit that is not in the tree): the section is empty.
    {},
    { MapCapacity.render(null, null, null, null, null, null) },
    { ComposeHelpers.TeamsPlaceholder() },
    { CreateAlbumScreen.render() },
)
