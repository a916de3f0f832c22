/*
 * Supplies composable bodies for the UI as a single Function3 class. A captured value and an
 * integer kind are fixed when the object is built, and invoke dispatches on kind to draw help
 * text, a plan reset date, overlays, paywall rows, a save-and-exit alert, account and sharing
 * rows, album grid entries and page-indicator bullets. Each call receives a scope or item as its
 * first argument, the Composer as its second and a changed-flag Int as its third. Every branch
 * except kind 5 first uses those flags and composer.skipping to decide whether to skip its whole
 * body. Branches then read colours from composition locals and pass fixed parameter and bit-mask
 * words to shared item, icon and spacer components, while button and tile callbacks are kept in
 * remembered slots.
 */
package app.ui2

import ai.misato.R
import ai.misato.help.HelpData
import ai.misato.user.UserContext
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.captures.CaptureTile
import app.cards.SectionCard
import app.components.Button
import app.components.ItemComponents
import app.containers.Container
import app.dividers.Dividers
import app.capture.ui.BooleanActionCallback
import app.location.EditorEntry
import app.location.FilteredListViewModel
import app.flex.FlexStyles
import app.headers.SectionHeader
import app.album.AlbumListItem
import app.navigation.navigationContextLocal
import app.album.AlbumViewModel
import icons.IconComponents
import app.images.RemoteImage
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import app.menu.MenuOption
import app.alert.AlertScope
import app.navigation.ComposableTags
import app.navigation.ProjectConfirmation
import app.onboarding.OnboardingState
import app.overlay.OverlayStack
import app.pager.IndexProvider
import app.paywall.EarnPhotoCapturesTask
import app.paywall.PaywallLambdas
import app.paywall.SubscriptionTierState
import app.paywall.TaskRow
import app.plans.PlanInfoHolder
import app.root.RootLambdas
import androidx.compose.runtime.State
import app.scenes.SceneTile
import app.schema.AccessLevel
import app.schema.EditAction
import app.schema.OwnerRole
import app.schema.ProjectConfig
import app.schema.UserAccount
import app.schema.VisibilityUnlisted
import app.schema.WorkspaceOption
import spacers.Spacers
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import support.concatTwo
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.ThemeColors
import androidx.compose.ui.text.style.TextAlign
import app.ui.items.AlbumItem
import app.ui.items.CaptureItem
import app.ui.items.dateFormatter
import app.ui.items.UiCallback
import app.ui.items.FolderItem
import app.ui.items.SceneNode
import app.ui.items.Scene
import app.ui.items.ScreenContentLambda
import app.ui.items.ToggleAction
import app.ui3.DefaultTypography
import app.ui.theme.LocalColors
import app.ui3.ImageFit
import app.ui3.Percent
import app.ui3.Pixel
import app.ui3.ValueProvider

import java.time.LocalDateTime

/**
 * Composable content lambdas; [kind] selects the body that runs for [captured].
 */
