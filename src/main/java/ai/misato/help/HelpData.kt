package ai.misato.help

import kotlinx.serialization.Serializable

/**
 * Holds all of the values needed to show one help entry
 **/
@Serializable
data class HelpData(
    val title: Int,
    val body: Int,
    val image: Int,
    val video: HelpVideo? = null,
    val format: HelpDataFormat = HelpDataFormat.Square,
)
