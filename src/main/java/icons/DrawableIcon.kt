/*
 * Draws a drawable resource as a Material icon with no content description, sized and tinted from
 * nullable inputs.
 */
package icons

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.http.pipeline.color

/** The drawable [icon], tinted by [tint] (a packed colour; the content colour when null), [size] dp (24 when null). */
@Composable
fun DrawableIcon(icon: Int, tint: Long?, size: Int?) {
    // A non-null tint goes through color; null takes the ambient content colour. A null size
    // becomes 24 dp.
    Icon(painterResource(icon), null, Modifier.size((size ?: 24).dp), tint?.let(::color) ?: LocalContentColor.current)
}
