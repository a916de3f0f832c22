/*
 * Collects top-level helpers, which Java code reaches as static methods of AppUtils: integer and
 * float interpolation, a fast cube root, byte-array prefix matching, ASCII encoding, code-point
 * tests for punctuation and whitespace, and Compose screens. The two view-tree functions share one
 * tag key: the setter writes an owner onto a view, and the finder walks up from any view to the
 * nearest view holding it. AlbumScreen reads the navigation context, the Android context and the
 * color scheme from composition locals, then hands a remembered items model to AlbumContent.
 */
@file:JvmName("AppUtils")

package app.util

import ai.misato.R
import ai.misato.navigation.NavigationContext

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.camera.camera2.internal.compat.quirk.FlashAvailabilityBufferUnderflowQuirk
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import app.flow.ThrottleLambda
import app.http.pipeline.AppTheme
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.ThemeColors
import com.facebook.react.common.mapbuffer.MapBuffer


import java.io.UnsupportedEncodingException
import java.nio.BufferUnderflowException
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.SecureRandom
import java.security.interfaces.ECPublicKey
import java.security.spec.ECPoint
import java.util.Collections

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

import kotlinx.coroutines.flow.Flow

import typeinfo.TypeInfo
import androidx.savedstate.SavedStateRegistryOwner
import androidx.core.viewtree.getParentOrViewTreeDisjointParent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.http.pipeline.color
import coil.imageLoader
import tasks.TaskAwaiter
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.graphics.RectangleShape
import app.ui.stack.frame
import androidx.compose.runtime.internal.composableLambda
import app.album.AlbumContent
import app.album.AlbumItems
import app.location.AppHelpers
import app.location.FilteredListViewModel
import app.album.AlbumViewModel
import app.navigation.navigationContextLocal
import app.ui3.Percent
import app.capture.actions.draw
import app.download2.analytics

/**
 * Rounds the scaled difference and adds it to start. For example, lerp(0.5, 10, 15) gives 10 +
 * round(2.5) = 13, and lerp(0.5, 15, 10) gives 15 + round(-2.5) = 15 - 2 = 13, because Math.round
 * rounds halves upward.
 */
fun lerp(fraction: Float, start: Int, stop: Int): Int {
    return start + Math.round((stop - start).toDouble() * fraction).toInt()
}

/**
 * Stores the owner as a keyed tag on this one view. Passing null clears the tag, so
 * findViewTreeSavedStateRegistryOwner then skips this view and keeps looking further up.
 */
fun setViewTreeSavedStateRegistryOwner(view: View, owner: SavedStateRegistryOwner?) {
    view.setTag(R.id.view_tree_saved_state_registry_owner, owner)
}

/**
 * Checks the pattern at offset 0, so startsWith([1,2,3], [1,2]) is true and startsWith([1], [1,2])
 * is false.
 */
fun startsWith(byteArray: ByteArray, pattern: ByteArray): Boolean {
    return matchesAt(byteArray, 0, pattern)
}

/**
 * The result has one byte per char. Java's String.toByteArray(Charset) writes the charset's
 * replacement byte for any character ASCII cannot encode.
 */
fun asciiBytes(value: String): ByteArray {
    try {
        val charset = Charset.forName("ASCII")
        return value.toByteArray(charset)
    } catch (e: UnsupportedEncodingException) {
        throw RuntimeException("ASCII not found!", e)
    }
}

// Fast cube root approximation refined by two Newton steps.
fun cubeRoot(value: Float): Float {
    // Forms a first guess straight from the float's bit pattern, then two Newton steps below
    // refine it.
    val estimate = java.lang.Float.intBitsToFloat(
        ((java.lang.Float.floatToRawIntBits(value).toLong() and 0x1ffffffffL) / 3).toInt() + 709952852
    )
    // Each step is y - (y - value/y²)/3. For value 8 and a guess of 2.1, that gives 2.1 - (2.1 -
    // 1.814)/3 ≈ 2.005.
    val refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334F
    return refined - (refined - value / (refined * refined)) * 0.33333334F
}

/**
 * Returns the first owner found, starting at the given view itself. A tag holding some other type
 * is ignored and the search continues upward.
 */
