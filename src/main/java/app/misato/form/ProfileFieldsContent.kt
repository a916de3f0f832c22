package app.misato.form

import ai.misato.R
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.facebook.imagepipeline.nativecode.b_2
import composables.ComposableBodies
import controls.MinHeight
import inputs.TextFields
import keyboard.KeyboardMode
import layout.EdgeInsets
import layout.VStackScope
import app.schema.UserAccount
import app.compose.ComposeSentinels
import sections.AccountSection
import sections.AvatarSection
import spacers.Spacers
import support.ContactInfo
import theme.FontSet
import theme.FontSetLocal

class ProfileFieldsContent(
    val viewModel: ProfileViewModel,
    val isEditable: State<Boolean>,
    val isSaving: State<*>,
    val bioState: State<*>,
    val bioText: State<String>,
    val websiteText: State<String>,
    val contactInfo: ContactInfo,
    val account: UserAccount,
    val saveState: State<*>,
) : (VStackScope, Composer, Int) -> Unit {
    /**
     * Lays out in order the avatar section, bio field, website field, account section and a bottom
     * spacer of 64.
     */
    override fun invoke(scope: VStackScope, composer: Composer, changed: Int) {
        val flags = if ((changed and 6) == 0) changed or (if (composer.K(scope)) 4 else 2) else changed
        if ((flags and 0x13) == 18 && composer.t()) {
            composer.y()
        } else {
            b_2.e(
                null, null, 0, null, null, null, null, null, null, null, null,
                null, null, null, null, false,
                ComposableBodies.rememberBody(
                    -1647873955,
                    AvatarSection(viewModel, isEditable, isSaving, bioState, 6),
                    composer,
                ),
                composer, 0, 0, 3072, 8388607,
            )
            // The value is negated, so fields are enabled only while isEditable is false.
            val bioEnabled = !isEditable.value
            val bio = bioText.value
            val bioHeight = MinHeight(136)
            val fontSetLocal = FontSetLocal.fontSet
            val bioStyle = (composer.m(fontSetLocal) as FontSet).body
            val horizontal = 16f
            val vertical = 8f
            // Bio padding is 16 left and right and 8 top and bottom.
            val bioPadding = EdgeInsets(horizontal, vertical, horizontal, vertical)
            composer.L(5004770)
            val bioChanged = composer.l(viewModel)
            var onBioChange = composer.g()
            val empty = ComposeSentinels.empty
            // The bio setter is cached per view model. The argument 1 selects the bio target.
            if (bioChanged || onBioChange == empty) {
                onBioChange = ProfileFieldSetter(viewModel, 1)
                composer.E(onBioChange)
            }
            val setBio = onBioChange as Function1<*, *>
            composer.D()
            TextFields.field(
                R.string.Bio, R.string.AddABio, bio, setBio, bioEnabled, false, null,
                KeyboardMode(5), 0, 6, bioStyle, bioHeight, bioPadding, null, false, composer, 0, 102236160, 201013216,
            )
            val websiteEnabled = !isEditable.value
            val website = websiteText.value
            val websiteHeight = MinHeight(40)
            val websiteStyle = (composer.m(fontSetLocal) as FontSet).body
            composer.L(5004770)
            val websiteChanged = composer.l(viewModel)
            var onWebsiteChange = composer.g()
            if (websiteChanged || onWebsiteChange == empty) {
                // Same caching as bio. The argument 2 selects the website target.
                onWebsiteChange = ProfileFieldSetter(viewModel, 2)
                composer.E(onWebsiteChange)
            }
            val setWebsite = onWebsiteChange as Function1<*, *>
            composer.D()
            // The website field uses the same string as both label and placeholder.
            TextFields.field(
                R.string.Website, R.string.Website, website, setWebsite, websiteEnabled, false, null,
                KeyboardMode(3), 0, 7, websiteStyle, websiteHeight, null, null, false, composer, 0, 0, 536557536,
            )
            b_2.e(
                null, null, 16, null, null, null, null, null, null, null, null,
                null, null, null, null, false,
                ComposableBodies.rememberBody(
                    -1208723770,
                    AccountSection(contactInfo, account, saveState, 11),
                    composer,
                ),
                composer, 384, 0, 3072, 8388603,
            )
            // Forwards the scope change bits (flags and 0xe) and adds 0x30 for the fixed height
            // argument.
            Spacers.bottom(scope, 64, composer, (flags and 0xe) or 0x30, 0)
        }
    }
}
