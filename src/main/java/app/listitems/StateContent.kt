/*
 * A composable lambda taking a Composer and changed flags; it reads two State lists and draws up
 * to three single-line names in a padded column.
 */
package app.listitems

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ai.misato.library.CaptureEditor
import app.capture.actions.draw
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.color
import app.scenes.SceneEditor

/**
 * Content drawn from states, picked by [kind]: 9 is an album card's preview, the names of the
 * first of its captures ([first]) and scenes ([second]).
 */
class StateContent(@JvmField val kind: Int, @JvmField val first: State<*>, @JvmField val second: State<*>) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.draw {
        // Captures are listed before scenes, so a scene appears only when fewer than three items
        // come before it.
        val items = (first.value as List<*>) + (second.value as List<*>)
        Column(Modifier.padding(horizontal = 12.dp)) {
            // take(3) runs before the type check, so an item of neither type still uses a slot:
            // [capture, other, scene, scene] shows only two names.
            for (item in items.take(3)) {
                val name = when (item) {
                    is CaptureEditor -> item.capture.name
                    is SceneEditor -> item.state.name
                    else -> continue
                }
                // Each name is cut to one line with an ellipsis and coloured with the current
                // theme's secondaryText, unpacked by color().
                Text(
                    name, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall,
                    color = color(ColorSchemeLocal.local.current.secondaryText),
                )
            }
        }
    }
}
