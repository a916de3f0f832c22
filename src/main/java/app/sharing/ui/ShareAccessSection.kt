@file:JvmName("SharingComposablesKt")

package app.sharing.ui

import ai.misato.R
import ai.misato.navigation.NavigationContext
import ai.misato.react.ReactNativeRoute
import ai.misato.react.push
import ai.misato.user.UserContext
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.album.AlbumsComposablesD
import app.capture.actions.draw
import app.navigation.currentNavigationContext
import app.schema.Identifiable
import com.facebook.imagepipeline.nativecode.b_2
import com.facebook.imagepipeline.nativecode.insets
import controls.ControlSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.schema.AccessLevel
import app.schema.PublicProfileInfo

/**
 * One account's access to a shared item: its name and access level, a toggle that hands [other]
 * (the level it switches to) to [onChange], and remove ([onRemove]); both only when [enabled].
 */
@Composable
fun ShareAccessSection(
    profile: PublicProfileInfo,
    current: AccessLevel,
    other: AccessLevel,
    enabled: Boolean,
    onChange: (Any?) -> Any?,
    onRemove: () -> Any?,
    navigation: NavigationContext,
) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(profile.displayName ?: profile.username ?: profile.id, Modifier.weight(1f))
        Text(current.value)
        Switch(checked = current == other, onCheckedChange = { onChange(other) }, enabled = enabled)
        TextButton({ onRemove() }, enabled = enabled) { Text(stringResource(R.string.Remove)) }
    }
}

/**
 * The share button of [host]'s editor (the album screen's header): the share icon
 * (AlbumsComposablesD's card lambda) as a button that opens the item's share sheet. [user] and
 * [navigation] default to the current ones, [padding] to none and [size] to medium; [zIndex] is the
 * kit button's. The trailing ints are Compose's changed flags.
 */
fun SharingPanel(
    host: EditorHost,
    user: UserContext?,
    navigation: NavigationContext?,
    padding: PaddingValues?,
    size: ControlSize?,
    zIndex: Int,
    composer: Composer,
    changed: Int,
) = composer.draw {
    val context = navigation ?: currentNavigationContext()
    val onClick = remember(context, host) { { openShareSheet(context, host) } }
    val label = stringResource(R.string.Share)
    b_2.a(
        null, size ?: ControlSize.Medium, zIndex, null, true, onClick, null, null, null, null,
        Modifier.semantics { contentDescription = label }, null, null,
        padding ?: insets(0f, 0f, 0f, 0f), null, AlbumsComposablesD.cardLambda, currentComposer, 0, 0, 0, 0,
    )
}

/** Opens the share sheet of [host] over [navigation]. */
internal fun openShareSheet(navigation: NavigationContext, host: EditorHost) {
    navigation.push(ReactNativeRoute.Share(host.label, (host as Identifiable).id))
}