fun findViewTreeSavedStateRegistryOwner(view: View): SavedStateRegistryOwner? {
    var current: View? = view
    while (current != null) {
        val tag = current.getTag(R.id.view_tree_saved_state_registry_owner)
        val owner = if (tag is SavedStateRegistryOwner) tag else null
        if (owner != null) {
            return owner
        }
        // Follows the disjoint parent where one is set, so the walk can leave a detached subtree.
        // It ends once the parent is not a View, such as above the root.
        val parent = current.getParentOrViewTreeDisjointParent()
        current = if (parent is View) parent else null
    }
    return null
}

fun matchesAt(byteArray: ByteArray, offset: Int, pattern: ByteArray): Boolean {
    // The size check runs first, so the loop never indexes past the array. An empty pattern
    // matches at any offset up to byteArray.size.
    if (pattern.size + offset <= byteArray.size) {
        return pattern.indices.all { byteArray[offset + it] == pattern[it] }
    }
    return false
}

fun isPunctuation(codePoint: Int): Boolean {
    // Compares the general category against a fixed set of seven category codes, and any other
    // category gives false.
    val type = Character.getType(codePoint)
    return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
}

fun isWhitespace(codePoint: Int): Boolean {
    // Widens Character.isWhitespace with one extra code point.
    return Character.isWhitespace(codePoint) || codePoint == 160
}

fun isWhitespaceExceptNewline(codePoint: Int): Boolean {
    if (isWhitespace(codePoint)) {
        val type = Character.getType(codePoint)
        // Excludes two general categories and the code point 10 even when they count as whitespace
        // above.
        if (type != 14 && type != 13 && codePoint != 10) {
            return true
        }
    }
    return false
}

/**
 * Weighted sum of both ends: fraction 0 returns start, 1 returns stop, and 0.25 between 0 and 8
 * gives 2. Fractions outside 0..1 extrapolate.
 */
fun lerp(start: Float, stop: Float, fraction: Float): Float {
    return fraction * stop + (1 - fraction) * start
}

/**
 * The kit's lazy row: [width] by [height] (framed like the kit's stacks), a tap on it runs
 * [onClick], its items given by [content]. [state], [modifier] and [alignment] default to a
 * remembered state, no modifier and centred items.
 */
fun ModalContainer(
    state: LazyListState?, modifier: Modifier?, alignment: Alignment.Vertical?, width: TaskAwaiter?, height: TaskAwaiter?,
    onClick: (() -> Unit)?, ripple: Boolean, content: LazyListScope.() -> Unit, composer: Composer, changed: Int, changed1: Int,
    defaults: Int,
) = composer.draw {
    (modifier ?: Modifier).frame(width, height, null, RectangleShape, null, null, null, true, onClick, ripple) { frame ->
        LazyRow(frame, state ?: rememberLazyListState(), verticalAlignment = alignment ?: Alignment.CenterVertically, content = content)
    }
}

/** coil's AsyncImage with the image loader of the context. */
@Composable
fun AsyncImage(model: Any?, contentDescription: String?, modifier: Modifier?, contentScale: ContentScale?) {
    // Uses the image loader coil keeps for this context rather than building a new one, and falls
    // back to no modifier and ContentScale.Fit.
    val imageLoader = LocalContext.current.imageLoader
    coil.compose.AsyncImage(model, contentDescription, imageLoader, modifier ?: Modifier, contentScale = contentScale ?: ContentScale.Fit)
}

/**
 * A screen on the theme's background: a header row (a back chevron when onBack is given, else a
 * small gap, then the title centred), the content filling the rest (it gets the padded modifier to
 * use), and the bottom bar's column when there is one.
 */
@Composable
fun ScreenScaffold(
    titleRes: Int,
    content: @Composable (Modifier) -> Unit,
    onBack: (() -> Unit)?,
    bottomBar: (@Composable ColumnScope.() -> Unit)? = null,
) {
    val colors = ColorSchemeLocal.local.current
    val spacing = 16.dp
    // Fills the whole screen, so the weighted content box below takes whatever height the header
    // and bottom bar leave.
    Column(Modifier.fillMaxSize().background(color(colors.background))) {
        Row(Modifier.fillMaxWidth().padding(spacing).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            if (onBack != null) {
                Icon(painterResource(R.drawable.icon_chevron_left_16), stringResource(R.string.Back), Modifier.clickable(onClick = onBack), tint = color(colors.contentColor))
            } else {
                // Without a back icon, this gap keeps the title off the left edge.
                Spacer(Modifier.fillMaxWidth(0.06f))
            }
            // Takes all the remaining width of the row, so the title is centred in the space after
            // the icon or gap.
            Box(Modifier.weight(1f).padding(horizontal = spacing), contentAlignment = Alignment.Center) {
                Text(stringResource(titleRes), color = color(colors.contentColor), style = AppTheme.typography.bodyLarge)
            }
        }
        Box(Modifier.weight(1f).fillMaxWidth()) {
            // The content gets only horizontal padding. Its height is bounded by the header above
            // and by the bottom bar, when one is present.
            content(Modifier.fillMaxSize().padding(horizontal = spacing))
        }
        if (bottomBar != null) {
            Column(Modifier.fillMaxWidth().background(color(colors.background)).padding(spacing), content = bottomBar)
        }
    }
}

