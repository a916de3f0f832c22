/*
 * Supplies small pieces of album-screen UI as three-argument function objects: done buttons,
 * add-album rows, single icons, capture thumbnails, album list rows and padded scaffold headers.
 * Compose code calls each one with a scope or item, the Composer and the changed flags. The
 * constructor's kind chooses the branch of invoke that runs. The companion holds prebuilt
 * instances under two sets of names. Every branch except the thumbnail one tests the flags against
 * composer.skipping and either skips to the group end or calls shared helpers, and the list-row
 * branch also remembers a toggle action per entry.
 */
package app.album

import ai.misato.R
import ai.misato.library.CaptureEditor
import app.ui.items.CaptureItem
import app.compose.util.ComposeHelpers
import app.ui.controls.HeaderControls
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import app.location.EditorEntry
import app.ui.items.CaptureThumbnail
import app.misato.files.storage
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import app.capture.actions.draw
import app.ui.icons.IconComponents
import app.ui.items.ToggleAction
import app.ui3.AppIcons
import app.util2.AppHelpers
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3
import androidx.compose.foundation.layout.RowScope
import spacers.Spacers

/**
 * p1 is the scope or item to draw for, p2 is the Composer and p3 holds the changed flags as a
 * number. kind is never checked, so 0 to 12 each pick their own branch and every other value, 13
 * included, falls to the else branch.
 */
