/*
 * Holds the two marks an album card shows in selection mode. Each mark reads the theme on every
 * composition: the filled check takes the accent color and the empty circle takes the icon tint.
 */
package app.album

import ai.misato.R
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import app.capture.actions.draw
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.color

/** The album card's selection marks. */
object AlbumListItemLambdas {
    @JvmField
    val selectedIcon: ComposableLambda = composableLambdaInstance(1728547440, false) { composer: Composer, _: Int ->
        composer.draw { Icon(painterResource(R.drawable.icon_circle_check_filled), "Selected", tint = color(ColorSchemeLocal.local.current.accent)) }
    }

    /**
     * This key differs from the one above by one; each lambda has its own key so that Compose
     * keeps them apart.
     */
    @JvmField
    val unselectedIcon: ComposableLambda = composableLambdaInstance(1728547441, false) { composer: Composer, _: Int ->
        composer.draw { Icon(painterResource(R.drawable.icon_circle), "Not selected", tint = color(ColorSchemeLocal.local.current.iconTint)) }
    }
}
