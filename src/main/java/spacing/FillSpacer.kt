package spacing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Takes the rest of the row, pushing what follows to its far end. */
@Composable
fun RowScope.FillSpacer() {
    Spacer(Modifier.weight(1f))
}
