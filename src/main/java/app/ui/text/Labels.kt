package app.ui.text

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.capture.actions.draw
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.color
import app.ui.controls.TextStyles

/** The kit's labels, for callers that pass their Composer. */
object Labels {
    /** A string resource as a label in [style] (the body style when none is given). */
    @JvmStatic
    fun label(
        textRes: Int, modifier: Any?, style: TextStyles?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?,
        p9: Boolean, composer: Composer, changed: Int, changed1: Int, changed2: Int, defaults: Int,
    ) = composer.draw {
        val textStyle = if (style == TextStyles.Headline) MaterialTheme.typography.titleLarge else MaterialTheme.typography.bodyLarge
        Text(stringResource(textRes), style = textStyle, color = color(ColorSchemeLocal.local.current.contentColor))
    }
}
