/*
 * Draws one thumbnail cell of a lazy row whose images are held in a Compose state.
 */
package app.ui.items

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.capture.actions.draw
import app.util.AsyncImage

/**
 * One item of the lazy row that StateSetterFunction kind 2 fills: the image at the item's index in
 * the list [state] holds (read when the item is drawn), square and as tall as the row.
 */
class LazyItemsContent(@JvmField val state: MutableState<*>) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composer.draw {
        // state.value is read for each item, so a new list recomposes the drawn items. The value
        // must be a List or the cast throws, and index must fall within it.
        val image = (state.value as List<*>)[index]
        // aspectRatio(1f) after fillMaxHeight makes the width equal to the row's height, and Crop
        // fills that square.
        AsyncImage(image, null, Modifier.fillMaxHeight().aspectRatio(1f), ContentScale.Crop)
    }
}
