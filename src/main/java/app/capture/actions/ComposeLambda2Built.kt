/*
 * Composes alert, header and upload-row bodies as composable lambdas: kind picks the body, p1 is
 * the scope, p2 the Composer and p3 the changed mask. Each body follows the Compose runtime's
 * protocol, skipping when the mask shows nothing changed and the composer is skipping, wrapping
 * conditional parts in replace groups with fixed keys, and keeping callbacks in remembered slots
 * that are rebuilt only when their inputs change. Kind 1 draws an alert's Remove and Cancel
 * actions, 5 an icon or a title, and 3 the upload row with, while an error is set, its banner.
 */
package app.capture.actions

import androidx.compose.runtime.internal.composableLambda

import ai.misato.R
import app.alert.AlertScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import banners.Banners
import capture.BannerContent
import capture.BannerMessage
import app.ui.items.currentProcessingLimits
import app.ui.items.qualityLabels
import app.ui.items.ErrorType
import app.components.ItemComponents
import app.icons.IconViews
import app.misato.form.read
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import app.http.pipeline.ColorSchemeLocal
import app.ui3.AppIcons
import app.http.pipeline.color
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment

/**
 * What primary and secondary hold depends on kind: the remove handler and the item for 1, an icon
 * resource and a title for 5, an error and its dismiss handler for 3.
 */
