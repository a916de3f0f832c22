package ai.misato.help

import kotlinx.serialization.Serializable

/** How a help page is shown (HelpData.format): in a square card, or over the whole screen. */
@Serializable
enum class HelpDataFormat { Square, fullscreen }
