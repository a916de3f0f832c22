package ai.misato.help

import kotlinx.serialization.Serializable
import ui.StripeInfo
import ui.ToggleId

/**
 * Holds all of the values needed to show one help entry
 **/
@Serializable
data class HelpData(
    val title: Int,
    val body: Int,
    val image: Int,
    val video: StripeInfo? = null,
    val format: ToggleId = ToggleId.Square,
)
