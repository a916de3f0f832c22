package toggle

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable

/** The kit's on/off switch: shows [checked] and hands a flip to [onCheckedChange]. The trailing ints are Compose's changed flags. */
@Composable
fun Toggle(checked: Boolean, onCheckedChange: (Boolean) -> Unit, changed: Int, defaults: Int) =
    Switch(checked, onCheckedChange)
