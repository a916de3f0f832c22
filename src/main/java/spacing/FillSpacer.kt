package spacing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** Takes the rest of the row, pushing what follows to its far end: the kit's row spacer. */
@Composable
fun RowScope.FillSpacer() = spacers.Spacers.spacer(this, null as Modifier?, currentComposer, 0, 1)
