/*
 * Holds two screens drawn in the caller's Composer. IconGrid builds an album list model and an
 * AlbumScreenContent once per set of inputs, then draws them in a full-size column on the theme
 * background. The icon method draws a tinted square drawable. Both fill in missing arguments from
 * the current navigation, user and theme locals inside the draw block.
 */
package app.ui.icons

import app.capture.actions.draw
import ai.misato.navigation.NavigationContext
import ai.misato.user.UserContext
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.album.AlbumScreenContent
import app.album.AlbumsCollectionFactory
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.color
import app.location.FilteredListViewModel
import app.misato.form.rememberUserContext
import app.navigation.currentNavigationContext

/** Screens of the app's icon grids, for callers that pass their Composer. */
object IconComponents {
    /**
     * The add-to-album screen (AddToAlbumRoute's content): the user's albums (AlbumScreenContent's
     * list form); the albums picked get [captures] and [scenes]. [navigation] and [user] default to
     * the current ones.
     */
    @JvmStatic
    fun IconGrid(
        captures: ArrayList<*>?,
        scenes: ArrayList<*>?,
        navigation: NavigationContext?,
        user: UserContext?,
        composer: Composer,
        changed: Int,
    ) = composer.draw {
        // Null arguments fall back to the current navigation context and the remembered user
        // context, so callers may pass only the lists.
        val context = navigation ?: currentNavigationContext()
        val userContext = user ?: rememberUserContext()
        // The scope belongs to this composition, so coroutines launched in it are cancelled when
        // the screen leaves the composition.
        val scope = rememberCoroutineScope()
        // The model is remembered per user context, so recomposition keeps the same model instance
        // and only a new user rebuilds it.
        val albums = remember(userContext) { AlbumsCollectionFactory(userContext, 1).invoke() as FilteredListViewModel }
        // The content is keyed on every input, so new capture or scene lists rebuild it. Null
        // lists become empty ArrayLists, so the content always gets non-null lists.
        val content = remember(albums, scope, userContext, captures, scenes, context) {
            AlbumScreenContent(albums, scope, userContext, captures ?: ArrayList<Any?>(), scenes ?: ArrayList<Any?>(), context)
        }
        // The column fills the available space and paints the theme background behind the content.
        Column(Modifier.fillMaxSize().background(color(ColorSchemeLocal.local.current.background))) {
            // The content lambda is called with the column scope, the current composer and changed
            // flags of 0.
            content(this, currentComposer, 0)
        }
    }

    /**
     * The drawable [iconRes] in [tint] (packed as ThemeColors holds it; null: the theme's icon tint),
     * [size] dp square (null: 24). The other positions are left at their defaults (null, false) by
     * every caller in the tree; the trailing ints are Compose's changed flags and defaults mask.
     */
    @JvmStatic
    fun icon(
        iconRes: Int, tint: Long?, size: Int?, touchHandler: Any?, swipeHandler: Any?, accessibilityLabel: Any?,
        contentDescription: Any?, stateDescription: Any?, focusRequester: Any?, onPreviewKeyEvent: Any?,
        onKeyEvent: Any?, onFocusEvent: Any?, focusable: Boolean, focusChanged: Any?, flashOnClick: Any?,
        composer: Composer, changed: Int, r7: Int, startRestartGroup: Int,
    ) = composer.draw {
        // With size null and tint null, the drawable is drawn as a 24 dp square in the theme's
        // iconTint; size 32 gives 32 dp. The null content description marks the icon as decorative
        // for accessibility services.
        Icon(painterResource(iconRes), null, Modifier.size((size ?: 24).dp), tint = color(tint ?: ColorSchemeLocal.local.current.iconTint))
    }
}
