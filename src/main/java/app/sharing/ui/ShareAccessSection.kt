@file:JvmName("SharingComposablesKt")

package app.sharing.ui

import ai.misato.R
import ai.misato.navigation.NavigationContext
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
