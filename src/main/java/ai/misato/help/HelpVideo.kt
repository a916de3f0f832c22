package ai.misato.help

import kotlinx.serialization.Serializable

/** The tutorial video that a help page can play (HelpData.video). */
@Serializable
enum class HelpVideo { ChoosingPhotoSubject, AutoVsManualShutter, HowToCapturePhoto }
