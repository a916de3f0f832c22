/*
 * Draws centred whole-screen states through the Composer its callers pass, handing the message the
 * Column's scope as its receiver.
 */
package screenkit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.capture.actions.draw

/** The kit's whole-screen states, for callers that pass their Composer. */
object Screens {
    /** A screen with nothing to show yet: [message] in the middle. The two leading positions are the callers' defaults. */
    @JvmStatic
    fun placeholder(p0: Any?, p1: Any?, message: @Composable ColumnScope.() -> Unit, composer: Composer, changed: Int) =
        composer.draw {
            // The column fills the screen inside 32 dp of padding and centres the message both
            // ways, so a short message sits in the middle of the screen.
            Column(
                Modifier.fillMaxSize().padding(32.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                content = message,
            )
        }
}
