/*
 * Implements Function2 over a Composer so a caller can draw the card text through invoke: the
 * album's current title in titleMedium style, padded 12 dp, cut to two lines with an ellipsis, and
 * coloured with the content colour of the ColorSchemeLocal in scope.
 */
package app.routes

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.album.AlbumViewModel
import app.capture.actions.draw
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.color

/** A card's text for [album], picked by [kind]: 3 is the album card's title. */
class AlbumCardContent(@JvmField val album: AlbumViewModel, @JvmField val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.draw {
        Text(
            album.titleState.value, Modifier.padding(12.dp), maxLines = 2, overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleMedium, color = color(ColorSchemeLocal.local.current.contentColor),
        )
    }
}