class ComposeLambda2(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * The secondary constructor uses kind 19, which renders the header with this title and close
     * action.
     */
    constructor(title: String, onClose: Function0<*>) : this(19, title, onClose)

    /**
     * The opt-in covers the runtime's internal API, such as reading composition locals with
     * consume.
     */
    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Composer.Empty is what rememberedValue returns for a slot that holds nothing yet, so the
        // remember steps below compare against it by identity.
        val empty = Composer.Empty
        // kind picks which composable body to run. The primary and secondary values are cast to
        // the types that body expects, so a mismatched kind and value fails with a
        // ClassCastException.
        when (kind) {
            1  -> {
                val alertScope = p1 as AlertScope
                val composer = p2 as Composer
                // Kept as var because the scope's change bits are filled in below when the caller
                // left them unknown.
                var changed = (p3 as Number).toInt()
                val onRemove = primary as Function1<*, *>
                // The bits in 6 carry the scope's state; 0 means the caller did not know it, so
                // the composer is asked and 4 (changed) or 2 (same) is ORed in.
                if ((changed and 6) == 0) {
                    // Bit 8 selects the equality check: changedInstance when the scope is passed
                    // as an instance, and changed otherwise.
                    changed = changed or (if (if ((changed and 8) == 0) composer.changed(alertScope) else composer.changedInstance(alertScope)) 4 else 2)
                }
                // Skips only when the forcing bit is clear, the scope is reported unchanged and
                // the composer is skipping: changed 18 masks with 0x13 to 18 and may skip, while
                // 19 keeps its lowest bit and always draws.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The destructive colour of the current scheme tints the Remove action.
                    val color = composer.consume(ColorSchemeLocal.local).destructive
                    // The fixed-key replace group keeps the remembered callback in the same slot
                    // on every recomposition.
                    composer.startReplaceGroup(-1633490746)
                    // The confirm callback is rebuilt when either the remove handler or the
                    // captured item changes. This keeps a stale item from being removed.
                    val invalid = composer.changed(onRemove) or composer.changedInstance(secondary)
                    var callback = composer.rememberedValue()
                    // A slot still holding Empty means the first composition, so the callback is
                    // built and stored then.
                    if (invalid || callback === empty) {
                        callback = ComposeCallback(6, onRemove, secondary)
                        composer.updateRememberedValue(callback)
                    }
                    val onConfirm = callback as Function0<*>
                    composer.endReplaceGroup()
                    // Only the scope's bits, 0xe, are passed on: changed 20 passes 4, telling both
                    // actions the scope changed without any other parameter's bits.
                    val groupChanged = changed and 0xe
                    // Remove is composed before Cancel, so it comes first among the alert's
                    // actions.
                    ItemComponents.ActionItem(alertScope, R.string.Remove, color, onConfirm, composer, groupChanged, 0)
                    ItemComponents.CancelAction(alertScope, 0L, composer, groupChanged)
                }
            }
            // Kind 5 draws an icon when primary holds a resource id, else a title from secondary,
            // else nothing; each case has its own group key, so switching cases replaces the group
            // instead of reusing its slots.
            5  -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val iconRes = primary as Int?
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (iconRes != null) {
                    composer.startReplaceGroup(-913515317)
                    IconViews.icon(iconRes, null, null, null, null, null, null, null, null, null, null, null, false, null,
                        null, composer, 0, 0, 1048574)
                    composer.endReplaceGroup()
                } else if (secondary as String? != null) {
                    composer.startReplaceGroup(-913451891)
                    ItemComponents.ListItemContent(secondary as String, null, AppIcons.Title, null, null, null, null, null, null, null, null, null,
                        false, null, composer, 384, 0, 0, 134217722)
                    composer.endReplaceGroup()
                } else {
                    // An empty group is still opened and closed when there is nothing to draw, so
                    // every branch leaves one group in this place.
                    composer.startReplaceGroup(-913385582)
                    composer.endReplaceGroup()
                }
            }
            3  -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val iconColor = composer.consume(ColorSchemeLocal.local).onAccent
                    // The row leads with the cloud-upload icon in the on-accent colour, then the
                    // label with 12 dp of start padding.
                    IconViews.icon(R.drawable.icon_cloud_upload_32, color(iconColor), null, null, null, null, null,
                        null, null, null, null, null, false, null, null, composer, 0, 0, 1048572)
                    val padding = PaddingValues(start = 12.dp)
                    val colorsLocal = ColorSchemeLocal.local
                    val textColor = composer.consume(colorsLocal).onAccent
                    ItemComponents.ListItemContent("UPLOAD & PROCESS", textColor, null, null, null, null, null, null, padding, null, null,
                        null, false, null, composer, 6, 48, 0, 134215676)
                    // The banner is composed only while an error is set; a null error leaves just
                    // the icon and the label.
                    val error = primary as ErrorType?
                    if (error != null) {
                        val onDismiss = secondary as Function1<*, *>
                        qualityLabels
                        composer.startReplaceGroup(889242216)
                        // The processing limits are read through the composer, so the minimum
                        // image count in the ordinal 2 message is the current one.
                        val limits = composer.read { currentProcessingLimits() }
                        val colors = composer.consume(colorsLocal)
                        var duration: Long? = null
                        val ordinal = error.ordinal
                        // Errors with ordinal 0 and 1 (upload and processing failures) keep the
                        // banner until dismissed and use the destructive colour. All other errors
                        // time out after 6000 ms and use the primary text colour.
                        if (ordinal != 0 && ordinal != 1) {
                            duration = 6000L
                        }
                        val ordinal1 = error.ordinal
                        val bannerColor = if (ordinal1 != 0 && ordinal1 != 1) colors.contentColor else colors.destructive
                        val message: String
                        // Each message has its own group key, so a change of error type replaces
                        // the text's group.
                        when (error.ordinal) {
                            0 -> {
                                composer.startReplaceGroup(-136699851)
                                message = composer.consume(LocalContext).resources.getString(R.string.UploadFailedTryAgain)
                                composer.endReplaceGroup()
                            }
                            1 -> {
                                composer.startReplaceGroup(-136696263)
                                message = composer.consume(LocalContext).resources.getString(R.string.ProcessingFailedTryAgain)
                                composer.endReplaceGroup()
                            }
                            2 -> {
                                composer.startReplaceGroup(-136688548)
                                // The minimum image count comes from the current upload limits and
                                // is formatted into the message.
                                val args = arrayOf<Any>(limits.minKeyframes.toString())
                                // Reading LocalConfiguration makes this text recompose when the
                                // configuration changes, for example the locale, before the
                                // resources are read.
                                composer.consume(LocalConfiguration)
                                message = composer.consume(LocalContext).resources
                                    .getString(R.string.ImagesRequiredForProcessing, *args)
                                composer.endReplaceGroup()
                            }
                            3 -> {
                                composer.startReplaceGroup(-136683910)
                                message = composer.consume(LocalContext).resources.getString(R.string.PhotoCaptureQuotaExceeded)
                                composer.endReplaceGroup()
                            }
                            4 -> {
                                composer.startReplaceGroup(-136692698)
                                message = composer.consume(LocalContext).resources.getString(
                                    R.string.WebConnectionRequiredToUploadCaptures)
                                composer.endReplaceGroup()
                            }
                            else -> {
                                // An ordinal past 4 opens and closes an empty group and then
                                // throws, so such an error never reaches the banner.
                                composer.startReplaceGroup(-136701694)
                                composer.endReplaceGroup()
                                throw NoWhenBranchMatchedException()
                            }
                        }
                        // The banner takes the duration, colour and text picked above, and is
                        // built before the group opened for them closes.
                        val banner = BannerMessage(duration, bannerColor, message)
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(5004770)
                        // The dismiss wrapper is rebuilt only when onDismiss changes. Otherwise
                        // the remembered one is reused.
                        val invalid = composer.changed(onDismiss)
                        var callback = composer.rememberedValue()
                        if (invalid || callback === empty) {
                            // ForwardingCallback wraps onDismiss into the no-argument close action
                            // that Banners.show takes.
                            callback = ForwardingCallback(onDismiss, 3)
                            composer.updateRememberedValue(callback)
                        }
                        val onClose = callback as Function0<*>
                        composer.endReplaceGroup()
                        // composableLambda keeps one lambda instance under this fixed key across
                        // recompositions, updating only the banner content it draws.
                        val content = composableLambda(composer, 1861620110, true, BannerContent(banner, 1))
                        // The banner is pinned to the top centre and given the same duration that
                        // was stored in its message.
                        Banners.show(Alignment.TopCenter, onClose, duration, 0, 0, false, content, composer, 12582918, 120)
                    }
                }
            }
        }
    }
}
