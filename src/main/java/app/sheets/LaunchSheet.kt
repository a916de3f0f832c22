/*
 * Holds a composable for a one-screen greeting: the app icon above an OK button, centered, with 16
 * dp gaps inside 24 dp padding.
 */
package app.sheets

import ai.misato.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.currentNavigationContext

/** The sheet that greets accounts made before the app's relaunch; OK closes it. */
object LaunchSheet {
    /**
     * The navigation context is read inside the lambda, so the sheet uses whatever context is
     * current where it is composed.
     */
    val content: @Composable () -> Unit = {
        val navigation = currentNavigationContext()
        Column(
            Modifier.fillMaxWidth().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The icon has no content description, so accessibility services skip it.
            Image(painterResource(R.drawable.icon_misato), contentDescription = null)
            // The button's only effect is navigation.setVisible(true).
            Button(onClick = { navigation.setVisible(true) }) { Text(stringResource(R.string.OK)) }
        }
    }
}
