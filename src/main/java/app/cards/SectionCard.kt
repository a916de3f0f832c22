package app.cards

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import com.facebook.imagepipeline.nativecode.b_2

/** The kit's cards, for callers that pass their Composer. */
object SectionCard {
    /**
     * [content] in a column with [padding] inside; the positions every caller leaves null (or 0,
     * false) are taken and not used.
     */
    @JvmStatic
    fun card(
        unused0: Any?, unused1: Any?, unused2: Any?, unused3: Any?, unused4: Any?, unused5: Int, unused6: Any?,
        padding: PaddingValues?, unused8: Any?, unused9: Any?, unused10: Any?, unused11: Any?, unused12: Any?,
        unused13: Any?, unused14: Any?, unused15: Any?, unused16: Any?, unused17: Any?, unused18: Boolean,
        content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int, changed1: Int, changed2: Int,
        defaults: Int,
    ) = b_2.e(
        null, null, 0, null, null, null, null, null, null, null, null, null, null, padding, null, true, content,
        composer, 0, 0, 0, 0,
    )
}
