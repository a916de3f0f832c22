package app.sharing.ui

import ai.misato.R
import ai.misato.react.ReactNativeRoute
import ai.misato.react.push
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.capture.actions.draw
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.color
import app.navigation.currentNavigationContext
import app.schema.Identifiable

/** The menus of a shared item's editor, for callers that pass their Composer. */
object EditorMenus {
    /** The share button of [host]'s editor: it opens the share sheet of the item. */
    @JvmStatic
    fun editorMenu(host: EditorHost, modifier: Modifier?, p2: Any?, p3: Any?, p4: Any?, p5: Int, composer: Composer, changed: Int) =
        composer.draw {
            val navigation = currentNavigationContext()
            IconButton({ navigation.push(ReactNativeRoute.Share(host.label, (host as Identifiable).id)) }, modifier ?: Modifier) {
                Icon(painterResource(R.drawable.icon_share), "Share", tint = color(ColorSchemeLocal.local.current.iconTint))
            }
        }
}
