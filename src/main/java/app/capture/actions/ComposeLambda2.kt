// Out of the build: the kinds of ComposeLambda2 whose classes are not in the build yet, with their
// private bodies, at the first commit's path. The kinds that compile (1, 3 and 5) stand in
// ComposeLambda2Built.kt, the class that the build holds; each kind here joins them at its number
// once its classes compile. Each needs names that no file holds: 15 the capture
// carousel (carousel.CarouselPage/CarouselState, the capture.*Slide classes, CaptureSheetAction,
// EditorViews, ViewerViews, session.CaptureSession); 16 a search body (search.SearchState, the
// results.* states, Widgets, ComposeHelpers.setKeyHash, and Compose's Column/Box/Text internals under
// minified names); 18 profile.ProfileEditor's photo (ShapeTokens, SizeToken, ImageViews); 19 the
// header (HeaderButtons, TextStyleToken); 20 and 17 images.FileImages; 21 design.BadgeSize; 22
// tags.TagViews with selection.SelectionModel; 7 and 6 and 4 the upgrade plans (billing.Price,
// upgrade.PlanOffer/PlanFeature/FeatureRows/RewardState, Separators); 10 and 8 screens.ScreenModel and
// ScreenBars; 9 Boxes.aligned; 11 the logout alert (ComposeCallback kind 22); 0 creation.CreateState
// and styles.ButtonStyle; 12 sorting.SortOrder and TripleCallback; 13 and 14 the share sheet
// (sharing.ShareModel/ShareLink/ShareLambdas, carousel.CopyState); 2 profile.Choice's chips
// (SizeToken, ComposeResources.rowModifier); the last one Compose's Box internals (library bodies).
package app.capture.actions