/**
 * The album screen (the album route's content): a full-size column on the theme's background
 * (AlbumContent: its header, then its captures and scenes as the library's cards, AlbumItems).
 * Each time it is drawn it logs album_opened. [navigationContext] and [context] default to the
 * current ones.
 */
@OptIn(InternalComposeApi::class)
fun AlbumScreen(album: AlbumViewModel, navigationContext: NavigationContext?, context: Context?, composer: Composer, changed: Int) {
    // Opens a restart group, so the scope closed at the end can re-run just this function.
    val composerImpl = composer.startRestartGroup(1711314704)
    // When the caller left album's bits unset, compares the instance with the last one and records
    // changed or unchanged in dirty.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changedInstance(album)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or 0x10
    }
    val resolvedNavigation: NavigationContext?
    val resolvedContext: Context?
    if (((if ((changed and 0x180) == 0) dirty or 0x80 else dirty) and 0x93) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        resolvedNavigation = navigationContext
        resolvedContext = context
    } else {
        composerImpl.startDefaults()
        // On a re-run started by updateScope (bit 1 set, defaults still valid), keeps the earlier
        // values. Otherwise both come from composition locals, whatever was passed in.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            resolvedNavigation = navigationContext
            resolvedContext = context
        } else {
            resolvedNavigation = composerImpl.consume(navigationContextLocal)
            resolvedContext = composerImpl.consume(LocalContext) as Context
        }
        composerImpl.endDefaults()
        // Runs on every execution of the body that is not skipped, so each recomposition that
        // reaches here logs album_opened again.
        val analytics = resolvedContext!!.analytics
        val albumId = album.albumId
        analytics.track("album_opened", mapOf("album_id" to albumId))
        val inputs = arrayOf<Any?>(album)
        composerImpl.startReplaceGroup(5004770)
        val albumChanged = composerImpl.changedInstance(album)
        var remembered = composerImpl.rememberedValue()
        // Builds AlbumItems only on first composition or when a different album instance arrives,
        // so the factory stays tied to one album.
        if (albumChanged || remembered === Composer.Empty) {
            remembered = AlbumItems(album)
            composerImpl.updateRememberedValue(remembered)
        }
        val stateFactory = remembered as Function0<*>
        composerImpl.endReplaceGroup()
        // The album's items (a list model, kept for as long as the album is: no saved state holds it).
        var screenState: Any? = null
        // Keys the remembered model on the album, and the factory must return non-null because of
        // the !!.
        composerImpl.draw { screenState = AppHelpers.rememberWithKeys(*inputs) { stateFactory()!! } }
        // Both specs get Percent(100) and are passed unchanged to the call below.
        val enterSpec = Percent(100)
        val exitSpec = Percent(100)
        val background = composerImpl.consume(ColorSchemeLocal.local).background
        com.facebook.imagepipeline.nativecode.b_2.e(null, null, 0, null, null, null, enterSpec, null, exitSpec, null,
            background, null, null, null, null, false,
            composableLambda(composerImpl, -1057142600, true, AlbumContent(screenState as FilteredListViewModel, album, resolvedNavigation!!)),
            composerImpl, 100663296, 6, 3072, 8370943)
    }
    // A null scope means nothing read here can trigger recomposition, so no restart lambda is
    // registered.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // Re-runs with bit 1 set, so the defaults branch keeps the resolved navigation and context
        // instead of reading the locals again.
        scope.updateScope { c, _ -> AlbumScreen(album, resolvedNavigation, resolvedContext, c, changed or 1) }
    }
}

