package app.ui.sort

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The sort options ([options]), one row each, those in [selected] checked. */
@Composable
fun SortOptionList(options: List<*>?, selected: List<*>?) {
    Column {
        options.orEmpty().forEach { option ->
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(option.toString(), style = MaterialTheme.typography.bodyLarge, modifier = Modifier.weight(1f))
                if (selected.orEmpty().contains(option)) Icon(Icons.Filled.Check, contentDescription = null)
            }
        }
    }
}
