/*
 * Checks HelpInfo in two ways. Each value must serialize to JSON as its bare quoted name and
 * decode back to the same value. Help pages that leave out a video or a format must take the
 * defaults.
 */
package ai.misato.help

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class HelpInfoTest {
    @Test
    fun helpSetsTravelByNameAndComeBackWithTheirPages() {
        // What HelpInfo.Companion.serializer() hands out (Kotlin reads Companion as the class).
        @Suppress("UNCHECKED_CAST")
        val serializer = HelpInfo.serializers.value as KSerializer<HelpInfo>
        for (info in HelpInfo.values()) {
            val json = Json.encodeToString(serializer, info)
            // For Onboarding the expected JSON is "Onboarding", a quoted string with no
            // surrounding object.
            assertEquals("\"${info.name}\"", json)
            assertEquals(info, Json.decodeFromString(serializer, json))
        }
    }

    @Test
    fun pagesLeftWithoutVideoOrFormatTakeTheDefaults() {
        // Onboarding gives its format and no video; the photo session gives videos and no format.
        assertEquals(List(3) { null to HelpDataFormat.fullscreen }, HelpInfo.Onboarding.helpData.map { it.video to it.format })
        assertEquals(
            listOf(HelpVideo.ChoosingPhotoSubject, HelpVideo.AutoVsManualShutter, HelpVideo.HowToCapturePhoto, null),
            HelpInfo.PhotoSession.helpData.map { it.video },
        )
        assertEquals(setOf(HelpDataFormat.Square), HelpInfo.PhotoSession.helpData.map { it.format }.toSet())
    }
}
