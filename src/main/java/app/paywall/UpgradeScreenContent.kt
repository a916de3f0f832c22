/*
 * Supplies the fixed composable bodies used on the upgrade screen, one singleton object per piece,
 * each usable wherever a Compose lambda taking one receiver is expected. A single invoke matches
 * on which object is called. It then either skips, when the composer reports nothing changed, or
 * emits that piece: stacked upgrade rows, a feature graphic with its label, a price image, a close
 * button, an alert OK button or a loading spinner. Only three objects read the receiver, casting
 * it to a row scope, an alert block or a string; the rest ignore it.
 */
package app.paywall

import ai.misato.R
import androidx.compose.runtime.Composer
import app.ui.alert.AlertBlock
import app.ui.graphics.ColorValue
import app.ui.icons.IconComponents
import app.ui.kit.Controls
import app.ui3.Percent
import app.ui.kit.TextStyleToken
import app.ui.layout.Spacers
import app.http.pipeline.ColorSchemeLocal
import app.ui.material.ProgressIndicators
import app.ui.res.AppStrings
import app.ui.stack.RowStackScope
import app.ui.symbols.SymbolViews
import app.ui.text.TextViews
import app.ui.theme.LocalColors
import app.ui.typography.TextAlignment

/**
 * Sealed with a private constructor, so the nested objects are its only instances, and the when in
 * invoke names every one of them with no else branch.
 */
sealed class UpgradeScreenContent : Function3<Any, Composer, Int, Unit> {
    private constructor()

