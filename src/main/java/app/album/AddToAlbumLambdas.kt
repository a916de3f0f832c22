/*
 * Builds the add-to-album screen's fixed Compose content: the Done label, the create-album row
 * above the list, a spacer below it, and AlbumPickerRow, which draws each entry. Both the create
 * row and the picker take a NavigationContext, so a tap can move to another screen. The picker
 * turns each list entry into an AlbumListItem card in selection mode, where a tap toggles that
 * entry's selection.
 */
package app.album

import ai.misato.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ai.misato.navigation.NavigationContext
import app.capture.actions.NavigateAction
import app.capture.actions.draw
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.color
import app.location.EditorEntry
import app.navigation.currentNavigationContext
import app.ui.items.ToggleAction

/** The add-to-album screen's fixed pieces. */
object AddToAlbumLambdas {
    /** The header button's label: done, which puts the selection into the picked albums. */
    @JvmField
    val buttonContent: ComposableLambda = composableLambdaInstance(1256186737, false) { _: RowScope, composer: Composer, _: Int ->
        composer.draw { Text(stringResource(R.string.Done)) }
    }

    /** Above the albums: the row that opens the create-album screen. */
    @JvmField
    val listHeader: ComposableLambda = composableLambdaInstance(1774042275, false) { composer: Composer, _: Int ->
        composer.draw { CreateAlbumRow(currentNavigationContext()) }
    }

    /** Below the albums: room under the last row. */
    @JvmField
    val listFooter: ComposableLambda = composableLambdaInstance(-1662828678, false) { composer: Composer, _: Int ->
        composer.draw { Spacer(Modifier.height(32.dp)) }
    }
}

/**
 * The composable reads the theme from ColorSchemeLocal on each composition, so the icon and the
 * label follow the scheme that is current.
 */
@Composable
private fun CreateAlbumRow(navigation: NavigationContext) {
    val colors = ColorSchemeLocal.local.current
    // clickable comes before padding, so the whole padded row takes the tap, not only its content.
    // A tap runs NavigateAction with kind 22 for the given navigation context.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = NavigateAction(navigation, 22)).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description; the text beside it names the action.
        Icon(painterResource(R.drawable.icon_add_32), null, tint = color(colors.iconTint))
        Text(stringResource(R.string.CreateNewAlbum), Modifier.padding(start = 12.dp), color = color(colors.contentColor))
    }
}

/**
 * One album of the add-to-album list: its card (AlbumListItem) in selection mode, where a tap picks
 * or drops it.
 */
class AlbumPickerRow(@JvmField val navigation: NavigationContext, @JvmField val kind: Int) : Function3<EditorEntry, Composer, Int, Unit> {
    /**
     * The entry's current item is cast to AlbumViewModel, so the list must hold only albums, or
     * the cast throws ClassCastException. The true argument puts the card in selection mode, and
     * ToggleAction with kind 6 flips the entry's selection.
     */
    override fun invoke(entry: EditorEntry, composer: Composer, changed: Int) =
        AlbumListItem(entry.item.value as AlbumViewModel, true, entry.isSelected(), ToggleAction(entry, 6), navigation, composer, 1)
}
