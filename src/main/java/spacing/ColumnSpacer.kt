package spacing

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** Takes the rest of the column, pushing what follows to its bottom: the kit's vertical spacer. */
@Composable
fun ColumnScope.ColumnFillSpacer() = spacers.Spacers.verticalSpacer(this, null, currentComposer, 0, 1)