import ai.misato.R
import ai.misato.library.CaptureEditor
import ai.misato.navigation.NavigationContext
import alerts.AlertScope
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.V_2
import banners.Banners
import billing.Price
import boxes.Boxes
import buttons.Buttons
import capture.BannerContent
import capture.BannerMessage
import capture.CaptureSheetAction
import capture.CaptureSlide
import capture.EditorSlide
import capture.EmptySlide
import capture.LabelContent
import capture.ModeLabels
import capture.PlaceholderSlide
import capture.StateContent
import capture.UploadError
import capture.ViewerSlide
import carousel.CarouselPage
import carousel.CarouselState
import carousel.CopyState
import components.Components
import content.ContentLambda
import creation.CreateState
import design.BadgeSize
import design.HeaderButtons
import design.ShapeTokens
import design.SizeToken
import design.TextStyleToken
import editor.EditorViews
import helpers.ComposeHelpers
import icons.IconViews
import images.FileImages
import images.ImageViews
import limits.Limits
import paddings.Paddings
import profile.Choice
import profile.ProfileEditor
import resources.ComposeResources
import results.Failure
import results.Idle
import results.Loading
import results.Success
import screens.ScreenBars
import screens.ScreenContent
import screens.ScreenModel
import screens.ScreenStateUpdate
import search.SearchState
import selection.SelectionModel
import separators.Separators
import session.CaptureSession
import sharing.ShareLambdas
import sharing.ShareLink
import sharing.ShareModel
import sorting.SortOrder
import spacers.Spacers
import styles.ButtonStyle
import tags.TagViews
import theme.AppColors
import app.http.pipeline.AppTheme
import upgrade.FeatureContent
import upgrade.FeatureRows
import upgrade.PlanFeature
import upgrade.PlanOffer
import upgrade.RewardState
import upgrade.UpgradeLambdas
import viewer.ViewerViews
import java.io.File
import java.util.Locale
import kotlin.text.Regex

    private fun renderCaptureState(p1: Any?, p2: Any?, p3: Any?) {
        val page = p1 as CarouselPage
        val composer = p2 as Composer
        var changed = (p3 as Number).toInt()
        val carousel = primary as CarouselState
        // Bits 1–3 of changed describe the page parameter. When the caller leaves them unset, they
        // are filled in from composer.changed: 4 means changed and 2 means unchanged.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(page)) 4 else 2)
        }
        // Masking with 0x13 and comparing to 18 means the page is known unchanged and there is no
        // forced recomposition. Only then may the whole group be skipped.
        if ((changed and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val slide = page.item.value as CaptureSlide
            val empty = Composer.Empty
            if (slide is EditorSlide) {
                composer.startReplaceGroup(-925320321)
                val editor: CaptureEditor = slide.editor
                val locked = carousel.isLocked()
                val active = page.isActive()
                composer.startReplaceGroup(5004770)
                // A value of 4 in bits 1–3 means the page changed. The remembered dismiss callback
                // is then rebuilt so it captures the new page.
                val invalid = (changed and 0xe) == 4
                var callback = composer.rememberedValue()
                // The sentinel value marks an empty remember slot on first composition. Both this
                // case and an invalidated key create a fresh callback.
                if (invalid || callback === empty) {
                    callback = CaptureSheetAction(page, 4)
                    composer.updateRememberedValue(callback)
                }
                val onDismiss = callback as Function0<*>
                composer.endReplaceGroup()
                EditorViews.editor(editor, locked, active, onDismiss, null, secondary as CaptureSession, composer, 0, 16)
                composer.endReplaceGroup()
            } else if (slide is ViewerSlide) {
                composer.startReplaceGroup(-924943299)
                val viewer = slide.viewer
                val locked = carousel.isLocked()
                val active = page.isActive()
                composer.startReplaceGroup(5004770)
                val invalid = (changed and 0xe) == 4
                var callback = composer.rememberedValue()
                if (invalid || callback === empty) {
                    callback = CaptureSheetAction(page, 5)
                    composer.updateRememberedValue(callback)
                }
                val onDismiss = callback as Function0<*>
                composer.endReplaceGroup()
                ViewerViews.viewer(viewer, locked, active, onDismiss, null, (secondary as CaptureSession).controller(), composer, 0, 16)
                composer.endReplaceGroup()
            } else if (slide is EmptySlide) {
                // Empty and placeholder slides emit only an empty group. This keeps the group
                // structure identical across slide types.
                composer.startReplaceGroup(-924572415)
                composer.endReplaceGroup()
            } else {
                if (slide !is PlaceholderSlide) {
                    composer.startReplaceGroup(1771264654)
                    composer.endReplaceGroup()
                    // Any slide type outside the four known kinds aborts composition. The group is
                    // still opened and closed first so the slot table stays balanced.
                    throw NoWhenBranchMatchedException()
                }
                composer.startReplaceGroup(-924450368)
                composer.endReplaceGroup()
            }
        }
    }

    private fun renderBody(p1: Any?, p2: Any?, p3: Any?) {
        val bodyModifier = p1 as b2.q_2
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // This is the same skip test as elsewhere, with the modifier parameter's change bits
        // resolved inline before the 0x13 check.
        if (((if ((changed and 6) == 0) changed or (if (composer.changed(bodyModifier)) 4 else 2) else changed) and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val columnModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c.c(bodyModifier, 1.0f), 16, 0.0f, 2)
            val spacing = z1.k_2.g(12)
            val search = primary as SearchState
            val onSelect = secondary as Function1<*, *>
            // Column holding the optional hint and the results box
            val columnPolicy = z1.u_2.a(spacing, b2.c.m, composer, 6)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = b2.a_2.c(composer, columnModifier)
            val factory = z2.j_2.b
            // Emitting a layout node needs an applier. Without one, this path reports an error and
            // throws before any node is created.
            if (composer.applier == null) {
                P1.c.i()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // The node is created only on first insertion. On recomposition the existing node is
            // reused and only its properties are updated below.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = z2.j_2.f
            P1.c.m(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = z2.j_2.e
            P1.c.m(composer, localMap, setLocalMap)
            val setKeyHash = z2.j_2.i
            // The compound key hash is written only when the node is new or the stored hash
            // differs. This avoids redundant updates.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeHelpers.setKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = z2.j_2.c
            P1.c.m(composer, materialized, setModifier)
            val hint = search.hint
            composer.startReplaceGroup(1555277243)
            val modifierCompanion = b2.n_2.a
            if (hint != null) {
                Widgets.caption(hint, androidx.compose.foundation.layout.c.d(modifierCompanion, 1.0f), composer, 48)
            }
            composer.endReplaceGroup()
            // A weight must be strictly positive. This mirrors the weight modifier's own check, so
            // with 1.0 it never fires.
            if (!(1.0f > 0.0)) {
                val message = StringBuilder("invalid weight ").append(1.0f).append("; must be greater than zero")
                    .toString()
                throw IllegalArgumentException(message.toString())
            }
            val boxModifier = androidx.compose.foundation.layout.c.d(
                LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true), 1.0f
            )
            val boxPolicy = z1.p_2.e(b2.c.a, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocalMap = composer.currentCompositionLocalMap
            val boxMaterialized = b2.a_2.c(composer, boxModifier)
            if (composer.applier == null) {
                P1.c.i()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            P1.c.m(composer, boxPolicy, setMeasurePolicy)
            P1.c.m(composer, boxLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                ComposeHelpers.setKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            P1.c.m(composer, boxMaterialized, setModifier)
            val results = search.results
            val isLoading = results is Loading
            val center = b2.c.e
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // Idle and Loading both show the spinner. Only Failure and Success reach the branch
            // that shows text or results.
            if (!isLoading && results != Idle) {
                if (results is Failure) {
                    composer.startReplaceGroup(-84789680)
                    val message = results.error.message
                    composer.startReplaceGroup(1105646660)
                    // A failure with no message falls back to the generic unexpected-error string.
                    val text = message ?: ComposeResources.stringRes(composer, R.string.AnUnexpectedErrorOccurred)
                    composer.endReplaceGroup()
                    val style = (composer.consume(N1.I1_2.a) as N1.H1_2).l
                    val color = (composer.consume(N1.F_2.a) as N1.D_2).q
                    N1.G1_2.b(text, boxScope.a(modifierCompanion, center), color, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65528)
                    composer.endReplaceGroup()
                } else {
                    if (results !is Success) {
                        composer.startReplaceGroup(1105636437)
                        composer.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                    composer.startReplaceGroup(-84210910)
                    val items = results.value as List<*>
                    // An empty success list shows "No results" instead of an empty list.
                    if (items.isEmpty()) {
                        composer.startReplaceGroup(-84159760)
                        val text = ComposeResources.stringRes(composer, R.string.NoResults)
                        val style = (composer.consume(N1.I1_2.a) as N1.H1_2).l
                        val color = (composer.consume(N1.F_2.a) as N1.D_2).q
                        N1.G1_2.b(text, boxScope.a(modifierCompanion, center), color, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65528)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-83729294)
                        Widgets.resultList(androidx.compose.foundation.layout.c.c(modifierCompanion, 1.0f), items, search.selection, onSelect, composer, 6)
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                }
            } else {
                composer.startReplaceGroup(-84973665)
                N1.T0_2.a(boxScope.a(modifierCompanion, center), 0L, 0.0f, 0L, 0, composer, 0, 30)
                composer.endReplaceGroup()
            }
            // There are two endNode calls: the first closes the inner box and the second closes
            // the outer column.
            composer.endNode()
            composer.endNode()
        }
    }

    private fun renderImagePicker(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The image source is chosen in order: the freshly picked Uri, then the editor's
            // stored photo, then the placeholder drawable.
            var model: Any? = (secondary as State<*>).value as Uri?
            if (model == null) {
                model = (primary as ProfileEditor).photo
                if (model == null) {
                    model = R.drawable.image_picker_placeholder
                }
            }
            val shape = ShapeTokens.rounded
            val height = SizeToken(180)
            val width = SizeToken(180)
            ImageViews.image(model, x2.j_2.a, shape, null, width, height, null, null, null, null, null, null, null, false, composer,
                1772592, 0, 1048468)
        }
    }

    private fun renderHeader(p1: Any?, p2: Any?, p3: Any?) {
        val row = p1 as z1.Z_2
        val composer = p2 as Composer
        val intValue = (p3 as Number).toInt()
        val changed = if ((intValue and 6) == 0) intValue or (if (composer.changed(row)) 4 else 2) else intValue
        if ((changed and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            HeaderButtons.close(null, 0, null, 0, null, null, null, null, secondary as Function0<*>, composer, 0, 16383)
            val groupChanged = changed and 0xe
            Spacers.spacer(row, null, composer, groupChanged, 1)
            val style = TextStyleToken.body
            val color = (composer.consume(AppTheme.LocalColors) as AppColors).primaryText
            Components.text(primary as String, i2.n_2(color), style, null, null, null, null, null, null, null, null, null, false, null,
                composer, 384, 0, 0, 134217720)
            Spacers.spacer(row, null, composer, groupChanged, 1)
            Spacers.spacer(row, 32, composer, groupChanged or 0x30, 0)
        }
    }

    private fun renderTextField(p1: Any?, p2: Any?, p3: Any?) {
        val modifier = p1 as b2.q_2
        val composer = p2 as Composer
        var changed = (p3 as Number).toInt()
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(modifier)) 4 else 2)
        }
        if ((changed and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val contentScale = secondary as x2.k_2
            // The modifier's change bits are shifted left by 6 so they line up with the third
            // parameter slot of the callee. 0x30 marks the second argument as static.
            FileImages.image(primary, null, modifier, contentScale, composer, ((changed shl 6) and 0x380) or 0x30)
        }
    }

    private fun renderBadgeRow(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        val size = secondary as BadgeSize
        val count = primary as Int?
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            IconViews.icon(R.drawable.icon_poly, null, null, null, null, null, null, null, null, null, null, null,
                false, null, null, composer, 0, 0, 1048574)
            // When the count is null, only the icon is drawn and there is no number.
            if (count != null) {
                // The start padding grows with badge size: 6 for ordinal 0, 10 for ordinal 1, 12
                // for ordinal 2. Any other ordinal throws.
                val start = when (size.ordinal) {
                    0 -> 6
                    1 -> 10
                    2 -> 12
                    else -> throw NoWhenBranchMatchedException()
                }
                val padding = Paddings.padding(start, 0, 0, 0, 14)
                val style = when (size.ordinal) {
                    0 -> TextStyleToken.badgeSmall
                    1 -> TextStyleToken.badgeMedium
                    2 -> TextStyleToken.badgeLarge
                    else -> throw NoWhenBranchMatchedException()
                }
                Components.textRes(count, null, style, null, null, padding, null, null, null, false, composer, 0, 0, 0, 134215674)
            }
        }
    }

    private fun renderChipList(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TagViews.tagRow(hd.b_2.a0(primary as List<*>), null,
                composableLambda(composer, 1587764617, true, ContentLambda(secondary as SelectionModel, 19)), composer, 384)
        }
    }


            19 -> renderHeader(p1, p2, p3)
            16 -> renderBody(p1, p2, p3)
            20 -> renderTextField(p1, p2, p3)
            18 -> renderImagePicker(p1, p2, p3)
            22 -> renderChipList(p1, p2, p3)
            7  -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val price = secondary as Price?
                val offer = primary as PlanOffer?
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-800776818)
                    // Without an offer, only the plain yearly price is shown here. The monthly
                    // breakdown for that case is drawn further down.
                    if (offer == null) {
                        Components.text(ComposeHelpers.concat("12 Month: ", price?.formatted), null, TextStyleToken.body, null, null, null,
                            null, null, null, null, null, null, false, null, composer, 384, 0, 0, 134217722)
                    }
                    composer.endReplaceGroup()
                    // With an offer, the original price, the discounted price and the offer
                    // description are stacked, followed by a thin separator.
                    if (offer != null) {
                        val pricing = offer.pricing
                        composer.startReplaceGroup(946307049)
                        val originalText = ComposeHelpers.concat("12 Month: ", pricing.originalPrice)
                        val strikeColor = (composer.consume(AppTheme.LocalColors) as AppColors).secondaryText
                        val labelStyle = TextStyleToken.label
                        Components.text(originalText, i2.n_2(strikeColor), labelStyle, null, null, null, V2.l_2.d, null, null, null, null, null,
                            false, null, composer, 100663680, 0, 0, 134217464)
                        val discountedText = ComposeHelpers.concat("12 Month: ", pricing.discountedPrice)
                        val accent = N1.a0_2.b(composer).a
                        Components.text(discountedText, i2.n_2(accent), TextStyleToken.body, null, null, null, null, null, null, null, null, null,
                            false, null, composer, 384, 0, 0, 134217720)
                        Components.text(pricing.description, null, TextStyleToken.caption, null, null, null, null, null, null, null, null, null, false,
                            null, composer, 384, 0, 0, 134217722)
                        val padding = Paddings.padding(0, 4, 0, 0, 13)
                        Separators.line(androidx.compose.foundation.layout.a_2.h(b2.n_2.a, padding), composer, 48)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(947588465)
                        val formattedPrice = price?.formatted
                        val currencyPrefix = if (formattedPrice != null) {
                            // Keeps only the run of non-digit characters before the first digit,
                            // so "$59.99" gives "$". With no leading non-digits the group is empty
                            // and the prefix becomes "".
                            Regex("^(\\D+)?.*$").replace(formattedPrice, "$1")
                        } else {
                            null
                        }
                        // Yearly amount in micros turned into a monthly price with two decimals
                        val monthly: String?
                        if (price != null) {
                            // Dividing by 120000 turns micros into cents and spreads them over 12
                            // months: 1,000,000 micros per unit, 100 cents per unit, 12 months.
                            // For example, 59,990,000 micros gives 499, shown as "4.99".
                            val cents = price.amountMicros / 120000
                            val digits = cents.toString(10)
                            // The cents string must have at least two digits, or the substring
                            // index goes negative and this throws. Any amount under 120000 micros
                            // (for example 0) gives "0" here and fails.
                            val whole = digits.substring(0, digits.length - 2)
                            val fraction = digits.substring(digits.length - 2)
                            monthly = ComposeHelpers.concat3(whole, ".", fraction)
                        } else {
                            monthly = null
                        }
                        var currencySuffix: String? = null
                        if (price != null) {
                            val formatted = price.formatted
                            if (formatted != null) {
                                // Keeps only the trailing non-digit run after the last digit, so
                                // "59,99 €" gives " €". A price ending in a digit gives "".
                                currencySuffix = Regex("^.+\\d+(\\D+)?$").replace(formatted, "$1")
                            }
                        }
                        // The prefix, monthly amount and suffix may each be null when there is no
                        // price. The message is still built around whatever parts exist.
                        Components.text(V_2.h("Only ", currencyPrefix, monthly, currencySuffix, " per month"), null, TextStyleToken.caption, null, null, null, null,
                            null, null, null, null, null, false, null, composer, 384, 0, 0, 134217722)
                        composer.endReplaceGroup()
                    }
                }
            }
            15 -> renderCaptureState(p1, p2, p3)
            21 -> renderBadgeRow(p1, p2, p3)
            10 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val model = primary as ScreenModel
                    // The slot content is drawn only while an overlay is present or the menu is
                    // visible.
                    if (model.overlay != null || model.currentState().menuVisible) {
                        (secondary as X1.c).invoke(composer, 0)
                    }
                }
            }
            11 -> {
                val alertScope = p1 as AlertScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                val state = secondary as State<*>
                val context = primary as Context
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) composer.changed(alertScope) else composer.changedInstance(alertScope)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1633490746)
                    // The logout callback is re-created whenever the context or the state object
                    // changes.
                    val invalid = composer.changedInstance(context) or composer.changed(state)
                    var callback = composer.rememberedValue()
                    if (invalid || callback === empty) {
                        callback = ComposeCallback(22, context, state)
                        composer.updateRememberedValue(callback)
                    }
                    val onLogout = callback as Function0<*>
                    composer.endReplaceGroup()
                    val groupChanged = changed and 0xe
                    Components.alertButton(alertScope, "Logout", onLogout, composer, groupChanged or 0x30)
                    Components.alertAction(alertScope, R.string.StayLoggedIn, 0L, null, composer, groupChanged, 6)
                }
            }
            6  -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    FeatureRows.row(UpgradeLambdas.defaultRow, composer, 6)
                    val first = primary as PlanFeature?
                    composer.startReplaceGroup(2044124994)
                    if (first != null) {
                        FeatureRows.row(composableLambda(composer, -116988058, true, FeatureContent(first, 0)), composer, 6)
                    }
                    composer.endReplaceGroup()
                    val second = secondary as PlanFeature?
                    if (second != null) {
                        FeatureRows.row(composableLambda(composer, 1327137693, true, FeatureContent(second, 1)), composer, 6)
                    }
                }
            }
            9  -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (primary as X1.c).invoke(composer, 0)
                    val content = composableLambda(composer, -895964227, true, ScreenContent(secondary as X1.c, 4))
                    Boxes.aligned(b2.c.f, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, false, null, content, composer, 6, 0, 48, 2097150)
                }
            }
            4  -> {
                val row = p1 as z1.Z_2
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                val rewardState = primary as RewardState?
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(row)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val groupChanged = changed and 0xe
                    Spacers.spacer(row, null, composer, groupChanged, 1)
                    composer.startReplaceGroup(-909565280)
                    // The award icon appears only in the Earning state.
                    if (rewardState == RewardState.Earning) {
                        val tint = (composer.consume(AppTheme.LocalColors) as AppColors).primaryText
                        IconViews.icon(R.drawable.icon_award_badge, i2.n_2(tint), null, null, null, null, null,
                            null, null, null, null, null, false, null, null, composer, 0, 0, 1048572)
                    }
                    composer.endReplaceGroup()
                    val label: String
                    // EarnMore shows a fixed label. Every other reward state shows the earned
                    // count from state, followed by the uppercased "Earned" text.
                    if (rewardState == RewardState.EarnMore) {
                        composer.startReplaceGroup(1868516784)
                        label = ComposeResources.stringRes(composer, R.string.EarnMore).uppercase(Locale.ROOT)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1868620448)
                        val earned = ((secondary as State<*>).value as Number).toInt()
                        val suffix = ComposeResources.stringRes(composer, R.string.Earned).uppercase(Locale.ROOT)
                        label = "$earned $suffix"
                        composer.endReplaceGroup()
                    }
                    val textColor = (composer.consume(AppTheme.LocalColors) as AppColors).primaryText
                    Components.text(label, i2.n_2(textColor), TextStyleToken.label, null, null, null, null, null, Paddings.symmetric(4, 0, 2), null, null,
                        null, false, null, composer, 384, 48, 0, 134215672)
                    Spacers.spacer(row, null, composer, groupChanged, 1)
                }
            }
            17 -> {
                val composer = p2 as Composer
                FileImages.image(primary as File, "Thumbnail", secondary as b2.q_2, x2.j_2.a, composer, 1572912)
            }
            0  -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.c.d(b2.n_2.a, 1.0f)
                    val style = ButtonStyle.Action
                    val title = ComposeResources.stringRes(composer, R.string.Create)
                    // The Create button is disabled while the create state is busy, which stops
                    // repeated submissions.
                    val enabled = !(primary as CreateState).busy
                    Buttons.button(style, title, secondary as Function0<*>, modifier, null, enabled, composer, 3078, 16)
                }
            }
            12 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val orders = SortOrder.options
                    val onSelect = primary as Function1<*, *>
                    val menuState = secondary as P1.b0_2
                    for (order in orders) {
                        composer.startReplaceGroup(-1746271574)
                        // Each sort option has its own remembered click callback, keyed by the
                        // order's ordinal and the select handler. Each iteration keeps its own
                        // group.
                        val invalid = composer.changed(order.ordinal) or composer.changed(onSelect)
                        var callback = composer.rememberedValue()
                        if (invalid || callback === empty) {
                            callback = TripleCallback(order, onSelect, menuState, 14)
                            composer.updateRememberedValue(callback)
                        }
                        val onClick = callback as Function0<*>
                        composer.endReplaceGroup()
                        com.facebook.react.uimanager.C_2.f(onClick, null, false, null,
                            composableLambda(composer, -1586820797, true, ContentLambda(order, 11)), composer, 196608)
                    }
                }
            }
            13 -> {
                val row = p1 as z1.Z_2
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(row)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Widgets.panel(null, null, null, null, null, 8, null, null, null, null, null, null, null, null, null,
                        null, null, null, false, composableLambda(composer, -1987420718, true, StateContent(secondary as State<*>, 2)),
                        composer, 196608, 0, 3072, 8388575)
                    Spacers.spacer(row, null, composer, changed and 0xe, 1)
                    composer.startReplaceGroup(1228302575)
                    // The optional share button is shown only while optionsVisible holds true. The
                    // primary button is always drawn.
                    if ((primary as ShareModel).optionsVisible.value as Boolean) {
                        com.facebook.imagepipeline.nativecode.b_2.e(null, null, 0, null, null, null, null, null,
                            null, null, null, null, null, null, null, false, ShareLambdas.optionalButton, composer, 0, 0, 3072,
                            8388607)
                    }
                    composer.endReplaceGroup()
                    com.facebook.imagepipeline.nativecode.b_2.e(null, null, 0, null, null, null, null, null, null,
                        null, null, null, null, null, null, false, ShareLambdas.primaryButton, composer, 0, 0, 3072, 8388607)
                }
            }
            14 -> {
                val row = p1 as z1.Z_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(row)) 4 else 2) else changed) and 0x13) == 18
                    && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val iconColor = N1.a0_2.b(composer).e
                    IconViews.icon(R.drawable.icon_hyperlink, i2.n_2(iconColor), null, null, null, null, null, null,
                        null, null, null, null, false, null, null, composer, 0, 0, 1048572)
                    val url = zd.i_2.T((primary as ShareLink).url(), "https://")
                    val textColor: Long
                    // After a copy, the link is drawn in a highlight colour instead of the primary
                    // text colour.
                    if ((secondary as CopyState).copied.value as Boolean) {
                        composer.startReplaceGroup(-1477504880)
                        textColor = N1.a0_2.b(composer).F
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1477409741)
                        textColor = (composer.consume(AppTheme.LocalColors) as AppColors).primaryText
                        composer.endReplaceGroup()
                    }
                    Components.text(url, i2.n_2(textColor), TextStyleToken.link, null, 1, null, null, null, null, null, ComposeResources.rowModifier(row), null,
                        false, null, composer, 196992, 0, 0, 134184920)
                    Components.textRes(R.string.Copy, null, TextStyleToken.button, null, null, Paddings.padding(16, 0, 0, 0, 14), null,
                        null, null, false, composer, 384, 48, 0, 134215674)
                }
            }
            8  -> {
                val row = p1 as z1.Z_2
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                val model = secondary as ScreenModel
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(row)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ScreenBars.backButton(primary as NavigationContext, composer, 0)
                    Spacers.spacer(row, null, composer, changed and 0xe, 1)
                    val state = model.currentState()
                    composer.startReplaceGroup(5004770)
                    // The state-change callback depends only on the model instance, so it is
                    // rebuilt only when the model is replaced.
                    val invalid = composer.changedInstance(model)
                    var callback = composer.rememberedValue()
                    if (invalid || callback === empty) {
                        callback = ScreenStateUpdate(model, 1)
                        composer.updateRememberedValue(callback)
                    }
                    val onChange = callback as Function1<*, *>
                    composer.endReplaceGroup()
                    ScreenBars.menu(state, onChange, null, null, composer, 6)
                }
            }
            2  -> {
                val row = p1 as z1.Z_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(row)) 4 else 2) else changed) and 0x13) == 18
                    && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val labels = ModeLabels.labels
                    val selected = primary as Choice?
                    val onSelect = secondary as Function1<*, *>
                    for (entry in (labels as Map<*, *>).entries) {
                        val key = entry.key as Choice
                        val labelRes = (entry.value as Number).toInt()
                        val size = SizeToken(56)
                        val padding = Paddings.symmetric(0, 16, 1)
                        composer.startReplaceGroup(-1566645334)
                        // Only the chip whose key equals the selected choice gets the highlight
                        // colour. The rest use the transparent default.
                        val chipColor = if (selected == key) (composer.consume(N1.F_2.a) as N1.D_2).p else i2.n_2.f
                        composer.endReplaceGroup()
                        val chipModifier = ComposeResources.rowModifier(row)
                        composer.startReplaceGroup(-1633490746)
                        // Each chip's callback is keyed by both the handler and the chip's key.
                        // This makes every chip select its own choice.
                        val invalid = composer.changed(onSelect) or composer.changed(key)
                        var callback = composer.rememberedValue()
                        if (invalid || callback === empty) {
                            callback = ComposeCallback(9, onSelect, key)
                            composer.updateRememberedValue(callback)
                        }
                        val onClick = callback as Function0<*>
                        composer.endReplaceGroup()
                        com.facebook.imagepipeline.nativecode.b_2.a(null, null, 0, null, null, onClick, null,
                            null, null, size, chipModifier, i2.n_2(chipColor), null, padding, null,
                            composableLambda(composer, -1050066779, true, LabelContent(labelRes, 0)), composer, 0, 100663302, 48,
                            1797055)
                    }
                }
            }
            else -> {
                val modifier = p1 as b2.q_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(modifier)) 4 else 2) else changed) and 0x13) == 18
                    && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Box with the given alignment that hosts the content lambda
                    val alignment = primary as b2.d_2
                    val content = secondary as Function3<Any?, Any?, Any?, Any?>
                    val measurePolicy = z1.p_2.e(alignment, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = b2.a_2.c(composer, modifier)
                    val factory = z2.j_2.b
                    if (composer.applier == null) {
                        P1.c.i()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    P1.c.m(composer, measurePolicy, z2.j_2.f)
                    P1.c.m(composer, localMap, z2.j_2.e)
                    val setKeyHash = z2.j_2.i
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    P1.c.m(composer, materialized, z2.j_2.c)
                    // The content runs inside the box scope, with 6 marking both of its leading
                    // arguments as static.
                    content.invoke(androidx.compose.foundation.layout.b_2.a, composer, 6)
                    composer.endNode()
                }
