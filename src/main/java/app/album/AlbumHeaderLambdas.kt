package app.album

import ai.misato.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import app.capture.actions.draw

/** The album header's button icons. */
object AlbumHeaderLambdas {
    /** The owner's edit button: a pencil. */
    @JvmField
    val editIcon: ComposableLambda = composableLambdaInstance(-1609285712, false) { _: RowScope, composer: Composer, _: Int ->
        composer.draw { Icon(painterResource(R.drawable.icon_pencil), "Edit") }
    }

    /** The details button. */
    @JvmField
    val detailsIcon: ComposableLambda = composableLambdaInstance(-1633490746, false) { _: RowScope, composer: Composer, _: Int ->
        composer.draw { Icon(painterResource(R.drawable.icon_circle_info), "Details") }
    }
}