@OptIn(InternalComposeApi::class)
class ComposeLambda(val captured: Any?, val kind: Int) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Pins kind to 4, the branch that draws the root content and, for any state other than
     * Onboarded, one further composable call after it.
     */
    constructor(onboardingState: OnboardingState) : this(onboardingState, 4) {
        // the value read here is not used
        RootLambdas.root
    }

    /**
     * Each branch assumes the caller pairs the right kind with the right captured type and
     * argument types; a mismatch throws ClassCastException at the first failing cast, before
     * anything is emitted. p3 arrives boxed, so it is read through Number before any bit test.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Any kind not matched below, including negative values and anything above 18, falls into
        // the else branch and is drawn as a page-indicator bullet.
        when (kind) {
            0 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                val helpData = captured as HelpData
                // Skip test on the raw flags: 16 and 0x11 is 16, so the body is skipped whenever
                // the composer allows it. 17 and 0x11 is 17, so a set low bit forces the title and
                // body to be emitted again.
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The title is drawn centred in the title style with no explicit colour. The
                    // body is drawn below it, also centred, in the body style and the theme's
                    // secondary text colour.
                    ItemComponents.ListItemContentRes(
                        helpData.title, null, DefaultTypography.title, null, TextAlign.Center, null, null, null, null,
                        false, composer, 384, 0, 0, 134217210
                    )
                    val body = helpData.body
                    val bodyStyle = DefaultTypography.body
                    // consume reads the colour scheme through the composition, so a theme change
                    // re-runs this body with the new secondaryText value.
                    val bodyColor = composer.consume(ColorSchemeLocal.local).secondaryText
                    ItemComponents.ListItemContentRes(
                        body, bodyColor, bodyStyle, null, TextAlign.Center, null, null, null, null,
                        false, composer, 384, 0, 0, 134217208
                    )
                }
            }

            1 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // One label style is shared by the fixed reset label and the computed date, so
                    // both lines match.
                    val labelStyle = DefaultTypography.label
                    ItemComponents.ListItemContentRes(
                        R.string.ResetsOn, null, labelStyle, null, null, null, null, null, null, false,
                        composer, 384, 0, 0, 134217722
                    )
                    // The reset date is formatted with the shared dateFormatter, so it reads the
                    // same as other dates shown in the UI.
                    val resetDate = (captured as LocalDateTime).format(dateFormatter)
                    // The date goes through the plain-string overload because it is computed text,
                    // whereas the label above it is passed as a string resource id.
                    ItemComponents.ListItemContent(
                        resetDate, null, labelStyle, null, null, null, null, null, null, null, null, null, false, null,
                        composer, 384, 0, 0, 134217722
                    )
                }
            }

            2 -> {
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reading State.value during composition subscribes this body to that state,
                    // so adding or removing overlay entries recomposes the stack with the new
                    // list.
                    OverlayStack.stack(
                        (captured as State<*>).value as Iterable<*>,
                        null,
                        ComposableTags.stackContent,
                        composer,
                        384
                    )
                }
            }

            // Draws only the captured confirmation's content, called with the same composer and
            // zero flags, so that content does its own change checks.
            3 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (captured as ProjectConfirmation).content.invoke(composer, 0)
                }
            }

            4 -> {
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The root content is always emitted first. The extra call below runs only
                    // when the captured state compares unequal to Onboarded.
                    RootLambdas.root.invoke(composer, 0)
                    if (captured as OnboardingState != OnboardingState.Onboarded) {
                        com.facebook.imagepipeline.nativecode.b_2.d(composer, 0)
                    }
                }
            }

            5 -> {
                val task = p1 as EarnPhotoCapturesTask
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                // This branch has no skip check, so the divider and the task row are emitted on
                // every invocation. The divider goes into the captured ColumnScope in the outline
                // colour.
                Dividers.divider(
                    captured as ColumnScope,
                    composer.consume(ColorSchemeLocal.local).outline,
                    0,
                    null,
                    composer,
                    0,
                    6
                )
                // Only the task's own bits (changedFlags and 0xe) are forwarded to the row.
                TaskRow.ChallengeScreen(task, null, null, null, null, composer, changedFlags and 0xe)
            }

            6 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                // When the caller left the scope bits (mask 6) at zero, they are filled in from
                // composer.changed(scope). With flags 16 and an unchanged scope, 16 or 2 is 18,
                // and 18 and 0x13 is 18, so the body can be skipped. A changed scope gives 20,
                // which masks to 16, so the header, card and container are emitted again.
                if (((if ((changedFlags and 6) == 0) changedFlags or (if (composer.changed(scope)) 4 else 2) else changedFlags) and 0x13) == 18
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    SectionHeader.title(R.string.EarnPhotoCaptures, null, composer, 0, 14)
                    // The card gets padding of 32 dp on the left and right, 0 dp on top and 24 dp
                    // at the bottom, and draws the shared paywall heading content.
                    SectionCard.card(
                        null, null, null, null, null, 0, null, PaddingValues(32.dp, 0.dp, 32.dp, 24.dp), null, null, null,
                        null, null, null, null, null, null, null, false, PaywallLambdas.heading, composer, 12582912, 0, 3072,
                        8388479
                    )
                    // The container spans 100 percent of the width and takes its column flex from
                    // the incoming scope. Its content is a nested lambda built from the captured
                    // UserContext and this scope, wrapped by composableLambda under a fixed key so
                    // the composer can track that lambda across recompositions.
                    Container.container(
                        null, null, null, Percent(100), FlexStyles.column(scope), null, PaddingValues(horizontal = 32.dp),
                        composableLambda(
                            composer, -64261572, true,
                            ScreenContentLambda(5, captured as UserContext, scope)
                        ),
                        composer,
                        805306368, 805306368, 1568255
                    )
                }
            }

            7 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changedFlags = (p3 as Number).toInt()
                // Same scope-bit fill as in the other row branches, written as a separate
                // assignment because changedFlags is reused further down.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if (composer.changed(scope)) 4 else 2)
                }
                if ((changedFlags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the scope bits are passed on to the two spacers. For flags 18 this
                    // gives 2, telling them the scope has not changed.
                    val scopeFlags = changedFlags and 0xe
                    // The crown icon and the tier label sit between two identical spacer calls,
                    // one at each end of the row.
                    Spacers.spacer(scope, null, composer, scopeFlags, 1)
                    val colorsLocal = LocalColors.LocalExtendedColors
                    // The icon and the label each read the purple from the extended colours local
                    // and convert it to a Long for the components.
                    val crownColor = composer.consume(colorsLocal).purple.value.toLong()
                    IconComponents.DrawableIcon(
                        R.drawable.icon_crown, crownColor, null, null, null, null, null, null,
                        null, null, null, null, false, null, null, composer, 0, 0, 1048572
                    )
                    val tierName = (captured as SubscriptionTierState).tierLabelResId
                    val tierColor = composer.consume(colorsLocal).purple.value.toLong()
                    ItemComponents.ListItemContentRes(
                        tierName, tierColor, DefaultTypography.callout, null, null, PaddingValues(horizontal = 4.dp),
                        null, null, null, false, composer, 384, 48, 0, 134215672
                    )
                    Spacers.spacer(scope, null, composer, scopeFlags, 1)
                }
            }

            8 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The label is built by a string template from the holder's year count, so a
                    // holder with 2 years shows "2 Year" centred above the fixed "Discount" text.
                    val plan = captured as PlanInfoHolder?
                    val yearLabel = "${plan?.years} Year"
                    val labelStyle = DefaultTypography.label
                    ItemComponents.ListItemContent(
                        yearLabel, null, labelStyle, null, null, null, null, TextAlign.Center, null, null, null, null, false,
                        null, composer, 384, 0, 0, 134217210
                    )
                    ItemComponents.ListItemContent(
                        "Discount", null, labelStyle, null, null, null, null, TextAlign.Center, null, null, null, null,
                        false, null, composer, 390, 0, 0, 134217210
                    )
                }
            }

            9 -> {
                val alertScope = p1 as AlertScope
                val composer = p2 as Composer
                var changedFlags = (p3 as Number).toInt()
                val exitConfirmation = captured as UiCallback
                // For the alert scope, bit 8 chooses the comparison: composer.changed when it is
                // clear, composer.changedInstance when it is set. Either way a detected change
                // sets bit 4, otherwise bit 2 is set.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or
                        (if (if ((changedFlags and 8) == 0) composer.changed(alertScope) else composer.changedInstance(alertScope)) 4 else 2)
                }
                if ((changedFlags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each remembered callback lives in its own replace group, so the cancel slot
                    // and the save slot stay separate even though both groups use the same key.
                    composer.startReplaceGroup(5004770)
                    val changed = composer.changed(exitConfirmation)
                    var cancelAction = composer.rememberedValue()
                    val empty = Composer.Empty
                    // Composer.Empty marks a slot that has never been written. Comparing
                    // by identity means any stored action, even a null one, counts as present. The
                    // action is rebuilt only on the first pass or after exitConfirmation changes.
                    if (changed || cancelAction === empty) {
                        cancelAction = BooleanActionCallback(exitConfirmation, 0)
                        composer.updateRememberedValue(cancelAction)
                    }
                    // The remembered slot is untyped, so its value is cast back to a no-argument
                    // function before being handed to the button.
                    val onCancel = cancelAction as Function0<Unit>
                    composer.endReplaceGroup()
                    // scopeFlags carries only the alert-scope bits. The cancel and save buttons
                    // receive those bits with 0x30 added, while the close button receives the
                    // scope bits alone.
                    val scopeFlags = changedFlags and 0xe
                    val buttonFlags = scopeFlags or 0x30
                    Button.cancelButton(alertScope, onCancel, composer, buttonFlags)
                    // Same remember pattern as for cancel, but the callback is built with 1
                    // instead of 0, so the two buttons get different BooleanActionCallback actions
                    // over the same exitConfirmation.
                    composer.startReplaceGroup(5004770)
                    val changedAgain = composer.changed(exitConfirmation)
                    var saveAction = composer.rememberedValue()
                    if (changedAgain || saveAction === empty) {
                        saveAction = BooleanActionCallback(exitConfirmation, 1)
                        composer.updateRememberedValue(saveAction)
                    }
                    val onSave = saveAction as Function0<Unit>
                    composer.endReplaceGroup()
                    // Cancel, save and close are emitted into the alert scope in that order, and
                    // the remember groups are positional, so reordering these calls changes which
                    // slot each callback is read from.
                    Button.actionButton(alertScope, "Save and exit", onSave, composer, buttonFlags)
                    Button.closeButton(alertScope, 0L, composer, scopeFlags)
                }
            }

            10 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                val userAccount = captured as UserAccount
                // flags is the caller's word with the scope bits filled in when they were absent.
                // It drives both the skip test and the spacer further down.
                val flags = if ((changedFlags and 6) == 0) changedFlags or (if (composer.changed(scope)) 4 else 2) else changedFlags
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The first element of the row receives the account id, its picture, a
                    // 48-pixel size and a placeholder drawable.
                    com.facebook.react.uimanager.C_2.a(
                        userAccount.id, userAccount.picture, Pixel(48),
                        R.drawable.image_picker_placeholder, null, composer, 384, 16
                    )
                    // The username is prefixed with "@", so a username of "demo" reads "@demo". It
                    // is followed by a spacer and a chevron icon given 32.
                    ItemComponents.ListItemContent(
                        concatTwo("@", userAccount.username.toString()), null, DefaultTypography.callout, null, null, null, null,
                        null, null, null, null, null, false, null, composer, 384, 0, 0, 134217722
                    )
                    Spacers.spacer(scope, null, composer, flags and 0xe, 1)
                    IconComponents.DrawableIcon(
                        R.drawable.icon_chevron_right, null, 32, null, null, null, null, null, null,
                        null, null, null, false, null, null, composer, 3072, 0, 1048566
                    )
                }
            }

            11 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Draws only the captured menu option's label, in the callout style.
                    ItemComponents.ListItemContent(
                        (captured as MenuOption).label, null, DefaultTypography.callout, null, null, null, null, null, null,
                        null, null, null, false, null, composer, 384, 0, 0, 134217722
                    )
                }
            }

            12 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                val flags = if ((changedFlags and 6) == 0) changedFlags or (if (composer.changed(scope)) 4 else 2) else changedFlags
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val accessLevel = captured as AccessLevel
                    // The role text is chosen by equality. OwnerRole.OWNER gives the Owner string
                    // and EditAction.EDIT gives CanEdit. Every other access level falls back to
                    // CanView.
                    val roleLabel = if (accessLevel == OwnerRole.OWNER) {
                        R.string.Owner
                    } else if (accessLevel == EditAction.EDIT) {
                        R.string.CanEdit
                    } else {
                        R.string.CanView
                    }
                    val labelStyle = DefaultTypography.body
                    val labelColor = composer.consume(ColorSchemeLocal.local).secondaryText
                    ItemComponents.ListItemContentRes(
                        roleLabel, labelColor, labelStyle, null, null, null, null, null, null, false, composer,
                        384, 0, 0, 134217720
                    )
                    // Unlike the other row spacers, this one is passed 10 and the scope bits with
                    // 0x30 added. It precedes the chevron, which carries 10 dp of end padding.
                    Spacers.spacer(scope, 10, composer, (flags and 0xe) or 0x30, 0)
                    IconComponents.DrawableIcon(
                        R.drawable.icon_chevron_down, null, null, null, null, null, null, null, null,
                        PaddingValues(end = 10.dp), null, null, false, null, null, composer, 0, 24576, 1032190
                    )
                }
            }

            13 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                val option = captured as WorkspaceOption
                if (((if ((changedFlags and 6) == 0) changedFlags or (if (composer.changed(scope)) 4 else 2) else changedFlags) and 0x13) == 18
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // A workspace with an icon URL shows that image at 32 by 32 pixels with cover
                    // fit; without one, a bundled drawable is drawn. The two branches use
                    // different group keys, so switching between them replaces the group's slots
                    // instead of reusing slots laid out for the other branch.
                    if (option.iconUrl != null) {
                        composer.startReplaceGroup(1592004832)
                        val iconUrl = option.iconUrl
                        val width = Pixel(32)
                        val height = Pixel(32)
                        RemoteImage.image(
                            iconUrl, null, ImageFit.cover, null, width, height, null, null, null, null, null, null, null,
                            false, composer, 1772544, 0, 1048470
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1592243563)
                        IconComponents.DrawableIcon(
                            R.drawable.icon_misato, null, null, null, null, null, null, null, null,
                            null, null, null, false, null, null, composer, 0, 0, 1048574
                        )
                        composer.endReplaceGroup()
                    }
                    val name = option.name
                    val nameStyle = DefaultTypography.body
                    // The name takes its flex from the row scope and is start-aligned, so it
                    // follows the icon in the row.
                    val flex = FlexStyles.row(scope)
                    ItemComponents.ListItemContent(
                        name, null, nameStyle, null, 1, null, null, TextAlign.Start, null, null, flex, null, false, null,
                        composer, 196992, 0, 0, 134184410
                    )
                }
            }

            14 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                val flags = if ((changedFlags and 6) == 0) changedFlags or (if (composer.changed(scope)) 4 else 2) else changedFlags
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The "anyone with the link" text comes first, then a spacer, then the
                    // optional check mark.
                    ItemComponents.ListItemContentRes(
                        R.string.AnyoneWithTheLink, null, DefaultTypography.body, null, null, null, null, null,
                        null, false, composer, 384, 0, 0, 134217722
                    )
                    Spacers.spacer(scope, null, composer, flags and 0xe, 1)
                    // The check mark appears only when the project's visibility equals the
                    // VisibilityUnlisted instance; for any other visibility the row ends after the
                    // spacer.
                    if ((captured as ProjectConfig).visibility == VisibilityUnlisted.instance) {
                        IconComponents.DrawableIcon(
                            R.drawable.icon_check, null, 24, null, null, null, null, null, null, null,
                            null, null, false, null, null, composer, 3072, 0, 1048566
                        )
                    }
                }
            }

            15 -> {
                val entry = p1 as EditorEntry
                val composer = p2 as Composer
                var changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if (composer.changed(entry)) 4 else 2)
                }
                if ((changedFlags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The entry's current item is read from its value holder and cast to
                    // SceneNode. The branch taken below depends on the runtime type of that item.
                    val item = entry.item.value as SceneNode
                    val empty = Composer.Empty
                    // Capture and scene items get a selectable tile. Album and folder items emit
                    // only an empty keyed group. Any other SceneNode type closes its group and
                    // then throws NoWhenBranchMatchedException.
                    if (item is CaptureItem) {
                        composer.startReplaceGroup(1415615412)
                        val captureEditor = item.capture
                        val isSelected = entry.isSelected()
                        composer.startReplaceGroup(5004770)
                        // Flag bits 1 to 3 equal to 4 mean the entry was reported as changed,
                        // either by the caller or by the composer.changed check above. That forces
                        // a new ToggleAction bound to the current entry.
                        val entryChanged = (changedFlags and 0xe) == 4
                        var toggle = composer.rememberedValue()
                        if (entryChanged || toggle === empty) {
                            toggle = ToggleAction(entry, 7)
                            composer.updateRememberedValue(toggle)
                        }
                        // As with the alert callbacks, the untyped remembered value is cast back
                        // to a no-argument function.
                        val onToggle = toggle as Function0<Unit>
                        composer.endReplaceGroup()
                        // The capture tile is selectable, shows the entry's current selection
                        // state and receives the captured AlbumViewModel.
                        CaptureTile.tile(
                            captureEditor, true, isSelected, onToggle, null, captured as AlbumViewModel, composer, 48, 16
                        )
                        composer.endReplaceGroup()
                    } else if (item is Scene) {
                        composer.startReplaceGroup(1415979538)
                        val sceneContent = item.content
                        val isSelected = entry.isSelected()
                        composer.startReplaceGroup(5004770)
                        val entryChanged = (changedFlags and 0xe) == 4
                        var toggle = composer.rememberedValue()
                        if (entryChanged || toggle === empty) {
                            toggle = ToggleAction(entry, 8)
                            composer.updateRememberedValue(toggle)
                        }
                        val onToggle = toggle as Function0<Unit>
                        composer.endReplaceGroup()
                        // Scene tiles use the same toggle pattern with a ToggleAction built with
                        // 8, and receive the view model's modelEditors rather than the whole view
                        // model.
                        SceneTile.tile(
                            sceneContent, true, isSelected, onToggle, null, (captured as AlbumViewModel).modelEditors,
                            composer, 48, 16
                        )
                        composer.endReplaceGroup()
                    } else if (item is AlbumItem) {
                        composer.startReplaceGroup(1416337929)
                        composer.endReplaceGroup()
                    } else {
                        if (item !is FolderItem) {
                            composer.startReplaceGroup(876947372)
                            composer.endReplaceGroup()
                            throw NoWhenBranchMatchedException()
                        }
                        composer.startReplaceGroup(1416459976)
                        composer.endReplaceGroup()
                    }
                }
            }

            16 -> {
                val entry = p1 as EditorEntry
                val composer = p2 as Composer
                var changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if (composer.changed(entry)) 4 else 2)
                }
                if ((changedFlags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Here the entry's item is itself an AlbumViewModel. The captured
                    // FilteredListViewModel supplies the loading flag, which is the same for every
                    // row this lambda draws.
                    val viewModel = entry.item.value as AlbumViewModel
                    val isLoading = (captured as FilteredListViewModel).isLoading()
                    val isSelected = entry.isSelected()
                    composer.startReplaceGroup(5004770)
                    val entryChanged = (changedFlags and 0xe) == 4
                    var toggle = composer.rememberedValue()
                    // The toggle is remembered like the tile toggles, built with 9, and recreated
                    // only when the entry changes or the slot has never been written.
                    if (entryChanged || toggle === Composer.Empty) {
                        toggle = ToggleAction(entry, 9)
                        composer.updateRememberedValue(toggle)
                    }
                    val onToggle = toggle as Function0<Unit>
                    composer.endReplaceGroup()
                    // The navigation context is read from its composition local and passed to the
                    // list item along with the view model, loading flag, selection state and
                    // toggle.
                    AlbumListItem(viewModel, isLoading, isSelected, onToggle, composer.consume(navigationContextLocal), composer, 0)
                }
            }

            // Delegates to the captured two-argument composable inside the box scope, passing zero
            // flags so that content makes its own skip decisions.
            17 -> {
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (captured as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                }
            }

            18 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The captured provider's value is used as a string resource id for the label,
                    // drawn in the callout style with 8 dp of horizontal padding.
                    val labelRes = (captured as ValueProvider).value
                    val labelStyle = DefaultTypography.callout
                    val padding = PaddingValues(horizontal = 8.dp)
                    ItemComponents.ListItemContentRes(
                        labelRes, null, labelStyle, 1, null, padding, null, null, null, false, composer, 196992, 48, 0,
                        134215642
                    )
                }
            }

            // page indicator bullet; the current index is drawn in the primary colour
            else -> {
                val index = (p1 as Number).toInt()
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                // With no scope to compare, the index itself fills the bits: flags 16 and an
                // unchanged index give 18, which masks to 18 and allows a skip. A changed index
                // gives 20, which masks to 16, so the bullet is redrawn.
                if (((if ((changedFlags and 6) == 0) changedFlags or (if (composer.changed(index)) 4 else 2) else changedFlags) and 0x13) == 18
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val bulletColor: Long
                    // The current index is read on every pass that is not skipped. With
                    // currentIndex 2, the bullet at index 2 takes the accent colour, and bullets
                    // 0, 1 and 3 take inactiveIndicator.
                    if (index == ((captured as IndexProvider).currentIndex() as Number).toInt()) {
                        composer.startReplaceGroup(621090426)
                        bulletColor = composer.consume(ColorSchemeLocal.local).accent
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(621222579)
                        bulletColor = composer.consume(ColorSchemeLocal.local).inactiveIndicator
                        composer.endReplaceGroup()
                    }
                    // Each bullet is a single "•" character in the indicator style with 8 dp of
                    // horizontal padding.
                    ItemComponents.ListItemContent(
                        "\u2022", bulletColor, DefaultTypography.indicator, null, null, null, null, null, null,
                        null, null, PaddingValues(horizontal = 8.dp), false, null, composer, 390, 0, 384, 130023416
                    )
                }
            }
        }
    }
}
