/*
 * Composes the sharing sheet in three parts, chosen by variant. Variants 0 and 1 are created only
 * by the else branch. The else branch builds the shell: a toolbar, a weighted scroll column whose
 * content is variant 0, and a bottom bar whose content is variant 1. Variant 0 lays out the
 * scrolling body: three scaffold blocks, the image preview, an unpublish button when the capture
 * is published, and a trailing spacer. Variant 1 draws the accent-tinted bottom button. All three
 * share state and navigation, and both unpublish actions are remembered against those same two
 * instances.
 */
package app.sharing.ui

import androidx.compose.runtime.internal.composableLambda
import ai.misato.navigation.NavigationContext
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.http.pipeline.ColorSchemeLocal.local as LocalThemeColors
import androidx.compose.runtime.InternalComposeApi
import spacing.Spacers.columnSpacer
import scrolling.ScrollContainers.scrollColumn
import toolbars.Toolbars.toolbar
import app.util2.AppHelpers.Companion.drawScaffoldLayout
import app.ui3.AppIcons
import app.ui3.Percent
import com.facebook.imagepipeline.nativecode.b_2

internal class SharingSheetContent(
    val state: PublishManager,
    val navigation: NavigationContext,
    val variant: Int
) : Function3<Any?, Composer, Int, Unit> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, composer: Composer, p3: Int) {
        when (variant) {
            0 -> {
                // Variant 0 reads p1, so it works out p1's change bits before deciding whether to
                // skip.
                val changed = if ((p3 and 6) == 0) p3 or (if (composer.changed(p1)) 4 else 2) else p3
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The first two blocks pass 8 as the sixth argument, the third passes 0. All
                    // three use full Percent(100) and 16dp horizontal padding. Their content is
                    // PublishScreenContent 5, PublicRowContent, and PreviewLambdas.lambdaThree.
                    drawScaffoldLayout(
                        null, null, null, null, null, 8, null, null, Percent(100), null, null, null, null,
                        null, null, null, PaddingValues(16.dp, 0.dp), null, false,
                        composableLambda(composer, -1753888689, true, PublishScreenContent(state, 5)), composer, 100859904, 100663296,
                        3072, 8126175
                    )

                    drawScaffoldLayout(
                        null, null, null, null, null, 8, null, null, Percent(100), null, null, null, null,
                        null, null, null, PaddingValues(16.dp, 0.dp), null, false,
                        composableLambda(composer, 1337443960, true, PublicRowContent(navigation, state)), composer, 100859904,
                        100663296, 3072, 8126175
                    )

                    drawScaffoldLayout(
                        null, null, null, null, null, 0, null, null, Percent(100), null, null, null, null,
                        null, null, null, PaddingValues(16.dp, 0.dp), null, false, PreviewLambdas.lambdaThree,
                        composer, 100663296, 100663296, 3072, 8126207
                    )

                    ImagePreview(state, composer, 0)
                    // This group wraps the optional unpublish button, so showing or hiding it does
                    // not shift the slots after it.
                    composer.startReplaceGroup(1546038295)
                    if (state.isCapturePublished()) {
                        composer.startReplaceGroup(-1633490746)
                        // The action is rebuilt when navigation or state changes by identity.
                        // Otherwise the remembered ConfirmUnpublishAction is reused.
                        val invalid = composer.changedInstance(navigation) or composer.changedInstance(state)
                        var value = composer.rememberedValue()
                        if (invalid || value === Composer.Empty) {
                            value = ConfirmUnpublishAction(navigation, state)
                            composer.updateRememberedValue(value)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val action = value as Function0<Unit>
                        composer.endReplaceGroup()
                        // The button's click runs the remembered action, and its content is
                        // PreviewLambdas.lambdaFour.
                        b_2.a(
                            null, null, 0, null, null, action, null, null, null, null, null, null, null, null, null,
                            PreviewLambdas.lambdaFour, composer, 0, 0, 48, 2097087
                        )
                    }
                    composer.endReplaceGroup()
                    // p1 must be a ColumnScope or this cast throws. The else branch passes this
                    // variant as the scroll column's content.
                    columnSpacer(p1 as ColumnScope, null, composer, changed and 0xe, 1)
                }
            }

            1 -> {
                // Variant 1 never reads p1, so it checks only the incoming flags for 16.
                if ((p3 and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val stroke = Percent(100)
                    val style = null
                    val size = AppIcons.Medium
                    // The tint comes from the theme colors' accent, read from the composition
                    // local at this point.
                    val tint = composer.consume(LocalThemeColors).accent
                    composer.startReplaceGroup(-1633490746)
                    // Same remember key as in variant 0, but ConfirmUnpublishAction receives state
                    // and navigation in the opposite order, so it is a different overload.
                    val invalid = composer.changedInstance(state) or composer.changedInstance(navigation)
                    var value = composer.rememberedValue()
                    if (invalid || value === Composer.Empty) {
                        value = ConfirmUnpublishAction(state, navigation)
                        composer.updateRememberedValue(value)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val action = value as Function0<Unit>
                    composer.endReplaceGroup()
                    // The button gets size Medium, 2, the accent tint, Percent(100) as stroke, and
                    // the remembered action. Its content is PublishScreenContent 7.
                    b_2.a(
                        style, size, 2, tint, null, action, null, null, stroke, null, null, null, null, null, null,
                        composableLambda(composer, -916720767, true, PublishScreenContent(state, 7)), composer, 805306806, 0, 48,
                        2096560
                    )
                }
            }

            else -> {
                // Any variant other than 0 or 1 lands here and builds the full sheet.
                val changed = if ((p3 and 6) == 0) p3 or (if (composer.changed(p1)) 4 else 2) else p3
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    toolbar(
                        null, null, null, null, null, 0, composableLambda(composer, 598957011, true, PublishScreenContent(state, 4)),
                        composer, 1572864, 63
                    )

                    // weight(1f) gives the scroll column the height left over inside the column.
                    // The toolbar and the bottom bar keep their own size.
                    scrollColumn(
                        null, null, null, Percent(100), with(p1 as ColumnScope) { Modifier.weight(1f) }, null, null,
                        composableLambda(composer, -1158842811, true, SharingSheetContent(state, navigation, 0)), composer, 805306368, 0,
                        2092543
                    )
                    val stroke = Percent(100)
                    val tint = composer.consume(LocalThemeColors).sheetBackground
                    val inset = 16.dp
                    // The bottom bar uses 16dp padding on the start, top and end and 32dp at the
                    // bottom, with the sheetBackground tint. Its content is variant 1.
                    b_2.e(
                        null, null, 0, null, null, null, stroke, null, null, null, tint, null, null,
                        PaddingValues(inset, inset, inset, 32.dp), null, false,
                        composableLambda(composer, -641275917, true, SharingSheetContent(state, navigation, 1)), composer, 100663296,
                        12582912, 3072, 8240895
                    )
                }
            }
        }
    }
}
