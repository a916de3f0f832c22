/*
 * Draws a drawable resource through Material's Icon with no content description.
 */
package app.icons

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** The drawable [icon], tinted [tint] (a Color; the content colour when none). */
@Composable
fun IconView(icon: Int, tint: Any?) {
    // A tint that is not a Color, not only a null one, falls back to LocalContentColor.
    Icon(painterResource(icon), contentDescription = null, tint = tint as? Color ?: LocalContentColor.current)
}
