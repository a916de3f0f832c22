/*
 * A back-arrow icon button for a header that closes the current screen through its navigation
 * context.
 */
package navigationui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import app.navigation.currentNavigationContext

/** A header's back button: closes the screen it heads (pops it off the navigation stack). */
@Composable
fun HeaderBackButton() {
    // Captured during composition, since the click lambda runs outside it.
    val navigation = currentNavigationContext()
    IconButton(onClick = { navigation.setDismissible(true) }) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
    }
}