class DocumentMapContinuation(private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    companion object {
        /**
         * Shared instances, one per kind. Kind 0 and kind 9 have the same body, and so do kinds 3
         * and 10, so which of each pair is used makes no difference to the output.
         */
        // The names by which the album screens' lambda holders (AlbumsComposables, B to G) take them.
        @JvmField val headerContent = DocumentMapContinuation(2)
        @JvmField val sectionContent = DocumentMapContinuation(3)
        @JvmField val sheetContent = DocumentMapContinuation(12)
        @JvmField val dialogContent = DocumentMapContinuation(10)
        @JvmField val titleContent = DocumentMapContinuation(13)
        @JvmField val listContent = DocumentMapContinuation(8)
        @JvmField val menuContent = DocumentMapContinuation(1)
        @JvmField val toolbarContent = DocumentMapContinuation(11)
        @JvmField val rowContent = DocumentMapContinuation(5)
        @JvmField val cardContent = DocumentMapContinuation(6)
        @JvmField val tileContent = DocumentMapContinuation(7)
        @JvmField val buttonContent = DocumentMapContinuation(0)
        @JvmField val footerContent = DocumentMapContinuation(9)
        @JvmField val emptyStateContent = DocumentMapContinuation(4)
        val doneButton = DocumentMapContinuation(0)
        val selectableItem = DocumentMapContinuation(1)
        val zStackCenter = DocumentMapContinuation(2)
        val addAlbumRow = DocumentMapContinuation(3)
        val itemPreview = DocumentMapContinuation(4)
        val circleDotsButton = DocumentMapContinuation(5)
        val shareButton = DocumentMapContinuation(6)
        val addToAlbumButton = DocumentMapContinuation(7)
        val createAlbumText = DocumentMapContinuation(8)
        val doneButtonStyled = DocumentMapContinuation(9)
        val addAlbumRowAlt = DocumentMapContinuation(10)
        val headerBar = DocumentMapContinuation(11)
        val zStackEnd = DocumentMapContinuation(12)
        val addAlbumDefault = DocumentMapContinuation(13)
    }

    // Each branch skips its content when the composer reports that nothing changed.
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // kind is a val, so a shared instance draws the same content on every call. The casts
        // below throw if a caller passes a receiver or composer of another type.
        when (kind) {
            0 -> {
                val row = p1 as RowScope
                val composer = p2 as Composer
                var localInt = (p3 as Number).toInt()
                // Masking with 17 and xor with 16 gives zero only when bit 16 is set and bit 1 is
                // clear. The body is skipped only in that case and when composer.skipping is also true;
                // otherwise it is drawn again.
                if ((localInt and 17 xor 16 or 0) == 0 && composer.skipping) {
                    // skipToGroupEnd leaves the previously drawn content in place instead of
                    // calling the helper again.
                    composer.skipToGroupEnd()
                } else {
                    // Kinds 0 and 9 show the literal label DONE with AppIcons.buttonLabel as the
                    // right icon. The last four ints are fixed values handed to the helper and are
                    // not derived from localInt.
                    ComposeHelpers.LabeledTextField(
                        label = "DONE",
                        config = null,
                        rightIcon = AppIcons.buttonLabel,
                        onLeftIconClick = null,
                        onRightIconClick = null,
                        modifier = null,
                        viewModel = null,
                        display = null,
                        input = null,
                        submit = null,
                        errorKey = null,
                        validationWarning = null,
                        autocenterCursor = false,
                        onClick = null,
                        composer = composer,
                        changed = 390,
                        r1 = 0,
                        startRestartGroup = 0,
                        endRestartGroup = 134217722
                    )
                }
            }
            // Draws one album row for an EditorEntry. It is the only branch that remembers a value
            // across recompositions.
            1 -> {
                val item = p1 as EditorEntry
                val composer = p2 as Composer
                var localInt = (p3 as Number).toInt()
                // 4 xor 2 is 6, so this is true only when neither the value 4 nor the value 2 is
                // set in the flags. That means the caller gave no verdict on item, so the composer
                // is asked directly.
                if ((localInt and (4 xor 2) or 0) == 0) {
                    // Value 4 marks item as changed and value 2 as unchanged. After this step, the
                    // tests below always find at least one of the two set.
                    val flags = if (composer.changed(item)) 4 else 2
                    localInt = localInt or flags
                }
                // Same skip test as the other branches, but it also masks bit 2 (19 = 16|2|1). For
                // example, flags 18 with composer.skipping true skip the body, while flags 22 redraw.
                if ((localInt and 19 xor 18 or 0) == 0 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This throws if the entry's value is not an AlbumViewModel. The selection
                    // state is read fresh on every pass that is not skipped.
                    val viewModel = item.item.value as AlbumViewModel
                    val isSelected = item.isSelected()
                    // The replace group brackets the single remembered slot, so the read and the
                    // update below stay paired.
                    composer.startReplaceGroup(5004770)
                    // 14 masks the values 8, 4 and 2, and sel is true only when 4 alone of these
                    // is set, meaning item changed. Example: flags 20 and 14 gives 4, so sel is
                    // true; flags 18 and 14 gives 2, so sel is false.
                    val sel = (localInt and 14 xor 4 or 0) == 0
                    // The remembered value is read on every pass, even when it is about to be
                    // replaced, so the slot is used in the same order each time.
                    var filter = composer.rememberedValue()
                    // A new ToggleAction is built when item changed or on first composition, when
                    // the slot still holds Composer.Empty. Otherwise the earlier one is reused, so
                    // the function object stays the same while item is unchanged.
                    if (sel or (filter == Composer.Empty)) {
                        filter = ToggleAction(item, 6) as Any
                        composer.updateRememberedValue(filter)
                    }
                    // The remembered Any is cast back to a function and passed to AlbumListItem as
                    // its fourth argument.
                    val filterFn = filter as Function0<*>
                    composer.endReplaceGroup()
                    // The navigation context is read from the navigationContextLocal composition
                    // local at this point in the tree. The values true and 48 are fixed arguments.
                    AlbumListItem(viewModel, true, isSelected, filterFn, composer.consume(app.navigation.navigationContextLocal), composer, 48)
                }
            }
            // Kinds 2 and 12 share this body and differ only in the content lambda given to
            // drawScaffoldLayout.
            2 -> {
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                val localInt = (p3 as Number).toInt()
                if ((localInt and 17 xor 16 or 0) == 0 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // PaddingValues(8.dp, 0.dp) gives 8 dp of horizontal padding and no vertical
                    // padding. AlbumsComposables.sectionLambda is the content, and the other
                    // nulls, zeros and ints are fixed arguments.
                    AppHelpers.drawScaffoldLayout(
                        null, null, null, null, null, 0, null, null, null, null, null, null, null, null, null, null,
                        PaddingValues(8.dp, 0.dp), null, false, AlbumsComposables.sectionLambda, composer, 12582912, 0, 3072, 8388479
                    )
                }
            }
            // Kinds 3 and 10 draw the add icon followed by the CreateNewAlbum text, with
            // AppIcons.rowLabel as the chevron. The else branch draws the same row without a
            // chevron.
            3 -> {
                val row = p1 as RowScope
                val composer = p2 as Composer
                val localInt = (p3 as Number).toInt()
                if ((localInt and 17 xor 16 or 0) == 0 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The icon is called before ListItemContent, so inside the row it is emitted
                    // first.
                    IconComponents.icon(
                        iconRes = R.drawable.icon_add_32,
                        tint = null,
                        size = null,
                        touchHandler = null,
                        swipeHandler = null,
                        accessibilityLabel = null,
                        contentDescription = null,
                        stateDescription = null,
                        focusRequester = null,
                        onPreviewKeyEvent = null,
                        onKeyEvent = null,
                        onFocusEvent = null,
                        focusable = false,
                        focusChanged = null,
                        flashOnClick = null,
                        composer = composer,
                        changed = 0 xor 0,
                        r7 = 0 xor 0,
                        startRestartGroup = 0xFFFFE xor 0
                    )
                    ComposeHelpers.ListItemContent(
                        textRes = R.string.CreateNewAlbum,
                        textStyle = null,
                        chevron = AppIcons.rowLabel,
                        modifier = null,
                        linkClickCallback = null,
                        trailingTransform = null,
                        trailingContent = null,
                        trailingIcon = null,
                        trailingText = null,
                        statusBadge = false,
                        composer = composer,
                        changed = 384,
                        display = 0,
                        state = 0,
                        state2 = 134217210
                    )
                }
            }
            // Kind 4 has no skip test. It runs its type checks and draws on every call whatever p3
            // holds, and p1 may be of any type.
            4 -> {
                val composer = p2 as Composer
                val localInt = (p3 as Number).toInt()
                val target = p1
                // CaptureEditor is tested first, then CaptureItem. Anything else, null included,
                // draws nothing.
                if (target is CaptureEditor) {
                    // Each type gets its own replace group with its own key. When p1 switches
                    // type, the old content is replaced rather than matched slot by slot against
                    // the new content.
                    composer.startReplaceGroup(-1235757268)
                    val desc = target.currentCapture()
                    val imageModifier = androidx.compose.ui.Modifier
                    // The editor's thumbnail requests a 1:1 aspect ratio and the full available
                    // width.
                    val aspectRatio = 1.0f
                    composer.draw {
                        CaptureThumbnail(desc, imageModifier.aspectRatio(aspectRatio).fillMaxWidth(1.0f), LocalContext.current.storage)
                    }
                    composer.endReplaceGroup()
                } else if (target is CaptureItem) {
                    composer.startReplaceGroup(-1235401047)
                    // A CaptureItem's thumbnail comes from its capture property and gets a plain
                    // Modifier, so no size is set here.
                    val mesh = target.capture.currentCapture()
                    composer.draw { CaptureThumbnail(mesh, androidx.compose.ui.Modifier, LocalContext.current.storage) }
                    composer.endReplaceGroup()
                } else {
                    // An empty group is still opened and closed for other types, so the group
                    // structure keeps the same shape.
                    composer.startReplaceGroup(-1235252495)
                    composer.endReplaceGroup()
                }
            }
            // Draws only the circle-dots icon at its default size.
            5 -> {
                val row = p1 as RowScope
                val composer = p2 as Composer
                val localInt = (p3 as Number).toInt()
                if ((localInt and 17 xor 16 or 0) == 0 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    IconComponents.icon(
                        iconRes = R.drawable.icon_circle_dots,
                        tint = null,
                        size = null,
                        touchHandler = null,
                        swipeHandler = null,
                        accessibilityLabel = null,
                        contentDescription = null,
                        stateDescription = null,
                        focusRequester = null,
                        onPreviewKeyEvent = null,
                        onKeyEvent = null,
                        onFocusEvent = null,
                        focusable = false,
                        focusChanged = null,
                        flashOnClick = null,
                        composer = composer,
                        changed = 0 xor 0,
                        r7 = 0 xor 0,
                        startRestartGroup = 0xFFFFE xor 0
                    )
                }
            }
            // Unlike the other icon branches, this one passes size 32 together with a different
            // changed value.
            6 -> {
                val row = p1 as RowScope
                val composer = p2 as Composer
                val localInt = (p3 as Number).toInt()
                if ((localInt and 17 xor 16 or 0) == 0 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    IconComponents.icon(
                        iconRes = R.drawable.icon_share,
                        tint = null,
                        size = 32,
                        touchHandler = null,
                        swipeHandler = null,
                        accessibilityLabel = null,
                        contentDescription = null,
                        stateDescription = null,
                        focusRequester = null,
                        onPreviewKeyEvent = null,
                        onKeyEvent = null,
                        onFocusEvent = null,
                        focusable = false,
                        focusChanged = null,
                        flashOnClick = null,
                        composer = composer,
                        changed = 3072 xor 0,
                        r7 = 0 xor 0,
                        startRestartGroup = 1048566
                    )
                }
            }
            // Draws only the add-to-album icon at its default size.
            7 -> {
                val row = p1 as RowScope
                val composer = p2 as Composer
                val localInt = (p3 as Number).toInt()
                if ((localInt and 17 xor 16 or 0) == 0 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    IconComponents.icon(
                        iconRes = R.drawable.icon_add_to_album,
                        tint = null,
                        size = null,
                        touchHandler = null,
                        swipeHandler = null,
                        accessibilityLabel = null,
                        contentDescription = null,
                        stateDescription = null,
                        focusRequester = null,
                        onPreviewKeyEvent = null,
                        onKeyEvent = null,
                        onFocusEvent = null,
                        focusable = false,
                        focusChanged = null,
                        flashOnClick = null,
                        composer = composer,
                        changed = 0 xor 0,
                        r7 = 0 xor 0,
                        startRestartGroup = 0xFFFFE xor 0
                    )
                }
            }
            // Uses the same helper as kinds 0 and 9, but with the lowercase label "create album"
            // and no right icon.
            8 -> {
                val row = p1 as RowScope
                val composer = p2 as Composer
                val localInt = (p3 as Number).toInt()
                if ((localInt and 17 xor 16 or 0) == 0 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeHelpers.LabeledTextField(
                        label = "create album",
                        config = null,
                        rightIcon = null,
                        onLeftIconClick = null,
                        onRightIconClick = null,
                        modifier = null,
                        viewModel = null,
                        display = null,
                        input = null,
                        submit = null,
                        errorKey = null,
                        validationWarning = null,
                        autocenterCursor = false,
                        onClick = null,
                        composer = composer,
                        changed = 6 xor 0,
                        r1 = 0,
                        startRestartGroup = 0 xor 0,
                        endRestartGroup = 134217726
                    )
                }
            }
            9 -> {
                val row = p1 as RowScope
                val composer = p2 as Composer
                val localInt = (p3 as Number).toInt()
                if ((localInt and 17 xor 16 or 0) == 0 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeHelpers.LabeledTextField(
                        label = "DONE",
                        config = null,
                        rightIcon = AppIcons.buttonLabel,
                        onLeftIconClick = null,
                        onRightIconClick = null,
                        modifier = null,
                        viewModel = null,
                        display = null,
                        input = null,
                        submit = null,
                        errorKey = null,
                        validationWarning = null,
                        autocenterCursor = false,
                        onClick = null,
                        composer = composer,
                        changed = 390,
                        r1 = 0,
                        startRestartGroup = 0,
                        endRestartGroup = 134217722
                    )
                }
            }
            10 -> {
                val row = p1 as RowScope
                val composer = p2 as Composer
                val localInt = (p3 as Number).toInt()
                if ((localInt and 17 xor 16 or 0) == 0 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    IconComponents.icon(
                        iconRes = R.drawable.icon_add_32,
                        tint = null,
                        size = null,
                        touchHandler = null,
                        swipeHandler = null,
                        accessibilityLabel = null,
                        contentDescription = null,
                        stateDescription = null,
                        focusRequester = null,
                        onPreviewKeyEvent = null,
                        onKeyEvent = null,
                        onFocusEvent = null,
                        focusable = false,
                        focusChanged = null,
                        flashOnClick = null,
                        composer = composer,
                        changed = 0 xor 0,
                        r7 = 0 xor 0,
                        startRestartGroup = 0xFFFFE xor 0
                    )
                    ComposeHelpers.ListItemContent(
                        textRes = R.string.CreateNewAlbum,
                        textStyle = null,
                        chevron = AppIcons.rowLabel,
                        modifier = null,
                        linkClickCallback = null,
                        trailingTransform = null,
                        trailingContent = null,
                        trailingIcon = null,
                        trailingText = null,
                        statusBadge = false,
                        composer = composer,
                        changed = 384,
                        display = 0,
                        state = 0,
                        state2 = 134217210
                    )
                }
            }
            // Like kind 1, this branch asks the composer about its first argument, here the row
            // scope, when the caller has not marked it changed or unchanged.
            11 -> {
                val row = p1 as RowScope
                val composer = p2 as Composer
                val localInt = (p3 as Number).toInt()
                val init = (localInt and (4 xor 2) or 0) == 0
                val flags = if (init) {
                    localInt or (if (composer.changed(row)) 4 else 2)
                } else localInt
                // Example: with 16 set by the caller, a changed row adds 4 to give 20; 20 and 19
                // is 16, and 16 xor 18 is 2, so the body is redrawn. An unchanged row gives 18,
                // which yields zero and allows the skip.
                if ((flags and 19 xor 18 or 0) == 0 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The close button gets only nulls, zeros and one fixed int, so it falls back
                    // to its own defaults.
                    HeaderControls.closeButton(null, 0, null, 0, null, null, null, null, null, composer, 0, 32767)
                    // flags and 14 keeps the values 8, 4 and 2 that describe the row. Those are
                    // passed on as the spacer's changed flags, so the spacer can decide to skip on
                    // the same knowledge of the row.
                    Spacers.spacer(row, null, composer, flags and 14, 1)
                }
            }
            // Draws the same scaffold as kind 2, but with AlbumsComposablesG.dialogLambda as the
            // content.
            12 -> {
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                val localInt = (p3 as Number).toInt()
                if ((localInt and 17 xor 16 or 0) == 0 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    AppHelpers.drawScaffoldLayout(
                        null, null, null, null, null, 0, null, null, null, null, null, null, null, null, null, null,
                        PaddingValues(8.dp, 0.dp), null, false, AlbumsComposablesG.dialogLambda, composer, 12582912, 0, 3072, 8388479
                    )
                }
            }
            else -> {
                // Reached by kind 13 and by any kind outside 0 to 12. p1 is still cast to
                // RowScope, so such a kind with another receiver throws.
                val row = p1 as RowScope
                val composer = p2 as Composer
                val localInt = (p3 as Number).toInt()
                if ((localInt and 17 xor 16 or 0) == 0 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    IconComponents.icon(
                        iconRes = R.drawable.icon_add_32,
                        tint = null,
                        size = null,
                        touchHandler = null,
                        swipeHandler = null,
                        accessibilityLabel = null,
                        contentDescription = null,
                        stateDescription = null,
                        focusRequester = null,
                        onPreviewKeyEvent = null,
                        onKeyEvent = null,
                        onFocusEvent = null,
                        focusable = false,
                        focusChanged = null,
                        flashOnClick = null,
                        composer = composer,
                        changed = 0 xor 0,
                        r7 = 0 xor 0,
                        startRestartGroup = 0xFFFFE xor 0
                    )
                    // Unlike kinds 3 and 10, this call passes no chevron and different fixed
                    // flags.
                    ComposeHelpers.ListItemContent(
                        textRes = R.string.CreateNewAlbum,
                        textStyle = null,
                        chevron = null,
                        modifier = null,
                        linkClickCallback = null,
                        trailingTransform = null,
                        trailingContent = null,
                        trailingIcon = null,
                        trailingText = null,
                        statusBadge = false,
                        composer = composer,
                        changed = 0 xor 0,
                        display = 0,
                        state = 0,
                        state2 = 134217726
                    )
                }
            }
        }
        // Always returns Unit; the only result is what was drawn through the composer.
        return Unit
    }
}
