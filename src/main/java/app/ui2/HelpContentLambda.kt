/*
 * Builds the body of a help modal tied to one ModalController. Kind 0 fills a vertical stack scope
 * with a logo image, two body texts, a primary button and a trailing fill spacer. Any other kind
 * draws a section title and a container padded by 24 on every side, whose content is a kind-0
 * instance with the same owner. The button's click handler is a ModalActionLambda over the owner,
 * held in composition memory and rebuilt only when the owner changes. Both kinds skip their body
 * when the change flags show no change and the composer is skipping.
 */
package app.ui2

import ai.misato.R
import androidx.compose.runtime.Composer
import composable.ComposableLambdas
import design.ButtonSize
import design.FixedSize
import design.PercentSize
import design.TextVariant
import graphics.ColorValue
import image.Images
import layout.PaddingSpec
import layout.VStackScope
import modal.ModalController
import runtime.ComposerSentinels
import sections.SectionTitles
import spacers.Spacers
import spacing.Paddings
import styles.ButtonStyle
import texts.Texts
import textstyle.TextAlignValue
import app.http.pipeline.ThemeColors
import theme.ThemeLocals

/**
 * owner feeds the button's action, and kind picks which of the two layouts invoke draws.
 */
class HelpContentLambda(
    @JvmField val owner: ModalController,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as VStackScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                var localFlags = flags
                // When the scope's change bits under mask 6 are unset, they are filled from
                // composer.changedInstance(scope): 4 if the scope changed, 2 if it did not.
                if ((flags and 6 == 0)) {
                    localFlags = flags or if (composer.changedInstance(scope)) 4 else 2
                }
                // The body runs unless localFlags and 19 equals 18 while the composer is skipping.
                // Example: flags 16 with an unchanged scope becomes 18, and 18 and 19 is 18, so a
                // skipping composer jumps to the group end.
                if ((localFlags and 19 != 18) || !composer.skipping) {
                    val size = FixedSize(320)
                    val padding = FixedSize(44)
                    Images.Image(
                        R.drawable.web_url_logomark, null, null, Paddings.only(0, 0, 0, 40, 7), size, padding, null, null,
                        null, null, null, null, null, false, composer, 1794048, 0, 1048462
                    )
                    val wrap = TextVariant.Body
                    // Theme colors are read through ThemeLocals.colors on every run of the body,
                    // so both texts take the current theme's text color.
                    val value = (composer.consume(ThemeLocals.colors) as ThemeColors).textColor
                    Texts.StyledText(
                        "Log in to www.scanapp.example for more great features:", ColorValue(value), wrap, null, null, null, null,
                        TextAlignValue(5), null, null, null, null, false, null, composer, 390, 0, 0, 134217208
                    )
                    Texts.StyledText(
                        "∙ Create captures from images 📸\n\n∙ Export from the browser 💾\n\n∙ Share and embed on the web 🎉\n\n∙ Manage your account ⚙️\n", ColorValue(
                            (composer.consume(ThemeLocals.colors) as ThemeColors).textColor
                        ),
                        wrap, null, null, null, null, TextAlignValue(5), Paddings.only(0, 0, 0, 40, 7),
                        null, null, null, false, null, composer, 384, 48, 0, 134215160
                    )
                    val primary = ButtonStyle.PrimaryLegacy
                    val medium = ButtonSize.Medium
                    val button = PercentSize(100)
                    composer.startReplaceGroup(5004770)
                    val changed1 = composer.changed(owner)
                    var rememberedValue = composer.rememberedValue()
                    // The handler is rebuilt only when owner changed or nothing was stored yet.
                    // Otherwise the button receives the same lambda across recompositions.
                    if (changed1 || rememberedValue == ComposerSentinels.empty) {
                        rememberedValue = ModalActionLambda(owner, 0)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onClick = rememberedValue as () -> Unit
                    composer.endReplaceGroup()
                    com.facebook.imagepipeline.nativecode.b_2.a(
                        primary, medium, 0, null, null, onClick, null, null, button, null, null, null, null, null, null,
                        HelpLambdas.buttonContent, composer, 805306422, 0, 48, 2096572
                    )
                    // localFlags and 14 passes only the scope's change bits on to the spacer.
                    Spacers.Fill(scope, null, composer, localFlags and 14, 1)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val scope = p1 as VStackScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // Uses the same skip rule as kind 0, but tests only mask 17 against 16, with no
                // check of the scope instance.
                if ((flags and 17 != 16) || !composer.skipping) {
                    SectionTitles.SectionTitle("scanapp web", null, null, composer, 6, 14)
                    // The content argument is HelpContentLambda(owner, 0) passed through
                    // ComposableLambdas.rememberLambda under a fixed key, so the inner layout
                    // always shares this instance's owner.
                    com.facebook.imagepipeline.nativecode.b_2.e(
                        null, null, 24, null, null, null, null, null, null,
                        null, null, null, null, PaddingSpec(24.0f, 24.0f, 24.0f, 24.0f), null, false, ComposableLambdas.rememberLambda(281361830, HelpContentLambda(owner, 0), composer),
                        composer, 384, 12582912, 3072, 8257531
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
