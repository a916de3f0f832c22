/*
 * A round icon button: a circle filled with the theme's raised surface colour, holding the close
 * icon tinted with the theme's icon colour. Both colours come from the composition-local scheme,
 * so the button follows the surrounding theme.
 */
package app.design

import ai.misato.R
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.color

/** The kit's round close button: the close icon on the theme's raised surface. */
@Composable
fun CircleButton(onClick: () -> Unit) {
    val colors = ColorSchemeLocal.local.current
    IconButton(onClick, Modifier.background(color(colors.surfaceHigh), CircleShape)) {
        Icon(painterResource(R.drawable.icon_close), contentDescription = null, tint = color(colors.iconTint))
    }
}
