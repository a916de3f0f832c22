/*
 * Renders the capture overlay from a CaptureSoundSource. One part is a thumbnail of the last
 * captured file with a small rounded badge counting the files. The other is a column of hints read
 * from the owner's view model and state values. The thumbnail branch nests a second OverlayContent
 * of kind 0 as the badge's content, so the count text and the image come from the same
 * capturedFiles() list. The hint branch must run with a VStackScope receiver.
 */
package app.capture.ui

import androidx.compose.runtime.internal.composableLambda

import ai.misato.R
import androidx.compose.runtime.Composer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import colors.ColorValue
import images.ImageViews
import scopes.VStackScope
import app.ui3.FlexStyle
import spacing.Spacers
import stacks.Stacks
import app.ui3.Pixel
import style.TextWeight
import text.Texts
import ui.UiHelpers
import java.io.File

class OverlayContent(
    val owner: CaptureSoundSource,
    val kind: Int,
) : Function3<Any, Composer, Int, Unit> {

    // kind 0: frame count text, kind 1: latest frame thumbnail with the count badge, else: capture hints
    override fun invoke(receiver: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The label shows the file count as text, so an empty list shows "0".
                    Texts.label(
                        owner.capturedFiles().size.toString(),
                        ColorValue(ColorValue.foreground),
                        TextWeight.emphasized,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        composer,
                        432,
                        0,
                        0,
                        134217720
                    )
                }
            }

            1 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // lastOrNull takes the last file, or null for an empty list; in that case no
                    // image is drawn and only the badge remains.
                    val file = owner.capturedFiles().lastOrNull()
                    // The group wraps the optional image, so whether it is present does not shift
                    // the slots of the stack that follows.
                    composer.startReplaceableGroup(-1714122260)
                    if (file != null) {
                        ImageViews.fileImage(
                            file,
                            null,
                            null,
                            null,
                            Pixel(64),
                            Pixel(64),
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            composer,
                            1769472,
                            0,
                            1048478
                        )
                    }
                    composer.endReplaceableGroup()
                    // The 24-pixel badge is clipped to 12 dp rounded corners and hosts the kind-0
                    // count label.
                    Stacks.zStack(
                        null,
                        null,
                        null,
                        null,
                        FlexStyle(Modifier.clip(RoundedCornerShape(12.dp))),
                        null,
                        Pixel(24),
                        Pixel(24),
                        null,
                        null,
                        ColorValue(ColorValue.background),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        composableLambda(composer, 2098927699, true, OverlayContent(owner, 0)),
                        composer,
                        14180352,
                        48,
                        48,
                        2094895
                    )
                }
            }

            else -> {
                val scope = receiver as VStackScope
                // The dirty rule is the same as elsewhere: with bits 6 of changed clear, 4 or 2 is
                // OR-ed in depending on whether the scope changed. Masked bits equal to 18 with a
                // skipping composer skip the body.
                var dirty = changed
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.changed(scope)) 4 else 2)
                }
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The hold-still hint wins: it shows only while the view model is Recording
                    // and readyState is false. The too-fast hint is checked only otherwise, so at
                    // most one of the two appears.
                    if (owner.viewModel.getCaptureState() == ReadyState.Recording && !owner.readyState.value) {
                        composer.startReplaceableGroup(-1151866172)
                        CaptureHints.hint(
                            "✋ " + UiHelpers.localizedString(composer, R.string.HoldDeviceStillToCalibrate),
                            composer,
                            48
                        )
                        composer.endReplaceableGroup()
                    } else if (owner.speed.value == MotionSpeed.TooFast) {
                        composer.startReplaceableGroup(-1151683086)
                        CaptureHints.tooFastHint(composer, 48)
                        composer.endReplaceableGroup()
                    } else {
                        // An empty group keeps the group count the same when neither hint applies.
                        composer.startReplaceableGroup(-1151600440)
                        composer.endReplaceableGroup()
                    }
                    // The spacer is drawn whichever hint was chosen, and it passes on the scope
                    // bits of dirty.
                    Spacers.columnSpacer(scope, null, composer, dirty and 0xe, 1)
                    val message = owner.statusMessage.value
                    // A null status message draws nothing; any non-null text uses the same hint
                    // style as the calibration message.
                    if (message != null) CaptureHints.hint(message, composer, 48)
                }
            }
        }
    }
}
