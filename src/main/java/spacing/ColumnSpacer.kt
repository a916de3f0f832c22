package spacing

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Takes the rest of the column, pushing what follows to its bottom. */
@Composable
fun ColumnScope.ColumnFillSpacer() {
    Spacer(Modifier.weight(1f))
}