    // The bit checks on [changed] follow the Compose calling convention:
    // the body is skipped when the composer reports that nothing changed.
    override fun invoke(receiver: Any, composer: Composer, changed: Int) {
        // Each object is a singleton, so each branch matches by equality against that object. A
        // new object needs its own branch here, or the when stops compiling.
        when (this) {
            UpgradeCardHeader -> {
                // Only bits 0 and 4 are tested when there is no receiver. For example, changed =
                // 16 skips while the composer is skipping, while 17 (bit 0 set) or 0 always draws.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The header emits a row and then the grid, in that order, both built from
                    // shared singletons.
                    UpgradeComponents.UpgradeRow(UpgradeSingletons.headerRow, composer, 6)
                    Controls.grid(4, UpgradeComponents.gridStyle, 16, false, UpgradeSingletons.headerGrid, composer, 390)
                }
            }
            CloseIconRow -> {
                // Throws ClassCastException unless invoked with a RowStackScope receiver.
                val row = receiver as RowStackScope
                var dirty = changed
                // When the caller left bits 1 and 2 clear, the composer compares the row itself
                // and ORs in 4 if it changed or 2 if it is the same.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(row)) 4 else 2
                }
                // Example: with changed = 16 and an unchanged row, dirty is 18 and 18 and 0x13 =
                // 18, so it skips. A changed row gives 20, and 20 and 0x13 = 16, so it draws.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // dirty and 0xe passes the row's own change bits on to the spacer, which
                    // receives that same row first.
                    Spacers.spacer(row, null, composer, dirty and 0xe, 1)
                    // Apart from the close icon and the composer, every argument here is null or
                    // zero.
                    Controls.iconButton(null, R.drawable.icon_close, null, 0, null, null, null, null, null, composer, 0, 32765)
                }
            }
            // The second pair draws two rows top to bottom in call order, taken from its own pair
            // of singletons.
            UpgradeCardSecondPair -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    UpgradeComponents.UpgradeRow(UpgradeSingletons.secondPairFirstRow, composer, 6)
                    UpgradeComponents.UpgradeRow(UpgradeSingletons.secondPairSecondRow, composer, 6)
                }
            }
            FreeCapturesRow -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The label joins two localized strings with a single space, resolved again
                    // each time this branch runs.
                    val text = "${AppStrings.resolve(composer, R.string.Free)} ${AppStrings.resolve(composer, R.string.photoCapturesLeft)}"
                    val style = TextStyleToken.Body
                    // The text color is read from LocalColors via composer.consume, so it follows
                    // whatever colors are provided above this point.
                    val color = composer.consume(LocalColors).textColor
                    TextViews.text(text, ColorValue(color), style, null, null, null, null, TextAlignment(5), null, null, null, null,
                        false, null, composer, 384, 0, 0, 134217208)
                }
            }
            AlertOk -> {
                // Throws ClassCastException unless the receiver is an AlertBlock.
                val alert = receiver as AlertBlock
                var dirty = changed
                if ((dirty and 6) == 0) {
                    // Bit 8 picks the comparison: when it is clear composer.changed is used,
                    // otherwise composer.changedInstance; either result adds 4 (changed) or 2
                    // (same).
                    dirty = dirty or if (if ((dirty and 8) == 0) composer.changed(alert) else composer.changedInstance(alert)) 4 else 2
                }
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The alert's change bits (dirty and 0xe) are forwarded as the button's
                    // first-argument state, matching the alert passed first.
                    TextViews.alertButton(alert, R.string.OK, 0L, null, composer, dirty and 0xe, 6)
                }
            }
            // Pair, Triple and Default cards differ only in how many UpgradeRow calls they make
            // and which singletons feed them. Rows appear top to bottom in call order.
            UpgradeCardPair -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    UpgradeComponents.UpgradeRow(UpgradeSingletons.pairFirstRow, composer, 6)
                    UpgradeComponents.UpgradeRow(UpgradeSingletons.pairSecondRow, composer, 6)
                }
            }
            UpgradeCardTriple -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    UpgradeComponents.UpgradeRow(UpgradeSingletons.tripleFirstRow, composer, 6)
                    UpgradeComponents.UpgradeRow(UpgradeSingletons.tripleSecondRow, composer, 6)
                    UpgradeComponents.UpgradeRow(UpgradeSingletons.tripleThirdRow, composer, 6)
                }
            }
            UpgradeCardDefault -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    UpgradeComponents.UpgradeRow(UpgradeSingletons.defaultFirstRow, composer, 6)
                    UpgradeComponents.UpgradeRow(UpgradeSingletons.defaultSecondRow, composer, 6)
                    UpgradeComponents.UpgradeRow(UpgradeSingletons.defaultThirdRow, composer, 6)
                }
            }
            PriceLabel -> {
                // Throws ClassCastException unless the receiver is a String.
                val text = receiver as String
                var dirty = changed
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(text)) 4 else 2
                }
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Shifting the receiver bits left by three moves them into 0x70, the slot of
                    // FeatureImage's second argument, where text is passed. For example, dirty 20
                    // gives 160 and 0x70 = 32, and 32 or 0x180 = 416.
                    UpgradeComponents.FeatureImage(null, text, Percent(100), composer, ((dirty shl 3) and 0x70) or 0x180, 1)
                }
            }
            ZStackLoader -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The spinner takes its color from the accent of ColorSchemeLocal at this
                    // point in the tree.
                    ProgressIndicators.circular(null, composer.consume(ColorSchemeLocal).accent, 0.0f, 0L, 0, composer, 0, 29)
                }
            }
            VideoCreationRow -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Some feature rows lead with IconComponents.icon and an emphasised label.
                    // Others lead with FeatureImage and a body label.
                    IconComponents.icon(R.drawable.icon_video, null, null, null, null, null, null, null, null, null,
                        null, null, false, null, null, composer, 0, 0, 1048574)
                    TextViews.textResource(R.string.VideoCreation, null, TextStyleToken.Emphasis, null, null, null, null, null, null,
                        false, composer, 384, 0, 0, 134217722)
                }
            }
            PhotoModeRow -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    IconComponents.icon(R.drawable.icon_camera, null, null, null, null, null, null, null, null, null,
                        null, null, false, null, null, composer, 0, 0, 1048574)
                    TextViews.textResource(R.string.UnlockPhotoMode, null, TextStyleToken.Emphasis, null, null, null, null, null,
                        null, false, composer, 384, 0, 0, 134217722)
                }
            }
            WallsAndFloorplansRow -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // FeatureImage gets only a drawable here, with the text and size arguments
                    // left null.
                    UpgradeComponents.FeatureImage(R.drawable.icon_walls, null, null, composer, 0, 6)
                    TextViews.textResource(R.string.WallsAndFloorplans, null, TextStyleToken.Body, null, null, null, null, null,
                        null, false, composer, 384, 0, 0, 134217722)
                }
            }
            AutomaticMeasurementsRow -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    UpgradeComponents.FeatureImage(R.drawable.icon_ruler_32, null, null, composer, 0, 6)
                    TextViews.textResource(R.string.AutomaticMeasurements, null, TextStyleToken.Body, null, null, null, null,
                        null, null, false, composer, 384, 0, 0, 134217722)
                }
            }
            CreateCapturesRow -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    UpgradeComponents.FeatureImage(R.drawable.icon_wrench, null, null, composer, 0, 6)
                    TextViews.textResource(R.string.CreateCapturesWithAnyImages, null, TextStyleToken.Body, null, null, null,
                        null, null, null, false, composer, 384, 0, 0, 134217722)
                }
            }
            ExportFormatRow -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    IconComponents.icon(R.drawable.icon_share, null, null, null, null, null, null, null, null, null,
                        null, null, false, null, null, composer, 0, 0, 1048574)
                    // The label is passed as a literal string, not a resource id, so it does not
                    // follow the app's string resources.
                    TextViews.text("Export any format", null, TextStyleToken.Emphasis, null, null, null, null, null, null, null, null,
                        null, false, null, composer, 390, 0, 0, 134217722)
                }
            }
            BuildingPlanRow -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    IconComponents.icon(R.drawable.icon_floorplan, null, null, null, null, null, null, null, null,
                        null, null, null, false, null, null, composer, 0, 0, 1048574)
                    TextViews.textResource(R.string.BuildingPlanTool, null, TextStyleToken.Emphasis, null, null, null, null, null,
                        null, false, composer, 384, 0, 0, 134217722)
                }
            }
            PeopleShareRow -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    UpgradeComponents.FeatureImage(R.drawable.icon_people, null, null, composer, 0, 6)
                    // Like the export, private sharing and web rows, this label is a literal
                    // string rather than a string resource.
                    TextViews.text("Securely share captures with other users on Acme", null, TextStyleToken.Body, null, null,
                        null, null, null, null, null, null, null, false, null, composer, 390, 0, 0, 134217722)
                }
            }
            PrivateSharingRow -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    IconComponents.icon(R.drawable.icon_lock, null, null, null, null, null, null, null, null, null,
                        null, null, false, null, null, composer, 0, 0, 1048574)
                    TextViews.text("Private Sharing", null, TextStyleToken.Emphasis, null, null, null, null, null, null, null, null,
                        null, false, null, composer, 390, 0, 0, 134217722)
                }
            }
            NoWatermarksRow -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    UpgradeComponents.FeatureImage(R.drawable.icon_video_camera_32, null, null, composer, 0, 6)
                    TextViews.textResource(R.string.NoWatermarksOnVideos, null, TextStyleToken.Body, null, null, null, null, null,
                        null, false, composer, 384, 0, 0, 134217722)
                }
            }
            MisatoWebRow -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    IconComponents.icon(R.drawable.icon_skybox, null, null, null, null, null, null, null, null, null,
                        null, null, false, null, null, composer, 0, 0, 1048574)
                    TextViews.text("Acme Web", null, TextStyleToken.Emphasis, null, null, null, null, null, null, null, null, null,
                        false, null, composer, 390, 0, 0, 134217722)
                }
            }
            DownloadRow -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    UpgradeComponents.FeatureImage(R.drawable.icon_download, null, null, composer, 0, 6)
                    TextViews.textResource(R.string.DownloadDirectlyFromTheWeb, null, TextStyleToken.Body, null, null, null, null,
                        null, null, false, composer, 384, 0, 0, 134217722)
                }
            }
            EarningRow -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Draws only a symbol for ExtraListState.Earning, with no label beside it.
                    SymbolViews.symbol(ExtraListState.Earning, 0L, null, null, null, null, composer, 6, 62)
                }
            }
        }
    }

    /**
     * Must be invoked with an AlertBlock receiver.
     */
    object AlertOk : UpgradeScreenContent() {
    }

    object AutomaticMeasurementsRow : UpgradeScreenContent() {
    }

    object BuildingPlanRow : UpgradeScreenContent() {
    }

    /**
     * Must be invoked with a RowStackScope receiver.
     */
    object CloseIconRow : UpgradeScreenContent() {
    }

    object CreateCapturesRow : UpgradeScreenContent() {
    }

    object DownloadRow : UpgradeScreenContent() {
    }

    object EarningRow : UpgradeScreenContent() {
    }

    object ExportFormatRow : UpgradeScreenContent() {
    }

    object FreeCapturesRow : UpgradeScreenContent() {
    }

    object NoWatermarksRow : UpgradeScreenContent() {
    }

    object PeopleShareRow : UpgradeScreenContent() {
    }

    object PhotoModeRow : UpgradeScreenContent() {
    }

    object MisatoWebRow : UpgradeScreenContent() {
    }

    /**
     * Must be invoked with a String receiver, the text handed to FeatureImage.
     */
    object PriceLabel : UpgradeScreenContent() {
    }

    object PrivateSharingRow : UpgradeScreenContent() {
    }

    object UpgradeCardDefault : UpgradeScreenContent() {
    }

    object UpgradeCardHeader : UpgradeScreenContent() {
    }

    object UpgradeCardPair : UpgradeScreenContent() {
    }

    object UpgradeCardSecondPair : UpgradeScreenContent() {
    }

    object UpgradeCardTriple : UpgradeScreenContent() {
    }

    object VideoCreationRow : UpgradeScreenContent() {
    }

    object WallsAndFloorplansRow : UpgradeScreenContent() {
    }

    /**
     * Ignores its receiver and draws only a circular progress indicator.
     */
    object ZStackLoader : UpgradeScreenContent() {
    }
}
