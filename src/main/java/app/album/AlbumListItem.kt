/*
 * Composes one selectable album card in a list. The card gets the selection toggle from the
 * caller, open and details actions built here, an album card body, and a content lambda fed by two
 * live lists, the album's capture editors and its scene editors, each collected as state starting
 * from an empty list. Flows and actions are remembered per album and navigation context instance.
 * When the restart group ends, its scope is given an AlbumsScreenLambda that calls the item again
 * with the same arguments.
 */
package app.album

import androidx.compose.runtime.internal.composableLambda

import ai.misato.navigation.NavigationContext
import androidx.compose.runtime.Composer
import app.flowmap.TransformedFlow
import app.listitems.StateContent
import app.routes.AlbumCardContent
import androidx.compose.runtime.InternalComposeApi
import app.navigation.navigationContextLocal
import app.runtime.Snapshots
import com.facebook.react.uimanager.SelectableCard
import kotlinx.coroutines.flow.Flow

/**
 * navigationContext is used only when the body is skipped or earlier defaults are kept; otherwise
 * the value of navigationContextLocal replaces it.
 */
@OptIn(InternalComposeApi::class)
fun AlbumListItem(
    album: AlbumViewModel,
    isSelected: Boolean,
    isEnabled: Boolean,
    toggleSelection: Function0<*>,
    navigationContext: NavigationContext,
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(1728547439)
    // The album's bits are always recomputed by instance: 4 when changed, 2 when the same.
    val albumFlags = changed or (if (restartComposer.changedInstance(album)) 4 else 2)
    val flags = (if ((changed and 0x30) == 0) albumFlags or (if (restartComposer.changed(isSelected)) 32 else 16) else albumFlags) or
        (if (restartComposer.changed(isEnabled)) 256 else 128) or
        (if (restartComposer.changedInstance(toggleSelection)) 2048 else 1024) or 0x2000
    val context: NavigationContext
    // Skipping needs every parameter slot marked same and value 1 clear: for an unchanged album,
    // selection, enabled state and toggle, flags holds 2, 16, 128 and 1024, plus 0x2000, giving
    // 0x2492 = 9362.
    if ((flags and 0x2493) == 9362 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
        context = navigationContext
    } else {
        restartComposer.startDefaults()
        val dirty: Int
        // With value 1 set and defaults still valid, the earlier defaults are kept and the passed
        // context is used.
        if ((changed and 1) != 0 && !restartComposer.defaultsInvalid) {
            restartComposer.skipToGroupEnd()
            // 0xe000 clears the navigationContext slot from the bits passed on.
            dirty = flags and 0xe000.inv()
            context = navigationContext
        } else {
            context = restartComposer.consume(navigationContextLocal)
            dirty = flags and 0xe000.inv()
        }
        restartComposer.endDefaults()
        restartComposer.startReplaceGroup(1849434622)
        val captureChanged = restartComposer.changedInstance(album)
        var captureFlow = restartComposer.rememberedValue()
        val empty = Composer.Empty
        // The capture and scene flows are remembered per album instance, so they are rebuilt
        // when a different album arrives later.
        if (captureChanged || captureFlow === empty) {
            val source = album.captureEditors.items
            val mapped = TransformedFlow(source, 12)
            restartComposer.updateRememberedValue(mapped)
            captureFlow = mapped
        }
        val captures = captureFlow as Flow<*>
        restartComposer.endReplaceGroup()
        val initial = emptyList<Any?>()
        // Until the flow emits, this state holds the empty list.
        val captureState = Snapshots.collectState(captures, initial, null, restartComposer, 48, 2)
        restartComposer.startReplaceGroup(1849434622)
        val sceneChanged = restartComposer.changedInstance(album)
        var sceneFlow = restartComposer.rememberedValue()
        if (sceneChanged || sceneFlow === empty) {
            val source = album.modelEditors.items
            val mapped = TransformedFlow(source, 13)
            restartComposer.updateRememberedValue(mapped)
            sceneFlow = mapped
        }
        val scenes = sceneFlow as Flow<*>
        restartComposer.endReplaceGroup()
        val sceneState = Snapshots.collectState(scenes, initial, null, restartComposer, 48, 2)
        restartComposer.startReplaceGroup(-1633490746)
        val openChanged = restartComposer.changedInstance(context) or restartComposer.changedInstance(album)
        var openAction = restartComposer.rememberedValue()
        if (openChanged || openAction === empty) {
            openAction = AlbumNavigationAction(context, album, 0)
            restartComposer.updateRememberedValue(openAction)
        }
        val openAlbum = openAction as Function0<*>
        restartComposer.endReplaceGroup()
        restartComposer.startReplaceGroup(-1633490746)
        val detailsChanged = restartComposer.changedInstance(context) or restartComposer.changedInstance(album)
        var detailsAction = restartComposer.rememberedValue()
        if (detailsChanged || detailsAction === empty) {
            detailsAction = AlbumNavigationAction(context, album, 1)
            restartComposer.updateRememberedValue(detailsAction)
        }
        val showDetails = detailsAction as Function0<*>
        restartComposer.endReplaceGroup()
        val content = composableLambda(restartComposer, -1049224369, true, StateContent(9, captureState, sceneState))
        val cardContent = composableLambda(restartComposer, -1014400432, true, AlbumCardContent(album, 3))
        val selectedIcon = AlbumListItemLambdas.selectedIcon
        val unselectedIcon = AlbumListItemLambdas.unselectedIcon
        // Shifting by 3 drops the album's slot, so the selection, enabled and toggle bits land in
        // the card's first three slots (masks 0xe, 0x70, 0x380); a changed isSelected, 32, becomes
        // 4.
        val shifted = dirty shr 3
        SelectableCard.card(
            isSelected, isEnabled, toggleSelection, openAlbum, showDetails, content, cardContent, selectedIcon, unselectedIcon, null, 0.0f,
            restartComposer, (shifted and 0xe) or 0x6db0000 or (shifted and 0x70) or (shifted and 0x380), 1536,
        )
    }
    // endRestartGroup returns null when no restart is needed; otherwise the lambda receives the
    // original changed value and the resolved context.
    val restartScope = restartComposer.endRestartGroup()
    if (restartScope != null) {
        @Suppress("UNCHECKED_CAST")
        restartScope.updateScope(AlbumsScreenLambda(album, isSelected, isEnabled, toggleSelection, context, changed) as (Composer, Int) -> Unit)
    }
}
