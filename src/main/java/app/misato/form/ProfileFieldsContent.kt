/*
 * Column content of the profile form: an avatar section, a bio field, a website field, an account
 * section and a 64 dp spacer, emitted in that order. Each text field shows the current value of
 * its State and sends edits through a ProfileFieldSetter bound to the view model. That setter is
 * cached in the slot table and rebuilt only when the view model changes. Both fields are enabled
 * only while isEditable holds false, and the screen passes its busy state in that slot.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.misato.form

import ai.misato.R
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.facebook.imagepipeline.nativecode.b_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.capture.actions.draw
import app.misato.session.PolyUser
import app.ui.theme.TypographyTokens
import com.facebook.imagepipeline.nativecode.insets
import inputs.TextFields
import app.schema.UserAccount
import sections.AccountSection
import sections.AvatarSection

class ProfileFieldsContent(
    val viewModel: ProfileViewModel,
    val isEditable: State<Boolean>,
    val isSaving: State<*>,
    val bioState: State<*>,
    val bioText: State<String>,
    val websiteText: State<String>,
    val contactInfo: PolyUser,
    val account: UserAccount,
    val saveState: State<*>,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // When the caller has not already marked the scope parameter, its change is checked here
        // and recorded as 4 (changed) or 2 (same).
        val flags = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        // Skipping needs the masked bits to equal 18 and the composer to allow it; any other
        // result emits all children again.
        if ((flags and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            b_2.e(
                null, null, 0, null, null, null, null, null, null, null, null,
                null, null, null, null, false,
                composableLambda(
                    composer, -1647873955, true,
                    AvatarSection(viewModel, isEditable, isSaving, bioState, 6),
                ),
                composer, 0, 0, 3072, 8388607,
            )
            val bioEnabled = !isEditable.value
            val bio = bioText.value
            // Keeps the bio box at least 136 dp tall even while the text is empty, while the
            // website box gets only 40.
            val bioHeight = Modifier.heightIn(min = 136.dp)
            val fontSetLocal = TypographyTokens.LocalTypography
            val bioStyle = composer.consume(fontSetLocal).bodyLarge
            val horizontal = 16f
            val vertical = 8f
            // Built from 16 and 8 in alternating order; only the bio field gets padding, and the
            // website field passes null in this position.
            val bioPadding = insets(horizontal, vertical, horizontal, vertical)
            composer.startReplaceGroup(5004770)
            val bioChanged = composer.changed(viewModel)
            var onBioChange = composer.rememberedValue()
            val empty = Composer.Empty
            // The setter is rebuilt when the view model instance differs, or on first composition
            // when the slot still holds Composer.Empty. Otherwise the cached lambda is reused, so
            // the field does not get a new callback on each pass.
            if (bioChanged || onBioChange == empty) {
                onBioChange = ProfileFieldSetter(viewModel, 1)
                composer.updateRememberedValue(onBioChange)
            }
            val setBio = onBioChange as Function1<*, *>
            composer.endReplaceGroup()
            TextFields.field(
                R.string.Bio, R.string.AddABio, bio, setBio, bioEnabled, false, null,
                5, 0, 6, bioStyle, bioHeight, bioPadding, null, false, composer, 0, 102236160, 201013216,
            )
            val websiteEnabled = !isEditable.value
            val website = websiteText.value
            val websiteHeight = Modifier.heightIn(min = 40.dp)
            val websiteStyle = composer.consume(fontSetLocal).bodyLarge
            composer.startReplaceGroup(5004770)
            val websiteChanged = composer.changed(viewModel)
            var onWebsiteChange = composer.rememberedValue()
            if (websiteChanged || onWebsiteChange == empty) {
                // Tag 2 instead of 1 is the only difference from the bio setter built above.
                onWebsiteChange = ProfileFieldSetter(viewModel, 2)
                composer.updateRememberedValue(onWebsiteChange)
            }
            val setWebsite = onWebsiteChange as Function1<*, *>
            composer.endReplaceGroup()
            TextFields.field(
                R.string.Website, R.string.Website, website, setWebsite, websiteEnabled, false, null,
                3, 0, 7, websiteStyle, websiteHeight, null, null, false, composer, 0, 0, 536557536,
            )
            b_2.e(
                null, null, 16, null, null, null, null, null, null, null, null,
                null, null, null, null, false,
                composableLambda(
                    composer, -1208723770, true,
                    AccountSection(contactInfo, account, saveState, 11),
                ),
                composer, 384, 0, 3072, 8388603,
            )
            // A spacer 64 tall below the fields.
            composer.draw { Spacer(Modifier.height(64.dp)) }
        }
    }
}
