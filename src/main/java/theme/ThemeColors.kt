package theme

import androidx.compose.runtime.Composable
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.ThemeColors

/** The current theme's colours (packed), as the app's theme provides them. */
@Composable
fun themeColors(): ThemeColors = ColorSchemeLocal.local.current
