package app.headers

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.capture.actions.draw
import app.ui3.AppIcons

/** The kit's section headers, for callers that pass their Composer. */
object SectionHeader {
    /** The string [title] in the title style. */
    @JvmStatic
    fun title(title: Int, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        composer.draw { Text(stringResource(title), modifier ?: Modifier, style = AppIcons.Title.style) }
}
